/*
 * Sets an activity's status bar colour through BarUtils and picks dark or light icons. The
 * Activity extension forwards to the same call.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.BarUtils

/**
 * 状态栏：设置颜色，并选择深色或浅色图标
 */
object StatusBarUtils {

    /**
     * @param color 状态栏颜色
     * @param isDarkMode true 时状态栏图标/文字为深色
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int = Color.TRANSPARENT, isDarkMode: Boolean = false) {
        BarUtils.setStatusBarColor(activity, color)
        BarUtils.setStatusBarLightMode(activity, isDarkMode)
    }
}

/**
 * darkFont feeds isDarkMode; with no arguments the bar becomes transparent with light icons.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int = Color.TRANSPARENT, darkFont: Boolean = false) {
    StatusBarUtils.setStatusBarColor(this, color, darkFont)
}
