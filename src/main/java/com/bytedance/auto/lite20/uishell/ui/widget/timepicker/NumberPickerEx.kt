package com.bytedance.auto.lite20.uishell.ui.widget.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * NumberPicker whose shown text comes from a [Formatter] property, so callers can write
 * `formatter = Formatter { ... }` next to minValue, maxValue and value.
 */
class NumberPickerEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    // The setter takes another JVM name: setFormatter(Formatter) is NumberPicker's own, which it
    // calls.
    @set:JvmName("setFormatterEx")
    var formatter: Formatter? = null
        set(value) {
            field = value
            setFormatter(value as NumberPicker.Formatter?)
        }
}
