package com.ss.android.ugc.playerkit.model;

/** A CDN request made for a media key: the url finally requested and the server's address. */
public class RequestInfo {

    private final String key;
    private final String finalUrl;
    private final String remoteIp;

    public RequestInfo(CDNLog cdnLog) {
        this.key = cdnLog == null ? null : cdnLog.key;
        this.finalUrl = cdnLog == null ? null : cdnLog.url;
        this.remoteIp = cdnLog == null ? null : cdnLog.ip;
    }

    public String getKey() {
        return key;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    @Override
    public String toString() {
        return "RequestInfo{key=" + key + ", url=" + finalUrl + ", ip=" + remoteIp + "}";
    }
}
