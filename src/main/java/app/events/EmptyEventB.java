package app.events;

/**
 * Carries no data; equals and hashCode come from Object, so comparison is by identity.
 */
public final class EmptyEventB { }
