/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.google.android.exoplayer2.source.hls;

public final class HlsSourceHelper {
}
