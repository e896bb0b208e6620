package com.ss.android.ugc.aweme.simkit.impl.strategy.prerender.fix;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.impl.strategy.prerender.PlayerHostBinder;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * A request pre-rendered while another one decodes can fail once it is played for real (its
 * decoder was set up for the pre-render). Such a play is stopped and played once more from its
 * request; a play that reached its first frame is left alone.
 */
public class HardwareDecodeAfterSoftwareBlockIssue implements IPlayListener {
    private static final String TAG = "HardwareDecodeAfterSoftwareBlockIssue";

    private final ISimPlayer simPlayer;
    private final PlayerHostBinder playerHostBinder;
    /** Keys already played again, so a play that fails twice is not retried forever. */
    private final Set<String> retriedKeys = new HashSet<>();

    public HardwareDecodeAfterSoftwareBlockIssue(ISimPlayer simPlayer, PlayerHostBinder playerHostBinder) {
        this.simPlayer = simPlayer;
        this.playerHostBinder = playerHostBinder;
    }

    @Override
    public void onRenderFirstFrame(String sourceId, PlayerFirstFrameEvent event) {
        retriedKeys.add(sourceId);
    }

    @Override
    public void onPlayFailed(String seqId, MediaError error) {
        if (simPlayer == null || playerHostBinder == null || !playerHostBinder.isPreRendered(seqId)) {
            return;
        }
        if (playerHostBinder.getCurrentPlayRequest() == null
                || !seqId.equals(playerHostBinder.getCurrentPlayRequest().getKey())
                || !retriedKeys.add(seqId)) {
            return;
        }
        DebugLog.e(TAG, "pre-rendered play failed, play again. key:" + seqId + ", error:" + (error == null ? "null" : error.errorCode));
        simPlayer.stop();
        playerHostBinder.replay(false);
    }
}
