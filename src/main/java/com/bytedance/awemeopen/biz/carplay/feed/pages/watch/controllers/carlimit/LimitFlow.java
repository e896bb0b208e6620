/*
 * Contract to apply a limit using an activity, and later to lift it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit;

import androidx.fragment.app.FragmentActivity;

public interface LimitFlow {

    void limit(FragmentActivity fragmentManager);

    void unLimit();
}
