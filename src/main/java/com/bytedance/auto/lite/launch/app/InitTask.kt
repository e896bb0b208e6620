/*
 * Abstract startup task holding the application and a coroutine context; subclasses implement run
 * and uniqueName, and depsOn appends each dependency name its block returns.
 */
package com.bytedance.auto.lite.launch.app

import android.app.Application
import kotlin.coroutines.CoroutineContext

abstract class InitTask(
    val application: Application,
    val coroutineContext: CoroutineContext
) {

    companion object {
        const val TAG = "InitTask"
    }

    private val _dependencies = mutableListOf<String>()

    val dependencies = _dependencies

    fun depsOn(block: () -> String) {
        _dependencies.add(block.invoke())
    }

    abstract fun run()

    abstract fun uniqueName(): String
}
