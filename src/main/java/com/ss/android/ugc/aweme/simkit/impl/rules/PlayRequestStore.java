/*
 * Keeps an ordered list of play requests, remembers which one is current by its position, and
 * infers scroll direction from successive play calls. setPlayList, appendPlayList, removePlayList
 * and clearPlayList change the list, and play looks up the request by key to set the current index
 * and direction. The nearby getters then cut windows of the list around that index. setPlayList
 * and clearPlayList reset the index to -1 but keep mCurrentPlayRequest, so the window getters
 * return nothing until play is called again.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PlayRequestStore implements IPlayRequestStore {
	private final int INVALID_INDEX = -1;

	private List<IPlayRequest> mPlayRequests;
	/**
	 * Position of mCurrentPlayRequest in mPlayRequests, or -1 when unknown; appendPlayList leaves
	 * it unchanged.
	 */
	private int mCurrentItemIndex = INVALID_INDEX;
	/**
	 * True after a play whose index is greater than the previous one, or when either index is -1;
	 * false when the new index is at or before the old one.
	 */
	private boolean isPageScrollUpward;
	private IPlayRequest mCurrentPlayRequest;
	public PlayRequestStore() {
		mPlayRequests = Collections.synchronizedList(new ArrayList<>());
		isPageScrollUpward = false;
	}

	/**
	 * Linear scan that returns the first entry whose key matches, compared with TextUtils.equals;
	 * a null request gives -1.
	 */
	private int findIndexByPlayRequest(IPlayRequest playRequest) {
		if (playRequest != null)
			for (int i = 0; i < mPlayRequests.size(); i++) {
				if (TextUtils.equals(mPlayRequests.get(i).getKey(), playRequest.getKey()))
					return i;
			}
		return INVALID_INDEX;
	}

	private boolean isKeyInItems(String key, List<IPlayItem> playItems) {
		if(playItems == null) return false;
		for(IPlayItem item: playItems) {
			if(TextUtils.equals(item.getKey(), key)) return true;
		}
		return false;
	}

	public void appendPlayList(List<IPlayRequest> list) {
		if (list == null || list.size() == 0) {
			return;
		}
		mPlayRequests.addAll(list);
	}

	/**
	 * host is only checked for null; the current request object is kept although its index is
	 * reset.
	 */
	public void clearPlayList(String host) {
		if (host == null) {
			return;
		}
		mCurrentItemIndex = INVALID_INDEX;
		mPlayRequests.clear();
	}

	@Override
	public IPlayRequest getCurrentPlayRequest() {
		return mCurrentPlayRequest;
	}

	@Override
	public List<IPlayRequest> getPlayRequests() {
		return mPlayRequests;
	}

	@Override
	public List<IPlayRequest> getPlayRequestsNearbyCurrent(int previous, int next) {
		return getPlayRequestsNearbyCurrent(0, previous,
				0, next);
	}

	@Override
	public List<IPlayRequest> getPlayRequestsNearbyCurrent(int previousBegin, int previousEnd, int followBegin, int followEnd) {
		List<IPlayRequest> items = new ArrayList<>();

		if (mCurrentItemIndex == INVALID_INDEX || mPlayRequests.size() == 0) {
			return items;
		}

		//防止角标越界向前安全取值边界
		int previousSafeLow = Math.max(0, mCurrentItemIndex - previousEnd - previousBegin);
		int previousSafeHigh = Math.max(mCurrentItemIndex - previousBegin, 0);

		//防止角标越界向后安全取值边界
		int followSafeLow = Math.min(mCurrentItemIndex + followBegin + 1, mPlayRequests.size());
		int followSafeHigh = Math.min(mCurrentItemIndex + followEnd + followBegin + 1, mPlayRequests.size());

		if (followEnd == 0 || previousEnd == 0) {
			if (previousEnd == 0) {
				return mPlayRequests.subList(followSafeLow, followSafeHigh);
			} else if (followEnd == 0) {
				return mPlayRequests.subList(previousSafeLow, previousSafeHigh);
			}
		}

		if(followEnd != 0 && previousEnd != 0){
			items.addAll(mPlayRequests.subList(previousSafeLow, previousSafeHigh));
			items.addAll(mPlayRequests.subList(followSafeLow, followSafeHigh));
			return items;
		}
		return items;
	}

	@Override
	public List<IPlayRequest> getPlayRequestsNextToCurrent(int maxNum) {
		if (isPageScrollUpward) {
			return getPlayRequestsNearbyCurrent(0, maxNum);
		} else {
			return getPlayRequestsNearbyCurrent(maxNum, 0);
		}
	}

	@Override
	public List<IPlayRequest> getPlayRequestsNextToCurrent(int maxNum, int borderPx) {
		if (isPageScrollUpward) {
			return getPlayRequestsNearbyCurrent(0, 0, 0, maxNum);
		} else {
			return getPlayRequestsNearbyCurrent(0, maxNum , 0,0);
		}
	}

	@Override
	public boolean isCurrentPlayingItem(String vid) {
		if (mCurrentPlayRequest == null) {
			return false;
		} else {
			return (TextUtils.equals(vid, mCurrentPlayRequest.getKey())
			|| isKeyInItems(vid, mCurrentPlayRequest.getPlayItems())
			|| isKeyInItems(vid, mCurrentPlayRequest.getSelectablePlayItems()));
		}
	}

	@Override
	public boolean isPageScrollUpward() {
		return isPageScrollUpward;
	}

	public void play(IPlayRequest playRequest) {
		// On an empty list the call is dropped, so neither the current request nor the direction
		// changes.
		if(mPlayRequests.size()==0) return;

		int index = findIndexByPlayRequest(playRequest);
		// Example: current 4, then playing the request at 2 gives false and playing the one at 6
		// gives true; a request not in the list gives index -1 and true.
		isPageScrollUpward = !(index != INVALID_INDEX && mCurrentItemIndex != INVALID_INDEX && index <= mCurrentItemIndex);
		mCurrentItemIndex = index;
		mCurrentPlayRequest = playRequest;
	}

	public void release() {
		mCurrentPlayRequest = null;
		mCurrentItemIndex = INVALID_INDEX;
		mPlayRequests.clear();
	}

	public void removePlayList(List<IPlayRequest> list) {
		if (list == null || mPlayRequests.size() == 0 || list.size() == 0) {
			return;
		}
		// Removal goes by key, so every stored entry sharing a key in the list is dropped.
		Set<String> toRemoveSet = new HashSet<>();
		for (IPlayRequest item : list) {
			toRemoveSet.add(item.getKey());
		}

		Iterator<IPlayRequest> iterator = mPlayRequests.iterator();
		while (iterator.hasNext()) {
			if (toRemoveSet.contains(iterator.next().getKey())) {
				iterator.remove();
			}
		}
		// Re-derives the index, since removals shift positions; it becomes -1 if the current
		// request itself was removed.
		mCurrentItemIndex = findIndexByPlayRequest(mCurrentPlayRequest);
	}

	public void setPlayList(String host, List<IPlayRequest> list) {
		// An empty list is ignored rather than clearing the store.
		if (host == null || list == null || list.size() == 0) {
			return;
		}
		mCurrentItemIndex = INVALID_INDEX;
		mPlayRequests.clear();
		mPlayRequests.addAll(list);
	}
}
