/*
 * Kinds of debug case: a feed case or an author case.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.cases.base;

public enum CaseType {
    Feed, Author
}
