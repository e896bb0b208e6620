/*
 * Limit flow offering listen or continue: the positive button runs the listen action. The negative
 * button, relabelled "continue", records the click and switches limiting off through the limit
 * service.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.R

class ListenOrResumeLimitFlow(
    context: Context,
    from: String,
    toListenAction: () -> Unit
) : ListenLimitFlow(from, toListenAction) {
    /**
     * The label lookup uses the application context rather than the passed-in context.
     */
    private val appContext = context.applicationContext

    override fun createRealWrapper(activity: FragmentActivity): CarLimitPopupWrapper {
        val wrapper = CarLimitDialogWrapperImp(
            activity,
            ::onPositiveBtnClick,
            ::onNegativeBtnClick,
            ::onDialogDismiss,
            true,
            0.5f
        )
        wrapper.setNegativeBtnText(appContext.getString(R.string.aoc_carlimit_dialog_continue))
        return wrapper
    }

    override fun onNegativeBtnClick(control: CarLimitPopupWrapper) {
        onClickButton("continue")
        // After this call, playback goes on without the limit.
        limitService.disableLimit()
    }

    /**
     * Left empty, so dismissing the dialog triggers no step of its own here.
     */
    override fun onDialogDismiss() {
    }
}
