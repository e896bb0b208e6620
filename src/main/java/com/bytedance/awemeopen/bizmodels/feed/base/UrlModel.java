/*
 * Gson maps an address object onto these fields. VideoUrlModel extends it with codec data, and
 * other models hold it for covers and sticker images. urlList keeps the server's list as given,
 * and is null when absent.
 */
package com.bytedance.awemeopen.bizmodels.feed.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An image or media address: its uri, the urls it can be fetched from, and its size.
 */
public class UrlModel implements Serializable {

    @SerializedName("uri")
    private String uri;

    @SerializedName("url_list")
    private List<String> urlList;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("url_key")
    private String urlKey;

    /**
     * Read from data_size, although the field and its accessors say size. An absent key gives 0.
     */
    @SerializedName("data_size")
    private long size;

    @SerializedName("file_hash")
    private String fileHash;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        // Returns the stored list itself, so changes made through it show in this model.
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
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

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    @Override
    public String toString() {
        // Leaves out urlKey, size and fileHash, so two models that differ only in those fields
        // print the same.
        return "UrlModel{uri='" + uri + "', urlList=" + urlList + ", width=" + width + ", height=" + height + "}";
    }
}
