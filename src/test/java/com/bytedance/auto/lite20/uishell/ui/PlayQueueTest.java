package com.bytedance.auto.lite20.uishell.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.immerse.transition.OptionState;
import com.bytedance.auto.lite20.immerse.vm.TransitionViewModel;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 31: the play queue, opened by the play-list button of the immersive audio page. */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest extends ScreenTest {
    static final String ALBUM = "8000000000000000001";

    public static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The shown view with this id (the immersive pager keeps neighbouring pages). */
    public static View shown(View root, int id) {
        for (View v : root.getTouchables()) if (v.getId() == id && v.isShown()) return v;
        return null;
    }

    /** Opens the album's immersive audio page from home, as a card does, and waits until it plays. */
    public static MainActivity albumPlaying() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main),
                new DeepLinkDestination.SearchAlbumId(ALBUM, "standin_audio", ""), false, false));
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        waitFor("album plays", () -> audio.isPlaying() && audio.getPlayingMedia() != null);
        return main;
    }

    /** The view with this id that the window shows (the immersive pager keeps neighbouring pages off screen). */
    public static View onScreen(View root, int id) {
        if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new Rect())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a button guarded against double clicks at its centre, as a user a moment later would. */
    public static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ScreenCheck.tap(v);
    }

    /**
     * Brings up a video page's controls as a user does: a tap on the video (two when they are up, as a tap hides
     * them); the last tap restarts their 5-second idle timer.
     */
    public static void controlsUp(MainActivity main) {
        TransitionViewModel transition = new ViewModelProvider(nav(main).getBackStackEntry(
                com.bytedance.auto.lite20.immerse.R.id.navigation_immerse_flow)).get(TransitionViewModel.class);
        View video = onScreen(main.getWindow().getDecorView(), com.bytedance.auto.lite20.immerse.R.id.immerse_video_root);
        if (transition.getCurrentTransitionState() == OptionState.FULL) tap(video);
        tap(video);
        waitFor("the controls", () -> transition.getCurrentTransitionState() == OptionState.FULL);
    }

    /** Taps the row of the list that shows text. */
    public static void tapText(View list, String text) {
        tap(touchableWithText(list, text));
    }

    /** Opens the playing album's queue from its immersive page, as job 31 does, and returns its list once it shows. */
    private static View queue(MainActivity main) {
        View root = main.getWindow().getDecorView();
        waitFor("play-list button", () -> onScreen(root, com.bytedance.auto.lite.player.ui.R.id.immerse_img_audio_playlist) != null);
        tap(onScreen(root, com.bytedance.auto.lite.player.ui.R.id.immerse_img_audio_playlist));
        waitFor("the queue", () -> at(main, R.id.play_list_dialog_fragment));
        waitFor("the dialog", () -> find(main.getSupportFragmentManager(), PlayListDialogFragment.class) != null);
        View list = find(main.getSupportFragmentManager(), PlayListDialogFragment.class).requireView().findViewById(R.id.rv_play_list);
        waitFor("the episodes", () -> texts(list).contains("Episode 2: The Lighthouse Cafe"));
        return list;
    }

    @Test
    public void job31_queueListsTheAlbumAndSwitchesEpisode() {
        MainActivity main = albumPlaying();
        View list = queue(main);
        ScreenCheck.assertShown(onScreen(list.getRootView(), R.id.popup_title), list);
        assertEquals(main.getString(R.string.uishell_accessibility_playlist), texts(onScreen(list.getRootView(), R.id.popup_title)).get(0));
        tapText(list, "Episode 2: The Lighthouse Cafe");
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        waitFor("episode 2 plays", () -> "Episode 2: The Lighthouse Cafe".equals(audio.getPlayingMedia().getTitle()) && audio.isPlaying());
    }

    /** Job 31 by day and by night: the queue's titles read on its page, and the playing row shows in another colour. */
    @Test
    public void job31_playingRowStandsOutByDayAndByNight() {
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            ViewGroup list = (ViewGroup) queue(albumPlaying());
            int page = AoScreens.behind(list);
            int[] row = new int[2];
            String[] titles = {"Episode 1: The Empty Road", "Episode 2: The Lighthouse Cafe"}; // playing, not
            for (int i = 0; i < 2; i++) {
                View item = null;
                for (int c = 0; c < list.getChildCount(); c++)
                    if (texts(list.getChildAt(c)).contains(titles[i])) item = list.getChildAt(c);
                Drawable bg = item.getBackground();
                row[i] = AoScreens.over(bg == null ? Color.TRANSPARENT : bg instanceof GradientDrawable
                        ? ((GradientDrawable) bg).getColor().getDefaultColor() : ((ColorDrawable) bg).getColor(), page);
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                item.findViewsWithText(found, titles[i], View.FIND_VIEWS_WITH_TEXT);
                TextView title = (TextView) found.get(0);
                assertTrue(mode + " " + titles[i], AoScreens.contrast(title.getCurrentTextColor(), row[i]) >= 4.5);
            }
            assertTrue(mode + " playing row stands out", AoScreens.contrast(row[0], row[1]) >= 1.2);
        }
    }
}
