package com.ss.android.ugc.aweme.simkit.impl.strategy.prerender;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.api.PreRenderListenerUtils;
import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.rules.PreRenderParams;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.playerkit.videoview.VideoSurfaceHolder;
import com.ss.android.ugc.playerkit.videoview.VideoSurfaceHolderImpl;
import com.ss.android.ugc.playerkit.videoview.VideoSurfaceLifecycleListener;

/**
 * Binds one sim player to the player host it renders to and plays requests there. A host gives
 * either its own surface, or a container in which a texture view is made for it; with a container
 * the surface reaches the player once the texture is available, so a play started earlier renders
 * from then on. Pre-rendering prepares the next request on the host announced by preAttach (or the
 * current host's next host).
 */
public class PlayerHostBinder {
    private static final String TAG = "PlayerHostBinder";

    private final ISimPlayer simPlayer;
    private OnPreRenderListener onPreRenderListener;

    /** The host the player renders to; null before attach and after detach. */
    private IPlayerHost currentHost;
    /** The host announced before it is attached, e.g. the next page of a feed. */
    private IPlayerHost preAttachedHost;
    /** The render view made in currentHost's container; null for hosts that give a surface. */
    private VideoSurfaceHolder surfaceHolder;

    private IPlayRequest currentPlayRequest;
    /** Key of the request pre-rendered on this page; the same key is not pre-rendered twice. */
    private String preRenderedKey;

