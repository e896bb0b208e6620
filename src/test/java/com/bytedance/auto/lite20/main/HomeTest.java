/*
 * Robolectric tests of the home screen, each opening MainActivity from a deep link through open,
 * which builds the activity and then settles. Tabs are chosen by their label through selectTab,
 * and resumed fragments are found with a nested search. Screen text is read by walking visible
 * views into a list. Waits combine settle, which runs the main looper between short real sleeps,
 * with TestApp.waitFor for answers that arrive later. The SDK cards on the Video tab are reached
 * through sdkCell, which scrolls the home list one position at a time until a holder of the wanted
 * type is bound.
 */
package com.bytedance.auto.lite20.main;

import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.ScreenCheck;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.main.advance.embed.HomeEmbedFragment;
import com.bytedance.auto.lite20.main.advance.embed.HomeSeriesEmbedFragment;
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.CellDouyinLongVideo;
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.banner.CellSuffuseBannerViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_heart.CellDouyinHeart;
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_hot.CellDouyinHot;
import com.bytedance.auto.lite20.main.advance.list.page.HomeDouyinLongVideoSecondaryFragment;
import com.bytedance.auto.lite20.main.advance.list.page.HomeSecondaryFragment;
import com.bytedance.auto.lite20.main.soda.feedmode.SodaFeedModeListFragment;
import com.bytedance.auto.lite20.main.soda.ui.HomeSodaFragment;
import com.bytedance.auto.lite20.main.toutiao.ui.HomeToutiaoAudioFragment;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.main.SeriesMainFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18–24: the home tabs and cards from the server, secondary pages, embedded feeds, news and music tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandInTest {
    /**
     * setup() takes the activity through create, start and resume with the view intent. settle
     * then lets the first round of posted and background work land before the caller inspects the
     * screen.
     */
    private static MainActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Lets the server answers (on the IO threads) reach the main looper. */
    private static void settle() {
        // Fifteen rounds of 80 ms give roughly 1.2 s of real time. Each round runs whatever has
        // reached the main queue by then.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The label must equal the tab text exactly. It settles after selecting so the tab's page is
     * attached before returning, and it throws if no tab carries the label.
     */
    private static void selectTab(MainActivity main, String label) {
        TabLayout tabs = main.findViewById(R.id.tl_home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (label.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    private static List<String> texts(View view, List<String> out) {
        // Only the view's own visibility is checked. Because the walk starts at the root and never
        // enters a view that is INVISIBLE or GONE, hidden ancestors cut off their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Buttons extend TextView, so their labels are collected too, in depth-first pre-order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        // Returns the same list it was given so calls can nest or chain.
        return out;
    }

    /**
     * Collects every visible text in the activity's window, starting from the decor view.
     */
    private static List<String> screen(MainActivity main) {
        return texts(main.getWindow().getDecorView(), new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Works like the helper in the login prompt test: depth first, only resumed matches, null
        // if none.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void homeShowsTheServerTabsAndCards() throws Exception {
        // The "from=card" link opens the home without naming a tab, so the default selection is
        // checked first.
        MainActivity main = open("byted://deeplink/main?from=card");
        TabLayout tabs = main.findViewById(R.id.tl_home);
        // the home opens on its first tab, the short videos; the user taps Home
        assertEquals("Clips", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(8, tabs.getTabCount());
        // Index 1 is tapped through ScreenCheck rather than select(), so this exercises a real tap
        // on the tab's view.
        ScreenCheck.tap(tabs.getTabAt(1).view);
        settle();
        assertEquals("Home", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(screen(main).contains("Music picks"));
        // the group's title above its cards, each card's cover and play button in their own place
        View picks = HomeCardsTest.cell(main, "Music picks");
        // Takes the second child (index 1) of the group's card list to check a card other than the
        // first.
        View card = HomeCardsTest.cards(picks, 2).getChildAt(1);
        ScreenCheck.assertShown(picks.findViewById(R.id.tv_group_title), card.findViewById(R.id.cv_bg),
                card.findViewById(R.id.btn_play_here));
        // the hot list's words read on their shade over any cover
        ViewGroup hotList = sdkCell(main, CellDouyinHot.class).findViewById(com.bytedance.awemeopen.biz.carplay.R.id.aoc_card_recycler_view);
        // placeholders stand in the list until the hot list's answer arrives
        TestApp.waitFor("the hot list's items", () -> hotList.getChildCount() > 0
                && hotList.getChildAt(0).findViewById(com.bytedance.awemeopen.biz.carplay.R.id.entrycard_item_content) != null);
        // The wait above ensures this first item is a real entry with a content view, not a
        // placeholder.
        View hot = hotList.getChildAt(0);
        AoScreens.readsOnShade(hot.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.entrycard_item_content),
                hot.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.entrycard_item_score_count));

        selectTab(main, "Music");
        // The songs arrive later, so the screen is polled for one title before the group texts are
        // read once.
        TestApp.waitFor("the music tab's songs", () -> screen(main).contains("Paper Lanterns"));
        List<String> shown = screen(main);
        assertTrue(shown.toString(), shown.contains("All songs"));
        assertTrue(shown.toString(), shown.contains("Paper Lanterns"));
        View songs = HomeCardsTest.cell(main, "All songs");
        ScreenCheck.assertShown(songs.findViewById(R.id.tv_group_title),
                ((RecyclerView) songs.findViewById(R.id.rv_group_content)).getChildAt(0).findViewById(R.id.tv_title));
    }

    /** A banner cell on the shown page moves on to its next card once its poll interval (5 s) has passed. */
    @Test
    public void bannerMovesOnToItsNextCard() throws InterruptedException {
        MainActivity main = open("byted://deeplink/main?tab_category=home");
        // The ViewModel is keyed to the page fragment, so this gets the banner model in that
        // fragment's store.
        Fragment page = HomeCardsTest.list(main.getSupportFragmentManager());
        CellSuffuseBannerViewModel banner = new ViewModelProvider(page).get(CellSuffuseBannerViewModel.class);
        // Two empty cards are enough to give the banner a next index: the selection must move from
        // 0 to 1.
        banner.updateData(List.of(new Card(), new Card()));
        // The page's view is already resumed, so the newly added observer is brought up through
        // the lifecycle events it missed straight away, which starts the banner's timing.
        page.getViewLifecycleOwner().getLifecycle().addObserver(banner.getLifecycleObserver());
        // waitFor polls with real time, because the banner's interval must actually pass.
        TestApp.waitFor("the second card", () -> Integer.valueOf(1).equals(banner.getSelectedIndexLiveData().getValue()));
    }

    /**
     * A link naming a tab category opens the home on that tab: as the first link of the page (the nav host follows
     * it) and as the app's own link back to the root (pop_up_to_root).
     */
    @Test
    public void tabCategoryLinkOpensThatTab() throws InterruptedException {
        // The same check runs once for the plain tab link and once with pop_up_to_root, each in a
        // fresh activity.
        for (String link : new String[]{"byted://deeplink/main?tab_category=music",
                "byted://deeplink/main?tab_category=music&pop_up_to_root=true"}) {
            Thread.sleep(150); // the app drops a navigation within 100 ms of the last one (deepLinkNavigateTo)
            MainActivity main = open(link);
            TabLayout tabs = main.findViewById(R.id.tl_home);
            // The link is the failure message, so a failure names which of the two links went
            // wrong.
            assertEquals(link, "Music", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        }
    }

    /** The magic card is laid under the home's tab bar (its binding anchors it to the tabs), hidden until a card comes. */
    @Test
    public void magicCardIsAnchoredToTheTabBar() {
        MainActivity main = open("byted://deeplink/main?from=card");
        View card = main.findViewById(R.id.tl_magic_card);
        assertNotNull("the anchor the binding adds beside the tabs", main.findViewById(R.id.tab_line));
        // The cast requires the card's parent to be a ConstraintLayout. The check is that the
        // card's start edge is constrained to the tab_line anchor.
        assertEquals(R.id.tab_line, ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) card.getLayoutParams()).startToStart);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void groupTitleOpensItsSecondaryPage() throws Exception {
        MainActivity main = open("byted://deeplink/main?tab_category=home");
        // Taps the group's secondary-page entry, then settles so the navigation and the new
        // fragment finish.
        ScreenCheck.tap(HomeCardsTest.cell(main, "Music picks").findViewById(R.id.btn_enter_secondary));
        settle();
        HomeSecondaryFragment page = find(main.getSupportFragmentManager(), HomeSecondaryFragment.class);
        assertNotNull(page);
        TextView title = page.requireView().findViewById(R.id.tv_title);
        assertEquals("Music picks", title.getText().toString());
        RecyclerView songs = page.requireView().findViewById(R.id.rv);
        TestApp.waitFor("the group's songs", () -> songs.getChildCount() > 0);
        ScreenCheck.assertShown(title, page.requireView().findViewById(R.id.btn_back), songs.getChildAt(0));
        // the five songs of the group, then the "no more" tail
        assertEquals(6, songs.getAdapter().getItemCount());
    }

    @Test
    public void secondaryPageOfAnUnknownGroupShowsTheError() {
        // Navigates straight to the secondary page's link with a group id the data does not have,
        // skipping the home cards.
        MainActivity main = open("byted://deeplink/main?from=card");
        Fragment host = main.getSupportFragmentManager()
                .findFragmentById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment);
        NavHostFragment.findNavController(host).navigate(
                Uri.parse("byted://link/home_secondary?title=Gone&group_id=g_gone&group_type=5&section_name=g_gone"));
        settle();
        HomeSecondaryFragment page = find(main.getSupportFragmentManager(), HomeSecondaryFragment.class);
        assertNotNull(page);
        RecyclerView rv = page.requireView().findViewById(R.id.rv);
        // No items are expected at all, not even the list's "no more" tail.
        assertEquals(0, rv.getAdapter().getItemCount());
        // Reads only the page's status view and compares its text with the string resource, so the
        // check follows whatever that resource holds.
        List<String> error = texts(page.requireView().findViewById(R.id.lsv_home_secondary), new ArrayList<>());
        assertTrue(error.toString(), error.contains(main.getString(R.string.uishell_error_tips)));
    }

    @Test
    public void clipsTabEmbedsTheShortVideoFeed() {
        MainActivity main = open("byted://deeplink/main?from=card");
        selectTab(main, "Clips");
        HomeEmbedFragment embed = find(main.getSupportFragmentManager(), HomeEmbedFragment.class);
        assertNotNull(embed);
        // The feed is looked up by the tag the embed fragment uses for its child.
        assertNotNull(embed.getChildFragmentManager().findFragmentByTag("douyin_feed"));
        // the top bar: every tab name shows in full beside the search box
        TabLayout tabs = main.findViewById(R.id.tl_home);
        // Every tab is checked, not just the selected one.
        for (int i = 0; i < tabs.getTabCount(); i++) ScreenCheck.assertShown(tabs.getTabAt(i).view);
        // the like counts on the Clips cards read on their shade over any cover
        List<View> counts = AoScreens.all(main.getWindow().getDecorView(), com.bytedance.awemeopen.biz.carplay.R.id.card_digg_count);
        // At least one like count must be shown, so the loop below checks more than hidden views.
        assertTrue(counts.stream().anyMatch(View::isShown));
        // Each match, shown or not, is passed to readsOnShade as both of its arguments.
        for (View count : counts) AoScreens.readsOnShade(count, count);
    }

    @Test
    public void headlinesTabPlaysHotNews() {
        MainActivity main = open("byted://deeplink/main?from=card");
        selectTab(main, "Headlines");
        assertNotNull(find(main.getSupportFragmentManager(), HomeToutiaoAudioFragment.class));
        List<String> shown = screen(main);
        assertTrue(shown.toString(), shown.contains("Town library extends weekend hours"));
    }

    /** Job 21 by day and by night: the Headlines page's title, author and time read on its veil over any cover, the darkest and the lightest. */
    @Test
    public void headlinesTextsReadOnAnyCover() {
        // The day pass keeps the current configuration. "+night" adds the night qualifier, and a
        // new activity is opened so the night resources are used.
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) org.robolectric.RuntimeEnvironment.setQualifiers(mode);
            MainActivity main = open("byted://deeplink/main?from=card");
            selectTab(main, "Headlines");
            View page = find(main.getSupportFragmentManager(), HomeToutiaoAudioFragment.class).requireView();
            // The veil's background must be a ColorDrawable, or the cast fails. Its colour is the
            // shade the title, author and time are checked against.
            AoScreens.readsOnAnyPicture(((android.graphics.drawable.ColorDrawable) page.findViewById(R.id.immerse_mask).getBackground()).getColor(),
                    page.findViewById(R.id.immerse_audio_title), page.findViewById(R.id.immerse_audio_author), page.findViewById(R.id.music_seek_progress_tx));
        }
    }

    @Test
    public void radioTabShowsTheFeedModeAndItsList() {
        MainActivity main = open("byted://deeplink/main?from=card");
        selectTab(main, "Radio");
        assertNotNull(find(main.getSupportFragmentManager(), HomeSodaFragment.class));
        TextView mode = main.findViewById(R.id.home_tx_music_mode_select);
        // Before any choice, the mode button shows the default mode's name.
        assertEquals("Default mix", mode.getText().toString());

        // Tapping the mode text opens the mode list fragment, found below once the navigation
        // settles.
        ScreenCheck.tap(mode);
        settle();
        SodaFeedModeListFragment list = find(main.getSupportFragmentManager(), SodaFeedModeListFragment.class);
        assertNotNull(list);
        List<String> shown = texts(list.requireView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Calm mix"));
        RecyclerView modes = list.requireView().findViewById(R.id.rv_soda_feed_mode_list);
        // getChildCount covers only the rows the RecyclerView has laid out, so rows off screen are
        // not checked.
        for (int i = 0; i < modes.getChildCount(); i++) ScreenCheck.assertShown(modes.getChildAt(i));
    }

    /** Job 23 on a portrait screen: the Radio tab's player shows title, artist, favourite, progress, lyric and controls each in its own place. */
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port")
    public void radioTabPlayerFitsAPortraitScreen() {
        // The method's Config sets a 720×1280 dp portrait screen, and the link opens the home
        // directly on this tab's player.
        View root = open("byted://deeplink/main?tab_category=qishui_feed_player").getWindow().getDecorView();
        for (int id : new int[]{R.id.immerse_audio_title, R.id.immerse_audio_author, R.id.immerse_audio_favorite_img, R.id.music_seek_progress_tx,
                R.id.immerse_seek_bar, R.id.immerse_single_lyric_view, R.id.immerse_img_audio_play_ctl}) {
            ScreenCheck.assertShown(com.bytedance.auto.lite20.uishell.ui.PlayQueueTest.onScreen(root, id));
        }
    }

    /** The SDK card a cell of the given holder type hosts on the Video tab's list. */
    private static View sdkCell(MainActivity main, Class<?> holder) {
        // Each adapter position is scrolled to and settled before its holder is looked up. The
        // scan costs about 1.2 s for each position until a match is found.
        RecyclerView rv = HomeCardsTest.list(main.getSupportFragmentManager()).requireView().findViewById(R.id.rv_home_cell);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // The holder can be null when the position is not laid out. isInstance(null) is false,
            // so the scan moves on. The SDK card is the first child of the matching cell's item
            // view.
            if (holder.isInstance(h)) return ((ViewGroup) h.itemView).getChildAt(0);
        }
        throw new AssertionError("no " + holder.getSimpleName());
    }

    @Test
    public void videoTabHostsThePlatformsLongVideosAndPicks() throws Exception {
        AoScreens.prepareDevice();
        MainActivity main = open("byted://deeplink/main?from=card");
        selectTab(main, "Video");
        View longVideo = sdkCell(main, CellDouyinLongVideo.class);
        AoScreens.loaded(longVideo.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.aoc_card_recycler_view));
        List<String> longVideos = texts(longVideo, new ArrayList<>());
        assertTrue(longVideos.toString(), longVideos.contains("Winter driving: a pretend mountain pass, full ride"));

        // a pick opens the platform's feed on that video
        View picks = sdkCell(main, CellDouyinHeart.class);
        // AoScreens.loaded returns the picks list, and its first item is the pick that is opened.
        View first = AoScreens.loaded(picks.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.aoc_card_recycler_view)).getChildAt(0);
        // The pick's first text serves as its title, to find it again in the feed.
        String title = AoScreens.texts(first).get(0);
        AoScreens.click(first);
        // Robolectric records started activities instead of launching them. The next recorded
        // intent must target FeedActivity. If nothing was started it is null and the next line
        // throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        List<String> feed = AoScreens.texts(AoScreens.open(next).getWindow().getDecorView());
        // The feed only has to contain a text that includes the pick's title. The message shows
        // both the title and the feed texts.
        assertTrue(title + " " + feed, feed.stream().anyMatch(t -> t.contains(title)));
    }

    @Test
    public void longVideoChannelCardOpensItsCategoryPage() throws Exception {
        AoScreens.prepareDevice();
        MainActivity main = open("byted://deeplink/main?from=card");
        selectTab(main, "Video");
        View group = HomeCardsTest.cell(main, "Long video channels");
        // Taps the first card of the long video channels group, which should open that channel's
        // category page.
        ScreenCheck.tap(HomeCardsTest.cards(group, 1).getChildAt(0));
        settle();
        HomeDouyinLongVideoSecondaryFragment page = find(main.getSupportFragmentManager(), HomeDouyinLongVideoSecondaryFragment.class);
        assertNotNull(page);
        // The time view appears only once the channel's videos are bound, so its presence marks
        // the list as loaded.
        TestApp.waitFor("the channel's videos", () -> page.requireView().findViewById(com.bytedance.awemeopen.biz.carplay.R.id.longvideo_card_item_time) != null);
        List<String> shown = texts(page.requireView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Long drives"));
        View time = page.requireView().findViewById(com.bytedance.awemeopen.biz.carplay.R.id.longvideo_card_item_time);
        AoScreens.readsOnShade(time, time);
        // The same long video seen on the Video tab must also be listed on the channel page.
        assertTrue(shown.toString(), shown.contains("Winter driving: a pretend mountain pass, full ride"));
    }

    @Test
    public void seriesTabEmbedsTheSeriesHome() throws Exception {
        AoScreens.prepareDevice();
        MainActivity main = open("byted://deeplink/main?from=card");
        selectTab(main, "Series");
        HomeSeriesEmbedFragment embed = find(main.getSupportFragmentManager(), HomeSeriesEmbedFragment.class);
        assertNotNull(embed);
        // The series home lives inside the embed fragment, so the search starts at the embed's own
        // child manager.
        SeriesMainFragment series = find(embed.getChildFragmentManager(), SeriesMainFragment.class);
        assertNotNull(series);
        // The series list loads later, so the texts are polled until a known title appears, then
        // read once more for the assertion.
        TestApp.waitFor("the series", () -> texts(series.requireView(), new ArrayList<>()).contains("Noodle Street Detectives"));
        List<String> shown = texts(series.requireView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Noodle Street Detectives"));
    }
}
