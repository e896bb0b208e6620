package com.bytedance.awemeopen.biz.carplay.feed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite20.immerse.ImmerseTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListDialogFragment;
import com.bytedance.awemeopen.infra.base.player.PlayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The listen page's colours, in a class of its own: the listen feed keeps the videos it listed for the whole process,
 * so a listen page opened here would leave nothing new for FeedTest's listen play list to load.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenColoursTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /**
     * Job 50, by day and by night (the listen page stays dark in both): its seek bar's track shows, and its play
     * list, opened from the page's list button, reads on its panel with the playing row in another colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listenPageAndPlayListReadByDayAndByNight() throws Exception {
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            Activity page = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=listen"));
            View decor = page.getWindow().getDecorView();
            SeekBar seek = (SeekBar) AoScreens.all(decor, R.id.listen_feed_item_seekbar).stream().filter(View::isShown).findFirst().get();
            assertTrue(mode + " track", AoScreens.contrast(seek.getProgressBackgroundTintList().getDefaultColor(), AoScreens.behind(seek)) >= 3);

            // the play button shows the action a tap takes: pause while playing, play while paused
            boolean playing = AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer().getPlayState() == PlayState.STATE_START;
            View playPause = AoScreens.all(decor, R.id.listen_feed_item_icon_play_pause).stream().filter(View::isShown).findFirst().get();
            assertEquals(mode + " playing " + playing, !playing, ImmerseTest.playShape(playPause.getBackground().getCurrent()));

            View entry = AoScreens.all(decor, R.id.listen_feed_item_icon_play_list).stream().filter(View::isShown).findFirst().get();
            ScreenCheck.assertShown(entry);
            AoScreens.click(entry);
            DialogFragment list = (DialogFragment) AoScreens.feedPage(page).getChildFragmentManager().findFragmentByTag(ListenPlayListDialogFragment.TAG);
            RecyclerView rows = (RecyclerView) AoScreens.all(list.getDialog().getWindow().getDecorView(), R.id.recycler_view).get(0);
            int panel = AoScreens.behind(rows);
            int[] row = new int[2]; // the playing row first
            for (int i = 0; i < 2; i++) {
                row[i] = AoScreens.over(((ColorDrawable) rows.getChildAt(i).getBackground().getCurrent()).getColor(), panel);
                TextView title = rows.getChildAt(i).findViewById(R.id.title);
                assertTrue(mode + " \"" + title.getText() + "\"", AoScreens.contrast(title.getCurrentTextColor(), row[i]) >= 4.5);
            }
            assertTrue(mode + " playing row stands out", AoScreens.contrast(row[0], row[1]) >= 1.3);
        }
    }
}
