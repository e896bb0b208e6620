/*
 * Public base class that apps extend to receive service callbacks; it adds no behavior to the
 * stub.
 */
package com.evrarix.drivingsdk;

public abstract class RecreationsCallbackAdapter extends RecreationsCallback.RecreationsCallbackStub {

}
