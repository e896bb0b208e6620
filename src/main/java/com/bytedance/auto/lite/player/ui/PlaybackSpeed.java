/*
 * Six playback speeds from 0.5 to 2.0, each carrying a text label, a float multiplier and an
 * accessibility string resource.
 */
package com.bytedance.auto.lite.player.ui;

import kotlin.NoWhenBranchMatchedException;

public enum PlaybackSpeed {
    SPEED_A_HALF("0.5 X", 0.5f),
    SPEED_THREE_QUARTER("0.75 X", 0.75f),
    SPEED_NORMAL("1.0 X", 1.0f),
    SPEED_ONE_AND_A_QUARTER("1.25 X", 1.25f),
    SPEED_ONE_AND_A_HALF("1.5 X", 1.5f),
    SPEED_DOUBLE("2.0 X", 2.0f);

    private final String speedStr;
    private final float speedValue;

    PlaybackSpeed(String speedStr, float speedValue) {
        this.speedStr = speedStr;
        this.speedValue = speedValue;
    }

    /**
     * Returns the label, such as "1.5 X" for SPEED_ONE_AND_A_HALF, rather than the constant name.
     */
    @Override
    public String toString() {
        return speedStr;
    }

    /**
     * Maps each constant to its accessibility description string. The switch covers all six
     * constants, so the default branch throws NoWhenBranchMatchedException only if a constant is
     * added without a case here.
     */
    public final int getContentDescriptionStringId() {
        final int strRes;
        switch (this) {
            case SPEED_A_HALF:
                strRes = R.string.immerse_accessibility_05x;
                break;
            case SPEED_THREE_QUARTER:
                strRes = R.string.immerse_accessibility_075x;
                break;
            case SPEED_NORMAL:
                strRes = R.string.immerse_accessibility_1x;
                break;
            case SPEED_ONE_AND_A_QUARTER:
                strRes = R.string.immerse_accessibility_125x;
                break;
            case SPEED_ONE_AND_A_HALF:
                strRes = R.string.immerse_accessibility_15x;
                break;
            case SPEED_DOUBLE:
                strRes = R.string.immerse_accessibility_2x;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return strRes;
    }

    /**
     * The multiplier itself, for example 0.75f for SPEED_THREE_QUARTER.
     */
    public final float getValue() {
        return speedValue;
    }
}
