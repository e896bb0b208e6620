/*
 * Closed set of commands for the report dialog and its success or rejection hints.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

sealed class DialogControlEvent {
    object ShowReport : DialogControlEvent()
    object HideReport : DialogControlEvent()
    object ShowSuccess : DialogControlEvent()
    object ShowRejected : DialogControlEvent()
}
