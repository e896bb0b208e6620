/*
 * Hands the player one cached VideoBitrateSelector, chosen from the current BitrateConfig quality
 * and the rate settings held by RateSettingHolder. create rebuilds the selector only when none
 * exists yet or the quality has changed since the last build; otherwise it returns the same
 * instance. High and default quality build a curve-based selector, each fed a different curve. Low
 * quality always takes the lowest bitrate, and lite quality uses a data saver selector.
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
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.session.State;
import com.ss.android.ugc.playerkit.videoview.factory.IVideoBitrateSelectorFactory;

public class DimensionBitrateSelectorFactory implements IVideoBitrateSelectorFactory {

    private static final int QUALITY_HIGH = 2;
    private static final int QUALITY_LOW = 3;
    private static final int QUALITY_LOW_LITE = 4;

    /**
     * Quality the cached selector was built for; because it starts at the current quality, the
     * first create builds only because the selector is still null.
     */
    private int currentQuality = BitrateConfig.getQuality();
    private VideoBitrateSelector videoBitrateSelector;

    public static int logD(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int logE(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    /**
     * Bitrate select mode 1 builds a SmartBitrateSelector with a fixed curve; any other mode wraps
     * a SpeedShiftBitrateSelector in DynamicCurveSelectorWrapper, which may swap the curve on each
     * select and falls back to the one given here.
     */
    private void doCreateCurveSelector(IAutoBitrateSet iAutoBitrateSet) {
        RateSettingsResponse rateSettingsResponse = RateSettingHolder.getInstance().getRateSettingsResponse();
        if (Config.getInstance().getBitrateSelectMode() == 1) {
            videoBitrateSelector = new SmartBitrateSelector.Builder(rateSettingsResponse.getAdaptiveGearGroup())
                    .setGearSet(rateSettingsResponse.getGearSet())
                    .setBandwidthSet(rateSettingsResponse.getBandwidthSet())
                    .setAutoBitrateSet(iAutoBitrateSet)
                    .build();
        } else {
            videoBitrateSelector = new DynamicCurveSelectorWrapper((new SpeedShiftBitrateSelector.Builder(rateSettingsResponse.getAdaptiveGearGroup()))
                    .setGearSet(rateSettingsResponse.getGearSet())
                    .setBandwidthSet(rateSettingsResponse.getBandwidthSet())
                    .setAutoBitrateSet(iAutoBitrateSet)
                    .build(), iAutoBitrateSet);
        }
    }

    private void doCreateSelector() {
        RateSettingsResponse rateSettingsResponse = RateSettingHolder.getInstance().getRateSettingsResponse();
        String parames = "";
        // Quality 2 uses the high bitrate curve and 3 ignores the settings entirely. Quality 4
        // uses the low quality curve, and every other value, unknown ones included, uses the
        // default auto bitrate curve.
        switch (BitrateConfig.getQuality()) {
            case QUALITY_HIGH:
                doCreateCurveSelector(rateSettingsResponse.getHighBitrateCurve());
                parames = "create VideoBitrateSelector: QUALITY_HIGH，params:" + rateSettingsResponse.getHighBitrateCurve();
                break;
            case QUALITY_LOW:
                videoBitrateSelector = new LowestBitrateSelector();
                parames = "create VideoBitrateSelector: QUALITY_LOW";
                break;
            case QUALITY_LOW_LITE:
                videoBitrateSelector = new DataSaverSelector(rateSettingsResponse.getLowQltyCurv(), rateSettingsResponse.getAdaptiveGearGroup());
                parames = "create VideoBitrateSelector: QUALITY_LOW_LITE";
                break;
            default:
                doCreateCurveSelector(rateSettingsResponse.getAutoBitrateSet());
                parames = "create VideoBitrateSelector: QUALITY_DEFAULT，params:" + rateSettingsResponse.getAutoBitrateSet();
                break;
        }
        logD("wbp-video-quality", parames);
        // Recording the quality here makes later create calls reuse this selector until
        // BitrateConfig reports a different value.
        currentQuality = BitrateConfig.getQuality();
    }

    private boolean selectorTypeNotMatch() {
        return currentQuality != BitrateConfig.getQuality();
    }

    @Override
    public synchronized VideoBitrateSelector create(State state) {
        RateSettingsResponse rateSettingsResponse = RateSettingHolder.getInstance().getRateSettingsResponse();
        // Without rate settings no selector can be built, so null is returned and any previously
        // cached selector is not handed out.
        if (rateSettingsResponse == null) {
            logE("wbp-video-quality", "ratesettings null, create fail");
            return null;

        } else {
            if (videoBitrateSelector == null || selectorTypeNotMatch()) {
                doCreateSelector();
            }
            logD("wbp-video-quality", "select VideoBitrateSelector: " + currentQuality);
            return videoBitrateSelector;
        }

    }
}
