/*
 * Receives a list change as the old list, the new list, and a function mapping each old position
 * to its new one.
 */
package com.bytedance.auto.lite20.uishell.loader;

import kotlin.jvm.functions.Function1;

import java.util.List;

public interface OnListUpdateListener<Data> {

  void onListUpdate(
      List<? extends Data> oldData,
      List<? extends Data> newData,
      Function1<? super Integer, Integer> oldPositionToNewMapper
  );
}
