/*
 * Tells how a page was entered: none, by click, or drive mode.
 */
package com.bytedance.awemeopen.biz.carplay.base.jump;

public enum EnterType {
    NONE,
    CLICK,//点击进入，非驾驶模式
    DRIVE//驾驶模式
}
