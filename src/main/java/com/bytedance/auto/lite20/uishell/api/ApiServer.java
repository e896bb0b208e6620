/*
 * Hands out service instances from ApiServiceManager, always bound to Api.DOMAIN, through one
 * eagerly created instance.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager;

public class ApiServer {
    private static final ApiServer INSTANCE = new ApiServer();

    public static ApiServer getInstance() {
        return INSTANCE;
    }

    public Api getServer() {
        return ApiServiceManager.INSTANCE.getContentApiService(Api.class, Api.DOMAIN);
    }

    /**
     * Lets any service interface, not only Api, be created against the same host.
     */
    public <T> T getServer(Class<T> service) {
        return ApiServiceManager.INSTANCE.getContentApiService(service, Api.DOMAIN);
    }
}
