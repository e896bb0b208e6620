/*
 * Contract for a unit of logic that performs its setup through inject.
 */
package com.bytedance.auto.lite.apps.framework.inject;

public interface ILogicInject {

    void inject();
}
