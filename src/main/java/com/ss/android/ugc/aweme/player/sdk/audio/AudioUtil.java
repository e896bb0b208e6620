/*
 * Sorts the current audio output into one of the OUTPUT_DEVICE_* codes, using an AudioManager that
 * is fetched once and kept in a static field. getAudioOutputDeviceOrigin runs the live query.
 * getAudioRoute wraps it in a 15-second cache that every caller shares through static fields.
 * isAudioFocused separately turns a focus code into a yes/no answer.
 */
package com.ss.android.ugc.aweme.player.sdk.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

public class AudioUtil {
    public static final int OUTPUT_DEVICE_BLUETOOTH_HEADSET = 2;
    public static final int OUTPUT_DEVICE_BUILTIN_SPEAKER = 0;
    public static final int OUTPUT_DEVICE_OTHERS = 3;
    public static final int OUTPUT_DEVICE_USB_HEADSET = 5;
    public static final int OUTPUT_DEVICE_WIRED_HEADSET = 4;
    private static final String TAG = "AudioUtil";
    /**
     * Starts as OTHERS (3). Because the timestamp starts at zero, the first getAudioRoute call is
     * always far past 15 s and replaces this value.
     */
    private static int audioRoute = 3;
    private static long lastGetAudioOutputDeviceTime;
    private static AudioManager sAudioManager;

    /**
     * A failed lookup is logged and leaves the field null, so the next call tries again. Callers
     * then get OTHERS (3) for that call.
     */
    private static boolean isServiceNull(Context context) {
        if (sAudioManager == null) {
            try {
                sAudioManager = (AudioManager) context.getSystemService("audio");
            } catch (Exception e) {
                Throwable cause = e;
                String tag = TAG;
                LogLancet.printLog(Level.D, tag, "", cause);
            }
        }
        return sAudioManager == null;
    }

    public static int getAudioOutputDeviceOrigin() {
        if (isServiceNull(SimContext.getContext())) {
            return 3;
        }
        // API 23 and later list the output devices. Older releases fall back to the boolean wired
        // and Bluetooth checks.
        if (Build.VERSION.SDK_INT >= 23) {
            // 2 = AudioManager.GET_DEVICES_OUTPUTS
            AudioDeviceInfo[] devices = sAudioManager.getDevices(2);
            if (devices == null) {
                return 3;
            }
            // The first device in array order that matches wins, so a Bluetooth device listed
            // before a wired one yields 2 rather than 4. No match at all yields speaker (0).
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                // wired headset / wired headphones
                if (type == 3 || type == 4) {
                    return 4;
                }
                // USB headset
                if (type == 22) {
                    return 5;
                }
                // Bluetooth SCO / A2DP
                if (type == 7 || type == 8) {
                    return 2;
                }
            }
            return 0;
        } else if (sAudioManager.isWiredHeadsetOn()) {
            return 4;
        } else {
            if (sAudioManager.isBluetoothScoOn() || sAudioManager.isBluetoothA2dpOn()) {
                return 2;
            }
            return 0;
        }
    }

    public static int getAudioRoute() {
        // Re-query the output device at most every 15 seconds
        if (Math.abs(System.currentTimeMillis() - lastGetAudioOutputDeviceTime) > 15000) {
            audioRoute = getAudioOutputDeviceOrigin();
            lastGetAudioOutputDeviceTime = System.currentTimeMillis();
        }
        return audioRoute;
    }

    public static boolean isAudioFocused(int audioLess) {
        // Codes 1 to 3 count as focus on every SDK. Code 4 counts only from API 19 up, and any
        // other value, including 0, does not.
        if (audioLess == 1 || audioLess == 2 || audioLess == 3) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            return audioLess == 4;
        }
        return false;
    }
}
