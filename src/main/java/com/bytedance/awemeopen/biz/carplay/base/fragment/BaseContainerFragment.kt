/*
 * Base fragment that pairs attach and detach with a global counter and scope-listener hooks, and
 * reports changes to its root view's size. The order in onAttach is AwemeOpenIniter.init,
 * countAdd, super, then regScopeListener. onDetach reverses this: super, unregScopeListener, then
 * countMinus. The layout listener added in onViewCreated is stored so that onDestroyView can
 * remove it from the view.
 */
package com.bytedance.awemeopen.biz.carplay.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpenFinish
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpenIniter
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParamsSource
import com.bytedance.awemeopen.infra.base.log.AoLogger

abstract class BaseContainerFragment : Fragment(), TraceParamsSource {

    companion object {
        const val TAG = "BaseContainerFragment"
    }

    /**
     * This field is not cleared after removal. Each onViewCreated replaces it.
     */
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

    open fun regScopeListener() {}

    open fun unregScopeListener() {}

    open fun fragmentName() = this.toString()

    override fun onAttach(context: Context) {
        AwemeOpenIniter.init()
        AwemeOpenFinish.INSTANCE.countAdd()
        super.onAttach(context)
        regScopeListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onLayoutChangeListener?.let {
            view?.removeOnLayoutChangeListener(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        unregScopeListener()
        // Balances the countAdd in onAttach, one call per attach.
        AwemeOpenFinish.INSTANCE.countMinus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 监听布局变化，宽/高度变化都任务是容器大小变化
        var oldWidth = view.width
        var oldHeight = view.height
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Compares against the view from onViewCreated, not the callback bounds. A move
                // without a resize does not fire. A change from 800x480 to 800x600 fires once and
                // sets the new baseline.
                if((oldWidth != view.width) || (oldHeight != view.height)) {
                    AoLogger.d(TAG, "onContainerSizeChanged@${this::class.java}" +
                            ", oldWidth=$oldWidth, oldHeight=$oldHeight" +
                            ", newWidth=${view.width}, newHeight=${view.height}")
                    // The baseline is updated before the callback, so a layout that
                    // onContainerSizeChanged triggers is compared against the new size.
                    oldWidth = view.width
                    oldHeight = view.height
                    onContainerSizeChanged()
                }
            }
        }
        view.addOnLayoutChangeListener(listener)
        onLayoutChangeListener = listener
    }

    open fun onContainerSizeChanged() {
        // Hook for subclasses, called when the root view's size changes
    }
}
