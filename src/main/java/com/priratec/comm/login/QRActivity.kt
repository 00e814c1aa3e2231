/*
 * Scans a QR code, parses the text as a network configuration and hands the re-serialized
 * configuration back to the calling activity as a scan result. A capture manager drives the
 * barcode view and reports decoded text to the scanning listener. Text that fails to parse, or
 * that names another platform, shows a warning and restarts capture. For a matching code, the
 * company id is stored. If that company is in the alias map and has no skin file yet, a skin
 * download screen opens first, and the result is returned only when a downloadSkin event arrives
 * on the bus.
 */
package com.priratec.comm.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus
import com.google.gson.Gson
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.utils.CustomerCaptureManager
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.util.ARouterUtils
import com.priratec.util.SpUtils
import java.io.File

class QRActivity : AppCompatActivity() {

    private lateinit var mDBV: DecoratedBarcodeView
    private var captureManager: CustomerCaptureManager? = null
    /**
     * Set on every scan that parses, even if the platform check then rejects it; returnScanResult
     * sends whatever value it holds last.
     */
    private var scanResult: String? = null

    /**
     * Uses the external app-specific directory for dirType when storage is mounted and the
     * directory exists or can be created. Otherwise it falls back to the internal cache directory,
     * so it never returns null.
     */
    private fun getStorageDir(context: Context, dirType: String): String {
        var dir: String? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = context.getExternalFilesDir(dirType)
            if (file != null) {
                if (file.exists()) {
                    dir = file.absolutePath
                } else {
                    if (file.mkdirs()) {
                        dir = file.absolutePath
                    }
                }
            }
        }
        if (dir == null) {
            val cacheDir = context.cacheDir
            return cacheDir.absolutePath
        }
        return dir
    }

    private fun getSkinDir(context: Context): String {
        // With the cache fallback, the path is the cache root itself, not a skins subfolder, so
        // skin files then sit directly in the cache directory.
        val file = File(getStorageDir(context, "skins"))
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    private fun hasSkinFile(context: Context, fileName: String): Boolean {
        // For example, companyId A1 looks for A1.skin in the skin directory.
        val file = File(getSkinDir(context), fileName)
        return file.exists()
    }

    private var scanningListener = object : CustomerCaptureManager.ScanningListener {
        override fun scanResult(text: String?) {
            text?.apply {
                try {
                    // Round-tripping through Gson means scanResult holds only the fields
                    // NetworkConfig declares, not the raw scanned text.
                    val networkConfig = Gson().fromJson(this, NetworkConfig::class.java)
                    scanResult = Gson().toJson(networkConfig)
                    // Only codes for this app's platform are accepted; others get the warning and
                    // a fresh capture.
                    if (networkConfig.mobilePlatform == getString(R.string.app_platform_name)) {
                        SpUtils.put("skinCompanyName", networkConfig.companyId)
                        // Known companies without a cached skin download it before the result is returned
                        if (!hasSkinFile(this@QRActivity, "${networkConfig.companyId}.skin")) {
                            // Companies outside the alias map skip the download and return their
                            // result at once, even without a skin file.
                            if (LoginActivityNew.aliasMap.keys.contains(networkConfig.companyId)) {
                                val downloadUrl = "https://skins.example/src?p=/mobile/theme/${networkConfig.companyId}.skin&d=y"
                                val bundle = Bundle()
                                bundle.putString("downloadUrl", downloadUrl)
                                bundle.putString("fileName", "${networkConfig.companyId}.skin")
                                ARouterUtils.navigation("/login/SkinDownloadActivity", bundle)
                                // Returning here leaves the activity open; the downloadSkin
                                // observer registered in onCreate later calls returnScanResult.
                                return
                            }
                        }
                        returnScanResult()
                    } else {
                        ToastUtil.showWarningUtil(this@QRActivity, getString(R.string.scan_failed_tips))
                        startCapture()
                    }
                } catch (e: Exception) {
                    ToastUtil.showWarningUtil(this@QRActivity, getString(R.string.scan_failed_tips))
                    startCapture()
                }

            }
        }
    }

    private fun startCapture() {
        // The old manager is destroyed first so two managers never drive the same view; unlike
        // onCreate, this passes true and no saved state.
        captureManager?.apply {
            onDestroy()
            captureManager = null
        }
        captureManager = CustomerCaptureManager(this@QRActivity, mDBV, scanningListener, true)
        captureManager?.initializeFromIntent(intent, null)
        captureManager?.decode()

    }

    private fun returnScanResult() {
        // The result intent carries the serialized configuration under SCAN_RESULT with RESULT_OK,
        // using the ZXing scan action string.
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(0x00080000)
        intent.putExtra("SCAN_RESULT", scanResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)
        mDBV = findViewById<View>(R.id.dbv) as DecoratedBarcodeView
        val closeBtn = findViewById<View>(R.id.toolbar)
        closeBtn.setOnClickListener(closeListener)
        // Created before the lifecycle callbacks run, so onResume, onPause and onSaveInstanceState
        // can forward to it; decoding starts immediately.
        captureManager = CustomerCaptureManager(this, mDBV, scanningListener)
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()
        LiveEventBus
            .get()
            .with("downloadSkin", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                   returnScanResult()
                }
            })
    }

    private val closeListener = View.OnClickListener {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets first chance at key events; keys it does not handle fall back to
        // default activity handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    /**
     * Both overloads are overridden, so the manager saves state whether or not persistent state
     * is being saved.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }


}
