/*
 * Replacement for IndicatorSeekBar's SeekParams: the values of one progress change.
 */
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
