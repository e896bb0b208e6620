/*
 * Declares one GET request for settings that sends each map entry as a query parameter and returns
 * the raw body text.
 */
package com.bytedance.auto.lite.netconfig;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.HashMap;

public interface NetConfigApi {

    @GET("/v3/settings")
    Call<String> getConfig(@QueryMap HashMap<String, Object> paramMap);
}
