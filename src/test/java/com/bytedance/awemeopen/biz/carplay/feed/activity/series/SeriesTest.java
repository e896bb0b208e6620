/*
 * Robolectric tests for the short-drama series pages, which are started through the SDK's
 * navigation service rather than by building intents by hand. Each test asks navigation() for the
 * service and starts a page; the started intent is then taken from the application's queue and run
 * as an activity, either by follow() or AoScreens.open. What a page shows is checked through
 * texts(), which flattens the visible words into one bracketed string, and assertTabWordsShow()
 * checks tab colours against the page behind them. The history tests in the same package reuse
 * these package-visible helpers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series;

import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.ScreenCheck;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.SelectEpisodeDialogFragment;
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpen;
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams;
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.category.SeriesMainActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.detail.SeriesDetailActivity;
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 59: short-drama series, by category and one series' episodes, through the SDK's NavigationService. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest extends StandInTest {
    /**
     * Callers should fetch the service only through here, so that the SDK is set up before
     * AoServiceManager is asked for it.
     */
    static INavigationService navigation() {
        AwemeOpen.INSTANCE.hashCode(); // first use of AwemeOpen initialises the SDK, as the program's entry points do
        return AoServiceManager.INSTANCE.get(INavigationService.class);
    }

    /**
     * Takes the next started intent off the application's queue, so a second call sees the one
     * after it.
     */
    static Activity follow(Class<? extends Activity> expected) throws InterruptedException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and makes it visible.
        Activity page = Robolectric.buildActivity(expected, next).setup().get();
        // Fifteen rounds of draining the main looper with 100 ms of real sleep, about 1.5 s in
        // all, give work done on other threads time to post its results back and have them run.
        for (int i = 0; i < 15; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        return page;
    }

    /**
     * Walks the tree depth-first and adds each shown TextView as "[text]". A group with a shown
     * "Drama" and a hidden "Comedy" gives "[Drama]". The brackets let a contains check match a
     * whole text, so "[Drama]" is not found inside "[Drama Club]".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Returns the current colour of the first TextView among the tab view's children, which is the
     * tab's word.
     */
    private static int wordColour(TabLayout tabs, int tab) {
        ViewGroup v = tabs.getTabAt(tab).view;
        for (int i = 0; ; i++) if (v.getChildAt(i) instanceof TextView) return ((TextView) v.getChildAt(i)).getCurrentTextColor();
    }

    /** The first two tabs' words read on the page behind them (contrast 3 or more), the selected one (the first) in a colour of its own. */
    static void assertTabWordsShow(TabLayout tabs) {
        // Climbs from the tabs to the nearest view with a solid colour background and takes that
        // colour as the page's.
        View page = tabs;
        while (!(page.getBackground() instanceof ColorDrawable)) page = (View) page.getParent();
        int background = ((ColorDrawable) page.getBackground()).getColor();
        assertTrue(tabs.getTabAt(0).isSelected());
        for (int tab = 0; tab < 2; tab++) {
            // The word colour is laid over the background first, so translucent words are measured
            // as they appear. For example, white at half alpha on black becomes a mid grey, which
            // gives a contrast of about 5.3.
            double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(wordColour(tabs, tab), background), background);
            assertTrue("tab " + tab + ": contrast " + contrast, contrast >= 3);
        }
        // The selected tab has to differ in colour from the unselected one, not merely be
        // readable.
        assertNotEquals(wordColour(tabs, 0), wordColour(tabs, 1));
    }

    /** The category page lists the series by type; its type tabs read on the dark page by day and by night. */
    @Test
    public void categoryPageListsTheSeriesByType() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The first pass runs with the default (day) qualifiers. The second adds night, which
        // applies to the page started after it.
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            navigation().startSeriesCategoryPage(app, new TraceParams("test"));
            Activity page = follow(SeriesMainActivity.class);
            TestApp.waitFor("the series of the type", () -> texts(page.getWindow().getDecorView()).contains("[The Clockmaker's Garage]"));
            String shown = texts(page.getWindow().getDecorView());
            assertTrue(shown, shown.contains("[Drama]") && shown.contains("[Comedy]"));
            assertTrue(shown, shown.contains("[The Clockmaker's Garage]") && shown.contains("[Noodle Street Detectives]"));
            assertTabWordsShow(page.findViewById(R.id.series_category));
            // the cards keep the page's margin from its edges, each whole
            for (View cover : AoScreens.all(page.getWindow().getDecorView(), R.id.series_item_bg_imageview)) {
                // A cover with no visible rectangle sits on a pager page that is off screen, so it
                // is skipped.
                if (!cover.getGlobalVisibleRect(new android.graphics.Rect())) continue; // another tab's page
                int[] at = new int[2];
                cover.getLocationInWindow(at);
                ScreenCheck.assertShown(cover);
                // The cover must lie strictly inside the window, with some margin on both the left
                // and the right.
                assertTrue(at[0] + "+" + cover.getWidth(), at[0] > 0 && at[0] + cover.getWidth() < cover.getRootView().getWidth());
            }
        }
    }

    /**
     * The paid series' detail page shows its title with the episode count, and its episode picker
     * opens the episode popup.
     */
    @Test
    public void detailPagePlaysTheSeriesEpisodes() throws Exception {
        navigation().startSeriesDetailPage(RuntimeEnvironment.getApplication(), new TraceParams("test"), "7400000000000000002", 0L);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AoScreens.open(next);
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Noodle Street Detectives · 全3集]"));
        View picker = AoScreens.all(page.getWindow().getDecorView(), R.id.feed_item_select_episode_container).stream()
                .filter(View::isShown).findFirst().get();
        ScreenCheck.assertShown(picker.findViewById(R.id.feed_item_episode_name)); // the seek bar leaves the picker uncovered
        AoScreens.click(picker);
        // requireView throws if the popup fragment was never added or has no view yet, so the test
        // fails right here.
        View popup = AoScreens.feedPage(page).getChildFragmentManager().findFragmentByTag(SelectEpisodeDialogFragment.TAG).requireView();
        TextView tag = popup.findViewById(R.id.select_episode_playlist_title_tag);
        ScreenCheck.assertShown(tag, popup.findViewById(R.id.close_button));
        assertEquals("付费", tag.getText().toString()); // the paid-series tag
        // each episode's name reads on a light cover, with or without the cover's shade (the playing and locked ones have none)
        java.util.List<View> names = AoScreens.all(popup, R.id.select_episode_item_episodename);
        // The non-empty check keeps the loop below from passing when there are no names at all.
        assertTrue(!names.isEmpty());
        for (View name : names) AoScreens.readsOnShade(name, name);
    }
}
