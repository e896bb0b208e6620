/*
 * Wraps another VideoBitrateSelector and decides, before each select, which bitrate curve it
 * should use for the current video. The curve comes, in order, from a ready set placed in the
 * conditions under KEY_AUTO_BITRATE_SET, then from the dimension curve config through a config
 * picker, then from the default curve given at construction. A picked or default curve can be
 * scaled by power and thermal factors, and the picked curve is recorded per source id in
 * SessionManager. The setters do nothing because the chosen curve is pushed into the inner
 * selector on every select.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.playerkit.configpicker.ConfigPickerFactory;
import com.ss.android.ugc.aweme.playerkit.configpicker.IConfigPicker;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AutoBitrateSet;
import com.ss.android.ugc.aweme.video.simplayer.IPowerThermalTransmitter;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerServiceProvider;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;
import com.ss.android.ugc.playerkit.session.SessionManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DynamicCurveSelectorWrapper implements VideoBitrateSelector {

    public static final String KEY_AUTO_BITRATE_SET = "KEY_AUTO_BITRATE_SET";

    private static final String TAG = "DynamicCurveSelectorWrapper";
    private final VideoBitrateSelector selector;
    private final IAutoBitrateSet defaultIAutoBitrateSet;
    private final IConfigPicker configPicker;
    /**
     * Curve used by the most recent select, the default included; null until select first runs.
     */
    private IAutoBitrateSet lastAutoBitrateSet;

    protected DynamicCurveSelectorWrapper(VideoBitrateSelector videoBitrateSelector, IAutoBitrateSet defaultCurve) {
        selector = videoBitrateSelector;
        defaultIAutoBitrateSet = defaultCurve;
        // The picker is built once per wrapper, so a later change to the pick config version does
        // not reach an existing wrapper.
        configPicker = ConfigPickerFactory.create(ISimKitService.get().getConfig().getDimensionPickConfig().getVersion()).buildPicker();
    }

    public static int logD(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    private IAutoBitrateSet findDynamicCurve(Map<String, Object> conditions) {
        // A curve supplied in the conditions wins outright and is neither scaled nor recorded in
        // the session.
        String sourceId = (String) conditions.get("source_id");
        Object customCurve = conditions.get(KEY_AUTO_BITRATE_SET);
        if (customCurve instanceof IAutoBitrateSet) {
            logD(TAG, "findDynamicCurve: " + KEY_AUTO_BITRATE_SET + ' ' + customCurve + " sourceId " + sourceId);
            return (IAutoBitrateSet) customCurve;
        }

        IDimensionBitrateCurveConfig curveConfig = ISimKitService.get().getConfig().getDimensionBitrateCurveConfig();
        // With the curve config missing or disabled, the method returns before thermal scaling, so
        // select uses the default curve unscaled and the session entry is left untouched.
        if (curveConfig == null || !curveConfig.enable()) {
            return null;
        }
        Params params = curveConfig.config()
                .setSourceId(sourceId)
                .setBusinessRelatedId(SessionManager.getInstance().getPlaySessionId(sourceId))
                ;
        AutoBitrateSet autoBitrateSet = configPicker.pick(params, AutoBitrateSet.class);
        List<Float> suggestBitrateCurveParamFactor = null;
        IPowerThermalTransmitter transmitter = SimPlayerServiceProvider.getSimPlayerService().getPowerThermalTransmitter();
        // Factors are read only when the transmitter reports them valid. Indices 0 to 3 scale the
        // four curve params and index 4 scales the minimum bitrate, e.g. a first param of 2.0 with
        // factor 0.5 becomes 1.0.
        if (transmitter != null && transmitter.isCurveParamFactorValid()) {
            suggestBitrateCurveParamFactor = transmitter.getSuggestBitrateCurveParamFactor();
        }
        if (autoBitrateSet == null) {
            // When nothing was picked, the factors are applied to a new copy of the default curve
            // so the default itself stays unchanged; without factors or a default, the session
            // entry is cleared to null.
            if (suggestBitrateCurveParamFactor != null && defaultIAutoBitrateSet != null) {
                AutoBitrateSet tempCurve = new AutoBitrateSet();
                logD("PlayerPT","before adjust curve param " + defaultIAutoBitrateSet);
                tempCurve.setFirstParam(defaultIAutoBitrateSet.getFirstParam() * suggestBitrateCurveParamFactor.get(0));
                tempCurve.setSecondParam(defaultIAutoBitrateSet.getSecondParam() * suggestBitrateCurveParamFactor.get(1));
                tempCurve.setThirdParam(defaultIAutoBitrateSet.getThirdParam() * suggestBitrateCurveParamFactor.get(2));
                tempCurve.setFourthParam(defaultIAutoBitrateSet.getFourthParam() * suggestBitrateCurveParamFactor.get(3));
                tempCurve.setMinBitrate(defaultIAutoBitrateSet.getMinBitrate() * suggestBitrateCurveParamFactor.get(4));
                logD("PlayerPT", "adjust curve param by " + Arrays.toString(suggestBitrateCurveParamFactor.toArray()) + " result " + tempCurve);
                savePickedCurve(sourceId, tempCurve);
                return tempCurve;
            }
            SessionManager.getInstance().putPickedBitrateCurve(sourceId, null);
            logD(TAG, "findDynamicCurve: null");
            return null;
        }
        logD(TAG, "sourceId " + sourceId + " findDynamicCurve: " + autoBitrateSet.toString());
        if (suggestBitrateCurveParamFactor != null) {
            logD("PlayerPT","before adjust curve param " + autoBitrateSet);

            // The picked object is scaled in place before it is recorded and returned.
            autoBitrateSet.setFirstParam(autoBitrateSet.getFirstParam() * suggestBitrateCurveParamFactor.get(0));
            autoBitrateSet.setSecondParam(autoBitrateSet.getSecondParam() * suggestBitrateCurveParamFactor.get(1));
            autoBitrateSet.setThirdParam(autoBitrateSet.getThirdParam() * suggestBitrateCurveParamFactor.get(2));
            autoBitrateSet.setFourthParam(autoBitrateSet.getFourthParam() * suggestBitrateCurveParamFactor.get(3));
            autoBitrateSet.setMinBitrate(autoBitrateSet.getMinBitrate() * suggestBitrateCurveParamFactor.get(4));
            logD("PlayerPT", "adjust curve param by " + Arrays.toString(suggestBitrateCurveParamFactor.toArray()) + " result " + autoBitrateSet);
        }
        savePickedCurve(sourceId, autoBitrateSet);
        return autoBitrateSet;
    }

    private void savePickedCurve(String sourceId, AutoBitrateSet set) {
        // The five values are joined as text with no separator between them.
        String curve = "" + set.getFirstParam() + set.getSecondParam() + set.getThirdParam() + set.getFourthParam() + set.getMinBitrate();
        logD(TAG, "savePickedCurve: " + curve);
        SessionManager.getInstance().putPickedBitrateCurve(sourceId, curve);
    }

    @Override
    public SelectedBitrate select(List<? extends IBitRate> list, Map<String, Object> conditions) {
        // Timing covers only the curve lookup, which may run the config picker on every call.
        long start = System.currentTimeMillis();
        IAutoBitrateSet curveSet = findDynamicCurve(conditions);
        logD(TAG, "findDynamicCurve time cost: " + (System.currentTimeMillis() - start));
        if (curveSet == null) {
            curveSet = defaultIAutoBitrateSet;
        }
        lastAutoBitrateSet = curveSet;
        // The curve is set on the inner selector immediately before delegating, so each select
        // runs with the curve chosen for its own conditions.
        selector.setAutoBitrateSet(curveSet);
        return selector.select(list, conditions);
    }

    @Override
    public void setBandwidthSet(List<? extends IBandwidthSet> list) {
        //do nothing
    }

    @Override
    public void setGearSet(List<? extends IGearSet> list) {
        //do nothing
    }

    @Override
    public void setAutoBitrateSet(IAutoBitrateSet autoBitrateSet) {
//do nothing
    }

    public IAutoBitrateSet getLastSelectCurve() {
        return lastAutoBitrateSet;
    }
}