    private final VideoSurfaceLifecycleListener surfaceListener = new VideoSurfaceLifecycleListener() {
        @Override
        public void onSurfaceAvailable(int width, int height) {
            VideoSurfaceHolder holder = surfaceHolder;
            if (holder != null && holder.getSurface() != null) {
                DebugLog.d(TAG, "onSurfaceAvailable " + width + "x" + height);
                simPlayer.setSurface(holder.getSurface());
            }
        }

        @Override
        public void onSurfaceDestroyed() {
        }

        @Override
        public void onSurfaceTextureSizeChanged(int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    public PlayerHostBinder(ISimPlayer simPlayer) {
        this.simPlayer = simPlayer;
    }

    public void setOnPreRenderListener(OnPreRenderListener onPreRenderListener) {
        this.onPreRenderListener = onPreRenderListener;
    }

    public IPlayerHost getCurrentHost() {
        return currentHost;
    }

    public IPlayRequest getCurrentPlayRequest() {
        return currentPlayRequest;
    }

    /** Whether the request with this key was pre-rendered on the current page. */
    public boolean isPreRendered(String key) {
        return key != null && TextUtils.equals(preRenderedKey, key);
    }

    /** Remembers the host for pre-rendering; the player keeps rendering to the current host. */
    public void preAttach(IPlayerHost host) {
        preAttachedHost = host;
    }

    public void attach(IPlayerHost host) {
        bindHost(host);
    }

    /** Moves the player to the host; the same host is bound again, since its surface may have changed. */
    public void changePlayerHost(IPlayerHost host) {
        bindHost(host);
    }

    /** Only the current host is let go; the player keeps playing without a surface. */
    public void detach(IPlayerHost host) {
        if (host == null || host != currentHost) {
            return;
        }
        releaseSurfaceHolder();
        currentHost = null;
        if (simPlayer != null) {
            simPlayer.setSurface(null);
        }
    }

    /** Plays the request on the current host's surface (none yet is fine: it is set when available). */
    public void play(IPlayRequest request) {
        if (simPlayer == null || request == null) {
            return;
        }
        currentPlayRequest = request;
        PlayRequest playRequest = SimHelper.convertPlayRequest(request, currentSurface());
        DebugLog.d(TAG, "play key:" + request.getKey() + ", preRendered:" + TextUtils.equals(preRenderedKey, request.getKey()));
        simPlayer.prepare(playRequest);
    }

    /** Plays the current request again; with removeByteVC1 only its H264 addresses are kept. */
    public void replay(boolean removeByteVC1) {
        if (simPlayer == null || currentPlayRequest == null) {
            return;
        }
        PlayRequest playRequest = SimHelper.convertPlayRequest(currentPlayRequest, currentSurface());
        if (removeByteVC1) {
            playRequest = SimHelper.removeByteVC1(playRequest);
            if (playRequest == null) {
                return;
            }
        }
        DebugLog.d(TAG, "replay key:" + currentPlayRequest.getKey() + ", removeByteVC1:" + removeByteVC1);
        simPlayer.prepare(playRequest);
    }

    public void resume() {
        if (simPlayer != null) {
            simPlayer.resume();
        }
    }

    /**
     * Prepares the target without playing it. The surface is the pre-attached host's, or the next
     * host of the current one; without either the target is only decoded ahead.
     */
    public void preRender(PreRenderParams params) {
        if (simPlayer == null || params == null || params.getPlayRequest() == null) {
            return;
        }
        IPlayRequest target = params.getPlayRequest();
        if (TextUtils.equals(preRenderedKey, target.getKey())
                || (currentPlayRequest != null && TextUtils.equals(currentPlayRequest.getKey(), target.getKey()))) {
            return;
        }
        IPlayerHost host = preAttachedHost;
        if (host == null && currentHost != null) {
            host = currentHost.getNextPlayerHost();
        }
        Surface surface = host != null ? host.getSurface() : null;
        DebugLog.d(TAG, "preRender key:" + target.getKey() + ", type:" + params.getType() + ", below:" + params.isBelowCurrent() + ", surface:" + surface);
        simPlayer.prepareNext(SimHelper.convertPlayRequest(target, surface));
        preRenderedKey = target.getKey();
        PreRenderListenerUtils.notifyPreRender(onPreRenderListener, target.getKey());
    }

    /** A new page forgets what was pre-rendered or pre-attached for the old one. */
    public void beginNewPage() {
        preRenderedKey = null;
        preAttachedHost = null;
    }

    public void release() {
        releaseSurfaceHolder();
        currentHost = null;
        preAttachedHost = null;
        currentPlayRequest = null;
        preRenderedKey = null;
        onPreRenderListener = null;
    }

    private void bindHost(IPlayerHost host) {
        if (host == null || simPlayer == null) {
            return;
        }
        if (host != currentHost) {
            releaseSurfaceHolder();
        }
        currentHost = host;
        if (host == preAttachedHost) {
            preAttachedHost = null;
        }
        Surface surface = host.getSurface();
        if (surface != null) {
            releaseSurfaceHolder();
            simPlayer.setSurface(surface, host.isUseSurfaceDirectly());
            return;
        }
        FrameLayout container = host.getPlayViewContainer();
        if (container == null) {
            DebugLog.e(TAG, "bindHost: host has neither surface nor container");
            return;
        }
        if (surfaceHolder == null || surfaceHolder.getView().getParent() != container) {
            releaseSurfaceHolder();
            surfaceHolder = VideoSurfaceHolderImpl.create(container);
            surfaceHolder.addLifecycleListener(surfaceListener);
        }
        if (surfaceHolder.isTextureAvailable() && surfaceHolder.getSurface() != null) {
            simPlayer.setSurface(surfaceHolder.getSurface());
        }
    }

    private Surface currentSurface() {
        if (surfaceHolder != null) {
            return surfaceHolder.isTextureAvailable() ? surfaceHolder.getSurface() : null;
        }
        return currentHost != null ? currentHost.getSurface() : null;
    }

    /** Takes the render view made for a container out of it again. */
    private void releaseSurfaceHolder() {
        VideoSurfaceHolder holder = surfaceHolder;
        if (holder == null) {
            return;
        }
        surfaceHolder = null;
        holder.removeLifecycleListener(surfaceListener);
        ViewParent parent = holder.getView().getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(holder.getView());
        }
        holder.release();
    }
}
