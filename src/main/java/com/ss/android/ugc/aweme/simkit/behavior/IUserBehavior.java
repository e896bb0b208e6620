/*
 * Callback contract for user navigation: page creation, scene create and destroy, and pager scroll
 * state, selection and scroll offset changes.
 */
package com.ss.android.ugc.aweme.simkit.behavior;

public interface IUserBehavior {

    void onPageNew();

    void onSceneCreate(String sceneName, String scene);

    void onSceneDestroy(String sceneName, String pageId);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);
}
