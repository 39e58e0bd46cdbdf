/*
 * Copies an array into an unmodifiable list, throwing NullPointerException at the first null
 * element so that no list is returned.
 */
package com.belratec.travelerroute.ui.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static List copyOf(Object[] array) {
        ArrayList temp = new ArrayList(array.length);
        for (Object e : array) {
            Objects.requireNonNull(e);
            temp.add(e);
        }
        return Collections.unmodifiableList(temp);
    }
}
