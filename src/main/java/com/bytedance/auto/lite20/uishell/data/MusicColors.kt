/*
 * Holds an optional list of BaseColor entries read from the JSON key base_colors and moves it
 * through an Android Parcel. writeToParcel writes a presence flag, then a count, then each element
 * in list order, and CREATOR.createFromParcel reads that same sequence back, so the two methods
 * must change together.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MusicColors(
    @Expose
    @SerializedName("base_colors")
    val baseColors: List<BaseColor>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only the flag 0, so the reader rebuilds null rather than an empty
        // list; an empty list writes 1 and then a count of 0.
        if (this.baseColors == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        out.writeInt(this.baseColors.size)
        for (baseColor in this.baseColors) {
            baseColor.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MusicColors> {
        override fun createFromParcel(parcel: Parcel): MusicColors {
            val hasSize = parcel.readInt() != 0
            val baseColors = if (hasSize) {
                val size = parcel.readInt()
                val result = ArrayList<BaseColor>(size)
                var i = 0
                while (i < size) {
                    // Elements are read back in the same order they were written.
                    result.add(BaseColor.CREATOR.createFromParcel(parcel))
                    i++
                }
                result
            } else {
                null
            }
            return MusicColors(baseColors)
        }

        override fun newArray(size: Int): Array<MusicColors?> {
            return arrayOfNulls(size)
        }
    }
}
