/*
 * Empty final class with no fields, methods or behaviour.
 */
package ck.anm.arcore.base;

public final class ArUtils {
}
