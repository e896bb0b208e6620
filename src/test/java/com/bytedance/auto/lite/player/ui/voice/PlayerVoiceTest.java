package com.bytedance.auto.lite.player.ui.voice;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.auto.lite.adaption.common.FuncConst;
import com.bytedance.auto.lite.adaption.framework.VoiceManager;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.player.ui.fragment.MusicPlayerFragment;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 69 on the music player: while the Radio tab's player is shown, its PlayerVoiceCmdHandler takes the car's
 * play-mode command (the broadcast ExternalController turns into a voice command). One test: the broadcast receiver
 * is registered on the first Application of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerVoiceTest extends ScreenTest {

    private static MusicPlayerFragment player(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MusicPlayerFragment && f.isResumed()) return (MusicPlayerFragment) f;
            MusicPlayerFragment inner = player(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static void say(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
    }

    /** "Single repeat" switches the shown music list to it; said again, it is answered as nothing to do. */
    @Test
    public void singleRepeatCommandSetsTheMusicPlayersMode() {
        List<String> answers = new ArrayList<>();
        VoiceManager.INSTANCE.setVoiceResultHandler(cb -> answers.add(cb.getKey() + "=" + cb.getResult()));
        MainActivity main = open(MainActivity.class, "byted://deeplink/main?from=card");
        waitFor("the home tabs", () -> texts(main, R.id.tl_home).contains("Radio"));
        clickText(main.findViewById(R.id.tl_home), "Radio");
        waitFor("the music player", () -> player(main.getSupportFragmentManager()) != null
                && player(main.getSupportFragmentManager()).getVmAudio().getPlayMode().getValue() == EPlayMode.SEQUENCE);
        MusicPlayerFragment music = player(main.getSupportFragmentManager());

        say(FuncConst.ACTION_APP_PLAY_MODE_SINGLE);
        waitFor("single repeat", () -> music.getVmAudio().getPlayMode().getValue() == EPlayMode.SINGLE);
        say(FuncConst.ACTION_APP_PLAY_MODE_SINGLE);
        waitFor("the second answer", () -> answers.size() == 2);
        assertEquals(List.of("PLAY_MODE_SINGLE=SUCCESS", "PLAY_MODE_SINGLE=NO_RESPONSE"), answers);
    }
}
