/*
 * Shows a grid of images followed by an add cell, and acts as its adapter's delete listener.
 * Tapping a picture opens a preview of all pictures. Tapping the add cell asks the ImageListener
 * for more images and passes the number of free slots. Deletes either happen at once or wait for a
 * confirm dialog, and the add cell comes back once room frees up. setImages reads justPreviewImg,
 * showDel and maxSelectCount when it builds items, so those setters must run before it to affect
 * the cells it makes.
 */
package com.priratec.common.view.selectImage

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageItem
import app.common.base.SessionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priratec.common.R
import com.priratec.common.bean.ImageInfoResp

/**
 * 图片自定义选择控件
 */
class ImageSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr), ImageSelectAdapter.OnDeleteListener {

    //最大可选择数量
    private var maxSelectCount = 5
    private var spanCount = 3
    private var showAddButton = true
    //是否删除后台图片
    private var delHttpImage = true
    //adapter
    private val adapter: ImageSelectAdapter
    private var addListener: ImageListener? = null
    //是否只是显示/预览图片，不能增删改
    private var justPreviewImg = false
    //是否显示删除按钮图标
    private var showDel = false
    //是否显示删除提示窗口
    private var showDelTip = false
    //自定义布局id
    @LayoutRes
    private var layoutId = R.layout.item_image_select
    /**
     * The ADD cell; onDelete puts this same instance back after a delete, and setImages replaces
     * it with a new one.
     */
    private var addItem : ImageItem? = null

    init {
        isFocusable = false
        layoutManager = GridLayoutManager(context, spanCount)

        // The adapter starts with the default layout, and the init block adds an add cell so the
        // grid shows one before setImages is called.
        adapter = ImageSelectAdapter(layoutId)
        adapter.setOnItemClickListener { adapter, view, position -> handleItemClick(adapter, view, position) }
        adapter.setOnDeleteListener(this)
        setAdapter(adapter)

        addItem = ImageItem()
        addItem!!.itemType = ImageItem.ItemType.ADD
        adapter.addData(addItem!!)
    }

