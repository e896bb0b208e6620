/*
 * Gives a menu element access to its host FragmentActivity.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu;

import androidx.fragment.app.FragmentActivity;

public interface MenuElementAbility {
    FragmentActivity activity();
}
