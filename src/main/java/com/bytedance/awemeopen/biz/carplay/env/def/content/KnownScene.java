/*
 * Holds built-in scene identifiers as static string constants, with one shared instance.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.content;

/**
 * 内置的一些 Scene
 */
public final class KnownScene {

    /** 没有明确指定该 Scene */
    public static final String UNSPECIFIED = "";

    public static final String ONLY_HORIZONTAL = "3292-1";
    public static final String ONLY_VERTICAL = "3292-2";

    /**
     * The private constructor keeps INSTANCE the only object, and it holds no state because every
     * value is static.
     */
    private KnownScene() {}

    public static final KnownScene INSTANCE = new KnownScene();
}
