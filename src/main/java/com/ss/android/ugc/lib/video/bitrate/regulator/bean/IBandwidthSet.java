/*
 * One speed threshold and the bitrate allowed once that speed is reached.
 */
package com.ss.android.ugc.lib.video.bitrate.regulator.bean;


public interface IBandwidthSet {
    double getBitrate();

    double getSpeed();
}
