/*
 * Mutable record of one codec's name and its vendor, software-only and hardware-accelerated flags,
 * filled in through its setters.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.codec;

public final class CodecItem {
    private String name;
    /**
     * The flags are boxed Boolean, so each one stays null until its setter is called and readers
     * must handle null.
     */
    private Boolean isVendor;
    private Boolean isSoftwareOnly;
    private Boolean isHardwareAccelerated;

    public final String getName() {
        return this.name;
    }

    public final Boolean isHardwareAccelerated() {
        return this.isHardwareAccelerated;
    }

    public final Boolean isSoftwareOnly() {
        return this.isSoftwareOnly;
    }

    public final Boolean isVendor() {
        return this.isVendor;
    }

    /**
     * Setter names drop the "is" prefix that the matching getters use.
     */
    public final void setHardwareAccelerated(Boolean isHardwareAccelerated) {
        this.isHardwareAccelerated = isHardwareAccelerated;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSoftwareOnly(Boolean isSoftwareOnly) {
        this.isSoftwareOnly = isSoftwareOnly;
    }

    public final void setVendor(Boolean isVendor) {
        this.isVendor = isVendor;
    }
}
