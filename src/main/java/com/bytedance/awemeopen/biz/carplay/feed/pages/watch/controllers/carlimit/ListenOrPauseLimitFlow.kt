/*
 * Limit flow offering listen or pause: it builds a dialog wrapper wired to the inherited positive,
 * negative and dismiss handlers. When limiting, it runs the parent's limit steps first, then shows
 * the mask container and hides the mask elements.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

class ListenOrPauseLimitFlow(
    context: Context,
    from: String,
    maskViewSource: () -> View?,
    toListenAction: () -> Unit
) : BaseListenOrPauseLimitFlow(context, from, maskViewSource, toListenAction) {

    override fun createRealWrapper(activity: FragmentActivity): CarLimitPopupWrapper {
        return CarLimitDialogWrapperImp(
            activity,
            ::onPositiveBtnClick,
            ::onNegativeBtnClick,
            ::onDialogDismiss,
            false,
            0.0f
        )
    }

    override fun onLimit(activity: FragmentActivity) {
        super.onLimit(activity)
        showMaskContainer()
        hideMaskElements()
    }
}
