/*
 * Holds a lazily created process-wide instance and, inside it, a lazily created
 * OriginBitrateBusinessImpl to which every bitrate and resolution query is handed unchanged. Both
 * are made with double-checked locking on volatile fields, so concurrent first callers share one
 * object.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.simkit.api.IBitrateBusiness;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;

/**
 * The one bitrate business of the process, built on first use, that the SimKit bitrate manager
 * forwards to.
 */
public final class VideoBitrateBusinessManager implements IBitrateBusiness {
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully constructed object under
     * double-checked locking.
     */
    private static volatile VideoBitrateBusinessManager sInstance;

    private volatile IBitrateBusiness business;

    private VideoBitrateBusinessManager() {
    }

    public static VideoBitrateBusinessManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoBitrateBusinessManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoBitrateBusinessManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Locks on this instance, not the class, so it does not contend with getInstance; the second
     * null test stops two threads that both passed the first from creating two businesses.
     */
    private IBitrateBusiness business() {
        if (business == null) {
            synchronized (this) {
                if (business == null) {
                    business = new OriginBitrateBusinessImpl();
                }
            }
        }
        return business;
    }

    @Override
    public DashBitateSelectResult getProperBitrateForDash(SimVideoUrlModel simVideoUrlModel, IVideoModel iVideoModel, boolean useSr) {
        // The preload-size overloads of getProperBitrate and getProperResolution are forwarded the
        // same way; nothing here inspects or adjusts the arguments or results.
        return business().getProperBitrateForDash(simVideoUrlModel, iVideoModel, useSr);
    }

    @Override
    public IBitRate getProperBitrate(SimVideoUrlModel videoUrlModel, boolean useSr) {
        return business().getProperBitrate(videoUrlModel, useSr);
    }

    @Override
    public IBitRate getProperBitrate(SimVideoUrlModel videoUrlModel, boolean useSr, int preloadSize) {
        return business().getProperBitrate(videoUrlModel, useSr, preloadSize);
    }

    @Override
    public IResolution getProperResolution(String groupId, IVideoModel videoModel) {
        return business().getProperResolution(groupId, videoModel);
    }

    @Override
    public IResolution getProperResolution(String groupId, IVideoModel videoModel, int preloadSize) {
        return business().getProperResolution(groupId, videoModel, preloadSize);
    }
}
