package com.bytedance.auto.lite.base.core.vm

/**
 * Common base of the app's view models. Builds on the mvvm base, so Rx subscriptions added through
 * onResult are disposed in onCleared.
 */
open class BaseViewModel : com.bytedance.auto.lite.base.mvvm.BaseViewModel()
