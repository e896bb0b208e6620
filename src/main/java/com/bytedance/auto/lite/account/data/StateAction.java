/*
 * Named steps of the account flow, covering login, scanning, mobile and car-account binding,
 * unbinding and exit.
 */
package com.bytedance.auto.lite.account.data;

public enum StateAction {
    LOGIN_SELECT,//选择登录方式
    SCAN_LOGIN,//扫码登录
    MOBILE_LOGIN,//手机号登录
    SCANNED,
    LOANING,
    LOGIN_SUCCESS,//登录成功
    BIND_MOBILE,
    SCAN_BIND,
    BIND_SUCCESS,//绑定成功
    MOBILE_CONFIRM,
    BIND_CAR_ACCOUNT,
    COMPLETE_EXIT,
    UNBIND_CAR_ACCOUNT,
    UNBIND_SUCCESS,//解绑成功
}
