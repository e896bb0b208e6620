/*
 * A ViewModel holding one VideoProjectionSession, which stays null until setSession is called and
 * lives as long as the ViewModel.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection;

import androidx.lifecycle.ViewModel;

public final class VideoProjectionViewModel extends ViewModel {
    private VideoProjectionSession session;

    public final VideoProjectionSession getSession() {
        return session;
    }

    public final void setSession(VideoProjectionSession session) {
        this.session = session;
    }
}
