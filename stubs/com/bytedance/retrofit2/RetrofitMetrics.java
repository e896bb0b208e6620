// Stand-in for the closed TTNet retrofit library: timestamps of one call (wall-clock ms, execute* in uptime ms).
package com.bytedance.retrofit2;

public class RetrofitMetrics {
    public long appLevelRequestStart;
    public long beforeAllInterceptors;
    public long createSsHttpCallTime;
    public long callExecuteStartTime;
    public long executeCallStartTime;
    public long executeCallEndTime;
    public long requestEnd;
}
