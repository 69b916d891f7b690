/*
 * Replacement for IndicatorSeekBar's SeekParams (com.github.warkiz.widget:indicatorseekbar, not
 * served): the values of one progress change.
 */
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
