/*
 * Empty event posted by both trip-overview callbacks after a successful request.
 */
package events;

public final class PlanAddressChangedEvent { }
