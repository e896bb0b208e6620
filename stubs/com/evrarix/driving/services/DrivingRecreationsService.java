// Stand-in for the car's driving-entertainment service (com.evrarix.driving), the device app that the driving SDK
// client (com.evrarix.drivingsdk.DrivingApi) binds to. It keeps the car's driving state and the entertainment ban,
// answers the SDK's four binder calls and tells the registered callback when either changes.
package com.evrarix.driving.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.evrarix.drivingsdk.RecreationsCallback;

public class DrivingRecreationsService extends Service {
    private static final String DESCRIPTOR = "com.evrarix.drivingsdk.IDrivingRecreationsSDK";

    private final Device device = new Device();

    @Override
    public IBinder onBind(Intent intent) {
        return device;
    }

    /** The service's binder: codes 1 unregister, 2 lift the ban, 3 query the ban, 4 register. */
    public static class Device extends Binder {
        private boolean driving;
        private boolean banEnabled = true;
        private RecreationsCallback callback;
        public int liftRequests;

        /** The car's speed source: moving or standing. */
        public synchronized void setDriving(boolean driving) {
            this.driving = driving;
            if (callback != null) callback.onCarDrivingStateChanged(driving);
            if (!driving && !banEnabled) { // a new trip starts with the ban in force
                banEnabled = true;
                if (callback != null) callback.onDrivingRecreationsStateChanged(true);
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 4) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            synchronized (this) {
                if (code == 1) {
                    callback = null;
                } else if (code == 2) {
                    liftRequests++;
                    banEnabled = false; // the driver confirms on the car's own prompt
                } else if (code == 4) {
                    callback = RecreationsCallback.RecreationsCallbackStub.asInterface(data.readStrongBinder());
                }
                reply.writeNoException();
                if (code == 2 || code == 3) reply.writeInt(code == 2 ? 1 : banEnabled ? 1 : 0);
                if (code == 2 && callback != null) callback.onDrivingRecreationsStateChanged(false);
            }
            return true;
        }
    }
}
