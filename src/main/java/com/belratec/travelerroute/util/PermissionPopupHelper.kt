/*
 * Shows a top-anchored popup that explains why a permission group is needed, together with a hint
 * dialog, and runs the XXPermissions request from the dialog's button. Each public
 * requestPermission entry point passes a granted-check, a permission list, a title and text to
 * showPermissionPopup. When the group is already granted, showPermissionPopup creates no UI and
 * reports success at once. Otherwise a click in the hint dialog goes to handleHintClick, which
 * either closes the popup or starts the request. Both dialogs share one PopupWindow, which is
 * dismissed on a full or partial grant, on close, and before system settings open.
 */
package com.belratec.travelerroute.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.text.StringDecoder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.belratec.travelerroute.R
import com.belratec.travelerroute.ui.dialog.PermissionHintDialog

/**
 * 权限弹窗辅助类
 */
object PermissionPopupHelper {

    /**
     * Result listener for one request; onFailure does nothing by default, so callers only need to
     * override onSuccess.
     */
    abstract class Callback {
        open fun onFailure() {
        }

        abstract fun onSuccess()
    }

    /**
     * 处理提示弹窗点击
     */
    private fun handleHintClick(
        permissionWindow: PopupWindow,
        context: Context,
        permissionInit: (XXPermissions) -> Unit,
        permissionCallback: Callback?,
        title: String,
        view: View,
    ) {
        // The close icon only removes the popup: no request is made and neither callback fires.
        if (view.id == R.id.iv_close) {
            permissionWindow.dismiss()
        } else {
            val permissions = XXPermissions.with(context)
            // permissionInit adds the group's permissions to the new request builder; it has to
            // run before request so the builder knows what to ask for.
            permissionInit(permissions)
            permissions.request(object : OnPermissionCallback {
                override fun onGranted(allGranted: MutableList<String>, all: Boolean) {
                    permissionWindow.dismiss()
                    // On a partial grant the popup still closes but onSuccess is not called;
                    // onFailure comes only through onDenied.
                    if (all) {
                        permissionCallback?.onSuccess()
                    }
                }

                override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
                    // onFailure fires before the follow-up dialog is built, so the caller learns
                    // of the denial even if the user then goes on to settings.
                    permissionCallback?.onFailure()
                    // 拒绝后显示提示对话框，点击非关闭按钮时打开系统权限设置页
                    val bundle = Bundle().apply {
                        putString(StringDecoder.decrypt("", ""), title)
                        putString(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                        putString(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                    }
                    PermissionHintDialog(bundle)
                        .setConfirmListener { view ->
                            if (view.id == R.id.iv_close) {
                                permissionWindow.dismiss()
                            } else {
                                permissionWindow.dismiss()
                                // Opens the app's system permission page; context is cast to
                                // Activity, so callers must pass an Activity.
                                XXPermissions.startPermissionActivity(context as Activity)
                            }
                        }
                        .attachTo(context)
                }
            })
        }
    }

    /**
     * 显示权限弹窗（各权限组的公共逻辑）
     */
    fun showPermissionPopup(
        context: Context,
        permissionCallback: Callback? = null,
        isGranted: () -> Boolean,
        permissionInit: (XXPermissions) -> Unit,
        title: String,
        content: String,
    ) {
        // Inflated without a parent, so layout params on the layout's root are not applied; the
        // PopupWindow's MATCH_PARENT width and WRAP_CONTENT height set the size instead.
        val view = LayoutInflater.from(context).inflate(R.layout.activity_permission, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        val tvContent = view.findViewById<TextView>(R.id.tv_hint)!!
        // The final true makes the popup focusable, so it takes touch and key input while shown.
        val permissionWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        tvTitle.text = title
        tvContent.text = content
        // The Activity's content view anchors the popup; this cast makes an Activity context a
        // precondition for every entry point.
        val decorView = (context as Activity).window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        // isGranted is evaluated once per call; if it returns true, neither the popup nor the
        // dialog is shown.
        if (!isGranted()) {
            val bundle = Bundle().apply {
                putString(StringDecoder.decrypt("", ""), title)
                putString(StringDecoder.decrypt("", ""), content)
                putString(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            }
            // Placed at the top with a 100-pixel downward offset, before the hint dialog is
            // attached, so both are on screen together.
            permissionWindow.showAtLocation(decorView, Gravity.TOP, 0, 100)
            PermissionHintDialog(bundle)
                .setConfirmListener { view ->
                    handleHintClick(
                        permissionWindow, context, permissionInit,
                        permissionCallback, title, view
                    )
                }
                .attachTo(context)
        } else {
            // Already granted: success is reported synchronously, before this method returns.
            permissionCallback?.onSuccess()
        }
    }

    /**
     * Overload without a callback, so the outcome of the request is not reported to anyone; the
     * other no-callback entry points work the same way.
     */
    fun requestPermissions(context: Context) {
        requestPermissionsWithCallback(context, null)
    }

    /**
     * Three-permission group: the granted-check and the request each list three names, and the
     * title and text come from decoded strings.
     */
    fun requestPermissionsWithCallback(context: Context, permissionCallback: Callback? = null) {
        showPermissionPopup(
            context = context,
            permissionCallback = permissionCallback,
            isGranted = {
                XXPermissions.isGranted(
                    context,
                    StringDecoder.decrypt("", ""),
                    StringDecoder.decrypt("", ""),
                    StringDecoder.decrypt("", ""),
                )
            },
            permissionInit = { permissions ->
                with(permissions) {
                    permission(
                        StringDecoder.decrypt("", ""),
                        StringDecoder.decrypt("", ""),
                        StringDecoder.decrypt("", ""),
                    )
                }
            },
            title = StringDecoder.decrypt("", ""),
            content = StringDecoder.decrypt("", ""),
        )
    }

    fun requestPermissionSet2(context: Context) {
        requestPermissionSet2WithCallback(context, null)
    }

    /**
     * Two-permission group with the same shape: two names for the check, two for the request, plus
     * its own title and text.
     */
    fun requestPermissionSet2WithCallback(context: Context, permissionCallback: Callback? = null) {
        showPermissionPopup(
            context = context,
            permissionCallback = permissionCallback,
            isGranted = {
                XXPermissions.isGranted(context, StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            },
            permissionInit = { permissions ->
                with(permissions) {
                    permission(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                }
            },
            title = StringDecoder.decrypt("", ""),
            content = StringDecoder.decrypt("", ""),
        )
    }

    fun requestPermissionSet3(context: Context) {
        requestPermissionSet3WithCallback(context, null)
    }

    /**
     * Another two-permission group, built the same way as the one above with its own strings.
     */
    fun requestPermissionSet3WithCallback(context: Context, permissionCallback: Callback? = null) {
        showPermissionPopup(
            context = context,
            permissionCallback = permissionCallback,
            isGranted = {
                XXPermissions.isGranted(context, StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            },
            permissionInit = { permissions ->
                with(permissions) {
                    permission(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                }
            },
            title = StringDecoder.decrypt("", ""),
            content = StringDecoder.decrypt("", ""),
        )
    }

    fun requestPermissionSet4(context: Context) {
        requestPermissionSet4WithCallback(context, null)
    }

    /**
     * Single-permission group, using the one-name forms of isGranted and permission.
     */
    fun requestPermissionSet4WithCallback(context: Context, permissionCallback: Callback? = null) {
        showPermissionPopup(
            context = context,
            permissionCallback = permissionCallback,
            isGranted = { XXPermissions.isGranted(context, StringDecoder.decrypt("", "")) },
            permissionInit = { permissions -> permissions.permission(StringDecoder.decrypt("", "")) },
            title = StringDecoder.decrypt("", ""),
            content = StringDecoder.decrypt("", ""),
        )
    }

    fun requestPermissionSet5(context: Context) {
        requestPermissionSet5WithCallback(context, null)
    }

    /**
     * Single-permission group with the same shape as the one above, with its own name, title and
     * text.
     */
    fun requestPermissionSet5WithCallback(context: Context, permissionCallback: Callback? = null) {
        showPermissionPopup(
            context = context,
            permissionCallback = permissionCallback,
            isGranted = { XXPermissions.isGranted(context, StringDecoder.decrypt("", "")) },
            permissionInit = { permissions -> permissions.permission(StringDecoder.decrypt("", "")) },
            title = StringDecoder.decrypt("", ""),
            content = StringDecoder.decrypt("", ""),
        )
    }
}
