package com.ss.android.ugc.aweme.player.sdk.audio

/**
 * An AudioManager focus code (a focus change or a request result) read as "focus held", by the
 * same rule as AudioUtil.isAudioFocused.
 */
internal fun Int.isAudioFocused(): Boolean = AudioUtil.isAudioFocused(this)
