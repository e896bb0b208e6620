package com.ss.android.ugc.aweme.video.simplayer;

/**
 * Player settings a SimPlayer keeps across the plays it prepares, so the next play starts with
 * them (speed 1.0 = normal).
 */
public class KeepState {
    public volatile float speed = 1.0f;
}
