/*
 * Lists the business areas an exception can be filed under, each with a fixed lowercase tag.
 */
package com.bytedance.auto.lite.serviceapi.npth;

public enum ExceptionBusinessType {
    Framework("framework"),
    Account("account"),
    ByteCast("bytecast"),
    Home("home"),
    Immerse("immerse"),
    Person("person"),
    Search("search"),
    Base("base"),
    Infra("infra"),
    Other("other");

    private final String type;

    ExceptionBusinessType(String type) {
        this.type = type;
    }

    /**
     * Returns the lowercase tag; for example, ByteCast gives "bytecast", unlike name().
     */
    public final String getType() {
        return type;
    }
}
