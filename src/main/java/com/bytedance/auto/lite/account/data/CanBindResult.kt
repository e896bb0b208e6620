/*
 * Wraps the can_bind JSON flag, exposed in Kotlin as canBindByMobile.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CanBindResult constructor(@SerializedName("can_bind") @Expose var canBindByMobile: Boolean)
