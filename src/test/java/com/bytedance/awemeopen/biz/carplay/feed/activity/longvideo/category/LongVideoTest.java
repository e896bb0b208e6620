/*
 * Checks long-video pages reached two ways: a category deep link, and a card on the home screen's
 * Video tab. Both tests read the screen through texts, which joins the text of every shown
 * TextView into one bracketed string that the assertions search. category passes the link through
 * the schema activity, opens the activity that it starts, and lets the main looper run before
 * reading the page. The home test selects the Video tab, scrolls the home lists until it finds the
 * long-video card, taps the wanted item, and checks that the recommended long-video feed opens and
 * plays that video.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.category;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.auto.lite.OpenAwemeSchemaActivity;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.CellDouyinLongVideo;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.rec.LongVideoRecFeedActivity;
import com.bytedance.awemeopen.infra.base.player.PlayState;
import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 58: long videos by category, opened by the program's deep link, and the recommended ones from home. */
@RunWith(RobolectricTestRunner.class)
public class LongVideoTest extends StandInTest {
    /**
     * Depth-first walk in child order: each shown TextView adds its text in brackets, so two
     * labels give "[A][B]". Groups are entered even when hidden, but isShown is false for any
     * TextView inside a hidden group, so those add nothing.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The texts of the category page that the program's deep link opens for a category (tag) id. */
    static String category(String tagId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/aweme?page=long_video_category&item_id=" + tagId));
        // The schema activity only routes the link: setting it up starts the next activity, which
        // Robolectric records on the application instead of launching it.
        Robolectric.buildActivity(OpenAwemeSchemaActivity.class, link).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LongVideoCategoryActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(LongVideoCategoryActivity.class, next).setup().get();
        // Fifteen rounds of idling the main looper, with a 100 ms sleep after each, give
        // background loads about 1.5 seconds to post their results before the texts are read.
        for (int i = 0; i < 15; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        return texts(page.getWindow().getDecorView());
    }

    @Test
    public void categoryLinkPlaysTheLongVideos() throws Exception {
        String shown = category("drive");
        // only the data file's long video of that channel is offered, not the short ones
        assertTrue(shown, shown.contains("Winter driving: a pretend mountain pass, full ride"));
        assertTrue(shown, !shown.contains("Morning fog"));
        // a category none of the long videos is in offers none of them
        shown = category("nature");
        assertTrue(shown, !shown.contains("Winter driving: a pretend mountain pass, full ride"));
    }

    /** Job 58: a long video in the Video tab's long-video card opens the recommended long-video feed playing it. */
    @Test
    public void homeLongVideoCardOpensTheRecommendedLongVideos() throws Exception {
        AoScreens.prepareDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"))).setup().get();
        AoScreens.settle();
        TabLayout tabs = main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_home);
        // Tabs are matched by their text; if several read "Video", the last match stays selected.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Video".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        AoScreens.settle();
        View card = null;
        for (View v : AoScreens.all(main.getWindow().getDecorView(), com.bytedance.auto.lite20.main.R.id.rv_home_cell)) {
            RecyclerView list = (RecyclerView) v;
            // A RecyclerView binds holders only near what is on screen, so each position is
            // scrolled to and settled before its holder is looked up. Once card is set, the
            // remaining loops do no more work.
            for (int i = 0; i < list.getAdapter().getItemCount() && card == null; i++) {
                list.scrollToPosition(i);
                AoScreens.settle();
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                // The card's first child holds the inner list of long videos that is searched
                // below.
                if (h instanceof CellDouyinLongVideo) card = ((ViewGroup) h.itemView).getChildAt(0);
            }
        }
        ViewGroup items = AoScreens.loaded(card.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.aoc_card_recycler_view));
        View item = null;
        for (int i = 0; i < items.getChildCount(); i++)
            if (texts(items.getChildAt(i)).contains("Winter driving: a pretend mountain pass, full ride")) item = items.getChildAt(i);
        assertTrue(texts(card), item != null);
        AoScreens.click(item);
        // The tap's intent is recorded on the main activity's shadow, not launched, so it is
        // opened explicitly on the next lines.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LongVideoRecFeedActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AoScreens.open(next);
        assertTrue(texts(page.getWindow().getDecorView()), texts(page.getWindow().getDecorView()).contains("Winter driving: a pretend mountain pass, full ride"));
        // The feed must start on the tapped video's id, not just show it somewhere in its list.
        assertEquals("7100000000000000006", AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId());
        assertEquals(PlayState.STATE_START, AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer().getPlayState());
    }
}
