/*
 * Uploads a file as a request body and reports progress in whole percent through an optional
 * IntCallback while OkHttp writes it. It also builds a multipart form part around that body.
 */
package com.belratec.travelerroute.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import app.text.StringDecoder
import java.io.File

class ProgressFileBody @JvmOverloads constructor(file: File, private val progressListener: IntCallback? = null) : RequestBody() {

    /**
     * Length and content type both come from this delegate, so contentLength is the file's size.
     */
    private val body = file.asRequestBody(StringDecoder.decrypt("", "").toMediaType())

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Wrap the sink so every written chunk reports upload progress in percent
        val newSink = if (sink is Buffer) {
            sink
        } else {
            object : ForwardingSink(sink) {
                var bytesWritten = 0L
                override fun write(source: Buffer, byteCount: Long) {
                    progressListener?.let {
                        val contentLength = body.contentLength()
                        // An unknown or zero length skips reporting; e.g. 512 of 2048 bytes
                        // written gives 25.
                        if (contentLength > 0L) {
                            bytesWritten += byteCount
                            it.onResult(((bytesWritten * 100) / contentLength).toInt())
                        }
                    }
                    super.write(source, byteCount)
                }
            }.buffer()
        }

        body.writeTo(newSink)

        // The wrapper buffers writes, so flushing pushes the last bytes through and reports the
        // final percentage.
        newSink.flush()
    }

    companion object {
        @JvmOverloads
        fun createFormPart(
            file: File,
            listener: IntCallback? = null,
            name: String = StringDecoder.decrypt("", "")
        ): MultipartBody.Part {
            return MultipartBody.Part.createFormData(name, file.name, ProgressFileBody(file, listener))
        }

    }
}
