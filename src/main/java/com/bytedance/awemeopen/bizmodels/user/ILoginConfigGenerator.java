/*
 * Factory contract that supplies handlers for normal, one-key phone-number and silent login, plus
 * Kotlin callbacks for login failure and success. Each callback receives the Activity and the
 * LoginMethod used.
 */
package com.bytedance.awemeopen.bizmodels.user;

import android.app.Activity;

import com.bytedance.awemeopen.bizmodels.login.normal.INormalLoginHandler;
import com.bytedance.awemeopen.bizmodels.login.onekey.IOneKeyPhoneNumberHandler;
import com.bytedance.awemeopen.bizmodels.login.silent.ISilentLoginHandler;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlin.Unit;

public interface ILoginConfigGenerator {

    INormalLoginHandler newNormalLoginHandler();

    IOneKeyPhoneNumberHandler newOneKeyPhoneNumberHandler();

    ISilentLoginHandler newSilentLoginHandler();

    /**
     * The failure callback adds a String, an Integer and a String after the method, while the
     * success callback takes only one String.
     */
    Function5<Activity, LoginMethod, String, Integer, String, Unit> newOnFailed();

    Function3<Activity, LoginMethod, String, Unit> newOnSuccess();

}
