/*
 * A ConstraintLayout row for settings lists that inflates its own child layout and sets it up from
 * styled attributes: background shape, an optional divider, icon, title, subtitle, description, a
 * button, a radio image and a trailing image. The constructor applies each attribute through the
 * same setters that callers use later, so attribute values and code calls behave alike. Selection
 * and click handling go to the button when it is visible, else to the radio image when it is
 * visible, else to the row itself. Which target is used therefore depends on the visibility that
 * is in place when those calls run.
 */
package com.bytedance.auto.lite20.personal.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalSettingItemBinding
import com.bytedance.auto.lite20.personal.utils.loadImageUrl

import androidx.appcompat.content.res.AppCompatResources

class SettingItemView : ConstraintLayout {

    /**
     * Values accepted by setBackgroundStyle and the svBgStyle attribute. TOP, MIDDLE and BOTTOM
     * pick separate backgrounds for rows that are stacked in a group.
     */
    companion object {
        const val BG_STYLE_DEFAULT = 0
        const val BG_STYLE_SINGLE = 1
        const val BG_STYLE_TOP = 2
        const val BG_STYLE_MIDDLE = 3
        const val BG_STYLE_BOTTOM = 4
    }

    private val mBinding: PersonalSettingItemBinding

    /**
     * Set only from the svShowLine attribute. setBackgroundStyle reads it, so it must be assigned
     * before that call.
     */
    private var showLine: Boolean = false

    constructor(context: Context) : this(context, null)

    /**
     * Defaults come from the SettingItemViewStyle theme attribute first, then from the
     * SettingItemView style resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.SettingItemViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : this(
        context,
        attrs,
        defStyleAttrs,
        R.style.SettingItemView
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttrs,
        defStyleRes
    ) {
        // Inflated without attaching so that the attributes can be applied first. It is added as
        // the only child at the end of the constructor.
        mBinding = PersonalSettingItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SettingItemView,
            defStyleAttrs,
            defStyleRes
        )

        // Read before setBackgroundStyle below, because that call decides divider visibility from
        // this value.
        showLine = typedArray.getBoolean(R.styleable.SettingItemView_svShowLine, false)
        setBackgroundStyle(typedArray.getInt(R.styleable.SettingItemView_svBgStyle, BG_STYLE_DEFAULT))
        mBinding.ivIcon.visibility = if (typedArray.getBoolean(R.styleable.SettingItemView_svShowIcon, false)) View.VISIBLE else View.GONE
        setIconDrawable(typedArray.getDrawable(R.styleable.SettingItemView_svIcon))
        setTitle(typedArray.getString(R.styleable.SettingItemView_svTitle))
        // The title size follows icon visibility: the h5 size when the icon is shown, the h3 size
        // when it is not. It is set only here, so showing or hiding the icon later leaves the size
        // unchanged.
        mBinding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(if (mBinding.ivIcon.visibility == View.VISIBLE) R.dimen.text_size_h5 else R.dimen.text_size_h3)
        )
        setSubtitle(typedArray.getString(R.styleable.SettingItemView_svSubtitle))
        // Button and radio visibility are set before isSelected below, because setSelected picks
        // its target from these visibilities.
        mBinding.button.visibility = if (typedArray.getBoolean(R.styleable.SettingItemView_svShowButton, false)) View.VISIBLE else View.GONE
        setButtonText(typedArray.getString(R.styleable.SettingItemView_svButtonText))
        mBinding.ivRadio.visibility = if (typedArray.getBoolean(R.styleable.SettingItemView_svShowRadio, false)) View.VISIBLE else View.GONE
        setRadioIconDrawable(typedArray.getDrawable(R.styleable.SettingItemView_svRadioSrc))
        mBinding.ivMore.visibility = if (typedArray.getBoolean(R.styleable.SettingItemView_svShowMore, false)) View.VISIBLE else View.GONE
        setMoreIconDrawable(typedArray.getDrawable(R.styleable.SettingItemView_svMoreSrc))
        setDescription(typedArray.getString(R.styleable.SettingItemView_svDesc))
        // isSelected and isEnabled run through the overrides, which change mBinding children;
        // mBinding is already assigned at this point.
        isSelected = typedArray.getBoolean(R.styleable.SettingItemView_svSelected, false)
        isEnabled = typedArray.getBoolean(R.styleable.SettingItemView_svEnabled, true)

        // Recycled after the last read; the TypedArray must not be used after this.
        typedArray.recycle()

        addView(mBinding.root)
    }

    /**
     * The divider shows only when showLine is true and the style is TOP or MIDDLE. Any other
     * value, DEFAULT included, passes 0 to setBackgroundResource, which removes the background.
     */
    fun setBackgroundStyle(bgStyle: Int) {
        mBinding.vLine.visibility = if (showLine && (bgStyle == BG_STYLE_TOP || bgStyle == BG_STYLE_MIDDLE)) View.VISIBLE else View.GONE

        val bgRes = when (bgStyle) {
            BG_STYLE_SINGLE -> R.drawable.personal_setting_item_bg_single
            BG_STYLE_TOP -> com.bytedance.auto.lite20.personal.R.drawable.personal_setting_item_bg_top
            BG_STYLE_MIDDLE -> R.drawable.personal_setting_item_bg_middle
            BG_STYLE_BOTTOM -> R.drawable.personal_setting_item_bg_bottom
            else -> 0
        }
        setBackgroundResource(bgRes)
    }

