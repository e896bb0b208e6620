/*
 * Provides a horizontal title bar whose content comes from a layout chosen by the `layout_id` XML
 * attribute, falling back to `uishell_soda_title_bar_layout`. The layout is inflated once, during
 * construction. Setters then look up the title and VIP-tag views by id inside it.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.auto.lite20.uishell.R

class SodaTittleContainerView : AdaptableLinearLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Every constructor routes here, so any layout swapped in through `layout_id` must contain
     * views with the ids `immerse_audio_title` and `immerse_vip_tag` used below.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SodaTittleContainerView)
        val layoutId = typedArray.getResourceId(
            R.styleable.SodaTittleContainerView_layout_id,
            R.layout.uishell_soda_title_bar_layout
        )
        // Passing `this` with attachToRoot true adds the inflated views as children of this
        // layout.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.immerse_audio_title).text = title
    }

    fun setVip(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tag gives its space back to the title.
        findViewById<TextView>(R.id.immerse_vip_tag).visibility = if (visible) View.VISIBLE else View.GONE
    }

    val textView: TextView
        get() = findViewById(R.id.immerse_audio_title)
}
