// Stand-in for the closed TTNet retrofit library: a call that exposes its BaseHttpRequestInfo.
package com.bytedance.retrofit2;

public interface IRequestInfo {
    Object getRequestInfo();
}
