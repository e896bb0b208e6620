package com.bytedance.auto.lite.apps.framework;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.netconfig.NetConfigManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

/** Job 4: the remote settings fetched from the stand-in backend replace the built-in defaults and drive the magic card. */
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
        MainActivity main = openHome();
        TestApp.waitFor("the server's settings arrived",
                () -> NetConfigManager.INSTANCE.<Boolean>getValueByKeysWithDefault(false, "personal", "collect", "support_delete"));

        // The magic card config (first_wait_time 60 s, every_max_push_cnt 1): a card shows on the home, on the
        // looper's clock, then hides after its show time and no other card comes in this run of the app.
        View card = main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_magic_card);
        for (int i = 0; i < 1200 && !card.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ScreenCheck.assertShown(card);
        // its texts stand out from the card's own box, over the feed or the page by day and by night
        TextView title = card.findViewById(com.bytedance.auto.lite20.main.R.id.recommend_title);
        Drawable box = ((View) title.getParent()).getBackground();
        assertTrue("the card's box", box instanceof GradientDrawable);
        assertTrue(AoScreens.contrast(title.getCurrentTextColor(), ((GradientDrawable) box).getColor().getDefaultColor()) >= 4.5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(card.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700)); // past every_wait_time
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse("no card after the maximum count", card.isShown());
    }
}
