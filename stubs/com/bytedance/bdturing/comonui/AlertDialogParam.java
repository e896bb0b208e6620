// Stand-in for the closed captcha (BdTuring) SDK: the texts of its alert dialog.
package com.bytedance.bdturing.comonui;

public class AlertDialogParam {
    public String title;
    public String contentText;
    public String lefBtnText;
    public String rightBtnText;
}
