/*
 * Mutable parameter bundle for one url-processing call: the caller sets the fields it needs and
 * hands the object to IVideoUrlProcessor.processUrl or processDash. Fields never set keep Java
 * defaults, null for references and false for flags. VideoUrlProcessorDefaults, for example, sets
 * only the model, type and two flags, so dashVideoModel stays null and useSurfaceView stays false.
 */
package com.ss.android.ugc.playerkit.videoview.bean;

import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

/**
 * The inputs of one url processing call.
 */
public class ProcessUrlMethodParams {
    private SimVideoUrlModel videoUrlModel;
    private IVideoModel dashVideoModel;
    private PlayerConfig.Type type;
    /**
     * VideoUrlProcessorDefaults fills this from its forceHardwareCodec argument, so a caller
     * passing forceHardwareCodec true gets true here; what the processor does with it is up to the
     * implementation.
     */
    private boolean ignoreSelectableBitrates;
    private boolean useSuperResolution;
    private boolean useSurfaceView;

    public SimVideoUrlModel getVideoUrlModel() {
        return videoUrlModel;
    }

    public void setVideoUrlModel(SimVideoUrlModel videoUrlModel) {
        this.videoUrlModel = videoUrlModel;
    }

    public IVideoModel getDashVideoModel() {
        return dashVideoModel;
    }

    public void setDashVideoModel(IVideoModel dashVideoModel) {
        this.dashVideoModel = dashVideoModel;
    }

    public PlayerConfig.Type getType() {
        return type;
    }

    public void setType(PlayerConfig.Type type) {
        this.type = type;
    }

    public boolean isIgnoreSelectableBitrates() {
        return ignoreSelectableBitrates;
    }

    public void setIgnoreSelectableBitrates(boolean ignoreSelectableBitrates) {
        this.ignoreSelectableBitrates = ignoreSelectableBitrates;
    }

    public boolean isUseSuperResolution() {
        return useSuperResolution;
    }

    public void setUseSuperResolution(boolean useSuperResolution) {
        this.useSuperResolution = useSuperResolution;
    }

    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    public void setUseSurfaceView(boolean useSurfaceView) {
        this.useSurfaceView = useSurfaceView;
    }
}
