package com.bytedance.awemeopen.biz.carplay.env.def.content

// 期望
class AoContentExpect {

    /**
     * 场景。
     */
    var scene = ""

}
