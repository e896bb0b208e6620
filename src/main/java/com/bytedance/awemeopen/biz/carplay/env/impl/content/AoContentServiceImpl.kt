/*
 * Answers every content request with a new default AoContentExpect and ignores the params it is
 * given.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.content

import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentExpect
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentService

class AoContentServiceImpl : AoContentService {
    override fun expectContent(params: AoContentParams): AoContentExpect {
        return AoContentExpect()
    }
}
