/*
 * Read-only source of four numbered parameters and a minimum bitrate, all doubles.
 */
package com.ss.android.ugc.aweme.bitrateselector.api.bean;


public interface IAutoBitrateSet {
    double getFirstParam();

    double getFourthParam();

    double getMinBitrate();

    double getSecondParam();

    double getThirdParam();
}
