/*
 * Builds a preview form for a template, one row per ItemTemplatePreviewBean, choosing from
 * key.type between an editable text field, read-only text, a single-image picker and a file
 * picker. Edits are not written back to the beans here; typed text and add taps are only reported
 * through the TemplatePreviewListener given to the constructor. Text rows share isImeActive, which
 * both the focus listener and the editor action listener update. Each text field keeps its current
 * TextWatcher in its tag, so that a reused field reports only for the item it now shows.
 */
package com.priratec.comm.chat.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.ItemTemplatePreviewBean
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.utils.AdapterUtils
import com.priratec.common.view.SelectFileAdapter
import com.priratec.common.view.selectImage.ImageSelectLayout
import com.priratec.util.StringUtil

class TemplatePreviewAdapter(val listener: TemplatePreviewListener) :
    BaseAdapter<ItemTemplatePreviewBean>(R.layout.item_template_preview) {

    /**
     * 输入法是否激活获得焦点,用来处理键盘覆盖输入框
     */
    private var isImeActive = false

    override fun convert(holder: BaseViewHolder, item: ItemTemplatePreviewBean) {
        holder.setText(R.id.tvTitle, item.key?.label)
        // All four sections are hidden first, so a reused row shows only the one its type selects;
        // a null or unknown type leaves every section hidden while the title is still set.
        holder.setGone(R.id.viewInput, true)
        holder.setGone(R.id.viewNoInput, true)
        holder.setGone(R.id.viewSelectImage, true)
        holder.setGone(R.id.viewSelectFile, true)
        val llOut = holder.getView<LinearLayout>(R.id.llOut)
        // Rows after the first make llOut non-focusable, so that only the first row's container
        // can take focus.
        if (holder.adapterPosition > 0) {
            llOut.setFocusable(false)
            llOut.setFocusableInTouchMode(false)
        }
        when (item.key?.type) {
            //输入框类型
            "text" -> {
                holder.setVisible(R.id.viewInput, true)
                bindTextInput(holder, item)
            }
            //只显示
            "no-input" -> {
                holder.setVisible(R.id.viewNoInput, true)
                bindNoInput(holder, item)
            }
            "image" -> {
                holder.setVisible(R.id.viewSelectImage, true)
                bindImageUpload(holder, item)
            }
            "file" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                bindFileUpload(holder, item)
            }
        }
    }

    /**
     * Shows at most one file, built from fileUrl and fileName, and sets a new LinearLayoutManager
     * and SelectFileAdapter on every bind.
     */
    private fun bindFileUpload(holder: BaseViewHolder, item: ItemTemplatePreviewBean) {
        val images = mutableListOf<ImageInfoResp>()
        if (!StringUtil.isEmpty(item.fileUrl)) {
            images.add(ImageInfoResp(item.fileUrl, item.fileName))
        }
        holder.getView<RecyclerView>(R.id.rvUploadFile).apply {
            layoutManager = LinearLayoutManager(this@TemplatePreviewAdapter.context)
            adapter =
                SelectFileAdapter(images, listener = EmptyFileSelectListener())
        }
        // Starts from the active icon and colour, then greys them out and disables the add area
        // once a file is attached.
        holder.setImageResource(R.id.iconUploadFile, R.mipmap.ic_upload)
        holder.setTextColor(R.id.tvUploadFileContent, context.getColor(R.color.text_color_3))
        if (!StringUtil.isEmpty(item.fileUrl)) {
            holder.setImageResource(R.id.iconUploadFile, R.mipmap.ic_upload_gray)
            holder.setTextColor(R.id.tvUploadFileContent, context.getColor(R.color.text_color_4))
            holder.setEnabled(R.id.rlAddUploadFile, false)
        } else {
            holder.setEnabled(R.id.rlAddUploadFile, true)
        }
        // The listener is set in every case, but a disabled view delivers no clicks, so onAddFile
        // fires only while no file is attached.
        holder.getView<RelativeLayout>(R.id.rlAddUploadFile).setOnClickListener{ listener.onAddFile(item)}
    }

    /**
     * Limits the picker to one image: an existing imageUrl is shown with deletion hidden, and
     * otherwise the empty picker is shown with deletion allowed.
     */
    private fun bindImageUpload(holder: BaseViewHolder, item: ItemTemplatePreviewBean) {
        val layoutImage = holder.getView<ImageSelectLayout>(R.id.isUploadImage)
        layoutImage.setMaxSelectCount(1)
        if (!StringUtil.isEmpty(item.imageUrl)) {
            val images = mutableListOf<ImageInfoResp>()
            images.add(ImageInfoResp(item.imageUrl!!, item.imageName))
            layoutImage.setImages(images, 1)
            layoutImage.setShowDel(false)
        } else {
            layoutImage.setImages(mutableListOf<ImageInfoResp>(), 1)
            layoutImage.setShowDel(true)
        }
        // Only add taps are passed on, together with the picker's maxCount, which is 1 here.
        layoutImage.setIAddListener(object : ImageSelectLayout.ImageListener {
            override fun onAddClick(maxCount: Int) {
                listener.onAddImage(item, maxCount)
            }

            override fun onDeleteClick(pos: Int) {
            }
        })
    }

    /**
     * 绑定输入框
     */
    private fun bindTextInput(holder: BaseViewHolder, item: ItemTemplatePreviewBean) {
        val etInput: AppCompatEditText = holder.getView(R.id.etInput)
        // The watcher from an earlier bind is removed first; otherwise setText below and later
        // typing would also report to items that this reused field showed before.
        if (etInput.tag is TextWatcher) {
            etInput.removeTextChangedListener(etInput.tag as TextWatcher)
        }
        // Each focus change passes the shared isImeActive to AdapterUtils.judgeIsByIME and stores
        // its result back in the field.
        etInput.onFocusChangeListener = View.OnFocusChangeListener { _, active ->
            isImeActive = AdapterUtils.judgeIsByIME(etInput, active, isImeActive)
        }
        // Text is set before the new watcher is added, so filling the field does not itself call
        // onInputChanged.
        etInput.setText(StringUtil.isEmptyValue(item.textValue))
        // The hint is set only when there is no value and the key gives a non-empty hint.
        if (StringUtil.isEmpty(item.textValue)) {
            if (!StringUtil.isEmpty(item.key?.hint)) {
                etInput.hint = item.key?.hint
            }
        }
        val inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reports the full current text for the item captured when this watcher was made.
                listener.onInputChanged(item, s.toString())
            }
        }
        etInput.addTextChangedListener(inputWatcher)
        // Kept on the view so that the next bind of this field can find and remove it.
        etInput.setTag(inputWatcher)
        // 处理输入框的软键盘动作
        AdapterUtils.dealEditText(holder, etInput, data, editorActionListener)
    }

    /**
     * 绑定只显示
     */
    private fun bindNoInput(holder: BaseViewHolder, item: ItemTemplatePreviewBean) {
        // A null textValue leaves the view empty.
        holder.getView<AppCompatTextView>(R.id.tvContent).text = item.textValue
    }

    /**
     * Marks the keyboard as active when Next is pressed, and returns false so that the default
     * action still runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            isImeActive = true
        }
        false
    }

    /**
     * Receives the row events: text changes, add-file taps and add-image taps, the last of these
     * with the picker's maximum count.
     */
    interface TemplatePreviewListener {
        fun onInputChanged(itemValue: ItemTemplatePreviewBean?, textValue: String)

        /**
         * 重置
         */
        fun onReset()

        fun onAddFile(itemValue: ItemTemplatePreviewBean?)

        fun onAddImage(item: ItemTemplatePreviewBean, maxCount: Int)
    }

    /**
     * Delete taps in the file list land here and change nothing, so the attached file cannot be
     * removed from this list.
     */
    class EmptyFileSelectListener: SelectFileAdapter.OnFileDeleteListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onDeleteClick(itemFile: ImageInfoResp?, pos: Int) {

        }
    }
}
