/*
 * Contract for a host-provided profile page: getFragment supplies the Fragment for a given
 * entrance, and the other methods are lifecycle callbacks.
 */
package com.bytedance.awemeopen.servicesapi.platform;

import androidx.fragment.app.Fragment;

import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;

public interface IHostProfileFragment {
    @MethodDoc(desc = "获取宿主个人页")
    Fragment getFragment(String entrance);
    void onBind();
    void start();
    void pause();
    void resume();
    void stop();
    void destroy();
    void activate();
    void inactivate();
}
