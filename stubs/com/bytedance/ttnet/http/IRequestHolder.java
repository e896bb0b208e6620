// Stand-in for the closed TTNet library: lets another thread abort a running request.
package com.bytedance.ttnet.http;

public interface IRequestHolder {
    void abort();
}
