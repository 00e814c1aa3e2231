/*
 * Shows a dialog whose image spins about its center. It also holds a second, lazily created
 * instance that showLoading shows and dismissLoading dismisses.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.priratec.common.R

class LoadingDialog2 constructor(
    context: Context,
    canNotCancel: Boolean,
) : Dialog(context, R.style.LoadingDialog) {
    private var loadingDialog: LoadingDialog2? = null

    init {
        setContentView(R.layout.layout_loading_view)
        val imageView = findViewById<ImageView>(R.id.iv_image)
        // Pivots at half the view's own width and height so the image turns about its center; each
        // turn takes 2000 ms and repeats 10 more times, and fillAfter keeps the final angle.
        val rotateAnimation =
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = 10
        rotateAnimation.fillAfter = true
        imageView.startAnimation(rotateAnimation)
    }

    /**
     * Dismisses only the inner instance, not this dialog; it does nothing before showLoading has
     * run.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoading(
        context: Context,
        isCancel: Boolean,
    ) {
        // Returns early for a finishing Activity, so nothing is shown over it.
        if (context is Activity && context.isFinishing) {
            return
        }
        // The first inner instance is reused, so later context and isCancel arguments have no
        // effect.
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog2(
                    context,
                    isCancel,
                )
        }
        loadingDialog?.show()
    }
}
