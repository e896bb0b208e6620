/*
 * A speed range, lower bound inclusive and upper exclusive, mapped to one bitrate.
 */
package com.ss.android.ugc.lib.video.bitrate.regulator.bean;


public interface IGearSet {
    int getBitRate();

    int getNetworkLower();

    int getNetworkUpper();
}
