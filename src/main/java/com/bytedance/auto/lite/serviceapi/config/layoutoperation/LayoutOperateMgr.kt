/*
 * Holds one shared registry, a ConcurrentHashMap, from business key to layout state operator.
 */
package com.bytedance.auto.lite.serviceapi.config.layoutoperation

import java.util.concurrent.ConcurrentHashMap

object LayoutOperateMgr : ILayoutOperateMgr {

    private val map: MutableMap<String, ILayoutStateOperator?> = ConcurrentHashMap()

    /**
     * Yields null for a key that has no registered operator.
     */
    override fun obtainOperator(businessKey: String): ILayoutStateOperator? {
        return map[businessKey]
    }

    /**
     * Registering a key again replaces its earlier operator.
     */
    override fun registerOperator(businessKey: String, operator: ILayoutStateOperator?) {
        map[businessKey] = operator
    }
}
