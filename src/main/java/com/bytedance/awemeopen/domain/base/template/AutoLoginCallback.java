/*
 * Callback with one optional hook, onAutoLogin. Its default method and its DefaultImpls helper
 * both do nothing.
 */
package com.bytedance.awemeopen.domain.base.template;

public interface AutoLoginCallback {

    public final class DefaultImpls {
        public static void onAutoLogin(AutoLoginCallback autoLoginCallback) {
        }
    }

    default void onAutoLogin() {
    }
}
