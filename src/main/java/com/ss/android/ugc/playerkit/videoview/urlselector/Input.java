package com.ss.android.ugc.playerkit.videoview.urlselector;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Arrays;

/**
 * What a url hook sees: the model, the url key and the urls bitrate selection chose.
 */
public class Input {
    public final SimVideoUrlModel videoModel;
    public final String key;
    public final String[] urls;

    public Input(SimVideoUrlModel videoModel, String key, String[] urls) {
        this.videoModel = videoModel;
        this.key = key;
        this.urls = urls;
    }

    public SimVideoUrlModel getVideoModel() {
        return videoModel;
    }

    public String getKey() {
        return key;
    }

    public String[] getUrls() {
        return urls;
    }

    /** The first url, or null when there is none. */
    public String firstUrl() {
        return urls == null || urls.length == 0 ? null : urls[0];
    }

    @Override
    public String toString() {
        return "Input{key=" + key + ", urls=" + Arrays.toString(urls) + "}";
    }
}
