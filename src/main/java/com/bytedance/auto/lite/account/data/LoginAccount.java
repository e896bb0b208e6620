/*
 * Login types the account module tells apart: DEFAULT and DOUYIN_CODE.
 */
package com.bytedance.auto.lite.account.data;

/**
 * 登录类型
 */
public enum LoginAccount {
    DEFAULT,
    DOUYIN_CODE
}
