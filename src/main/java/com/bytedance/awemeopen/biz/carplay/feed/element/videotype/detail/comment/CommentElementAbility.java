/*
 * Callback for a tap on an Aweme's comment control.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface CommentElementAbility {
    void onClickComment(Aweme aweme);
}
