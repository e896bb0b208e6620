package com.bytedance.awemeopen.infra.base.player.resize;

import android.util.Size;

/**
 * Supplies the size the video is fitted into.
 */
public interface SizeSource {
    Size getSize();
}
