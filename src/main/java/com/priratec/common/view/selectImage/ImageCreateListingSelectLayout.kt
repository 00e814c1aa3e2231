/*
 * Lays out picked images in a grid, three columns by default, with a trailing ADD tile, and
 * reports add requests and deletions through OnAddListener. All state lives in the adapter's data
 * list plus a few flags: setImages rebuilds the list, onDeleteClick removes from it and restores
 * the tile, onItemClicked reads it to open the preview or request more images, and getImages reads
 * it back. Unlike ImageCreateListingSelectFloorLayout, it tests the raw image id for an http
 * prefix. It also shows an error toast when setImages is given more images than its max.
 */
package com.priratec.common.view.selectImage

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageItem
import app.image.ImageItem.ItemType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priratec.common.R
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.utils.ToastUtil
import kotlin.jvm.JvmOverloads

/**
 * 图片添加删除 布局
 */
class ImageCreateListingSelectLayout @JvmOverloads constructor(context: Context?,attrs: AttributeSet? = null,defStyleAttr: Int = 0) :
    RecyclerView(context!!, attrs, defStyleAttr), ImageCreateListingSelectAdapter.OnDeleteClickListener {

    /**
     * The image limit, not counting the ADD tile; the click check compares data.size - 1 with it.
     */
    private var maxSelectCount = 9
    private var justPreviewImg = false
    private var showDel = false
    private var showDelTip = false
    /**
     * Always true here, so it never blocks the tile.
     */
    private val addEnabled = true
    /**
     * Checked only when the delete dialog is shown; when false, a confirmed delete keeps items
     * whose id begins with http.
     */
    private var delHttpImage  = true
    private var spanCount = 3
    @LayoutRes
    private var layoutId = R.layout.item_create_listing_image_select

    /**
     * When this is null, taps on the ADD tile are ignored and deletions go unreported.
     */
    private var iAddListener: OnAddListener? = null
    /**
     * The ADD tile instance that is reused when a delete frees room.
     */
    private var addItem: ImageItem? = null

    private val imageAdapter: ImageCreateListingSelectAdapter

    init{
        isFocusable = false
        layoutManager = GridLayoutManager(context, spanCount)
        imageAdapter = ImageCreateListingSelectAdapter(layoutId)
        imageAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            onItemClicked(
                adapter, view, position
            )
        }
        imageAdapter.setOnDeleteClickListener(this)
        adapter = imageAdapter
        addItem = ImageItem()
        addItem!!.itemType = ItemType.ADD
        // Starting with only the tile lets an empty grid still accept adds.
        imageAdapter.addData(addItem!!)
    }

    fun setJustShowImg(show: Boolean) {
        this.justPreviewImg = show
        // Clears every item, tile included; while justPreviewImg stays true, a later setImages
        // builds no tile.
        imageAdapter.setNewInstance(null)
    }

    fun setJustPreviewImg(show: Boolean) {
        // Only stored; it is used by the next setImages or delete.
        this.justPreviewImg = show
    }

    fun setShowDel(showDel: Boolean) {
        this.showDel = showDel
        // Together with justPreviewImg, this also picks SHOW or IMAGE items in setImages.
        imageAdapter.setShowDelete(showDel)
    }
    fun setIsDelHttpImage(isDelHttpImage: Boolean) {
        this.delHttpImage = isDelHttpImage
    }

    fun setShowDelTip(showDelTip: Boolean) {
        this.showDelTip = showDelTip
    }

    /**
     * 不调用，则默认一行显示三个
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
        // A new manager is needed for the new column count to apply.
        layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * 不调用，默认显示9个
     */
    fun setMaxSelectCount(count: Int) {
  	  // Values of zero or less leave the old limit in place.
  	  if(count > 0) this.maxSelectCount = count
    }

    fun setIAddListener(listener: OnAddListener?) {
        this.iAddListener = listener
    }

    /**
     * After a removal, the tile comes back if it is absent and there is room. For example, with a
     * limit of 9 and nine images, one delete leaves eight items, and 8 - 1 = 7 < 9.
     */
    override fun onDeleteClick(position: Int) {
        if (showDelTip) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.content_tips))
                .setMessage(context.getString(R.string.detelte_picture_content))
                .setNegativeButton(context.getString(R.string.lb_cancel), NoOpClickListener)
                .setPositiveButton(context.getString(R.string.lb_confirm)) { di, i ->
                    // position indexes the list before removal; onItemDeleted fires only
                    // when the removal below happens.
                    val imageId = imageAdapter.data[position].imageInfo?.id ?: ""
                    // The raw id is tested, not a built URL; an empty id from missing imageInfo
                    // passes this test, so that item is removed.
                    if (!imageId.startsWith("http") || delHttpImage) {
                        imageAdapter.removeAt(position)
                        iAddListener?.onItemDeleted(position)
                    }else{
                        return@setPositiveButton
                    }
                    val datas = imageAdapter.data
                    // Used only to tell whether an ADD item is still in the list.
                    val findDatas: MutableList<ImageItem> = ArrayList()
                    for (item in datas) {
                        if (ItemType.ADD == item.itemType) {
                            findDatas.add(item)
                        }
                    }
                    if (addEnabled && !justPreviewImg && (imageAdapter.data.size -1 < maxSelectCount) && findDatas.isEmpty() && addItem != null) {
                        imageAdapter.data.add(addItem!!)
                        // data.add sends no change notice of its own, so the whole list is
                        // refreshed.
                        imageAdapter.notifyDataSetChanged()
                    }
                }.create().show()
        } else {
            // No http check applies here, so the item is always removed.
            imageAdapter.removeAt(position)
            iAddListener?.onItemDeleted(position)
            val datas = imageAdapter.data
            val findDatas: MutableList<ImageItem> = ArrayList()
            for (item in datas) {
                if (ItemType.ADD == item.itemType) {
                    findDatas.add(item)
                }
            }
            if (addEnabled && !justPreviewImg && (imageAdapter.data.size -1 < maxSelectCount) && findDatas.isEmpty() && addItem != null) {
                imageAdapter.data.add(addItem!!)
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Skips the ADD tile and items without imageInfo, keeping grid order.
     */
    fun getImages(): List<ImageInfoResp> {
        val types: MutableList<ImageInfoResp> = ArrayList()
        val imageItems = imageAdapter.data
        // 排除掉有 image 之外的 item
        imageItems.forEach {
            if (ItemType.ADD != it.itemType && it.imageInfo != null) {
                types.add(it.imageInfo!!)
            }
        }
        return types
    }

    /**
     * position starts the preview at the tapped image; it lines up with getImages because the tile
     * is always last.
     */
    fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val imageItem: ImageItem? = adapter.getItem(position) as ImageItem?
        if (imageItem == null) {
            return
        }
        if (ItemType.ADD != imageItem.itemType) {
            val list: MutableList<ImageInfoResp> = ArrayList(getImages())
            ImagePreviewDetailActivity.launch(context, list.map { it.url }, position, false)
        } else if (null != iAddListener) {
            // With a limit of 9, nine images plus the tile give 10 items, and 10 - 1 == 9 triggers
            // the limit toast.
            if (addEnabled && (imageAdapter.data.size - 1) == maxSelectCount) {
                val tips = context.getString(R.string.add_limit_content_tips) + " $maxSelectCount"
                Toast.makeText(context, String.format(tips), Toast.LENGTH_SHORT).show()
                return
            }
            // Slots left, for example with 4 images plus the tile (5 items): 9 - 5 + 1 = 5.
            val maxCount = maxSelectCount - adapter.data.size + 1
            iAddListener!!.onAddRequested(maxCount)
        }
    }

    /**
     * Here the ADD-tile limit is the max parameter, which also becomes maxSelectCount.
     */
    fun setImages(uris: List<ImageInfoResp>?, max: Int) {
        // A max of zero or less leaves maxSelectCount unchanged, but the checks below still
        // compare with max itself.
        setMaxSelectCount(max)
        val types: MutableList<ImageItem> = ArrayList()
        if (!uris.isNullOrEmpty()) {
            for (resp in uris) {
                val item = ImageItem()
                // SHOW is used for preview-only items with no delete control, and IMAGE for all
                // others.
                if (justPreviewImg && !showDel) {
                    item.itemType = ItemType.SHOW
                } else {
                    item.itemType = ItemType.IMAGE
                }
                item.imageInfo = resp
                types.add(item)
            }
        }
        // Made anew on each call; onDeleteClick re-adds this instance later.
        addItem = ImageItem()
        addItem!!.itemType = ItemType.ADD
        // For example, with max 9, three images get the tile, while nine images get neither a tile
        // nor a toast.
        if (addEnabled && !justPreviewImg && types.size < max) {
            types.add(addItem!!)
        } else if (types.size > max) {
            // This error toast appears only when more than max images are set.
            ToastUtil.showErrorUtil(context, String.format("No more than %d files", max)
            )
        }
        // Every built item is set, even beyond max, and replaces the old list.
        imageAdapter!!.setList(types)
    }


    fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
        // The adapter makes its rows with this layout from now on; setting it again drops the rows
        // already made with the old one.
        imageAdapter.res = layoutId
        adapter = imageAdapter
    }

    /**
     * Cancel does nothing more; the dialog closes on its own.
     */
    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {}
    }

    /**
     * maxCount is the number of free slots; pos is the index the item had before removal.
     */
    interface OnAddListener {
        fun onAddRequested(maxCount: Int)
        fun onItemDeleted(pos: Int)
    }

}
