/*
 * Shows a web page in an X5 (TBS) web view, taking the title and URL from the intent extras named
 * in the companion object. initBeforeViews applies the TBS loader settings, builds the X5WebView
 * in code and adds it to webRoot. initViews then loads the URL, so it must run after
 * initBeforeViews or the lateinit webView is unset. Page progress drives the progress bar, the
 * back key walks the page history first, and pause, resume and destroy are passed on to the web
 * view.
 */
package com.priratec.common.base.ui

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.priratec.common.R
import com.priratec.common.databinding.BaseActivityWebBinding
import com.priratec.common.view.X5WebView
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import java.util.HashMap

class WebActivity : BaseActivity<BaseActivityWebBinding>() {

    private lateinit var webView: X5WebView

    private var title : String = ""
    private var url : String? = ""

    override fun getLayoutId(): Int {
        return R.layout.base_activity_web
    }

    override fun initViews() {
        // Appending an empty string gives a non-null String even when the title extra is absent.
        title = intent.getStringExtra(TITLE_INTENT_KEY) + ""
        url = intent.getStringExtra(URL_INTENT_KEY)
        setTitleText(title)
        webView.loadUrl(url!!)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun initBeforeViews() {
        // X5 (TBS) kernel loader settings
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        // Resize for the soft keyboard and keep it hidden at start
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        webView =  X5WebView(this)
        webView.layoutParams = params

        viewDataBinding.webRoot.addView(webView)

        webView.webChromeClient = chromeClient
    }

    /**
     * Property initializers run during construction, so this client already exists when
     * initBeforeViews assigns it.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, i: Int) {
            // At 100 the bar is hidden; any lower value, such as 40, shows the bar at that
            // progress.
            if (i == 100) {
                viewDataBinding.progressBar.visibility = View.GONE
            } else {
                viewDataBinding.progressBar.progress = i
                viewDataBinding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // The clients are cleared first so no callback reaches the binding during teardown; errors
        // are only printed, and super.onDestroy runs either way.
        try {
            webView.webViewClient = null
            webView.webChromeClient = null
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when there is page history; otherwise the default handling
            // runs.
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    companion object {
        const val TITLE_INTENT_KEY = "title_intent_key"
        const val URL_INTENT_KEY = "url_intent_key"
    }

}
