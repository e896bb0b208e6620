/*
 * Abstract scope listener that reports the name passed at construction and requires subclasses to
 * handle each scope string toggle.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.young

import com.bytedance.awemeopen.biz.carplay.base.scope.ScopeChangeListener

abstract class YoungScopeChangeListener(private val name: String) :
    ScopeChangeListener<String, Boolean> {
    override fun name() = name

    abstract override fun onChange(scope: String, enabled: Boolean)
}
