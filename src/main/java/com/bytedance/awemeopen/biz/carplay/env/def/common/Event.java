/*
 * Defines one event kind, ON_RESUME, as its only constant.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.common;

public enum Event {
    ON_RESUME
}
