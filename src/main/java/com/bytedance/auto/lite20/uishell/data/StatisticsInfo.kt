/*
 * Holds play, like, favorite and comment counts from JSON and moves them through a Parcel as four
 * longs in that order. The like and favorite counts are var, so callers can change them after
 * creation, while the play and comment counts stay fixed.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatisticsInfo(
    @Expose
    @SerializedName("play_count")
    val playCount: Long = 0,
    @Expose
    @SerializedName("like_count")
    var likeCount: Long = 0,
    @Expose
    @SerializedName("favorite_count")
    var favoriteCount: Long = 0,
    @Expose
    @SerializedName("comment_count")
    val commentCount: Long = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads the longs back by position only, so reordering these writes would
        // swap counts without any error.
        out.writeLong(this.playCount)
        out.writeLong(this.likeCount)
        out.writeLong(this.favoriteCount)
        out.writeLong(this.commentCount)
    }

    companion object CREATOR : Parcelable.Creator<StatisticsInfo> {
        override fun createFromParcel(parcel: Parcel): StatisticsInfo {
            return StatisticsInfo(
                playCount = parcel.readLong(),
                likeCount = parcel.readLong(),
                favoriteCount = parcel.readLong(),
                commentCount = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<StatisticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
