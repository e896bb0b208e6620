/*
 * Click callback for the network data list, receiving the clicked row's view holder and its
 * NetData item.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.network;

import com.bytedance.awemeopen.biz.carplay.room.NetData;

public interface OnItemClickListener {
    public void onClick(NetworkDataViewHolder holder, NetData netData);
}
