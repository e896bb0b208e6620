/*
 * Holds one package option inside a price detail: a discount and an unlock count read from JSON.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class PackagePrice implements Cloneable {

    @SerializedName("discount")
    private double discount;

    @SerializedName("unlock_count")
    private int unlockCount;

    /**
     * Both fields are primitives, so this field-by-field copy is fully independent of the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final double getDiscount() {
        return this.discount;
    }

    public final int getUnlockCount() {
        return this.unlockCount;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }
}
