/*
 * Declares the host's After Effects animation loader, built on Lottie wrappers. Each source has a
 * Sync form that returns a composition wrapper and a form that returns a task wrapper. The sources
 * are a JSON string, a raw resource, an asset, a JSON stream, a zip stream and a URL. The service
 * also creates animation views from a config and creates drawable wrappers.
 */
package com.bytedance.awemeopen.servicesapi.ui;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

@BdpService(title = "load After Effects animation",
        category = "After Effects", desc = "load After Effects animation",
        owner = "dev.gamma")
public interface AoAnimationService extends IBdpService {

    // Lottie Method Below
    LottieCompositionWrapper fromJsonStringSync(String jsonString, String cacheKey);

    /**
     * Task-returning counterpart of fromJsonStringSync, with the same parameters.
     */
    LottieTaskWrapper fromJsonString(String jsonString, String cacheKey);

    LottieCompositionWrapper fromRawResSync(Context context, int rawRes);

    LottieTaskWrapper fromRawRes(Context context, int rawRes);

    LottieCompositionWrapper fromAssetSync(Context context, String fileName);

    LottieTaskWrapper fromAsset(Context context, String fileName);

    LottieCompositionWrapper fromJsonInputStreamSync(InputStream jsonStringStream, String cacheKey);

    LottieTaskWrapper fromJsonInputStream(InputStream jsonStringStream, String cacheKey);

    LottieCompositionWrapper fromZipStreamSync(ZipInputStream inputStream, String cacheKey);

    LottieTaskWrapper fromZipStream(ZipInputStream inputStream, String cacheKey);

    LottieCompositionWrapper compositefromUrlSync(Context context, String url);

    LottieTaskWrapper compositefromUrl(Context context, String url);

    boolean optSwitch();

    AoAnimationView createBdpAnimationView(Context context, AoAnimationServiceConfig config);

    LottieWrapperDrawable createLottieDrawableWrapper();

    /**
     * Holds a default body for optSwitch that takes the service as an explicit receiver and always
     * returns false, so an implementation can delegate here to keep the switch off.
     */
    final class DefaultImpls {
        public static boolean optSwitch(AoAnimationService _this) {
            return false;
        }
    }
}
