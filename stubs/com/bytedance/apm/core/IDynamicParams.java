// Stand-in for the closed APM (Slardar) SDK: values APM reads at report time.
package com.bytedance.apm.core;

import java.util.Map;

public interface IDynamicParams {
    Map<String, String> getCommonParams();

    String getSessionId();

    long getUid();
}
