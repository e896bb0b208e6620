/*
 * Configures loudness-balance options on the player engine at two points in its life. After the
 * engine is ensured, it writes the on/off option and, in the normal path, the stored loudness
 * floats. Before play, it reads loudness values and settings, takes one of three strategy branches
 * and writes the matching engine options. Both hooks return early when the engine is null or when
 * Cbof reports that volume balance should degrade. Each prepare rebuilds mocMap, which the
 * reporting getters return, so its contents describe only the latest prepare.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.impl.Utils;
import com.ss.android.ugc.aweme.player.sdk.smart.ISmartVolumeService;
import com.ss.android.ugc.aweme.player.sdk.smart.SmartServiceProviderHolder;
import com.ss.android.ugc.playerkit.coldboot.Cbof;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.android.ugc.playerkit.model.MetaInfo;
import com.ss.android.ugc.playerkit.model.meta.VolumeInfo;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响度均衡处理
 */
public class EngineVolumeBalanceHelper extends BaseTTPlayerHelper {

    /**
     * Holds the source and target loudness recorded by the latest onPrepareBeforePlay as strings,
     * with "-1" meaning not set; both getters return this same instance, not a copy.
     */
    private final Map<String, String> mocMap = new HashMap<>();

    public EngineVolumeBalanceHelper(
            ITTPlayerInfoProvider provider
    ) {
        super(provider);
    }

    /**
     * Logs at debug level through LogLancet and passes back its int result; every log line in this
     * class uses it with the tag VolumeUnity.
     */
    public static int logDebug(
            String tag,
            String msg
    ) {
        return LogLancet.printLog(
                Level.D,
                tag,
                msg
        );
    }

    @Override
    public void onAfterEnsurePlayer() {
        MTTVideoEngine engine = playerInfo.getPlayer();
        if (engine == null) {
            return;
        }
        // When degrading, no loudness option is written for this engine and the skip is recorded
        // under the CBOF tag.
        if (Cbof.INSTANCE.shouldVolumeBalanceDegrade()) {
            SimRadar.keyScan("CBOF", "[VolumeBalance] EngineVolumeBalanceHelper onAfterEnsurePlayer skip");
            return;
        }
        // The inherited isEnsurePlayerOpt() picks the setup: the optimized one only switches the
        // feature on, while the normal one copies stored values.
        if (isEnsurePlayerOpt()) {
            ensureOpt(engine);
        } else {
            ensureNormal(engine);
        }
    }

    /**
     * Copies int option 28 to engine option 329 unconditionally. The four floats at object options
     * 29 to 32 (0f when absent) are written only when that value equals 1; with 0 or any other
     * value the engine gets the switch alone.
     */
    private void ensureNormal(MTTVideoEngine engine) {
        int volumeBalanceOptValue = playerInfo.getOptions().get(28);
        engine.setIntOption(
                329,
                volumeBalanceOptValue
        );
        SparseArray objectOptionArray = playerInfo.getObjectOptions();
        float loudness = (float) objectOptionArray.get(29, 0f);
        float targetLoudness = (float) objectOptionArray.get(30, 0f);
        float lraLow = (float) objectOptionArray.get(31, 0f);
        float lraHigh = (float) objectOptionArray.get(32, 0f);
        // 开启响度均衡，才设置参数
        if (volumeBalanceOptValue == 1) {
            engine.setFloatOption(
                    325,
                    loudness
            );
            engine.setFloatOption(
                    326,
                    targetLoudness
            );
            engine.setFloatOption(
                    327,
                    lraLow
            );
            engine.setFloatOption(
                    328,
                    lraHigh
            );
        }
    }

