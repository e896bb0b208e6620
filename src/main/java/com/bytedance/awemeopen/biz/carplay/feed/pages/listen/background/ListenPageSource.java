/*
 * Lets listen-page parts reach the hosting Activity.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background;

import android.app.Activity;

public interface ListenPageSource {

    public Activity getActivity();
}
