/*
 * Routes lifecycle events from a LifecycleOwner to a ForeBack receiver. ON_START calls
 * onAppForeground and ON_STOP calls onAppBackground. ON_ANY dispatches and every other event do
 * nothing.
 */
package com.bytedance.auto.lite20.uishell.play.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForeBack_LifecycleAdapter implements GeneratedAdapter {
  final ForeBack mReceiver;

  ForeBack_LifecycleAdapter(ForeBack receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is present, approveCall gates the call so that a method already invoked for
      // this dispatch is skipped. Without a logger, the call goes straight through.
      if (!hasLogger || logger.approveCall("onAppForeground",1)) {
        mReceiver.onAppForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppBackground",1)) {
        mReceiver.onAppBackground();
      }
      return;
    }
  }
}
