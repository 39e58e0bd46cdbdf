package app.events;

/**
 * Holds no fields; instances compare by identity, as equals is inherited.
 */
public final class EmptyEventA { }
