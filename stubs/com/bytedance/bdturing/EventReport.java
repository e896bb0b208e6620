// Stand-in for the closed captcha (BdTuring) SDK: its statistics, sent to the event client the app configured.
package com.bytedance.bdturing;

import org.json.JSONObject;

public final class EventReport {
    public enum CloseType {
        CLOSE_REASON_APP("app_close"),
        CLOSE_REASON_BACK("back_close"),
        CLOSE_REASON_PAGE_LOAD_FAILED("page_load_failed"),
        CLOSE_REASON_MASK("mask_close");

        private final String name;

        CloseType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private EventReport() {
    }

    private static void send(String event, Object... kv) {
        BdTuringConfig config = BdTuring.getInstance().getConfig();
        EventClient client = config == null ? null : config.getEventClient();
        if (client == null) return;
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) params.put(String.valueOf(kv[i]), kv[i + 1]);
        } catch (Exception ignored) {
        }
        client.onEvent(event, params);
    }

    public static void turingH5LoadResult(int result, long duration) {
        send("turing_verify_h5_load", "result", result, "duration", duration);
    }

    public static void statisticVerifyResult(int result) {
        send("turing_verify_result", "result", result);
    }

    public static void statisticOrientationChange(int orientation) {
        send("turing_orientation_change", "orientation", orientation);
    }

    public static void statisticOrientation(int orientation) {
        send("turing_orientation", "orientation", orientation);
    }

    public static void verifyActivityOnCreate(String name) {
        send("turing_verify_activity_create", "name", name);
    }

    public static void statisticCloseReason(CloseType type) {
        send("turing_verify_close", "reason", type == null ? "" : type.getName());
    }

    public static void turingVerifyActivityOnDestroy(long duration, String name) {
        send("turing_verify_activity_destroy", "duration", duration, "name", name);
    }

    public static void statisticDialogBackground() {
        send("turing_verify_background");
    }
}
