// Stand-in for the closed passport account SDK: the answer to a free-form passport request.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

import org.json.JSONObject;

public class CommonRequestResponse extends BaseApiResponse {
    /** The "data" object of the passport answer (on failure it holds error_code and description). */
    public JSONObject data;
    /** The whole answer as the server sent it. */
    public JSONObject result;

    public CommonRequestResponse(boolean success, int error) {
        super(success, error);
    }
}
