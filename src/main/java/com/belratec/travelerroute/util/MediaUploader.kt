/*
 * Uploads local files through the shared Retrofit service as form parts, with optional progress
 * reporting, and uploads a list of items strictly one at a time. uploadAll starts at index 0, and
 * uploadNext calls itself again from inside each upload's success handler. Each returned URL is
 * written back onto its item, and the chain stops at the first error or missing URL.
 */
package com.belratec.travelerroute.util

import app.text.StringDecoder
import com.belratec.travelerroute.bean.UploadResultBean
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.IntCallback
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.ProgressFileBody
import com.belratec.travelerroute.http.RetrofitClient
import java.io.File

object MediaUploader {
    /**
     * A null file or an empty path counts as absent.
     */
    fun isFileExists(file: File?) = isPathExists(file?.path)

    fun isPathExists(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return File(path).exists()
    }

    fun uploadFile(file: File, callback: LifecycleAwareCallback<UploadResultBean>, listener: IntCallback? = null) {
        // A missing file is reported through onError with code -1, and no request is sent.
        if (!isFileExists(file)) {
            callback.onError(-1, StringDecoder.decrypt("", ""))
        } else {
            // The request runs asynchronously and its result reaches the callback; the listener,
            // if given, goes to the progress-aware form part.
            RetrofitClient.getInstance().service.uploadFile(
                ProgressFileBody.createFormPart(
                    file,
                    listener
                )
            ).enqueue(callback)
        }
    }

    fun uploadFilePath(path: String, callback: LifecycleAwareCallback<UploadResultBean>, listener: IntCallback? = null) {
        uploadFile(File(path), callback, listener)
    }

    fun uploadAll(list: ArrayList<out UploadItem>?) {
        uploadAll(list, null)
    }

    /**
     * With a null callback, failure and completion go unreported, but items still receive their
     * URLs.
     */
    fun uploadAll(list: ArrayList<out UploadItem>?, callback: UploadCallback<ArrayList<out UploadItem>>?) {
        uploadNext(list, callback, 0)
    }

    // Uploads the items one after another, skipping entries whose file does not exist
    fun uploadNext(list: ArrayList<out UploadItem>?, callback: UploadCallback<ArrayList<out UploadItem>>?, index: Int) {
        // A null or empty list is reported as a failure, not as a success.
        if (list.isNullOrEmpty()) {
            callback?.onFailure()
            return
        }
        // The same list, now holding the new URLs, goes to onSuccess. For example, with three
        // items where the middle path is missing, indexes 0 and 2 upload and index 1 keeps its old
        // URL.
        if (index >= list.size) {
            callback?.onSuccess(list)
            return
        }
        val item = list[index]
        val path = item.getFilePath()
        // Skipping recurses synchronously, so a long run of missing paths deepens the call stack.
        if (!isPathExists(path)) uploadNext(list, callback, index + 1)
        else uploadFilePath(
            path,
            object : LifecycleAwareCallback<UploadResultBean>() {
                override fun onError(code: Int, message: String?) {
                    // The chain ends here: earlier items already hold new URLs, while later ones
                    // keep their old values.
                    callback?.onFailure()
                }

                override fun onSuccess(bean: DecryptIntercept.ResponseBean<UploadResultBean>?) {
                    val url = bean?.objResult?.url
                    // A response without a URL counts as a failure.
                    if (url == null) callback?.onFailure()
                    else {
                        item.setUrl(url)
                        uploadNext(list, callback, index + 1)
                    }
                }
            })
    }

    interface UploadItem {
        fun getFilePath(): String
        fun getUrl(): String
        fun setUrl(url: String)
    }

    interface UploadCallback<T> {
        fun onFailure()
        fun onSuccess(t: T)
    }
}
