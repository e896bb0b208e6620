package com.bytedance.auto.lite.serviceapi.config.image;

import androidx.collection.a_2;

/**
 * Keys of the created a_2 are strings; values are ImageQuality entries.
 */
public interface IImageQualityConfig {

    /**
     * 不同分辨率来区分默认清晰度
     */
    a_2<String, ImageQuality> create();

}
