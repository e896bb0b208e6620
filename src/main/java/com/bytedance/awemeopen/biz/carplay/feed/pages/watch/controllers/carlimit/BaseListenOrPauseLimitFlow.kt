/*
 * Adds a countdown and a mask layer to the inherited popup flow. onLimit looks up the mask views
 * and starts a main-thread countdown. Each second the countdown rewrites the popup's negative
 * button text, and at zero it reports a pause click and dismisses the popup. Clicking either
 * button or calling unLimit stops the countdown. When the popup goes away, onDialogDismiss shows
 * the mask and its elements if the flow is still limited, and otherwise hides it. The mask's
 * listen button reports a click and runs toListenAction.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService

/**
 * 限制流程：
 * 1.立即弹出限制弹框，不操作超过5秒自动暂停
 * 2.弹框消失后仍处于限制状态时，显示遮罩层
 */
abstract class BaseListenOrPauseLimitFlow(
    context: Context,
    from: String,
    private val maskViewSource: () -> View?,
    private val toListenAction: () -> Unit,
) : ListenLimitFlow(from, toListenAction) {

    private var appContext = context.applicationContext

    private var limitMaskContainer: View? = null
    private var icon: View? = null
    private var title: View? = null
    private var naviListenBtn: AocCompatTextView? = null

    override fun onLimit(activity: FragmentActivity) {
        initMaskContainerAndElements()
        restartCounting()
    }

    override fun onDialogDismiss() {
        if (isLimited) {
            showMaskContainer()
            showMaskElements()
        } else {
            hideMaskContainer()
        }
    }


    /**
     * 初始化遮罩层及其元素
     */
    fun initMaskContainerAndElements() {
        // The mask view is fetched again on each limit. If the source returns null, all mask
        // fields stay null and every mask call below does nothing.
        limitMaskContainer = maskViewSource.invoke()
        icon = limitMaskContainer?.findViewById(R.id.aoc_carlimit_mask_icon)
        title = limitMaskContainer?.findViewById(R.id.aoc_carlimit_mask_title)
        naviListenBtn = limitMaskContainer?.findViewById(R.id.aoc_carlimit_mask_btn)
        naviListenBtn?.setOnClickListener {
            onClickButton("listen")
            toListenAction.invoke()
        }
        naviListenBtn?.visibility =
            if (ListenFeedService.isSupported()) View.VISIBLE else View.GONE
    }

    fun showMaskElements() {
        icon?.visibility = View.VISIBLE
        title?.visibility = View.VISIBLE
        naviListenBtn?.visibility =
            if (ListenFeedService.isSupported()) View.VISIBLE else View.GONE
    }

    fun hideMaskElements() {
        icon?.visibility = View.GONE
        title?.visibility = View.GONE
        naviListenBtn?.visibility = View.GONE
    }

    override fun onPositiveBtnClick(context: Context) {
        // Cancels the pending tick so the countdown cannot dismiss the popup after the user has
        // already chosen.
        handler.removeMessages(MSG_COUNTING_DOWN)
        super.onPositiveBtnClick(context)
    }

    override fun onNegativeBtnClick(wrapper: CarLimitPopupWrapper) {
        handler.removeMessages(MSG_COUNTING_DOWN)
        onClickButton("pause")
        wrapper.dismissDialog()
    }

    fun showMaskContainer() {
        limitMaskContainer?.visibility = View.VISIBLE
    }

    fun hideMaskContainer() {
        limitMaskContainer?.visibility = View.GONE
    }

    override fun unLimit() {
        // Stops the countdown before the inherited unLimit runs, then hides the mask.
        handler.removeMessages(MSG_COUNTING_DOWN)
        super.unLimit()
        hideMaskContainer()
    }


    //计数-------------------------------------------------------------------计数
    private var count = COUNTING_TIME_SEC

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_COUNTING_DOWN -> {
                    // count is read before the decrement below. Starting from 5, the button shows
                    // 5, 4, 3, 2, 1 and 0 one second apart, and the tick that shows 0 reports a
                    // pause click and dismisses the popup about five seconds after the start.
                    val negaText = appContext.getString(
                        R.string.aoc_carlimit_dialog_pause_and_countdown,
                        count
                    )
                    carLimitPopupWrapper?.setNegativeBtnText(negaText)
                    if (count > 0) {
                        this.sendEmptyMessageDelayed(MSG_COUNTING_DOWN, COUNTING_DOWN_INTERVAL)
                    } else {
                        onClickButton("pause")
                        carLimitPopupWrapper?.dismissDialog()
                        this.removeMessages(MSG_COUNTING_DOWN)
                    }
                    count--
                }
            }
        }
    }

    /**
     * 开始计数
     */
    fun restartCounting() {
        // Resets to the full count and clears any queued tick, so a restart never runs two
        // countdowns at once.
        count = COUNTING_TIME_SEC
        handler.removeMessages(MSG_COUNTING_DOWN)
        handler.sendEmptyMessage(MSG_COUNTING_DOWN)
    }
    //计数-------------------------------------------------------------------计数

    companion object {
        const val MSG_COUNTING_DOWN = 1
        const val COUNTING_TIME_SEC = 5
        const val COUNTING_DOWN_INTERVAL = 1000L
    }
}
