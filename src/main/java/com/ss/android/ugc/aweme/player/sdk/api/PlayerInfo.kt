/*
 * Typed keys that pair a default value with a string name; each entry repeats the default and name
 * of the matching audio Getter command.
 */
package com.ss.android.ugc.aweme.player.sdk.api

/**
 * 统一获取播放器信息的接口
 * 提供默认值，类型安全
 */
sealed class PlayerInfo<T>(val defValue: T, val mocName: String) {
    object AudioBitrate : PlayerInfo<Long>(0L, "audio_bitrate")
    object AudioCodecType : PlayerInfo<Int>(0, "audio_codec_type")
    object AudioCodecName : PlayerInfo<String>("other", "audio_codec_name")
    object AudioCodecProfile : PlayerInfo<Int>(-1, "audio_codec_profile")
    object AudioCodecProfileName : PlayerInfo<String>("Unknown", "audio_codec_profile_name")
}
