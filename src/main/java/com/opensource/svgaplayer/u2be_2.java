/*
 * Declares a pause callback, an index-and-progress callback and two no-argument callbacks.
 */
package com.opensource.svgaplayer;

public interface u2be_2 {
  void onPause();

  void ʻ(int index, double progress);

  void ʼ();

  void ʽ();
}
