// Stand-in for the closed TTPlayer SDK's playback parameters (speed and pitch).
package com.ss.ttm.player;

public class PlaybackParams {
    private float mSpeed = 1.0f;
    private float mPitch = 1.0f;

    public PlaybackParams setSpeed(float speed) {
        mSpeed = speed;
        return this;
    }

    public PlaybackParams setPitch(float pitch) {
        mPitch = pitch;
        return this;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public float getPitch() {
        return mPitch;
    }
}
