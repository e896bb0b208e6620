// Stand-in for the closed passport account SDK: the outcome of a third-party platform's authorization.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface AuthorizeCallback {
    void onSuccess(Bundle data);

    void onError(AuthorizeErrorResponse response);
}
