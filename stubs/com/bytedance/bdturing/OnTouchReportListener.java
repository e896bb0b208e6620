// Stand-in for the closed captcha (BdTuring) SDK: counts the touches on a verification page, up to a limit.
package com.bytedance.bdturing;

import android.view.MotionEvent;
import android.view.View;

public class OnTouchReportListener implements View.OnTouchListener {
    private final int limit;
    private int count;

    public OnTouchReportListener(int limit) {
        this.limit = limit;
    }

    public void onTouch(MotionEvent event) {
        if (event != null && count < limit) count++;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        onTouch(event);
        return false;
    }

    public int getCount() {
        return count;
    }
}
