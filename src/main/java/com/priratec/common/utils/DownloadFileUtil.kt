/*
 * Downloads downloadUrl as fileName into a Raptor folder under the public Documents directory,
 * asking for storage permission first on Android 6.0 and later. showVersionUpdateDialog must be
 * called first: it creates mLoadingDialog, which is lateinit and used by the download callbacks,
 * and then either requests permission or calls onGranted directly. onGranted starts the okdownload
 * task, whose listener shows the loading dialog when the task starts and dismisses it with a
 * success or error toast when it ends.
 */
package com.priratec.common.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import com.priratec.common.R
import com.priratec.util.PermissionUtils
import com.priratec.util.TextUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

class DownloadFileUtil(
        val mContext: Context,
        var downloadUrl: String,
        var fileName: String
) : PermissionUtils.OnRationaleListener {
    /**
     * A new task replaces this one each time downloadFile runs.
     */
    private var mTask: DownloadTask? = null

    /**是否下载成功*/
     private  var downSuccess:kotlin.Boolean=false

    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * 权限列表
     * 外部存储读写权限
     */
    private val EXTERNAL_STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 申请存储权限后下载文件
     */
    fun showVersionUpdateDialog() {
        //创建一个Dialog框
        mLoadingDialog = LoadingDialog(mContext, false, false)
        // Below API 23, storage permissions are granted at install time, so the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Passes this object as the rationale listener; its onGranted and deniedForever
            // overrides carry the outcome.
            PermissionUtils.permission(*EXTERNAL_STORAGE).rationale(this).request()
        } else {
            onGranted()
        }
    }

    /**
     * 申请权限监听
     */
    override fun onGranted() {
        //下载文件
        downloadFile()
    }

    /**
     * Permanent denial only shows an error toast; nothing is downloaded.
     */
    override fun deniedForever() {
        val msg = mContext.getString(R.string.msg_rationale_storage_app)
        ToastUtil.showErrorUtil(mContext, msg)
    }

    /**
     * 下载文件到Documents/Raptor/目录
     */
    private fun downloadFile() {
        val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val path = downloadPath.path + "/Raptor/"
        val dir = File(path)
        if (!dir.exists()) {
            // mkdir creates only the Raptor level itself, not any missing parent directory.
            dir.mkdir()
        }
        // setPassIfAlreadyCompleted(true) lets okdownload skip fetching when the same file is
        // already fully downloaded in dir, and the 1 ms minimum interval lets progress callbacks
        // fire almost continuously.
        mTask = DownloadTask.Builder(downloadUrl, dir).setFilename(TextUtil.toUtf8String(fileName)).setMinIntervalMillisCallbackProcess(1).setPassIfAlreadyCompleted(true).build()
        mTask?.enqueue(object : DownloadListener4WithSpeed() {
            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
                downSuccess = false
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            }

            override fun taskStart(task: DownloadTask) {
                mLoadingDialog.showDialog(mContext, false)
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                // Success needs both a COMPLETED cause and a non-null task.file; any other end
                // shows realCause's message when it has one. Every branch dismisses the loading
                // dialog.
                if (cause === EndCause.COMPLETED && task.file != null) {
                    mLoadingDialog.dismissDialog()
                    val msg = mContext.getString(R.string.download_successfully_tips)
                    ToastUtil.showSuccessUtil(mContext, msg)
                } else if (realCause?.message != null) {
                    // The null check on realCause.message in the condition above is what this !!
                    // relies on.
                    ToastUtil.showErrorUtil(mContext, realCause.message!!)
                    mLoadingDialog.dismissDialog();

                } else {
                    mLoadingDialog.dismissDialog();
                }
            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
            }
        })
    }
}
