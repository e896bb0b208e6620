package com.bytedance.auto.lite20.uishell.play.advance.medialistmgr;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.loader.OnListUpdateListener;
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList;

/**
 * 用于 IMediaListMgr 的回调接口.
 *
 * <p>
 *    localMediaList 仓库的变化由 {@link OnListUpdateListener} 通知，
 *    MediaList 选区的变化由 {@link #onMediaListSelected} 通知.
 * </p>
 */
public interface IMediaListCallback extends OnListUpdateListener<FeedItemModel> {

  void onMediaListSelected(IMediaList mediaList);
}
