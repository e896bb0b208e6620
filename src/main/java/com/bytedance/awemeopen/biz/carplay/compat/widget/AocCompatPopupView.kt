/*
 * Builds a dialog-like panel inside a LinearLayout rather than a window. init reads the
 * popupViewLayout attribute, defaulting to aoc_compat_popup_view, and inflates that layout into
 * this view. It then looks up the popup_* views and hides the three buttons. The setters fill
 * those views, and both setButton and init end by calling dialogElementAdjust, which shows the
 * button panel only while a button is visible.
 */
package com.bytedance.awemeopen.biz.carplay.compat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.bytedance.awemeopen.biz.carplay.R

/**
 * A dialog body laid out in place: title, content and a panel of up to three buttons. The layout
 * comes from the popupViewLayout attribute and must provide the popup_* ids.
 */
open class AocCompatPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each view is null when the inflated layout has no view with its id, and every setter then
     * does nothing for it.
     */
    val titleView: TextView?
    val messageView: TextView?
    val contentContainer: ViewGroup?
    val buttonPanel: View?
    val positiveButton: Button?
    val negativeButton: Button?
    val neutralButton: Button?

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AocCompatPopupView)
        val layoutRes = typedArray.getResourceId(
            R.styleable.AocCompatPopupView_popupViewLayout,
            R.layout.aoc_compat_popup_view
        )
        // Recycled once the layout id is read; the TypedArray must not be used after this.
        typedArray.recycle()
        // attachToRoot true adds the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        titleView = findViewById(R.id.popup_title_view)
        messageView = findViewById(R.id.popup_message_view)
        contentContainer = findViewById(R.id.popup_scroll_view)
        buttonPanel = findViewById(R.id.popup_button_panel)
        positiveButton = findViewById(R.id.popup_button_positive)
        negativeButton = findViewById(R.id.popup_button_negative)
        neutralButton = findViewById(R.id.popup_button_neutral)
        // Buttons show once a label is set.
        positiveButton?.visibility = View.GONE
        negativeButton?.visibility = View.GONE
        neutralButton?.visibility = View.GONE
        // Right after init every button is gone, so this hides the button panel, and also hides a
        // title that has no text from the layout.
        dialogElementAdjust()
    }

    fun setTitle(@StringRes titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    fun setTitle(title: CharSequence?) {
        titleView?.text = title
        // Sets visibility itself and does not call dialogElementAdjust, since the button panel
        // does not depend on the title.
        titleView?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(message: CharSequence?) {
        messageView?.text = message
        messageView?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the content area's children with the given layout.
     */
    fun setContentView(@LayoutRes layoutRes: Int): View? {
        val container = contentContainer ?: return null
        container.removeAllViews()
        // With attachToRoot true, inflate returns the root it was given, so the result is the
        // container, not the new content view.
        return LayoutInflater.from(context).inflate(layoutRes, container, true)
    }

    fun setContentView(view: View) {
        val container = contentContainer ?: return
        container.removeAllViews()
        container.addView(view)
    }

    fun setPositiveButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        setButton(positiveButton, context.getString(textRes), onClick)
    }

    fun setNegativeButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        setButton(negativeButton, context.getString(textRes), onClick)
    }

    fun setNeutralButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        setButton(neutralButton, context.getString(textRes), onClick)
    }

    private fun setButton(button: Button?, text: CharSequence, onClick: (() -> Unit)?) {
        button ?: return
        button.text = text
        button.visibility = View.VISIBLE
        // The click only runs onClick and hides or dismisses nothing; a null onClick makes it a
        // no-op.
        button.setOnClickListener { onClick?.invoke() }
        dialogElementAdjust()
    }

    /**
     * Hides the button panel while no button shows, and the title while it is empty.
     */
    fun dialogElementAdjust() {
        // For example, setting only a negative label leaves the negative button VISIBLE, so the
        // panel shows; with no label set, the panel is hidden.
        val anyButton = listOfNotNull(positiveButton, negativeButton, neutralButton)
            .any { it.visibility == View.VISIBLE }
        buttonPanel?.visibility = if (anyButton) View.VISIBLE else View.GONE
        titleView?.let {
            it.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        requestLayout()
    }
}
