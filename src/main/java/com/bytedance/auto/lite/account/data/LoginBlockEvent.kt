/*
 * Plain immutable record of a login block's token, cancel time and description.
 */
package com.bytedance.auto.lite.account.data

data class LoginBlockEvent(

    val token: String,

    val cancelTime: Int,

    val description: String
)
