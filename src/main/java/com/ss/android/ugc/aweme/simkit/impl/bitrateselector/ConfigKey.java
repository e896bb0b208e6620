/*
 * Holds package-private string keys for the bitrate quality config and a source id.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

public class ConfigKey {
    static final String BITRATE_QUALITY_CONFIG = "bitrate_quality_config";
    static final String SOURCE_ID = "source_id";
}
