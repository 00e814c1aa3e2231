/*
 * Binds one edit-form row per custom field and writes each edit straight back into the bound
 * item's value object, so the list of ItemCustomBean is the form's state. convert shows only the
 * widgets that fit the field type. Because holders are recycled, it first detaches the watchers
 * and listeners left by the previous row. Neither setCustomUnits nor setCurrencyRows redraws the
 * list, so both should be called before rows are bound. File and Image rows work in two steps: a
 * tap stores the row in fileItem and calls onSelectFile, then a later uploadFiles call uploads the
 * paths and appends the results to that row.
 */
package com.priratec.common.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.PhotoUploader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import kotlin.jvm.internal.Ref

/**
 * Custom-field rows of an edit form: each ItemCustomBean is drawn by its label's type (key.name)
 * and every edit is written into the item's value. Pick-list options are the units whose
 * fieldNameC is the label's field; the currency of a Currency field comes from the currency rows.
 */
class CustomItemAdapter(private val mContext: Context) :
    BaseAdapter<ItemCustomBean>(R.layout.item_custom_field) {

    /**
     * Hooks to the host: the two loading calls bracket an upload, and onSelectFile asks for files
     * after a File or Image row is tapped.
     */
    interface Listener {
        fun onShowLoading()
        fun onHideLoading()
        fun onSelectFile()
    }

    private var listener: Listener? = null
    /**
     * Options for every select-type field in one list; convert picks a field's options by matching
     * fieldNameC to the label's field.
     */
    private var customUnits: List<PickListData> = listOf()
    private var currencyRows: List<FilterRow> = listOf()

    /** The File/Image row whose picker is open; uploadFiles stores into it. */
    private var fileItem: ItemCustomBean? = null

    fun setActionListener(listener: Listener) {
        this.listener = listener
    }

    fun setCustomUnits(units: List<PickListData>) {
        customUnits = units
    }

    fun setCurrencyRows(rows: List<FilterRow>) {
        currencyRows = rows
    }

    /**
     * Uploads the picked files and adds them to the row that asked for them, as the JSON list of
     * ImageInfoResp its value text area holds.
     */
    fun uploadFiles(paths: List<String>) {
        // Nothing is uploaded unless a File or Image row was tapped first, because only that tap
        // sets fileItem.
        val item = fileItem ?: return
        PhotoUploader.getInstance().setContext(mContext).setPaths(paths)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onStart() {
                    listener?.onShowLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    listener?.onHideLoading()
                    // New files are appended to those already stored: with 2 stored and 1
                    // uploaded, the value ends up holding 3.
                    val files = readFiles(item).toMutableList()
                    // The uploaded file's URL fills both url and id, and every entry gets the type
                    // "file".
                    resultInfo?.forEach { files.add(ImageInfoResp(it.fileUrl, it.fileName, "file", it.fileUrl)) }
                    // If the row has no value object, the safe call skips the write and the
                    // uploaded files are not kept.
                    item.value?.valueTextAreaC = Gson().toJson(files)
                    notifyDataSetChanged()
                }

                override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {
                }

                override fun onError(msg: String?) {
                    listener?.onHideLoading()
                    // The loading indicator is hidden even when there is no message to show.
                    msg?.let { ToastUtil.showErrorUtil(mContext, it) }
                }
            }).upload()
    }

    private fun readFiles(item: ItemCustomBean): List<ImageInfoResp> {
        val json = item.value?.valueTextAreaC
        // Null or empty text gives an empty list, so rows with no files show nothing and uploads
        // start from an empty list.
        if (StringUtil.isEmpty(json)) return listOf()
        return Gson().fromJson(json, Array<ImageInfoResp>::class.java)?.toList() ?: listOf()
    }

    override fun convert(holder: BaseViewHolder, item: ItemCustomBean) {
        val type = item.key?.name
        val value = item.value
        holder.setText(R.id.tv_custom_title, item.key?.label)
        holder.setGone(R.id.tv_custom_tooltip, StringUtil.isEmpty(item.key?.tooltip))
        holder.setText(R.id.tv_custom_tooltip, item.key?.tooltip)

        // The watcher attached at the last bind is kept in the tag; removing it stops edits here
        // from writing into the item this view showed before.
        val editText = holder.getView<AppCompatEditText>(R.id.et_custom_value)
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // Only NUMBER rows set a focus listener, so it is cleared on every bind.
        editText.onFocusChangeListener = null
        val isInput = type in listOf(Constant.Custom.TEXT, Constant.Custom.TEXT_AREA, Constant.Custom.TEXT_AREA_2, Constant.Custom.NUMBER, Constant.Custom.INTER_PRICE)
        editText.visibility = if (isInput) View.VISIBLE else View.GONE
        val options = customUnits.filter { it.fieldNameC == item.key?.field }
        val countText = holder.getView<AppCompatTextView>(R.id.tv_custom_count)
        countText.visibility = View.GONE
        val currencyText = holder.getView<AppCompatTextView>(R.id.tv_custom_currency)
        currencyText.visibility = View.GONE
        // Types with no text input get a null watcher, which also clears the tag below.
        val watcher: TextWatcher? = when (type) {
            Constant.Custom.TEXT -> {
                editText.setText(value?.valueTextC)
                ValueTextWatcher(item)
            }
            Constant.Custom.TEXT_AREA, Constant.Custom.TEXT_AREA_2 -> {
                editText.setText(value?.valueTextAreaC)
                countText.visibility = View.VISIBLE
                // Shows the current length against 3000, e.g. "12/3000" for a 12-character value.
                countText.text = "${editText.text.toString().length}/3000"
                TextAreaWatcher(countText, item)
            }
            Constant.Custom.NUMBER -> {
                editText.setText(StringUtil.isEmptyBigDecimalValue(value?.valueNumberC))
                editText.onFocusChangeListener = NumberFocusChangeListener(editText)
                NumberTextWatcher(item)
            }
            Constant.Custom.INTER_PRICE -> {
                editText.setText(StringUtil.isEmptyBigDecimalValue(value?.valueNumberC))
                currencyText.visibility = View.VISIBLE
                // For this type valueTextC holds the currency id: its row's displayedValue is
                // shown if one matches, otherwise the raw id.
                currencyText.text = currencyRows.firstOrNull { it.id == value?.valueTextC }?.displayedValue ?: value?.valueTextC
                currencyText.setOnClickListener { pickCurrency(item) }
                DecimalTextWatcher(item)
            }
            else -> null
        }
        watcher?.let { editText.addTextChangedListener(it) }
        editText.tag = watcher

        val checkBox = holder.getView<CheckBox>(R.id.cb_custom_value)
        checkBox.setOnCheckedChangeListener(null)
        // The literal "Checkbox" is treated the same as SWITCH.
        val isCheck = type == Constant.Custom.SWITCH || type == "Checkbox"
        checkBox.visibility = if (isCheck) View.VISIBLE else View.GONE
        if (isCheck) {
            // A null value shows as unchecked; the change listener is attached after this so
            // setting the state does not write back.
            checkBox.isChecked = value?.valueCheckBoxC == true
            checkBox.setOnCheckedChangeListener(CheckBoxChangeListener(item))
        }

        val isDate = type == Constant.Custom.DATE
        holder.setGone(R.id.ll_custom_date, !isDate)
        if (isDate) {
            val dateText = holder.getView<AppCompatTextView>(R.id.tv_custom_date)
            val placeholderText = holder.getView<AppCompatTextView>(R.id.tv_custom_date_hint)
            // A mutable holder for the shown date, handed to the picker listener along with the
            // views it updates.
            val selectedDate = Ref.ObjectRef<String>()
            selectedDate.element = value?.valueDateC
            val hasDate = !StringUtil.isEmpty(value?.valueDateC)
            dateText.text = value?.valueDateC
            dateText.visibility = if (hasDate) View.VISIBLE else View.GONE
            placeholderText.visibility = if (hasDate) View.GONE else View.VISIBLE
            holder.getView<View>(R.id.ll_custom_date).setOnClickListener(
                DatePickerClickListener(this, selectedDate, dateText, placeholderText, item)
            )
            holder.getView<View>(R.id.iv_custom_date_clear)
                .setOnClickListener(ClearDateClickListener(dateText, placeholderText, item))
        }

        val selectText = holder.getView<AppCompatTextView>(R.id.tv_custom_select)
        // Splits the stored ids on ";" and drops empty pieces: "a;b;" gives [a, b], and null gives
        // an empty list.
        val selectedIds = StringUtil.isEmptyValue(value?.valueTextAreaC).split(";").filter { it.isNotEmpty() }
        when (type) {
            Constant.Custom.SELECT -> {
                // SELECT stores a single id, so the whole stored text is compared with each option
                // id.
                selectText.text = options.firstOrNull { it.id == value?.valueTextAreaC }?.valueC
                selectText.setOnClickListener(SingleSelectClickListener(this, options, StringUtil.isEmptyValue(value?.valueTextAreaC), item))
            }
            Constant.Custom.MULTI_SELECT -> {
                // Labels of the chosen options are joined in option order, not in stored order.
                selectText.text = options.filter { it.id in selectedIds }.joinToString(";") { it.valueC ?: "" }
                val selected = Ref.ObjectRef<List<String>>()
                selected.element = selectedIds
                selectText.setOnClickListener(MultiSelectClickListener(this, options, selected, item))
            }
        }
        selectText.visibility = if (type == Constant.Custom.SELECT || type == Constant.Custom.MULTI_SELECT) View.VISIBLE else View.GONE

        val radioList = holder.getView<RecyclerView>(R.id.rv_custom_radio)
        radioList.visibility = if (type == Constant.Custom.RADIO) View.VISIBLE else View.GONE
        if (type == Constant.Custom.RADIO) {
            // A new layout manager and radio adapter are created on every bind of a RADIO row.
            radioList.layoutManager = LinearLayoutManager(mContext)
            radioList.adapter = CustomRadioAdapter(R.layout.adapter_radio, item, false, options.toMutableList(), value?.valueTextAreaC)
        }

        val isFile = type == Constant.Custom.FILE || type == Constant.Custom.IMAGE
        holder.setGone(R.id.tv_custom_files, !isFile)
        if (isFile) {
            holder.setText(R.id.tv_custom_files, readFiles(item).joinToString("\n") { it.name ?: "" })
            holder.getView<View>(R.id.tv_custom_files).setOnClickListener {
                // Remembers which row asked for files before calling onSelectFile, so uploadFiles
                // can add to it.
                fileItem = item
                listener?.onSelectFile()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun pickCurrency(item: ItemCustomBean) {
        // Currency rows are turned into pick-list entries so that the same bottom dialog can show
        // them; the picked index maps back to the row's id.
        val rows = currencyRows.map { PickListData(id = it.id, valueC = it.displayedValue) }
        BottomSelectPickDialog(rows, item.value?.valueTextC) { index ->
            item.value?.valueTextC = rows[index].id
            // The context must be a FragmentActivity, otherwise the cast below throws.
            notifyDataSetChanged()
        }.show((mContext as FragmentActivity).supportFragmentManager, "showCurrencyDialog")
    }

    companion object {
        /** The context the adapter was made with: the listeners open their dialogs on it. */
        fun getContext(adapter: CustomItemAdapter): Context = adapter.mContext
    }
}
