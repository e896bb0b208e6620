package com.ss.android.ugc.playerkit.utils;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolution helpers for bitrate entries. A gear name such as "adapt_720_1" names the short side
 * itself; otherwise the quality type decides, a smaller quality type being a higher quality.
 */
public final class SimPlayerUtils {

    private static final Pattern GEAR_RESOLUTION = Pattern.compile("(?:^|_)(360|480|540|576|720|1080|1440|2160)(?:p)?(?:_|$)");

    private SimPlayerUtils() {
    }

    /**
     * The short side in pixels for a bitrate entry.
     */
    public static int getResolution(int qualityType, String gearName) {
        if (gearName != null) {
            Matcher matcher = GEAR_RESOLUTION.matcher(gearName);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        if (qualityType <= 0) {
            return 0;
        }
        if (qualityType <= 2) {
            return 1080;
        }
        if (qualityType < 10) {
            return 720;
        }
        if (qualityType < 20) {
            return 540;
        }
        return 360;
    }

    /**
     * True when qualityType is at least as good as lowestQualityType (no larger).
     */
    public static boolean compareResolution(int qualityType, int lowestQualityType) {
        return qualityType <= lowestQualityType;
    }

    /**
     * The quality type of the model's hit bitrate, else of its first bitrate entry, else 0.
     */
    public static int getNonNullQualityType(SimVideoUrlModel model) {
        if (model == null) {
            return 0;
        }
        IBitRate hit = model.getHitBitrate();
        if (hit != null) {
            return hit.getQualityType();
        }
        List<? extends IBitRate> bitRates = model.getBitRate();
        if (bitRates != null && !bitRates.isEmpty() && bitRates.get(0) != null) {
            return bitRates.get(0).getQualityType();
        }
        return 0;
    }
}
