/*
 * Receives true when the service binding connects and false when it is lost.
 */
package com.evrarix.drivingsdk;

public interface BindStateListener {
    void onBindStateChanged(boolean isBound);
}
