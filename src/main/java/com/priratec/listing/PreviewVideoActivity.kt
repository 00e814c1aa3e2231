/*
 * Shows the details of one listing video passed in through the launching intent and lets the user
 * play it or open it on the web. initBeforeViews reads the video and title extras and fills in the
 * title, publish date, type, URL and cover thumbnail. Tapping the thumbnail points the embedded
 * player at the text shown in tvUrl, so the URL written there at setup is the one that plays.
 * Uploaded videos play in place, and every other type opens in WebActivity. The lifecycle
 * callbacks pause, resume and release the player, and back presses go to the player first.
 */
package com.priratec.listing

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.dueeeke.videocontroller.StandardVideoController
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.WebActivity
import com.priratec.common.utils.Utils
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.databinding.ActivityPreviewVideoBinding
import app.common.base.SessionState

@Route(path = "/listing/PreviewVideoActivity")
class PreviewVideoActivity : BaseActivity<ActivityPreviewVideoBinding>() {
    /**
     * Stays null when the launching intent carries no "video" extra; every use below goes through
     * a null check.
     */
    var video: ListingDetailVideo? = null
    var subtitle: String? = ""
    var videoTitle: String? = ""

    override fun getLayoutId() = R.layout.activity_preview_video

    override fun initListeners() {
        viewDataBinding.ivBack.setOnClickListener { finish() }
        viewDataBinding.tvCopyLink.setOnClickListener {
            // Copies the stored url as received, not the tvUrl text, which for UPLOAD videos is
            // the built API URL.
            Utils.copy2Clip(this, video?.url, "Copied")
        }
        viewDataBinding.ivThumb.setOnClickListener {

            // A new controller is built on every tap, and the player gets its URL before
            // playOrOpenWeb so that start() has a source.
            val controller = StandardVideoController(this)
            controller.addDefaultControlComponent(videoTitle, false)
            viewDataBinding.videoPlayView.setVideoController(controller)
            viewDataBinding.videoPlayView.setUrl(viewDataBinding.tvUrl.text.toString())
            playOrOpenWeb()

        }
    }

    // Uploaded videos play in place; any other type is opened in a web page.
    private fun playOrOpenWeb() {
        // With no video, a tap only configures the player and never starts it.
        video?.let {
            if (it.type == "UPLOAD") {
                // Hides the thumbnail overlay so the player view underneath becomes visible.
                viewDataBinding.rlThumb.visibility = GONE
                viewDataBinding.videoPlayView.start()
            } else {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("title_intent_key", videoTitle)
                intent.putExtra("url_intent_key", it.url)
                startActivity(intent)
            }
        }
    }

    override fun initBeforeViews() {
        // The nullable cast turns a missing extra into null, which leaves the detail fields at
        // their layout defaults.
        video = intent?.getSerializableExtra("video") as ListingDetailVideo?
        videoTitle = intent.getStringExtra(getString(R.string.lb_title))

        viewDataBinding.tvTopTitle.text = getString(R.string.preview_video)
        // Lets a long URL scroll inside its text view instead of being cut off.
        viewDataBinding.tvUrl.movementMethod = ScrollingMovementMethod.getInstance()

        viewDataBinding.tvTitle.text = videoTitle
        video?.let {
            val publishDate = video?.publishDate
            // A null or blank date shows "-".
            if (publishDate.isNullOrBlank()) {
                viewDataBinding.tvPublishDateValue.text = "-"
            } else {
                viewDataBinding.tvPublishDateValue.text = video?.publishDate
            }

            viewDataBinding.tvTypeValue.text = video?.type

            if (video?.url.isNullOrBlank()) {
                // Only swaps the play icon; the thumbnail click handler stays attached.
                viewDataBinding.startPlay.setImageDrawable(getDrawable(R.mipmap.bt_play_not))
            }
            // For UPLOAD videos the stored url goes through SessionState.buildApiUrl, and a null
            // url leaves tvUrl unchanged. Other types show the url as given.
            if (it.type == "UPLOAD") {
                it.url?.also {
                    viewDataBinding.tvUrl.text = SessionState.buildApiUrl(it)
                }
            } else {
                viewDataBinding.tvUrl.text = it.url
            }
            // Video cover display
            viewDataBinding.rlThumb.visibility = VISIBLE
            if (video?.cover.isNullOrBlank()) {
                // Clears any earlier image when there is no cover.
                viewDataBinding.ivThumb.setImageDrawable(null)
            } else {
                video?.cover?.let {
                    // The cover path goes through buildApiUrl; img_data_empty shows while loading
                    // and if the load fails.
                    viewDataBinding.ivThumb.load(SessionState.buildApiUrl(it)) {
                        placeholder(R.mipmap.img_data_empty)
                        error(R.mipmap.img_data_empty)
                    }
                }
            }
        }
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // The activity closes only when the player does not handle the back press itself.
        if (!viewDataBinding.videoPlayView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming follow the activity, so playback stops while the screen is hidden.
        viewDataBinding.videoPlayView.pause()
    }

    override fun onResume() {
        super.onResume()
        viewDataBinding.videoPlayView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        viewDataBinding.videoPlayView.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sends the toolbar home button through onBackPressed so the player gets the same first
        // chance to handle it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
