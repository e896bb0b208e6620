package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit;

import androidx.fragment.app.g_2;

/**
 * limit receives a fragment manager; unLimit takes none, so implementations keep any state they
 * need.
 */
public interface LimitFlow {

    void limit(g_2 fragmentManager);

    void unLimit();
}
