/*
 * Carries one call, event(name, params), across a Binder. A sender wraps the remote IBinder with
 * Stub.asInterface and calls event on the returned object, which for another process is a Proxy
 * that packs the two strings into a Parcel and transacts. The receiving side subclasses Stub,
 * whose onTransact unpacks the strings in the same order and calls its own event. Default does
 * nothing and has no binder.
 */
package com.bytedance.awemeopen.biz.carbase.event;

/**
 * Binder interface through which other processes report tracking events (name and JSON params),
 * in the form the AIDL compiler generates for:
 * <pre>
 * interface EventAidlInterface {
 *     void event(String eventName, String params);
 * }
 * </pre>
 */
public interface EventAidlInterface extends android.os.IInterface {

    /** Default implementation for EventAidlInterface. */
    class Default implements EventAidlInterface {
        @Override
        public void event(String eventName, String params) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // With a null binder, this object cannot be handed to another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements EventAidlInterface {
        /**
         * Both sides must use this same string: the proxy writes it as the interface token,
         * onTransact checks it, and attachInterface registers it as the key for
         * queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.bytedance.awemeopen.biz.carbase.event.EventAidlInterface";
        static final int TRANSACTION_event = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object so that queryLocalInterface with DESCRIPTOR returns it, which
            // lets asInterface in the same process skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an EventAidlInterface interface, generating a proxy if
         * needed.
         */
        public static EventAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub itself is returned, so event runs directly on the
            // caller's thread with no parceling.
            if (((iin != null) && (iin instanceof EventAidlInterface))) {
                return ((EventAidlInterface) iin);
            }
            return new EventAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_event: {
                    // Throws SecurityException when the token does not match DESCRIPTOR, so a
                    // parcel meant for another interface is rejected before anything is read.
                    data.enforceInterface(descriptor);
                    // The strings are read in the order the Proxy writes them: eventName, then
                    // params.
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    this.event(_arg0, _arg1);
                    // Tells the caller's readException that the call finished without error.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements EventAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void event(String eventName, String params) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(eventName);
                    _data.writeString(params);
                    // Flags 0 makes the call synchronous: this thread blocks until the remote
                    // onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_event, _data, _reply, 0);
                    // Rethrows on this side an exception that the remote side wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void event(String eventName, String params) throws android.os.RemoteException;
}
