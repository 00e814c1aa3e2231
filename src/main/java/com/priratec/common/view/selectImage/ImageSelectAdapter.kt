/*
 * Binds each ImageItem to a grid cell according to its type. IMAGE and SHOW cells load the picture
 * from the URL that SessionState.buildApiUrl builds, and only IMAGE cells may show a delete icon.
 * Any other type shows the add button instead. The row layout is read from res each time a holder
 * is made, showDel is read at bind time, and delete taps go to the single OnDeleteListener with
 * the row's current position.
 */
package com.priratec.common.view.selectImage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageItem
import app.common.base.SessionState
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter

class ImageSelectAdapter(@LayoutRes var res: Int) : BaseAdapter<ImageItem>(res) {

    /**
     * Only one listener is held. Setting another replaces it, and null stops delete callbacks.
     */
    private var deleteListener: OnDeleteListener? = null
    // 控制删除按钮是否显示
    private var showDel: Boolean = true

    /**
     * Rows are made with res as it stands, so a row layout set after the adapter was built is used.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, res)

    override fun convert(holder: BaseViewHolder, item: ImageItem) {

        val context = this.context
        val picImg: ImageView = holder.getView(R.id.iv_pic)
        val addBtn: ConstraintLayout = holder.getView(R.id.cl_add)
        val deleteView: View = holder.getView(R.id.iv_del)
        // An item with no imageInfo still builds a URL, from an empty id.
        val id = item.imageInfo?.id ?: ""
        val url = SessionState.buildApiUrl(id)
        if (item.itemType == ImageItem.ItemType.IMAGE) {
            picImg.visibility = View.VISIBLE
            // 图片
            picImg.load(url)
            // INVISIBLE rather than GONE, so hidden views keep their space in the cell.
            addBtn.visibility = View.INVISIBLE
            if (!showDel) {
                deleteView.visibility = View.INVISIBLE
            } else {
                deleteView.visibility = View.VISIBLE
            }
        } else if (item.itemType == ImageItem.ItemType.SHOW) {
            // 显示图片
            picImg.visibility = View.VISIBLE
            picImg.load(url)
            addBtn.visibility = View.INVISIBLE
            deleteView.visibility = View.INVISIBLE
        } else {
            // 点击新增
            picImg.visibility = View.INVISIBLE
            addBtn.visibility = View.VISIBLE
            deleteView.visibility = View.INVISIBLE
        }

        // The handler is set again on every bind and reads the position only when tapped, so a row
        // that has moved reports where it is now. NO_POSITION, seen while a row is being removed,
        // sends nothing.
        deleteView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                deleteListener?.onDelete(pos)
            }
        }
    }

    fun setOnDeleteListener(listener: OnDeleteListener?) {
        this.deleteListener = listener
    }

    fun setShowDel(showDel : Boolean) {
        this.showDel = showDel
    }

    interface OnDeleteListener {
        fun onDelete(pos: Int)
    }
}
