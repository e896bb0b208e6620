/*
 * Declares a generic key-value store whose reads take a fallback default value.
 */
package com.bytedance.auto.lite.serviceapi.storage;

public interface CubeStorageRepo {
    <T> void storeValue(String key, T value);

    <T> T getValue(String key, T defaultValue);
}
