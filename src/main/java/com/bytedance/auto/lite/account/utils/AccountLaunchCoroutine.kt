/*
 * Runs an optional Runnable on the IO dispatcher in GlobalScope; a null runnable launches a
 * coroutine that does nothing.
 */
package com.bytedance.auto.lite.account.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AccountLaunchCoroutine {

    fun globalLaunchInIO(runnable: Runnable?) {

        GlobalScope.launch(context = Dispatchers.IO) {
            runnable?.run()
        }
    }
}
