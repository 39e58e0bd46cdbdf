/*
 * Single-method callback that hands an int result back to its caller.
 */
package com.belratec.travelerroute.http;

public interface IntCallback {
    void onResult(int i);
}
