/*
 * Limit flow whose positive button records a "listen" click and then runs the caller-supplied
 * action that switches to listening.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context

abstract class ListenLimitFlow(
    from: String,
    private val toListenAction: () -> Unit
) : AbsLimitFlow(from) {

    override fun onPositiveBtnClick(context: Context) {
        onClickButton("listen")
        toListenAction.invoke()
    }
}
