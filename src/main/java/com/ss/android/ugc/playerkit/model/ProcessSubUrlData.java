package com.ss.android.ugc.playerkit.model;

/**
 * The url chosen for a subtitle track and the language it carries.
 */
public class ProcessSubUrlData {
    public String url;
    public String urlKey;
    public int languageId;
    public String language;

    @Override
    public String toString() {
        return "ProcessSubUrlData{url=" + url + ", languageId=" + languageId + "}";
    }
}
