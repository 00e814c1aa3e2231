/*
 * A Dialog that spins an image in one of two layouts, with isSave choosing the layout. The
 * constructor inflates the layout and starts the spin at once. showDialog and dismissDialog manage
 * a second LoadingDialog kept in loadingDialog. showDialog creates it on the first call, and
 * dismissDialog clears it so the next showDialog builds a new one.
 */
package com.priratec.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.priratec.common.R

/**
 * 加载动画对话框
 */
class LoadingDialog: Dialog{
    private var loadingDialog: LoadingDialog? = null
    private var isSave: Boolean

    constructor(context: Context, canNotCancel: Boolean, isSave: Boolean) : super(context, R.style.LoadingDialog){
        this.isSave = isSave
        if (isSave) setContentView(R.layout.layout_sava_loading_view)
        else setContentView(R.layout.layout_loading_view)
        val circleImageView = findViewById<ImageView>(R.id.iv_image)
        val rotateAnimation:Animation =
            RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 2000
        // Each turn takes 2000 ms, and 60 repeats give 61 turns, about 122 seconds. fillAfter then
        // holds the last frame.
        rotateAnimation.repeatCount = 60
        rotateAnimation.fillAfter = true
        circleImageView.startAnimation(rotateAnimation)
        // The flag is passed straight through, so true lets a touch outside the dialog close it.
        setCanceledOnTouchOutside(canNotCancel)
    }

    fun showDialog(context: Context, isCancel: Boolean, isSave: Boolean = false){
        if (context is Activity && context.isFinishing) {
            return
        }
        // The cached dialog is reused, so later context, isCancel and isSave arguments are ignored
        // until dismissDialog resets the field.
        if(loadingDialog == null){
            loadingDialog = LoadingDialog(context,isCancel, isSave)
        }
        loadingDialog?.show()
    }

    fun dismissDialog(){
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
