/*
 * Holds fixed strings for a login intent, namely an action name and a normal and a debug target
 * package, behind a singleton.
 */
package com.bytedance.awemeopen.biz.carbase.login;

public final class LoginConstants {

    public final static LoginConstants INSTANCE = new LoginConstants();

    public final static String INTENT_ACTION_LOGIN = "aweme_login";
    public final static String INTENT_PACKAGE = "com.bytedance.byteautoservice";
    public final static String INTENT_DEBUG_PACKAGE = "com.bytedance.awemeopen.carplay";

    private LoginConstants() {
    }
}
