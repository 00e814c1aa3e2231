/*
 * Binds view-sheet history rows with a title, a formatted creation date and three bordered action
 * buttons under the send, clone and pdf ids. Taps on the buttons go to the adapter's child-click
 * listener, and each button gets a fresh copy of one border drawable built once in init.
 */
package com.priratec.opportunities.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil

class ViewSheetAdapter: BaseAdapter<OppoViewSheetHistResp>(R.layout.rv_item_viewsheethistory) {
    /**
     * One template drawable; each of the three buttons on every row gets its own copy of it, so
     * their bounds and callbacks stay separate.
     */
    private  val  background: Drawable
    init {
        addChildClickViewIds(R.id.oppo_vsh_send)
        addChildClickViewIds(R.id.oppo_vsh_clone)
        addChildClickViewIds(R.id.oppo_vsh_pdf)
        // Corners of radius 4 and a one-unit stroke in the given grey.
        background=DrawableCreator.Builder()
            .setCornersRadius(4f)
            .setStrokeWidth(1f)
            .setStrokeColor(Color.parseColor("#ff7a838f"))//边框色
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: OppoViewSheetHistResp) {
        // A null name shows "-".
        holder.setText(R.id.oppo_vsh_title,item.nameC?:"-")
        // The date is passed as a string, so a null createdDate arrives as the text "null".
        holder.setText(R.id.oppo_vsh_date, DateFormatUtil.getFormatedDate("${item.createdDate}",DateUtil.dateFormatYMD))
        val obCloneView = holder.getView<LinearLayoutCompat>(R.id.oppo_vsh_clone)
        // If the template has no constant state, the shared template itself is used instead of a
        // copy.
        obCloneView.background=background.constantState?.newDrawable() ?: background
        val obSendView = holder.getView<LinearLayoutCompat>(R.id.oppo_vsh_send)
        obSendView.background=background.constantState?.newDrawable() ?: background
        val obPDFView = holder.getView<LinearLayoutCompat>(R.id.oppo_vsh_pdf)
        obPDFView.background=background.constantState?.newDrawable() ?: background
    }
}
