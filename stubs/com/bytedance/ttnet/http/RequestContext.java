// Stand-in for the closed TTNet library: the request context the app passes with @ExtraInfo / Request.setExtraInfo.
package com.bytedance.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;

public class RequestContext extends BaseRequestContext {
    public int cdn_request_num;
    public int https_to_http;
}
