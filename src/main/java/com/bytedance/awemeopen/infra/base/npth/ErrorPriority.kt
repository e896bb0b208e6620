package com.bytedance.awemeopen.infra.base.npth

/**
 * Priority of a custom exception report; p0 is the most severe.
 */
enum class ErrorPriority(val priorityNum: Int) {
    p0(0),
    p1(1),
    p2(2)
}
