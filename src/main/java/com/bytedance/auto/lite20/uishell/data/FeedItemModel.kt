package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * Feed流Item实例类
 */
data class FeedItemModel(
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("item_id")
    val itemId: String = "",
    @Expose
    @SerializedName("media_type")
    val mediaType: String = "",
    @Expose
    @SerializedName("source")
    val source: String = "",
    @Expose
    @SerializedName("video_id")
    val vid: String = "",
    @Expose
    @SerializedName("cover_url")
    val coverUrl: String = "",
    @Expose
    @SerializedName("collection_id")
    val collectionId: String = "",
    @Expose
    @SerializedName("collection_name")
    val collectionName: String = "",
    @Expose
    @SerializedName("collection_index")
    val collectionIndex: Int? = 0,
    @Expose
    @SerializedName("duration")
    val duration: Int = 0,
    @Expose
    @SerializedName("from_app")
    val fromApp: String = "",
    @Expose
    @SerializedName("author_info")
    var authorInfo: AuthorInfo? = null,
    @Expose
    @SerializedName("play_type")
    val playType: String = "",
    @Expose
    @SerializedName("play_url")
    val playUrl: String = "",
    @Expose
    @SerializedName("statistics")
    val statistics: StatisticsInfo? = null,
    @Expose
    @SerializedName("next_offset")
    val nextOffset: Long = 0L,
    @Expose
    @SerializedName("has_more")
    val hasMore: Boolean = true,
    @Expose
    @SerializedName("extra")
    val extra: ExtraInfo? = null,
    @Expose
    @SerializedName("publish_time")
    val publishTime: Long = 0L,
    @SerializedName("update_time")
    val updateTime: Long = 0L,
    @Expose
    @SerializedName("is_liked")
    var isLike: Boolean = false,
    @Expose
    @SerializedName("is_favorited")
    var isFavorite: Boolean? = null,
    @Expose
    @SerializedName("impr_id")
    var impressionId: String = "",
    @Expose
    @SerializedName("unavailable")
    var unavailable: Boolean? = false,
    @Expose
    @SerializedName("lyric_info")
    var lyricInfo: LyricInfo? = null,
    @Expose
    @SerializedName("preview_info")
    val previewInfo: PreviewInfo? = null,
    @Expose
    @SerializedName("qishui_label_info")
    val labelInfo: MediaCheckLabelInfo? = null,
    //音频主色调
    @Expose
    @SerializedName("music_colors")
    val musicColors: MusicColors? = null
) : Parcelable {

    /**
     * 是否被选中---本地维护
     */
    var isSelected: Boolean = false

    /**
     * 风险检测结果，默认 -1
     */
    var riskResult: Int = -1

    // Nothing written here is a file descriptor, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Identity is only itemId plus source. Items that differ in title, like state or selection
    // still compare equal, and this replaces the data-class equality over all constructor fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FeedItemModel
        if (itemId != other.itemId) return false
        if (source != other.source) return false
        return true
    }

    // Uses the same two fields as equals, so equal items hash alike. The value is 31 *
    // itemId.hashCode() + source.hashCode().
    override fun hashCode(): Int {
        return 31 * itemId.hashCode() + source.hashCode()
    }

    // Returns only the title, so an item with default values prints as an empty string.
    override fun toString(): String {
        return title
    }

    // Each nullable field is written as an int flag (0 for null, 1 for present) followed by its
    // value. isSelected and riskResult are not written, so a copy read back from a parcel has
    // false and -1.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(itemId)
        parcel.writeString(mediaType)
        parcel.writeString(source)
        parcel.writeString(vid)
        parcel.writeString(coverUrl)
        parcel.writeString(collectionId)
        parcel.writeString(collectionName)
        // null is kept distinct from the default index 0. 0 alone means null, while 1 then 0 means
        // index 0.
        if (collectionIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectionIndex)
        }
        parcel.writeInt(duration)
        parcel.writeString(fromApp)
        if (authorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(playType)
        parcel.writeString(playUrl)
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(nextOffset)
        parcel.writeInt(if (hasMore) 1 else 0)
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(publishTime)
        parcel.writeLong(updateTime)
        parcel.writeInt(if (isLike) 1 else 0)
        // isFavorite has three states. null is written as 0, true as 1 then 1, and false as 1 then
        // 0.
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite == true) 1 else 0)
        }
        parcel.writeString(impressionId)
        if (unavailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unavailable == true) 1 else 0)
        }
        if (lyricInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lyricInfo?.writeToParcel(parcel, flags)
        }
        if (previewInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previewInfo?.writeToParcel(parcel, flags)
        }

        if (labelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            labelInfo?.writeToParcel(parcel, flags)
        }

        // The reader checks this flag with != 0 rather than == 0, but the meaning is the same as
        // the other flags.
        if (musicColors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            musicColors?.writeToParcel(parcel, flags)
        }
    }

    // Reads must follow the exact order and presence flags of writeToParcel, because Kotlin
    // evaluates constructor arguments left to right. Moving a field on one side alone shifts every
    // later read. Non-null strings are asserted with !!, so a mismatched stream throws instead of
    // yielding defaults.
    class Creator : Parcelable.Creator<FeedItemModel> {
        override fun createFromParcel(parcel: Parcel): FeedItemModel {
            return FeedItemModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(), parcel.readString()!!,
                if (parcel.readInt() == 0) null else AuthorInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 0) null else StatisticsInfo.CREATOR.createFromParcel(parcel),
                parcel.readLong(), parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(parcel),
                parcel.readLong(), parcel.readLong(), parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LyricInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PreviewInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MediaCheckLabelInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MusicColors.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FeedItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val EMPTY_MEDIA_ID: String = "empty_media"

        @JvmField
        val CREATOR: Parcelable.Creator<FeedItemModel> = Creator()

        /**
         * Every field has its default except itemId. By equals it matches any item with itemId
         * "empty_media" and an empty source.
         */
        val EMPTY_MEDIA = FeedItemModel(itemId = EMPTY_MEDIA_ID)
    }
}
