package com.bytedance.auto.lite20.main.advance.guide;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv;
import com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: once the feed reports where its listen entry sits, the first-run guide walks through its sections once, each
 * step's tip shown over the home (the listen tip at the reported place), and then gets out of the way.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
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
    public void theGuideShowsItsSectionsOnceAfterTheFeedReportsItsAnchor() {
        TestApp.agree();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment home = main.getSupportFragmentManager()
                .findFragmentById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment);
        CarplayEnv.INSTANCE.getService(AoGuideService.class).onListenGuide(home, new RectF(10f, 10f, 60f, 40f));
        shadowOf(Looper.getMainLooper()).idle();

        NavController guide = Navigation.findNavController(main, R.id.fcv_guide_nav_host);
        assertEquals(R.id.home_guide_steer_fragment, guide.getCurrentDestination().getId());
        ScreenCheck.assertShown(main.findViewById(R.id.tv_guide_tip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_slide_fragment, guide.getCurrentDestination().getId());
        ScreenCheck.assertShown(main.findViewById(R.id.tv_guide_tip));
        assertFalse("the guide is marked as shown",
                CubeStorage.getSettingManager().<Boolean>getValue("show_func_guide", true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_tingdouyin_fragment, guide.getCurrentDestination().getId());
        View listen = main.findViewById(R.id.tv_guide_tip);
        ScreenCheck.assertShown(listen);
        int[] at = new int[2];
        listen.getLocationInWindow(at);
        assertEquals("the listen tip starts at the entry's left", 10, at[0]);
        assertEquals("the listen tip starts below the entry", 40, at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_personal_fragment, guide.getCurrentDestination().getId());
        ScreenCheck.assertShown(main.findViewById(R.id.tv_guide_tip));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_root_fragment, guide.getCurrentDestination().getId());
        assertFalse("the guide's backdrop is gone", main.findViewById(R.id.fcv_guide_nav_host).isShown());
        assertTrue(main.findViewById(R.id.tl_home).isShown());
    }
}
