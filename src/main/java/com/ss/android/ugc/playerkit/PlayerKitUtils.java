package com.ss.android.ugc.playerkit;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoFrameOffset;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/**
 * Small checks the player and the preloader share.
 */
public final class PlayerKitUtils {
    /** obtainBestOffset: the offset counts frames. */
    public static final int OFFSET_TYPE_FRAME = 1;
    /** obtainBestOffset: the offset counts seconds. */
    public static final int OFFSET_TYPE_TIME = 2;

    private PlayerKitUtils() {
    }

    /** A model can be played when it has a uri or at least one non-empty url. */
    public static boolean checkVideo(SimVideoUrlModel model) {
        if (model == null) {
            return false;
        }
        if (!TextUtils.isEmpty(model.getUri())) {
            return true;
        }
        List<String> urls = model.getUrlList();
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The cache directory a sub tag plays from: the ExCacheDir whose name or directory equals the
     * tag (ignoring case); null for no tag, an unknown tag and the normal directory.
     */
    public static ExCacheDir getCustomCacheDirBySubTag(String subTag) {
        if (TextUtils.isEmpty(subTag)) {
            return null;
        }
        for (ExCacheDir dir : ExCacheDir.values()) {
            if (dir.getCacheDir() == null) {
                continue;
            }
            if (subTag.equalsIgnoreCase(dir.name()) || subTag.equalsIgnoreCase(dir.getCacheDir())) {
                return dir;
            }
        }
        return null;
    }

    /**
     * The byte offset that covers the first target frames (type 1) or seconds (type 2): the
     * offset of the first entry at or past the target, else of the last entry. -1 when there is
     * no entry or the type is unknown.
     */
    public static int obtainBestOffset(SimVideoFrameOffset[] offsets, int type, int target) {
        if (offsets == null || offsets.length == 0 || (type != OFFSET_TYPE_FRAME && type != OFFSET_TYPE_TIME)) {
            return -1;
        }
        SimVideoFrameOffset last = null;
        for (SimVideoFrameOffset offset : offsets) {
            if (offset == null) {
                continue;
            }
            last = offset;
            int key = type == OFFSET_TYPE_FRAME ? offset.getFrame() : offset.getTime();
            if (key >= target) {
                return offset.getOffset();
            }
        }
        return last == null ? -1 : last.getOffset();
    }
}
