package com.bytedance.auto.lite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.auto.lite.apps.framework.Cube;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 5: the application starts and initialises its SDKs; an outside link opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void applicationInitialisesItsSdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CustomApplication);
        assertTrue("Cube.init finished without an error", Cube.INSTANCE.getInited());
    }

    @Test
    public void launchLinkOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://launch?action=open"));
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        assertTrue(launch.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("byted://deeplink/main?from=card", next.getDataString());
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment));
    }
}
