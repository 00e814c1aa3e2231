/*
 * Implements the EasyPhotos ImageEngine, using Coil to load into views and Glide for synchronous
 * bitmaps. getCacheBitmap blocks on Glide's submit().get(), so it must run off the main thread.
 * loadPhoto sends URIs whose text contains "video" to setThumbnail, which builds its own
 * ImageLoader with video-frame fetchers. All other loads, including both GIF methods, are enqueued
 * on the context's shared Coil loader with the ImageView as target. instance lazily creates a
 * single engine using double-checked locking.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine
import java.io.File

class CoilEngine : ImageEngine {

    companion object {
        // 首次读取时创建的单例
        @JvmStatic
        var instance: CoilEngine? = null
            get() {
                if (field == null) {
                    synchronized(CoilEngine::class.java) {
                        // Checked again inside the lock so that two threads passing the outer
                        // check together create only one engine.
                        if (field == null) {
                            field = CoilEngine()
                        }
                    }
                }
                return field
            }
            private set
    }

    @Throws(Exception::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(uri)
            .submit(width, height)
            .get()
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        // This is a plain substring test on the whole URI string, so "video" anywhere in it, even
        // in a file name, picks the thumbnail path.
        if (uri.toString().contains("video")) {
            imageView.setThumbnail(uri)
        } else {
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context).data(uri).target(imageView).build()
            )
        }
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).data(gifUri).target(imageView).build()
        )
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).data(gifUri).target(imageView).build()
        )
    }

    /** 以视频在 frameMillis 处的帧作为缩略图加载 */
    fun ImageView.setThumbnail(uri: Uri, frameMillis: Long = 2_000L) {
        // A fresh loader is built on every call, registering video fetchers for File and Uri data.
        // The request below also names the Uri fetcher explicitly.
        val loader = ImageLoader.Builder(context)
            .componentRegistry(
                ComponentRegistry.Builder()
                    .add(VideoFrameFileFetcher(context), File::class.java)
                    .add(VideoFrameUriFetcher(context), Uri::class.java)
                    .build()
            )
            .build()

        // With the default, the frame decoded is the one 2,000 ms (2 seconds) into the video.
        val request = ImageRequest.Builder(context).data(uri)
            .videoFrameMillis(frameMillis)
            .target(this)
            .fetcher(VideoFrameUriFetcher(context))
            .build()

        // Enqueued against the view target, so the request is cancelled when the view goes
        // away.
        loader.enqueue(request)
    }
}
