package com.ss.android.ugc.aweme.player.sdk.api;

/** Told about the voice traits of the playing audio; a play request and the player options carry it. */
public interface IVoiceTraitListener {
}
