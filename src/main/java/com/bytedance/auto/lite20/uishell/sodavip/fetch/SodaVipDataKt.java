/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.bytedance.auto.lite20.uishell.sodavip.fetch;

public final class SodaVipDataKt {
}
