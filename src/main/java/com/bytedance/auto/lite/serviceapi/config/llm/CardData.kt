/*
 * Carries a card's name, UI mode and optional, nullable extension settings.
 */
package com.bytedance.auto.lite.serviceapi.config.llm

data class CardData(val name: String, val uiMode: Mode, val extras: Map<String, Any>? = null)
