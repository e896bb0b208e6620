// Stand-in for the closed captcha (BdTuring) SDK: a verification page the SDK can close or clean up.
package com.bytedance.bdturing;

public interface TuringVerifyInterface {
    void clearResource();

    void cancelByConflict(int errCode);

    boolean isShowing();

    void dismiss();
}
