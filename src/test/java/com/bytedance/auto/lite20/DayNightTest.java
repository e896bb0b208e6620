package com.bytedance.auto.lite20;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.AocFavoriteAnimatorView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Day and night: the app starts in day mode (light window) and follows the system into night mode; its texts
 * stay readable on what lies behind them and a control's states show in different colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DayNightTest extends ScreenTest {

    /** Job 18: the home tab titles, selected and not, and the search box's word read on what lies behind them by day and by night. */
    @Test
    public void homeTabTitlesAreReadableByDayAndByNight() throws Exception {
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            MainActivity main = open(MainActivity.class, "byted://deeplink/main?from=card");
            waitFor("the home tabs", () -> ((TabLayout) main.findViewById(
                    com.bytedance.auto.lite20.main.R.id.tl_home)).getTabCount() > 1);
            TabLayout tabs = main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_home);
            if (mode.isEmpty() && CubeUserPrivacy.INSTANCE.isPolicyPermitted()) {
                // the agreement was accepted by an earlier test: the first-run guide covers the home for its steps
                waitFor("the first-run guide", () -> !CubeStorage.getSettingManager().<Boolean>getValue("show_func_guide", true));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
            }
            // on the Clips feed (the first tab, under the transparent tab row), on the Home tab's page, on the Headlines
            // page, and on the Clips cards that tapping the selected Clips tab again switches to
            for (int step = 0; step < 4; step++) {
                if (step == 0) ScreenCheck.screenshot(main, "home-start" + mode);
                if (step == 1) ScreenCheck.tap(tabs.getTabAt(1).view);
                if (step == 2) ScreenCheck.tap(tabs.getTabAt(6).view); // Headlines, its page tinted by the cover
                if (step == 3) {
                    ScreenCheck.tap(tabs.getTabAt(0).view);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    ScreenCheck.tap(tabs.getTabAt(0).view);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                for (int i = 0; i < 2; i++) {
                    TextView title = firstText(tabs.getTabAt(i).view);
                    int behind = behind(tabs, title);
                    double contrast = contrast(title.getCurrentTextColor(), behind);
                    assertTrue(mode + " tab \"" + title.getText() + "\" at step " + step + " contrast " + contrast,
                            contrast >= 4.5);
                }
                // the hot word in the search box reads on the box, over the feed and on the pages
                TextView search = main.findViewById(com.bytedance.auto.lite20.main.R.id.btn_home_search_tv);
                assertTrue(mode + " search word at step " + step, contrast(search.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable)
                        search.getBackground()).getColor().getDefaultColor()) >= 4.5);
            }
            assertTrue("the Clips cards show", AoScreens.all(main.getWindow().getDecorView(),
                    com.bytedance.awemeopen.biz.carplay.R.id.recycler_view).stream().anyMatch(View::isShown));
            ScreenCheck.screenshot(main, "home-cards" + mode);
        }
    }

    /** Job 54: the like heart on the feed shows before and after a signed-in user taps it, in two different colours. */
    @Test
    public void likeHeartShowsBothStatesInDifferentColours() throws Exception {
        AoScreens.prepareDevice();
        AoScreens.signIn(server, "13800000001");
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        View item = AoScreens.all(feed.getWindow().getDecorView(), com.bytedance.awemeopen.biz.carplay.R.id.feed_item_interactive).get(0);
        AocFavoriteAnimatorView heart = item.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.feed_item_digg_icon);
        ScreenCheck.assertShown(heart);
        int before = centre(heart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the SDK's double-click guard
        ScreenCheck.tap(heart);
        waitFor("the like", heart::isDigged);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the heart's animation runs to its end
        int after = centre(heart);
        assertTrue("not liked shows", Color.alpha(before) > 0);
        assertTrue("liked shows", Color.alpha(after) > 0);
        assertNotEquals(Integer.toHexString(before), Integer.toHexString(after));
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The colour the window shows at a view's centre with the view's row hidden: what lies behind the view. */
    private static int behind(View row, View v) {
        View root = v.getRootView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        row.setVisibility(View.INVISIBLE);
        root.draw(new Canvas(b));
        row.setVisibility(View.VISIBLE);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int c = b.getPixel(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        assertTrue("nothing solid behind " + v, Color.alpha(c) == 255);
        return c;
    }

    /** The colour drawn at the centre of a view. */
    private static int centre(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** WCAG contrast of a (possibly translucent) text colour drawn over an opaque background. */
    private static double contrast(int text, int behind) {
        float a = Color.alpha(text) / 255f;
        int r = Math.round(Color.red(text) * a + Color.red(behind) * (1 - a));
        int g = Math.round(Color.green(text) * a + Color.green(behind) * (1 - a));
        int b = Math.round(Color.blue(text) * a + Color.blue(behind) * (1 - a));
        double l1 = luminance(Color.rgb(r, g, b)), l2 = luminance(behind);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    private static double luminance(int c) {
        double[] v = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) v[i] = v[i] <= 0.03928 ? v[i] / 12.92 : Math.pow((v[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * v[0] + 0.7152 * v[1] + 0.0722 * v[2];
    }
}
