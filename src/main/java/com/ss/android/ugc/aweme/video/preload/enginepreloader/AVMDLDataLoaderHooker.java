/*
 * Starts the shared media data loader by reflection on its private members. It reads the private
 * "mState" field and returns 0 at once when that field holds the Integer 1. Otherwise it calls the
 * private initNativeHandle and then startInternal, and returns 0. Reflection failures, including
 * exceptions thrown inside either invoked method, are logged and reported. They are rethrown as a
 * RuntimeException in debug builds and turn into -1 otherwise.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.mediakit.medialoader.AVMDLDataLoader;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AVMDLDataLoaderHooker {

    public static int startMethodHook() {
        AVMDLDataLoader dataLoaderInstance = AVMDLDataLoader.getInstance();
        Class<? extends AVMDLDataLoader> clazz = dataLoaderInstance.getClass();
        try {
            Field field = clazz.getDeclaredField("mState");
            field.setAccessible(true);
            Object state = field.get(dataLoaderInstance);
            // Only an Integer state equal to 1 skips the start and still reports success. A
            // non-Integer value or any other number falls through to the two reflective calls.
            if (state instanceof Integer) {
                int intState = (int) state;
                if (intState == 1) {
                    return 0;
                }
            }
            // initNativeHandle is invoked before startInternal, and a failure in it skips
            // startInternal entirely because control jumps to the catch block.
            Method initNativeHandleMethod = clazz.getDeclaredMethod("initNativeHandle");
            initNativeHandleMethod.setAccessible(true);
            initNativeHandleMethod.invoke(dataLoaderInstance);

            Method startInternalMethod = clazz.getDeclaredMethod("startInternal");
            startInternalMethod.setAccessible(true);
            startInternalMethod.invoke(dataLoaderInstance);
            LogLancet.printLog(Level.D,
                    "lazy_init_mdl", "AVMDLDataLoaderHooker startMethodHook end");
            return 0;
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchFieldException e) {
            LogLancet.printLog(Level.D,
                    "lazy_init_mdl", "AVMDLDataLoaderHooker startMethodHook exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, "lazy_init_mdl AVMDLDataLoaderHooker startMethodHook exception");
            // In debug builds the error escapes as an unchecked exception, while release builds
            // fall through to return -1.
            if (SimContext.appConfig().isDebug()) {
                throw new RuntimeException(e);
            }
        }
        return -1;
    }


}
