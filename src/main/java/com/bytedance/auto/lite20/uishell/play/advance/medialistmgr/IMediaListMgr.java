/*
 * Repository of media lists that tracks one selected list and takes IMediaListCallback
 * registrations through IDispatcher.
 */
package com.bytedance.auto.lite20.uishell.play.advance.medialistmgr;

import com.bytedance.auto.lite20.uishell.dispatcher.IDispatcher;
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList;

/**
 * MediaList 仓库
 */
public interface IMediaListMgr extends IDispatcher<IMediaListCallback> {

  IMediaList getSelectedMediaList();

  void setSelectedMediaList(IMediaList m);
}
