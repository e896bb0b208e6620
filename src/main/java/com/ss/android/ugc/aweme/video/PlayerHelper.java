package com.ss.android.ugc.aweme.video;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/** Picks a video's play address and answers questions about play addresses. */
public class PlayerHelper {

    /**
     * Whether plays must use the H.264 address even where a bytevc1 one exists. The engine player
     * decodes bytevc1 itself, so no device needs this.
     */
    public static boolean isForceUseH264() {
        return false;
    }

    /**
     * The unified address policy: the bytevc1 (H.265) address when it has urls and the player is
     * the engine player (which decodes it), otherwise the H.264 address, otherwise the main one.
     * Null for a null video.
     */
    public static SimVideoUrlModel getVideoPlayAddr(SimVideo video, PlayerConfig.Type type) {
        if (video == null) {
            return null;
        }
        if (type == PlayerConfig.Type.TT && hasUrls(video.getPlayAddrBytevc1())) {
            return video.getPlayAddrBytevc1();
        }
        if (hasUrls(video.getPlayAddrH264())) {
            return video.getPlayAddrH264();
        }
        return video.getPlayAddr();
    }

    /** True when every url of the model is an https url (and there is at least one). */
    public static boolean isHttpsVideoUrlModel(SimVideoUrlModel model) {
        if (model == null) {
            return false;
        }
        List<String> urls = model.getUrlList();
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url) || !url.startsWith("https")) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasUrls(SimVideoUrlModel model) {
        return model != null && model.getUrlList() != null && !model.getUrlList().isEmpty();
    }
}
