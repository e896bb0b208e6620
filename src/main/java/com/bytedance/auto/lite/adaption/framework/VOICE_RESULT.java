/*
 * Lists three result values: failed, no response and success.
 */
package com.bytedance.auto.lite.adaption.framework;

public enum VOICE_RESULT {
    FAILED,
    NO_RESPONSE,
    SUCCESS
}
