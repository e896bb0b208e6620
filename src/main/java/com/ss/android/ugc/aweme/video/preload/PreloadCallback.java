package com.ss.android.ugc.aweme.video.preload;

import android.util.Pair;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import java.util.List;

/** Told when preloads of url models are cancelled, finish (with the cached file path) or fail. */
public interface PreloadCallback {

    void onCancel(List<SimVideoUrlModel> models);

    void onDone(Pair<SimVideoUrlModel, String> modelAndPath);

    void onError(SimVideoUrlModel model);
}
