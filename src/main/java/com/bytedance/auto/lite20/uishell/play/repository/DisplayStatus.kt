/*
 * Sealed display states: an error with a code and optional message, empty, or content.
 */
package com.bytedance.auto.lite20.uishell.play.repository

sealed class DisplayStatus {

    class ERROR(val errNo: Int, val msg: String = "") : DisplayStatus()

    object EMPTY : DisplayStatus()

    object CONTENT : DisplayStatus()

}
