/*
 * Defines the callback interface through which the service reports driving-state and
 * entertainment-permission changes into this process. RecreationsCallbackStub is the receiving
 * end: it attaches itself under its descriptor, and onTransact decodes codes 1 and 2 into the two
 * abstract methods. The proxy is the sending end and encodes each call as the interface token plus
 * an int flag. A single settable default implementation takes over when a transaction returns
 * false.
 */
package com.evrarix.drivingsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RecreationsCallback extends IInterface {
    void onCarDrivingStateChanged(boolean isDriving);

    void onDrivingRecreationsStateChanged(boolean isEnabled);

    abstract class RecreationsCallbackStub extends Binder implements RecreationsCallback {
        /**
         * Codes must match the side that sends them. The recreations-state change is 1 and the
         * driving-state change is 2, not in declaration order.
         */
        static final int TRANSACTION_onCarDrivingStateChanged = 2;
        static final int TRANSACTION_onDrivingRecreationsStateChanged = 1;
        private static final String DESCRIPTOR = "com.evrarix.drivingsdk.IDrivingRecreationsCallback";

        public RecreationsCallbackStub() {
            // Attaching makes queryLocalInterface return this object in-process, so asInterface
            // hands it back directly instead of wrapping it in a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RecreationsCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof RecreationsCallback ? (RecreationsCallback) iin : new RecreationsCallbackProxy(obj);
            }
        }

        public static RecreationsCallback getDefaultImpl() {
            return RecreationsCallbackStub.RecreationsCallbackProxy.defaultImpl;
        }

        /**
         * Can be set once: a second call throws even when impl is null. A null impl while unset
         * returns false and stores nothing.
         */
        public static boolean setDefaultImpl(RecreationsCallback impl) {
            if (RecreationsCallbackStub.RecreationsCallbackProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                RecreationsCallbackStub.RecreationsCallbackProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onDrivingRecreationsStateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // Decodes the 1/0 flag the proxy writes; any non-zero value is true.
                    this.onDrivingRecreationsStateChanged(data.readInt() != 0);
                    // Writing no exception lets the sender's readException return normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCarDrivingStateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCarDrivingStateChanged(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    // Answers descriptor queries without checking a token, because such queries
                    // carry none.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not handled above fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class RecreationsCallbackProxy implements RecreationsCallback {
            public static RecreationsCallback defaultImpl;
            private IBinder remote;

            RecreationsCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // The callback methods declare no RemoteException, so remote failures are only logged.
            @Override
            public void onCarDrivingStateChanged(boolean isDriving) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isDriving ? 1 : 0);
                    // Flags 0 makes the call synchronous, so the sender blocks until the receiving
                    // method returns.
                    boolean _status = this.remote.transact(TRANSACTION_onCarDrivingStateChanged, _data, _reply, 0);
                    if (!_status && RecreationsCallbackStub.getDefaultImpl() != null) {
                        RecreationsCallbackStub.getDefaultImpl().onCarDrivingStateChanged(isDriving);
                        return;
                    }

                    _reply.readException();
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDrivingRecreationsStateChanged(boolean isEnabled) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isEnabled ? 1 : 0);
                    boolean _status = this.remote.transact(TRANSACTION_onDrivingRecreationsStateChanged, _data, _reply, 0);
                    if (!_status && RecreationsCallbackStub.getDefaultImpl() != null) {
                        RecreationsCallbackStub.getDefaultImpl().onDrivingRecreationsStateChanged(isEnabled);
                        return;
                    }

                    _reply.readException();
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
