/*
 * Wraps a list of any element type. The list is set by the constructor, can be replaced through
 * setItems, and is stored as given.
 */
package com.bytedance.awemeopen.domain.base.repo;

import java.util.List;

public final class CheckItems {
    private List<?> items;

    public CheckItems(List<?> items) {
        this.items = items;
    }

    public final List<?> getItems() {
        return this.items;
    }

    public final void setItems(List<?> list) {
        this.items = list;
    }
}
