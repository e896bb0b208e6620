/*
 * Empty final class with no members or behavior.
 */
package com.bytedance.auto.lite.base.ui;

public final class BaseListHolderKt{

}
