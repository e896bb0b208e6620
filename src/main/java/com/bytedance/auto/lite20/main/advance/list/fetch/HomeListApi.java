/*
 * Declares four GET endpoints for a Retrofit-style client. Each method takes its query parameters
 * as a map and returns an RxJava Single that wraps the parsed payload in BaseResponse2.
 */
package com.bytedance.auto.lite20.main.advance.list.fetch;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfoBatch;
import com.bytedance.auto.lite20.main.advance.list.data.TabList;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface HomeListApi {

    //首页tab数据
    @GET("/v2/nav/tab")
    Single<BaseResponse2<TabList>> fetchTab(@QueryMap Map<String, Object> params);

    /**
     * Returns the same GroupContent payload type as the hot-sentence endpoint below, so callers
     * can handle both lists the same way.
     */
    @GET("/v2/nav/content")
    Single<BaseResponse2<GroupContent>> fetchGroupContent(@QueryMap Map<String, Object> params);

    //获取额外数据
    @GET("/v2/nav/info")
    Single<BaseResponse2<GroupInfoBatch>> fetchGroupInfo(@QueryMap Map<String, Object> params);

    //头条热词的内容列表
    @GET("/v2/custom/toutiao_hotsentence")
    Single<BaseResponse2<GroupContent>> fetchTouTiaoHotEntenceGroupContent(@QueryMap Map<String, Object> params);
}
