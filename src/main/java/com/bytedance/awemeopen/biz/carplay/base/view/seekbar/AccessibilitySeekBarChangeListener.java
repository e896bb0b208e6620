/*
 * Callback contract for seek bars that also report progress changes made through accessibility
 * actions.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar;

import android.widget.SeekBar;

public interface AccessibilitySeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
    public void updateProgressForAccessibility(SeekBar seekBar, int progress);
}
