/*
 * Base listener that returns its constructor-given name and leaves onChange, fired with a scope
 * string and enabled flag, to subclasses.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.login

import com.bytedance.awemeopen.biz.carplay.base.scope.ScopeChangeListener

abstract class LoginScopeChangeListener(private val name: String) :
    ScopeChangeListener<String, Boolean> {
    override fun name() = name

    abstract override fun onChange(scope: String, enabled: Boolean)
}
