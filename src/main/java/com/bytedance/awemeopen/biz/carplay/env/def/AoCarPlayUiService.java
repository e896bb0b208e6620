/*
 * Declares host hooks for Gaussian blur and for option selectors, both keyed by a blur type
 * constant.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.content.Context;

import com.bytedance.auto.lite.style.widget.Option;
import com.bytedance.awemeopen.biz.carplay.env.impl.ui.OptionSelector;

import java.util.List;

public interface AoCarPlayUiService extends AoCarplayService {

    int BLUR_TYPE_LISTEN = 0;
    int BLUR_TYPE_WATCH = 1;

    public static final Companion COMPANION = Companion.INSTANCE;

    /**
     * Repeats the interface constants. BLUR_TYPE_WATCH is computed as 0 + 1 = 1, which matches the
     * interface's literal value.
     */
    static final class Companion {
        public static final int BLUR_TYPE_LISTEN = 0;
        public static final int BLUR_TYPE_WATCH = BLUR_TYPE_LISTEN + 1;

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    boolean enableGaussBlur(int blurType);

    OptionSelector createSelector(Context context, List<Option> options, int blurType);
}
