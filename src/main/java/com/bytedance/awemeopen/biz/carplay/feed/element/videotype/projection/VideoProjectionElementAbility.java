/*
 * Host contract for a projection element: it asks whether video projection is active, ends it, and
 * reaches the FragmentActivity.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection;

import androidx.fragment.app.FragmentActivity;

public interface VideoProjectionElementAbility {
    boolean isVideoProjecting();
    void exitVideoProjection();
    FragmentActivity activity();
}
