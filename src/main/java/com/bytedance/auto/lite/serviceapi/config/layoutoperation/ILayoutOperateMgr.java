/*
 * Registry contract that maps a layout type string to an ILayoutStateOperator, for registration
 * and for later lookup.
 */
package com.bytedance.auto.lite.serviceapi.config.layoutoperation;

public interface ILayoutOperateMgr {

    void registerOperator(String layoutType, ILayoutStateOperator operator);

    ILayoutStateOperator obtainOperator(String layoutType);
}
