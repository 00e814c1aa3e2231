/*
 * Shows a grid of picked images followed by one ADD tile, passes add and delete events to an
 * OnAddListener, and returns the current images through getImages. The adapter's data list is the
 * only shared state: image items come first and the ADD tile, when present, is always appended
 * last. setImages replaces that list, onDeleteClick removes an item and puts the tile back when
 * room opens, and onItemClicked either opens the preview or asks the listener for more images with
 * the number of free slots. Because justPreviewImg and showDel decide the item types, they must be
 * set before setImages builds the items.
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
import app.common.base.SessionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priratec.common.R
import com.priratec.common.bean.ImageInfoResp
import kotlin.jvm.JvmOverloads

/**
 * Serves as its own delete listener for the adapter; context is forced with !! before the
 * RecyclerView constructor runs, so a null context throws.
 */
class ImageCreateListingSelectFloorLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context!!, attrs, defStyleAttr), ImageCreateListingSelectAdapter.OnDeleteClickListener {

    /**
     * Counts images only and leaves out the ADD tile, which is why the checks below compare
     * data.size - 1 against it.
     */
    private var maxSelectCount = 9
    private var justPreviewImg = false
    private var showDel = false
    private var showDelTip = false
    /**
     * Fixed at true, so the addEnabled term in each check never blocks the ADD tile.
     */
    private val addEnabled = true
    private var delHttpImage = true
    /**
     * The default of five columns, used by the grid built in init.
     */
    private var spanCount = 5
    @LayoutRes
    private var layoutId = R.layout.item_create_listing_image_select

    /**
     * When this is null, taps on the ADD tile do nothing and deletions are not reported.
     */
    private var iAddListener: OnAddListener? = null
    /**
     * The ADD tile; this same instance is appended again after a delete, and setImages swaps in a
     * new one.
     */
    private var addItem: ImageItem? = null

    private val imageAdapter: ImageCreateListingSelectAdapter

    init {
        isFocusable = false
        layoutManager = GridLayoutManager(context, spanCount)
        // The adapter is built here with the initial layoutId; setLayoutId hands it a later one.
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
        // The grid starts with only the ADD tile, so an empty layout still offers adding.
        imageAdapter.addData(addItem!!)
    }

    /**
     * Empties the adapter list, ADD tile included, and marks the layout as preview only, so a
     * later setImages builds no tile.
     */
    fun setJustShowImg(show: Boolean) {
        this.justPreviewImg = show
        imageAdapter.setNewInstance(null)
    }

    /**
     * Only stores the flag; it takes effect on the next setImages or delete.
     */
    fun setJustPreviewImg(show: Boolean) {
        this.justPreviewImg = show
    }

    /**
     * Together with justPreviewImg, this also decides whether setImages builds SHOW or IMAGE
     * items.
     */
    fun setShowDel(showDel: Boolean) {
        this.showDel = showDel
        imageAdapter.setShowDelete(showDel)
    }

    fun setIsDelHttpImage(isDelHttpImage: Boolean) {
        this.delHttpImage = isDelHttpImage
    }

    fun setShowDelTip(showDelTip: Boolean) {
        this.showDelTip = showDelTip
    }

    /**
     * 不调用，则默认一行显示5个
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
        // The grid manager is replaced so that the new column count applies.
        layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * 不调用，则默认显示9个
     */
    fun setMaxSelectCount(count: Int) {
        // Zero or negative counts are ignored and the previous limit stays.
        if (count > 0) this.maxSelectCount = count
    }

    fun setIAddListener(listener: OnAddListener?) {
        this.iAddListener = listener
    }

