/*
 * Callback with no arguments, fired when an author content item asks to retry.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.item;

public interface AuthorItemRetryListener {

    void onRetry();
}
