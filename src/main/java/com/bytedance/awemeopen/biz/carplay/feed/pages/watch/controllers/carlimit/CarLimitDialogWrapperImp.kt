/*
 * Implements the popup wrapper with a plain Dialog. The constructor builds a non-cancelable dialog
 * from a fixed layout, wires its two buttons to the supplied callbacks and its dismissal to
 * onDismiss, and fills the title and content text according to isFullTip. The remaining methods
 * pass text, visibility, show, dismiss and showing-state queries on to the dialog and its views.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView

class CarLimitDialogWrapperImp(
    activity: FragmentActivity,
    posClick: (Context) -> Unit,
    negaClick: (CarLimitPopupWrapper) -> Unit,
    onDismiss: () -> Unit,
    isFullTip: Boolean,
    dimAmount: Float,
) : CarLimitPopupWrapper {
    val dialog = Dialog(activity).apply {
        // Neither outside touches nor the back key close the dialog, so it closes only through a
        // dismiss call, and every dismissal runs onDismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.aoc_dialog_carlimit_listen)
        setOnDismissListener {
            onDismiss.invoke()
        }
        val window = window
        // A transparent window background lets the layout draw its own shape, while dimAmount sets
        // how much the screen behind it darkens.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(dimAmount)
    }
    var posBtn: AocCompatTextView?
    var negaBtn: AocCompatTextView?
    var titleTv: AocCompatTextView?
    var contentTv: AocCompatTextView?

    init {
        val mView = dialog.window?.decorView
        posBtn =
            mView?.findViewById<AocCompatTextView>(R.id.carlimit_dialog_positive_btn)?.apply {
                setOnClickListener {
                    posClick.invoke(activity)
                }
            }
        negaBtn =
            mView?.findViewById<AocCompatTextView>(R.id.carlimit_dialog_negative_btn)?.apply {
                setOnClickListener {
                    // Passes this wrapper so the callback can change or dismiss the same popup.
                    negaClick.invoke(this@CarLimitDialogWrapperImp)
                }
            }
        titleTv = mView?.findViewById(R.id.carlimit_dialog_title)
        contentTv = mView?.findViewById(R.id.carlimit_dialog_content)

        if (isFullTip) {
            titleTv?.setText(R.string.aoc_carlimit_dialog_title)
            contentTv?.setText(R.string.aoc_carlimit_dialog_content)
        } else {
            titleTv?.setText(R.string.aoc_carlimit_dialog_tip_title)
            contentTv?.setText(R.string.aoc_carlimit_dialog_title)
        }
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

    override fun show() {
        dialog.show()
    }

    override fun isShown(): Boolean = dialog.isShowing

    override fun dismissDialog() {
        dialog.dismiss()
    }
}
