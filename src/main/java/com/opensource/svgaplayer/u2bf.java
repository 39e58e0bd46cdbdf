package com.opensource.svgaplayer;

import androidx.annotation.NonNull;

/**
 * Declares a single callback that receives one non-null string key.
 */
public interface u2bf {
  void ʻ(@NonNull String key);
}
