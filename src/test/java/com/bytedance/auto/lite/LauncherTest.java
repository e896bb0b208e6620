/*
 * Checks that the launcher entry point resolves to MainActivity, and that starting it brings the
 * process to the foreground with the home destination and its tab bar on screen. The test reads
 * AppLifecycle's foreground flag both before and after it builds the activity. It therefore relies
 * on that flag still being false in this JVM when the test begins. StandInTest starts the local
 * server once for the class before the test runs.
 */
package com.bytedance.auto.lite;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.auto.lite.adaption.framework.AppLifecycle;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1 from the launcher: its MAIN/LAUNCHER intent opens the home and the process comes to the foreground. One test
 * in its class: the process lifecycle (androidx.startup's initializer) follows the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends StandInTest {
    @Test
    public void launcherOpensTheHomeInTheForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager proves that the manifest's MAIN/LAUNCHER filter
        // selects MainActivity, instead of the test simply naming the class.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        assertFalse("the app is in the background before it starts", AppLifecycle.INSTANCE.isForeground());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Runs the work posted on the main thread so the navigation graph has settled on its start
        // destination before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        NavController nav = NavHostFragment.findNavController(main.getSupportFragmentManager()
                .findFragmentById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment));
        assertEquals(com.bytedance.auto.lite20.main.R.id.home_root_fragment, nav.getCurrentDestination().getId());
        // isShown is polled through TestApp.waitFor, which sleeps and idles the main looper
        // between checks, before ScreenCheck looks at size, clipping and overlap.
        TestApp.waitFor("the home tabs", () -> main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_home).isShown());
        ScreenCheck.assertShown(main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_home));
        assertTrue("the app is in the foreground", AppLifecycle.INSTANCE.isForeground());
    }
}
