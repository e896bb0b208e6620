/*
 * Declares an empty final class with no fields or methods.
 */
package com.bytedance.auto.lite20.main.advance.list.data;

public final class GroupInfoExtra {
}
