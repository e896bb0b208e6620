package com.bytedance.auto.lite.apps.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.netconfig.NetConfigManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Job 4: the remote settings fetched from the stand-in backend replace the built-in defaults. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static MainActivity openHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void remoteSettingsReplaceTheBuiltInDefaults() throws Exception {
        // The built-in settings say collected items can't be deleted; the stand-in backend says they can.
        openHome();
        TestApp.waitFor("the server's settings arrived",
                () -> NetConfigManager.INSTANCE.<Boolean>getValueByKeysWithDefault(false, "personal", "collect", "support_delete"));
    }
}
