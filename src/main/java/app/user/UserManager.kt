package app.user

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.text.StringDecoder
import com.blankj.utilcode.util.SPUtils
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.bean.MyUserInfoBean
import com.belratec.travelerroute.bean.SystemConfigBean
import com.belratec.travelerroute.http.DecryptIntercept.ResponseBean
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.ui.activity.NewLoginActivity
import com.belratec.travelerroute.ui.activity.PayActivity
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.stringOrDefault

object UserManager {

    /**
     * 用户数据 LiveData：Observe this to get updates whenever user info changes.
     * 用户数据 LiveData：可观察此对象以在用户信息更改时获取更新。
     */
    val userLiveData = MutableLiveData<MyUserInfoBean?>(null)

    // Cache for the system config bean 缓存系统配置，避免频繁解析
    private var cachedConfig: SystemConfigBean? = null

    /**
     * SharedPreferences utility for persisted data 轻量存储工具类，底层基于 SharedPreferences。
     */
    private val prefs = SPUtils.getInstance(StringDecoder.decode("", ""))

    /**
     * Restores the saved config and user 恢复本地保存的配置与用户信息。
     */
    fun init() {
        getSystemConfig()
        getUserInfo()
    }

    /**
     * Returns true if login token exists 判断是否存在登录令牌（Token）。
     */
    @JvmOverloads
    fun checkLoggedIn(redirect: Boolean = false): Boolean {
        val loggedIn = getToken().isNotEmpty()
        if (!loggedIn && redirect) {
            // If not logged in and redirect flag is true, navigate to login page
            // 若未登录且需要跳转，则开启登录页面
            MyApp.startActivityNewTask(Intent(MyApp.getInstance(),  NewLoginActivity::class.java))
        }
        return loggedIn
    }

    /**
     * Returns true if current user has active VIP 判断当前用户是否为 VIP。
     */
    @JvmOverloads
    fun checkVip(redirectToPay: Boolean = false): Boolean {
        val vip = getUserInfo()?.isVip == StringDecoder.decode("", "")
        if (!vip && redirectToPay) {
            // If not vip and redirectToPay flag, go to payment page 若非 VIP 且需要跳转，则进入支付页面
            MyApp.startActivityNewTask(Intent(MyApp.getInstance(),  PayActivity::class.java))
        }
        return vip
    }

    /**
     * Determine if current user belongs to "special" ascription type 判断当前用户是否属于特殊用户。
     */
    fun isSpecialUser(): Boolean {
        return (getSystemConfig()?.is_difference() == StringDecoder.decode("", ""))
                && (getUserInfo()?.ascribe_type == StringDecoder.decode("", ""))
    }

    // ---------- User info management 用户信息管理 ----------
    /**
     * Clears user login info (logout) 清除用户信息（登出）
     */
    fun logout() {
        prefs.remove(StringDecoder.decode("", ""))
        userLiveData.value = null
    }

    /**
     * Get system configuration bean, loads from disk if needed 获取系统配置信息。优先使用缓存，其次从本地持久化加载。
     */
    fun getSystemConfig(): SystemConfigBean? {
        if (cachedConfig == null) {
            // Load config JSON from storage if not already cached
            // 如果配置未缓存则尝试从本地读取
            val json = prefs.getString(StringDecoder.decode("", ""))
            cachedConfig = GsonUtil.fromJson(json, SystemConfigBean::class.java)
        }
        return cachedConfig
    }

    /**
     * Returns user info, loads from preferences if needed 获取用户信息。如缓存中无，则尝试从本地读取并缓存。
     */
    fun getUserInfo(): MyUserInfoBean? {
        if (userLiveData.value == null) {
            // If no value present, try read JSON from storage
            // 若无内存数据则从本地读取用户信息 JSON
            val json = prefs.getString(StringDecoder.decode("", ""))
            val myUserInfoBean = GsonUtil.fromJson(json, MyUserInfoBean::class.java)
            if (myUserInfoBean != null) {
                userLiveData.postValue(myUserInfoBean)
                return myUserInfoBean
            }
        }
        return userLiveData.value
    }

    /**
     * Helper to get current token 获取当前令牌（Token），不会返回 null。
     */
    fun getToken(): String = stringOrDefault(getUserInfo()?.token)

    /**
     * Determine if payment is compulsory 判断是否强制支付。
     */
    fun isPaymentCompulsory(): Boolean = getSystemConfig()?.compulsoryPayment == StringDecoder.decode("", "")

    /**
     * Returns true if current user requires payment or is VIP 是否需要付费或已是 VIP。
     */
    @JvmOverloads
    fun requiresPaymentOrVip(redirectToPay: Boolean = false): Boolean =
        isPaymentCompulsory() || checkVip(redirectToPay)

    /**
     * Fetch persistent configuration from API if not already available
     * Calls onLoaded after config retrieved (or failed)
     * 获取系统配置信息（如未缓存，则通过接口拉取并缓存），完成后可回调。
     */
    @JvmOverloads
    fun ensureConfigLoaded(onLoaded: (() -> Unit)? = null) {
        if (cachedConfig != null) {
            // Config already cached, just call onLoaded
            // 配置已存在缓存中，直接回调
            onLoaded?.invoke()
            return
        }
        // Not present, request config from backend
        // 缓存不存在，则通过网络接口请求
        RetrofitClient.getInstance()
            .service
            .getOpenConfig()
            .enqueue(object : LifecycleAwareCallback<SystemConfigBean>() {
                override fun onSuccess(responseBean: ResponseBean<SystemConfigBean>?) {
                    // After config loaded, cache result
                    // 获得并缓存系统配置
                    saveSystemConfig(responseBean?.objResult)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                }

                override fun onRequestEnd() {
                    // Always call onLoaded after callback completes
                    // 保证请求结束后始终回调 onLoaded
                    onLoaded?.invoke()
                }
            })
    }

