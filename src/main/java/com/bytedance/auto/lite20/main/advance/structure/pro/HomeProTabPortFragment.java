/*
 * Adds nothing to HomeProTabFragment and is declared as its own final subclass.
 */
package com.bytedance.auto.lite20.main.advance.structure.pro;

public final class HomeProTabPortFragment extends HomeProTabFragment {
}
