// Stand-in for the closed TTNet retrofit library: a call that can fill in its request info on demand.
package com.bytedance.retrofit2;

public interface IMetricsCollect {
    void doCollect();
}
