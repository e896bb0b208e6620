/*
 * Holds a JSON-mapped record of a duration string, a top flag and a sentence id, and sends it
 * between Android components through a Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same field order: the string, then the flag as an int, then the id.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExtraInfo(
    @Expose
    @SerializedName("history_duration")
    var historyDuration: String = "",
    @Expose
    @SerializedName("is_top")
    val isTop: Boolean = false,
    @Expose
    @SerializedName("sentence_id")
    val sentenceId: Int = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(historyDuration)
        // The flag is written as an int, 1 for true and 0 for false. On read, any nonzero value
        // counts as true.
        parcel.writeInt(if (isTop) 1 else 0)
        parcel.writeInt(sentenceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraInfo {
            // Arguments are read in the exact order writeToParcel wrote them.
            return ExtraInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExtraInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraInfo> = Creator()
    }
}
