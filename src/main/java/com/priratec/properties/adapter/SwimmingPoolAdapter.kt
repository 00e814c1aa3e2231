/*
 * Binds an editable list of pools, where each row has a name, a length field, a width field and a
 * delete button, and reports every edit back as a JSON string. Each field's TextWatcher writes the
 * typed value into the adapter's data list through applyChange. applyChange serializes the whole
 * list with Gson and passes it to SwimmingPoolListener.onListChanged. Watchers are kept in the
 * view tags so that a recycled row can drop its old watcher before new text is set. closeByIME is
 * shared by all rows and is written by the editor action listener and by the focus callbacks.
 */
package com.priratec.properties.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.utils.AdapterUtils
import com.priratec.properties.R
import com.priratec.properties.bean.ItemSwimmingPoolBean
import com.priratec.util.StringUtil

class SwimmingPoolAdapter constructor(
    private var listener: SwimmingPoolListener,
) : BaseAdapter<ItemSwimmingPoolBean>(R.layout.item_swimming_pool) {

    /**
     * Shared across every row. It becomes true when the keyboard's next action fires, and each
     * focus change passes it through AdapterUtils.judgeIsByIME and stores the result back here.
     */
    private var closeByIME = false

    // Marks that focus moves on because of the keyboard's "next" action
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            closeByIME = true
        }
        // Returning false leaves the action unconsumed, so the system still carries out the next
        // action.
        false
    }

    /**
     * Applies one edit to the entry at pos, then always reports the full list, even when nothing
     * changed. A null list is replaced by an empty one, so in that case the listener receives an
     * empty JSON array.
     */
    private fun applyChange(
        allList: MutableList<ItemSwimmingPoolBean>?,
        type: String,
        pos: Int,
        newContent: String? = null
    ) {
        val list = allList ?: mutableListOf()
        // Only a deletion sets this flag. The adapter does not notify itself here, so redrawing
        // after a removal is left to the listener.
        var isNotifyChange = false
        when (type) {
            TYPE_CHANGE_NAME -> {
                // Each branch skips the edit when pos is past the end of the list.
                if (list.size > pos) {
                    list[pos].name = newContent
                }
            }
            TYPE_DEL_SWIMMING_POOL -> {
                if (list.size > pos) {
                    list.removeAt(pos)
                    isNotifyChange = true
                }
            }
            TYPE_CHANGE_WIDTH -> {
                if (list.size > pos) {
                    // Length and width are stored as the BigDecimal that
                    // StringUtil.isEmptyBigDecimalValue makes from the already clamped text.
                    list[pos].width = StringUtil.isEmptyBigDecimalValue(newContent)
                }
            }
            TYPE_CHANGE_LENGTH -> {
                if (list.size > pos) {
                    list[pos].length = StringUtil.isEmptyBigDecimalValue(newContent)
                }
            }
        }
        val s1 = Gson().toJson(list)
        listener.onListChanged(isNotifyChange, s1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: ItemSwimmingPoolBean) {
        val etName = holder.getView<AppCompatEditText>(R.id.et_name)
        val etLength = holder.getView<AppCompatEditText>(R.id.ed_Length)
        val etWidth = holder.getView<AppCompatEditText>(R.id.ed_Width)
        val llDel = holder.getView<LinearLayoutCompat>(R.id.llDel)

        //防止多次加入监听
        (etName.tag as? TextWatcher)?.let {
            etName.removeTextChangedListener(it)
        }
        (etLength.tag as? TextWatcher)?.let {
            etLength.removeTextChangedListener(it)
        }
        (etWidth.tag as? TextWatcher)?.let {
            etWidth.removeTextChangedListener(it)
        }

        // Each field feeds its focus changes into the shared closeByIME flag. Setting these
        // listeners replaces whatever listener a recycled view still held.
        etName.setOnFocusChangeListener { _, hasFocus ->
            closeByIME = AdapterUtils.judgeIsByIME(etName, hasFocus, closeByIME)
        }
        etLength.setOnFocusChangeListener { _, hasFocus ->
            closeByIME = AdapterUtils.judgeIsByIME(etLength, hasFocus, closeByIME)
        }
        etWidth.setOnFocusChangeListener { _, hasFocus ->
            closeByIME = AdapterUtils.judgeIsByIME(etWidth, hasFocus, closeByIME)
        }

        etName.setSingleLine(true)
        etName.maxLines = 1
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // field does not call applyChange.
        etName.setText(StringUtil.isEmptyValue(item.name))

        etLength.setSingleLine(true)
        etLength.maxLines = 1
        // Uses a decimal number keyboard without the signed flag. The watcher below still clamps
        // values under zero.
        etLength.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        etLength.setText(StringUtil.isEmptyBigDecimalValue(item.length))

        etWidth.setSingleLine(true)
        etWidth.maxLines = 1
        etWidth.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        etWidth.setText(StringUtil.isEmptyBigDecimalValue(item.width))

        val nameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The position is read when the text changes, not when the row was bound, so it
                // follows the row after deletions above it.
                val layoutPosition = holder.layoutPosition
                val s1 = s.toString()
                // The bound item is updated directly, and applyChange then writes the same name
                // into the list entry at layoutPosition.
                item.name = s1
                applyChange(data, TYPE_CHANGE_NAME, layoutPosition, s1)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        val lengthWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val layoutPosition = holder.layoutPosition
                var s1 = s.toString()
                // Caps the length at 1000. For example, typing 1500 turns s1 into "1000", sets
                // item.length to 1000 and rebinds the row so that the field shows 1000. A value
                // such as 250.5 passes through unchanged.
                if (StringUtil.toDouble(s1) > 1000) {
                    s1 = "1000"
                    item.length = "1000".toBigDecimal()
                    notifyItemChanged(layoutPosition)
                }
                // This check runs on the already capped text, so at most one clamp applies.
                if (StringUtil.toDouble(s1) < 0) {
                    s1 = "0"
                    item.length = "0".toBigDecimal()
                    notifyItemChanged(layoutPosition)
                }
                applyChange(data, TYPE_CHANGE_LENGTH, layoutPosition, s1)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        val widthWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val layoutPosition = holder.layoutPosition
                var s1 = s.toString()
                // Applies the same 0 to 1000 clamp to the width.
                if (StringUtil.toDouble(s1) > 1000) {
                    s1 = "1000"
                    item.width = "1000".toBigDecimal()
                    notifyItemChanged(layoutPosition)
                }
                if (StringUtil.toDouble(s1) < 0) {
                    s1 = "0"
                    item.width = "0".toBigDecimal()
                    notifyItemChanged(layoutPosition)
                }
                applyChange(data, TYPE_CHANGE_WIDTH, layoutPosition, s1)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        // A delete passes the current position with no content, and applyChange removes the entry
        // and asks the listener to redraw.
        llDel.setOnClickListener {
            applyChange(data, TYPE_DEL_SWIMMING_POOL, holder.layoutPosition)
        }
        etName.addTextChangedListener(nameWatcher)
        // The tag keeps this watcher so that the next bind of this view can remove it first.
        etName.tag = nameWatcher
        // Called after the watcher is attached. It is given the shared editorActionListener so
        // that the keyboard's next action on this field can set closeByIME.
        AdapterUtils.dealEditText(holder, etName, data, editorActionListener)
        etLength.addTextChangedListener(lengthWatcher)
        etLength.tag = lengthWatcher
        AdapterUtils.dealEditText(holder, etLength, data, editorActionListener)
        etWidth.addTextChangedListener(widthWatcher)
        etWidth.tag = widthWatcher
        AdapterUtils.dealEditText(holder, etWidth, data, editorActionListener)
    }

    /**
     * Receives the whole list as a JSON string after every change. The flag is true only after a
     * delete.
     */
    interface SwimmingPoolListener {
        fun onListChanged(isNotifyChange: Boolean, newListStr: String)
    }

    /**
     * Operation keys that applyChange switches on. Any other string changes nothing, but the list
     * is still reported.
     */
    companion object {
        const val TYPE_CHANGE_NAME: String = "changeName"
        const val TYPE_CHANGE_LENGTH: String = "changeLength"
        const val TYPE_CHANGE_WIDTH: String = "changeWidth"
        const val TYPE_DEL_SWIMMING_POOL: String = "delSwimmingPool"
    }
}
