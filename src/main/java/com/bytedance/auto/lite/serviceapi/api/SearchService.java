/*
 * Declares a BdpService contract for search. Its one call produces a random suggestion for use as
 * a hint.
 */
package com.bytedance.auto.lite.serviceapi.api;

import android.annotation.SuppressLint;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.function.Consumer;

@SuppressLint("StaticFieldLeak")
@BdpService(category = "搜索", desc = "搜索相关", title = "搜索服务")
public interface SearchService extends IBdpService {

    /**
     * The hint is handed to the Consumer instead of being returned, so an implementation may
     * deliver it later.
     */
    void getRandomSuggest(Consumer<String> setHintAction);
}
