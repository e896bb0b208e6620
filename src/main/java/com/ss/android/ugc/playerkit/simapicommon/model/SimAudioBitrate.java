/*
 * Adapts one dash audio gear to the IBitRate interface that the bitrate regulator works with. The
 * gear name and quality type are kept directly. Bitrate, size, checksum, url key and urls are read
 * from the nested AudioMeta at each call, and each answers 0 or null while that meta is missing.
 * The video-only traits (bytevc1, HDR bit and HDR type) are fixed at 0. UrlList holds up to three
 * addresses, which urlList() flattens in main, backup, fallback order.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One audio gear of a dash feed item; everything but the gear name and quality type sits in its
 * audio meta.
 */
public class SimAudioBitrate implements IBitRate, Serializable {
    private String gearName;
    private int qualityType;
    /**
     * The source of every derived IBitRate value below; when it is null those values fall back to
     * 0 or null instead of throwing.
     */
    private AudioMeta audioMeta;

    @Override
    public String getGearName() {
        return gearName;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    @Override
    public int getQualityType() {
        return qualityType;
    }

    public void setQualityType(int qualityType) {
        this.qualityType = qualityType;
    }

    public AudioMeta getAudioMeta() {
        return audioMeta;
    }

    public void setAudioMeta(AudioMeta audioMeta) {
        this.audioMeta = audioMeta;
    }

    @Override
    public int getBitRate() {
        return audioMeta == null ? 0 : audioMeta.getBitrate();
    }

    @Override
    public int getSize() {
        // The long size is narrowed by a cast that keeps only its low 32 bits; for example,
        // 3,000,000,000 bytes becomes -1,294,967,296.
        return audioMeta == null ? 0 : (int) audioMeta.getSize();
    }

    @Override
    public int isBytevc1() {
        return 0;
    }

    @Override
    public String getChecksum() {
        // The checksum is taken from the meta's file id. The url key below takes the file hash
        // instead.
        return audioMeta == null ? null : audioMeta.getFileId();
    }

    @Override
    public int getHdrBit() {
        return 0;
    }

    @Override
    public int getHdrType() {
        return 0;
    }

    @Override
    public String getUrlKey() {
        return audioMeta == null ? null : audioMeta.getFileHash();
    }

    @Override
    public List<String> urlList() {
        // A missing meta or url holder yields null. If the holder is present but all three
        // addresses are null, the result is an empty list instead.
        if (audioMeta == null || audioMeta.getUrlList() == null) {
            return null;
        }
        UrlList urls = audioMeta.getUrlList();
        // A new list is built on each call, so edits to it never reach the meta. Null addresses
        // are skipped; for example, a main and a fallback address with no backup give a
        // two-element list.
        List<String> list = new ArrayList<>();
        if (urls.getMainUrl() != null) list.add(urls.getMainUrl());
        if (urls.getBackupUrl() != null) list.add(urls.getBackupUrl());
        if (urls.getFallbackUrl() != null) list.add(urls.getFallbackUrl());
        return list;
    }

    /** The audio stream's description. */
    public static class AudioMeta implements Serializable {
        private int bitrate;
        private String quality;
        /**
         * Kept as a long here; the outer getSize() narrows it to an int.
         */
        private long size;
        private String codecType;
        private String fileHash;
        private String fileId;
        /**
         * This is a holder of three named addresses, not a List; the outer urlList() turns it into
         * one.
         */
        private UrlList urlList;
        private String subInfo;

        public int getBitrate() {
            return bitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getCodecType() {
            return codecType;
        }

        public void setCodecType(String codecType) {
            this.codecType = codecType;
        }

        public String getFileHash() {
            return fileHash;
        }

        public void setFileHash(String fileHash) {
            this.fileHash = fileHash;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public UrlList getUrlList() {
            return urlList;
        }

        public void setUrlList(UrlList urlList) {
            this.urlList = urlList;
        }

        public String getSubInfo() {
            return subInfo;
        }

        public void setSubInfo(String subInfo) {
            this.subInfo = subInfo;
        }

    }

    /** Main, backup and fallback address of an audio stream. */
    public static class UrlList implements Serializable {
        /**
         * Any of the three may be null; the outer urlList() leaves null ones out.
         */
        private String mainUrl;
        private String backupUrl;
        private String fallbackUrl;

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getBackupUrl() {
            return backupUrl;
        }

        public void setBackupUrl(String backupUrl) {
            this.backupUrl = backupUrl;
        }

        public String getFallbackUrl() {
            return fallbackUrl;
        }

        public void setFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
        }

    }
}
