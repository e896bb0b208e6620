/*
 * Draws a tilted, elevated watermark text, shown only when
 * `CubePlatformConfig.enableWaterMarking()` returns true at construction time.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite20.uishell.R

class WaterMarkingTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun init() {
        // Checked once, so a later change in the config does not show or hide an existing view.
        visibility = if (CubePlatformConfig.enableWaterMarking()) View.VISIBLE else View.GONE
        setText(R.string.base_watermark)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        setTextColor(resources.getColor(R.color.color_text_7, null))
        // 330 degrees clockwise tilts the text 30 degrees counter-clockwise.
        rotation = 330f
        ViewCompat.setElevation(this, 6f)
    }
}
