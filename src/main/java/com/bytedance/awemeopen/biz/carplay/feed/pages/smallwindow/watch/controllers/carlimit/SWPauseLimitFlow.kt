/*
 * Builds the small-window car-limit popup for the pause case of AbsLimitFlow. createRealWrapper
 * fetches the optional content view and passes it, the inherited positive, negative and dismiss
 * handlers, and a false flag to SWCarLimitPopupWrapperImp. Unlike the listen flow, it keeps the
 * default button text and never calls showContent.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.carlimit

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.AbsLimitFlow
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.CarLimitPopupWrapper

class SWPauseLimitFlow(
    context: Context,
    from: String,
    private val contentViewSource: (() -> View?)?
) : AbsLimitFlow(from) {

    override fun createRealWrapper(activity: FragmentActivity): CarLimitPopupWrapper {
        val contentView = contentViewSource?.invoke()
        return SWCarLimitPopupWrapperImp(
            activity, contentView,
            ::onPositiveBtnClick,
            ::onNegativeBtnClick,
            ::onDialogDismiss,
            false
        )
    }
}
