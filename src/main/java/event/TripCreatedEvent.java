/*
 * Empty event class with no data, so only its type carries meaning.
 */
package event;

public final class TripCreatedEvent { }
