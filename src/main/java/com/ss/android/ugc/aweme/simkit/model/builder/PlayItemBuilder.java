/*
 * Gathers one play item's key, URI, URLs, size, codec and optional bit-rate info, then registers
 * itself on the parent SimDataBuilder through addToBuilder. An attached BitRateBuilder decides
 * whether the built item is plain or selectable.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

import com.ss.android.ugc.aweme.player.sdk.util.MD5Util;
import com.ss.android.ugc.aweme.simkit.api.CodecType;

import java.util.ArrayList;
import java.util.List;

public class PlayItemBuilder {

    BitRateBuilder bitRateBuilder;
    int codeType;
    String key;
    protected SimDataBuilder simDataBuilder;
    long size;
    String uri;
    List<String> urls = new ArrayList<>();

    PlayItemBuilder(SimDataBuilder simDataBuilder) {
        this.simDataBuilder = simDataBuilder;
    }

    /**
     * Each call appends again, so calling it twice lists the item twice; a missing key is filled
     * from the MD5 of the first URL and stays null when there are no URLs.
     */
    public SimDataBuilder addToBuilder() {
        if (key == null && urls.size() != 0) {
            key = MD5Util.md5(urls.get(0));
        }

        simDataBuilder.add(this);
        return simDataBuilder;
    }

    public BitRateBuilder createBitRateInfo() {
        return new BitRateBuilder(this);
    }

    void set(BitRateBuilder bitRateBuilder) {
        this.bitRateBuilder = bitRateBuilder;
    }

    public PlayItemBuilder setCodeType(@CodecType int codeType) {
        this.codeType = codeType;
        return this;
    }

    public PlayItemBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public PlayItemBuilder setSize(long size) {
        this.size = size;
        return this;
    }

    public PlayItemBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Clears whichever list is currently held, including one handed in through setUrls.
     */
    public PlayItemBuilder setUrl(String url) {
        urls.clear();
        urls.add(url);
        return this;
    }

    public PlayItemBuilder setUrls(List<String> urls) {
        this.urls = urls;
        return this;
    }
}
