/*
 * This is a second TTNet interface with the same argument order as AoTTNetRetrofitApi but a
 * smaller set of methods. Its plain GET is named getRaw, only GET has a streaming variant, and
 * OPTIONS carries a body. CONNECT, TRACE and streaming POST or PUT are not declared, so they
 * cannot be sent through this interface.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HEAD;
import com.bytedance.retrofit2.http.HTTP;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.OPTIONS;
import com.bytedance.retrofit2.http.PATCH;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

/**
 * The TTNet API the TTNet network service sends host-side requests through.
 */
public interface BdpNetworkTTNetApi {
    /**
     * The response comes back as a raw TypedInput. Turning it into text or objects is left to the
     * caller.
     */
    @GET
    Call<TypedInput> getRaw(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    /**
     * This is the only streaming method here, so its body can be read as it arrives.
     */
    @GET
    @Streaming
    Call<TypedInput> getStream(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    @POST
    Call<TypedInput> post(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries, @Body TypedOutput body,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    @PUT
    Call<TypedInput> put(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries, @Body TypedOutput body,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    @HTTP(method = "DELETE", hasBody = true)
    Call<TypedInput> delete(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries, @Body TypedOutput body,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    @PATCH
    Call<TypedInput> patch(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries, @Body TypedOutput body,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    @HEAD
    Call<TypedInput> head(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);

    @HTTP(method = "OPTIONS", hasBody = true)
    Call<TypedInput> options(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queries, @Body TypedOutput body,
            @HeaderList List<Header> headers, @ExtraInfo Object extraInfo, @AddCommonParam boolean addCommonParams);
}
