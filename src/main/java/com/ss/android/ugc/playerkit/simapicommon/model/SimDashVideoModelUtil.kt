/*
 * Turns a DASH-capable video model into one JSON string that lists its video and audio
 * representations. Two overloads do the same work: one reads a SimVideo and the other reads a
 * SimVideoUrlModel. Each one chooses its bitrate lists, checks that there is something to emit,
 * parses the model's meta JSON, and then writes one object per video bitrate and per audio bitrate
 * under dynamic_video. Any exception during parsing or building is caught and returned as null, so
 * callers must treat null as meaning no DASH description.
 */
package com.ss.android.ugc.playerkit.simapicommon.model

import android.text.TextUtils
import com.ss.android.ugc.playerkit.getCodecTypeName
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state; both functions sit in the companion object, so they are called on the class
 * itself.
 */
class SimDashVideoModelUtil {

    companion object {

        /**
         * Returns null in three cases: the video is null or has no DASH bitrate, both chosen lists
         * are empty, or the builder throws, for example on a meta string or a non-empty videoExtra
         * that is not valid JSON.
         */
        fun getDashJsonStrFromVideo(
            simVideo: SimVideo?,
            videoBitrateList: List<SimBitRate>?,
            audioBitrateList: List<SimAudioBitrate>?,
        ): String? {
            if (simVideo == null || !simVideo.hasDashBitrate()) return null
            // A list passed by the caller wins over the model's own list, and only null falls
            // back. So an empty video list with a null audio list gives no video entries plus the
            // model's audio entries, for example 0 video and 2 audio, which still produces output.
            val videoList = videoBitrateList ?: simVideo.rawBitrate ?: emptyList()
            val audioList = audioBitrateList ?: simVideo.audioBitRate ?: emptyList()
            val meta = simVideo.meta
            val originUri = simVideo.playAddr?.originUri
            val duration = simVideo.duration
            // This check runs after the fallbacks, so null comes back only when both chosen lists
            // are empty; if just one side is empty, that side becomes an empty JSON array.
            if (videoList.isEmpty() && audioList.isEmpty()) return null
            return kotlin.runCatching {
                // Meta is parsed before any output is built, so malformed meta ends the call
                // early. Only its video_meta field is copied, as a string, and a missing key gives
                // optString's default instead of an exception.
                val metaJson = JSONObject(meta)
                return@runCatching JSONObject().apply {
                    put("enable_video_dash_reconstruct", 1)
                    put("video_meta", metaJson.optString("video_meta"))
                    // In org.json, calling put with a null value removes the key, so a missing
                    // playAddr or originUri leaves video_id out instead of writing null. The same
                    // holds for every nullable field below.
                    put("video_id", originUri)
                    put("video_duration", duration)
                    put("media_type", "video")
                    val dynamicVideoObj = JSONObject().apply {
                        put("dynamic_type", "segment_base")
                        put("dynamic_video_list", JSONArray().apply {
                            videoList.forEach { videoBitrate ->
                                val videoExtra = videoBitrate.videoExtra.let {
                                    // A null or empty videoExtra gives no parsed object, which
                                    // leaves definition, quality, file_id and sub_info out of this
                                    // entry. A non-empty string that is not JSON throws, and the
                                    // whole call then returns null.
                                    if (TextUtils.isEmpty(it)) {
                                        null
                                    } else {
                                        JSONObject(videoBitrate.videoExtra)
                                    }
                                }
                                put(JSONObject().apply {
                                    // The same bitrate value is written under both real_bitrate
                                    // and bitrate.
                                    put("real_bitrate", videoBitrate.bitRate)
                                    put("fps", videoBitrate.fps)
                                    put("definition", videoExtra?.optString("definition"))
                                    put("quality", videoExtra?.optString("quality"))
                                    put("vtype", "dash")
                                    put("vwidth", videoBitrate.playAddr?.width)
                                    put("vheight", videoBitrate.playAddr?.height)
                                    put("bitrate", videoBitrate.bitRate)
                                    put("size", videoBitrate.size)
                                    // Video entries store the name returned by getCodecTypeName,
                                    // while audio entries below store their codecType unchanged.
                                    put(
                                        "codec_type",
                                        getCodecTypeName(videoBitrate.codecType)
                                    )
                                    put("file_hash", videoBitrate.playAddr?.fileHash)
                                    put("file_id", videoExtra?.optString("file_id"))
                                    // At most the first three URLs are used. With two URLs,
                                    // backup_url_2 is null and so left out, and a fourth URL is
                                    // never written.
                                    put("main_url", videoBitrate.urlList()?.getOrNull(0))
                                    put("backup_url_1", videoBitrate.urlList()?.getOrNull(1))
                                    put("backup_url_2", videoBitrate.urlList()?.getOrNull(2))
                                    put("sub_info", videoExtra?.optString("sub_info"))
                                })
                            }
                        })
                        put("dynamic_audio_list", JSONArray().apply {
                            audioList.forEach { audioBitrate ->
                                put(JSONObject().apply {
                                    // When audioMeta is null, every field except vtype is null and
                                    // dropped, so that entry serializes as just its vtype.
                                    put("real_bitrate", audioBitrate.audioMeta?.bitrate)
                                    put("quality", audioBitrate.audioMeta?.quality)
                                    put("vtype", "dash")
                                    put("bitrate", audioBitrate.audioMeta?.bitrate)
                                    put("size", audioBitrate.audioMeta?.size)
                                    put("codec_type", audioBitrate.audioMeta?.codecType)
                                    put("file_hash", audioBitrate.audioMeta?.fileHash)
                                    put("main_url", audioBitrate.audioMeta?.urlList?.mainUrl)
                                    put("backup_url_1", audioBitrate.audioMeta?.urlList?.backupUrl)
                                    put(
                                        "backup_url_2",
                                        audioBitrate.audioMeta?.urlList?.fallbackUrl
                                    )
                                    put("sub_info", audioBitrate.audioMeta?.subInfo)
                                })
                            }
                        })
                    }
                    // Both lists sit one level down under dynamic_video, next to dynamic_type, and
                    // toString writes the whole tree as a compact string.
                    put("dynamic_video", dynamicVideoObj)
                }.toString()
            }.getOrNull()
        }

        /**
         * Builds the same JSON layout as the SimVideo overload, but reads meta, originUri and
         * duration directly from the URL model, not through playAddr.
         */
        fun getDashJsonStrFromVideo(
            simVideoUrlModel: SimVideoUrlModel?,
            videoBitrateList: List<SimBitRate>?,
            audioBitrateList: List<SimAudioBitrate>?,
        ): String? {
            if (simVideoUrlModel == null || !simVideoUrlModel.hasDashBitrate()) return null
            // Here the fallbacks are the URL model's rawBitRate and audioBitrate, and again only a
            // null argument falls back.
            val videoList = videoBitrateList ?: simVideoUrlModel.rawBitRate ?: emptyList()
            val audioList = audioBitrateList ?: simVideoUrlModel.audioBitrate ?: emptyList()
            val meta = simVideoUrlModel.meta
            val originUri = simVideoUrlModel.originUri
            val duration = simVideoUrlModel.duration
            // Same rule as the other overload: with 0 video and 0 audio after the fallbacks, the
            // result is null and no JSON is parsed.
            if (videoList.isEmpty() && audioList.isEmpty()) return null
            return kotlin.runCatching {
                // Invalid meta here also ends in null, not a thrown exception, because getOrNull
                // below discards the failure.
                val metaJson = JSONObject(meta)
                return@runCatching JSONObject().apply {
                    put("enable_video_dash_reconstruct", 1)
                    put("video_meta", metaJson.optString("video_meta"))
                    put("video_id", originUri)
                    put("video_duration", duration)
                    put("media_type", "video")
                    val dynamicVideoObj = JSONObject().apply {
                        put("dynamic_type", "segment_base")
                        put("dynamic_video_list", JSONArray().apply {
                            videoList.forEach { videoBitrate ->
                                val videoExtra = videoBitrate.videoExtra.let {
                                    // Same extra-field rule as above: an empty videoExtra drops
                                    // four keys, and an unparseable one makes the whole result
                                    // null.
                                    if (TextUtils.isEmpty(it)) {
                                        null
                                    } else {
                                        JSONObject(videoBitrate.videoExtra)
                                    }
                                }
                                put(JSONObject().apply {
                                    put("real_bitrate", videoBitrate.bitRate)
                                    put("fps", videoBitrate.fps)
                                    put("definition", videoExtra?.optString("definition"))
                                    put("quality", videoExtra?.optString("quality"))
                                    put("vtype", "dash")
                                    put("vwidth", videoBitrate.playAddr?.width)
                                    put("vheight", videoBitrate.playAddr?.height)
                                    put("bitrate", videoBitrate.bitRate)
                                    put("size", videoBitrate.size)
                                    put(
                                        "codec_type",
                                        getCodecTypeName(videoBitrate.codecType)
                                    )
                                    put("file_hash", videoBitrate.playAddr?.fileHash)
                                    put("file_id", videoExtra?.optString("file_id"))
                                    // Up to three URLs map to main_url, backup_url_1 and
                                    // backup_url_2 in list order, and a missing position leaves
                                    // its key out.
                                    put("main_url", videoBitrate.urlList()?.getOrNull(0))
                                    put("backup_url_1", videoBitrate.urlList()?.getOrNull(1))
                                    put("backup_url_2", videoBitrate.urlList()?.getOrNull(2))
                                    put("sub_info", videoExtra?.optString("sub_info"))
                                })
                            }
                        })
                        put("dynamic_audio_list", JSONArray().apply {
                            audioList.forEach { audioBitrate ->
                                put(JSONObject().apply {
                                    // An entry with a null audioMeta serializes as just its vtype,
                                    // because the other keys are given null and dropped.
                                    put("real_bitrate", audioBitrate.audioMeta?.bitrate)
                                    put("quality", audioBitrate.audioMeta?.quality)
                                    put("vtype", "dash")
                                    put("bitrate", audioBitrate.audioMeta?.bitrate)
                                    put("size", audioBitrate.audioMeta?.size)
                                    put("codec_type", audioBitrate.audioMeta?.codecType)
                                    put("file_hash", audioBitrate.audioMeta?.fileHash)
                                    put("main_url", audioBitrate.audioMeta?.urlList?.mainUrl)
                                    put("backup_url_1", audioBitrate.audioMeta?.urlList?.backupUrl)
                                    put(
                                        "backup_url_2",
                                        audioBitrate.audioMeta?.urlList?.fallbackUrl
                                    )
                                    put("sub_info", audioBitrate.audioMeta?.subInfo)
                                })
                            }
                        })
                    }
                    // The result has the same nesting as the first overload, so consumers can read
                    // both outputs the same way.
                    put("dynamic_video", dynamicVideoObj)
                }.toString()
            }.getOrNull()
        }
    }
}
