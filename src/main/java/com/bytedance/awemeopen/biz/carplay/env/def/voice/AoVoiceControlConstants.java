/*
 * Defines string keys for voice semantics, plus a VoiceKey annotation that marks key parameters
 * which are expected to hold one of them. The annotation is kept only in source and is never
 * checked at runtime, so any string still compiles and passes. AoVoiceControlService places it on
 * its key parameters.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.voice;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class AoVoiceControlConstants {

    /**
     * Only for hint
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE_USE})
    public @interface VoiceKey {
        String value() default "";
    }

    /**
     * Keys for starting and stopping projection and for opening and closing comments.
     */
    public static final String SEMANTIC_START_PROJECTION = "START_PROJECTION";
    public static final String SEMANTIC_STOP_PROJECTION = "STOP_PROJECTION";
    public static final String SEMANTIC_OPEN_COMMENTS = "OPEN_COMMENTS";
    public static final String SEMANTIC_CLOSE_COMMENTS = "CLOSE_COMMENTS";

    // 视频语义
    public static final String SEMANTIC_FOLLOW = "FOLLOW";
    public static final String SEMANTIC_CANCEL_FOLLOW = "CANCEL_FOLLOW";
    public static final String SEMANTIC_LIKE = "LIKE";
    public static final String SEMANTIC_COLLECT = "COLLECT";
    public static final String SEMANTIC_CANCEL_COLLECT = "CANCEL_COLLECT";
    public static final String SEMANTIC_DISLIKE = "DISLIKE";

    /**
     * Blocks outside construction, so INSTANCE stays the only object.
     */
    private AoVoiceControlConstants() {}

    public static final AoVoiceControlConstants INSTANCE = new AoVoiceControlConstants();
}
