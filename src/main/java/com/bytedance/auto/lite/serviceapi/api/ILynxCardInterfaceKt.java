/*
 * Holds two Lynx string constants: the category prefix and a demo card template URL.
 */
package com.bytedance.auto.lite.serviceapi.api;

public final class ILynxCardInterfaceKt {
  public static final String LYNX_CATEGORY_PREFIX = "lynx";

  public static final String URL_DEMO =
      "https://cdn.example/obj/lynx/card/demos/template.js";
}
