package com.belratec.travelerroute.map

import android.content.Context
import com.belratec.travelerroute.ui.activity.WebActivity
import text.StringTable

// Opens the web page that matches a link and exposes the world lists.
object MapConLauncher {

    @JvmStatic
    fun openWebLink(context: Context, url: String) {
        when {
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url == StringTable.decrypt("", "") -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
            url.contains(StringTable.decrypt("", "")) -> WebActivity.openUrl(context, StringTable.decrypt("", ""))
        }
    }

    @JvmStatic
    fun getWorldList(): List<WorldListBean.DataDTO> = locations

    @JvmStatic
    fun getFeaturedWorlds(): List<WorldListBean.DataDTO> = landmarks
}
