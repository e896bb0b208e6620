package com.bytedance.awemeopen.biz.carplay.env.def.content;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * 根据多种不同的场景来决定内容通道的参数
 */
@BdpService(
        title = "内容通道",
        desc = "根据多种不同的场景来决定内容通道的参数",
        owner = "dev_alpha",
        since = "3.2.0",
        category = "Content"
)
public interface AoContentService extends AoCarplayService {

    /**
     * 根据参数获取期望的内容通道
     */
    AoContentExpect expectContent(AoContentParams params);
}
