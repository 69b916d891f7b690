/*
 * Replacement for IndicatorSeekBar's listener (com.github.warkiz.widget:indicatorseekbar, not
 * served): told of every progress change and of the start and end of a drag.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
