/*
 * Downloads a skin file named by the launching intent into a skins directory with DownloadManager,
 * shows its progress and reports the outcome over LiveEventBus. initBeforeViews reads the URL, the
 * file name and the skinUpdate flag, then calls startDownload. startDownload registers a content
 * observer on the downloads provider and enqueues the request, keeping its id. Each change the
 * observer reports runs queryDownloadStatus, which reads that id's row to update the text and
 * seekbar; on success it posts true to updateSkin or downloadSkin and finishes. Early failures
 * post false to downloadSkin, and onDestroy cancels an unfinished download and unregisters the
 * observer.
 */
package com.priratec.comm.login.ui

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.comm.login.R
import com.priratec.comm.login.databinding.ActivitySkinDownloadBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.DialogUtils
import com.priratec.util.LogUtils
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus
import app.qr.SkinDownloadObserver
import java.io.File
import java.text.DecimalFormat

@Route(path = "/login/SkinDownloadActivity")
class SkinDownloadActivity: BaseActivity<ActivitySkinDownloadBinding>(){
    private var downloadManager: DownloadManager? = null
    /**
     * Stays 0 until enqueue returns an id, and both queryDownloadStatus and onDestroy use it.
     */
    private var downloadId: Long = 0
    private var downloadUrl: String? = null
    private var fileName: String? = null
    /**
     * Set only on STATUS_SUCCESSFUL, so that onDestroy keeps the finished file instead of removing
     * the download.
     */
    private var downloadComplete = false
    private var isSkinUpdate = false
    private var downloadObserver: SkinDownloadObserver? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_skin_download
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun initBeforeViews() {
        downloadUrl = intent.getStringExtra("downloadUrl")
        LogUtils.e(downloadUrl)
        fileName = intent.getStringExtra("fileName")
        isSkinUpdate = intent.getBooleanExtra("skinUpdate", false)

        setTitleText(getString(R.string.download))
        // Back asks for confirmation in a tips dialog and finishes only on confirm; cancel does
        // nothing.
        setBackIcon(R.mipmap.icon_new_default_back) {
            DialogUtils.showTipsDialog(this@SkinDownloadActivity, "",
                this@SkinDownloadActivity.getString(R.string.contact_delete_record),
                confirmListener = {
                    finish()
                }, cancelListener = {})
        }
        startDownload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // DownloadManager.remove cancels the transfer and deletes any partial file, which is why a
        // completed download is skipped here.
        if (!downloadComplete)
            downloadManager?.remove(downloadId)
        downloadObserver?.let { contentResolver.unregisterContentObserver(it) }
    }

