/*
 * Drives a speed-limit popup flow. limit() marks the flow limited, gets or creates a cached popup
 * wrapper through the subclass's createRealWrapper, runs the onLimit hook, then reports the popup
 * event and shows the popup unless it is already showing. unLimit() clears the flag, dismisses a
 * showing popup and drops the cached wrapper. The open hooks let subclasses react to button clicks
 * and dismissal.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel

/**
 * 抽象限制流，默认行为：限制后立即弹框
 */
abstract class AbsLimitFlow(private val from: String) : LimitFlow {

    protected val limitService by lazy {
        CarplayEnv.getService(AoCarplaySpeedLimitService::class.java)
    }

    var isLimited = false
    var carLimitPopupWrapper: CarLimitPopupWrapper? = null

    open fun onLimit(activity: FragmentActivity) {

    }

    open fun onPositiveBtnClick(context: Context) {

    }

    /**
     * 默认行为：什么都不做
     */
    open fun onNegativeBtnClick(control: CarLimitPopupWrapper) {

    }

    abstract fun createRealWrapper(activity: FragmentActivity): CarLimitPopupWrapper

    open fun createOrGetDialogWrapper(activity: FragmentActivity): CarLimitPopupWrapper {
        // Returns the cached wrapper when present; otherwise it builds one and caches it, so calls
        // within one limit period share a single popup.
        return carLimitPopupWrapper ?: let {
            createRealWrapper(activity).also {
                carLimitPopupWrapper = it
            }
        }
    }

    override fun limit(activity: FragmentActivity) {
        // Repeated limit calls are ignored until unLimit resets the flag.
        if (isLimited) return

        isLimited = true
        var wrapper: CarLimitPopupWrapper? = createOrGetDialogWrapper(activity)
        onLimit(activity)
//        上报并显示弹框
        if (wrapper?.isShown() != true) {
            FeedEventDataModel.drivingRestrictionPopup(from)
            wrapper?.show()
        }
    }

    /**
     * 默认行为：弹框消失时什么都不做
     */
    open fun onDialogDismiss() {

    }

    fun onClickButton(button: String) {
        FeedEventDataModel.drivingRestrictionClick(from, button)
    }

    override fun unLimit() {
        isLimited = false
        carLimitPopupWrapper?.let {
            if (it.isShown())
                it.dismissDialog()
        }
        // Dropping the wrapper makes the next limit build a fresh popup.
        carLimitPopupWrapper = null
    }
}
