package com.bytedance.auto.lite20.immerse.transition

/**
 * Asked before a registered view changes visibility; show says whether it is about to be shown.
 * Returning false leaves the view as it is.
 */
fun interface ConditionChecker {
    fun check(viewId: Int, show: Boolean): Boolean
}
