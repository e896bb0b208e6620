/*
 * Exception carrying a numeric code plus a message that defaults to empty.
 */
package com.bytedance.auto.lite20.uishell.loader

class LoaderException(
    val code: Int,
    message: String = ""
) : Exception(message)
