/*
 * Holds two int status constants for media checks and nothing else.
 */
package com.bytedance.auto.lite20.uishell.data;

public final class MediaCheckStatusKt {
    public static final int MCHECK_STATUS_UNPLAYABLE = 10;
    public static final int MCHECK_STATUS_INVISIBLE = 20;
}
