/*
 * Opens an album screen for choosing photos or videos, using one shared instance. The public open
 * methods set the camera and video flags, pass through launchPicker into startPicker, and
 * startPicker configures and starts the album. When the user confirms, the chosen items' paths are
 * collected in selection order and handed to the caller's ImageListCallback. Cancelling the album
 * does nothing.
 */
package app.image

import android.annotation.SuppressLint
import android.app.Activity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

class PhotoPicker private constructor() {

    companion object {
        const val REQUEST_CODE_PICK: Int = 0x01C8
        const val REQUEST_CODE_CAPTURE: Int = 0x0315

        // 获取单例
        fun getInstance() = InstanceHolder.instance
    }

    /**
     * The JVM initializes the holder object on first access, so getInstance yields one instance
     * per process with no explicit locking.
     */
    private object InstanceHolder {
        val instance = PhotoPicker()
    }

    // 将字节数格式化为可读的大小
    private fun formatSize(size: Long): String {
        // Each step uses integer division by 1024, so results are truncated; for example 1536
        // bytes becomes 1, giving "1KB".
        if (size < 1024) {
            return "${size}B"
        }
        var lastSize = size / 1024

        if (lastSize < 1024) {
            return "${lastSize}KB"
        }

        val digit = 100
        lastSize /= 1024

        return if (lastSize < 1024) {
            lastSize *= digit
            "${lastSize / digit}.${lastSize % digit}MB"
        } else {
            // The size in MB is scaled by 100 and divided by 1024 to get two fraction digits; for
            // example 1536 MB gives 153600 / 1024 = 150, shown as "1.50GB".
            lastSize = lastSize * digit / 1024
            "${lastSize / digit}.${lastSize % digit}GB"
        }
    }

    private fun launchPicker(
        activity: Activity,
        num: Int,
        showCam: Boolean,
        needEdit: Boolean,
        onlyVideo: Boolean,
        callback: ImageListCallback?,
    ) {
        startPicker(activity,num, showCam, needEdit, onlyVideo,callback)
    }

    private fun startPicker(
        activity: Activity,
        num: Int,
        showCam: Boolean,
        needEdit: Boolean,
        onlyVideo: Boolean,
        callback: ImageListCallback?,
    ) {
        // The album engine instance must already be set, or the !! throws a NullPointerException.
        val picker = EasyPhotos.createAlbum(activity, showCam,false, CoilEngine.instance!!)
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared in the manifest, or the camera capture cannot hand over its file URI.
        picker.setFileProviderAuthority(activity.packageName + ".fileprovider")
        picker.setCount(num)
        picker.setOriginalMenu(false,true, null)
        if(onlyVideo){
            picker.onlyVideo()
        }

        picker.start(object : SelectCallback() {
                @SuppressLint("CheckResult")
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // With no callback the result is dropped and onPicked is never reached.
                    if (callback == null) {
                        return
                    }
                    val paths = mutableListOf<String>()
                    for (photo in photos) {
                        paths.add(photo.path)
                    }
                    callback.onImagesSelected(paths)
                    onPicked(true, paths)
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 打开图片选择器
     */
    fun openPicker(activity: Activity, num: Int, callback: ImageListCallback?) {
        launchPicker(activity,num, true, false, false,callback)
    }

    fun openPickerWithEdit(
        activity: Activity,
        num: Int,
        needEdit: Boolean,
        callback: ImageListCallback?,
    ) {
        launchPicker(activity,num, true, needEdit, false,callback)
    }

    /**
     * Same as openPicker except the album is limited to videos.
     */
    fun openVideoPicker(activity: Activity, num: Int, callback: ImageListCallback?) {
        launchPicker(activity,num, true, false, true,callback)
    }

    private fun onPicked(
        isOriginal: Boolean,
        imageList: List<String>,
    ) {
    }
}
