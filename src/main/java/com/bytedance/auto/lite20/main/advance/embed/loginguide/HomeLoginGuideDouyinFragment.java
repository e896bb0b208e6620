/*
 * Supplies BaseLoginGuideFragment with the source tag "douyin" and the string resources for the
 * home login tip title, the positive login button and the negative button.
 */
package com.bytedance.auto.lite20.main.advance.embed.loginguide;

import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.loginguide.ui.BaseLoginGuideFragment;

public final class HomeLoginGuideDouyinFragment extends BaseLoginGuideFragment {
    /**
     * Constant tag returned by getSource; the shortcut variant uses the same value.
     */
    private final String source = "douyin";

    @Override
    protected String getSource() {
        return source;
    }

    @Override
    protected int getTextIdTitle() {
        return R.string.home_tip_title_login;
    }

    @Override
    protected int getTextIdBtnPositive() {
        return R.string.uishell_tip_positive_login;
    }

    @Override
    protected int getTextIdBtnNegative() {
        return R.string.home_tip_negative;
    }

}
