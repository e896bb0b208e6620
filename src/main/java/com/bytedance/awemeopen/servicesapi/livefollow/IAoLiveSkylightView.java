package com.bytedance.awemeopen.servicesapi.livefollow;

import android.view.View;

/**
 * The host's strip of followed authors who are live.
 */
public interface IAoLiveSkylightView {
    View getView();
}
