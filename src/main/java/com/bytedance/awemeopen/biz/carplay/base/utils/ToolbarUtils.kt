package com.bytedance.awemeopen.biz.carplay.base.utils

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar

/**
 * Description: 用于设置ToolbarView的一些状态的工具类
 */
object ToolbarUtils {

    /**
     * 设置更多按钮的可见性和点击事件
     *
     * @param toolbar [AocCompatToolbar]
     * @param isVisibility 是否展示
     * @param action 点击的事件
     */
    fun setMoreMenu(toolbar: AocCompatToolbar, isVisibility: Boolean, action: (() -> Unit)? = null) {
    }

    /**
     * 设置更多按钮的可见性和点击事件
     *
     * @param view 顶栏的更多按钮[View]
     * @param isVisibility 是否展示
     * @param action 点击的事件
     */
    fun setMoreMenu(view: View, isVisibility: Boolean, action: (() -> Unit)? = null) {
        view.isVisible = isVisibility
        // NoDoubleClickListener keeps one timestamp across all its instances, so this click is
        // dropped within 300 ms of any other guarded click. A null action still installs the
        // listener and still uses up that window.
        view.setOnClickListener(NoDoubleClickListener {
            action?.invoke()
        })
    }

    /**
     * 设置多屏的可见性和点击事件
     *
     * @param toolbar [AocCompatToolbar]
     * @param activity 在 V2 下，多屏相关的游览需要使用 Activity
     * @param action 点击的事件
     */
    fun setSwitchDisplay(toolbar: AocCompatToolbar, activity: Activity, action: (() -> Unit)?) {
    }

    /**
     * 设置多屏的可见性和点击事件
     *
     * @param view 多屏入口[View]
     * @param activity 在 V2 下，多屏相关的游览需要使用 Activity
     * @param action 点击的事件
     */
    fun setSwitchDisplay(view: View, activity: Activity, action: (() -> Unit)?) {
        // The entry is shown only when SwitchDisplayManager.isSupported(activity). Otherwise it is
        // hidden, and any click listener set earlier stays attached.
        if (SwitchDisplayManager.isSupported(activity)) {
            view.isVisible = true
            view.setOnClickListener(NoDoubleClickListener {
                action?.invoke()
            })
        } else {
            view.isVisible = false
        }
    }


    /**
     * 设置顶部的名字
     *
     * @param toolbar [AocCompatToolbar]
     * @param text 根据需要，展示不同的名字
     */
    fun setToolbarTitle(toolbar: AocCompatToolbar, text: String) {
    }

    /**
     * 设置顶部的名字
     *
     * @param toolbar [AocCompatToolbar]
     * @param strRes 根据需要，展示资源id相关的名字
     */
    fun setToolbarTitle(toolbar: AocCompatToolbar, strRes: Int) {
    }
}
