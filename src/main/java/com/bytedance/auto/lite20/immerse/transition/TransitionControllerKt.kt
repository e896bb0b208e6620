/*
 * Reports whether switching from this state to newState has a side effect: true exactly when one
 * state is FULL and the other is not.
 */
@file:JvmName("TransitionControllerKt")

package com.bytedance.auto.lite20.immerse.transition

fun OptionState.hasSideEffect(newState: OptionState): Boolean = when (this) {
    OptionState.FULL -> newState == OptionState.IMMERSE || newState == OptionState.SIMPLE
    OptionState.SIMPLE -> newState == OptionState.FULL
    OptionState.IMMERSE -> newState == OptionState.FULL
}
