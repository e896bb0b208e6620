package com.bytedance.auto.lite20.uishell.ui.widget.timepicker

import android.widget.NumberPicker

/**
 * Turns a picker value into the text shown for it, e.g. 2024 into "2024年". It is a
 * NumberPicker.Formatter, so a picker can take it as it is.
 */
fun interface Formatter : NumberPicker.Formatter
