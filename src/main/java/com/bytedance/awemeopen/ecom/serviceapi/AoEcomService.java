/*
 * Service interface, declared through the BdpService annotation, for opening commerce pages from
 * an Activity. isAvailable reports whether the service can be used, each open call takes its
 * parameters as one string, and two of the calls also take a callback.
 */
package com.bytedance.awemeopen.ecom.serviceapi;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

@BdpService(category = "电商", desc = "", owner = "dev_one", since = "1.1.5", title = "电商")
public interface AoEcomService extends IBdpService {
    boolean isAvailable();

    void openECMallDetail(Activity activity, String params, Function0<Unit> callback);

    void openEcomCard(Activity activity, String params);

    void openInternalFlow(Activity activity, String params, Function0<Unit> callback);
}
