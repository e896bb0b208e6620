/*
 * Hook that hands a dispatched MotionEvent to a consumer and returns a boolean result.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.scroll;

import android.view.MotionEvent;

public interface IMotionEventConsumer {
    public boolean onDispatchTouchEvent(MotionEvent event);
}
