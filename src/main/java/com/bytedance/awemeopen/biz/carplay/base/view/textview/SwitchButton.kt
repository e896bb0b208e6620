/*
 * Toggle button that puts its compound drawable padding on the right when checked and on the left
 * when unchecked. The choice is reapplied before every setText call, so each text change picks up
 * the current state.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.textview

import android.content.Context
import android.util.AttributeSet
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToggleButton

class SwitchButton : AocCompatToggleButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun setText(text: CharSequence?, type: BufferType?) {
        if (isChecked) {
            setPadding(0, 0, compoundDrawablePadding, 0)
        } else {
            setPadding(compoundDrawablePadding, 0, 0, 0)
        }
        super.setText(text, type)
    }
}
