/*
 * Wraps an Android Dialog built from StylesDefaultDialogBinding. The Dialog and its binding are
 * created on the first show and reused afterwards. Each show rebinds title, message, button texts,
 * visibility and click listeners from the current fields, so setters called between shows take
 * effect on the next show. Around dlg.show() the platform's system UI settings get before and
 * after hooks. Once the dialog is visible the window is centred, sized and given a transparent
 * background.
 */
package com.bytedance.auto.lite.adaption.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.databinding.StylesDefaultDialogBinding
import com.bytedance.auto.lite.adaption.framework.PlatformLoader

/**
 * The app's standard dialog: title, optional message, an optional custom view, and two buttons.
 *
 * Built with arguments, the confirm button (text messageId, actions clickRight and onOk) is the
 * right one and the cancel button (text cancelMessageId, action onCancel) the left one; both are
 * shown. Built with only a context, the dialog is set up through the setters instead: the left
 * button confirms ("OK" unless set) and the right button ("Cancel" unless set) is shown only after
 * setEnableRightBtn(true). Every button runs its action and then dismisses the dialog.
 */
class DefaultDialog(
    private val context: Context,
    private var title: String = "",
    private var message: String? = null,
    @StringRes messageId: Int = R.string.dialog_ok,
    @StringRes cancelMessageId: Int = R.string.dialog_cancel,
    private val customView: View? = null,
    private val contentView: View? = null,
    onCancel: (() -> Unit)? = null,
    clickRight: (() -> Unit)? = null,
    onOk: (() -> Unit)? = null,
    private val cancelable: Boolean = false,
    private val isHighLightMsgId: Boolean = false,
    private val widthPercent: Int = 0
) {
    @StringRes
    private var leftTextRes: Int = cancelMessageId
    @StringRes
    private var rightTextRes: Int = messageId
    private var leftAction: (() -> Unit)? = onCancel
    /**
     * Joins clickRight and onOk into one right-button action, run in that order. If both are null
     * the action is null and the right button only dismisses.
     */
    private var rightAction: (() -> Unit)? = if (clickRight == null && onOk == null) null else {
        {
            clickRight?.invoke()
            onOk?.invoke()
        }
    }
    private var enableRightBtn = true
    private var highLightRight = isHighLightMsgId
    /**
     * Starts from cancelable and can change through setCancelOnTouchOutside. show() always passes
     * the constructor's cancelable to setCancelable.
     */
    private var cancelOnTouchOutside = cancelable

    /**
     * The setter style: left confirms, the right button stays hidden until enabled.
     */
    constructor(context: Context) : this(context, title = "") {
        // The secondary constructor's body runs after the primary initialisers, so these
        // assignments replace the defaults built from the arguments.
        leftTextRes = R.string.dialog_ok
        rightTextRes = R.string.dialog_cancel
        leftAction = null
        rightAction = null
        enableRightBtn = false
        highLightRight = false
    }

    private var dialog: Dialog? = null
    private var binding: StylesDefaultDialogBinding? = null

    fun setTitle(title: String?) {
        // A null title becomes "", which bindContent hides.
        this.title = title ?: ""
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setLeftTextRes(@StringRes textRes: Int) {
        leftTextRes = textRes
    }

    fun setRightTextRes(@StringRes textRes: Int) {
        rightTextRes = textRes
    }

    fun setLeftAction(action: () -> Unit) {
        leftAction = action
    }

    fun setRightAction(action: () -> Unit) {
        rightAction = action
    }

    fun setEnableRightBtn(enable: Boolean) {
        enableRightBtn = enable
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    /**
     * False before the first show, when dialog is still null.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        // Does nothing before the first show.
        dialog?.dismiss()
    }

    fun show() {
        // The Dialog is created once and reused, so customView is only moved into the container
        // once.
        val dlg = dialog ?: createDialog().also { dialog = it }
        // Runs on every show, after the binding exists.
        bindContent()
        dlg.setCancelable(cancelable)
        dlg.setCanceledOnTouchOutside(cancelOnTouchOutside)
        val uiSettings = PlatformLoader.getPlatform().systemUiSettings
        uiSettings.onBeforeDialogShow(dlg, context)
        dlg.show()
        uiSettings.onAfterDialogShow(dlg, context)
        // Window attributes are applied after show. Example: widthPercent 50 on a 1920 px screen
        // gives 960 px. With 0 or any value outside 1..100, density 1.5 gives (420 × 1.5 +
        // 0.5).toInt() = 630 px.
        dlg.window?.apply {
            setGravity(Gravity.CENTER)
            val params = attributes
            val metrics = context.resources.displayMetrics
            params.width = if (widthPercent in 1..100) {
                metrics.widthPixels * widthPercent / 100
            } else {
                (DEFAULT_WIDTH_DP * metrics.density + 0.5f).toInt()
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun createDialog(): Dialog {
        return Dialog(context).apply {
            val viewBinding = StylesDefaultDialogBinding.inflate(layoutInflater)
            binding = viewBinding
            setContentView(viewBinding.root)
            (customView ?: contentView)?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                // customView wins over contentView. The view is first taken from its old parent
                // because a View can have only one parent, and addView throws otherwise.
                viewBinding.flCustomContainer.addView(view)
                viewBinding.flCustomContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun bindContent() {
        // show() creates the dialog before calling this, so binding is set on every show path.
        val viewBinding = binding ?: return
        viewBinding.title.text = title
        viewBinding.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        val msg = message
        // A null or empty message hides the message view.
        if (msg.isNullOrEmpty()) {
            viewBinding.message.visibility = View.GONE
        } else {
            viewBinding.message.visibility = View.VISIBLE
            viewBinding.message.text = msg
        }
        viewBinding.leftBtn.setText(leftTextRes)
        // The listener reads leftAction when clicked, so a later setLeftAction is used once the
        // next show rebinds.
        viewBinding.leftBtn.setOnClickListener {
            leftAction?.invoke()
            dismiss()
        }
        viewBinding.rightBtn.visibility = if (enableRightBtn) View.VISIBLE else View.GONE
        viewBinding.rightBtn.setText(rightTextRes)
        viewBinding.rightBtn.setOnClickListener {
            rightAction?.invoke()
            dismiss()
        }
        // The highlight colour is only ever set, never reset, so it stays for the life of the
        // binding.
        if (highLightRight) {
            viewBinding.rightBtn.setTextColor(HIGH_LIGHT_COLOR)
        }
    }

    companion object {
        private const val DEFAULT_WIDTH_DP = 420
        private val HIGH_LIGHT_COLOR = Color.parseColor("#FF8FA3")
    }
}
