package com.bytedance.auto.lite;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy;
import com.bytedance.mediaservice.MediaSessionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the app tests share: the local stand-in backend and the app's own bound service, wired as on a device. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the stand-in backend and points the network library's host setting at it. */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        System.setProperty("ttnet.host.redirect", server.baseUrl());
        return server;
    }

    /**
     * Robolectric hands bindService a null binder unless told which service answers; on a device the app's own
     * MediaSessionService answers the MediaBrowser that the business tasks connect after consent.
     */
    public static void wireOwnServices() {
        Application app = RuntimeEnvironment.getApplication();
        MediaSessionService service = Robolectric.buildService(MediaSessionService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaSessionService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    /** Accepts the privacy agreement through the app's own call, as the agreement dialog does. */
    public static void agree() {
        wireOwnServices();
        CubeUserPrivacy.INSTANCE.permitPolicy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the network and IO threads, running the main looper meanwhile; the limit (two minutes of real time)
     * only ends a wait that is stuck, on a busy machine too.
     */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }
}
