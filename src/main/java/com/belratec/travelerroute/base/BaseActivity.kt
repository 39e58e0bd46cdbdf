/*
 * Provides the activity base that builds its ViewBinding through the subclass's bindingInflater
 * and then runs subclass hooks in a fixed order in onCreate: preInit, initData, optional EventBus
 * registration, and finally initViews. Optional features are switched on by overriding the Boolean
 * hooks for event bus subscription, soft keyboard height callbacks and keeping the screen on, and
 * onDestroy undoes the registrations. showLoading and dismissLoading keep at most one
 * LoadingDialog tracked at a time.
 */
package com.belratec.travelerroute.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.belratec.travelerroute.ui.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import app.text.StringDecoder

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    var binding: T? = null

    private var loadingDialog: LoadingDialog? = null

    abstract val bindingInflater: (LayoutInflater) -> T

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so overrides must not touch binding, which is still null here.
        preInit()

        val binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        // binding is assigned only after setContentView, so initData and initViews can rely on it
        // being non-null.
        this.binding = binding

        initData()

        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()

        // The same flag decides in onDestroy whether the listener is removed, so the override must
        // return the same value for the activity's whole life.
        if (isLoadingObserved()) {
            KeyboardUtils.registerSoftInputChangedListener(
                this@BaseActivity
            ) {
                notifySoftInputChanged(this@BaseActivity, it)
            }
        }

        if (isKeepScreenOn()) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (isLoadingObserved()) {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }

    open fun preInit() {}

    open fun isLoadingObserved(): Boolean = false

    open fun isEventBusEnabled(): Boolean = false

    open fun isKeepScreenOn(): Boolean = false

    open fun initViews() {}

    /**
     * 软键盘高度变化回调
     * @param activity 回调宿主Activity
     * @param softInputHeight 软键盘高度，非0时同步到全局
     */
    private fun notifySoftInputChanged(activity: BaseActivity<*>, softInputHeight: Int) {
        activity.onLoadingChanged(softInputHeight)
        // A zero height reaches onLoadingChanged but is not posted, so after heights 840 then 0
        // the shared value stays 840.
        if (softInputHeight != 0) {
            MyApp.getInstance().viewModel.softInputHeight.postValue(softInputHeight)
        }
    }

    open fun onLoadingChanged(loadingStatus: Int) {}

    abstract fun initData()

    /**
     * 显示转圈圈加载窗口
     * @param message 显示的文本
     */
    @JvmOverloads
    fun showLoading(message: String = StringDecoder.decode("", ""), onDismiss: BaseDialog.DismissCallback? = null) {
        // Dismisses the previous dialog first so no earlier loading dialog is left on screen
        // untracked.
        dismissLoading()
        val dialog = LoadingDialog(Bundle().apply {
            putString(StringDecoder.decode("", ""), message)
        })
        dialog.setDismissCallback(onDismiss)
        dialog.attachTo(this)
        loadingDialog = dialog
    }

    /**
     * 隐藏转圈圈加载窗口
     */
    fun dismissLoading() {
        loadingDialog?.dismissSafely()
        loadingDialog = null
    }
}
