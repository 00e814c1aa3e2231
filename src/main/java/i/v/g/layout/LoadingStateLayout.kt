/*
 * Supplies the LoadSir loading view. Because getSuccessVisible is true, the success content stays
 * visible under it. Because onReloadEvent is true, taps are consumed and never reach the reload
 * listener.
 */
package i.v.g.layout

import android.content.Context
import android.view.View

import com.baibu.netlib.R
import com.kingja.loadsir.callback.Callback

class LoadingStateLayout : Callback() {
    override fun onCreateView() = R.layout.base_layout_loading


    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
    }

    override fun onDetach() {
        super.onDetach()

    }

    /**
     * Both this and onReloadEvent return true, unlike the empty layout.
     */
    override fun getSuccessVisible() = true

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
