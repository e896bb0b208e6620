// Stand-in for the closed APM/Slardar log-command API: the outcome of one log-command consumer run.
package com.bytedance.apm.alog;

public final class ConsumerResult {
    public final boolean success;
    public final String message;
    public final String errorInfo;

    private ConsumerResult(boolean success, String message, String errorInfo) {
        this.success = success;
        this.message = message;
        this.errorInfo = errorInfo;
    }

    public static ConsumerResult build(boolean success, String message, String errorInfo) {
        return new ConsumerResult(success, message, errorInfo);
    }
}
