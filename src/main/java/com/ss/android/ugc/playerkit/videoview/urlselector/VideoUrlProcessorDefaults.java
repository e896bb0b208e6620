/*
 * Static helpers that build the short processUrl and selectUrl overloads on top of a processor's
 * fuller methods. Each four-argument form calls its five-argument form with superResolutionFlag
 * false. processUrl then packs its arguments into a ProcessUrlMethodParams, and selectUrl calls
 * the processor's five-flag selectUrl with skipUrlProcessor false.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;

/**
 * The short overloads of a url processor, expressed through its full forms: no super resolution
 * and a texture view unless given.
 */
public final class VideoUrlProcessorDefaults {
    private VideoUrlProcessorDefaults() {
    }

    public static ProcessUrlData processUrl(IVideoUrlProcessor processor, SimVideoUrlModel videoModel,
                                            PlayerConfig.Type type, boolean forceHardwareCodec) {
        return processUrl(processor, videoModel, type, forceHardwareCodec, false);
    }

    public static ProcessUrlData processUrl(IVideoUrlProcessor processor, SimVideoUrlModel videoModel,
                                            PlayerConfig.Type type, boolean forceHardwareCodec,
                                            boolean superResolutionFlag) {
        ProcessUrlMethodParams params = new ProcessUrlMethodParams();
        params.setVideoUrlModel(videoModel);
        params.setType(type);
        // forceHardwareCodec goes into ignoreSelectableBitrates. useSurfaceView and dashVideoModel
        // are never set, so they stay false and null.
        params.setIgnoreSelectableBitrates(forceHardwareCodec);
        params.setUseSuperResolution(superResolutionFlag);
        return processor.processUrl(params);
    }

    public static VideoProcessedUrl selectUrl(IVideoUrlProcessor processor, SimVideoUrlModel videoModel,
                                              PlayerConfig.Type type, boolean forceHardwareCodec) {
        return selectUrl(processor, videoModel, type, forceHardwareCodec, false);
    }

    public static VideoProcessedUrl selectUrl(IVideoUrlProcessor processor, SimVideoUrlModel videoModel,
                                              PlayerConfig.Type type, boolean forceHardwareCodec,
                                              boolean superResolutionFlag) {
        // By position, forceHardwareCodec lands in the processor's retryOnError parameter, whereas
        // in processUrl it fills ignoreSelectableBitrates. For example, selectUrl(p, m, t, true)
        // becomes p.selectUrl(m, t, true, false, false).
        return processor.selectUrl(videoModel, type, forceHardwareCodec, superResolutionFlag, false);
    }
}
