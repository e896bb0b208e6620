// Stand-in for the closed passport account SDK: a platform (OAuth) access token handed out by passport.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class GetOauthTokenResponse extends BaseApiResponse {
    public String accessToken;
    public String openId;
    public String scopes;
    /** Seconds. */
    public long expiresIn;

    public GetOauthTokenResponse(boolean success, int error) {
        super(success, error);
    }
}
