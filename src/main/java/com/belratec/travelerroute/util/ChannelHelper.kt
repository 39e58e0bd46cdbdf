/*
 * Compares the UMENG_CHANNEL string in the app's manifest meta-data with a Channel constant's
 * name, ignoring case. When the meta-data bundle or the key is missing, the value is null, which
 * never equals a name, so the result is false.
 */
package com.belratec.travelerroute.util

import android.content.pm.PackageManager
import com.belratec.travelerroute.base.MyApp

/**
 * 渠道判断：渠道名取自清单 meta-data UMENG_CHANNEL。
 */
object ChannelHelper {

    enum class Channel { VIVO }

    fun isChannel(channel: Channel): Boolean {
        val app = MyApp.getInstance()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL").equals(channel.name, ignoreCase = true)
    }
}
