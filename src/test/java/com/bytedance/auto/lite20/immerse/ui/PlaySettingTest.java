/*
 * Robolectric tests of the immersive flow's setting dialog. settingList navigates to the dialog,
 * waits until both its destination and its fragment exist, then returns the dialog's list;
 * PlayResolutionTest reuses it. The speed test opens a video from home through a deep link and
 * waits for playback. It checks that the chosen speed's text is readable, then taps another speed
 * and checks the player's speed once the dialog has closed.
 */
package com.bytedance.auto.lite20.immerse.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 32: the setting dialog of the immersive players changes the play speed or the video resolution. */
@RunWith(RobolectricTestRunner.class)
public class PlaySettingTest extends ScreenTest {

    /** The list of the setting dialog the immersive flow opens by its own action. */
    static View settingList(MainActivity main, int type, String mediaType) {
        nav(main).navigate(ImmerseTabFragmentDirections.Companion.immerseActionSettingdialogfragment(type, mediaType));
        // Both conditions are awaited so that the find below returns the dialog rather than null.
        waitFor("the setting dialog", () -> at(main, R.id.immerse_settingdialogfragment)
                && PlayQueueTest.find(main.getSupportFragmentManager(), SettingDialogFragment.class) != null);
        Fragment dialog = PlayQueueTest.find(main.getSupportFragmentManager(), SettingDialogFragment.class);
        // requireView throws if the dialog has no view yet, which the wait above is there to
        // prevent.
        return dialog.requireView().findViewById(R.id.immerse_setting_rv);
    }

    /** The immersive video page's setting dialog (the flow's own action) sets the speed of the playing video. */
    @Test
    public void job32_speedIsChosenInTheSettingDialog() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main),
                new DeepLinkDestination.SearchItems("7100000000000000001", "douyin", "video", "", "", "", ""), false, false));
        waitFor("the video page", () -> at(main, R.id.immerse_immersenotabfragment));
        // The player is read from the view model scoped to the immerse flow's back-stack entry,
        // the same instance the page uses.
        IPlayWrapper video = new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
        waitFor("video plays", video::isPlaying);
        View list = settingList(main, SettingDialogFragment.SETTING_TYPE_SPEED, "video");
        // The list fills after the dialog shows, so the test waits for an entry other than the
        // chosen one.
        waitFor("the speeds", () -> texts(list).contains("1.5 X"));
        // the chosen speed's word reads on its colour
        java.util.ArrayList<View> chosen = new java.util.ArrayList<>();
        list.findViewsWithText(chosen, "1.0 X", View.FIND_VIEWS_WITH_TEXT);
        // At 1x the chosen row is the one reading "1.0 X". Its highlight is the parent's
        // GradientDrawable colour, and 4.5 is the text contrast threshold.
        int on = ((android.graphics.drawable.GradientDrawable) ((View) chosen.get(0).getParent()).getBackground()).getColor().getDefaultColor();
        assertTrue(com.bytedance.awemeopen.biz.carplay.AoScreens.contrast(((android.widget.TextView) chosen.get(0)).getCurrentTextColor(), on) >= 4.5);
        ScreenCheck.assertShown(PlayQueueTest.onScreen(list.getRootView(), R.id.immerse_btn_setting_close));
        PlayQueueTest.tapText(list, "1.5 X");
        waitFor("the dialog closes", () -> at(main, R.id.immerse_immersenotabfragment));
        // A 0.001 delta absorbs float rounding when comparing the speed.
        assertEquals(1.5f, video.getSpeed(), 0.001f);
    }
}
