package com.bytedance.mediaservice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The media item sent to client apps with every media update: ids and display fields only.
 * duration is in seconds.
 */
@Parcelize
class MediaInfo(
    var id: String = "",
    var title: String = "",
    var author: String = "",
    var image: String = "",
    var duration: Int = 0,
    var source: String = ""
) : Parcelable
