/*
 * Provides a DialogFragment base whose content is a ViewBinding inflated in onCreateView and whose
 * window look is set in onStart from overridable hooks for gravity, size, dim and animation.
 * Arguments given to a constructor reach onArgumentsReceived in onCreate, and initViews then
 * afterViewCreated run in onViewCreated around optional EventBus registration. showSafely and
 * dismissSafely catch exceptions from the fragment calls; dismissSafely also sets dismissRequested
 * so onResume removes the fragment if it comes back. The stored DismissCallback is cleared after
 * firing, so one registration fires once, from whichever of dismissSafely or onDestroyView runs
 * first.
 */
package com.belratec.travelerroute.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import org.greenrobot.eventbus.EventBus
/**
 * 基础Dialog
 */
abstract class BaseDialog<T : ViewBinding> : DialogFragment {
    var binding: T? = null
    var dismissRequested = false

    val matchParent: Int = WindowManager.LayoutParams.MATCH_PARENT
    val wrapContent: Int = WindowManager.LayoutParams.WRAP_CONTENT

    constructor() {
        arguments = null
    }

    constructor(bundle: Bundle?) {
        arguments = bundle
    }

    private var dismissCallback: DismissCallback? = null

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
        dialog?.window?.run {
            val styleId = getWindowAnimations()
            // Zero means no animation style, leaving the window's default animation in place.
            if (styleId != 0) {
                attributes.windowAnimations = styleId
            }
        }
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        val root = getBindingInflater().invoke(inflater, container, false).let {
            binding = it
            it.root
        }


        return root
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Fires here too so a dialog closed some other way than dismissSafely still notifies;
        // clearing it keeps a later dismissSafely from calling it again.
        dismissCallback?.run { onDismiss() }
        dismissCallback = null
        // binding is cleared one second later rather than at once, so code running just after
        // destruction can still read it; isBindingReleased also checks the lifecycle for such
        // reads.
        ThreadUtils.runOnUiThreadDelayed({
            clearBinding(this)
        }, 1000L)
    }

    @Override
    override fun onResume() {
        super.onResume()
        // A dismiss requested while not resumed may leave the fragment in its manager; on return
        // it is dismissed again and removed, falling back to commitAllowingStateLoss when a plain
        // commit throws.
        if (dismissRequested) {
            dismissSafely()
            var transaction: FragmentTransaction
            try {
                transaction = parentFragmentManager.beginTransaction().remove(this)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            try {
                transaction.commit()
            } catch (e: Exception) {
                try {
                    transaction.commitAllowingStateLoss()
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @Override
    override fun onStart() {
        super.onStart()
        dialog?.window?.run windowConfig@{
            // Transparent background and zero decor padding let the binding root fill the whole
            // window area, so widths from getDefaultWidth are not cut by a default inset.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            applyLayoutParams(attributes).run {
                val dimAmount = getDimAmount()
                // -1 keeps the theme's dim; any other value, such as 0.5, is written to both the
                // params and the window.
                if (dimAmount != -1f) {
                    this.dimAmount = dimAmount
                    this@windowConfig.setDimAmount(dimAmount)
                }

                this@windowConfig.attributes = this
            }
        }
    }

    /**
     * 根据初步配置属性，生成配置后的布局属性
     *
     * @param  params: 初步配置
     * @return 配置后的属性
     */
    open fun applyLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        // Mutates and returns the same params object, so an override can call super and then
        // adjust fields.
        return params.apply {
            gravity = getGravity()
            width = getDefaultWidth()
            height = getDefaultHeight()
        }
    }

    /**
     * 获取默认窗口动画Id
     */
    open fun getWindowAnimations(): Int = 0
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        afterViewCreated()
    }

    /**
     * 获取默认对话框宽度
     */
    open fun getDefaultWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 获取默认对话框高度
     */
    open fun getDefaultHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDimAmount(): Float = -1f

    open fun isEventBusEnabled(): Boolean = false

    open fun afterViewCreated() {}

    open fun isDialogCancelable(): Boolean = false

    open fun onArgumentsReceived(arguments: Bundle) {}

    abstract fun initViews()

    fun isBindingReleased(): Boolean {
        return lifecycle.currentState == Lifecycle.State.DESTROYED || binding == null
    }

    @JvmOverloads
    fun showSafely(
        fragmentManager: FragmentManager,
        tag: String? = javaClass.name
    ): BaseDialog<T> {
        // Set just before showing, so a dialog is not cancelable unless isDialogCancelable is
        // overridden.
        isCancelable = isDialogCancelable()
        try {
            show(
                fragmentManager,
                tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    @JvmOverloads
    fun getWidthWithMargin(horizonMarginsDP: Int = 0): Int {
        // Subtracts the margin on both sides: a 1080px screen with 16dp at density 3 gives 1080 -
        // 96 = 984.
        return ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(horizonMarginsDP * 2f)
    }

    fun dismissSafely() {
        dismissCallback?.run { onDismiss() }
        dismissCallback = null
        // Set before dismiss so onResume repeats the removal if the fragment is resumed again.
        dismissRequested = true
        try {
            dismiss()
        } catch (e: Exception) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getResultCallback(): ResultCallback? {
        return resultCallback
    }

    private var resultCallback: ResultCallback? = null
    private fun clearBinding(dialog: BaseDialog<T>) {
        dialog.binding = null
    }

    fun setResultCallback(resultCallback: ResultCallback?): BaseDialog<T> {
        this.resultCallback = resultCallback
        return this
    }

    fun setDismissCallback(dismissCallback: DismissCallback?): BaseDialog<T> {
        this.dismissCallback = dismissCallback
        return this
    }

    fun updateResultCallback(callback: BaseDialog.ResultCallback?) {
        this.resultCallback = callback
    }

    /**
     * Shows only when the context is an AppCompatActivity; any other context, or null, returns the
     * dialog unshown.
     */
    fun attachTo(context: Context?): BaseDialog<T> {
        (context as? AppCompatActivity)?.supportFragmentManager?.let {
            return showSafely(it)
        }
        return this
    }

    fun attachToView(parentView: View?): BaseDialog<T> {
        return attachTo(parentView?.context)
    }

    interface ResultCallback {
        fun onConfirm()
        fun onCancel()
    }

    interface DismissCallback {
        fun onDismiss()
    }
}
