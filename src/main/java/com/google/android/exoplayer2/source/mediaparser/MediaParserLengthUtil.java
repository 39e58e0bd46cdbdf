/*
 * Returns the reader's total input length straight from InputReader.getLength, which gives -1 when
 * unknown.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

public final class MediaParserLengthUtil {

  public static long getInputLength(MediaParser.InputReader inputReader) {
    return inputReader.getLength();
  }
}