    /**
     * Writes a fixed 1 to option 329 and none of the float parameters that ensureNormal copies.
     */
    private void ensureOpt(MTTVideoEngine engine) {
        engine.setIntOption(
                329,
                1
        );
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> params) {
        MTTVideoEngine engine = playerInfo.getPlayer();
        if (engine == null) {
            return;
        }

        Object header_dashinfo = params.get("header_dashinfo");
        DashPlayInfo dashPlayInfo = null;
        if (header_dashinfo instanceof DashPlayInfo) {
            dashPlayInfo = (DashPlayInfo) header_dashinfo;
        }
        boolean playVersion = Utils.isDashOrVidDash(dashPlayInfo);

        // The map is reset before the degrade check, so a skipped or incomplete prepare reports -1
        // for both values instead of numbers left from the previous video.
        mocMap.clear();
        mocMap.put("loudness", "-1");
        mocMap.put("target_loudness", "-1");

        if (Cbof.INSTANCE.shouldVolumeBalanceDegrade()) {
            SimRadar.keyScan("CBOF", "[VolumeBalance] EngineVolumeBalanceHelper onPrepareBeforePlay skip");
            return;
        }

        // A value under volume_loud_target that is not a Float leaves the target at 0.0f, which
        // strategy 0 treats as no target.
        float targetLoudness = 0.0f;
        if (params.get("volume_loud_target") != null && params.get("volume_loud_target") instanceof Float) {
            targetLoudness = (float) params.get("volume_loud_target");
        }

        // Stays -1 unless an Integer is passed; -1 matches no case in the strategy 1 switch and
        // goes unchanged to option 357 in strategy 2.
        int ability = -1;
        if (params.get("playback_ability") != null && params.get("playback_ability") instanceof Integer) {
            ability = (int) params.get("playback_ability");
        }

        // Both keys must hold Float values because these casts unbox them directly; a loudness
        // equal to Float.MIN_VALUE is the marker the branches below treat as missing source
        // loudness.
        float loudness = (float) params.get("volume_loud_src");
        float lra_loudness = (float) params.get("volume_loud_peak");

        int aeType = PlayerSettingCenter.INSTANCE.getAudioEffectType();
        float aeRelease = PlayerSettingCenter.INSTANCE.getAudioEffectReleaseTime();
        float aeLookAhead = PlayerSettingCenter.INSTANCE.getAudioEffectLookAheadTime();
        String aeConfigJson = PlayerSettingCenter.INSTANCE.getAudioEffectConfigJson();

        logDebug(
                "VolumeUnity",
                " ttplayer" + " aeType " + aeType + ", playbackAbility " + ability + ", loudSrc " + loudness + ", loudPeak " + lra_loudness + ", loudTarget " + targetLoudness +
                        ", releaseTime " + aeRelease + ", lookAheadTime " + aeLookAhead + ", aeConfigJson " + aeConfigJson
        );

        // 智能音量服务可用时，由它按 group_id 给出目标响度
        if (SmartServiceProviderHolder.getSmartServiceProvider() != null
                && SmartServiceProviderHolder.getSmartServiceProvider().getSmartVolumeService() != null) {
            // When the service exists and group_id is present, its result replaces the target from
            // params, even turning a non-zero target into zero; the id is passed as its
            // toString().
            ISmartVolumeService smartVolumeService = SmartServiceProviderHolder.getSmartServiceProvider().getSmartVolumeService();
            if (params.get("group_id") != null) {
                targetLoudness = smartVolumeService.getTargetLoudness(params.get("group_id").toString());
            }
        }

        // 音量均衡策略API
        int audioStrategyType = PlayerSettingCenter.INSTANCE.getAudioEffectStrategyType();

        // Strategy 0 writes nothing unless the target is non-zero. Dash or vid-dash sources get
        // the type, target and timing options only; other sources also need a real loudness and
        // return early on the Float.MIN_VALUE marker, leaving mocMap at -1.
        if (audioStrategyType == 0) {
            logDebug(
                    "VolumeUnity",
                    " audioStrategyType 0"
            );
            if (0.0f != targetLoudness) {
                if (playVersion) {
                    engine.setIntOption(343, aeType);
                    engine.setFloatOption(344, targetLoudness);
                    engine.setFloatOption(348, aeRelease);
                    engine.setFloatOption(349, aeLookAhead);
                    // A null or empty JSON is skipped instead of being passed as option 355.
                    if (!TextUtils.isEmpty(aeConfigJson)) {
                        engine.setStringOption(355, aeConfigJson);
                    }
                    logDebug("VolumeUnity", " vid or dash set loudTarget " + targetLoudness);
                } else {
                    if (loudness == Float.MIN_VALUE) {
                        logDebug("VolumeUnity", "loudSrc and loudPeak null");
                        return;
                    }
                    mocMap.put("loudness", loudness + "");
                    mocMap.put("target_loudness", targetLoudness + "");

                    engine.setIntOption(343, aeType);
                    engine.setFloatOption(345, loudness);
                    engine.setFloatOption(346, lra_loudness);
                    engine.setFloatOption(344, targetLoudness);
                    engine.setFloatOption(348, aeRelease);
                    engine.setFloatOption(349, aeLookAhead);
                    if (!TextUtils.isEmpty(aeConfigJson)) {
                        engine.setStringOption(355, aeConfigJson);
                    }
                    logDebug("VolumeUnity", " mp4 set loudTarget " + targetLoudness);
                }
            }
        } else if (audioStrategyType == 1) {
            // Strategy 1 writes the effect type and, for non-dash sources with known loudness, the
            // loudness and peak; the engine target then comes from the config JSON, so
            // targetLoudness here only reaches mocMap.
            logDebug("VolumeUnity", " audioStrategyType 1");
            if (playVersion) {
                engine.setIntOption(343, aeType);
            } else {
                if (loudness == Float.MIN_VALUE) {
                    logDebug("VolumeUnity", "loudSrc and loudPeak null");
                } else {
                    mocMap.put("loudness", loudness + "");
                    mocMap.put("target_loudness", targetLoudness + "");

                    engine.setIntOption(343, aeType);
                    engine.setFloatOption(345, loudness);
                    engine.setFloatOption(346, lra_loudness);
                }
            }

            // 目标响度取自配置 JSON 中与播放能力对应的值
            if (playVersion || loudness != Float.MIN_VALUE) {
                // For example, ability 2 with {"medium_spl_target_LU": 5} writes 5.0f to option
                // 344; ability -1, any value outside 1 to 3, or a missing key writes 0.0f.
                // Malformed JSON throws before either option is set, so neither 344 nor 355 is
                // written.
                if (!TextUtils.isEmpty(aeConfigJson)) {
                    try {
                        JSONObject aeConfigObj = new JSONObject(aeConfigJson);
                        float configTargetLU = 0.0f;

                        switch (ability) {
                            case 1: {// small
                                configTargetLU = (float) aeConfigObj.optDouble("small_spl_target_LU", 0.0);
                                break;
                            }
                            case 2: {// medium
                                configTargetLU = (float) aeConfigObj.optDouble("medium_spl_target_LU", 0.0);
                                break;
                            }
                            case 3: {// large
                                configTargetLU = (float) aeConfigObj.optDouble("large_spl_target_LU", 0.0);
                                break;
                            }
                        }

                        engine.setFloatOption(344, configTargetLU);
                        engine.setStringOption(355, aeConfigJson);

                        logDebug("VolumeUnity", " vid or dash set loudTarget " + configTargetLU);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (audioStrategyType == 2) {
            // Strategy 2 starts with the same type and loudness writes as strategy 1, then takes
            // loudness-range values from the video's meta info instead of a configured target.
            logDebug("VolumeUnity", " audioStrategyType 2");
            if (playVersion) {
                engine.setIntOption(343, aeType);
            } else {
                if (loudness == Float.MIN_VALUE) {
                    logDebug("VolumeUnity", "loudSrc and loudPeak null");
                } else {
                    mocMap.put("loudness", loudness + "");
                    mocMap.put("target_loudness", targetLoudness + "");
                    engine.setIntOption(343, aeType);
                    engine.setFloatOption(345, loudness);
                    engine.setFloatOption(346, lra_loudness);
                }
            }

            // 按视频元信息中的音量信息设置响度参数
            if (playVersion || loudness != Float.MIN_VALUE) {
                // meta_info is cast without a type check, so a caller that sets this key must put
                // a MetaInfo there.
                MetaInfo metaInfo = null;
                if (params.get("meta_info") != null) {
                    metaInfo = (MetaInfo) params.get("meta_info");
                }
                VolumeInfo volumeInfo = null;
                if (metaInfo != null) {
                    volumeInfo = metaInfo.getVolumeInfo();
                }
                logDebug("VolumeUnity", "SourceId: " + playerInfo.getSourceId() + "，volumeInfo: " + volumeInfo + " , ability " + ability);
                if (!TextUtils.isEmpty(aeConfigJson)) {
                    engine.setStringOption(355, aeConfigJson);
                }
                if (volumeInfo != null) {
                    // Only version 1 volume info is applied; another version or missing meta info
                    // leaves options 350 to 354, 356 and 357 unwritten, though option 355 may
                    // already be set.
                    if (volumeInfo.getVersion() == 1) {
                        engine.setFloatOption(350, volumeInfo.getLoudnessRange());
                        engine.setFloatOption(351, volumeInfo.getLoudnessRangeStart());
                        engine.setFloatOption(352, volumeInfo.getLoudnessRangeEnd());
                        engine.setFloatOption(353, volumeInfo.getMaximumMomentaryLoudness());
                        engine.setFloatOption(354, volumeInfo.getMaximumShortTermLoudness());
                        engine.setIntOption(356, volumeInfo.getVersion());
                        engine.setIntOption(357, ability);
                    }
                }
            }
        }
    }

    /**
     * Both reporting getters hand out the same mocMap, so a later prepare changes what an earlier
     * caller holds.
     */
    @Override
    public Map<String, String> getMocMapOnVideoPlayQuality() {
        return mocMap;
    }

    @Override
    public Map<String, String> getDebugInfoMap() {
        return mocMap;
    }

}
