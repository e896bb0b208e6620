package com.ss.android.ugc.aweme.simkit.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Codec of a play item: 0 H264, 1 bytevc1 (H.265), 2 bytevc2; as in playerkit's CodecType. */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface CodecType {
}
