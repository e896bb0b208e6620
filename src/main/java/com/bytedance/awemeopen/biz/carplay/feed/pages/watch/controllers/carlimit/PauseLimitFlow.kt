/*
 * Pause-only limit flow built on the base pause flow; when limiting, it runs the parent's limit
 * steps before showing the mask container.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

class PauseLimitFlow(
    context: Context,
    from: String,
    maskViewSource: () -> View?,
    toListenAction: () -> Unit
) : BasePauseLimitFlow(context, from, maskViewSource) {

    override fun onLimit(activity: FragmentActivity) {
        super.onLimit(activity)
        showMaskContainer()
    }
}
