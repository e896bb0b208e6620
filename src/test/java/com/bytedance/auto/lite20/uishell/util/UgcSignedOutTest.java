/*
 * Checks the signed-out path of the favourite action. With an album already playing, the
 * activity's favourite view model is asked to favourite the selected episode. The test expects a
 * false collection state and a login link as the next started activity.
 */
package com.bytedance.auto.lite20.uishell.util;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 33's rule: signed out, a favourite opens the login page and the item stays not favourite. */
@RunWith(RobolectricTestRunner.class)
public class UgcSignedOutTest extends ScreenTest {

    @Test
    public void favouriteSignedOutAsksForLogin() {
        MainActivity main = PlayQueueTest.albumPlaying();
        AudioFavoriteStateViewModel favourites = new ViewModelProvider(main).get(AudioFavoriteStateViewModel.class);
        FeedItemModel episode = GlobalAudio.INSTANCE.obtainAudioPlay().getSelectedMedia();
        // A null first argument together with the immersive feeder source name, as in the
        // favourite call that the button makes.
        favourites.doCollectAction(null, episode, "AudioImmerseFeeder");
        // The wait is only for a non-null value; the assertion below then shows the answer was a
        // refusal, not a missing reply.
        waitFor("the answer", () -> favourites.getCollectionState().getValue() != null);
        assertFalse(favourites.getCollectionState().getValue().getSecond());
        assertTrue(nextStarted().getDataString().startsWith("byted://link/login?action=login"));
    }
}
