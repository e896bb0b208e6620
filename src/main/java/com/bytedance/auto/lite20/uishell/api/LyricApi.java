/*
 * Downloads a file from a full URL given per call. It returns a raw streamed body for the caller
 * to read instead of a parsed response.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

public interface LyricApi {

    @GET
    @Streaming
    Call<TypedInput> downloadFile(@Url String url);
}
