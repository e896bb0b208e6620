/*
 * Holds in one flat object the fields of a selectable play item: bit rate, checksum, gear name,
 * quality type, codec, key, size and URLs. Each is set through a chained setter that returns this
 * builder. Unlike PlayItemBuilder, it has no method that registers it on its SimDataBuilder and no
 * key derivation, so its values stay on this object.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

import com.ss.android.ugc.aweme.simkit.api.CodecType;

import java.util.ArrayList;
import java.util.List;

public class SelectablePlayItemBuilder {

    int bitRate;
    String checksum;
    int codeType;
    String gearName;
    String key;
    protected SimDataBuilder simDataBuilder;
    int qualityType;
    long size;
    List<String> urls = new ArrayList<>();

    SelectablePlayItemBuilder(SimDataBuilder simDataBuilder) {
        this.simDataBuilder = simDataBuilder;
    }

    public SelectablePlayItemBuilder setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public SelectablePlayItemBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public SelectablePlayItemBuilder setCodeType(@CodecType int codeType) {
        this.codeType = codeType;
        return this;
    }

    public SelectablePlayItemBuilder setGearName(String gearName) {
        this.gearName = gearName;
        return this;
    }

    public SelectablePlayItemBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public SelectablePlayItemBuilder setQualityType(int qualityType) {
        this.qualityType = qualityType;
        return this;
    }

    public SelectablePlayItemBuilder setSize(long size) {
        this.size = size;
        return this;
    }

    /**
     * Keeps the caller's list object itself; a new builder starts with an empty list.
     */
    public SelectablePlayItemBuilder setUrls(List<String> urls) {
        this.urls = urls;
        return this;
    }
}
