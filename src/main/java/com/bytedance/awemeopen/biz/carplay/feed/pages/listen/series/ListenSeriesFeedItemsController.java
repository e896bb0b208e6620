/*
 * Declares no fields or methods, so it carries no behavior.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series;

public final class ListenSeriesFeedItemsController {
}
