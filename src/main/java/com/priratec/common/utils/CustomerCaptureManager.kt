package com.priratec.common.utils

import android.app.Activity
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The scanner's capture manager, handing each scanned text to the screen instead of closing it, so
 * the screen can check the code and scan again.
 */
class CustomerCaptureManager(
    activity: Activity,
    barcodeView: DecoratedBarcodeView,
    private val listener: ScanningListener,
    restart: Boolean = false
) : CaptureManager(activity, barcodeView) {

    interface ScanningListener {
        fun scanResult(text: String?)
    }

    init {
        // A manager made again while the screen is open gets no onResume of its own: open the camera now.
        if (restart) {
            onResume()
        }
    }

    override fun returnResult(rawResult: BarcodeResult) {
        listener.scanResult(rawResult.text)
    }
}
