/*
 * Consumer request settings (target, ticket name and two flags), with host and path passed on to
 * RequestParam.
 */
package com.bytedance.android.sdk.bdticketguard

open class ConsumerRequestParam @JvmOverloads constructor(
  val target: String,

  host: String,
  path: String,

  val ticketName: String,

  val reeOnly: Boolean = false,

  val needEncrypt: Boolean = false,
) : RequestParam(host, path)
