/*
 * Scope notifier for login changes, with String events mapped to Boolean states.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.login;

import com.bytedance.awemeopen.biz.carplay.base.scope.ScopeChangeNotifier;

public abstract class LoginScopeNotifier extends ScopeChangeNotifier<String, Boolean> {

}
