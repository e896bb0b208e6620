/*
 * Three states of a delete: in progress, succeeded, or failed.
 */
package com.bytedance.auto.lite20.personal;

public enum DeleteMessage {
    DELETING,
    DELETE_OK,
    ERROR
}
