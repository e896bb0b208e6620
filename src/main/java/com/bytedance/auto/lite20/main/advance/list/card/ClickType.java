/*
 * Marks fields, methods and parameters that hold a click-type string: play, pause, card or title.
 * With SOURCE retention the annotation is dropped before class files are written, so it only
 * guides readers and source-level tooling.
 */
package com.bytedance.auto.lite20.main.advance.list.card;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface ClickType {
    // Exposes the same four values through a Companion object, so callers can read them as
    // interface constants or as Companion fields; both copies must stay equal.
    Companion Companion = ClickType.Companion.$$INSTANCE;

    /**
     * 点击播放按钮
     */
    final static String VALUE_CLICK_TYPE_PLAY = "play";

    /**
     * 点击暂停按钮
     */
    final static String VALUE_CLICK_TYPE_PAUSE = "pause";

    /**
     * 点击卡片的播放区域
     */
    final static String VALUE_CLICK_TYPE_CARD = "card";

    /**
     * 点击卡片标题
     */
    final static String VALUE_CLICK_TYPE_TITLE = "title";

    final class Companion {
        public static final String VALUE_CLICK_TYPE_CARD = "card";
        public static final String VALUE_CLICK_TYPE_PAUSE = "pause";
        public static final String VALUE_CLICK_TYPE_PLAY = "play";
        public static final String VALUE_CLICK_TYPE_TITLE = "title";
        /**
         * Sole instance, created when the annotation type is initialized; the private constructor
         * blocks any other.
         */
        static final Companion $$INSTANCE = new Companion();
        private Companion() {
        }
    }
}
