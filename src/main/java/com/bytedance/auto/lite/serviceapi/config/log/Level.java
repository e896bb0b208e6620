/*
 * Log levels declared in the order V, D, I, W, E, so ordinal rises from V at 0 to E at 4.
 */
package com.bytedance.auto.lite.serviceapi.config.log;

public enum Level {
    V, D, I, W, E
}
