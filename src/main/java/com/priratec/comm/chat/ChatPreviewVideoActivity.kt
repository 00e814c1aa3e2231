/*
 * Shows a video's cover thumbnail from intent extras and plays the video in place only after the
 * thumbnail is tapped. A tap gives videoPlayView a fresh controller, the URL and an Exo player
 * factory, then hides the thumbnail overlay and starts playback. Pause, resume and destroy are
 * forwarded to the player, and back presses reach the player before the activity.
 */
package com.priratec.comm.chat

import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.priratec.comm.chat.databinding.ActivityChatPreviewVideoBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.util.StringUtil

@Route(path = "/chat/ChatPreviewVideoActivity")
class ChatPreviewVideoActivity : BaseActivity<ActivityChatPreviewVideoBinding>() {


    /**
     * Read from the "videoUrl" extra in initBeforeViews; while it is null or empty, tapping the
     * thumbnail returns early and nothing plays.
     */
    var videoUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_preview_video
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    override fun initListeners() {
        viewDataBinding.ivBack.setOnClickListener {
            finish()
        }
        viewDataBinding.ivThumb.setOnClickListener {
            if (StringUtil.isEmpty(videoUrl)) return@setOnClickListener
            // A new controller is built on each tap, titled with the current text of tvTopTitle.
            val standardVideoController = StandardVideoController(this)
            standardVideoController.addDefaultControlComponent(
                viewDataBinding.tvTopTitle.text.toString(),
                false
            )
            viewDataBinding.videoPlayView.videoController = standardVideoController
            viewDataBinding.videoPlayView.setUrl(videoUrl)
            viewDataBinding.videoPlayView.playerFactory = ExoMediaPlayerFactory.create()
            startPlayback()
        }
    }

    override fun initBeforeViews() {

        videoUrl = intent.getStringExtra("videoUrl")
        val videoCoverUrl = intent.getStringExtra("videoCoverUrl")
        // A missing URL swaps the play icon; tapping the thumbnail then does not start the
        // player.
        if (StringUtil.isEmpty(videoUrl))viewDataBinding.startPlay.setImageDrawable(getDrawable(R.mipmap.bt_play_not))

        // The overlay is shown even without a video URL, so the cover stays on screen with the
        // not-playable icon.
        viewDataBinding.rlThumb.visibility = View.VISIBLE
        if(videoCoverUrl.isNullOrBlank()){
            // A null or blank cover URL leaves the thumbnail empty rather than showing the
            // fallback drawable.
            viewDataBinding.ivThumb.setImageDrawable(null)
        }else{
            // load the cover image, with img_data_empty as fallback drawable
            val thumbView = viewDataBinding.ivThumb
            val imageLoader = coil.Coil.imageLoader(thumbView.context)
            val request = coil.request.ImageRequest.Builder(thumbView.context).data(videoCoverUrl).target(thumbView).apply {
                placeholder(R.mipmap.img_data_empty)
                error(R.mipmap.img_data_empty)
            }.build()
            imageLoader.enqueue(request)
        }
    }

    override fun onPause() {
        super.onPause()
        viewDataBinding.videoPlayView.pause()
    }

    override fun onResume() {
        super.onResume()
        viewDataBinding.videoPlayView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDataBinding.videoPlayView.release()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home in the action bar takes the same path as a back press, so the player can
                // consume it first.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun startPlayback() {
        // The thumbnail overlay is hidden only here, so it disappears when playback begins.
        viewDataBinding.rlThumb.visibility = View.GONE
        viewDataBinding.videoPlayView.start()
    }

    override fun onBackPressed() {
        // The activity closes only when the player does not consume the back press.
        if (!viewDataBinding.videoPlayView.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
