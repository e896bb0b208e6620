/*
 * Defines a scene key name and three scene value strings as static constants.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.content;

/**
 * OpenAweme 场景相关的定义
 */
public final class SceneConstants {

    /**
     * The content-scene key; the VALUE_ strings below sit next to it.
     */
    public static final String KEY = "content-scene";

    public static final String VALUE_GUESS_YOU_LIKE = "guess_you_like";
    public static final String VALUE_WEB_FEED = "web_feed";
    public static final String VALUE_LISTEN = "listen_feed";

    /**
     * The private constructor keeps INSTANCE the only object; it carries no state of its own.
     */
    private SceneConstants() {}

    public static final SceneConstants INSTANCE = new SceneConstants();
}
