/*
 * Holds lyric data that Gson maps from the lyric_type, lyric_urls and lyric_text keys, and that
 * can also be sent inside an Android Parcel. writeToParcel and CREATOR must use the same field
 * order: the int type, then the string list, then the text.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LyricInfo(@Expose
                     @SerializedName("lyric_type")
                     var lyricType: Int = 2,
                     @Expose
                     @SerializedName("lyric_urls")
                     val lyricUrls: List<String>? = arrayListOf(),
                     @Expose
                     @SerializedName("lyric_text")
                     val lyricText: String? = ""): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lyricType)
        out.writeStringList(lyricUrls)
        out.writeString(lyricText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LyricInfo> {
            // createStringArrayList returns null when a null list was written, and the nullable
            // lyricUrls accepts that, so a null list stays null after parcelling.
            override fun createFromParcel(parcel: Parcel) = LyricInfo(
                lyricType = parcel.readInt(),
                lyricUrls = parcel.createStringArrayList(),
                lyricText = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LyricInfo>(size)
        }
    }
}
