/*
 * Carries two VIP flags that Gson reads from only_vip_playable and only_vip_download, and lets
 * them be sent inside a Parcel.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 音频播放权限信息，labelInfo 用于表征下载 / 歌曲是否是 VIP 音乐。
 */
data class MediaCheckLabelInfo(
    @Expose
    @SerializedName("only_vip_playable")
    var isVipSong: Boolean = false,
    @Expose
    @SerializedName("only_vip_download")
    var isVipDownload: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Boolean is written as an int, 1 for true and 0 for false. createFromParcel reads
        // the two ints back in the same order and treats any nonzero value as true.
        out.writeInt(if (isVipSong) 1 else 0)
        out.writeInt(if (isVipDownload) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaCheckLabelInfo> {
            override fun createFromParcel(parcel: Parcel) = MediaCheckLabelInfo(
                isVipSong = parcel.readInt() != 0,
                isVipDownload = parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<MediaCheckLabelInfo>(size)
        }
    }
}
