/*
 * Contract for a live preview component: it supplies its View and receives bind and unbind (with
 * data, scene and extra JSON), selection, resume, pause, hidden, scroll, click and destroy events.
 */
package com.bytedance.awemeopen.servicesapi.livepreview;

import android.view.View;

import org.json.JSONObject;

public interface IAoLivePreView {

    public View getView();

    public void onBind(String data, String scene, JSONObject extra);

    public void onSelected();

    public void onResume();

    public void onPause();

    public void onScrollToFeedPage();

    public boolean supportLiveReport();

    public void onUnSelected();

    public void onDestroy();

    public void onDeliverHiddenChanged(boolean hidden);

    public void onScrollToProfilePage();

    public void onUnbind();

    public void onSingleClick();

    public void onDislikeClick();

    /**
     * Static fallback for supportLiveReport that returns false. Implementers can delegate to it
     * because the interface method itself has no body.
     */
    public static final class DefaultImpls {
        public static boolean supportLiveReport(IAoLivePreView view) {
            return false;
        }
    }

}
