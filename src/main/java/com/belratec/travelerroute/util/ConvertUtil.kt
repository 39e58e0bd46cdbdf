package com.belratec.travelerroute.util

import android.graphics.Color
import com.blankj.utilcode.util.SizeUtils

/**
 * Yields null instead of throwing when value is not a T; generic arguments of T itself are still
 * erased.
 */
inline fun <reified T> cast(value: Any?): T? {
    return value as? T
}

fun doubleOrDefault(value: Double?, default: Double = 0.0): Double {
    return value ?: default
}

fun doubleOrDefault(value: Float?, default: Double = 0.0): Double {
    return value?.toDouble() ?: default
}

fun doubleOrDefault(value: Int?, default: Double = 0.0): Double {
    return value?.toDouble() ?: default
}

fun doubleOrDefault(value: Long?, default: Double = 0.0): Double {
    return value?.toDouble() ?: default
}

fun longOrDefault(value: Long?, default: Long = 0L): Long {
    return value ?: default
}

/**
 * Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
 */
fun longOrDefault(value: Double?, default: Long = 0L): Long {
    return value?.toLong() ?: default
}

fun longOrDefault(value: Float?, default: Long = 0L): Long {
    return value?.toLong() ?: default
}

fun floatOrDefault(value: Float?, default: Float = 0f): Float {
    return value ?: default
}

fun floatOrDefault(value: Double?, default: Float = 0f): Float {
    return value?.toFloat() ?: default
}

fun floatOrDefault(value: Int?, default: Float = 0f): Float {
    return value?.toFloat() ?: default
}

fun floatOrDefault(value: Long?, default: Float = 0f): Float {
    return value?.toFloat() ?: default
}

fun intOrDefault(value: Int?, default: Int = 0): Int {
    return value ?: default
}

fun intOrDefault(value: Float?, default: Int = 0): Int {
    return value?.toInt() ?: default
}

fun intOrDefault(value: Double?, default: Int = 0): Int {
    return value?.toInt() ?: default
}

/**
 * Trims before parsing, so " 42 " gives 42, while "4.2" or "abc" return default.
 */
fun intOrDefault(value: String?, default: Int = 0): Int {
    return value?.trim()?.toIntOrNull() ?: default
}

fun stringOrDefault(cs: String?,default:String=""):String{
    return cs?:default
}

fun toSafeString(obj: Any?):String {
    return GsonUtil.toJson(obj)
}

fun dpToPx(dp: Float): Int {
    return SizeUtils.dp2px(dp)
}

fun parseColorSafe(color:String):Int {
   // Any input parseColor rejects yields white instead of an exception.
   return try {
        Color.parseColor(color)
    }catch (e:Exception){
        Color.WHITE
    }
}

fun showMessage(msg:String?){
    ToastUtils2.show(msg)
}
