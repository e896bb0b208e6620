// Stand-in for the closed passport account SDK: the platform token passport issued for an authorization code.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class UpdateAuthorizeInfoResponse extends BaseApiResponse {
    public String accessToken;
    public String openId;
    public String scopes;
    /** Seconds. */
    public long expiresIn;

    public UpdateAuthorizeInfoResponse(boolean success, int error) {
        super(success, error);
    }
}
