package com.ss.android.ugc.playerkit.videoview.urlselector;

/**
 * What the url hook chain decided: the url to play and whether it must be decoded in software.
 */
public class Output {
    public String url;
    public boolean forceSoftwareDecode;

    public Output(String url) {
        this(url, false);
    }

    public Output(String url, boolean forceSoftwareDecode) {
        this.url = url;
        this.forceSoftwareDecode = forceSoftwareDecode;
    }

    @Override
    public String toString() {
        return "Output{url=" + url + ", forceSoftwareDecode=" + forceSoftwareDecode + "}";
    }
}
