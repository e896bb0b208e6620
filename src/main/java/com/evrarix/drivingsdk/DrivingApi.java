/*
 * Singleton client that binds to the remote driving-entertainment service and forwards queries and
 * callback registration to it over Binder. bindDrivingService stores the context and listener,
 * then binds on a background thread with BIND_AUTO_CREATE. The ServiceConnection fills apiService
 * and reports the change to the listener. Every public remote call checks apiService first; when
 * it is null, the call returns a failure value and starts waitForServiceBind, which retries
 * starting and binding in the background. On disconnect, apiService is cleared and, after a
 * one-second pause, a rebind is tried if a bind was issued before.
 */
package com.evrarix.drivingsdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

public class DrivingApi {

    /**
     * Last non-null context passed to bindDrivingService, reused by the automatic rebinds in
     * onServiceDisconnected and waitForServiceBind.
     */
    private Context context;
    /**
     * Replaced on every bindDrivingService call, including one that returns early because its
     * context is null.
     */
    private BindStateListener callback;

    /**
     * Volatile because it is written by the connection callbacks and read from the background
     * threads started here; null means not connected.
     */
    private volatile DrivingRecreationsSdk apiService;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes sure it is created once.
     */
    private static class InstanceHolder {
        private static final DrivingApi instance = new DrivingApi();
    }

    public static DrivingApi getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Set once a bindService call has returned without throwing; the shown code never resets it,
     * and it gates the rebind after a disconnect.
     */
    private boolean initialized = false;

    /**
     * Serializes waitForServiceBind threads, so only one retry loop runs at a time; a queued
     * thread re-checks apiService and returns if already connected.
     */
    private final Object lock = new Object();

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // asInterface returns null only for a null binder, and in that case no state changes
            // and the listener is not told.
            apiService = DrivingRecreationsSdk.DrivingRecreationsSdkStub.asInterface(service);
            if (apiService == null) {
                return;
            }
            logInfo("DrivingApi", "Service connected!");
            if (callback != null) {
                callback.onBindStateChanged(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            logInfo("DrivingApi", "Service disconnected!");
            apiService = null;
            if (callback != null) {
                callback.onBindStateChanged(false);
            }
            // The rebind runs off the callback thread after a one-second pause; bindDrivingService
            // itself then starts another thread for the actual bind.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A disconnect that arrives before any bind was issued therefore does not
                    // trigger a rebind.
                    if (initialized) {
                        if (context != null) {
                            bindDrivingService(context, callback);
                        }
                    }
                }
            }).start();
        }
    };

    private DrivingApi() {
    }

    /**
     * Both log helpers pass the level to LogLancet.printLog and return its int result unchanged.
     */
    public static int logError(String tag, String message) {
        return LogLancet.printLog(Level.E, tag, message);
    }

    public static int logInfo(String tag, String message) {
        return LogLancet.printLog(Level.I, tag, message);
    }

    /**
     * Matches on the class name only; the package of the running service is not compared.
     */
    private boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.evrarix.driving.services.DrivingRecreationsService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the service explicitly only when there is no connection and it is not found running,
     * then sleeps one second on the calling thread before the caller binds.
     */
    private void startDrivingService(Context context) {
        if (context == null) {
            return;
        }

        boolean isServiceStarted = this.isServiceRunning(context);
        logInfo("DrivingApi", "### startDrivingService: isServiceStarted ：" + isServiceStarted);
        if (this.apiService != null) {
            logInfo("DrivingApi", "mApiService is no null ");
        } else {
            if (!isServiceStarted) {
                logInfo("DrivingApi", "mDrivingEntertainmentService is null, retry startDrivingService");
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName("com.evrarix.driving",
                        "com.evrarix.driving.services.DrivingRecreationsService");
                intent.setComponent(componentName);
                try {
                    // Any exception from startService or the sleep is caught and printed, so a
                    // failed start just leaves the retry loop to try again.
                    context.startService(intent);
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Runs for count 0 through 8: up to nine one-second waits, ending early once apiService is
     * set.
     */
    private void waitForServiceBind() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (apiService != null) {
                        return;
                    }

                    int count = 0;
                    while (apiService == null && count <= 8) {
                        logInfo("DrivingApi", "mApiService is null,waitApiServiceBind isInit " + initialized);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Start and bind are attempted when count is 0, 3 and 6, that is after the
                        // 1st, 4th and 7th second, giving three attempts at most.
                        if (count % 3 == 0) {
                            startDrivingService(context);
                            bindDrivingService(context, callback);
                        }
                        count++;
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Returns 1 when enabled, 0 when disabled, and -1 when not connected or when the remote call
     * fails. The not-connected case also starts the background wait, so the caller can retry
     * later.
     */
    public int queryDrivingState() {
        if (apiService == null) {
            logError("DrivingApi", "registerCallback failed,becasue service not connect! isInit " + initialized);
            waitForServiceBind();
            return -1;
        }

        try {
            return apiService.isDrivingRecreationsEnabled() ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Asks the service to lift the ban on entertainment while driving. Returns false when not
     * connected (which also starts the wait) or when the remote call fails.
     */
    public boolean requestLiftBanRecreationsOnDriving() {
        if (apiService == null) {
            logError("DrivingApi", "requestLiftBanRecreationsOnDriving failed,becasue service not connect! isInit " + initialized);
            waitForServiceBind();
            return false;
        }

        try {
            return apiService.requestLiftBanRecreationsOnDriving();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns without binding when already connected. Otherwise the bind is issued on a new
     * thread, so the connection and the listener call arrive asynchronously.
     */
    public void bindDrivingService(Context context, BindStateListener callback) {
        this.callback = callback;
        if (context == null) {
            logError("DrivingApi", "### BindDrivingServer err! context is null,can`t bindService");
            return;
        }
        this.context = context;

        if (apiService != null) {
            logError("DrivingApi", "BindService err! mDrivingEntertainmentService not null!");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 创建Intent对象
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.evrarix.driving",
                            "com.evrarix.driving.services.DrivingRecreationsService");
                    // 设置Intent的Component
                    intent.setComponent(componentName);
                    // 调用Context的bindService()方法
                    DrivingApi.this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                    // 已发起绑定，更新初始化状态
                    initialized = true;
                    logInfo("DrivingApi", "### bindService");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The adapter is a local Binder stub; its binder is sent so the service can call back into
     * this process. Returns true only when the transaction completed without a RemoteException.
     */
    public boolean registerCallback(RecreationsCallbackAdapter callback) {
        if (apiService == null) {
            logError("DrivingApi", "registerCallback failed,becasue service not connect! isInit " + initialized);

            waitForServiceBind();
            return false;
        }

        try {
            apiService.registerCallback(callback);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Sends no callback object; returns true only when the transaction completed without a
     * RemoteException.
     */
    public boolean unregisterCallback() {
        if (apiService == null) {
            logError("DrivingApi", "registerCallback failed,becasue service not connect! isInit " + initialized);

            waitForServiceBind();
            return false;
        }

        try {
            apiService.unregister();
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }
}
