/*
 * Represents one network call that can be run synchronously or cancelled.
 */
package com.bytedance.awemeopen.infra.base.net;

import androidx.annotation.Keep;

@Keep
public interface IAoNetCall {

    void cancel();

    AoNetResponse execute();

    AoNetRequest getRequest();
}
