/*
 * Gives seek bar listeners empty start- and stop-tracking handlers, so subclasses implement only
 * onProgressChanged, which stays abstract.
 */
package com.belratec.travelerroute.util;

import android.widget.SeekBar;

import org.jetbrains.annotations.Nullable;

public abstract class SeekBarListenerAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
    }
}
