/*
 * Provides a Fragment base that inflates its ViewBinding once and reuses it, because binding is
 * cleared only in onDestroy, not when the view is destroyed. Constructor arguments reach
 * onArgumentsReceived in onCreate, and initViews then afterViewCreated run in onViewCreated around
 * optional EventBus registration. showLoading and dismissLoading mirror the activity base, showing
 * a LoadingDialog on the host activity.
 */
package com.belratec.travelerroute.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.belratec.travelerroute.ui.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import app.text.StringDecoder

/**
 * 基础Fragment
 */
abstract class BaseFragment<T : ViewBinding> : Fragment {
    var binding: T? = null

    private var loadingDialog: LoadingDialog? = null

    constructor() {
        arguments = null
    }

    constructor(bundle: Bundle?) {
        arguments = bundle
    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        if (arg != null) {
            onArgumentsReceived(arg)
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A view recreated after onDestroyView gets the same root object back, and initViews runs
        // on it again each time, so it must tolerate repeat calls.
        return if (binding?.root == null) {
            getBindingInflater().invoke(inflater, container, false).let {
                binding = it
                it.root
            }
        } else {
            binding!!.root
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cleared here rather than in onDestroyView, which keeps the reused root alive while the
        // fragment sits in the back stack.
        binding = null
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        afterViewCreated()
    }

    fun isBindingReleased(): Boolean {
        return lifecycle.currentState == Lifecycle.State.DESTROYED || binding == null
    }

    open fun afterViewCreated() {}

    open fun isEventBusEnabled(): Boolean = false

    open fun onArgumentsReceived(arguments: Bundle) {}

    abstract fun initViews()

    /**
     * 显示转圈圈加载窗口
     */
    @JvmOverloads
    fun showLoading(message: String = StringDecoder.decode("", ""), onDismiss: BaseDialog.DismissCallback? = null) {
        dismissLoading()
        val dialog = LoadingDialog(Bundle().apply {
            putString(StringDecoder.decode("", ""), message)
        })
        dialog.setDismissCallback(onDismiss)
        // attachTo does nothing unless activity is an AppCompatActivity, so a detached fragment
        // shows no dialog, yet the dialog is still tracked.
        dialog.attachTo(activity)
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
