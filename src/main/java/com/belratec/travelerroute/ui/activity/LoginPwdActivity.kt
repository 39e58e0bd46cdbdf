/*
 * Lets a user sign in with a username and password and returns RESULT_OK to the caller once the
 * server accepts the login. Typing in either field re-checks whether the login button is enabled.
 * A tap on the button first requires the agreement checkbox to be ticked, then sends the
 * credentials. The shared userInfoCallback stores the returned user info through UserManager and
 * closes the screen. Two text links open web pages.
 */
package com.belratec.travelerroute.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.MyUserInfoBean
import com.belratec.travelerroute.bean.NewLoginBean
import com.belratec.travelerroute.bean.RspUserInfo
import com.belratec.travelerroute.databinding.ActivityLoginPwdBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.ui.dialog.AgreeLoginAgreementDialog
import com.belratec.travelerroute.util.ToastUtils2
import retrofit2.Callback
import statusbar.StatusBarUtils
import app.text.StringDecoder
import app.user.UserManager

/**
 * Implements TextWatcher itself so that one listener instance can serve both input fields.
 */
class LoginPwdActivity : BaseActivity<ActivityLoginPwdBinding>(), TextWatcher {

    /**
     * BaseActivity inflates the layout with this reference and exposes the result as binding.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityLoginPwdBinding
        get() = ActivityLoginPwdBinding::inflate

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false)
        binding?.ivBaiduBack?.setOnClickListener {
            finish()
        }
        binding?.tvLogin?.setOnClickListener {
            // `!= true` also sends a null binding or checkbox down this branch, so the agreement
            // dialog shows.
            if (binding?.checkbox?.isChecked != true) {
                // The agreement has to be accepted before logging in
                AgreeLoginAgreementDialog().setClickListener {


                    // Ticking the box here means later taps skip the dialog. This branch sends the
                    // request without the four-character checks below.
                    binding?.checkbox?.isChecked = true
                    showLoading()
                    RetrofitClient.getInstance().service.loginWithPassword(
                        binding?.editUsername?.text.toString(),
                        binding?.editPwd?.text.toString()
                    ).enqueue(userInfoCallback)
                }.attachToView(binding?.tvLogin)
            } else if (binding?.editUsername?.length()!! < 4) {
                // A username of three characters, for example, shows a toast and sends nothing.
                ToastUtils2.show(StringDecoder.decrypt("", ""))
            } else if (binding?.editPwd?.length()!! < 4) {
                ToastUtils2.show(StringDecoder.decrypt("", ""))
            } else {
                // The loading indicator is dismissed in both onError and onSuccess of
                // userInfoCallback.
                showLoading()
                RetrofitClient.getInstance().service.loginWithPassword(
                    binding?.editUsername?.text.toString(),
                    binding?.editPwd?.text.toString()
                ).enqueue(userInfoCallback)
            }
        }
        // Starts disabled because both fields begin empty. afterTextChanged re-enables it.
        binding?.tvLogin?.isEnabled = false
        binding?.editPwd?.addTextChangedListener(this)
        binding?.editUsername?.addTextChangedListener(this)

        binding?.paySyWenzi?.setOnClickListener {
            WebActivity.openUrl(this@LoginPwdActivity, WebActivity.getStaticText())

        }
        binding?.payXiyiWenzi?.setOnClickListener {
            WebActivity.openUrl(this@LoginPwdActivity, WebActivity.getPresetText())

        }
    }

    /**
     * Enabled only when both fields hold at least one character: "ab" and "" gives false. The
     * four-character minimum is checked later, on click.
     */
    override fun afterTextChanged(s: Editable?) {
        binding?.tvLogin?.isEnabled =
            binding?.editUsername?.length()!! > 0 && binding?.editPwd?.length()!! > 0
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Both outcomes of this request close the screen with RESULT_OK: the error branch and the
     * normal success path.
     */
    private fun loginByPassword(mobile: String, password: String) {
        RetrofitClient.getInstance()
            .service
            .getEncodingInfo(mobile, password)
            .enqueue(object : LifecycleAwareCallback<RspUserInfo>(this) {

                override fun onError(code: Int, msg: String?) {
                    ToastUtils2.show(StringDecoder.decrypt("", ""))
                    dismissLoading()
                    finishWithResult()
                }

                // If anything inside the try throws, the exception is only printed and the
                // activity stays open.
                override fun onSuccess(data: DecryptIntercept.ResponseBean<RspUserInfo>?) {
                    dismissLoading()
                    try {
                        val userInfo = data?.objResult
                        userInfo.toString()
                        ToastUtils2.show(StringDecoder.decrypt("", ""))
                        finishWithResult()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Success only hides the loading indicator and leaves the screen open, while an error closes
     * it with RESULT_OK.
     */
    private fun loginByCode(key: String, mobile: String) {
        showLoading()
        RetrofitClient.getInstance().service.verifyLogin(key, mobile)
            .enqueue(object : LifecycleAwareCallback<NewLoginBean>(this) {
                override fun onSuccess(response: DecryptIntercept.ResponseBean<NewLoginBean>?) {
                    dismissLoading()

                }

                override fun onError(code: Int, message: String?) {
                    ToastUtils2.show(StringDecoder.decrypt("", ""))
                    dismissLoading()
                    finishWithResult()
                }
            })
    }

    /**
     * Sets the result before finishing so the caller receives RESULT_OK.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Both request paths in initData share this single instance. Unlike the other callbacks, it is
     * built without passing the activity.
     */
    private val userInfoCallback: Callback<DecryptIntercept.ResponseBean<MyUserInfoBean>> =
        object : LifecycleAwareCallback<MyUserInfoBean>() {
            override fun onRequestEnd() {
            }

            // Error code -100 gets a fixed message and any other code shows the server's text. The
            // screen stays open either way so the user can retry.
            override fun onError(errorCode: Int, msg: String?) {
                dismissLoading()
                if (errorCode == -100) {
                    ToastUtils2.show(StringDecoder.decrypt("", ""))
                } else
                    ToastUtils2.show(msg)
            }

            // Stores whatever objResult holds, even null, and then returns RESULT_OK to the
            // caller.
            override fun onSuccess(response: DecryptIntercept.ResponseBean<MyUserInfoBean>?) {
                dismissLoading()
                ToastUtils2.show(StringDecoder.decrypt("", ""))
                UserManager.saveUserInfo(response?.objResult)
                finishWithResult()
            }
        }
}
