// Stand-in for the closed APM (Slardar) SDK: the main-process service other processes bind to; it forwards to the receiver set by the main process.
package com.bytedance.apm6.traffic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import android.os.RemoteException;

public class TrafficTransportService extends Service {
    /** Binds to the service; false when it cannot be bound (e.g. not declared in the manifest). */
    public static boolean bind(Context context, ServiceConnection connection) {
        if (context == null || connection == null) return false;
        try {
            return context.bindService(new Intent(context, TrafficTransportService.class), connection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static volatile ITrafficTransportInterface sReceiver;

    /** The main process's traffic accounting that bound processes report to (the service holds no counters). */
    public static void setReceiver(ITrafficTransportInterface receiver) { sReceiver = receiver; }

    private final ITrafficTransportInterface.Stub binder = new ITrafficTransportInterface.Stub() {
        @Override public void initCustomMetricBizTrafficStats(String metricName) throws RemoteException {
            ITrafficTransportInterface r = sReceiver;
            if (r != null) r.initCustomMetricBizTrafficStats(metricName);
        }

        @Override public void trafficStats(long bytes, String host, String path, String api, String status, String error) throws RemoteException {
            ITrafficTransportInterface r = sReceiver;
            if (r != null) r.trafficStats(bytes, host, path, api, status, error);
        }

        @Override public void httpImageApiTrafficStats(String api) throws RemoteException {
            ITrafficTransportInterface r = sReceiver;
            if (r != null) r.httpImageApiTrafficStats(api);
        }

        @Override public void httpApiTrafficStats(String url, String api) throws RemoteException {
            ITrafficTransportInterface r = sReceiver;
            if (r != null) r.httpApiTrafficStats(url, api);
        }
    };

    @Override
    public IBinder onBind(Intent intent) { return binder; }
}
