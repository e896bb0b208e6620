/*
 * Implemented by anything that can hand out its TraceParams on request.
 */
package com.bytedance.awemeopen.biz.carplay.base.jump;

public interface TraceParamsSource {
    TraceParams getTraceParams();
}
