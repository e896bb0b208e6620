/*
 * Drives StackLeakChecker with settings supplied to the constructor. Start registers the listener,
 * sets the threshold and interval, then enables checking with the context and white list; stop
 * disables it. Both call super, so getState tracks them.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.content.Context;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.sysoptimizer.StackLeakChecker;

public class StackLeakCheckPlugin extends BasePlugin {
    private Context mContext;
    private int mThreshold = 10;
    /**
     * The 10 * 1000 * 1000 = 10,000,000 default is replaced by the constructor.
     */
    private long mInterval = 10 * 1000 * 1000;
    private String[] mWhiteList;
    private StackLeakChecker.StackLeakListener mListener;

    public StackLeakCheckPlugin(Context context, int threshold, long interval, String[] whiteList,
                                StackLeakChecker.StackLeakListener listener) {
        mContext = context;
        mThreshold = threshold;
        mInterval = interval;
        mWhiteList = whiteList;
        mListener = listener;
    }

    @Override
    public String getName() {
        return "StackCheckPlugin";
    }

    @Override
    public void start() {
        super.start();
        StackLeakChecker.registerStackLeakListener(this.mListener);
        StackLeakChecker.setInterval(mThreshold,  mInterval);
        // The Application given to init is not used; the context from the constructor goes here.
        StackLeakChecker.enableChecker(mContext, mWhiteList);
    }

    @Override
    public void stop() {
        super.stop();
        StackLeakChecker.disableChecker();
    }

}
