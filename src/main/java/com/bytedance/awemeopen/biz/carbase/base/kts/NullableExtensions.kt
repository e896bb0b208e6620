/*
 * Null-to-default helpers: each returns its receiver or argument when non-null, otherwise an empty
 * collection, array or string, zero, or false.
 */
package com.bytedance.awemeopen.biz.carbase.base.kts

fun Boolean?.atLeastFalse(): Boolean = this ?: false

fun <T> atLeastEmptyList(list: List<T>?): List<T> = list ?: emptyList()

fun <T> atLeastEmptyMutableList(list: MutableList<T>?): MutableList<T> = list ?: mutableListOf()

fun <T> atLeastEmptyArrayList(list: ArrayList<T>?): ArrayList<T> = list ?: arrayListOf()

fun <KEY, VALUE> atLeastEmptyMap(map: Map<KEY, VALUE>?): Map<KEY, VALUE> = map ?: emptyMap()

fun LongArray?.atLeastEmptyLongArray(): LongArray = this ?: longArrayOf()

/**
 * reified T lets arrayOf() build an empty array of the correct element type.
 */
inline fun <reified T> Array<T>?.atLeastEmptyArray(): Array<T> = this ?: arrayOf()

fun Double?.atLeastZeroDouble(): Double = this ?: 0.0

fun Int?.atLeastZeroInt(): Int = this ?: 0

fun Long?.atLeastZeroLong(): Long = this ?: 0

fun Float?.atLeastZeroFloat(): Float = this ?: 0F

fun String?.atLeastEmptyString(): String = this ?: ""
