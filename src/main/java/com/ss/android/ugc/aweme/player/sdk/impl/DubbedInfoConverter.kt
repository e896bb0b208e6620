/*
 * Turns the player's dubbed-audio models into engine DubbedInfo objects, one per model and in
 * input order; an empty list gives an empty list.
 */
package com.ss.android.ugc.aweme.player.sdk.impl

import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel
import com.ss.ttvideoengine.model.DubbedInfo

internal object DubbedInfoConverter {
    fun createdDubbedInfos(dubbedInfoModels: List<DubbedInfoModel>): List<DubbedInfo> {
        return arrayListOf<DubbedInfo>().apply {

            dubbedInfoModels.forEach { model ->
                add(DubbedInfo.Builder().apply {

                    // Url, media type and info id are always set on the builder.
                    mainUrl(model.url).mediaType(model.mediaType).infoId(
                        model.infoId
                    )

                    // Optional fields are set only when non-null, leaving the builder's own value
                    // otherwise; bitrate is narrowed to Int, and loudness and peak to Float.
                    model.bitrate?.let { bitrate -> bitrate(bitrate.toInt()) }
                    model.loudness?.let { loudness -> loudness(loudness.toFloat()) }
                    model.peak?.let { peak -> peak(peak.toFloat()) }
                    model.fileKey?.let { fileKey -> fileKey(fileKey) }

                }.build())
            }
        }
    }
}
