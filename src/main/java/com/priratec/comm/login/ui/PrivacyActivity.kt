/*
 * Shows a privacy policy page in an X5WebView built at runtime and returns the user's choice to
 * the caller. The page's URL comes from the launching intent. initBeforeViews configures the TBS
 * SDK, creates the web view and attaches the progress client, and initViews then loads the URL
 * into it, so it depends on that view already existing. Both buttons save the choice with SPUtils,
 * return RESULT_OK with a TYPE extra and finish. The lifecycle overrides pass pause and resume on
 * to the web view and tear it down on destroy.
 */
package com.priratec.comm.login.ui

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.comm.login.R
import com.priratec.comm.login.databinding.ActivityPrivacyBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.view.X5WebView
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.blankj.utilcode.util.SPUtils

/*
* 更新隐私政策弹窗
* */
@Route(path = "/login/PrivacyActivity")
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    private var title: String? = ""
    private var url: String? = ""

    private lateinit var webView: X5WebView
    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun initViews() {
        title = getString(R.string.lb_privacy_policy)
        url = intent.getStringExtra(URL_INTENT_KEY)
        setTitle(title)
        //加载一个网页
        webView.loadUrl(url!!)
    }

    override fun initData() {

    }

    override fun initListeners() {
        // Disagree and agree both return RESULT_OK, so the caller can tell them apart only by the
        // TYPE extra, which is "0" here and "1" below.
        viewDataBinding.privacyDisagree.setOnClickListener {
            SPUtils.getInstance().put("PR-PREF", false)
            val intent = Intent()
            intent.putExtra(TYPE_KEY, "0")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        viewDataBinding.privacyAgree.setOnClickListener {
            SPUtils.getInstance().put("PR-PREF", true)
            // Only an agreement also records which policy URL was accepted.
            SPUtils.getInstance().put("KEY-PRIVACY-POLICYURL", url)
            val intent = Intent()
            intent.putExtra(TYPE_KEY, "1")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initBeforeViews() {
        setTitleText("")
        val map: HashMap<String, Any?> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // The web view is created in code and added to llWebRoot rather than inflated, and the
        // MATCH_PARENT parameters make it fill that container.
        webView = X5WebView(this)
        webView.layoutParams = params
        viewDataBinding.llWebRoot.addView(webView)

        webView.webChromeClient = chromeClient
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // A finished load hides the bar, while any lower value shows it at that percentage, so
            // the bar reappears when another page starts loading.
            if (newProgress == 100) {
                viewDataBinding.browserProgressBar.visibility = View.GONE
            } else {
                viewDataBinding.browserProgressBar.progress = newProgress
                viewDataBinding.browserProgressBar.visibility = View.VISIBLE
            }
        }
    }


    override fun onDestroy() {
        // The clients are cleared and a blank page is loaded before the view is detached and
        // destroyed. Any exception here, such as a view with no parent, is only printed, so
        // super.onDestroy still runs.
        try {
            webView.webViewClient = null
            webView.webChromeClient = null
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()

            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first steps through the page history and leaves the activity only once there is no
        // page left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        const val URL_INTENT_KEY: String = "url_intent_key"
        const val TITLE_INTENT_KEY: String = "title_intent_key"
        const val TYPE_KEY: String = "TYPE"
    }

}
