package com.ss.android.ugc.aweme.simkit.api;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Where a SimKit player renders: the surface or the view container it puts its own render view
 * in. Hosts chain to a next host for pre-rendering the next item.
 */
public interface IPlayerHost {
    Surface getSurface();

    FrameLayout getPlayViewContainer();

    String getPlayerType();

    default IPlayerHost getNextPlayerHost() {
        return null;
    }

    default HashMap getParams() {
        return PlayerHostUtils.createHostParams(this);
    }

    default boolean isUseTextureViewDirectly() {
        return false;
    }

    default boolean isUseSurfaceDirectly() {
        return false;
    }
}
