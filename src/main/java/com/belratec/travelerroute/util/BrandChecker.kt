/*
 * Reports whether Build.BRAND or Build.MANUFACTURER equals the Brand constant's name, ignoring
 * case. For example, "vivo" matches VIVO.
 */
package com.belratec.travelerroute.util

import android.os.Build

/**
 * 设备品牌判断：比较 Build.BRAND / Build.MANUFACTURER。
 */
object BrandChecker {

    enum class Brand { VIVO }

    fun isBrand(brand: Brand): Boolean {
        return Build.BRAND.equals(brand.name, ignoreCase = true) ||
            Build.MANUFACTURER.equals(brand.name, ignoreCase = true)
    }
}
