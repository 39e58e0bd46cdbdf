package com.opensource.svgaplayer;

import annotations.Keep2;

public interface u2bf {
  void ʻ(@Keep2 String key);
}