    /**
     * 设置按钮可用控制
     */
    override fun setEnabled(enabled: Boolean) {
        // Only the title, the description and the more image follow the row's enabled state; the
        // icon, subtitle, button and radio keep their own.
        super.setEnabled(enabled)
        mBinding.run {
            arrayOf(tvTitle, tvDescription, ivMore).forEach { view ->
                view.isEnabled = enabled
            }
        }
    }

    /**
     * 设置按钮可选状态控制
     */
    override fun setSelected(selected: Boolean) {
        // Exactly one target gets the flag: the button if it is visible, else the radio image if
        // it is visible, else the row. While a button or radio is shown, the row's own selected
        // state is left unchanged.
        when (mBinding.button.visibility) {
            View.VISIBLE -> mBinding.button.isSelected = selected
            else -> {
                if (mBinding.ivRadio.visibility == View.VISIBLE) {
                    mBinding.ivRadio.isSelected = selected
                } else {
                    super.setSelected(selected)
                }
            }
        }
    }

    /**
     * The target is chosen by visibility at the time of the call, so call this after visibility is
     * set; changing visibility later does not move the listener. The listener receives this row,
     * not the child that was clicked. Passing null while a button or radio is shown still installs
     * a child listener that does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        when {
            mBinding.button.visibility == View.VISIBLE -> mBinding.button.setOnClickListener {
                l?.onClick(this)
            }
            mBinding.ivRadio.visibility == View.VISIBLE -> mBinding.ivRadio.setOnClickListener {
                l?.onClick(this)
            }
            else -> super.setOnClickListener(l)
        }
    }

    fun setIconResource(@DrawableRes resId: Int) {
        setIconDrawable(AppCompatResources.getDrawable(context, resId))
    }

    fun setIconDrawable(drawable: Drawable?) {
        mBinding.ivIcon.setImageDrawable(drawable)
    }

    /**
     * The image is loaded by loadImageUrl into the icon view; this call does not change the icon's
     * visibility.
     */
    fun setIconUrl(url: String?) {
        loadImageUrl(mBinding.ivIcon, url)
    }

    fun setTitle(@StringRes resId: Int) {
        setTitle(context.getString(resId))
    }

    fun setTitle(title: String?) {
        // Null becomes empty text, and the title stays visible either way, unlike the subtitle and
        // the description.
        mBinding.tvTitle.text = title ?: ""
    }

    fun setSubtitle(@StringRes resId: Int) {
        setSubtitle(context.getString(resId))
    }

    /**
     * Null, empty or whitespace-only text clears the subtitle and hides it with GONE; for example,
     * "  " hides it.
     */
    fun setSubtitle(subtitle: String?) {
        if (!subtitle.isNullOrBlank()) {
            mBinding.tvSubtitle.text = subtitle
            mBinding.tvSubtitle.visibility = View.VISIBLE
        } else {
            mBinding.tvSubtitle.text = ""
            mBinding.tvSubtitle.visibility = View.GONE
        }
    }

    fun setRadioIconDrawable(drawable: Drawable?) {
        mBinding.ivRadio.setImageDrawable(drawable)
    }

    /**
     * 是否是 radio 类型并且选中
     */
    fun isRadioSelect(): Boolean =
        mBinding.ivRadio.visibility == View.VISIBLE && mBinding.ivRadio.isSelected

    fun setButtonText(@StringRes resId: Int) {
        setButtonText(context.getString(resId))
    }

    fun setButtonText(text: String?) {
        mBinding.button.text = text ?: ""
    }

    fun setMoreIconDrawable(drawable: Drawable?) {
        mBinding.ivMore.setImageDrawable(drawable)
    }

    /**
     * Follows the same rule as setSubtitle: blank text clears the description and hides it, and
     * any other text shows it.
     */
    fun setDescription(desc: String?) {
        if (!desc.isNullOrBlank()) {
            mBinding.tvDescription.text = desc
            mBinding.tvDescription.visibility = View.VISIBLE
        } else {
            mBinding.tvDescription.text = ""
            mBinding.tvDescription.visibility = View.GONE
        }
    }

}
