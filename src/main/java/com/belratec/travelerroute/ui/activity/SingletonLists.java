/*
 * Wraps one element in an unmodifiable one-item list through ImmutableLists; a null element
 * throws.
 */
package com.belratec.travelerroute.ui.activity;

import java.util.List;

public final class SingletonLists {
    public static List of(Object element) {
        return ImmutableLists.copyOf(new Object[]{element});
    }
}
