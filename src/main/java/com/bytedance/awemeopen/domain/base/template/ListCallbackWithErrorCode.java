package com.bytedance.awemeopen.domain.base.template;

import java.util.List;

/**
 * Like ListCallback, but a failure also carries the server's error code.
 */
public interface ListCallbackWithErrorCode<T> {
    void onSuccess(List<T> data);

    void onFail(Exception e, Integer errorCode);
}
