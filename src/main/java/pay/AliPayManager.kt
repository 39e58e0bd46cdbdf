/*
 * Runs Alipay's PayTask.payV2 on a new thread, then posts the result status to the main looper,
 * where it becomes exactly one callback call.
 */
package pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * 支付宝支付：子线程调起收银台，结果回到主线程分发给回调
 */
object AliPayManager {
    private const val KEY_STATUS = "resultStatus"
    private const val STATUS_SUCCESS = "9000"
    private const val STATUS_CANCEL = "6001"

    fun pay(activity: Activity, orderBody: String, callback: PayResultCallback?) {
        Thread {
            // A null result map or a missing key gives a null status, which takes the failure
            // branch like any unknown code.
            val status = PayTask(activity).payV2(orderBody, true)?.get(KEY_STATUS)
            // The callback runs on the main thread, so it may touch views.
            Handler(Looper.getMainLooper()).post {
                when (status) {
                    STATUS_SUCCESS -> callback?.onSuccess()
                    STATUS_CANCEL -> callback?.onCancel()
                    else -> callback?.onFailure()
                }
            }
        }.start()
    }
}
