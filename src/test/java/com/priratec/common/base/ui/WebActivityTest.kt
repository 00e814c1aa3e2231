/*
 * Builds WebActivity from an intent carrying a title and a file URL. It checks the visible title
 * bar and its text, the X5WebView placed first in ll_web_root and the URL loaded into it, that
 * showLoading and dismissLoading show and hide a dialog, and how checkResponse answers each
 * DataState.
 */
package com.priratec.common.base.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.priratec.common.R
import com.priratec.common.view.X5WebView
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {

    /**
     * Both extras must already be on the intent handed to buildActivity, since setup() creates the
     * activity from it.
     */
    private fun open(): WebActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra(WebActivity.TITLE_INTENT_KEY, "Privacy")
            .putExtra(WebActivity.URL_INTENT_KEY, "file:///android_asset/privacy.html")
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun webPageScreenShowsItsTitleAndOpensTheUrl() {
        val activity = open()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.base_rl_title).visibility)
        assertEquals("Privacy", activity.findViewById<TextView>(R.id.base_tv_title).text.toString())
        val webView = activity.findViewById<View>(R.id.ll_web_root).let { (it as android.view.ViewGroup).getChildAt(0) }
        assertTrue(webView is X5WebView)
        // Robolectric's WebView shadow records the last URL it was given instead of fetching
        // anything.
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView as android.webkit.WebView).lastLoadedUrl)
    }

    @Test
    fun loadingDialogShowsAndGoes() {
        val activity = open()

        activity.showLoading()
        // The loading dialog is the latest dialog Robolectric recorded, so the same object is
        // checked again after dismissLoading.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        activity.dismissLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun onlySuccessPassesAndEveryOtherStateShowsTheServerMessage() {
        val activity = open()
        // Builds a reply with only its state and message set.
        fun resp(state: DataState, msg: String?) = BaseResp<Any>().apply { dataState = state; this.msg = msg }

        assertTrue(activity.checkResponse(resp(DataState.STATE_SUCCESS, "ignored")))
        // Success shows no toast, and no toast came earlier in this test, so the latest toast is
        // still null.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // Every other DataState value, however many the enum has, must return false and toast the
        // reply's message. idle runs the posted toast before it is read.
        for (state in DataState.values().filter { it != DataState.STATE_SUCCESS }) {
            assertFalse(activity.checkResponse(resp(state, "server says $state")))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("server says $state", ShadowToast.getTextOfLatestToast())
        }
        assertFalse(activity.checkResponse(resp(DataState.STATE_FAILED, " ")))
        // A blank message is replaced by the text "error".
        assertEquals("error", ShadowToast.getTextOfLatestToast())
    }
}
