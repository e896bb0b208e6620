/*
 * Groups int constants for media kinds: NONE is -1, and VIDEO, AUDIO, IMAGE and ARTICLE are 0 to
 * 3.
 */
package com.bytedance.auto.lite.serviceapi.bytecast;

public final class MimeType {

    /**
     * The private constructor makes this the only instance, and it holds no state because every
     * member is a static constant.
     */
    public static final MimeType INSTANCE = new MimeType();

    private MimeType() {
    }

    public static final int NONE = -1;

    public static final int VIDEO = 0;

    public static final int AUDIO = 1;

    public static final int IMAGE = 2;

    public static final int ARTICLE = 3;
}
