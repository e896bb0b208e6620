package com.ss.android.ugc.aweme.simkit.config.builder;

/**
 * The player engine SimKit is built for. ExoPlayer plays with the video cache preloader and
 * option 15 off; TTPlayer (the default) with the media loader.
 */
public enum PlayerType {
    TTPlayer,
    ExoPlayer
}
