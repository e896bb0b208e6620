package com.bytedance.awemeopen.domain.base.template;

import java.util.List;

/**
 * Result of a list request: the items on success, or the error (which may be null) on failure.
 */
public interface ListCallback<T> {
    void onSuccess(List<T> data);

    void onFail(Exception e);
}
