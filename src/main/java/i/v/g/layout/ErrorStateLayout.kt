package i.v.g.layout

import com.baibu.netlib.R

class ErrorStateLayout : i.p.a.c.a() {
    /**
     * Only the layout resource is overridden; everything else is inherited.
     */
    override fun j() = R.layout.base_layout_error

}
