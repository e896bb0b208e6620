/*
 * Callback invoked with the Aweme item clicked in an author content list.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.item;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface AuthorItemClickListener {

    void onClick(Aweme aweme);

}
