/*
 * Styles TextView text with spans and shaders. SpannableLinkText turns a character range into a
 * colored link that opens WebActivity with its url and title, and shows nothing until buildStyle
 * runs. The extensions color the text between two substrings and paint a horizontal gradient.
 */
package com.bytedance.auto.lite.account.utils

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite20.uishell.webview.WebActivity

class SpannableLinkText(
    val context: Context,
    val textView: TextView,
    val start: Int,
    val end: Int,
    @ColorRes val colorId: Int,
    val webUrl: String,
    val title: String
) {
    /**
     * Copies the text at construction, so buildStyle overwrites any text set on the view since
     * then.
     */
    private val textStyle = SpannableStringBuilder(textView.text)
    var link: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(view.context, WebActivity::class.java).apply {
                putExtra("url", webUrl)
                putExtra("title", title)
                putExtra("indentation", true)
                setPackage(context.packageName)
            }
            Utils.startActivity(context, intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Skipping super leaves the color to the ForegroundColorSpan and removes the default
            // underline.
            ds.isUnderlineText = false
        }
    }

    fun buildStyle() {
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, colorId))

        // start and end must lie inside the text with start ≤ end, or setSpan throws; end is
        // exclusive.
        textStyle.setSpan(link, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textStyle.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the span gets no clicks; the transparent highlight hides the
        // tap background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = textStyle
        textView.highlightColor = ContextCompat.getColor(context, R.color.color_transparent)
    }
}

fun TextView.textForegroundColorSpan(
    start: String?,
    end: String?,
    @ColorRes color: Int? = null
) {
    val text = this.text
    if (text.isNullOrBlank() || start.isNullOrBlank() || end.isNullOrBlank() || color == null) {
        return
    }

    // The first occurrence of each marker is used, and the span runs through the end marker: for
    // "read terms now" with "read" and "terms", startIndex 0, endIndex 5, span 0..10.
    val startIndex = text.indexOf(start)
    val endIndex = text.indexOf(end)

    // 验证索引有效性：必须在字符串范围内，且end索引不能小于start索引
    // 若任一条件不满足，不进行Span设置并直接返回
    if (startIndex < 0 || startIndex >= text.length ||
        endIndex < 0 || endIndex >= text.length ||
        startIndex > endIndex
    ) {
        return
    }
    val spannableString = SpannableStringBuilder(text)

    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this.context, color)),
        startIndex,
        endIndex + end.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannableString
}

fun TextView.textGradientShader(
    @ColorInt startColor: Int? = null,
    @ColorInt endColor: Int? = null
) {
    // Width is estimated as textSize times character count, e.g. 20px × 5 chars = 100px; CLAMP
    // holds endColor past it.
    if (startColor == null || endColor == null) return
    val textWidth = paint.textSize * text.length
    paint.shader = LinearGradient(
        0f, 0f, textWidth, 0f,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
}
