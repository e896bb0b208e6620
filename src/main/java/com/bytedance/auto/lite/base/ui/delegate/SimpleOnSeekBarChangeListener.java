/*
 * No-op seek bar listener, shared as one instance, that only writes each callback and its
 * arguments to the debug log, usable where a listener is required but no handling is needed.
 */
package com.bytedance.auto.lite.base.ui.delegate;

import android.widget.SeekBar;

import com.bytedance.auto.lite.infra.core.log.CubeLogger;

public final class SimpleOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "SeekBarChange";

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CubeLogger.d(TAG, "onProgressChanged(), progress: " + progress + ", fromUser: " + fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        CubeLogger.d(TAG, "onStartTrackingTouch()");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        CubeLogger.d(TAG, "onStopTrackingTouch()");
    }

    private SimpleOnSeekBarChangeListener() {

    }

    /**
     * Stateless, so one shared instance serves every seek bar.
     */
    public static final SimpleOnSeekBarChangeListener INSTANCE = new SimpleOnSeekBarChangeListener();
}
