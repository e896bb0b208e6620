/*
 * Ties an integer bitrate to a network range with lower and upper bounds.
 */
package com.ss.android.ugc.aweme.bitrateselector.api.bean;


public interface IGearSet {
    int getBitRate();

    int getNetworkLower();

    int getNetworkUpper();
}
