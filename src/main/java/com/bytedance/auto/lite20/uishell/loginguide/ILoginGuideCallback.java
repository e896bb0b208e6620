/*
 * Callback reporting, as a boolean, whether a login guide happened.
 */
package com.bytedance.auto.lite20.uishell.loginguide;

public interface ILoginGuideCallback {

    void onLoginGuide(boolean guided);
}
