package app.callback

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A multipart body that writes a bitmap as JPEG straight into the request.
 */
class BitmapRequestBody(private val bitmap: Bitmap) : RequestBody() {

    override fun contentType(): MediaType = "image/jpeg".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream())
    }
}
