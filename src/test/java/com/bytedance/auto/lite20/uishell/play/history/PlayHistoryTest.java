/*
 * Signs a user in, starts the album through PlayQueueTest.albumPlaying() and waits until episode 1
 * has made progress. It then taps the on-screen next button and polls the history endpoint until
 * episode 1's id appears. Finally it resumes episode 1 from a break point and checks the index,
 * the item id and the position.
 */
package com.bytedance.auto.lite20.uishell.play.history;

import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.uishell.mediaplay.PlayBreakPoint;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bytedance.auto.lite20.uishell.util.UgcActionTest.call;
import static com.bytedance.auto.lite20.uishell.util.UgcActionTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 34: what was heard is recorded in the signed-in user's history, and a break point resumes it. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryTest extends ScreenTest {
    /**
     * Item id of the album's first episode, matched in the history response text and against the
     * playing media.
     */
    static final String EPISODE_1 = "8100000000000000001";

    @Test
    public void job34_switchingRecordsHistoryAndTheBreakPointResumes() {
        AccountManager am = signedIn();
        MainActivity main = PlayQueueTest.albumPlaying();
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        // A position above 0 shows episode 1 was actually heard before the switch.
        waitFor("episode 1 advances", () -> audio.getPosition() > 0);
        PlayQueueTest.tap(PlayQueueTest.onScreen(main.getWindow().getDecorView(), com.bytedance.auto.lite.player.ui.R.id.immerse_img_audio_play_next));
        waitFor("episode 1 in the history", () -> call("/v2/ugc/history-list", am).contains(EPISODE_1));
        waitFor("episode 2 plays", () -> audio.isPlaying() && audio.getSelectedIndex() == 1);
        // The break point reuses the current selected list. The 0 matches the index the next wait
        // expects, and 120_000 (two minutes) is the position checked at the end. The call must
        // return true.
        assertTrue(GlobalAudio.INSTANCE.playByBreakPoint(new PlayBreakPoint(0, 120_000, null, audio.getSelectedMediaList())));
        waitFor("episode 1 resumes", () -> audio.isPlaying() && audio.getSelectedIndex() == 0);
        assertEquals(EPISODE_1, audio.getPlayingMedia().getItemId());
        // Uses >= because playback may already have moved past the break point when the position
        // is read.
        assertTrue(audio.getPosition() >= 120_000);
    }
}
