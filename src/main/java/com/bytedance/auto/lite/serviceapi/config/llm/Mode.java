/*
 * Enum of three mode constants, FULL_FIX, PLAYER_ONLY and LIST_SWITCH, with no fields or
 * behaviour.
 */
package com.bytedance.auto.lite.serviceapi.config.llm;

public enum Mode {
    FULL_FIX,

    PLAYER_ONLY,

    LIST_SWITCH
}
