/*
 * Replacement for IndicatorSeekBar's SeekParams (com.github.warkiz.widget:indicatorseekbar, not
 * served): the values of one progress change.
 */
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