    /**
     * Save system config bean and update local cache 保存系统配置
     */
    fun saveSystemConfig(config: SystemConfigBean?) {
        config ?: return
        val json = GsonUtil.toJson(config)
        prefs.put(StringDecoder.decode("", ""), json)
        cachedConfig = config
    }

    /**
     * Save user info bean to local cache and update LiveData 保存用户信息并刷新 LiveData。
     */
    fun saveUserInfo(userInfoBean: MyUserInfoBean?) {
        userInfoBean ?: return
        val json = GsonUtil.toJson(userInfoBean)
        prefs.put(StringDecoder.decode("", ""), json)
        userLiveData.value = userInfoBean
    }

    /**
     * Fetch user info from backend and update state 拉取最新用户信息。
     */
    fun refreshUserInfo() {
        RetrofitClient.getInstance().service.getUserInfo().enqueue(object :
            LifecycleAwareCallback<MyUserInfoBean>() {
            override fun onSuccess(responseBean: ResponseBean<MyUserInfoBean>?) {
                // Refresh user info and save new info
                // 刷新用户信息，成功后保存
                saveUserInfo(responseBean?.objResult)
            }

            override fun onError(errorCode: Int, errorInfo: String?) { //ignore
            }
        })
    }

    // Number of free modules allowed for use one
    // 第一个免费模块的免费次数
    fun hasFreeQuotaOne(redirectToPay: Boolean = false): Boolean =
        if (isSpecialUser()) {
            val cfg = getSystemConfig()
            prefs.getInt(StringDecoder.decode("", ""), 0) <
                    intOrDefault(cfg?.free_num) || checkVip(redirectToPay)
        } else {
            requiresPaymentOrVip(redirectToPay)
        }

    // Number of free modules allowed for use two
    // 第二个免费模块的免费次数
    fun hasFreeQuotaTwo(redirectToPay: Boolean = false): Boolean =
        if (isSpecialUser()) {
            val cfg = getSystemConfig()
            prefs.getInt(StringDecoder.decode("", ""), 0) <
                    intOrDefault(cfg?.free_num) || checkVip(redirectToPay)
        } else {
            requiresPaymentOrVip(redirectToPay)
        }

    // Number of free modules allowed for use three
    // 第三个免费模块的免费次数
    fun hasFreeQuotaThree(redirectToPay: Boolean = false): Boolean =
        if (isSpecialUser()) {
            val cfg = getSystemConfig()
            prefs.getInt(StringDecoder.decode("", ""), 0) <
                    intOrDefault(cfg?.free_num) || checkVip(redirectToPay)
        } else {
            requiresPaymentOrVip(redirectToPay)
        }

    /**
     * Returns true if any of the current user's free content quotas is exhausted 判断当前用户是否有任一免费额度已用完。
     */
    fun isFreeQuotaExhausted(): Boolean =
        !hasFreeQuotaOne(true) || !hasFreeQuotaTwo(true) || !canAccessContent(true) || !hasFreeQuotaThree(true)

    // Record one more use for first fee 记录一次免费一号模块使用
    fun recordFreeUseOne() {
        if (!isSpecialUser()) return
        val key = StringDecoder.decode("", "")
        val count = prefs.getInt(key, 0)
        prefs.put(key, count + 1)
    }

    // Record one more use for second fee 记录一次免费二号模块使用
    fun recordFreeUseTwo() {
        if (!isSpecialUser()) return
        val key = StringDecoder.decode("", "")
        val count = prefs.getInt(key, 0)
        prefs.put(key, count + 1)
    }

    // Record one more use for third fee 记录一次免费三号模块使用
    fun recordFreeUseThree() {
        if (!isSpecialUser()) return
        val key = StringDecoder.decode("", "")
        val count = prefs.getInt(key, 0)
        prefs.put(key, count + 1)
    }

    /**
     * Helper for access check: user can access content if has VIP or is not special user, or still has free use left
     * 是否允许访问内容：如为特殊用户且未享受VIP，则看是否还有免费次数，否则看是否需支付/VIP
     */
    fun canAccessContent(redirectToPay: Boolean = false): Boolean =
        if (isSpecialUser()) {
            val info = getUserInfo()
            stringOrDefault(info?.free_num, StringDecoder.decode("", "")) != StringDecoder.decode("", "") || checkVip(redirectToPay)
        } else {
            requiresPaymentOrVip(redirectToPay)
        }

    /**
     * Sends a request for special users, forwarding the result to the given callback and refreshing user info when done
     * 仅特殊用户发起请求，结果转发给回调，请求完毕时自动刷新用户信息。
     */
    fun fetchWithCallback(onReqEnd: LifecycleAwareCallback<Any>?) {
        if (!isSpecialUser()) return
        RetrofitClient.getInstance().service.consumeFreeNum().enqueue(object :
            LifecycleAwareCallback<Any>() {
            override fun onSuccess(responObj: ResponseBean<Any>?) {
                onReqEnd?.onSuccess(responObj)
            }

            override fun onError(errorCode: Int, errorInfo: String?) {
                onReqEnd?.onError(errorCode, errorInfo)
            }

            override fun onRequestEnd() {
                onReqEnd?.onRequestEnd()
                // Always refresh user info at end (success or fail)
                // 请求结束后总是刷新一次用户信息
                refreshUserInfo()
            }
        })
    }
}
