package com.ss.android.ugc.aweme.speedpredictor.api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The speed predictor services by calculator type. A type nobody registered gives null, and the
 * caller falls back to the SDK calculator.
 */
public final class SpeedPredictorServiceHolder {
    private static final ConcurrentHashMap<Integer, ISpeedPredictorService> SERVICES = new ConcurrentHashMap<>();

    private SpeedPredictorServiceHolder() {
    }

    public static void register(int type, ISpeedPredictorService service) {
        if (service == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, service);
        }
    }

    public static ISpeedPredictorService getService(int type) {
        return SERVICES.get(type);
    }
}