    /**
     * After any removal, the ADD tile is appended when it is missing and room is left. For
     * example, with maxSelectCount 9 and nine images and no tile, deleting one leaves eight items;
     * 8 - 1 = 7 < 9, so the tile returns.
     */
    override fun onDeleteClick(position: Int) {
        if (showDelTip) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.content_tips))
                .setMessage(context.getString(R.string.detelte_picture_content))
                .setNegativeButton(context.getString(R.string.lb_cancel), NoOpClickListener)
                .setPositiveButton(context.getString(R.string.lb_confirm)) { di, i ->
                    // position indexes the list as it was before removal; the listener is told
                    // of the delete only once the item is removed.
                    val imageItem: ImageItem? = imageAdapter.data[position]
                    // A missing item or imageInfo gives an empty id, which is still passed to
                    // buildApiUrl.
                    val imgId = imageItem?.imageInfo?.id ?: ""
                    // Items whose built URL starts with "http" are left in place when delHttpImage
                    // is false, and onItemDeleted does not fire for them.
                    if (SessionState.buildApiUrl(imgId).startsWith("http") && !delHttpImage) {
                        return@setPositiveButton
                    }
                    imageAdapter.removeAt(position)
                    iAddListener?.onItemDeleted(position)
                    val datas = imageAdapter.data
                    // Collects ADD items only to test whether the tile is already in the list.
                    val findDatas = mutableListOf<ImageItem>()
                    for (item in datas) {
                        if (ImageItem.ItemType.ADD == item.itemType) {
                            findDatas.add(item)
                        }
                    }
                    if (addEnabled && !justPreviewImg && (imageAdapter.data.size -1 < maxSelectCount) && findDatas.isEmpty() && addItem != null) {
                        imageAdapter.data.add(addItem!!)
                        // The tile is added directly to data, which sends no change notice, so the
                        // whole list is refreshed.
                        imageAdapter.notifyDataSetChanged()
                    }
                }.create().show()
        } else {
            // Without the tip the item is removed first and the listener is told afterwards, as
            // in the dialog path.
            imageAdapter.removeAt(position)
            iAddListener?.onItemDeleted(position)
            val datas = imageAdapter.data
            val findDatas = mutableListOf<ImageItem>()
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
     * Returns a new list on each call, holding only items that carry imageInfo, in grid order.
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
     * For an image, position is used as the start index of the preview; this matches getImages
     * because the ADD tile is last and images keep their order.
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
            // With maxSelectCount 9, nine images plus the tile make 10 items; 10 - 1 == 9, so a
            // limit toast shows instead of calling the listener.
            if (addEnabled && (imageAdapter.data.size -1) == maxSelectCount) {
                val tips = context.getString(R.string.add_limit_content_tips) + " $maxSelectCount"
                Toast.makeText(context, String.format(tips), Toast.LENGTH_SHORT).show()
                return
            }
            // Free slots, for example with 5 images plus the tile: 9 - 6 + 1 = 4.
            val maxCount = maxSelectCount - adapter.data.size + 1
            iAddListener!!.onAddRequested(maxCount)
        }
    }

    /**
     * The max parameter becomes maxSelectCount, the limit of the ADD tile and later checks.
     */
    fun setImages(uris: List<ImageInfoResp>?, max: Int) {
        // The limit is set first so the tile check below uses it; a max of zero or less keeps the
        // old limit.
        setMaxSelectCount(max)
        val types: MutableList<ImageItem> = ArrayList()
        if (!uris.isNullOrEmpty()) {
            for (resp in uris) {
                val item = ImageItem()
                // Preview-only items without a delete control become SHOW; every other item
                // becomes IMAGE.
                if (justPreviewImg && !showDel) {
                    item.itemType = (ItemType.SHOW)
                } else {
                    item.itemType = (ItemType.IMAGE)
                }
                item.imageInfo = (resp)
                types.add(item)
            }
        }
        // A new ADD item is made on each call and kept for later delete handling.
        addItem = ImageItem()
        addItem!!.itemType = (ItemType.ADD)
        // The tile is appended only while there is room, so nine images with a limit of 9 get no
        // tile.
        if (addEnabled && !justPreviewImg && types.size < maxSelectCount) {
            types.add(addItem!!)
        }
        // setList replaces the whole list and refreshes the grid.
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
     * Handles the cancel button; since it does nothing, the dialog just closes.
     */
    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {}
    }

    /**
     * onAddRequested receives the number of free slots; onItemDeleted receives the index the item
     * had before removal.
     */
    interface OnAddListener {
        fun onAddRequested(maxCount: Int)
        fun onItemDeleted(pos: Int)
    }

}
