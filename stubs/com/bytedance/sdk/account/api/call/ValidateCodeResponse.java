// Stand-in for the closed passport account SDK: the outcome of checking an SMS code.
package com.bytedance.sdk.account.api.call;

public class ValidateCodeResponse extends BaseApiResponse {
    public String ticket;

    public ValidateCodeResponse(boolean success, int error) {
        super(success, error);
    }
}
