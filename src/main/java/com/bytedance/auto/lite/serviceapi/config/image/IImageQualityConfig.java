package com.bytedance.auto.lite.serviceapi.config.image;

import androidx.collection.ArrayMap;

/**
 * Keys of the created ArrayMap are strings; values are ImageQuality entries.
 */
public interface IImageQualityConfig {

    /**
     * 不同分辨率来区分默认清晰度
     */
    ArrayMap<String, ImageQuality> create();

}
