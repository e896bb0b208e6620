package com.bytedance.awemeopen.domain.digg

import b5.c_2

import com.bytedance.awemeopen.bizmodels.base.ApiResult

class DiggResult : ApiResult() {

    @c_2("is_digg")
    private var isDigg = -1

    @c_2("log_id")
    var logId: String = ""

    fun isDigg(): Int {
        return isDigg
    }

    fun setDigg(digg: Int) {
        isDigg = digg
    }

    override fun toString(): String {
        return "DigResult{" +
                "isDigg=" + isDigg +
                ", errNo=" + errNo +
                ", errTips='" + errTips + '\'' +
                '}'
    }
}
