package com.priratec.properties.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialPropertyTowerRsp
import com.priratec.util.dp2px
import h.a
import h.u.g_2
import h.x.d
import app.common.base.f_2

/**
 * Rows show a tower name and its first JPEG file as a rounded picture; edit and delete taps arrive
 * as child clicks.
 */
class CommercialPropertyTowerAdapter : BaseAdapter<CommercialPropertyTowerRsp>(R.layout.adapter_commercial_property_tower) {
    init {
        addChildClickViewIds(
            R.id.ll_edit,R.id.ll_delete
        )
    }




    override fun convert(holder: BaseViewHolder, item: CommercialPropertyTowerRsp) {

        holder.getView<TextView>(R.id.tv_name).text = item.name
        val fileList = item.filesR
        // Without any file list the picture is left untouched
        val first = fileList?.filter {
            it.MIMETypeC == "image/jpeg"
        } ?: return
        // A non-empty list uses its first JPEG; an empty one loads the placeholder so a recycled
        // row drops the previous picture.
        if (first.isNotEmpty()){
            // A null file URL leaves url null, and the request then shows the placeholder set on
            // it.
            val url = first[0].urlC?.let {
                f_2.j.a(it)
            }
            val incomingPic: ImageView = holder.getView(R.id.iv_tower_pic)
            val imageLoader = a.d(incomingPic.context)
            val request = g_2.a(incomingPic.context)
                .i(url)
                .a0(incomingPic)
                .n(R.mipmap.img_data_empty)
                .E(R.mipmap.img_data_empty)
                .f0(d(dp2px(context, 4f).toFloat()))
                .e()
            imageLoader.b(request)
        }else{
            val url = R.mipmap.img_data_empty
            val incomingPic: ImageView = holder.getView(R.id.iv_tower_pic)
            val imageLoader = a.d(incomingPic.context)
            val request = g_2.a(incomingPic.context)
                .i(url)
                .a0(incomingPic)
                .f0(d(dp2px(context, 4f).toFloat()))
                .e()
            imageLoader.b(request)
        }
    }
}
