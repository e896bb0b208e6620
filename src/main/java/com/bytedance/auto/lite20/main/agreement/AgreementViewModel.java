/*
 * Holds one mutable boolean, hasScrolledToEnd, which starts false and is read and written through
 * a plain getter and setter.
 */
package com.bytedance.auto.lite20.main.agreement;

import com.bytedance.auto.lite.base.core.vm.BaseViewModel;

public final class AgreementViewModel extends BaseViewModel {
    private boolean hasScrolledToEnd;

    public final boolean getHasScrolledToEnd() {
        return hasScrolledToEnd;
    }

    public final void setHasScrolledToEnd(boolean hasScrolledToEnd) {
        this.hasScrolledToEnd = hasScrolledToEnd;
    }
}
