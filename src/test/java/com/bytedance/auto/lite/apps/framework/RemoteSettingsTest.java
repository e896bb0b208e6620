package com.bytedance.auto.lite.apps.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.netconfig.NetConfigManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

/** Job 4: the remote settings fetched from the stand-in backend replace the built-in defaults and drive the magic card. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest extends StandInTest {
    private static MainActivity openHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void remoteSettingsReplaceTheBuiltInDefaults() throws Exception {
        // The built-in settings say collected items can't be deleted; the stand-in backend says they can.
        MainActivity main = openHome();
        TestApp.waitFor("the server's settings arrived",
                () -> NetConfigManager.INSTANCE.<Boolean>getValueByKeysWithDefault(false, "personal", "collect", "support_delete"));

        // The magic card config (first_wait_time 60 s, every_max_push_cnt 1): a card shows on the home, on the
        // looper's clock, and no other card comes in this run of the app.
        View card = main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_magic_card);
        for (int i = 0; i < 1200 && !card.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // below the tab row, its texts readable on its own background
        ScreenCheck.assertShown(card);
        assertTrue(card.getTop() >= main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_home).getBottom());
        TextView title = card.findViewById(com.bytedance.auto.lite20.main.R.id.recommend_title);
        assertTrue(AoScreens.contrast(title.getCurrentTextColor(), AoScreens.behind(title)) >= 4.5);
        // a tap on the card hides it and opens the page of its link (the app adds its report scene to the link's extras)
        NavController nav = Navigation.findNavController(main, com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment);
        int home = nav.getCurrentDestination().getId();
        ScreenCheck.tap(card);
        assertFalse(card.isShown());
        assertTrue(nav.getCurrentDestination().getId() != home);
        nav.popBackStack(home, false);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700)); // past every_wait_time
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse("no card after the maximum count", card.isShown());
    }
}
