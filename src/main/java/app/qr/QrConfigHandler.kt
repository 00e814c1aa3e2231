/*
 * Parses scanned QR contents as a JSON network config and stores its fields in shared preferences.
 * Unparseable contents show an error toast and return false.
 */
package app.qr

import android.content.Context
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentResult
import com.priratec.comm.login.R
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.util.LogUtils
import com.priratec.util.SpUtils

/** 处理二维码扫到的内容。 */
object QrConfigHandler {
    /** 显示「无法识别二维码」的提示 */
    private fun showInvalidQrToast(context: Context) {
        ToastUtil.showErrorUtil(
            context,
            context.resources.getString(R.string.warn_invalid_qr)
        )
    }

    /** 处理扫码结果，若成功则写入网络配置。
     * @return 结果是否已更新
     */
    fun handleScanResult(result: IntentResult, context: Context): Boolean {
        val qrResultStr: String? = result.contents
        try {
            LogUtils.e(qrResultStr)

            // Malformed JSON throws here. Null or empty contents give a null config whose field
            // access below throws, so both cases end in the catch.
            val qrConfig = Gson().fromJson(qrResultStr, NetworkConfig::class.java)
            // This is compared before the write below, so the result is true only when the scanned
            // text differs from the stored config, for example on a first scan against the empty
            // default.
            val isFresh = qrResultStr != SpUtils.getString("KEY-NETWORK", "")
            SpUtils.put("skinCompanyName", qrConfig.companyId)
            SpUtils.put("KEY-NETWORK", qrResultStr)
            SpUtils.put("BASE_URL", qrConfig.middlewareDomain)
            SpUtils.put("BASE_SALESFORCE_URL", qrConfig.salesforceDomain)
            return isFresh
        } catch (e: Exception) {

            showInvalidQrToast(context)

            return false
        }
    }
}
