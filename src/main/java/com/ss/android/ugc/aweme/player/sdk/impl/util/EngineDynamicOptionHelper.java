/*
 * Pushes config-defined options into the engine at two points: scene 2 right after the player is
 * ensured, and scene 3 just before play. Each pass walks playerConfig's dynamic option list. It
 * applies only entries that match the scene and have a non-null value, and picks the engine setter
 * from each entry's type.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.playerkit.model.DynamicOption;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EngineDynamicOptionHelper extends BaseTTPlayerHelper {
    public EngineDynamicOptionHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    private static int logDebug(String tag, String message) {
        return LogLancet.printLog(Level.D, tag, message);
    }

    private static int logError(String tag, String message) {
        return LogLancet.printLog(Level.E, tag, message);
    }

    @Override
    public int getOrder() {
        // Integer.MIN_VALUE is the lowest order value an int can hold.
        return Integer.MIN_VALUE;
    }

    @Override
    public void onAfterEnsurePlayer() {
        logDebug("TTPlayer", "EngineDynamicOptionHelper: onEnsurePlayer");
        updatePlayerOptions(2);
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> extraInfo){
        logDebug("TTPlayer", "EngineDynamicOptionHelper: onPrepareBeforePlay");
        updatePlayerOptions(3);
    }

    private void updatePlayerOptions(int scene){
        MTTVideoEngine player = playerInfo.getPlayer();
        // Without a player or a config the pass does nothing, and a null or empty list likewise
        // sets nothing.
        if (player == null) return;

        PlayerConfig playerConfig = playerInfo.getPlayerConfig();
        if (playerConfig == null) return;

        List<DynamicOption> dynamicOptionList = playerConfig.getDynamicOptionList();
        if (null != dynamicOptionList && dynamicOptionList.size() > 0) {
            // Entries are applied in list order, so two entries with the same key and scene are
            // both set, the later one last.
            for(DynamicOption dynamicOption : dynamicOptionList) {
                if (null != dynamicOption.getValue() && dynamicOption.scene == scene) {
                    // The value's runtime class must match its type: type 1 needs an Integer, so a
                    // type 1 entry holding a Long throws ClassCastException, which is logged, and
                    // the loop goes on to the next entry.
                    try {
                        // type: 1 int, 2 long, 3 float, 4 string, 5 JSON object, 6 JSON array
                        if (dynamicOption.type == 1) {
                            player.setIntOption(dynamicOption.key, (int) dynamicOption.getValue());
                        } else if (dynamicOption.type == 2) {
                            player.setLongOption(dynamicOption.key, (long) dynamicOption.getValue());
                        } else if (dynamicOption.type == 3) {
                            player.setFloatOption(dynamicOption.key, (float) dynamicOption.getValue());
                        } else if (dynamicOption.type == 4) {
                            player.setStringOption(dynamicOption.key, (String) dynamicOption.getValue());
                        } else if (dynamicOption.type == 5) {
                            player.setStringOption(dynamicOption.key, ((JSONObject) dynamicOption.getValue()).toString());
                        } else if (dynamicOption.type == 6) {
                            player.setStringOption(dynamicOption.key, ((JSONArray) dynamicOption.getValue()).toString());
                        }
                        // An unknown type sets nothing but is still logged here.
                        logDebug("TTPlayer", "EngineDynamicOptionHelper: updatePlayerOptions key " + dynamicOption.key + " type " + dynamicOption.type + " value " + dynamicOption.getValue());
                    } catch (Exception e) {
                        logError("TTPlayer", "EngineDynamicOptionHelper: updatePlayerOptions " + e);
                    }
                }
            }
        }
    }

}
