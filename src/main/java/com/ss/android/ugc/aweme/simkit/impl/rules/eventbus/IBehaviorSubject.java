/*
 * Source of page behavior that observers subscribe to and leave.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules.eventbus;


public interface IBehaviorSubject {






    void subscribe(IBehaviorObserver ob);

    void unSubscribe(IBehaviorObserver ob);
}
