package com.bytedance.auto.lite.adaption.common;

/**
 * 驾驶限制回调接口
 */
public interface DrivingLimitCallback {

    /**
     * 驾驶限制状态变化
     * @param isLimit true 进入驾驶限制，false 退出驾驶限制
     */
    void onVideoLimit(boolean isLimit);
}
