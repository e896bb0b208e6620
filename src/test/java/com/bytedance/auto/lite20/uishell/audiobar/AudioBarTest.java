package com.bytedance.auto.lite20.uishell.audiobar;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.mediaservice.audio.StartPlayKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 30: the mini audio bar on home controls the audio that plays in the background. */
@RunWith(RobolectricTestRunner.class)
public class AudioBarTest {
    static final String ALBUM_LINK = "byted://link/immerse?item_id=8000000000000000001"
            + "&source=standin_audio&is_album=true&media_type=audio";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The bar on home appears once audio plays and follows the player's state. Its buttons send play/pause and next
     * through the audio MediaSession's transport controls, which Robolectric's MediaController does not deliver to the
     * session, so the state change is made through the player the session would call.
     */
    @Test
    public void barShowsAndFollowsTheBackgroundAudio() throws Exception {
        TestApp.agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main"))).setup().get();
        assertEquals(0, StartPlayKt.INSTANCE.playImmediatelySync(ALBUM_LINK));
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        TestApp.waitFor("album plays", audio::isPlaying);
        AudioBarFragment bar = (AudioBarFragment) find(main.getSupportFragmentManager(), AudioBarFragment.class);
        assertNotNull(bar);
        View root = bar.requireView(), button = root.findViewById(R.id.btn_play_pause);
        TestApp.waitFor("bar shown", () -> root.findViewById(R.id.cl_audio_bar_root).getVisibility() == View.VISIBLE);
        TestApp.waitFor("button offers pause", () -> main.getString(R.string.uishell_audio_bar_btn_desc_pause)
                .contentEquals(String.valueOf(button.getContentDescription())));
        audio.pause(true);
        TestApp.waitFor("button offers play", () -> main.getString(R.string.uishell_audio_bar_btn_desc_play)
                .contentEquals(String.valueOf(button.getContentDescription())));
    }
}
