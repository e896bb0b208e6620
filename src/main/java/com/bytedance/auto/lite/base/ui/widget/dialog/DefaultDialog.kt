/*
 * Wraps a non-cancelable Dialog that shows a title, an optional message and up to two buttons. The
 * Dialog and its view binding are built lazily on the first call to dismiss, isShowing or show,
 * and they read the properties at that moment. Changes to title, texts, actions or enableRightBtn
 * after that have no effect. Each button dismisses the dialog, running its action first when one
 * is set, and show sizes the window to a fixed dp width.
 */
package com.bytedance.auto.lite.base.ui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.base.databinding.BaseDefaultDialogBinding

@Deprecated("Please use BaseDialog")
internal class DefaultDialog(
    private val context: Activity,
    var title: String = "",
    var message: String? = null,
    var leftTextRes: Int = R.string.dialog_ok,
    var rightTextRes: Int = R.string.dialog_cancel,
    var leftAction: (() -> Unit)? = null,
    var rightAction: (() -> Unit)? = null,
    var enableRightBtn: Boolean = false
) {

    /**
     * Set only inside the lazy dialog initializer; reading it before the dialog is first built
     * throws.
     */
    private lateinit var viewBinding: BaseDefaultDialogBinding

    private val dialog: Dialog by lazy {
        Dialog(context).apply {
            viewBinding = BaseDefaultDialogBinding.inflate(this.layoutInflater)
            setContentView(viewBinding.root)
            setCancelable(false)

            viewBinding.apply {
                this.title.text = this@DefaultDialog.title
                this@DefaultDialog.message?.let {
                    // When message is null or empty, the message view keeps whatever visibility
                    // the layout gives it.
                    if (it.isNotEmpty()) {
                        this.message.visibility = View.VISIBLE
                        this.message.text = it
                    }
                }
                leftBtn.setText(leftTextRes)
                leftBtn.setOnClickListener { this@DefaultDialog.dismiss() }

                rightBtn.visibility = if (enableRightBtn) View.VISIBLE else View.GONE
                rightBtn.setText(rightTextRes)
                rightBtn.setOnClickListener { this@DefaultDialog.dismiss() }

                // This replaces the plain dismiss listener set above, so the action runs before
                // the dialog is dismissed.
                leftAction?.let { action ->
                    this.leftBtn.setOnClickListener {
                        action.invoke()
                        this@DefaultDialog.dismiss()
                    }
                }
                rightAction?.let { action ->
                    this.rightBtn.setOnClickListener {
                        action.invoke()
                        this@DefaultDialog.dismiss()
                    }
                }
            }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun show() {
        dialog.show()
        dialog.window?.apply window@{
            setGravity(Gravity.CENTER)

            val layoutParams: WindowManager.LayoutParams = this.attributes

            layoutParams.apply {
                val density = this@window.context.resources.displayMetrics.density
                // Converts dp to pixels with rounding; at density 2.0, 300 * 2.0 + 0.5 gives 600.
                width = (windowWidth * density + 0.5f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            // Assigning the attributes back is what applies the changed width and height to the
            // window.
            attributes = layoutParams

            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Dialog width in dp, set at construction, before any show call reads it.
     */
    private val windowWidth = 300
}
