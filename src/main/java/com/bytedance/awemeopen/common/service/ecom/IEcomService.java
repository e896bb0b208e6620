/*
 * Declares e-commerce page openers, each taking an Activity and a URL, plus a boolean availability
 * check; two of the openers also accept a Kotlin Function0 as their onFinish hook.
 */
package com.bytedance.awemeopen.common.service.ecom;

import android.app.Activity;

import com.bytedance.awemeopen.common.service.IAoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IEcomService extends IAoService {
    boolean isAvailable();

    /**
     * 打开电商详情页
     */
    void openECMallDetail(Activity activity, String url, Function0<Unit> onFinish);

    /**
     * 打开电商卡片页
     */
    void openEcomCard(Activity activity, String url);

    /**
     * 打开内链页
     */
    void openInternalFlow(Activity activity, String jumpUrl, Function0<Unit> onFinish);

    /**
     * Only delegates to the IAoService default.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IEcomService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
