/*
 * Configures the padding of a sliding dialog. It gives separate top and bottom values for the
 * content and a top value for the root view.
 */
package com.bytedance.auto.lite.serviceapi.config.dialog;

public interface ISlideDialogConfig {
    /**
     * 内容的paddingTop
     */
    int paddingTop();

    /**
     * 内容的paddingBottom
     */
    int paddingBottom();

    /**
     * root的paddingTop
     */
    int rootViewPaddingTop();

    /**
     * Static fallbacks that return 0 for each of the three paddings. An implementation can
     * delegate to them to keep the defaults.
     */
    final class DefaultImpls {

        public static int rootViewPaddingTop(ISlideDialogConfig config) {
            return 0;
        }

        public static int paddingBottom(ISlideDialogConfig config) {
            return 0;
        }

        public static int paddingTop(ISlideDialogConfig config) {
            return 0;
        }

    }
}
