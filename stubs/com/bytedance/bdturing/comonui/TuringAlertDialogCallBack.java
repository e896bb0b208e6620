// Stand-in for the closed captcha (BdTuring) SDK: what the user did with its alert dialog.
package com.bytedance.bdturing.comonui;

public interface TuringAlertDialogCallBack {
    void onCancel();

    void onLeftBtnClick();

    void onRightBtnClick();
}
