package com.ss.android.ugc.playerkit.model;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.IPrepareTimeInfoCallback;
import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.playerkit.api.SupplierC;

import java.util.List;

/**
 * Everything the player needs to prepare one play: the suppliers that pick the url, audio and
 * subtitle tracks when the player asks for them, the play's id and uri, and the engine options the
 * play helper worked out. The fields are filled in by the play helper and read by the play session.
 */
public class PrepareData {
    /** Model type of a play prepared from a url list. */
    public static final int MODEL_TYPE_URL = 0;
    /** Model type of a play prepared from a DASH play info. */
    public static final int MODEL_TYPE_DASH = 1;

    public final SupplierC<ProcessUrlData> urlSupplier;
    public final SupplierC<Boolean> cacheSupplier;
    public final SupplierC<Integer> qualitySupplier;
    public final Context context;
    public final String id;
    public final boolean supportHardwareDecode;
    public final PrepareConfig prepareConfig;
    public final boolean isVr;
    public int codecType;
    public final int renderType;
    public String uri;
    /** Passed as true by every caller; kept for the session's own checks. */
    public final boolean needPrepare;
    /** True when the session must raise onPreparePlay for this prepare. */
    public boolean isPrepareCallback;
    public final boolean isEnableAsync;
    public final int decodeType265;

    public List<SupplierC<ProcessAudioUrlData>> audioUrlSupplier;
    public List<SupplierC<ProcessSubUrlData>> subUrlSupplier;
    public DashPlayInfo dashPlayInfo;

    public String tag;
    public String subTag;
    public String logLabel;
    public String cacheKey;
    public String dk;
    public Surface surface;
    public Bundle gaussianParams;
    public IPrepareTimeInfoCallback prepareTimeInfoCallback;

    public boolean prepareOnly;
    public boolean prepareOnlyRangeRequest;
    public boolean isAudioOnly;
    public boolean isUseTextureRenderer;
    public boolean needSetCookieToken;
    public boolean needScheduleOnRenderMsg;
    public boolean forceNotReuseEngine;
    public boolean forceReleaseSessionAfterPlayStop;
    public boolean fixPrepareSeqTmp;
    public boolean preloadSocketReuse;
    public boolean enableShadowMode;
    public boolean enablePlayerSdkEventTracking;
    public boolean isEnableBufferThresholdControl;
    public boolean enableBufferTimeControl;
    public boolean enableFileIoOpt;
    public boolean enableSplitVideoAudioPlayback;
    public boolean disableSleepResume;
    public boolean dashHijackRetry;
    public boolean coldBoot;
    public boolean useMDLAndVideoache;

    public int accertSessionPrepareType;
    /** What started the play (e.g. a click or a slide), as the play request names it. */
    public String actionType;
    public int audioTrackContentType;
    public int bufferThresholdControlDangerThreshold;
    public int bufferThresholdControlSecureThreshold;
    public int cacheDuration;
    public int duration;
    public int enableAlog;
    public int framesWait;
    public int initialStartTimeMs;
    public int languageId;
    public int memCacheVideoDurationThreshold;
    public int networkSpeed;
    public int resumeFileIoBlockDurationThreshold;
    public int videoWidth;
    public int videoHeight;

    public long cdnExpireTime;
    /** Which CDN the cache key belongs to, for a prepare data made only to look a cache key up. */
    public int cdnType;
    public boolean enableDirectUrlCheckInfo;
    public long userRequestPlayTime;

    public float videoVolumeSrcLoudness;
    public float videoVolumeSrcPeak;
    public float volumeLoudnessTarget;

    public PrepareData(SupplierC<ProcessUrlData> urlSupplier, SupplierC<Boolean> cacheSupplier, Context context,
                       String id, boolean supportHardwareDecode, PrepareConfig prepareConfig, boolean isVr,
                       int codecType, int renderType, SupplierC<Integer> qualitySupplier, String uri,
                       boolean needPrepare, boolean isPrepareCallback, boolean isEnableAsync, int decodeType265) {
        this.urlSupplier = urlSupplier;
        this.cacheSupplier = cacheSupplier;
        this.context = context;
        this.id = id;
        this.supportHardwareDecode = supportHardwareDecode;
        this.prepareConfig = prepareConfig;
        this.isVr = isVr;
        this.codecType = codecType;
        this.renderType = renderType;
        this.qualitySupplier = qualitySupplier;
        this.uri = uri;
        this.needPrepare = needPrepare;
        this.isPrepareCallback = isPrepareCallback;
        this.isEnableAsync = isEnableAsync;
        this.decodeType265 = decodeType265;
    }

    /** A prepare data that only names a cache key (no suppliers, id or uri). */
    public PrepareData(String cacheKey) {
        this(null, null, null, null, false, null, false, 0, 0, null, null, false, false, false, 0);
        this.cacheKey = cacheKey;
    }

    public PrepareData(String cacheKey, int cdnType) {
        this(cacheKey);
        this.cdnType = cdnType;
    }

    public void setEnableDirectUrlCheckInfo(boolean enableDirectUrlCheckInfo) {
        this.enableDirectUrlCheckInfo = enableDirectUrlCheckInfo;
    }

    /** DASH when a DASH play info was set, a url play otherwise. */
    public int getModelType() {
        return dashPlayInfo != null ? MODEL_TYPE_DASH : MODEL_TYPE_URL;
    }

    /** The label logs use for this play; the id when none was set. */
    public String getLogLabel() {
        return logLabel != null ? logLabel : id;
    }

    @Override
    public String toString() {
        return "PrepareData{id=" + id + ", uri=" + uri + ", tag=" + tag + ", prepareOnly=" + prepareOnly + "}";
    }
}
