/*
 * Binds a list of image cells of three kinds. IMAGE items load from a server URL or a local file,
 * with placeholders and an optional delete button. SHOW items load from a web URL or a local file,
 * with no delete button. Any other type shows the add cell. Coil does all image loading, and taps
 * on delete report the holder's current adapter position to the registered listener.
 */
package com.priratec.common.view.selectImage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SessionState
import app.image.ImageItem
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import java.io.FileInputStream
import java.io.FileNotFoundException

internal class ImageCreateListingSelectAdapter(@LayoutRes var res: Int) :BaseAdapter<ImageItem>(res){

    /**
     * While null, delete taps are ignored.
     */
    private var deleteListener: OnDeleteClickListener? = null

    /**
     * Only affects IMAGE items, and only when rows are bound again; the setter does not refresh
     * the list.
     */
    private var showDelete :Boolean=true

    /**
     * Rows are made with res as it stands, so a row layout set after the adapter was built is used.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, res)

    /**
     * Receives the adapter position of the row whose delete button was tapped.
     */
    interface OnDeleteClickListener {
        fun onDeleteClick(pos: Int)
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener?) {
        this.deleteListener = listener
    }

    public fun setShowDelete(showDel :Boolean){
        showDelete = showDel
    }

    private fun decodeBitmap(url: String?): Bitmap? {
        var bitmap: Bitmap?
        try {
            // A null or missing path ends up as a null bitmap; only FileNotFoundException is
            // caught, and the stream is closed after decoding.
            bitmap = if (url == null) null else FileInputStream(url).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    override fun convert(helper: BaseViewHolder, item: ImageItem) {
        val ivPic: ImageView = helper.getView(R.id.iv_pic)
        val ivDefaultPic: ImageView = helper.getView(R.id.iv_default_pic)
        val clAdd: ConstraintLayout = helper.getView(R.id.cl_add)
        val ivDel: View = helper.getView(R.id.iv_del)

        val imageInfo = item.imageInfo
        // Holds either a server image id or a local file path.
        val imgId = imageInfo?.id
        if(item.itemType == ImageItem.ItemType.IMAGE){
            // Ids containing "ims" are treated as server images and turned into a full URL;
            // anything else is read as a local file.
            if (imgId != null && imgId.contains("ims")) {
                val imgUrl = SessionState.buildApiUrl(imgId)
                Coil.imageLoader(ivPic.context).enqueue(
                    ImageRequest.Builder(ivPic.context).data(imgUrl).target(ivPic)
                        .placeholder(R.mipmap.img_data_empty)
                        .error(R.mipmap.img_data_empty)
                        .build())
            } else {
                // The file is decoded synchronously while binding, and then the bitmap is handed
                // to Coil.
                var bitmap = decodeBitmap(imgId)
                Coil.imageLoader(ivPic.context).enqueue(
                    ImageRequest.Builder(ivPic.context).data(bitmap).target(ivPic)
                        .placeholder(R.mipmap.img_data_empty)
                        .error(R.mipmap.img_data_empty)
                        .build())
            }
            // Each branch sets all four views, so a recycled holder never keeps the visibility
            // from its last item.
            ivPic.visibility = View.VISIBLE
            clAdd.visibility = View.INVISIBLE
            ivDefaultPic.visibility = View.INVISIBLE
            ivDel.visibility = if(showDelete) View.VISIBLE else View.INVISIBLE
        }else if(item.itemType == ImageItem.ItemType.SHOW){
            // Here only a prefix of "http" marks a remote image; no placeholder or error image is
            // set for this kind.
            if (imgId != null && imgId.startsWith("http")) {
                Coil.imageLoader(ivPic.context).enqueue(
                    ImageRequest.Builder(ivPic.context).data(imgId).target(ivPic)
                        .build()
                )
            } else {
                var bitmap = decodeBitmap(imgId)
                Coil.imageLoader(ivPic.context).enqueue(
                    ImageRequest.Builder(ivPic.context).data(bitmap).target(ivPic)
                        .build()
                )
            }
            ivPic.visibility = View.VISIBLE
            clAdd.visibility = View.INVISIBLE
            ivDefaultPic.visibility = View.INVISIBLE
            ivDel.visibility = View.INVISIBLE
        }else{
            // Any other item type is shown as the add cell with its default picture.
            ivPic.visibility = View.INVISIBLE
            clAdd.visibility = View.VISIBLE
            ivDefaultPic.visibility = View.VISIBLE
            ivDel.visibility = View.INVISIBLE
        }

        // The listener is replaced on each bind, and the position is read at tap time, so it
        // reflects moves made after binding.
        ivDel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // adapterPosition is NO_POSITION while the holder is being removed (a second quick
                // tap), and then the listener is not called.
                if(this@ImageCreateListingSelectAdapter.deleteListener != null && helper.adapterPosition != RecyclerView.NO_POSITION) {
                    this@ImageCreateListingSelectAdapter.deleteListener?.onDeleteClick(helper.adapterPosition)
                }
            }
        })
    }
}
