/*
 * Fans out page-paging events (new page, scroll state, scroll offset, selection) to each
 * subscribed observer, acting as the subject that behavior observers register with. Observers join
 * through subscribe and leave through unSubscribe; scene create and destroy calls are accepted but
 * not passed on.
 */
package com.ss.android.ugc.aweme.simkit.impl.behavior;

import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorObserver;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class UserBehaviorServiceImpl implements IUserBehavior, IBehaviorSubject {
    /**
     * Insertion order here is the order in which observers receive every event.
     */
    private final List<IBehaviorObserver> observers = new ArrayList<>();

    @Override
    public void onPageNew() {
        for (IBehaviorObserver ob : observers) {
            ob.onPageNew();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (IBehaviorObserver ob : observers) {
            ob.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        for (IBehaviorObserver ob : observers) {
            ob.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (IBehaviorObserver ob : observers) {
            ob.onPageSelected(position);
        }
    }

    @Override
    public void subscribe(IBehaviorObserver ob) {
        // The contains check keeps one entry per observer, judged by equals, so a repeat subscribe
        // neither reorders it nor delivers events twice.
        if (!observers.contains(ob)) {
            observers.add(ob);
        }
    }

    @Override
    public void unSubscribe(IBehaviorObserver ob) {
        // Removes the first equal entry; unsubscribing an observer that was never added does
        // nothing.
        observers.remove(ob);
    }

    @Override
    public void onSceneCreate(String scene, String sceneType) {
    }

    @Override
    public void onSceneDestroy(String scene, String sceneType) {
    }
}
