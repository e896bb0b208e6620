/*
 * Collects bit-rate details for one play item and, through setUpToPlayItem, attaches itself to
 * that item's PlayItemBuilder so the request builder files the item as selectable rather than
 * plain.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

public class BitRateBuilder {

    int bitRate;
    String checksum;
    String gearName;
    int qualityType;

    private PlayItemBuilder playItemBuilder;

    BitRateBuilder(PlayItemBuilder playItemBuilder) {
        this.playItemBuilder = playItemBuilder;
    }

    public BitRateBuilder setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public BitRateBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public BitRateBuilder setGearName(String gearName) {
        this.gearName = gearName;
        return this;
    }

    public BitRateBuilder setQualityType(int qualityType) {
        this.qualityType = qualityType;
        return this;
    }

    /**
     * Until this runs, the parent keeps a null bit-rate builder and the item counts as plain.
     */
    public PlayItemBuilder setUpToPlayItem() {
        playItemBuilder.set(this);
        return playItemBuilder;
    }
}
