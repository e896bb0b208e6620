/*
 * Records the layout settings of a TextView at the moment it is constructed, so the same text can
 * later be laid out off-screen into a StaticLayout. The constructor copies paint, alignment,
 * direction, spacing, padding, break, hyphenation and justification values; each value whose
 * TextView getter needs a newer platform is read only on that platform, and otherwise keeps its
 * default. buildStaticLayout feeds these fields into StaticLayout.Builder.
 * equalsWithoutTextDirection and toString compare and print a subset of them, mostly the paint
 * attributes.
 */
package com.bytedance.awemeopen.biz.carplay.comment.util

import android.os.Build
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * Every field is public and mutable after construction. A caller can change width or spacing
 * before buildStaticLayout, and the new values will be used.
 */
class TextViewParams(
    val commentType: Int,
    textView: TextView
) {
    /**
     * This starts as the view's current width, which is 0 before the view is measured; callers set
     * it before building a layout.
     */
    var width: Int = 0
    val textPaint: TextPaint = TextPaint()
    var layoutAlignment: Alignment = Alignment.ALIGN_NORMAL
    /**
     * Stays LTR below API 29, because only there does the view expose its direction heuristic.
     */
    var textDir: TextDirectionHeuristic? = TextDirectionHeuristics.LTR
    var lineSpacingMul: Float = 1f
    var lineSpacingExtra: Float = 0f
    var includeFontPadding: Boolean = true
    var useLineSpacingFromFallbacks: Boolean = false
    var hyphenationFreq: Int = 0
    var lineBreakStrategy: Int = 0
    var justificationMode: Int = 0
    var lineHeight: Int = 0
    var compoundPaddingTop: Int = 0
    var compoundPaddingBottom: Int = 0

    /**
     * textPaint.set copies the view's paint attributes into this object's own paint, so later
     * changes to textPaint do not reach the view.
     */
    init {
        //get staticLayout parameters
        textPaint.set(textView.paint)
        width = textView.width
        lineHeight = textView.lineHeight
        compoundPaddingTop = textView.compoundPaddingTop
        compoundPaddingBottom = textView.compoundPaddingBottom
        layoutAlignment = getLayoutAlignment(textView)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textDir = textView.textDirectionHeuristic
        }
        //lineSpacingExtra
        lineSpacingExtra = textView.lineSpacingExtra

        //lineSpacingMult
        lineSpacingMul = textView.lineSpacingMultiplier

        //включить отступ от шрифта
        includeFontPadding = textView.includeFontPadding
        // Depends on the app's target SDK, not the device level. It is applied only on API 28 and
        // above in buildStaticLayout.
        useLineSpacingFromFallbacks =
            textView.context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.P
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lineBreakStrategy = textView.breakStrategy
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hyphenationFreq = textView.hyphenationFrequency
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            justificationMode = textView.justificationMode
        }
    }


    /**
     * Maps textAlignment and gravity to an alignment. Absolute LEFT and RIGHT gravity follow the
     * view's layout direction.
     */
    private fun getLayoutAlignment(textView: TextView): Alignment {
        var alignment: Alignment = Alignment.ALIGN_NORMAL
        val textAlignment = textView.textAlignment
        val gravity = textView.gravity
        val layoutDirection = textView.layoutDirection
        when (textAlignment) {
            View.TEXT_ALIGNMENT_GRAVITY -> {
                // Only the horizontal part of gravity decides the alignment. For example, with
                // CENTER_VERTICAL or END, the result is ALIGN_OPPOSITE.
                val horizontalGravity = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
                if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                    alignment = Alignment.ALIGN_CENTER
                } else if (horizontalGravity == Gravity.START) {
                    alignment = Alignment.ALIGN_NORMAL
                } else if (horizontalGravity == Gravity.END) {
                    alignment = Alignment.ALIGN_OPPOSITE
                } else if (horizontalGravity == Gravity.LEFT) {
                    // LEFT is the normal side in left-to-right layout and the opposite side in
                    // right-to-left layout; RIGHT below is the mirror case.
                    alignment = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) Alignment.ALIGN_OPPOSITE else Alignment.ALIGN_NORMAL
                } else if (horizontalGravity == Gravity.RIGHT) {
                    alignment = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) Alignment.ALIGN_NORMAL else Alignment.ALIGN_OPPOSITE
                }
            }
            View.TEXT_ALIGNMENT_VIEW_START -> {
                alignment = Alignment.ALIGN_NORMAL
            }
            View.TEXT_ALIGNMENT_VIEW_END -> {
                alignment = Alignment.ALIGN_OPPOSITE
            }
            View.TEXT_ALIGNMENT_TEXT_START -> {
                alignment = Alignment.ALIGN_NORMAL
            }
            View.TEXT_ALIGNMENT_TEXT_END -> {
                alignment = Alignment.ALIGN_OPPOSITE
            }
            View.TEXT_ALIGNMENT_CENTER -> {
                alignment = Alignment.ALIGN_CENTER
            }
        }
        return alignment
    }

    /**
     * Lays out the whole CharSequence at width with every captured setting. The builder exists
     * only from API 23, so callers must be on M or higher.
     */
    fun buildStaticLayout(spannableString: CharSequence): StaticLayout {
        val staticLayout: StaticLayout
        // setLineSpacing takes the extra spacing first and the multiplier second.
        val staticLayoutBuilder = StaticLayout.Builder.obtain(
            spannableString,
            0,
            spannableString.length, textPaint, width
        )
            .setAlignment(layoutAlignment)
            .setTextDirection(textDir)
            .setLineSpacing(lineSpacingExtra, lineSpacingMul)
            .setBreakStrategy(lineBreakStrategy)
            .setIncludePad(includeFontPadding)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            staticLayoutBuilder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks)
        }
        // This repeats the break strategy already set in the chain above, so the value is
        // unchanged.
        staticLayoutBuilder.setBreakStrategy(lineBreakStrategy)
        staticLayoutBuilder.setHyphenationFrequency(hyphenationFreq)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            staticLayoutBuilder.setJustificationMode(justificationMode)
        }
        staticLayout = staticLayoutBuilder.build()
        return staticLayout
    }

    /**
     * Returns true when break strategy, hyphenation and the measured paint attributes match. It
     * ignores textDir, width, alignment, line spacing, font padding, justification and
     * commentType, so two params with different layout widths can still compare equal.
     */
    fun equalsWithoutTextDirection(other: TextViewParams): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lineBreakStrategy != other.lineBreakStrategy) {
                return false
            }
            if (hyphenationFreq != other.hyphenationFreq) {
                return false
            }
        }

        if (textPaint.textSize != other.textPaint.textSize) {
            return false
        }
        if (textPaint.textScaleX != other.textPaint.textScaleX) {
            return false
        }
        if (textPaint.textSkewX != other.textPaint.textSkewX) {
            return false
        }
        // letterSpacing and fontFeatureSettings are compared only on API 21 and above;
        // TextUtils.equals treats two null settings as equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (textPaint.letterSpacing != other.textPaint.letterSpacing) {
                return false
            }
            if (!TextUtils.equals(
                    textPaint.fontFeatureSettings,
                    other.textPaint.fontFeatureSettings
                )
            ) {
                return false
            }
        }

        if ((textPaint.flags != other.textPaint.flags)) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (textPaint.textLocales != other.textPaint.textLocales) {
                return false
            }
        }

        if (textPaint.textLocale != other.textPaint.textLocale) {
            return false
        }
        // Two null typefaces count as equal; a null on only one side does not.
        if (textPaint.typeface == null) {
            if (other.textPaint.typeface != null) {
                return false
            }
        } else if (textPaint.typeface != other.textPaint.typeface) {
            return false
        }

        return true
    }

    /**
     * Prints mostly paint attributes plus textDir, break strategy and hyphenation; width,
     * alignment and spacing are not included.
     */
    override fun toString(): String {
        val sb = StringBuilder("{")
        sb.append("textSize=").append(textPaint.textSize)
        sb.append(", textScaleX=").append(textPaint.textScaleX)
        sb.append(", textSkewX=").append(textPaint.textSkewX)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sb.append(", letterSpacing=").append(textPaint.letterSpacing)
            sb.append(", elegantTextHeight=").append(textPaint.isElegantTextHeight)
        }
        // From API 24 the whole locale list is printed, earlier only the single locale, both under
        // the key textLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sb.append(", textLocale=").append(textPaint.textLocales)
        } else {
            sb.append(", textLocale=").append(textPaint.textLocale)
        }
        sb.append(", typeface=").append(textPaint.typeface)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sb.append(", variationSettings=").append(textPaint.fontVariationSettings)
        }
        sb.append(", textDir=").append(textDir)
        sb.append(", breakStrategy=").append(lineBreakStrategy)
        sb.append(", hyphenationFrequency=").append(hyphenationFreq)
        sb.append("}")
        return sb.toString()
    }
}
