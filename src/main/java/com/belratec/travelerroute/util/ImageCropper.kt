/*
 * Prepares a uCrop Intent that crops an image to a square of at most 400 by 400 pixels and writes
 * the result to a file in the app's files directory. The caller must start the returned Intent
 * itself. The source prefix test, the output file name and the colours all come from StringDecoder
 * strings.
 */
package com.belratec.travelerroute.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import app.text.StringDecoder
import com.belratec.travelerroute.base.MyApp
import com.yalantis.ucrop.UCrop
import java.io.File

object ImageCropper {

    /**
     * یک Intent برای شروع فعالیت UCrop برمی‌گرداند.
     */
    fun createCropIntent(context: Context, sourceImagePath: String): Intent {
        // Paths that start with the decoded prefix are parsed as a URI string unchanged; any other
        // path is treated as a local file and wrapped in File.
        val sourceUri =
            if (sourceImagePath.startsWith(StringDecoder.decrypt("", ""))) {
                sourceImagePath.toUri()
            } else {
                File(sourceImagePath).toUri()
            }

        // The destination is built from the same arguments on every call, so each crop writes to
        // the same file.
        val destinationUri = File(
            MyApp.getInstance().filesDir,
            StringDecoder.decrypt(
                "",
                ""
            )
        ).toUri()

        val uCrop = UCrop.of(sourceUri, destinationUri)

        val options = UCrop.Options().apply {
            setCompressionQuality(90)
            setStatusBarColor(StringDecoder.decrypt("", "").toColorInt())
            setToolbarColor(StringDecoder.decrypt("", "").toColorInt())
            setToolbarWidgetColor(Color.WHITE)
            setActiveControlsWidgetColor(
                StringDecoder.decrypt("", "").toColorInt()
            )
            setShowCropGrid(false)
            setCropFrameColor(StringDecoder.decrypt("", "").toColorInt())
        }

        // The with* calls change this same UCrop object, so their return values can be ignored
        // before getIntent reads the options.
        uCrop.withOptions(options)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(400, 400)

        return uCrop.getIntent(context)
    }
}
