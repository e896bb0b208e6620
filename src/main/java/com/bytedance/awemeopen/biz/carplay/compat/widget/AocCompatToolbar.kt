/*
 * Provides a FrameLayout toolbar with a back button, a title and two rows of icon buttons, the
 * action row and the menu row. Both constructors call init, which inflates the layout named by the
 * toolbarLayout attribute (or aoc_compat_toolbar) into this view. It then sets the back button to
 * call onBackPressed on the Activity found from the context, and sets the title from the
 * toolbar_title attribute. Each row keeps a map from icon resource id to button, so adding the
 * same icon again detaches the earlier button, and removal looks buttons up by icon id.
 */
package com.bytedance.awemeopen.biz.carplay.compat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setImageViewPressedOval
import com.bytedance.awemeopen.infra.util.ActivityUtil

open class AocCompatToolbar : FrameLayout {

    /**
     * Resolved by id on first access, which init first triggers only after inflating layoutRes
     * into this view.
     */
    private val back: AocCompatImageView by lazy {
        findViewById(R.id.aoc_compat_back)
    }

    private val title: AocCompatTextView by lazy {
        findViewById(R.id.aoc_compat_title)
    }

    private val actionLayout: LinearLayout by lazy {
        findViewById(R.id.aoc_compat_action_layout)
    }

    /**
     * Keyed by icon resource id, so each icon maps to at most one button in the action row.
     */
    private val actionMap = mutableMapOf<Int, View>()

    private val menuLayout: LinearLayout by lazy {
        findViewById(R.id.aoc_compat_menu_layout)
    }

    private val menuActionMap = mutableMapOf<Int, View>()

    private var layoutRes: Int = R.layout.aoc_compat_toolbar


    /**
     * Does nothing when the view has no ViewGroup parent, so detaching an already detached button
     * is harmless.
     */
    private fun removeFromParent(view: View) {
        val parent = view.parent

        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun addAction(iconRes: Int, position: Int = -1, onClick: (() -> Unit)? = null) {
        // Inflated against actionLayout with attachToRoot false, so it gets that row's layout
        // params while this method picks the insertion index.
        val v = LayoutInflater.from(context).inflate(R.layout.aoc_compat_toolbar_action, actionLayout, false)
        val iv = (v as ImageView)
        iv.setImageResource(iconRes)
        iv.setOnClickListener {
            onClick?.invoke()
        }

        if (position == -1) {
            actionLayout.addView(v)
            // put returns the button stored earlier for this icon, and that button is detached, so
            // re-adding an icon replaces it.
            actionMap.put(iconRes, v)?.run { removeFromParent(this) }
        } else {
            // position is 1-based; -1 appends at the end
            val realPosition = position - 1

            // Valid indices are 0..childCount inclusive; with 2 children, position 3 gives index 2
            // and appends, while position 0 or 4 returns without adding or storing the button.
            if (realPosition !in 0..actionLayout.childCount) {
                return
            }

            actionLayout.addView(v, realPosition)
            actionMap.put(iconRes, v)?.run { removeFromParent(this) }
        }
    }

    fun addMenuAction(iconRes: Int, position: Int = -1, onClick: (() -> Unit)? = null) {
        val v = LayoutInflater.from(context).inflate(R.layout.aoc_compat_toolbar_action, menuLayout, false)
        val iv = (v as ImageView)
        iv.setImageResource(iconRes)
        iv.setOnClickListener {
            onClick?.invoke()
        }

        if (position == -1) {
            menuActionMap.put(iconRes, v)?.run { removeFromParent(this) }
            menuLayout.addView(v)
        } else {
            val realPosition = position - 1

            // This runs before the range check, so childCount no longer counts a detached
            // same-icon button; with 2 children, one being that button, position 3 gives index 2,
            // which is out of range.
            menuActionMap.put(iconRes, v)?.run { removeFromParent(this) }

            if (realPosition !in 0..menuLayout.childCount) {
                return
            }

            menuLayout.addView(v, realPosition)
        }
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Attributes must be read and the layout inflated before the back and title calls below, since
     * those resolve the lazy views.
     */
    protected fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AocCompatToolbar)
        layoutRes = typedArray.getResourceId(R.styleable.AocCompatToolbar_toolbarLayout, R.layout.aoc_compat_toolbar)
        val titleText = typedArray.getString(R.styleable.AocCompatToolbar_toolbar_title)
        typedArray.recycle()

        LayoutInflater.from(context).inflate(layoutRes, this, true)
        // Does nothing when no Activity is found from the context.
        setBackAction {
            ActivityUtil.getActivityIfNecessary(context)?.onBackPressed()
        }
        setBackContentDesc(R.string.aoc_voice_back)
        setImageViewPressedOval(back)
        title.text = titleText

    }


    /**
     * id is the icon resource id given when adding; ids not in the map are ignored.
     */
    fun removeAction(id: Int) {
        actionMap.remove(id)?.run { removeFromParent(this) }
    }

    fun removeMenuAction(id: Int) {
        menuActionMap.remove(id)?.run { removeFromParent(this) }
    }

    fun setTitleAlpha(alpha: Float) {
        title.alpha = alpha
    }

    fun setBackVisible(isVisible: Boolean) {
        // INVISIBLE keeps the button's layout space.
        back.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setBackContentDesc(@StringRes descRes: Int) {
        back.contentDescription = back.resources.getString(descRes)
    }

    fun setBackImage(@DrawableRes bgRes: Int) {
        back.setImageResource(bgRes)
    }

    /**
     * Replaces the default back-press handling with a listener that does nothing.
     */
    fun setBackAction(){
        this.setBackAction(null)
    }

    fun setBackAction(onClick: (() -> Unit)?) {
        back.setOnClickListener {
            onClick?.invoke()
        }
    }

    fun setTitleText(text: CharSequence?) {
        title.text = text
    }

    fun setTitleText(@StringRes textRes: Int) {
        title.setText(textRes)
    }
}
