package com.bytedance.auto.lite20.main.advance.guide;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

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
import static org.robolectric.Shadows.shadowOf;

/** Job 7: once the feed reports where its listen entry sits, the first-run guide walks through its sections once. */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_slide_fragment, guide.getCurrentDestination().getId());
        assertFalse("the guide is marked as shown",
                CubeStorage.getSettingManager().<Boolean>getValue("show_func_guide", true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(R.id.home_guide_root_fragment, guide.getCurrentDestination().getId());
    }
}
