/*
 * Base frame layout for entry cards that passes digg status changes on to subclasses. It registers
 * with the car digg service when attached to a window and unregisters when detached. Each change
 * reaches onDiggStatusChanged only while the owner's lifecycle is at least CREATED.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener

@SuppressLint("ViewConstructor")
abstract class BaseCard(
    context: Context,
    protected val lifecycleOwner: LifecycleOwner,
    protected val viewModelStoreOwner: ViewModelStoreOwner,
    protected val name: String,
    protected val uiParams: UIParams
) : FrameLayout(context) {
    private var diggStatusListener = object : DiggStatusListener {
        override fun onChange(aid: String) {
            // Ignores changes once the owner is destroyed, so subclasses never refresh a dead
            // page.
            if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return
            }
            onDiggStatusChanged(aid)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AoServiceManager.get(ICarDiggService::class.java).addDiggStatusListener(diggStatusListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AoServiceManager.get(ICarDiggService::class.java)
            .removeDiggStatusListener(diggStatusListener)
    }

    /**
     * Does nothing by default; subclasses override it to react to the changed aid.
     */
    open fun onDiggStatusChanged(aid: String) {}
}
