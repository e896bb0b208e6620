package com.ss.android.ugc.aweme.simreporterdt.utils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.simreporterdt.service.ISimConvergeService;
import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeServiceManager;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the converged events that are still held back (sessions that never stopped, or events
 * recovered from the anti-lost file) through the host's event reporter.
 */
public class SimConvergeEventsHelper {

    public static final Companion Companion = new Companion();

    private static final String TAG = "SimEventsConverge";

    public static final class Companion {

        private Companion() {
        }

        /**
         * Reads every remaining session from the converge service and reports each of its events
         * under the event's name; data that is not a JSON object is sent as {"data": value}.
         */
        public void try2SendOverStockEvents() {
            ISimConvergeService service = SimConvergeServiceManager.getService();
            IEvent event = SimContext.event();
            if (service == null || event == null) {
                return;
            }
            int sent = 0;
            while (service.remaining() > 0) {
                HashMap<String, String> events = service.read();
                if (events == null) {
                    continue;
                }
                for (Map.Entry<String, String> entry : events.entrySet()) {
                    event.onEvent(entry.getKey(), toJson(entry.getValue()));
                    sent++;
                }
            }
            LogLancet.printLog(Level.D, TAG, "try2SendOverStockEvents: sent " + sent + " events");
        }

        private static JSONObject toJson(String value) {
            try {
                return new JSONObject(value);
            } catch (JSONException | NullPointerException e) {
                JSONObject wrapped = new JSONObject();
                try {
                    wrapped.put("data", value);
                } catch (JSONException ignored) {
                }
                return wrapped;
            }
        }
    }
}
