// Stand-in for the closed APM (Slardar) SDK: the binder interface other processes report traffic through (in-process binders only; no remote proxy).
package com.bytedance.apm6.traffic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITrafficTransportInterface extends IInterface {
    String DESCRIPTOR = "com.bytedance.apm6.traffic.ITrafficTransportInterface";

    void initCustomMetricBizTrafficStats(String metricName) throws RemoteException;

    void trafficStats(long bytes, String host, String path, String api, String status, String error) throws RemoteException;

    void httpImageApiTrafficStats(String api) throws RemoteException;

    void httpApiTrafficStats(String url, String api) throws RemoteException;

    abstract class Stub extends Binder implements ITrafficTransportInterface {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for a binder of another process. */
        public static ITrafficTransportInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITrafficTransportInterface ? (ITrafficTransportInterface) local : null;
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
