/*
 * Supplies the Fragment to show for a given author contents tab index.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.tabs;

import androidx.fragment.app.Fragment;

public interface AuthorContentsCallBack {

    Fragment getFragment(int index);

}
