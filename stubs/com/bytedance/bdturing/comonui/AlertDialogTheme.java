// Stand-in for the closed captcha (BdTuring) SDK: the look of its alert dialog (sizes in sp / dp).
package com.bytedance.bdturing.comonui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class AlertDialogTheme {
    private float titleTextSize = 17, contentTextSize = 14, cancelTextSize = 16, confirmTextSize = 16;
    private int titleTextColor = Color.BLACK, contentTextColor = Color.DKGRAY, cancelTextColor = Color.DKGRAY,
            confirmTextColor = Color.BLUE, divideLineColor = Color.LTGRAY;
    private float titleTopMargin = 20, contentTopMargin = 8, divideLineHeight = 0.5f;
    private Drawable cancelBtnBg, confirmBtnBg, dialogBg;

    public float getTitleTextSize() { return titleTextSize; }

    public int getTitleTextColor() { return titleTextColor; }

    public float getTitleTopMargin() { return titleTopMargin; }

    public float getContentTextSize() { return contentTextSize; }

    public int getContentTextColor() { return contentTextColor; }

    public float getContentTopMargin() { return contentTopMargin; }

    public float getCancelTextSize() { return cancelTextSize; }

    public int getCancelTextColor() { return cancelTextColor; }

    public Drawable getCancelBtnBg() { return cancelBtnBg; }

    public float getConfirmTextSize() { return confirmTextSize; }

    public int getConfirmTextColor() { return confirmTextColor; }

    public Drawable getConfirmBtnBg() { return confirmBtnBg; }

    public int getDivideLineColor() { return divideLineColor; }

    public float getDivideLineHeight() { return divideLineHeight; }

    public Drawable getDialogBg() { return dialogBg; }
}
