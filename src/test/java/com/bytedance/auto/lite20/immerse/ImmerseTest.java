package com.bytedance.auto.lite20.immerse;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite.player.ui.fragment.MusicPlayerFragment;
import com.bytedance.auto.lite20.immerse.ui.ImmerseChildVideoXiguaFragment;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-29: the immersive players, opened by the links the program's cards and lists build. */
@RunWith(RobolectricTestRunner.class)
public class ImmerseTest extends StandInTest {
    private static final String ALBUM = "8000000000000000001", SONG = "8200000000000000001";
    /** Lets the main looper and the player's background loads (network on IO threads) run. */
    static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    static NavController nav(MainActivity main) {
        return Navigation.findNavController(main, com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment);
    }

    /** Starts on the home screen and follows the link as a card or list of the program does. */
    static MainActivity openFromHome(DeepLinkDestination link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main), link, false, false));
        idle();
        return main;
    }

    static boolean holds(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments())
            if (type.isInstance(f) || holds(f.getChildFragmentManager(), type)) return true;
        return false;
    }

    @Test
    public void albumPlaysInTheFullScreenAudioList() {
        MainActivity main = openFromHome(new DeepLinkDestination.SearchAlbumId(ALBUM, "standin_audio", ""));
        assertEquals(R.id.immerse_immerseaudiofeedfragment, nav(main).getCurrentDestination().getId());
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        assertEquals("Episode 1: The Empty Road", audio.getPlayingMedia().getTitle());
        assertTrue(audio.isPlaying());
        ScreenCheck.assertShown(on(main, R.id.immerse_btn_back), on(main, R.id.immerse_audio_title), on(main, R.id.immerse_audio_author),
                on(main, R.id.immerse_img_audio_play_previous), on(main, R.id.immerse_img_audio_play_ctl), on(main, R.id.immerse_img_audio_play_next));
        assertNull("an album has no categories to drop down", on(main, R.id.immerse_audio_category_dropdown));
        PlayQueueTest.tap(on(main, R.id.immerse_img_audio_play_ctl));
        idle();
        assertFalse(audio.isPlaying());
        PlayQueueTest.tap(on(main, R.id.immerse_img_audio_play_next));
        idle();
        assertEquals("Episode 2: The Lighthouse Cafe", audio.getPlayingMedia().getTitle());
    }

    /** The view with this id on the screen. */
    static View on(MainActivity main, int id) {
        return PlayQueueTest.onScreen(main.getWindow().getDecorView(), id);
    }

    /**
     * An album the catalogue doesn't hold is answered as not found: the page plays nothing in its place and shows its
     * load-error state (the app has no "not found" page for it).
     */
    @Test
    public void unknownAlbumPlaysNothingInItsPlace() {
        GlobalAudio.INSTANCE.obtainAudioPlay().stop(); // the player outlives a test
        MainActivity main = openFromHome(new DeepLinkDestination.SearchAlbumId("8000000000000000099", "standin_audio", ""));
        assertEquals(R.id.immerse_immerseaudiofeedfragment, nav(main).getCurrentDestination().getId());
        assertFalse(GlobalAudio.INSTANCE.obtainAudioPlay().isPlaying());
        ArrayList<View> tip = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(tip,
                main.getString(com.bytedance.auto.lite20.uishell.R.string.uishell_error_tips), View.FIND_VIEWS_WITH_TEXT);
        tip.removeIf(v -> !v.isShown());
        assertEquals(1, tip.size());
        ScreenCheck.assertShown(tip.get(0));
    }

    /** A link that opens an album without playing it, its play_index past the tracks, shows the album at its first track, without a crash. */
    @Test
    public void playIndexPastTheAlbumShowsItsFirstTrack() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        ArrayList<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MainActivity main = openFromHome(new DeepLinkDestination.Path(Uri.parse("byted://link/immerse?item_id=8000000000000000002"
                    + "&source=standin_audio&is_album=true&media_type=audio&play_index=5&play_mode=show")));
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertEquals("The Town With Two Clocks", ((TextView) on(main, R.id.immerse_audio_title)).getText().toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void musicOpensTheMusicPlayer() {
        MainActivity main = openFromHome(new DeepLinkDestination.SearchItems(SONG, "qishui", "music", "", "", "", ""));
        assertEquals(R.id.immerse_immersesodamusicfragment, nav(main).getCurrentDestination().getId());
        assertTrue(holds(main.getSupportFragmentManager(), MusicPlayerFragment.class));
        assertEquals("Paper Lanterns", GlobalAudio.INSTANCE.obtainAudioPlay().getPlayingMedia().getTitle());
        ScreenCheck.assertShown(on(main, R.id.immerse_btn_back), on(main, R.id.immerse_audio_title), on(main, R.id.immerse_audio_author),
                on(main, R.id.immerse_img_audio_play_previous), on(main, R.id.immerse_img_audio_play_ctl), on(main, R.id.immerse_img_audio_play_next));
    }

    /**
     * Jobs 26 and 27 by day and by night: the audio and music pages' title and author read on the page behind them
     * (the page's veil follows the mode), and its previous, next and play-list buttons stand out from it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playerPagesReadByDayAndByNight() {
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            for (DeepLinkDestination page : new DeepLinkDestination[]{new DeepLinkDestination.SearchAlbumId(ALBUM, "standin_audio", ""),
                    new DeepLinkDestination.SearchItems(SONG, "qishui", "music", "", "", "", "")}) {
                MainActivity main = openFromHome(page);
                for (int id : new int[]{R.id.immerse_audio_title, R.id.immerse_audio_author, R.id.immerse_img_audio_play_previous,
                        R.id.immerse_img_audio_play_next, R.id.immerse_img_audio_playlist}) {
                    View v = on(main, id);
                    int drawn = pixel(v);
                    v.setVisibility(View.INVISIBLE);
                    int behind = pixel(v);
                    v.setVisibility(View.VISIBLE);
                    int front = v instanceof TextView ? ((TextView) v).getCurrentTextColor() : drawn;
                    double contrast = AoScreens.contrast(front, behind);
                    assertTrue(mode + " " + page + " " + v.getResources().getResourceEntryName(id) + " contrast " + contrast,
                            contrast >= (v instanceof TextView ? 4.5 : 3));
                }
                if (page instanceof DeepLinkDestination.SearchAlbumId) {
                    // the speed control shows its word: another speed, another shape
                    View speed = on(main, R.id.immerse_img_audio_speed);
                    boolean[] normal = shape(speed);
                    GlobalAudio.INSTANCE.obtainAudioPlay().setSpeed(2f);
                    idle();
                    assertFalse(mode + " the speed control looks the same at 2x", java.util.Arrays.equals(normal, shape(speed)));
                    GlobalAudio.INSTANCE.obtainAudioPlay().setSpeed(1f);
                }
            }
        }
    }

    /** Where a control's image paints, as a user sees its shape. */
    static boolean[] shape(View control) {
        View v = control instanceof android.view.ViewGroup ? ((android.view.ViewGroup) control).getChildAt(0) : control;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        boolean[] out = new boolean[b.getWidth() * b.getHeight()];
        for (int i = 0; i < out.length; i++) out[i] = Color.alpha(b.getPixel(i % b.getWidth(), i / b.getWidth())) > 128;
        return out;
    }

    /** The colour the window shows at a view's centre. */
    private static int pixel(View v) {
        View root = v.getRootView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return b.getPixel(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    /** Whether the drawable shows the play shape (a filled centre), not the pause shape (two bars apart). */
    public static boolean playShape(android.graphics.drawable.Drawable d) {
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 48, 48);
        d.draw(new Canvas(b));
        return Color.alpha(b.getPixel(24, 24)) > 0;
    }

    /** Drags a finger up over the view, from low on it to high on it. */
    static void swipeUp(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, from = at[1] + v.getHeight() * 0.65f, to = at[1] + v.getHeight() * 0.05f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20,
                android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    /** Job 28: the play button shows the action a tap takes (pause while playing, play while paused); the back arrow shows over a bright video. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoListPlaysWithoutTabs() {
        MainActivity main = openFromHome(new DeepLinkDestination.SearchItems("7100000000000000001", "douyin", "video", "", "", "", ""));
        assertEquals(R.id.immerse_immersenotabfragment, nav(main).getCurrentDestination().getId());
        IPlayWrapper video = new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
        assertEquals("Morning fog over a made-up lake #calm", video.getPlayingMedia().getTitle());
        assertTrue(video.isPlaying());
        PlayQueueTest.controlsUp(main);
        ScreenCheck.assertShown(on(main, R.id.immerse_btn_back), on(main, R.id.immerse_video_title), on(main, R.id.immerse_video_play_tx));
        // the title and the play-list button read on the dark mask over a bright video too
        int mask = AoScreens.over(((ColorDrawable) on(main, R.id.immerse_bottom_mask).getBackground()).getColor(), Color.WHITE);
        for (int id : new int[]{R.id.immerse_video_title, R.id.immerse_video_play_tx})
            assertTrue(AoScreens.contrast(((TextView) on(main, id)).getCurrentTextColor(), mask) >= 4.5);
        // the back arrow shows on the top mask over a bright video too
        Bitmap arrow = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        android.graphics.drawable.Drawable back = ((android.widget.ImageView) on(main, R.id.immerse_btn_back)).getDrawable();
        back.setBounds(0, 0, 48, 48);
        back.draw(new Canvas(arrow));
        int top = AoScreens.over(((ColorDrawable) on(main, R.id.immerse_top_mask).getBackground()).getColor(), Color.WHITE);
        assertTrue(AoScreens.contrast(arrow.getPixel(24, 24), top) >= 3);
        assertFalse(playShape(((android.widget.ImageView) on(main, R.id.immerse_video_player_control)).getDrawable()));
        PlayQueueTest.tap(on(main, R.id.immerse_video_player_control));
        idle();
        assertFalse(video.isPlaying());
        assertTrue(playShape(((android.widget.ImageView) on(main, R.id.immerse_video_player_control)).getDrawable()));
        // the player's 加载中… (shown on the video while it loads) reads on the video by day too
        TextView tip = on(main, R.id.immerse_child_player_loading).findViewById(com.bytedance.auto.lite.base.R.id.tv_tips);
        assertTrue(AoScreens.contrast(tip.getCurrentTextColor(), Color.BLACK) >= 4.5);
    }

    /** Job 28: leaving the video page releases the SurfaceTexture its video was drawn on. */
    @Test
    public void leavingTheVideoPageReleasesItsTexture() {
        MainActivity main = openFromHome(new DeepLinkDestination.SearchItems("7100000000000000001", "douyin", "video", "", "", "", ""));
        boolean[] released = {false};
        // what a device's hardware layer does for the laid-out TextureView: it gives the view a SurfaceTexture
        ((android.view.TextureView) on(main, com.bytedance.auto.lite20.uishell.R.id.video_render_view_surface_provider))
                .setSurfaceTexture(new android.graphics.SurfaceTexture(0) {
                    @Override public void release() { released[0] = true; super.release(); }
                });
        PlayQueueTest.controlsUp(main);
        PlayQueueTest.tap(on(main, R.id.immerse_btn_back));
        idle();
        assertTrue(released[0]);
    }

    /** On a portrait screen the video page's controls wrap to two rows above the play button, each shown and tappable. */
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port")
    public void videoControlsFitAPortraitScreen() {
        MainActivity main = openFromHome(new DeepLinkDestination.SearchItems("7100000000000000001", "douyin", "video", "", "", "", ""));
        PlayQueueTest.controlsUp(main);
        ScreenCheck.assertShown(on(main, R.id.immerse_video_player_control), on(main, R.id.immerse_video_speed_tx),
                on(main, R.id.immerse_definition_tx), on(main, R.id.immerse_collection_tx), on(main, R.id.immerse_video_play_tx), on(main, R.id.sb));
    }

    @Test
    public void xiguaFeedOpensWithTabs() {
        MainActivity main = openFromHome(new DeepLinkDestination.HomePlayXiguaVideo("", -1, ""));
        assertEquals(R.id.immerse_immersetabfragment, nav(main).getCurrentDestination().getId());
        assertTrue(holds(main.getSupportFragmentManager(), ImmerseChildVideoXiguaFragment.class));
        // the tab titles, selected or not, read on the dark mask over a bright video too
        int mask = AoScreens.over(((ColorDrawable) main.findViewById(R.id.immerse_top_mask).getBackground()).getColor(), Color.WHITE);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.immerse_tab_layout);
        assertTrue(tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++)
            for (int c = 0; c < tabs.getTabAt(i).view.getChildCount(); c++)
                if (tabs.getTabAt(i).view.getChildAt(c) instanceof TextView) assertTrue("tab " + i, AoScreens.contrast(
                        ((TextView) tabs.getTabAt(i).view.getChildAt(c)).getCurrentTextColor(), mask) >= 4.5);
    }

    @Test
    public void motorGuideListOpensWithTabs() {
        MainActivity main = openFromHome(new DeepLinkDestination.PlayItems("Main", true, "", "", -1, -1,
                "motor_guide", "", "", "video", "", false, ""));
        assertEquals(R.id.immerse_immersetabfragment, nav(main).getCurrentDestination().getId());
        IPlayWrapper video = new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
        assertEquals("How to check tyre pressure before a long trip", video.getPlayingMedia().getTitle());
    }
}
