/*
 * Passes a read straight to InputReader.read, filling readBuffer from offset and propagating any
 * IOException unchanged.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

import java.io.IOException;

public final class MediaParserReadUtil {

  /**
   * Returns the count the reader reports, which can be below length, or -1 at end of input.
   */
  public static int readBytes(
      MediaParser.InputReader inputReader, byte[] readBuffer, int offset, int length) throws IOException {
    return inputReader.read(readBuffer, offset, length);
  }
}
