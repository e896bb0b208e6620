// Stand-in for the closed TTNet retrofit library: a converted response (body or error body) with its raw response.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;

public final class SsResponse<T> {
    private final Response rawResponse;
    private final T body;
    private final TypedInput errorBody;

    private SsResponse(Response rawResponse, T body, TypedInput errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> SsResponse<T> success(T body, Response raw) {
        return new SsResponse<>(raw, body, null);
    }

    public static <T> SsResponse<T> error(TypedInput errorBody, Response raw) {
        return new SsResponse<>(raw, null, errorBody);
    }

    public Response raw() { return rawResponse; }

    public int code() { return rawResponse.getStatus(); }

    public List<Header> headers() { return rawResponse.getHeaders(); }

    public boolean isSuccessful() { return rawResponse.isSuccessful(); }

    public T body() { return body; }

    public TypedInput errorBody() { return errorBody; }

    @Override
    public String toString() { return "SsResponse{" + code() + " " + rawResponse.getUrl() + "}"; }
}
