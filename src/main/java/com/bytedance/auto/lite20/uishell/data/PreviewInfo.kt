/*
 * Carries start time, duration and cover text from the JSON keys start_time, duration and
 * cover_text, and writes them to a Parcel as two ints and then a string.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreviewInfo(
    @Expose
    @SerializedName("start_time")
    val startTime: Int = 0,
    @Expose
    @SerializedName("duration")
    val duration: Int = 0,
    @Expose
    @SerializedName("cover_text")
    val coverTips: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.startTime)
        out.writeInt(this.duration)
        // The order of writes must match createFromParcel, which reads two ints and then a string
        // by position.
        out.writeString(this.coverTips)
    }

    companion object CREATOR : Parcelable.Creator<PreviewInfo> {
        override fun createFromParcel(parcel: Parcel): PreviewInfo {
            return PreviewInfo(
                startTime = parcel.readInt(),
                duration = parcel.readInt(),
                coverTips = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreviewInfo?> {
            return arrayOfNulls(size)
        }
    }

}
