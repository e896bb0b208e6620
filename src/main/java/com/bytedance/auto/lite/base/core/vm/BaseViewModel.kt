package com.bytedance.auto.lite.base.core.vm

import androidx.lifecycle.ViewModel

/**
 * Common base of the app's view models.
 */
open class BaseViewModel : ViewModel()
