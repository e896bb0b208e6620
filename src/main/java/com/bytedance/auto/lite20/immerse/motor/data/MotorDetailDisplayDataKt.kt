/*
 * Flattens the detail response into display data by taking the first element with each known type
 * code and extracting its info.
 */
@file:JvmName("MotorDetailDisplayDataKt")

package com.bytedance.auto.lite20.immerse.motor.data

fun MotorGuideVideoDetailData.convertTo(): MotorDetailDisplayData {
    // Null elements are skipped; no match leaves that info null.
    val vehicleTypeData = this.dataList.firstOrNull {
        it?.type == 1145
    } as VehicleTypeData?

    val vehicleTypeInfo = vehicleTypeData?.info

    val outlineData = this.dataList.firstOrNull {
        it?.type == 1144
    } as OutlineData?

    val outlineInfo = outlineData?.info

    return MotorDetailDisplayData(
        vehicleTypeInfo = vehicleTypeInfo,
        outlineInfo = outlineInfo
    )
}
