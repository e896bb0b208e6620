/*
 * Answers PlayerCommand getters by reading state from a TTPlayer, mostly options of its video
 * engine or of that engine's texture surface. execGetter picks a branch by getter type. A null
 * result, an unhandled getter or any thrown error is replaced by the getter's default result,
 * which is given a reason string, so callers get a value instead of an exception. The helpers turn
 * raw option numbers into readable names and copy the player's reporting maps. intOption and
 * longOption read engine options and give null when no engine is attached.
 */
package com.ss.android.ugc.aweme.player.sdk.impl

import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand

@Suppress("UNCHECKED_CAST")
internal fun <T> execGetter(player: TTPlayer, getter: PlayerCommand.Getter<T>): T {

    return try {
        when (getter) {
            is PlayerCommand.Getter.AidPlaying -> {
                // True only when the player's source matches the requested aid and it is playing;
                // otherwise false, never null.
                player.sourceId == getter.aid && player.isPlaying
            }
            is PlayerCommand.Getter.MediaFileFormat -> {
                // getMediaFileFormat never returns null, so a missing engine gives "NotInEnum"
                // rather than the "Result is Null" default.
                getMediaFileFormat(player.ttVideoEngine?.getIntOption(1403))
            }
            is PlayerCommand.Getter.AudioBitrate -> player.ttVideoEngine?.getLongOption(64)
            is PlayerCommand.Getter.AudioCodecType -> {
                player.ttVideoEngine?.getIntOption(44)
                // wiki 中类型为 4096 的枚举为 AAC
            }
            is PlayerCommand.Getter.AudioCodecName -> {
                val type = player.ttVideoEngine?.getIntOption(44)
                // Any other type, including null from a missing engine, falls to the getter's
                // default without a reason string.
                if (type == null || type != 4096) {
                    getter.getDefResult()
                } else {
                    "AAC"
                }

            }
            is PlayerCommand.Getter.AudioCodecProfile -> {
                player.ttVideoEngine?.getIntOption(59)
            }

            is PlayerCommand.Getter.AudioCodecProfileName -> {
                // Example: profile 4 gives "4_FF_PROFILE_AAC_HE", and a missing engine gives
                // "null_Unknown", so this branch never reaches the null fallback.
                audioCodecProfileStr(player.ttVideoEngine?.getIntOption(59))
            }
            is PlayerCommand.Getter.Looping -> {
                player.ttVideoEngine.isLooping
            }

            // VR 播放相关信息获取
            is PlayerCommand.Getter.VRFreezeDirector -> player.ttVideoEngine?.textureSurface?.getIntOption(137) == 1

            // 超分相关信息获取
            is PlayerCommand.Getter.SRPerEffectAverageTime -> {
                player.ttVideoEngine?.textureSurface?.getFloatOption(125)
            }
            is PlayerCommand.Getter.SREffectErrorCode -> {
                player.ttVideoEngine?.textureSurface?.getIntOption(126, 5)
            }
            is PlayerCommand.Getter.SREffectErrorStr -> {
                player.ttVideoEngine?.textureSurface?.getStringOption(127, 5)
            }
            is PlayerCommand.Getter.SRAlgorithmType -> {
                player.getInfo(12)
            }
            //获取debugInfo
            is PlayerCommand.Getter.DebugInfoMap -> {
                getVideoDebugInfoMap(player)
            }
            //获取 videoPlayQuality 相关的 moc map
            is PlayerCommand.Getter.VideoPlayQualityExtMocMap -> {
                getVideoPlayQualityExtMocMap(player)
            }
            //获取 videoPlayBlock 相关的 moc map
            is PlayerCommand.Getter.VideoBlockExtMocMap -> {
                getVideoBlockExtMocMap(player)
            }

            //获取 VideoPlayEnd 相关的 moc map
            is PlayerCommand.Getter.VideoPlayEndExtMocMap -> {
                getVideoPlayEndExtMocMap(player)
            }
            //获取 VideoPlayFail 相关的 moc map
            is PlayerCommand.Getter.VideoPlayFailExtMocMap -> {
                getVideoFailExtMocMap(player)
            }
            else -> {
                // Getters with no branch here still return a value, with this reason attached.
                getter.getDefResult("No Such Getter Impl")
            }
        } ?: getter.getDefResult("Result is Null")
    } catch (e: Throwable) {
        // The catch covers every branch. The cast to T is unchecked, so it relies on each branch
        // returning the type its getter declares, and a mismatch shows up only where the caller
        // uses the value.
        getter.getDefResult(e.toString())
    } as T
}

/**
 * The raw number is kept as a prefix so unknown values stay visible; for example, 99 gives
 * "99_Unknown".
 */
internal fun audioCodecProfileStr(profile: Int?): String {

    val profileStr = when (profile) {
        1 -> "FF_PROFILE_AAC_LOW"
        0 -> "FF_PROFILE_AAC_MAIN"
        2 -> "FF_PROFILE_AAC_SSR"
        3 -> "FF_PROFILE_AAC_LTP"
        4 -> "FF_PROFILE_AAC_HE"
        28 -> "FF_PROFILE_AAC_HE_V2"
        22 -> "FF_PROFILE_AAC_LD"
        38 -> "FF_PROFILE_AAC_ELD"
        128 -> "FF_PROFILE_MPEG2_AAC_LOW"
        131 -> "FF_PROFILE_MPEG2_AAC_HE"
        else -> "Unknown"
    }

    return "${profile}_$profileStr"
}

/**
 * Null, or any number outside 1 to 11, gives "NotInEnum".
 */
internal fun getMediaFileFormat(num: Int?) =
    when (num) {
        1 -> "mp4"
        2 -> "flv"
        3 -> "cmaf"
        4 -> "hls"
        5 -> "dash"
        6 -> "bash"
        7 -> "mp3"
        8 -> "avph"
        9 -> "llash"
        10 -> "webrtc"
        11 -> "live"
        else -> "NotInEnum"
    }

/**
 * Each map getter copies the player's map into a new HashMap, so callers can change the result
 * without touching the player's map; a null map becomes an empty one.
 */
private fun getVideoPlayQualityExtMocMap(player: TTPlayer): Map<String, String> {
    return HashMap<String, String>().apply {
        putAll(player.mocMapOnVideoPlayQuality ?: hashMapOf())
    }
}

private fun getVideoBlockExtMocMap(player: TTPlayer): Map<String, String> {
    return HashMap<String, String>().apply {
        putAll(player.mocMapOnVideoBlock ?: hashMapOf())
    }
}

private fun getVideoDebugInfoMap(player: TTPlayer): HashMap<String, String?> {
    return HashMap<String, String?>().apply {
        putAll(player.debugInfoMap ?: hashMapOf())
    }
}

private fun getVideoFailExtMocMap(player: TTPlayer): Map<String, String> {
    return HashMap<String, String>().apply {
        putAll(player.mocMapOnVideoFail ?: hashMapOf())
    }
}

private fun getVideoPlayEndExtMocMap(player: TTPlayer): Map<String, String> {
    return HashMap<String, String>().apply {
        putAll(player.mocMapOnVideoPlayEnd ?: hashMapOf())
    }
}

/**
 * Null when the player has no engine; otherwise whatever the engine reports for that option.
 */
internal fun TTPlayer.intOption(option: Int): Int? {
    return ttVideoEngine?.getIntOption(option)
}

internal fun TTPlayer.longOption(option: Int): Long? {
    return ttVideoEngine?.getLongOption(option)
}
