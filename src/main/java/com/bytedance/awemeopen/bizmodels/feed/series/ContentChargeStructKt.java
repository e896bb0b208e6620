/*
 * Reports content as unpaid only when it is charged and not yet paid; a null struct counts as not
 * unpaid.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

public final class ContentChargeStructKt {
    public static final boolean isUnpaid(ContentChargeStruct contentChargeStruct) {
        if (contentChargeStruct == null) {
            return false;
        }
        return contentChargeStruct.isChargeContent() && !contentChargeStruct.getHasPaid();
    }
}
