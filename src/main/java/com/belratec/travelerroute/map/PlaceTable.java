/*
 * Holds a fixed table of places whose text fields come from StringDecoder.decrypt calls evaluated
 * when the class is first initialized. Each Place constructor keeps the raw url, address and name,
 * tries to read a latitude and longitude pair out of the address, and builds a display label by
 * wrapping the name between two decoded strings. Coordinates that cannot be read stay at 0.0, so
 * callers cannot tell an unparsed entry from one really located at 0,0. All fields are public and
 * non-final, so any code holding a Place or the shared array can change them after construction.
 */
package com.belratec.travelerroute.map;

import app.text.StringDecoder;
import android.text.TextUtils;
import android.view.View;

/**
 * Static container only: the table lives in a static array built once during class initialization,
 * so every decrypt call in the table runs at that point, before any caller can read places.
 */
public class PlaceTable {
    /**
     * One table entry, with its coordinates derived from the address text in the constructor and
     * never recomputed, so changing address afterwards leaves longitude and latitude unchanged.
     */
    public static class Place {
        /**
         * Stay at 0.0 unless the address splits into exactly two numeric parts; longitude is read
         * from the second part and latitude from the first.
         */
        public double longitude, latitude;
        /**
         * Kept exactly as passed in; the constructor neither reads nor checks it.
         */
        public String url;
        /**
         * label is the only field the constructor derives from name; address is stored raw even
         * when coordinates were parsed from it.
         */
        public String label, address, name;
        /**
         * Starts null; nothing in this class assigns it, so any view attached to a place is set
         * from outside through this public field.
         */
        public View view;

        /**
         * Never throws for a malformed address: every path that cannot produce two numbers leaves
         * the coordinates at their 0.0 defaults and the object is still built.
         */
        public Place(String url, String address, String name) {
            // Explicit fallback coordinates; they stay in place for a null or empty address, a
            // missing separator, a part count other than two, or a number that fails to parse.
            this.longitude = 0.0;
            this.latitude = 0.0;
            // Stored before parsing so the raw text stays available even when it yields no
            // coordinates.
            this.address = address;
            this.url = url;
            // A null name is stored as null here but turns into the text "null" inside label,
            // because Java string concatenation renders a null reference that way.
            this.name = name;
            // address holds two coordinates: latitude first, longitude second
            if (!TextUtils.isEmpty(address) && address.contains(StringDecoder.decrypt("", ""))) {
                // String.split treats its argument as a regular expression and drops trailing
                // empty strings, so an address ending in the separator gives one part, not two,
                // and falls through with 0.0 coordinates; an address with the separator twice
                // gives three parts and is skipped the same way.
                String[] array = address.split(StringDecoder.decrypt("", ""));
                // Only an exact pair is accepted, for example parts "12.5" and "34.7" give
                // latitude 12.5 and longitude 34.7; one part or three parts leave both coordinates
                // at 0.0.
                if (array.length == 2) {
                    // Double.parseDouble trims leading and trailing whitespace, so a space next to
                    // the separator still parses; a non-numeric part throws NumberFormatException
                    // and is caught below.
                    try {
                        // Longitude is parsed first, so if the second part is numeric and the
                        // first is not, longitude keeps its parsed value while latitude stays 0.0,
                        // leaving a half-filled pair.
                        longitude = Double.parseDouble(array[1]);
                        // Reached only after longitude parsed, so a failure here is the one case
                        // where the two coordinates disagree about whether parsing worked.
                        latitude = Double.parseDouble(array[0]);
                    } catch (Exception ex) {
                        // Prints the failure and carries on; the constructor returns normally, so
                        // one bad entry does not stop the static table from being built or break
                        // class initialization.
                        ex.printStackTrace();
                    }
                }
            }
            // Built unconditionally from name alone, whether or not coordinates were found; the
            // two surrounding decoded strings are computed anew for each Place rather than shared.
            label = StringDecoder.decrypt("", "") + name + StringDecoder.decrypt("", "");
        }
    }

    /**
     * Shared table in declaration order, with each entry passing url, address and name in that
     * argument order; the array reference is final but its slots and every Place field remain
     * writable, so a change made through this array is seen by all code reading it.
     */
    public static final Place[] places = new Place[]{
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")),
            new Place(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
    };
}
