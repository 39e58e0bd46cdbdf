/*
 * Empty final class with no members, so only its type is usable.
 */
package events;

public final class RoutePlanner { }
