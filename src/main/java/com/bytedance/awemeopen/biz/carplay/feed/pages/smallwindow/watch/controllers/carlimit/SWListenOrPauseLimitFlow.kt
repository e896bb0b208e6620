/*
 * Small-window variant of the listen-or-pause limit flow. It builds its popup wrapper inside a
 * container supplied by a lambda. It hooks the base flow's button and dismiss handlers to that
 * wrapper, and once limited it also hides the mask container.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.carlimit

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.BaseListenOrPauseLimitFlow
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.CarLimitPopupWrapper

class SWListenOrPauseLimitFlow(
    context: Context,
    from: String,
    private val contentViewSource: (() -> View?)?,
    maskViewSource: () -> View?,
    toListenAction: () -> Unit
) : BaseListenOrPauseLimitFlow(context, from, maskViewSource, toListenAction) {

    override fun createRealWrapper(activity: FragmentActivity): CarLimitPopupWrapper {
        // The container is null when no source is given or the view is not found. The wrapper is
        // created with showContent(false) applied.
        val contentView = contentViewSource?.invoke()
        return SWCarLimitPopupWrapperImp(
            activity,
            contentView,
            ::onPositiveBtnClick,
            ::onNegativeBtnClick,
            ::onDialogDismiss
        ).apply { showContent(false) }
    }

    override fun onLimit(activity: FragmentActivity) {
        super.onLimit(activity)
        hideMaskContainer()
    }
}
