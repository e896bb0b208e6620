/*
 * Shows toasts through the environment's AoToastService; every overload ends in showToastInner,
 * which does nothing for a null context. Resource-id overloads resolve the text from the context
 * first, and overloads without a duration use Toast.LENGTH_SHORT.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.content.Context
import android.widget.Toast

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoToastService

object AocCompatToastUtils {

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence) {
        showToastInner(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context?, id: Int) {
        // Checked before getString because the text is read from this context's resources; an
        // unknown id throws from getString.
        if (context == null) return
        val msg: String = context.resources.getString(id)
        showToastInner(context, msg, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence, length: Int) {
        showToastInner(context, message, length)
    }

    private fun showToastInner(context: Context?, text: CharSequence, duration: Int) {
        if (context == null) return
        CarplayEnv.getService(AoToastService::class.java).showToast(context, text, duration)
    }

    @JvmStatic
    fun showToast(context: Context?, id: Int, duration: Int) {
        if (context == null) return
        val msg: String = context.resources.getString(id)
        showToastInner(context, msg, duration)
    }
}
