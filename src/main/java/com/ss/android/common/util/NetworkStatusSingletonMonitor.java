/*
 * Tracks the device's connectivity type for the whole process and pushes each change to registered
 * listeners. The single instance, created lazily by getInstance, registers a connectivity-change
 * broadcast receiver on the application context. Each broadcast recomputes the type, caches it in
 * mNetworkType and calls onNetworkStatusChanged on every client in mClients, which are held by a
 * WeakContainer. onDestroy unregisters the receiver only if registration succeeded.
 */
package com.ss.android.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.Iterator;

public class NetworkStatusSingletonMonitor
{
  private static NetworkStatusSingletonMonitor sInstance;
  final Context mContext;
  BroadcastReceiver mNetworkStateReceiver;
  boolean mReceiverOn = false;
  static final String TAG = "NetworkStatusSingleton";
  com.bytedance.common.utility.NetworkUtils.NetworkType mNetworkType = com.bytedance.common.utility.NetworkUtils.NetworkType.MOBILE;
  private WeakContainer<NetworkStatusClient> mClients = new WeakContainer<>();
  
  private NetworkStatusSingletonMonitor(Context context)
  {
    // The application context is kept because this object lives as long as the process; holding an
    // Activity here would keep it alive.
    this.mContext = context.getApplicationContext();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    this.mNetworkStateReceiver = new BroadcastReceiver()
    {
      public void onReceive(Context receiverContext, Intent intent)
      {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
          // An exception from the type lookup or from any client callback ends this round, so
          // clients after a throwing one miss this change; it is logged at warning level instead
          // of escaping the receiver.
          try
          {
            NetworkStatusSingletonMonitor.this.mNetworkType = com.bytedance.common.utility.NetworkUtils.getNetworkType(NetworkStatusSingletonMonitor.this.mContext);
            NetworkStatusSingletonMonitor.this.notifyClients(NetworkStatusSingletonMonitor.this.mNetworkType);
            return;
          }
          catch (Exception e)
          {
            LogLancet.printLog(Level.W, "NetworkStatusSingleton", "receive connectivity exception: " + e);
          }
        }
      }
    };
    // If registration throws, mReceiverOn stays false so onDestroy will not try to unregister a
    // receiver that was never accepted.
    try
    {
      registerReceiverSafely(this.mContext, this.mNetworkStateReceiver, filter);
      this.mReceiverOn = true;
    }
    catch (Throwable e)
    {
      this.mReceiverOn = false;
    }
    // Seeds the cached type right away, replacing the MOBILE default, instead of waiting for the
    // first broadcast.
    this.mNetworkType = com.bytedance.common.utility.NetworkUtils.getNetworkType(this.mContext);
  }
  
  // Falls back to the crash optimizer's registration when the system call fails and the fix is enabled.
  public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter)
  {
    try
    {
      Intent localIntent = context.registerReceiver(receiver, filter);
      return localIntent;
    }
    catch (Exception e)
    {
      if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
        throw e;
      }
      return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
    }
  }
  
  /**
   * Synchronized so concurrent first calls create one instance; only the first caller's context is
   * used and later arguments are ignored.
   */
  public static synchronized NetworkStatusSingletonMonitor getInstance(Context paramContext)
  {
    if (sInstance == null) {
      sInstance = new NetworkStatusSingletonMonitor(paramContext);
    }
    return sInstance;
  }
  
  private void notifyClients(com.bytedance.common.utility.NetworkUtils.NetworkType paramNetworkType)
  {
    if (this.mClients == null) {
      return;
    }
    Iterator<NetworkStatusClient> localIterator = this.mClients.iterator();
    while (localIterator.hasNext())
    {
      NetworkStatusClient localNetworkStatusClient = localIterator.next();
      if (localNetworkStatusClient != null) {
        localNetworkStatusClient.onNetworkStatusChanged(paramNetworkType);
      }
    }
  }
  
  /**
   * Queries the system on each call instead of returning the cached mNetworkType, so the answer is
   * current even if the receiver never registered.
   */
  public com.bytedance.common.utility.NetworkUtils.NetworkType getNetworkType()
  {
    return com.bytedance.common.utility.NetworkUtils.getNetworkType(this.mContext);
  }
  
  public void onDestroy()
  {
    if (this.mReceiverOn)
    {
      this.mReceiverOn = false;
      this.mContext.unregisterReceiver(this.mNetworkStateReceiver);
      this.mNetworkStateReceiver = null;
    }
  }
  
  public void registerClient(NetworkStatusClient paramNetworkStatusClient)
  {
    // instanceof is false for null, so this check only filters out null clients.
    if ((paramNetworkStatusClient instanceof NetworkStatusClient)) {
      this.mClients.add(paramNetworkStatusClient);
    }
  }
  
  public void unregisterClient(NetworkStatusClient paramNetworkStatusClient)
  {
    if ((paramNetworkStatusClient instanceof NetworkStatusClient)) {
      this.mClients.remove(paramNetworkStatusClient);
    }
  }
  
  public static abstract interface NetworkStatusClient
  {
    public abstract void onNetworkStatusChanged(com.bytedance.common.utility.NetworkUtils.NetworkType paramNetworkType);
  }
}
