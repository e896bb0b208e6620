// Stand-in for the closed TTNet library: the request info TTNet hands to its API and monitor hooks.
package com.bytedance.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;

public class HttpRequestInfo extends BaseHttpRequestInfo<RequestContext> {
}
