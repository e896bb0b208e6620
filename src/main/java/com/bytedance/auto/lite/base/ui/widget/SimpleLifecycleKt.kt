/*
 * Picks the later or earlier of two lifecycle states by enum order; for example, max(CREATED,
 * RESUMED) is RESUMED.
 */
@file:JvmName("SimpleLifecycleKt")

package com.bytedance.auto.lite.base.ui.widget

import androidx.lifecycle.Lifecycle

fun max(s1: Lifecycle.State, s2: Lifecycle.State): Lifecycle.State {
    return if (s1 > s2) s1 else s2
}

fun min(s1: Lifecycle.State, s2: Lifecycle.State): Lifecycle.State {
    return if (s1 < s2) s1 else s2
}
