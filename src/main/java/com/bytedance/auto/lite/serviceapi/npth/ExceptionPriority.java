/*
 * Defines priorities p0 to p3, whose numbers 0 to 3 match their declaration order.
 */
package com.bytedance.auto.lite.serviceapi.npth;

public enum ExceptionPriority {
    p0(0),
    p1(1),
    p2(2),
    p3(3);

    private final int priorityNum;

    ExceptionPriority(int priorityNum) {
        this.priorityNum = priorityNum;
    }

    public final int getPriorityNum() {
        return priorityNum;
    }
}
