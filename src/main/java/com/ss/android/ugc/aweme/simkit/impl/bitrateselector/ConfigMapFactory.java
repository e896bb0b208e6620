/*
 * Builds the conditions map that a bitrate selector receives for one video, choosing between an
 * intelligent and a shift layout from the configured bitrate model threshold. Both layouts carry
 * the speed, truncated to an int, and the model's source id. The shift layout may also carry a
 * per-source curve under "KEY_AUTO_BITRATE_SET", which DynamicCurveSelectorWrapper reads ahead of
 * any curve it would pick itself.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.bitrateselector.api.IAutoBitrateSetStrategy;
import com.ss.android.ugc.aweme.bitrateselector.api.SelectorType;
import com.ss.android.ugc.aweme.bitrateselector.api.mapbuilder.IntelligentMapBuilder;
import com.ss.android.ugc.aweme.bitrateselector.api.mapbuilder.ShiftMapBuilder;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Map;

public class ConfigMapFactory {
    private static final int BYTE_UNIT_NUMBER = 1024;

    /**
     * Speed is put into the built map directly, whereas the shift layout passes it through its
     * builder.
     */
    private Map<String, Object> buildIntelligentMap(SimVideoUrlModel model, int speed) {
        Map<String, Object> map = new IntelligentMapBuilder()
                .build();
        map.put("speed", speed);
        map.put("source_id", model.getSourceId());
        return map;
    }

    private Map<String, Object> buildShiftMap(SimVideoUrlModel model, int speed) {
        Map<String, Object> map = new ShiftMapBuilder()
                .speed(speed)
                .build();
        map.put("source_id", model.getSourceId());
        // The strategy is looked up on every call, so a curve it returns for this source id
        // overrides the wrapper's own curve choice; with no strategy or no set, the key is left
        // out.
        IAutoBitrateSetStrategy strategy = SimKitService.INSTANCE().getConfig().getCommonConfig().getAutoBitrateSetStrategy();
        if (strategy != null) {
            IAutoBitrateSet set = strategy.getAutoBitrateSet(model.getSourceId());
            if (set != null) {
                map.put("KEY_AUTO_BITRATE_SET", set);
            }
        }
        return map;
    }

    /**
     * Converts the preload cache size from bytes to whole kilobytes, e.g. 5000 bytes gives 4; zero
     * or negative sizes give 0.
     */
    private int getCacheSize(String key) {
        long size = VideoPreloadManagerService.get().getCacheFileSize(key) / BYTE_UNIT_NUMBER;
        if (size > 0) {
            return (int)size;
        }
        return 0;
    }

    private SelectorType getSelectorType() {
        double bitrateModelThreshold = Config.getInstance().getBitrateModelThreshold();
        // Only exactly -1 selects the shift layout; any other value, 0 included, selects
        // intelligent.
        if (bitrateModelThreshold == -1) {
            //不使用thrity码率模型曲线
            return SelectorType.SHIFT;
        } else {
            return SelectorType.INTELLIGENT;
        }
    }

    public Map<String, Object> createExtraMap(SimVideoUrlModel model, double speedDown) {
        return createExtraMap(model, speedDown, getSelectorType());
    }

    public Map<String, Object> createExtraMap(SimVideoUrlModel model, double speedDown,
                                              SelectorType type) {
        if (type == SelectorType.INTELLIGENT) {
            // The cast drops the fraction, so a speed of 3.7 becomes 3.
            return buildIntelligentMap(model, (int) speedDown);
        } else {
            return buildShiftMap(model, (int) speedDown);
        }
    }
}
