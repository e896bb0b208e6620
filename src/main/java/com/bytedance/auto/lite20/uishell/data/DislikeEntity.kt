/*
 * Wraps a dislike tip text as a Parcelable; it has no JSON annotations.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable

data class DislikeEntity(val tips: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tips)
    }

    companion object CREATOR : Parcelable.Creator<DislikeEntity> {
        /**
         * Reads the one string written by writeToParcel; the !! holds since tips is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = DislikeEntity(parcel.readString()!!)

        override fun newArray(size: Int): Array<DislikeEntity?> = arrayOfNulls(size)
    }
}
