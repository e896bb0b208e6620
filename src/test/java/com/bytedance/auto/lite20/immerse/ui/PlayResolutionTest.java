package com.bytedance.auto.lite20.immerse.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.ss.ttvideoengine.Resolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 32: the setting dialog of the immersive video page switches the definition of a video played by vid. */
@RunWith(RobolectricTestRunner.class)
public class PlayResolutionTest extends ScreenTest {

    /** Opens a video of the server's catalogue played by vid on the immersive page; returns the page's player. */
    private static IPlayWrapper openVideo(MainActivity main, String itemId) {
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main),
                new DeepLinkDestination.SearchItems(itemId, "xigua", "video", "", "", "", ""), false, false));
        waitFor("the video page", () -> at(main, R.id.immerse_immersenotabfragment));
        return new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
    }

    /** Whether a view with this id is shown (the pager keeps the neighbouring page too). */
    private static boolean shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shown(((ViewGroup) v).getChildAt(i), id)) return true;
        return false;
    }

    /** The definitions /v1/video/url hands out for a home clip played by vid are offered; the chosen one is played and shown. */
    @Test
    public void job32_definitionIsChosenInTheSettingDialog() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        IPlayWrapper video = openVideo(main, "7100000000000000005");
        waitFor("video plays", video::isPlaying);
        assertNotEquals(Resolution.SuperHigh, video.getResolution());
        RecyclerView list = (RecyclerView) PlaySettingTest.settingList(main, SettingDialogFragment.SETTING_TYPE_DEFINITION, "video");
        waitFor("the definitions", () -> texts(list).containsAll(List.of("720p", "480p")));
        assertEquals(2, list.getAdapter().getItemCount());
        PlayQueueTest.tapText(list, "720p");
        waitFor("the dialog closes", () -> at(main, R.id.immerse_immersenotabfragment));
        waitFor("the switch", () -> video.getResolution() == Resolution.SuperHigh && video.isPlaying());
        assertEquals(main.getString(com.bytedance.auto.lite20.uishell.R.string.uishell_switch_resolution_finish),
                ShadowToast.getTextOfLatestToast());
        assertEquals("720p", ((TextView) main.findViewById(R.id.immerse_definition_tx)).getText().toString());
    }

    /** A video whose url request is refused shows the page's error and the dialog offers no definition. */
    @Test
    public void refusedVideoUrlShowsTheErrorAndNoDefinitions() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        IPlayWrapper video = openVideo(main, "7500000000000000002");
        waitFor("the error", () -> shown(main.getWindow().getDecorView(), R.id.immerse_item_error_layout));
        assertFalse(video.isPlaying());
        RecyclerView list = (RecyclerView) PlaySettingTest.settingList(main, SettingDialogFragment.SETTING_TYPE_DEFINITION, "video");
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
