/*
 * Lists five kinds of click: player control, collection, definition, play list and speed.
 */
package com.bytedance.auto.lite20.immerse.vm;

public enum ClickAction {
    ClickPlayerControl,
    ClickCollection,
    ClickDefinition,
    ClickPlayList,
    ClickSpeed,
}
