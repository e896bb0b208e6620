/*
 * Holds the event name for login-state changes; the private constructor limits the class to
 * INSTANCE.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.login;

public final class LoginScopeEvent {

  public static final LoginScopeEvent INSTANCE = new LoginScopeEvent();
  public final static String EVENT_LOGIN_STATE_CHANGE = "login";

  private LoginScopeEvent() {
  }
}
