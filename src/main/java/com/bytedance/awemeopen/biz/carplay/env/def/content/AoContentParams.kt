/*
 * Groups the container, entrance and feed type handed to the content service's expectContent;
 * every field is required and mutable.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.content

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType

data class AoContentParams(
    var container: Container,
    var entrance: Entrance,
    var feedType: FeedType,
)
