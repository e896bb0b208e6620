/*
 * Pairs the vehicle type and outline info; either may be null.
 */
package com.bytedance.auto.lite20.immerse.motor.data

data class MotorDetailDisplayData(
    val vehicleTypeInfo: VehicleTypeInfo?,
    val outlineInfo: OutlineInfo?
)
