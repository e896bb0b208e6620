/*
 * Wraps one colour string, read from JSON key "rgb", and makes it Parcelable so it can go into a
 * Parcel and come back out.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseColor(
    @Expose
    @SerializedName("rgb")
    val rgb: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rgb)
    }

    companion object CREATOR : Parcelable.Creator<BaseColor> {
        /**
         * Reads back the single string written by writeToParcel; the !! holds because rgb is
         * declared non-null.
         */
        override fun createFromParcel(parcel: Parcel) = BaseColor(
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<BaseColor?> = arrayOfNulls(size)
    }
}
