package com.bytedance.auto.lite20.main.advance.guide;

import android.content.Intent;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.auto.lite20.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: on the first start from the launcher, once the user accepts the agreement and the Clips feed (the home's first
 * tab, in the mode the app starts in) reports where its listen entry sits, the first-run guide walks through its
 * sections once, each step's tip shown over the home (the listen tip beside the entry), and then gets out of the way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest extends StandInTest {
    @Test
    public void theGuideShowsItsSectionsOnceOnTheFirstStart() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // the user reads the agreement for 50 s, so the magic card's first wait (60 s) ends while the guide shows
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TestApp.wireOwnServices();
        ScreenCheck.tap(agreement.findViewById(com.bytedance.auto.lite.adaption.R.id.right_btn));

        // the feed reports its listen entry once its first video is laid out; the guide then starts by itself
        for (int i = 0; i < 1200 && main.findViewById(R.id.tv_guide_tip) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        NavController guide = Navigation.findNavController(main, R.id.fcv_guide_nav_host);
        assertEquals(R.id.home_guide_steer_fragment, guide.getCurrentDestination().getId());
        ScreenCheck.assertShown(main.findViewById(R.id.tv_guide_tip));
        ScreenCheck.screenshot(main, "guide-steer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_slide_fragment, guide.getCurrentDestination().getId());
        ScreenCheck.assertShown(main.findViewById(R.id.tv_guide_tip));
        assertFalse("the guide is marked as shown",
                CubeStorage.getSettingManager().<Boolean>getValue("show_func_guide", true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_tingdouyin_fragment, guide.getCurrentDestination().getId());
        View listen = main.findViewById(R.id.tv_guide_tip);
        ScreenCheck.assertShown(listen);
        ScreenCheck.screenshot(main, "guide-listen");
        // the tip ends at the listen entry's bottom-left corner, beside the entry
        View entry = shownListenEntry(main.getWindow().getDecorView());
        int[] tip = new int[2], at = new int[2];
        listen.getLocationInWindow(tip);
        entry.getLocationInWindow(at);
        assertEquals("the listen tip ends at the entry's left", at[0], tip[0] + listen.getWidth());
        assertEquals("the listen tip ends at the entry's bottom", at[1] + entry.getHeight(), tip[1] + listen.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_personal_fragment, guide.getCurrentDestination().getId());
        View personal = main.findViewById(R.id.tv_guide_tip);
        ScreenCheck.assertShown(personal);
        View card = main.findViewById(R.id.tl_magic_card);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no magic card under the guide's backdrop", card.isShown());
        // below the magic card's place (under the tab row), clear of its title and close button
        card.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] tipAt = new int[2], rowAt = new int[2];
        personal.getLocationInWindow(tipAt);
        main.findViewById(R.id.tl_home).getLocationInWindow(rowAt);
        assertTrue("the personal tip clears the magic card's place", tipAt[1] >= rowAt[1]
                + ((ViewGroup.MarginLayoutParams) card.getLayoutParams()).topMargin + card.getMeasuredHeight());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.home_guide_root_fragment, guide.getCurrentDestination().getId());
        assertFalse("the guide's backdrop is gone", main.findViewById(R.id.fcv_guide_nav_host).isShown());
        ScreenCheck.assertShown(main.findViewById(R.id.tl_home));
        // on the home's top bar the feed's author avatar keeps clear of the personal button (jobs 18 and 20)
        Rect person = new Rect(), avatar = new Rect();
        main.findViewById(R.id.btn_home_personal).getGlobalVisibleRect(person);
        shownView(main.getWindow().getDecorView(), com.bytedance.awemeopen.biz.carplay.R.id.feed_item_user_avatar).getGlobalVisibleRect(avatar);
        assertFalse("the avatar " + avatar.toShortString() + " clears the personal button " + person.toShortString(),
                Rect.intersects(avatar, person));
        // the magic card comes once the guide is over (its first wait counted from the guide's end)
        for (int i = 0; i < 90 && !card.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ScreenCheck.assertShown(card);
    }

    private static View shownListenEntry(View v) {
        return shownView(v, com.bytedance.awemeopen.biz.carplay.R.id.menu_listen_watch);
    }

    /** The feed's view of that id on the screen (the pager holds the next video's too, below the screen). */
    private static View shownView(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            Rect r = new Rect();
            if (v.getGlobalVisibleRect(r)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownView(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
