package com.bytedance.awemeopen.biz.carplay.card;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_hot.CellDouyinHot;
import com.bytedance.awemeopen.biz.carbase.event.EventAidlInterface;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.card.entrycard.hot.HotFeedCard;
import com.bytedance.awemeopen.biz.carplay.card.entrycard.multicolumn.MultiColumnCardFragment;
import com.bytedance.awemeopen.biz.carplay.carcard.standard.cards.event.EventServerService;
import com.bytedance.awemeopen.biz.carplay.feed.activity.hot.HotFeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity;
import com.bytedance.awemeopen.biz.carplay.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 62: the content SDK's entry cards inside the host's home, its card grid page, and the card event service. */
@RunWith(RobolectricTestRunner.class)
public class EntryCardTest {
    /**
     * The class does not extend StandInTest, so it owns its server for the whole class and stops
     * it after the last test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.startServer();
        // the backend chooses the Clips tab's card-grid mode before the home first loads its tabs
        AoScreens.http(server, "GET", "/standin/douyin_feed_mode?mode=multi_column_card", null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"))).setup().get();
        AoScreens.settle();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The view under the root whose own text (or a child's) is the text, the row a user would tap. */
    private static View row(ViewGroup list, String text) {
        // Each direct child of the list is checked against the texts of its whole subtree. If no
        // child matches, the test fails with the list's texts in the message.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AoScreens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + AoScreens.texts(list));
    }

    /** Job 62: the Clips tab embeds the SDK's home in card-grid mode when the server chooses it; a card opens the feed on that video. */
    @Test
    public void clipsTabShowsTheCardGridAndOpensTheTappedVideo() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(com.bytedance.auto.lite20.main.R.id.tl_home);
        // The tab is chosen by its label, then the test settles so the tab's fragments are created
        // before the search.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Clips".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        AoScreens.settle();
        MultiColumnCardFragment grid = find(main.getSupportFragmentManager(), MultiColumnCardFragment.class);
        assertNotNull(grid);
        assertTrue(grid.getParentFragment() instanceof HomeFragment);
        RecyclerView cards = grid.requireView().findViewById(R.id.recycler_view);
        String second = "Lake diaries, part two: the pier at dusk";
        // Equal top coordinates put the two cards on the same row.
        assertEquals("the cards stand side by side", row(cards, "Morning fog over a made-up lake #calm").getTop(), row(cards, second).getTop());
        AoScreens.click(row(cards, second));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        Activity feed = AoScreens.open(next);
        assertEquals("7100000000000000002",
                AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId());
    }

    /** Job 62: the home list's hot cell holds the SDK's hot card with the server's topics; a topic opens the hot list on it. */
    @Test
    public void homeHotCardOpensTheHotListOnTheTappedTopic() throws Exception {
        MainActivity main = home();
        RecyclerView list = main.findViewById(com.bytedance.auto.lite20.main.R.id.rv_home_cell);
        HotFeedCard card = null;
        // The RecyclerView only keeps holders for laid-out positions, so each position is scrolled
        // to and settled before asking for its holder. The loop stops at the first hot cell or at
        // the end of the adapter.
        for (int i = 0; i < list.getAdapter().getItemCount() && card == null; i++) {
            list.scrollToPosition(i);
            AoScreens.settle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // The hot card is the first child of the cell's item view.
            if (h instanceof CellDouyinHot) card = (HotFeedCard) ((ViewGroup) h.itemView).getChildAt(0);
        }
        assertNotNull("a hot cell on home", card);
        // The test waits for the card's own list to load before reading its texts.
        AoScreens.loaded(card.findViewById(R.id.aoc_card_recycler_view));
        List<String> shown = AoScreens.texts(card);
        assertTrue(shown.toString(), shown.contains("Fog season at the lake") && shown.contains("Road trip checklists"));

        AoScreens.click(row((ViewGroup) card.findViewById(R.id.aoc_card_recycler_view), "Road trip checklists"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HotFeedActivity.class.getName(), next.getComponent().getClassName());
        Activity hot = AoScreens.open(next);
        assertTrue(AoScreens.texts(hot.findViewById(R.id.aoc_hot_bar)).contains("Road trip checklists"));
    }

    /** Job 62: a card process bound to EventServerService reports events; they reach the app's event log, unreadable params as none. */
    @Test
    public void cardEventsReachTheAppLog() throws Exception {
        // The service is created and bound directly. The binding intent names the component in
        // another package, as a card process would.
        IBinder binder = Robolectric.buildService(EventServerService.class).create().get().onBind(
                new Intent().setClassName("com.bytedance.byteautoservice3", EventServerService.class.getName()));
        EventAidlInterface card = EventAidlInterface.Stub.asInterface(binder);
        card.event("card_show", "{\"card_name\":\"hot_feed\"}");
        // The params here are not JSON. The event is still logged, just without params from the
        // string.
        card.event("card_click", "not json");

        AppLog.Event show = last("card_show"), click = last("card_click");
        assertEquals("hot_feed", show.params.optString("card_name"));
        assertNotNull(click);
        assertFalse(click.params.has("card_name"));
    }

    /**
     * Every recorded event is scanned, so the latest one with the given name wins. The result is
     * null when there is none.
     */
    private static AppLog.Event last(String name) {
        AppLog.Event found = null;
        for (AppLog.Event e : AppLog.getRecordedEvents()) if (e.name.equals(name)) found = e;
        return found;
    }
}
