/*
 * Fills in BaseLoginGuideShortcutFragment with the same source tag and the same three text
 * resources as HomeLoginGuideDouyinFragment, so both login guides show identical wording and
 * return the same source.
 */
package com.bytedance.auto.lite20.main.advance.embed.loginguide;

import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.loginguide.ui.BaseLoginGuideShortcutFragment;

public final class HomeLoginGuideShortcutDouyinFragment extends BaseLoginGuideShortcutFragment {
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
