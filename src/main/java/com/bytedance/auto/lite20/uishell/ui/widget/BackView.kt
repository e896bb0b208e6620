/*
 * Draws a back or close icon chosen by XML attributes and, when tapped, pops the back stack of the
 * NavController found from this view unless clickInterceptor takes the click. The init block reads
 * isCanMutable and icon_type once, picks the drawable and the matching accessibility text, applies
 * the pressed-state effect and registers the view as its own click listener.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController
import com.bytedance.auto.lite.base.ui.pressed.setImagePressed
import com.bytedance.auto.lite20.uishell.R

class BackView(
    ctx: Context,
    set: AttributeSet?,
) : AppCompatImageView(ctx, set), View.OnClickListener {

    /**
     * Return true to consume the click and skip the pop; returning false, or setting null, lets
     * the pop run.
     */
    var clickInterceptor: (() -> Boolean)? = { false }

    enum class IconType(val type: Int) {
        Navigate(0),
        Cross(1),
        ;

        companion object {
            fun fromInt(value: Int): IconType {
                // Throws NoSuchElementException for any icon_type value other than 0 or 1.
                return values().first { it.type == value }
            }
        }
    }

    init {
        val typedArray = ctx.theme.obtainStyledAttributes(
            set,
            R.styleable.BackView,
            0,
            0
        )
        val isCanMutable = typedArray.getBoolean(R.styleable.BackView_isCanMutable, true)
        val typeInt = typedArray.getInt(R.styleable.BackView_icon_type, 0)
        typedArray.recycle()
        val iconType = IconType.fromInt(typeInt)
        val stringId = when (iconType) {
            IconType.Navigate -> {
                setImageResource(
                    if (isCanMutable) {
                        R.drawable.ic_back_normal
                    } else {
                        R.drawable.ic_back_normal_light
                    }
                )
                R.string.uishell_accessibility_back
            }

            IconType.Cross -> {
                setImageResource(
                    if (isCanMutable) {
                        R.drawable.ic_close_normal
                    } else {
                        R.drawable.ic_close_normal_light
                    }
                )
                R.string.uishell_accessibility_close
            }
        }
        contentDescription = resources.getText(stringId)
        setImagePressed()
        setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (clickInterceptor?.invoke() != true) {
            findNavController().popBackStack()
        }
    }
}
