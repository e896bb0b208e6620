/*
 * Read-only view of a car account: id, name, type, login state and two extra parameter maps.
 * DefaultImpls returns null for both maps, so callers that use those fallbacks must handle null.
 */
package com.bytedance.auto.lite.adaption.common;

import java.util.Map;

public interface ICarAccount {

    String getCarAccountId();

    String getCarAccountName();

    String getAccountType();

    boolean isCarAccountLogin();

    Map<String, String> getLoginExtraParams();

    Map<String, String> getBindExtraParams();

    final class DefaultImpls {

        public static Map<String, String> getBindExtraParams(ICarAccount account) {
            return null;
        }

        public static Map<String, String> getLoginExtraParams(ICarAccount account) {
            return null;
        }
    }
}
