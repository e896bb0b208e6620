package com.bytedance.awemeopen.domain.series;

import com.google.gson.reflect.a_2;

/**
 * Its getType() supplies the AlbumInfo target type to getAlbumInfo().
 */
public final class OpenAlbumInfo$albumInfo$1 extends a_2<AlbumInfo> {
    OpenAlbumInfo$albumInfo$1() {
    }
}
