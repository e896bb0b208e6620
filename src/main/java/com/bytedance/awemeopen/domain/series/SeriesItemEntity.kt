/*
 * Pairs one album's data with one of its episodes and exposes flat read-only views of both through
 * getters. The paging, index and playback fields are plain mutable state that this class never
 * sets itself.
 */
package com.bytedance.awemeopen.domain.series

open class SeriesItemEntity(
    var openAlbumInfo: OpenAlbumInfo,
    var episodeInfoPack: EpisodeInfoPack
) {
    var isFirstRefresh: Boolean = false
    var index: Int = -1
    var belongToPage: Int = 0
    var firstSeqInPage: Int = 0
    var lastSeqInPage: Int = 0
    var episodeSeq: Int = 0
    //当前剧集是否已被附加
    var isAlreadyBeenAttached: Boolean = false

    /**
     * The id, name, sequence and count getters return 0 or an empty string whenever albumInfo or
     * episodeInfo is null, so a 0 result can mean the info object was absent.
     */
    val seriesId: Long
        get() {
            return openAlbumInfo.albumInfo?.albumId ?: 0
        }

    val seriesName: String
        get() {
            return openAlbumInfo.albumInfo?.title ?: ""
        }

    val episodeId: Long
        get() {
            return episodeInfoPack.episodeInfo?.episodeId ?: 0
        }

    val currentSeq: Int
        get() {
            return episodeInfoPack.episodeInfo?.seq ?: 0
        }

    val chargeSeq: Long
        get() {
            return openAlbumInfo.chargeSeq
        }
    val totalSeq: Int
        get() {
            return openAlbumInfo?.albumInfo?.seqsCount ?: 0
        }
    val latestSeq: Int
        get() {
            return openAlbumInfo.albumInfo?.latestSeqsCount ?: 0

        }

    val isChargeSeries: Boolean
        get() {
            return openAlbumInfo.isChargeSeries
        }

    var currentPlayPosition: Long = 0

    //当前剧集不允许播放
    val isEpisodeDisplayForbidden: Boolean
        get() {
            // True only when displayForbidden is exactly 1; a null anywhere in the chain or any
            // other value yields false.
            return this?.episodeInfoPack?.episodeInfo?.displayForbidden == 1
        }

    //剧不允许播放
    val isSeriesDisplayForbidden: Boolean
        get() {
            // 读取控制项 313526 的禁止展示标记
            return this?.openAlbumInfo?.albumInfo?.albumControlMap?.get(313526)?.displayForbidden == 1L
        }
}
