package com.opensource.svgaplayer;

import annotations.Keep2;

public interface u2bc {
  void ʻ(@Keep2 String key, int left, int top, int right, int bottom);
}
