// Stand-in for the closed APM (Slardar) SDK: bytes and requests counted for one business key.
package com.bytedance.apm.perf.traffic.biz;

public class BizData {
    public long bytes;
    public int count;

    void add(long b) {
        bytes += b;
        count++;
    }
}
