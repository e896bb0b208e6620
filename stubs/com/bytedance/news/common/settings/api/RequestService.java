// Stand-in for the closed news settings SDK: fetches settings (synchronously).
package com.bytedance.news.common.settings.api;

public interface RequestService {
    Response request();
}
