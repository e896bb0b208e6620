/*
 * Supplies the rate settings used to build bitrate selectors, as a lazily created process-wide
 * singleton. Settings from the common config are preferred and are cached once they are non-null.
 * While they are null, each call falls back to a local copy, taken from the common config's
 * default or else parsed from a region-specific JSON asset chosen by RateSettingRegions.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class RateSettingHolder {

    private RateSettingsResponse mRateSettingsResponse;

    private RateSettingsResponse mLocalRateSettingResponse;

    /**
     * Sizes the buffer from available(), does one read and decodes the bytes as UTF-8; an
     * IOException yields null.
     */
    private static String getContent(Context context, String fileName) {
        try (InputStream myInput = context.getAssets().open(fileName)) {
            int size = myInput.available();
            byte[] buffer = new byte[size];
            myInput.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // unreadable asset: fall through and return null
        }
        return null;
    }

    private RateSettingHolder() {

    }

    /**
     * The nested holder class is initialized on the first getInstance call, which the JVM does
     * once, so only one instance is created.
     */
    private static class Holder {
        private static final RateSettingHolder INSTANCE = new RateSettingHolder();
    }

    public static RateSettingHolder getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The local result is cached, so the asset is read at most once unless parsing gave null.
     */
    private RateSettingsResponse parseLocalRateSetting() {
        if (mLocalRateSettingResponse == null) {
            mLocalRateSettingResponse = SimKitService.INSTANCE().getConfig().getCommonConfig().getDefaultRateSettingsResponse();
            if (mLocalRateSettingResponse == null) {
                String rateSettingPath = RateSettingRegions.chooseRateSettingAsset();
                String strRateSetting = getContent(SimContext.getContext(), rateSettingPath);
                mLocalRateSettingResponse = new Gson().fromJson(strRateSetting, new TypeToken<RateSettingsResponse>(){}.getType());
            }
        }
        return mLocalRateSettingResponse;
    }

    public synchronized RateSettingsResponse getRateSettingsResponse() {
        if (mRateSettingsResponse == null) {
            // The common config is asked again on every call until it returns non-null, so remote
            // settings that arrive later replace the local fallback.
            mRateSettingsResponse = SimKitService.INSTANCE().getConfig().getCommonConfig().getRateSettingsResponse();
        } else {
            return mRateSettingsResponse;
        }
        if (mRateSettingsResponse == null) {
            return parseLocalRateSetting();
        }
        return mRateSettingsResponse;
    }
}
