/*
 * Declares a full-page feed ad's contract: view creation and binding to a FitContainerAdModel,
 * selection and pause, resume and destroy callbacks, Boolean click and fling interceptors, and
 * registration of AdEventListener instances.
 */
package com.bytedance.awemeopen.bizmodels.ad

import android.content.Context
import android.view.View

/**
 * An ad shown as a full page of the feed.
 */
interface IFitContainerAd {
    fun createView(context: Context): View
    fun onBind(convertView: View, model: FitContainerAdModel)
    fun onUnbind()
    fun onSelected()
    fun onUnSelected()
    fun onPause()
    fun onResume()
    fun onDestroy()
    fun dislikeClickInterceptor(): Boolean
    fun reportClickInterceptor(): Boolean
    fun handlePageLeftFling(): Boolean
    fun onPageLeftFling()
    fun singleClickInterceptor(): Boolean
    fun addAdEventListener(adEventListener: AdEventListener)
    fun removeAdEventListener(adEventListener: AdEventListener)
}
