/*
 * Contract for registering and unregistering callbacks, each call returning a boolean result.
 */
package com.bytedance.auto.lite20.uishell.dispatcher;

public interface IDispatcher<Callback> {

    boolean registerCallback(Callback callback);

    boolean unregisterCallback(Callback callback);
}
