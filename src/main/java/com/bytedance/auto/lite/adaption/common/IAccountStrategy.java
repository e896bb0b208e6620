/*
 * Policy for syncing login on cold launch and for logging out when the car account changes.
 */
package com.bytedance.auto.lite.adaption.common;

public interface IAccountStrategy {

    boolean syncLoginWhenColdLaunch();

    /**
     * 车端账号变更时是否退出登录
     *
     * @param isCarAccountLogin 车端账号是否已登录
     */
    boolean logoutWhenCarAccountChange(boolean isCarAccountLogin);
}
