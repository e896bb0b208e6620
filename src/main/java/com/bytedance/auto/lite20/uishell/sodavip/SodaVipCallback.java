package com.bytedance.auto.lite20.uishell.sodavip;

/**
 * 汽水音乐大团，实时监听VIP状态回调
 */
public interface SodaVipCallback {

    /**
     * 会员状态变化通知
     * @param isVip
     */
    void onIsVipChange(boolean isVip);

}
