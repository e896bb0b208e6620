/*
 * Builds the small-window car-limit popup for the listen-or-resume case of ListenLimitFlow.
 * createRealWrapper asks the optional supplier for a content view, passes it and the flow's own
 * click and dismiss handlers to SWCarLimitPopupWrapperImp, relabels the negative button and shows
 * the content. The negative button reports "continue" and lifts the limit.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.carlimit

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.CarLimitPopupWrapper
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.ListenLimitFlow

class SWListenOrResumeLimitFlow(
    context: Context,
    from: String,
    private val contentViewSource: (() -> View?)?,
    toListenAction: () -> Unit
) : ListenLimitFlow(from, toListenAction) {

    private val appContext = context.applicationContext

    override fun createRealWrapper(activity: FragmentActivity): CarLimitPopupWrapper {
        // The content view is null if there is no supplier or the supplier returns null, and it is
        // fetched again on each wrapper creation.
        val contentView = contentViewSource?.invoke()
        return SWCarLimitPopupWrapperImp(
            activity, contentView,
            ::onPositiveBtnClick,
            ::onNegativeBtnClick,
            ::onDialogDismiss
        ).apply {
            // This reads the string through the application context kept at construction, not
            // through the popup's activity.
            setNegativeBtnText(appContext.getString(R.string.aoc_carlimit_dialog_continue))
            showContent(true)
        }
    }

    /**
     * This empty override replaces the inherited dismiss handling, so closing the popup triggers
     * nothing in this flow.
     */
    override fun onDialogDismiss() {
    }

    override fun onNegativeBtnClick(wrapper: CarLimitPopupWrapper) {
        onClickButton("continue")
        // The click is reported before the limit is disabled.
        limitService.disableLimit()
    }
}
