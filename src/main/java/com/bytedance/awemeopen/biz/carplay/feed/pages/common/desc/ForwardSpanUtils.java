/*
 * Builds display text from an Aweme description and clamps its text-extra ranges to that
 * description. getAwemeDesc appends a fixed marker to the desc. getTextExtraStructsNoForward edits
 * the Aweme's own entries in place and returns that same list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.desc;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct;
import com.bytedance.awemeopen.infra.util.CollectionUtils;

import java.util.List;

public class ForwardSpanUtils {
    public static final int DESC_MAX_LINE = 0x4;

    /**
     * A null Aweme gives "", and a null desc counts as "". If any non-null entry has type 4, the
     * marker is appended once, because the loop breaks there. For example, desc "hi" with entry
     * types [1, 4, 4] yields "hi" followed by a single marker.
     */
    public static CharSequence getAwemeDesc(Aweme aweme) {
        String text = "";
        if (aweme == null) {
            return text;
        }
        String desc = aweme.getDesc();
        if (desc != null) {
            text = desc;
        }
        if (!CollectionUtils.isEmpty(aweme.getTextExtra())) {
            for (TextExtraStruct textExtraStruct : aweme.getTextExtra()) {
                if (textExtraStruct != null && textExtraStruct.getType() == 4) {
                    text = text + "[表情]";
                    break;
                }
            }
        }
        return text;
    }

    /**
     * Needs a non-null Aweme, and a non-null desc whenever a non-null entry exists. Each entry is
     * clamped to the range 0 to the desc length; for example, with desc "hello", start -2 and end
     * 9 become 0 and 5. A null or empty list is returned unchanged.
     */
    public static List<TextExtraStruct> getTextExtraStructsNoForward(Aweme aweme) {
        if (aweme.getTextExtra() != null && aweme.getTextExtra().size() > 0) {
            for (TextExtraStruct next : aweme.getTextExtra()) {
                if (next != null) {
                    if (next.getStart() < 0) {
                        next.setStart(0);
                    }
                    if (next.getEnd() > aweme.getDesc().length()) {
                        next.setEnd(aweme.getDesc().length());
                    }
                }
            }
        }
        return aweme.getTextExtra();
    }
}
