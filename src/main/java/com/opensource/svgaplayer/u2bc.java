/*
 * Declares a single callback taking a non-null string key and four integer bounds.
 */
package com.opensource.svgaplayer;

import androidx.annotation.NonNull;

public interface u2bc {
  void ʻ(@NonNull String key, int left, int top, int right, int bottom);
}