    private fun startDownload() {
        // Without a URL or a file name, nothing is registered or enqueued and the activity stays
        // open with no progress.
        if (downloadUrl == null || fileName == null) return
        downloadObserver = SkinDownloadObserver(Handler(), object : DownloadChangeListener {
            override fun onChanged() {
                queryDownloadStatus()
            }
        })
        // The observer is registered before the request is enqueued, so that change notifications
        // from the start of the transfer reach queryDownloadStatus.
        contentResolver.registerContentObserver(Uri.parse("content://downloads/my_downloads"),
            true, downloadObserver!!
        )
        downloadManager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val fileNameEncode = TextUtil.toUtf8String(downloadUrl!!)
        try {
            val request =
                DownloadManager.Request(Uri.parse(fileNameEncode))
            val skinDir = File(getSkinDir(this))
            val toFile = File(skinDir, fileName)
            // A name that resolves outside the skin directory, such as "../x.zip", ends the method
            // without enqueueing anything, and the observer stays registered until onDestroy.
            if (!isInsideDir(skinDir, toFile)) {
                return
            }
            // Any earlier copy is deleted first so that the new download can be written under the
            // same name.
            if (toFile.exists()) {
                toFile.delete()
            }
            request.setDestinationUri(Uri.fromFile(toFile))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_HIDDEN
            )
            // Any exception up to this point, including a URL that Request rejects, posts false to
            // downloadSkin and closes the screen.
            downloadId = downloadManager!!.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
            LiveEventBus.get()
                .with("downloadSkin", Boolean::class.java)
                .postValue(false)
            finish()
        }

    }

    @SuppressLint("Range")
    private fun queryDownloadStatus() {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager!!.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                // For example, 524288 of 2097152 bytes gives the text
                // "downloading...(512.00KB/2.00MB)" and a progress of 524288/2097152*100 = 25.
                val bytesSoFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal =cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val state=cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                LogUtils.e(bytesTotal)
                // A total of -1 means the size is not known yet, so unless the download has failed
                // this notification is skipped and a later one is awaited.
                if (bytesTotal==-1L && state != DownloadManager.STATUS_FAILED){
                    return
                }
                // A total of 0, or -1 on a failed download, reaches the else branch, which reports
                // failure and finishes before the status is checked.
                if (bytesTotal > 0) {
                    viewDataBinding.tvDownload.text = "downloading...(" + formatSize(bytesSoFar) + "/" + formatSize(bytesTotal) + ")"
                    viewDataBinding.seekbar.progress = (bytesSoFar * 1.0 / bytesTotal * 100).toInt()
                }else{
                    LiveEventBus.get()
                        .with("downloadSkin", Boolean::class.java)
                        .postValue(false)
                    finish()
                    return
                }
                // Running and paused states get only the progress update above, while a failed
                // state with a known size keeps the screen open and shows an error message.
                when(state){
                    DownloadManager.STATUS_RUNNING->{

                    }
                    DownloadManager.STATUS_SUCCESSFUL->{
                        downloadComplete = true
                        viewDataBinding.tvDownload.visibility = View.GONE
                        if (isSkinUpdate) {
                            LiveEventBus.get()
                                .with("updateSkin", Boolean::class.java)
                                .postValue(true)
                        } else {
                            LiveEventBus.get()
                                .with("downloadSkin", Boolean::class.java)
                                .postValue(true)
                        }
                        finish()
                    }
                    DownloadManager.STATUS_FAILED->{
                        viewDataBinding.tvDownload.text=getString(R.string.download_error_tips)
                    }
                    DownloadManager.STATUS_PAUSED->{

                    }
                }
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Picks the largest unit the size reaches and formats it with two decimals, so 1536 becomes
     * "1.50KB". Sizes under 1024 are shown as whole bytes, and zero or a negative size gives "0B".
     */
    private fun formatSize(size: Long): String {
        val stringBuffer = StringBuffer()
        val decimalFormat = DecimalFormat("###.00")
        if (size >= 1024 * 1024 * 1024) {
            stringBuffer.append(decimalFormat.format(size * 1.0 / (1024 * 1024 * 1024)))
            stringBuffer.append("GB")
        } else if (size >= 1024 * 1024) {
            stringBuffer.append(decimalFormat.format(size * 1.0 / (1024 * 1024)))
            stringBuffer.append("MB")
        } else if (size >= 1024) {
            stringBuffer.append(decimalFormat.format(size * 1.0 / 1024))
            stringBuffer.append("KB")
        } else if (size < 1024) {
            if (size <= 0) {
                stringBuffer.append("0B")
            } else {
                stringBuffer.append(size.toInt()).append("B")
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Prefers the app's external files subdirectory when external storage is mounted and that
     * directory exists or can be made. Otherwise it falls back to the internal cache directory and
     * ignores the name.
     */
    private fun getStorageDir(context: Context, name: String): String {
        var file: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            file = context.getExternalFilesDir(name)
            if (file != null && (file.exists() || file.mkdirs())) {
                return file.absolutePath
            }
        }
        file = context.cacheDir
        return file!!.absolutePath
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        // Canonical paths resolve ".." and links, and the trailing separator keeps a sibling such
        // as "skins2" from matching "skins".
        return filePath.startsWith(basePath + File.separator)
    }

    private fun getSkinDir(context: Context): String {
        val skin = File(getStorageDir(context, "skins"))
        if (!skin.exists()) {
            skin.mkdirs()
        }
        return skin.absolutePath
    }

    /**
     * Implemented in startDownload to pass observer notifications on to queryDownloadStatus.
     */
    interface DownloadChangeListener {
        fun onChanged()
    }
}
