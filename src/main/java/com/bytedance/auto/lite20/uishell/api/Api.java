/*
 * Declares form-encoded POST endpoints for follow, favorite and album subscribe or unsubscribe
 * actions. Each sends its map entries as form fields and emits a single BaseResponse2 result.
 * ApiServer builds instances of this interface against DOMAIN.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.data.ugc.FollowStatus;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import io.reactivex.Single;

import java.util.Map;

public interface Api {
    /**
     * Base host that ApiServer uses for this interface and for any other service class passed to
     * it.
     */
    String DOMAIN = "https://api-vehicle.volcengine.com";

    @FormUrlEncoded
    @POST("/v1/ugc/follow")
    Single<BaseResponse2<FollowStatus>> follow(@FieldMap Map<String, Object> query);

    /**
     * The payload type is Object, so callers can rely only on the wrapper's fields, not on typed
     * data.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/digg/favorite")
    Single<BaseResponse2<Object>> collect(@FieldMap Map<String, Object> query);


    @FormUrlEncoded
    @POST("/v2/subscription/subscribe")
    Single<BaseResponse2<String>> subscribeAlbum(@FieldMap Map<String, Object> query);

    @FormUrlEncoded
    @POST("/v2/subscription/unsubscribe")
    Single<BaseResponse2<String>> unsubscribeAlbum(@FieldMap Map<String, Object> query);
}
