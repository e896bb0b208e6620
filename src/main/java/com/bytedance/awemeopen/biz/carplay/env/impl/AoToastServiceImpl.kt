/*
 * Shows a toast on the main thread and first cancels the previous one, so only the latest stays on
 * screen. The last toast is held through a weak reference. Calls from other threads are posted to
 * a lazily created main-looper handler.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoDensityService
import com.bytedance.awemeopen.biz.carplay.env.def.AoToastService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
@BdpServiceImpl(services = [AoToastService::class], priority = -10, owner = "owner_b")
class AoToastServiceImpl : AoToastService {
    private var weakToast : WeakReference<Toast>? = null

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun showToast(context: Context, text: CharSequence, duration: Int) {
        if (context is Activity) {
            CarplayEnv.getService(AoDensityService::class.java).onRestoreDensity(context)
        }

        weakToast?.get()?.cancel()
        // Any duration other than LENGTH_LONG, such as a custom millisecond count, falls back to
        // LENGTH_SHORT.
        val length = if (duration == Toast.LENGTH_LONG) {
            Toast.LENGTH_LONG
        } else {
            Toast.LENGTH_SHORT
        }

        // A local function that returns a lambda, so the same steps can be either posted or run
        // directly. weakToast is updated only when the lambda runs on the main thread.
        fun uiRunnable() =  {
            val toast = Toast.makeText(context, text, length)
            toast.show()
            weakToast = WeakReference(toast)
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(uiRunnable())
        } else {
            uiRunnable().invoke()
        }
    }
}