    /**
     * Called by the adapter with the tapped row's position; the same position is passed to
     * onDeleteClick after the row is removed.
     */
    override fun onDelete(position: Int) {
        if (!showDelTip) {
            // 删除
            adapter.removeAt(position)
            addListener?.onDeleteClick(position)

            val addItems = adapter.data.filter { it.itemType == ImageItem.ItemType.ADD }
            // The add cell comes back only when none is left. Example with max 5: five pictures
            // and no add cell; deleting one leaves size 4, 4 - 1 = 3 < 5, so the add cell is
            // appended at the end.
            if (showAddButton && !justPreviewImg && adapter.data.size - 1 < maxSelectCount && addItems.isEmpty() && addItem != null) {
                adapter.data.add(addItem!!)
                adapter.notifyDataSetChanged()
            }
        } else {
            // 提示
            val builder = androidx.appcompat.app.AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.content_tips))
                .setMessage(context.getString(R.string.detelte_picture_content))
                .setNegativeButton(
                    context.getString(R.string.lb_cancel),
                    NoOpClickListener
                )
                .setPositiveButton(
                    context.getString(R.string.lb_confirm)
                ) { _, _ ->
                    val item = adapter.data[position]
                    val id = item.imageInfo?.id ?: ""
                    val url = SessionState.buildApiUrl(id)
                    // A URL starting with "http" is a server image. With delHttpImage off it stays
                    // in the grid, and the listener is not told.
                    if (url.startsWith("http")) {
                        // 如果是Url
                        if (delHttpImage) {
                            adapter.removeAt(position)
                            addListener?.onDeleteClick(position)
                            val addItems = adapter.data.filter { it.itemType == ImageItem.ItemType.ADD }
                            // Unlike the branch without a dialog, this check does not look at
                            // justPreviewImg.
                            if (showAddButton && adapter.data.size - 1 < maxSelectCount && addItems.isEmpty() && addItem != null) {
                                adapter.data.add(addItem!!)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        adapter.removeAt(position)
                        addListener?.onDeleteClick(position)
                        val addItems = adapter.data.filter { it.itemType == ImageItem.ItemType.ADD }
                        if (showAddButton && adapter.data.size - 1 < maxSelectCount && addItems.isEmpty() && addItem != null) {
                            adapter.data.add(addItem!!)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }.create().show()
        }
    }

    /**
     * 获取图片列表
     */
    fun getImages(): List<ImageInfoResp> = buildList {
        // Skips ADD cells and items with no imageInfo, keeping grid order.
        adapter.data.forEach {
            if (ImageItem.ItemType.ADD != it.itemType && it.imageInfo != null) {
                add(it.imageInfo!!)
            }
        }
    }

    /**
     * item点击事件
     */
    fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position) as ImageItem?
        if (item != null) {
            if (ImageItem.ItemType.ADD != item.itemType) {
                // 预览
                ImagePreviewDetailActivity.launch(context, getImages().map { it.url }, position, true)
            } else {
                // 添加
                if (addListener != null) {
                    // Example with max 5: five pictures plus the add cell give size 6, and 6 - 1 =
                    // 5, so a toast shows the limit and no callback is made.
                    if (showAddButton && this.adapter.data.size - 1 == maxSelectCount) {
                        Toast.makeText(
                            context,
                            String.format(context.getString(R.string.add_limit_content_tips) + " " + maxSelectCount),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Passes the free slots. Example: max 5 with two pictures and the add cell
                    // gives 5 - 3 + 1 = 3.
                    addListener!!.onAddClick(maxSelectCount - adapter.data.size + 1)
                }
            }
        }
    }

    /**
     * 显示图片
     * @param uris
     * @param max
     */
    fun setImages(uris: List<ImageInfoResp>?, max: Int) {
        // A max of zero or less is ignored and the previous limit stays.
        setMaxSelectCount(max)
        val list = ArrayList<ImageItem>()
        if (!uris.isNullOrEmpty()) {
            for (uri in uris) {
                val item = ImageItem()
                // SHOW cells never get a delete icon, so they are used only when preview-only is
                // on and delete is off.
                if (justPreviewImg && !showDel) {
                    item.itemType = ImageItem.ItemType.SHOW
                } else {
                    item.itemType = ImageItem.ItemType.IMAGE
                }
                item.imageInfo = uri
                list.add(item)
            }
        }

        addItem = ImageItem()
        addItem!!.itemType = ImageItem.ItemType.ADD
        // Example with max 5: three uris get an add cell, and five get none.
        if (showAddButton && !justPreviewImg && list.size < maxSelectCount) {
            list.add(addItem!!)
        }
        // Replaces every row, including any add cell from before.
        adapter.setList(list)
    }

    interface ImageListener {
        //点击添加监听
        fun onAddClick(maxCount: Int)
        //点击删除监听
        fun onDeleteClick(pos: Int)
    }

    /**
     * 设置回调监听
     */
    fun setIAddListener(listener: ImageListener?) {
        addListener = listener
    }

    /**
     * 是否删除后台图片
     */
    fun setIsDelHttpImage(isDelHttpImage: Boolean) {
        this.delHttpImage = isDelHttpImage
    }

    /**
     * 仅仅是预览图片
     */
    fun setJustPreviewImg(show: Boolean) {
        this.justPreviewImg = show
    }

    /**
     * 仅仅展示图片
     */
    fun setJustShowImg(show: Boolean) {
        this.justPreviewImg = show
        // Empties the grid, add cell included; nothing shows until setImages is called.
        adapter.setNewInstance(null)
    }

    fun setLayoutId(@LayoutRes layoutId: Int) {
        // The adapter makes its rows with this layout from now on; setting it again drops the rows
        // already made with the old one.
        this.layoutId = layoutId
        adapter.res = layoutId
        setAdapter(adapter)
    }

    /**
     * 设置最大可选数量
     * @param count
     */
    fun setMaxSelectCount(count: Int) {
        // Keeps the previous value, 5 by default, when count is not positive.
        if (count > 0) {
            maxSelectCount = count
        }
    }

    /**
     * 是否显示删除按钮
     */
    fun setShowDel(showDel: Boolean) {
        this.showDel = showDel
        // Cells already bound keep their delete icon state until they are bound again, since no
        // refresh is requested here.
        this.adapter.setShowDel(showDel)
    }

    /**
     * 是否显示删除提示
     */
    fun setShowDelTip(showDelTip: Boolean) {
        this.showDelTip = showDelTip
    }

    /**
     * 几列
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
        // A new GridLayoutManager replaces the old one, and the grid is laid out again with the
        // new column count.
        layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * The cancel button only closes the dialog, leaving the grid unchanged.
     */
    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) =  Unit
    }
}
