package i.v.g.layout

import android.content.Context
import android.view.View

import com.baibu.netlib.R

class LoadingStateLayout : i.p.a.c.a() {
    override fun j() = R.layout.base_layout_loading


    /**
     * Only calls super; this is an override point.
     */
    override fun h(context: Context, view: View) {
        super.h(context, view)
    }

    override fun k() {
        super.k()

    }

    /**
     * Both this and l return true, unlike the empty layout.
     */
    override fun f() = true

    override fun l(context: Context, view: View): Boolean {
        return true
    }
}
