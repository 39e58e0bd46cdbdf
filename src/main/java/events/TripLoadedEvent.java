/*
 * Field-less event class, so subscribers can react only to its type.
 */
package events;

public final class TripLoadedEvent { }
