/*
 * Pairs a category's button label with the entries shown on its page.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

class CarEnvCategory(
    val name: String,
    val entries: List<CarEnvItemEntry>,
) {
}
