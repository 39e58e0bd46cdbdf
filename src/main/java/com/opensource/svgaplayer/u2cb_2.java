/*
 * Keeps one static int and one static boolean, read and written through static accessors or
 * directly, since both fields are public.
 */
package com.opensource.svgaplayer;

public final class u2cb_2 {
  public static int ʻ;

  public static boolean ʼ;

  public static final int ʻ() {
    return ʻ;
  }

  public static final boolean ʼ() {
    return ʼ;
  }

  public static final void ʽ(int value) {
    ʻ = value;
  }

  public static final void ʾ(boolean value) {
    ʼ = value;
  }
}
