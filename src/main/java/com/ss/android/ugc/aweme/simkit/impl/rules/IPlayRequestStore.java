/*
 * Read-only view of the manager's play list around the current item, which strategies query for
 * neighbouring requests, the playing key and the scroll direction.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import java.util.List;

public interface IPlayRequestStore {
    IPlayRequest getCurrentPlayRequest();

    List<IPlayRequest> getPlayRequests();

    List<IPlayRequest> getPlayRequestsNearbyCurrent(int previous, int next);

    List<IPlayRequest> getPlayRequestsNearbyCurrent(int previousBegin, int previousEnd, int followBegin, int followEnd);

    List<IPlayRequest> getPlayRequestsNextToCurrent(int maxNum);

    List<IPlayRequest> getPlayRequestsNextToCurrent(int maxNum, int borderPx);

    boolean isCurrentPlayingItem(String vid);

    boolean isPageScrollUpward();
}
