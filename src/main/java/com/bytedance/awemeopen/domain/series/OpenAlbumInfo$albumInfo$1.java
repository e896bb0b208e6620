/*
 * Captures the AlbumInfo type for Gson so that getAlbumInfo can decode it.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.reflect.TypeToken;

public final class OpenAlbumInfo$albumInfo$1 extends TypeToken<AlbumInfo> {
    OpenAlbumInfo$albumInfo$1() {
    }
}
