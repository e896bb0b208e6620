/*
 * Relays each change of the global douYinToken login flag to registered callbacks, observing from
 * construction onward.
 */
package com.bytedance.auto.lite20.uishell.loginguide

import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher

class GlobalLoginObserveDispatcher : Dispatcher<((Boolean) -> Unit)>() {
    init {
        GlobalData.douYinToken.observeForever { isLogin ->
            dispatch { it.invoke(isLogin) }
        }
    }
}
