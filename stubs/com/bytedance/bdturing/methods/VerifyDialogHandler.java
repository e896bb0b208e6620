// Stand-in for the closed captcha (BdTuring) SDK: the handler a verification dialog implements.
package com.bytedance.bdturing.methods;

public abstract class VerifyDialogHandler implements IVerifyInnerHandler {
}
