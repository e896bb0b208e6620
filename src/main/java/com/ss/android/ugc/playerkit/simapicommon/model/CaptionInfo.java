/*
 * Holds one subtitle track as a plain serializable bean: its language id and name, its format, and
 * a url key with its list of addresses. Each accessor reads or writes its field directly, so
 * nothing is validated, copied or defaulted, and an unset field stays 0 or null.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;
import java.util.List;

/**
 * One subtitle track of a video: its language, format and where to fetch it.
 */
public class CaptionInfo implements Serializable {
    private int languageId;
    private String language;
    private String format;
    private String urlKey;
    /**
     * The setter stores the caller's list instance and the getter hands that same instance back,
     * so changes on either side show through.
     */
    private List<String> urlList;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
