/*
 * Casts any object to MediaParser.InputReader; null passes through, other non-readers throw
 * ClassCastException.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

public final class MediaParserInputCast {

  public static MediaParser.InputReader asInputReader(Object object) {
    return (MediaParser.InputReader) object;
  }
}
