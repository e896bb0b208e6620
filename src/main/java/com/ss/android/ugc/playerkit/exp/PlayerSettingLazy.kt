/*
 * Builds settings that are evaluated lazily. On first access each one reads, under a lock, the
 * value of a PlayerSetting created from its key and default, and keeps that value afterwards.
 */
@file:JvmName("PlayerSettingCenterKt")

package com.ss.android.ugc.playerkit.exp

private fun <T> lazySettingVal(initializer: () -> T): Lazy<T> {
    return lazy<T>(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}

internal fun <T> lazySettingVal(key: String, defValue: T): Lazy<T> {
    return lazySettingVal {
        PlayerSetting(key, defValue).value
    }
}

internal fun <T : Any> lazySettingVal(key: String, defValue: T, enableReversal: Boolean): Lazy<T> {
    return lazySettingVal {
        PlayerSetting(key, defValue, enableReversal).value
    }
}
