/*
 * Declares the Binder interface of the driving-entertainment service, together with the stub and
 * proxy pair the client uses to reach it. asInterface wraps a remote IBinder in the proxy, unless
 * the binder is in-process and already implements the interface. Each proxy method writes the
 * interface token and any argument into pooled Parcels, makes a synchronous transaction, then
 * reads an exception marker and, where there is one, an int-encoded boolean result. When transact
 * returns false and a default implementation is set, the call goes to that implementation instead.
 * The Parcels are recycled in finally on every path.
 */
package com.evrarix.drivingsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the service interface. It uses code 1 for unregister, 2 for the request to lift
 * the ban, 3 for the query and 4 for register, and these must match the service.
 */
public interface DrivingRecreationsSdk extends IInterface {
    void unregister() throws RemoteException;

    void registerCallback(RecreationsCallback callback) throws RemoteException;

    boolean isDrivingRecreationsEnabled() throws RemoteException;

    /**
     * Asks the service to allow entertainment while driving; true when it was granted.
     */
    boolean requestLiftBanRecreationsOnDriving() throws RemoteException;

    abstract class DrivingRecreationsSdkStub extends Binder implements DrivingRecreationsSdk {
        /**
         * Written as the interface token of every call; the receiving side checks it, so the
         * service must use the same string.
         */
        private static final String DESCRIPTOR = "com.evrarix.drivingsdk.IDrivingRecreationsSDK";

        public static DrivingRecreationsSdk asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Returns non-null only for a local Binder attached under this descriptor, in
                // which case calls go directly to it without parceling.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof DrivingRecreationsSdk ? (DrivingRecreationsSdk) iin : new DrivingRecreationsSdkStub.DrivingRecreationsSdkProxy(obj);
            }
        }

        public static DrivingRecreationsSdk getDefaultImpl() {
            return DrivingRecreationsSdkStub.DrivingRecreationsSdkProxy.defaultImpl;
        }

        private static class DrivingRecreationsSdkProxy implements DrivingRecreationsSdk {
            /**
             * Shared by all proxies and public; while it is null, the fallback branches are never
             * taken.
             */
            public static DrivingRecreationsSdk defaultImpl;
            private IBinder remote;

            DrivingRecreationsSdkProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean isDrivingRecreationsEnabled() throws RemoteException {
                // Both Parcels come from the system pool and are recycled in finally, also when
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DrivingRecreationsSdkStub.DESCRIPTOR);
                    // Flags 0 makes the call synchronous, so this thread waits for the service's
                    // reply.
                    boolean _status = this.remote.transact(3, _data, _reply, 0);
                    if (!_status && DrivingRecreationsSdkStub.getDefaultImpl() != null) {
                        _result = DrivingRecreationsSdkStub.getDefaultImpl().isDrivingRecreationsEnabled();
                        return _result;
                    }

                    // Rethrows any exception the service wrote into the reply, before the result
                    // is read.
                    _reply.readException();
                    // Booleans travel as ints: any non-zero value reads as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean requestLiftBanRecreationsOnDriving() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DrivingRecreationsSdkStub.DESCRIPTOR);
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && DrivingRecreationsSdkStub.getDefaultImpl() != null) {
                        _result = DrivingRecreationsSdkStub.getDefaultImpl().requestLiftBanRecreationsOnDriving();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy itself.
                return this.remote;
            }

            @Override
            public void unregister() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DrivingRecreationsSdkStub.DESCRIPTOR);
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    // Condition reversed from the methods that return a value: a successful
                    // transact, or a failed one with no fallback, reads the reply; only a failed
                    // transact with a fallback delegates.
                    if (_status || DrivingRecreationsSdkStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    DrivingRecreationsSdkStub.getDefaultImpl().unregister();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void registerCallback(RecreationsCallback recreationsCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DrivingRecreationsSdkStub.DESCRIPTOR);
                    // A null callback is sent as a null binder rather than being rejected here.
                    _data.writeStrongBinder(recreationsCallback != null ? recreationsCallback.asBinder() : null);
                    boolean _status = this.remote.transact(4, _data, _reply, 0);
                    if (_status || DrivingRecreationsSdkStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    DrivingRecreationsSdkStub.getDefaultImpl().registerCallback(recreationsCallback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
