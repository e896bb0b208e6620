/*
 * Pairs a code with a message; the message is empty when omitted.
 */
package com.bytedance.auto.lite.account.data

data class Message(val code: String, val message: String = "")
