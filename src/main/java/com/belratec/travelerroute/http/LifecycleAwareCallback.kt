/*
 * Turns Retrofit results wrapped in ResponseBean into calls to the subclass's onSuccess or
 * onError, then ends with onRequestEnd, unless the lifecycle owner is already destroyed, in which
 * case no hook is called. Transport and parsing failures map to the server or app exception codes.
 * Bodies with a non-OK code go to onError, after first opening PayActivity or logging the user out
 * for two special codes. Exceptions thrown by the subclass hooks are caught, so one failing hook
 * does not stop the later ones.
 */
package com.belratec.travelerroute.http

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonSyntaxException
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.http.DecryptIntercept.ResponseBean
import com.belratec.travelerroute.ui.activity.PayActivity
import com.belratec.travelerroute.util.ToastUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.text.StringDecoder
import app.user.UserManager
import java.net.ConnectException
import java.net.UnknownHostException

abstract class LifecycleAwareCallback<T> @JvmOverloads constructor(private val lifecycleOwner: LifecycleOwner? = null) :
    Callback<ResponseBean<T>> {

    override fun onFailure(call: Call<ResponseBean<T>>, t: Throwable) {
        // With no owner the state is null and never equals DESTROYED, so the callback always runs.
        if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        try {
            // When the failure's message equals this decoded string, no onError is raised, though
            // onRequestEnd still runs.
            if (t.message != StringDecoder.decrypt("", "")) {
                // JSON, number-parsing, unknown-host and connection failures all report the server
                // exception code; any other throwable reports the app exception code.
                when (t) {
                    is JsonSyntaxException -> {
                        onError(
                            ResultCode.RESULT_SERVER_EXCEPTION.code,
                            StringDecoder.decrypt("", "")
                        )
                    }

                    is NumberFormatException -> {
                        onError(
                            ResultCode.RESULT_SERVER_EXCEPTION.code,
                            StringDecoder.decrypt("", "")
                        )
                    }

                    is UnknownHostException -> {
                        onError(
                            ResultCode.RESULT_SERVER_EXCEPTION.code,
                            StringDecoder.decrypt("", "")
                        )
                    }

                    is ConnectException -> {
                        onError(
                            ResultCode.RESULT_SERVER_EXCEPTION.code,
                            StringDecoder.decrypt("", "")
                        )
                    }

                    else -> {
                        onError(
                            ResultCode.RESULT_APP_EXCEPTION.code,
                            StringDecoder.decrypt("", "")
                        )
                    }
                }
            }
        } catch (ignore: Exception) {
        } finally {
            try {
                onRequestEnd()
            } catch (ignore: Exception) {

            }
        }
    }

    override fun onResponse(call: Call<ResponseBean<T>>, response: Response<ResponseBean<T>>) {
        if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        try {
            try {
                val data = response.body()
                // A missing body, as Retrofit gives for a non-2xx HTTP status, counts as a server
                // exception.
                if (data == null) {
                    onError(
                        ResultCode.RESULT_SERVER_EXCEPTION.code,
                        StringDecoder.decrypt("", "")
                    )
                } else if (data.code == ResultCode.RESULT_OK.code) {
                    onSuccess(data)
                } else {
                    // Both special codes still fall through to onError below, and in the token
                    // case onError receives the replaced message.
                    if (data.code == ResultCode.RESULT_NO_FREE.code) {
                        MyApp.startActivityNewTask(Intent(MyApp.getInstance(), PayActivity::class.java))
                    } else if (data.code == ResultCode.RESULT_TOKEN_INVALIDATION.code) {
                        data.msg = StringDecoder.decrypt("", "")
                        logoutUser()
                    }
                    try {
                        onError(data.code, data.msg)
                    } catch (ignore: Exception) {

                    }
                }
            } catch (ignored: Exception) {
                // Reached when reading the body, onSuccess or the null-body onError throws; the
                // failure is then reported once more as an app exception.
                try {
                    onError(
                        ResultCode.RESULT_APP_EXCEPTION.code,
                        StringDecoder.decrypt("", "")
                    )
                } catch (ignore: Exception) {

                }
            }
        } finally {
            try {
                onRequestEnd()
            } catch (ignore: Exception) {

            }
        }
    }

    abstract fun onSuccess(data: ResponseBean<T>?)
    abstract fun onError(code: Int, msg: String?)

    /**
     * Empty by default; it runs after success or error on every path past the destroyed check, and
     * any exception it throws is swallowed.
     */
    open fun onRequestEnd() {}

    fun logoutUser() {
        ToastUtils2.show(
            StringDecoder.decrypt("", "")
        )
        UserManager.logout()
    }

    /**
     * Returns false only for RESULT_NO_FREE, RESULT_TOKEN_INVALIDATION and RESULT_NO_BEANS, the
     * first two being codes onResponse already acts on; RESULT_OK, for example, gives true.
     */
    fun shouldShowError(code: Int): Boolean {
        return code != ResultCode.RESULT_NO_FREE.code && code != ResultCode.RESULT_TOKEN_INVALIDATION.code && code != ResultCode.RESULT_NO_BEANS.code
    }
}
