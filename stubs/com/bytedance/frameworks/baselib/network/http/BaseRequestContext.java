// Stand-in for the closed TTNet library: per-request options carried as Request.getExtraInfo() (timeouts in ms).
package com.bytedance.frameworks.baselib.network.http;

public class BaseRequestContext {
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
    /** Whole-call timeout; 0 means none. */
    public long protect_timeout;
    /** Hand non-2xx responses to the caller instead of failing with HttpResponseException. */
    public boolean force_handle_response;
    public boolean bypass_network_status_check;
    public boolean is_need_monitor_in_cancel = true;
    public String remoteIp = "";
}
