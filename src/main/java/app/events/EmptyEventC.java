package app.events;

/**
 * Has no state; two instances are equal only if they are the same object.
 */
public final class EmptyEventC { }
