/*
 * Models page state as a closed set: two singleton states and two carrying an optional message,
 * each reporting its fixed label through toString.
 */
package com.bytedance.auto.lite.base.core.state

/**
 * Describes the current state of a page.
 */
sealed class PageStatus(private val name: String) {

    object SUCCESS : PageStatus("PageStatus.SUCCESS")

    object LOADING : PageStatus("PageStatus.LOADING")

    class ERROR(val msg: String?) : PageStatus("PageStatus.ERROR, msg: $msg")

    class EMPTY(val msg: String?) : PageStatus("PageStatus.EMPTY, msg: $msg")

    override fun toString(): String = name
}
