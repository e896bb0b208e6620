/*
 * Implements the car-limit prompt as an inline view that is shown and hidden through its
 * visibility. The constructor looks up two buttons and a description text inside contentView and
 * wires the button clicks to the supplied callbacks. It also sets both buttons' visibility once,
 * from showButton.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.carlimit

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.CarLimitPopupWrapper

class SWCarLimitPopupWrapperImp(
    val activity: FragmentActivity,
    val contentView: View?,
    private val posClick: (Context) -> Unit,
    private val negaClick: (CarLimitPopupWrapper) -> Unit,
    private val onDismiss: () -> Unit,
    private val showButton : Boolean = true
) : CarLimitPopupWrapper {

    /**
     * Each view is looked up once, at construction. If contentView is null, all three are null,
     * every method below does nothing to the views, and isShown returns false.
     */
    var posBtn = contentView?.findViewById<AocCompatTextView>(R.id.aoc_carlimit_popup_btn_go_listen)
    var negaBtn = contentView?.findViewById<AocCompatTextView>(R.id.aoc_carlimit_popup_btn_pause)
    var contentTv = contentView?.findViewById<AocCompatTextView>(R.id.aoc_carlimit_popup_desc)

    /**
     * Runs after the property initializers above, so the button lookups are already done. The
     * positive click passes the activity, and the negative click passes this wrapper so the
     * callback can dismiss it.
     */
    init {
        posBtn?.setOnClickListener {
            posClick(activity)
        }
        negaBtn?.setOnClickListener {
            negaClick(this)
        }
        if (showButton) {
            posBtn?.visibility = View.VISIBLE
            negaBtn?.visibility = View.VISIBLE
        }else{
            posBtn?.visibility = View.GONE
            negaBtn?.visibility = View.GONE
        }

    }
    override fun isShown(): Boolean {
        return contentView?.visibility == View.VISIBLE
    }

    /**
     * Hides the view before invoking onDismiss, so when contentView exists the callback already
     * sees isShown return false.
     */
    override fun dismissDialog() {
        contentView?.visibility = View.GONE
        onDismiss.invoke()
    }

    override fun show() {
        contentView?.visibility = View.VISIBLE
    }

    override fun setPositiveBtnText(text: String) {
        posBtn?.text = text
    }

    override fun setNegativeBtnText(text: String) {
        negaBtn?.text = text
    }

    override fun showContent(show: Boolean) {
        contentTv?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
