/*
 * Callbacks for page-feed behavior: a new page, scroll state and offset, and page selection.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules.eventbus;


public interface IBehaviorObserver {
    void onPageNew();

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
