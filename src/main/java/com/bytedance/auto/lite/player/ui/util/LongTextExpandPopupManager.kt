/*
 * Shows the full text of a truncated TextView in a popup when the view is tapped. The listener set
 * by bind checks whether the text is cut off, dismisses any earlier popup, shows a new one below
 * or over the anchor, and schedules a five-second auto-dismiss in the owner's lifecycleScope.
 * unbind removes the listener and the popup. All bound views share one popup field, so only one
 * popup is shown at a time.
 */
package com.bytedance.auto.lite.player.ui.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite.player.ui.databinding.LongTextAudioFullTitleLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LongTextExpandPopupManager(private val lifecycleOwner: LifecycleOwner) {

    /**
     * Shared by every TextView bound through this manager.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 传入你想要实现长文本点击后展开的TextView
     * mode 1 代表向下弹出
     * mode 2 代表向上弹出
     */
    fun bind(textView: TextView, mode: Int = 1) {
        textView.setOnClickListener {
            // 没截断时不展示浮层
            if (textView.layout.text.toString() == textView.text.toString()) {
                return@setOnClickListener
            }

            // Dismissing first keeps a single popup on screen. Its dismiss listener also cancels
            // the old timer.
            popupWindow?.dismiss()

            popupWindow =
                showPopupWindow(textView.context, textView.text.toString(), textView, mode)

            //5秒后自动消失
            val job = lifecycleOwner.lifecycleScope.launch {
                delay(5000)
                popupWindow?.dismiss()
            }

            // Cancels the timer when the popup closes early, for example from an outside touch or
            // from being replaced.
            popupWindow?.setOnDismissListener {
                if (job.isActive) {
                    job.cancel()
                }
            }
        }
    }

    fun unbind(textView: TextView) {
        textView.setOnClickListener(null)
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun showPopupWindow(
        context: Context,
        title: String,
        anchorView: View,
        mode: Int = 1
    ): PopupWindow {
        val popupBinding = LongTextAudioFullTitleLayoutBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        val resource = context.getResources()
        popupBinding.setTitle(title)
        popupBinding.immerseTitle.setText(title)

        // 测量内容视图的宽度
        popupBinding.getRoot().measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The popup takes the content's measured width, capped at the max-width dimension.
        val measuredWith = popupBinding.getRoot().measuredWidth
        val maxWidth =
            resource.getDimensionPixelSize(R.dimen.player_ui_audio_full_title_max_width)
        val actualWidth = Math.min(measuredWith, maxWidth)

        val popupWindow: PopupWindow = PopupWindow(context)
        popupWindow.setContentView(popupBinding.getRoot())
        // Being focusable and outside-touchable lets a tap outside close the popup, which triggers
        // the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(actualWidth)
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        // 计算弹出视图的水平偏移量，使其水平居中
        val offsetX = (actualWidth - anchorView.measuredWidth) / 2
        // Mode 1 drops the popup a small gap below the anchor. Any other mode shifts it up by the
        // anchor's height, which lines its top up with the anchor's top.
        val offsetY = if (mode == 1) {
            // 居下弹出
            resource.getDimensionPixelSize(R.dimen.spacing_2)
        } else {
            // 居上弹出
            -anchorView.measuredHeight
        }
        // 显示弹出视图 水平居中对齐
        if (!popupWindow.isShowing()) {
            // The popup was just created, so this check passes. With a null background, the popup
            // shows only its content layout.
            popupWindow.setBackgroundDrawable(null)
            // Passing -offsetX centres the popup over the anchor. For example, with a 300px popup
            // and a 200px anchor, offsetX is 50, so the popup starts 50px left of the anchor.
            popupWindow.showAsDropDown(
                anchorView, -offsetX, offsetY
            )
        }
        return popupWindow
    }
}
