/*
 * Coefficients and floor of the cubic curve that maps network speed to bitrate.
 */
package com.ss.android.ugc.lib.video.bitrate.regulator.bean;


public interface IAutoBitrateSet {
    double getFirstParam();

    double getFourthParam();

    double getMinBitrate();

    double getSecondParam();

    double getThirdParam();
}
