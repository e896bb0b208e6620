// Stand-in for the closed TTNet retrofit library: one HTTP header (name, value).
package com.bytedance.retrofit2.client;

import java.util.Objects;

public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Header && Objects.equals(name, ((Header) o).name) && Objects.equals(value, ((Header) o).value);
    }

    @Override
    public int hashCode() { return Objects.hash(name, value); }

    @Override
    public String toString() { return name + ": " + value; }
}
