/*
 * Serves as the base address model that SimVideoUrlModel extends. It holds a uri, its url list and
 * url key, the file hash and checksum, the picture width and height, and the byte size. Every
 * accessor is direct except getOriginUri(), which falls back to the uri. Nothing is validated or
 * copied, so an unset field stays null or 0.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;
import java.util.List;

/**
 * A play address: the uri, its CDN urls and the file they point at.
 */
public class SimUrlModel implements Serializable {
    private String uri;
    /**
     * Null until set. Setting it back to null restores the fallback to the uri.
     */
    private String originUri;
    private List<String> urlList;
    private String urlKey;
    private String fileHash;
    private String fileCheckSum;
    private int width;
    private int height;
    /**
     * Kept as a long here, whereas SimBitRate stores its size as an int.
     */
    private long size;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** The uri as delivered, falling back to uri when none was kept. */
    public String getOriginUri() {
        // For example, uri a with no origin uri set gives a; after setOriginUri(b) the result is
        // b, whatever the uri is.
        return originUri != null ? originUri : uri;
    }

    public void setOriginUri(String originUri) {
        this.originUri = originUri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getFileCheckSum() {
        return fileCheckSum;
    }

    public void setFileCheckSum(String fileCheckSum) {
        this.fileCheckSum = fileCheckSum;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
