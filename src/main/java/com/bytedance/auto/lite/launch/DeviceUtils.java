/*
 * Startup helpers for the device: a reflection tweak on framework internals, a cached device
 * identifier with fallbacks, a vehicle type lookup and promotion of a service to the foreground.
 * getUuid and isByteUUID share the ByteID_ prefix: an identifier with that prefix was generated
 * locally, and later calls try the platform again before keeping it. Device info comes from
 * PlatformLoader, and generated identifiers persist in the CubeStorage setting "byte_uuid".
 */
package com.bytedance.auto.lite.launch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bytedance.auto.lite.adaption.framework.PlatformLoader;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";
    private static final String BYTE_UUID_PREFIX = "ByteID_";

    /**
     * Process-wide cache for getUuid; empty until the first call.
     */
    private static String sUuid = "";

    public static void closeAndroidPDialog(){
        Class aClass;
        // Looks up the PackageParser$Package String constructor and makes it accessible; lookup
        // failures are printed and the second block still runs.
        try {
            aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            // Sets ActivityThread.mHiddenApiWarningShown on the current thread object, so the
            // framework treats its hidden-API warning as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static String getUuid() {
        // Recomputes when nothing is cached or the cached value was generated locally, so a
        // platform id replaces a generated one as soon as the platform reports it.
        if (TextUtils.isEmpty(sUuid) || isByteUUID(sUuid)) {
            // Fallback order is the trimmed platform id, then the stored byte_uuid, then a new
            // ByteID_ random UUID that is saved; e.g. if the platform returns "  " and nothing is
            // stored, a new id is created, and later calls reread that stored id while the
            // platform stays empty.
            sUuid = PlatformLoader.INSTANCE.getPlatform().getDeviceInfo().getUuid().trim();
            CubeLogger.d(TAG, "try use device id :" + sUuid);
            if (TextUtils.isEmpty(sUuid)) {
                sUuid = CubeStorage.getSettingManager().getValue("byte_uuid", "");
                CubeLogger.d(TAG, "try use cache byte uuid:" + sUuid);
            }
            if (TextUtils.isEmpty(sUuid)) {
                sUuid = BYTE_UUID_PREFIX + UUID.randomUUID().toString();
                CubeStorage.getSettingManager().storeValue("byte_uuid", sUuid);
                CubeLogger.d(TAG, "create new byte uuid:" + sUuid);
            }
        }
        return sUuid;
    }

    public static String getVehicleType() {
        return PlatformLoader.INSTANCE.getPlatform().getDeviceInfo().getVehicleType();
    }

    public static boolean isByteUUID(String uuid) {
        // Null and empty count as not generated, so they never reach the prefix check.
        if (uuid == null || uuid.isEmpty()) {
            return false;
        }

        return uuid.startsWith(BYTE_UUID_PREFIX);
    }

    public static void setForegroundService(final Service service) {
        // E.g. package a.b gives channel id a.b.channel.
        String channelId = service.getPackageName() + ".channel";
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, channelId);
        // Current time truncated to int, so the id differs between calls.
        int notificationId = (int) System.currentTimeMillis();

        // Channels exist only from API 26; on older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = notificationManager.getNotificationChannel(channelId);
            // Created once, with no importance and lights off; an existing channel with this id is
            // reused unchanged.
            if (mChannel == null) {
                mChannel = new NotificationChannel(channelId, CubeEnv.getDisplayName(), NotificationManager.IMPORTANCE_NONE);
                mChannel.enableLights(false);
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // The notification is built without a title, text or icon set on the builder.
        service.startForeground(notificationId, notificationBuilder.build());
    }
}
