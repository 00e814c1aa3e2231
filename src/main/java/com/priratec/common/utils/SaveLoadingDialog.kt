/*
 * A Dialog that spins an image above a message. The default save_loading string is shown when msg
 * is null or empty. The constructor sets up the view and starts the animation. showDialog keeps a
 * second SaveLoadingDialog in loadingDialog and shows it, creating it on the first call, and
 * dismissDialog closes it and clears the field.
 */
package com.priratec.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.priratec.common.R

/**
 * 加载动画对话框
 */
class SaveLoadingDialog: Dialog{
    private var loadingDialog: SaveLoadingDialog? = null

    constructor(context: Context, msg: String? = null) : super(context, R.style.LoadingDialog){
        setContentView(R.layout.layout_save_loading_view)
        val circleImageView = findViewById<ImageView>(R.id.iv_image)
        val message = findViewById<TextView>(R.id.message)
        if (msg.isNullOrEmpty()) {
            message.text = context.getString(R.string.save_loading)
        }else {
            message.text = msg
        }
        // The image rotates 0 to 360 degrees about its center at 2000 ms per turn. 60 repeats give
        // 61 turns, about 122 seconds, and fillAfter holds the last frame.
        val rotateAnimation:Animation =
            RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = 60
        rotateAnimation.fillAfter = true
        circleImageView.startAnimation(rotateAnimation)
    }

    fun showDialog(context: Context, msg: String? = null){
        // A finishing Activity is skipped, so no dialog is shown on a window that is going away.
        if (context is Activity && context.isFinishing) {
            return
        }
        // Once created, the cached dialog keeps its first message, and a new msg takes effect only
        // after dismissDialog resets the field.
        if(loadingDialog == null){
            loadingDialog = SaveLoadingDialog(context, msg)
        }
        loadingDialog?.show()
    }

    fun dismissDialog(){
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
