/*
 * Adds a tsSign string to ConsumerRequestParam and forwards every other value; @JvmOverloads lets
 * Java callers omit the trailing flags, which default to false.
 */
package com.bytedance.android.sdk.bdticketguard

class ConsumerRequestParamWithTsSign @JvmOverloads constructor(
    val tsSign: String,
    target: String,
    host: String,
    path: String,
    ticketName: String,
    reeOnly: Boolean = false,
    needEncrypt: Boolean = false,
) : ConsumerRequestParam(target, host, path, ticketName, reeOnly, needEncrypt)
