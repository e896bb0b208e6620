/*
 * Runs two start-up checks against the app, with the local server started once for the class. The
 * first test reads the state the application's start leaves behind: Cube inited, a device id
 * present and the account loaded. The second builds LaunchActivity from an outside link and checks
 * that it finishes and forwards a rewritten link. It then builds MainActivity from that forwarded
 * intent and checks the navigation host and the content SDK's name.
 */
package com.bytedance.auto.lite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.apps.framework.Cube;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.awemeopen.infra.base.env.AoEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 5: the application starts and initialises its SDKs; an outside link opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {
    @Test
    public void applicationInitialisesItsSdks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CustomApplication);
        assertTrue("Cube.init finished without an error", Cube.INSTANCE.getInited());
        // the common start-up tasks ran before consent: AppLog registered the device, the account was loaded
        assertFalse(CubeAppLogger.deviceId().isEmpty());
        // initDone is polled rather than asserted once. TestApp.waitFor sleeps and idles the main
        // looper until the flag turns true or about two minutes pass.
        TestApp.waitFor("AccountInitTask loaded the account", AccountManager.instance()::initDone);
    }

    @Test
    public void launchLinkOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://launch?action=open"));
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        assertTrue(launch.isFinishing());
        // Robolectric only records a start. The forwarded intent is taken from the shadow
        // application, and the next activity is built from it by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("byted://deeplink/main?from=card", next.getDataString());
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        // Building MainActivity from the forwarded intent itself, and then idling, lets the home
        // screen run its start-up work before the SDK name is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment));
        // the home screen ran CubeAweme.init: BdpIniter, then AwemeOpenIniter set the content SDK up
        assertEquals("carplay", AoEnv.INSTANCE.getBizSdkName());
    }
}
