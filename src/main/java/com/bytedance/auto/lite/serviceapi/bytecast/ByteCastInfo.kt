/*
 * Parcelable data record carrying a client id, URL, title and integer mimeType through a Parcel.
 */
package com.bytedance.auto.lite.serviceapi.bytecast

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ByteCastInfo(
    val clientId: String,
    val url: String,
    val title: String,
    val mimeType: Int
) : Parcelable
