/*
 * On each create call it reads the rate settings, returns null without them, and otherwise returns
 * the cached selector unless none exists yet or BitrateConfig reports a different quality from the
 * one last built for. Building switches on the quality: a speed-shift selector on the high or auto
 * curve, the lowest selector, or a data-saver selector on the low-lite curve.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.DataSaverSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.LowestBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.SpeedShiftBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;
import com.ss.android.ugc.playerkit.session.State;
import com.ss.android.ugc.playerkit.videoview.factory.IVideoBitrateSelectorFactory;

/**
 * The selector factory used when no per-dimension curve is configured: the curve of the quality
 * setting from the rate settings, with no dimension lookup. Caches one selector and rebuilds it
 * when the quality setting changes.
 */
public class VideoBitrateSelectorFactory implements IVideoBitrateSelectorFactory {

    /**
     * Starts at the quality seen at construction; since the selector is still null, the first
     * create builds anyway whatever this value is.
     */
    private int currentQuality = BitrateConfig.getQuality();
    private VideoBitrateSelector videoBitrateSelector;

    public static int logD(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int logE(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    private VideoBitrateSelector curveSelector(RateSettingsResponse response, IAutoBitrateSet curve) {
        return new SpeedShiftBitrateSelector.Builder(response.getAdaptiveGearGroup())
                .setGearSet(response.getGearSet())
                .setBandwidthSet(response.getBandwidthSet())
                .setAutoBitrateSet(curve)
                .build();
    }

    private void doCreateSelector(RateSettingsResponse response) {
        switch (BitrateConfig.getQuality()) {
            case BitrateConfig.QUALITY_HIGH:
                videoBitrateSelector = curveSelector(response, response.getHighBitrateCurve());
                break;
            case BitrateConfig.QUALITY_LOW:
                videoBitrateSelector = new LowestBitrateSelector();
                break;
            case BitrateConfig.QUALITY_LOW_LITE:
                videoBitrateSelector = new DataSaverSelector(response.getLowQltyCurv(), response.getAdaptiveGearGroup());
                break;
            default:
                videoBitrateSelector = curveSelector(response, response.getAutoBitrateSet());
                break;
        }
        // Recording the quality is what lets create tell later whether the cached selector is
        // stale.
        currentQuality = BitrateConfig.getQuality();
        logD("wbp-video-quality", "create VideoBitrateSelector: " + currentQuality);
    }

    /**
     * Synchronized so concurrent callers do not build two selectors or see one half-assigned; the
     * state argument is not consulted.
     */
    @Override
    public synchronized VideoBitrateSelector create(State state) {
        RateSettingsResponse response = RateSettingHolder.getInstance().getRateSettingsResponse();
        if (response == null) {
            logE("wbp-video-quality", "ratesettings null, create fail");
            return null;
        }
        // Example: built for QUALITY_HIGH, then the setting becomes QUALITY_LOW; the next create
        // sees the mismatch and replaces the speed-shift selector with a LowestBitrateSelector. A
        // null settings response returns before this check, leaving any cached selector in place.
        if (videoBitrateSelector == null || currentQuality != BitrateConfig.getQuality()) {
            doCreateSelector(response);
        }
        return videoBitrateSelector;
    }
}
