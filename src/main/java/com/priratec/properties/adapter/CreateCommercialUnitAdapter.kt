/*
 * Binds each row of a commercial-unit create or edit form to a field descriptor: item.key gives
 * the control type, field name, limits and hint, and item.value holds the unit, floor-unit and
 * file data being edited. convert hides every control group, shows the one that matches key.type
 * and hands off to a bind method. That method fills the control from the bean and installs
 * listeners that write user edits straight back into the same bean. Pickers, keyword search and
 * image or file adding go through AdapterCallback. The option setters need to be filled before
 * rows bind, so that select labels and feature tags resolve.
 */
package com.priratec.properties.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.base.ui.adapter.TagFlexCloseAdapter
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.Internationalization
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.AdapterUtils
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.common.view.SelectFileAdapter
import com.priratec.common.view.selectImage.ImageSelectLayout
import com.priratec.common.widget.DecimalEditText
import com.priratec.properties.R
import com.priratec.properties.bean.response.ItemCommercialUnitBean
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

/**
 * One instance drives the whole form. The listener receives every request that needs a
 * screen-level picker, search or upload, and the row beans are mutated in place so the caller can
 * read the edited values back from the data list.
 */
class CreateCommercialUnitAdapter(private var listener: AdapterCallback) :
    BaseAdapter<ItemCommercialUnitBean>(R.layout.item_create_phase)  {

    /**
     * Unit type labels are looked up by matching MetaPickListData.value against unitTypeC. Stays
     * empty until setUnitTypeOptions is given a non-null list.
     */
    private var unitTypeOptions = mutableListOf<MetaPickListData>()
    /**
     * Facing and view type labels are matched on PickListData.id and show valueC, so these lists
     * hold the id-to-text mapping for the select rows.
     */
    private var facingOptions = mutableListOf<PickListData>()
    private var viewTypeOptions = mutableListOf<PickListData>()
    /**
     * Passed to each feature tag adapter as the option list it resolves tag values against. A
     * fresh copy is taken on every bind.
     */
    private var featureOptions = mutableListOf<PickListData>()
    /**
     * True for create mode. When false, the unit type select stops opening its picker and gets the
     * grey background, and the sublet switch is disabled.
     */
    private var isCreate = true
    /**
     * Shared by every text row: focus changes run it through AdapterUtils.judgeIsByIME, and an IME
     * "next" action sets it to true.
     */
    private var imeActive = false

    /**
     * Rows are recycled, so every control group is hidden first and only the group for this
     * key.type is shown again; otherwise a view reused from another row type would keep its old
     * control visible. An unknown type leaves all groups hidden and shows only the title.
     */
    override fun convert(holder: BaseViewHolder, item: ItemCommercialUnitBean) {
        // Switch rows draw their own label in tvName inside viewSwitch, so the shared title bar is
        // hidden for them.
        holder.setGone(
            R.id.llTitle,
            item.key?.type == "switch"
        )
        holder.setText(R.id.tvTitle, item.key?.label)
        // The required marker shows only when isMeasure is exactly true; a null key or null flag
        // hides it.
        holder.setGone(R.id.tvMustIcon, item.key?.isMeasure != true)
        holder.setGone(R.id.tv_tooltips, StringUtil.isEmpty(item.key?.toolTips))
        if (!StringUtil.isEmpty(item.key?.toolTips)){
            holder.setText(R.id.tv_tooltips, item.key?.toolTips)
        }


        //input
        holder.setGone(R.id.viewNoInput, true)

        //switch
        holder.setGone(R.id.viewSwitch, true)

        //输入数字的控件
        holder.setGone(R.id.viewInputNumber, true)
        holder.setGone(R.id.viewInput, true)
        holder.setGone(R.id.viewSelectDate, true)
        holder.setGone(R.id.viewSelectGroup, true)
        holder.setGone(R.id.viewRVForAdd, true)
        //处理number类型数据中有unit 和无Unit类型的不同展示区别
        holder.setGone(R.id.viewInputDealNum, true)
        holder.setGone(R.id.viewSelect, true)

        holder.setGone(R.id.viewInputArea, true)
        holder.setGone(R.id.viewInputSearch, true)
        holder.setGone(R.id.viewSelectImage, true)
        holder.setGone(R.id.viewSelectFile, true)
        holder.setGone(R.id.viewLocationMap, true)
        holder.setGone(R.id.viewRecycle, true)
        holder.setGone(R.id.viewInterval, true)
        val llOut = holder.getView<LinearLayout>(R.id.llOut)
        // Only the outer layout of the first adapter position can keep focus. Rows further down
        // have focus turned off on their container, so focus lands on their inner inputs.
        if (holder.adapterPosition > 0) {
            llOut.isFocusable = false
            llOut.isFocusableInTouchMode = false
        }
        when (item.key?.type) {
            "text" -> {
                holder.setVisible(R.id.viewInput, true)
                bindText(holder, item)
            }
            "keyword" -> {
                holder.setVisible(R.id.viewInputSearch, true)
                bindSearch(holder, item)
            }
            "textarea" -> {
                holder.setVisible(R.id.viewInputArea, true)
                bindTextArea(holder, item)
            }
            "radio" -> {
                holder.setVisible(R.id.viewRecycle, true)
                bindRadioGroup(holder, item)
            }
            "switch" -> {
                holder.setVisible(R.id.viewSwitch, true)
                holder.setGone(R.id.tvSwitchMustIcon, item.key?.isMeasure != true)
                bindSwitch(holder, item)
            }
            "select" -> {
                holder.setVisible(R.id.viewSelect, true)
                bindSelect(holder, item)
            }
            "number" -> {
                holder.setVisible(R.id.viewInputDealNum, true)
                bindNumberInput(holder, item)
                // Number rows require key.hasUnit to be non-null. When it is true, the select view
                // is reused as a read-only unit label next to the number field.
                if (item.key?.hasUnit!!) {
                    holder.setVisible(R.id.viewSelect, true)
                    bindUnitLabel(holder, item)
                } else {
                    holder.setGone(R.id.viewSelect, true)
                }
            }
            "checkbox-list" -> {
                holder.setVisible(R.id.viewSelectGroup, true)
                bindFeatureTags(holder, item)
            }
            "image" -> {
                holder.setVisible(R.id.viewSelectImage, true)
                bindImages(holder, item)
            }
            "file" -> {
                holder.setVisible(R.id.viewSelectFile, true)
                bindFiles(holder, item)
            }
        }

    }

    /**
     * Only the Features__c field is handled; for any other field, the tag list, tips and click
     * target are left as they were. For example, featuresC "A;;B" splits to ["A", "", "B"]. The
     * empty entry is dropped into mListNew, giving ["A", "B"] for display, while mList keeps all
     * three, and mList is what gets rewritten on removal. A null featuresC gives a null mList: no
     * adapter is set and the tips show.
     */
    private fun bindFeatureTags(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val recyclerView: RecyclerView = holder.getView(R.id.rvData)
        var mList: MutableList<Any?>? = null
        if(b.key?.field == "Features__c"){
            mList = b.value?.commercialUnit?.featuresC?.split(";")?.toMutableList<Any?>()
            val innerListData = featureOptions.toMutableList()
            val shouldIterate = mList != null && mList.size > 0
            if(shouldIterate){
                // Entries from split are always Strings, so the filtered copy is built. When the
                // first entry is not a String, mListNew is the same list object as mList.
                val firstItemIsSting = mList!![0] is String
                var mListNew: MutableList<Any?> = mList
                if(firstItemIsSting){
                    val mListNew1 = mutableListOf<Any?>()
                    mList.forEach {
                        if(it is String && !StringUtil.isEmpty(it)){
                            mListNew1.add(it)
                        }
                    }
                    mListNew = mListNew1
                }
                val mTaryStrAdapter = TagFlexCloseAdapter(R.layout.tag_with_close, mListNew as MutableList<Any>, innerListData as MutableList<Any>, "")
                val layoutManager = MyFlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    alignItems = AlignItems.STRETCH
                    justifyContent = JustifyContent.FLEX_START
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = mTaryStrAdapter

                // The remove listener holds both lists and the bean, so tapping a tag's close icon
                // updates featuresC without a rebind of this row.
                mTaryStrAdapter.setOnItemChildClickListener(
                    FeatureTagRemoveListener(mList, b, mListNew)
                )
            }

            // The hint text is visible when there is no list or every entry is blank, as with
            // featuresC "" which splits to [""].
            holder.setVisible(R.id.tvSelectGroupTips, mList == null || mList.all { StringUtil.isEmpty(it?.toString()) })
            holder.getView<AppCompatTextView>(R.id.tvSelectGroupTips).text = b.key!!.hint
            // The full split list, blanks included, is passed to the multi-select picker as the
            // current selection.
            holder.getView<LinearLayout>(R.id.llImg).setOnClickListener { listener.onMultiSelect(b,mList, "") }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindImages(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val isUploadImage = holder.getView<ImageSelectLayout>(R.id.isUploadImage)
        var internalFiles: Array<CommercialFileBean>? = null
        when(b.key?.field){
            "internal-layout","view-images","floor-plan" ->{
                val mField = b.key!!.field
                internalFiles = b.value?.unitFile?.filter { it.categoryC == mField }?.toTypedArray()
            }
        }
        // A missing multipleLimit caps the picker at 5 images.
        val maxSelectCount =  b.key?.multipleLimit?: 5
        isUploadImage.setMaxSelectCount(maxSelectCount)
        val maxCount = maxSelectCount - (internalFiles?.size?: 0)
        val images = mutableListOf<ImageInfoResp>()
        internalFiles?.forEach {
            images.add(
                ImageInfoResp(
                    url = it.urlC,
                    name = it.name
                )
            )
        }
        isUploadImage.setImages(images, maxSelectCount)
        isUploadImage.setIAddListener(object : com.priratec.common.view.selectImage.ImageSelectLayout.ImageListener{
            // The layout supplies its own remaining count here, and that count is passed to the
            // host with the row.
            override fun onAddClick(maxCount: Int) {
                listener.onAddImage(b, maxCount)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onDeleteClick(pos: Int) {
                when(b.key?.field){
                    "internal-layout","view-images","floor-plan" ->{
                        val mField = b.key!!.field
                        val internalFilesFilter = b.value?.unitFile?.filter { it.categoryC == mField }?.toMutableList() ?: mutableListOf()
                        b.value?.unitFile?.removeAll(internalFilesFilter)
                        if(internalFilesFilter.size > 0) internalFilesFilter.removeAt(pos)
                        b.value?.unitFile?.addAll(internalFilesFilter)
                    }
                }
                this@CreateCommercialUnitAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Collapses a row by setting the outer layout's height to 0, keeping its other params. It
     * restores the row with fresh match-parent by wrap-content params.
     */
    private fun toggleOutLayout(isShow: Boolean, holder: BaseViewHolder){
        val llOut = holder.getView<LinearLayout>(R.id.llOut)
        if(isShow){
            llOut.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }else{
            val layoutParams = llOut.layoutParams
            layoutParams.height = 0
            llOut.layoutParams = layoutParams
        }
    }

    /**
     * Joins the two string resources around the number with single spaces, so maxSize 5 gives the
     * first string, " 5 ", then the second string.
     */
    private fun buildMaxFileHint(maxSize: Int): String{
        return context.getString(R.string.no_more_than) +
                " " +
                maxSize +
                " " +
                context.getString(R.string.no_more_than_files)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindFiles(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val internalFiles = if(b.key?.field=="files"){
            b.value?.unitFile?.filter { it.categoryC=="files" }?.toTypedArray()
        } else null
        val maxSelectCount =  b.key?.multipleLimit?: 5
        // Remaining slots are clamped at zero: a limit of 5 with 3 files leaves 2, and with 7
        // files gives -2, which becomes 0.
        var maxCount = maxSelectCount - (internalFiles?.size?: 0)
        if(maxCount < 0) maxCount = 0
        val selectedFiles = mutableListOf<ImageInfoResp>()
        internalFiles?.forEach {
            selectedFiles.add(
                ImageInfoResp(
                    url = it.urlC,
                    name = it.name
                )
            )
        }

        val rvSelectedFile = holder.getView<RecyclerView>(R.id.rvUploadFile)
        rvSelectedFile.layoutManager = LinearLayoutManager(context)

        val mAdapter = SelectFileAdapter(selectedFiles, object : SelectFileAdapter.OnFileDeleteListener{
            override fun onDeleteClick(itemFile: ImageInfoResp?, pos: Int) {
                if(b.key?.field == "files"){
                    // Same scheme as image deletion: pos is the index within the "files" entries,
                    // the rest of that category is re-appended to the end of unitFile, and every
                    // row is rebound.
                    val internalFilesFilter = b.value?.unitFile?.filter { it.categoryC=="files" }?.toMutableList() ?: mutableListOf<CommercialFileBean>()
                    b.value?.unitFile?.removeAll(internalFilesFilter)
                    if(internalFilesFilter.size > 0) internalFilesFilter.removeAt(pos)
                    b.value?.unitFile?.addAll(internalFilesFilter)
                    this@CreateCommercialUnitAdapter.notifyDataSetChanged()
                }
            }
        })
        rvSelectedFile.adapter = mAdapter
        // The enabled icon and colour are set first, so a recycled view that was greyed out for a
        // full row is restored before the limit check.
        holder.setImageResource(R.id.iconUploadFile, R.mipmap.ic_upload)
        holder.setTextColor(R.id.tvUploadFileContent, context.getColor(R.color.text_color_3))
        if(maxCount== 0){
            holder.setImageResource(R.id.iconUploadFile, R.mipmap.ic_upload_gray)
            holder.setTextColor(R.id.tvUploadFileContent, context.getColor(R.color.text_color_4))
            // A disabled RelativeLayout does not deliver clicks, so once the limit is reached
            // onAddFile cannot be reached from this row.
            holder.setEnabled(R.id.rlAddUploadFile, false)
        }
        else{
            holder.setEnabled(R.id.rlAddUploadFile, true)
        }
        val rlAddUploadFile = holder.getView<RelativeLayout>(R.id.rlAddUploadFile)
        rlAddUploadFile.setOnClickListener{
            listener.onAddFile(b)
        }
    }

    /**
     * Updates the character counter and mirrors the description into the bean. Only Description__c
     * rows change bean data.
     */
    private inner class DescriptionWatcher(private val view: TextView, private val b: ItemCommercialUnitBean): TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The counter is not updated for text over 3000 characters; the stored value is still
            // updated in afterTextChanged.
            if(s.toString().length > 3000) return
            view.text = "${s.toString().length}/3000"
        }

        /**
         * The plain description and the multilingual JSON are both rewritten on every edit. The
         * typed text fills the first Internationalization slot, and the four other language values
         * are copied from the existing multilingualDescriptionC, so they survive the edit.
         */
        override fun afterTextChanged(s: Editable) {
            if(b.key?.field == "Description__c"){
                b.value?.commercialUnit?.descriptionC = s.toString()
                b.value?.commercialUnit?.apply {
                    this._multilingualDescriptionC = Gson().toJson(
                        Internationalization(
                            s.toString(),
                            b.value?.commercialUnit?.multilingualDescriptionC?.thTH,
                            b.value?.commercialUnit?.multilingualDescriptionC?.viVN,
                            b.value?.commercialUnit?.multilingualDescriptionC?.zhHans,
                            b.value?.commercialUnit?.multilingualDescriptionC?.zhHant
                        )
                    )
                }
            }

        }

    }

    /**
     * Only Description__c has a source value; any other textarea field shows empty text and a
     * counter of 0/3000.
     */
    private fun bindTextArea(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val tb = holder.getView<AppCompatEditText>(R.id.etInputArea)
        val tvInputAreaCount = holder.getView<TextView>(R.id.tvInputAreaCount)
        val text = when(b.key?.field) {
            "Description__c" -> b.value?.commercialUnit?.descriptionC
            else -> null
        }
        val old = tb.tag as? TextWatcher
        if (old != null) {
            tb.removeTextChangedListener(old)
        }
        tb.setText(StringUtil.isEmptyValue(text))
        tvInputAreaCount.text = "${tb.text.toString().length}/3000"
        // The previous watcher is kept in the view tag and removed before the text is set, so a
        // recycled view holds only one DescriptionWatcher.
        val descWatcher = DescriptionWatcher(tvInputAreaCount, b)
        tb.addTextChangedListener(descWatcher)
        tb.tag = descWatcher
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindRadioGroup(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val mRecyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        var radioList: MutableList<DefaultFilterRow>? = null

        if (b.key?.field == "AreaGLN__c") {
            radioList = mutableListOf(DefaultFilterRow("G", "Gross", false),
                DefaultFilterRow("L", "Lettable", false),
                DefaultFilterRow("N", "Net", false))
        }
        if (b.key != null) {

            val defaultValue = b.value?.commercialUnit?.areaGLNC
            val mAdapter = UnitRadioAdapter(b, radioList, defaultValue)
            mRecyclerView.layoutManager = LinearLayoutManager(context)
            mRecyclerView.adapter = mAdapter

        }

    }

    /**
     * Writes newData into whichever area field the key names. When a view is given, only its text
     * and cursor are set, the cursor goes to the end of the text, and the view's watcher stores
     * the value it accepts.
     */
    private fun updateMeasureValue(item: ItemCommercialUnitBean, etNumber: AppCompatEditText?, newData: BigDecimal?) {
        etNumber?.setText(StringUtil.isEmptyBigDecimalValue(newData))
        etNumber?.let { it.setSelection(it.text?.length ?: 0) }
        // With a view, the stored value is left to the watcher, which also clamps it. Writing here
        // as well would store a value the watcher might then replace.
        if (etNumber != null) return
        // Fields other than these four area fields are ignored, so nothing is stored for them.
        when(item.key?.field){
            "Lot__c" -> item.value?.commercialUnit?.lotC = newData
            "Lettable__c" -> item.value?.commercialUnit?.lettableC = newData
            "Saleable__c" -> item.value?.commercialUnit?.saleableC = newData
            "Gross__c" -> item.value?.commercialUnit?.grossC = newData
        }
    }

    /**
     * Shares its field-to-property mapping with updateMeasureValue; a field added to one needs
     * adding to the other for its number row to both show and keep values.
     */
    private fun getMeasureValue(item: ItemCommercialUnitBean): BigDecimal? {
        return when(item.key?.field){
            "Lot__c" -> item.value?.commercialUnit?.lotC
            "Lettable__c" -> item.value?.commercialUnit?.lettableC
            "Saleable__c" -> item.value?.commercialUnit?.saleableC
            "Gross__c" -> item.value?.commercialUnit?.grossC
            else -> null
        }
    }

    /**
     * Shows the measure unit as plain text. The click listener is cleared so a recycled select
     * view does not keep opening a picker. Fields outside the four area fields fall back to
     * "Square Meter".
     */
    private fun bindUnitLabel(holder: BaseViewHolder, item: ItemCommercialUnitBean){
        val tvSelect = holder.getView<AppCompatTextView>(R.id.tvSelect)
        tvSelect.setBackgroundColor(context.getColor(R.color.background_color_1))
        val unitText = when(item.key?.field) {
            "Lot__c" -> item.value?.commercialUnit?.grossMeasureC
            "Lettable__c" -> item.value?.commercialUnit?.lettableMeasureC
            "Saleable__c" -> item.value?.commercialUnit?.saleableMeasureC
            "Gross__c" -> item.value?.commercialUnit?.grossMeasureC
            else -> "Square Meter"
        }
        tvSelect.text = StringUtil.isEmptyValue(unitText)
        tvSelect.setOnClickListener(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindNumberInput(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val etNumber = holder.getView<DecimalEditText>(R.id.etNumber)
        val tvSub = holder.getView<AppCompatTextView>(R.id.tvSub)
        val tvAdd = holder.getView<AppCompatTextView>(R.id.tvAdd)

        val old = etNumber.tag as? TextWatcher
        if (old != null) {
            etNumber.removeTextChangedListener(old)
        }
        etNumber.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // DecimalEditText is set to keep two fractional digits.
        etNumber.setDecimalCount(2)

        val measureValue = getMeasureValue(b)
        etNumber.setText(StringUtil.isEmptyBigDecimalValue(measureValue))
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Example with min 1 and max 100: typing 150 replaces the text with the formatted max.
            // That replacement runs this watcher again with 100, which passes both checks and is
            // stored. A value out of range is therefore never written to the bean directly. An
            // empty field stores null.
            override fun afterTextChanged(s: Editable) {
                if (!StringUtil.isEmpty(s.toString())) {
                    // Clamp the typed value into the key's [min, max] range
                    if (b.key?.min != null && BigDecimal(s.toString()) < BigDecimal("${b.key!!.min}")) {
                        etNumber.setText(StringUtil.isEmptyValue(if(b.key != null) TextUtil.toRoomFormat(BigDecimal("${b.key!!.min}")) ?: "" else "" ))
                        etNumber.setSelection(StringUtil.isEmptyValue(if(b.key != null) TextUtil.toRoomFormat(BigDecimal("${b.key!!.min}")) ?: "" else "" ).length)
                        return
                    }
                    if (b.key?.max != null && BigDecimal(s.toString()) > BigDecimal("${b.key!!.max}")) {
                        etNumber.setText(StringUtil.isEmptyValue(if(b.key != null) TextUtil.toRoomFormat(BigDecimal("${b.key!!.max}")) ?: "" else "" ))
                        etNumber.setSelection(StringUtil.isEmptyValue(if(b.key != null) TextUtil.toRoomFormat(BigDecimal("${b.key!!.max}")) ?: "" else "" ).length)
                        return
                    }
                    val finalValue = if (StringUtil.isEmpty(s.toString())) null else BigDecimal(s.toString().trim())
                    updateMeasureValue(b, null, finalValue)
                } else {
                    updateMeasureValue(b, null, null)
                }
            }
        }
        etNumber.addTextChangedListener(watcher)
        etNumber.tag = watcher

        // The buttons step the stored bean value, not the text in the field, so their results
        // depend on what the watcher last accepted.
        tvSub.setOnClickListener { decrement(b, etNumber) }
        tvAdd.setOnClickListener { increment(b, etNumber) }
    }

    /**
     * The background and click target depend on mode. In edit mode, the unit type select is grey
     * and ignores taps, while every other select stays white and opens the single picker with its
     * current label.
     */
    private fun bindSelect(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        val tvSelect = holder.getView<AppCompatTextView>(R.id.tvSelect)

        if (!isCreate) {
            if (b.key?.field == "UnitType__c") {
                tvSelect.setBackgroundColor(context.getColor(R.color.background_color_1))
            } else {
                tvSelect.setBackgroundColor(context.getColor(R.color.white))
            }
        } else {
            tvSelect.setBackgroundColor(context.getColor(R.color.white))
        }

        var content: String? = null
        when (b.key?.field) {
            "UnitType__c" -> {
                // A value that is not in the options, or options that are not set yet, gives an
                // empty label rather than the raw code.
                val selectOption = unitTypeOptions.filter { it.value == b.value?.commercialUnit?.unitTypeC }.toMutableList()
                content = if (selectOption.isNotEmpty()) selectOption[0].label else ""
            }
            "Facing__c" -> {
                val selectOption = facingOptions.filter { it.id == b.value?.commercialUnit?.facingC }.toMutableList()
                content = if (selectOption.isNotEmpty()) selectOption[0].valueC else ""
            }
            "View_Types__c" -> {
                val selectOption = viewTypeOptions.filter { it.id == b.value?.commercialUnit?.viewTypesC }.toMutableList()
                content = if (selectOption.isNotEmpty()) selectOption[0].valueC else ""
            }
        }
        tvSelect.text = StringUtil.isEmptyValue(content)
        val value = content
        tvSelect.setOnClickListener {
            if (isCreate) {
                listener.onSingleSelect(b, value)
            } else {
                if (b.key?.field != "UnitType__c") listener.onSingleSelect(b, value)
            }
        }
    }

    /**
     * A null list is ignored and the previous options are kept; a non-null list fully replaces
     * them. Rows bound earlier keep their old labels until they are bound again.
     */
    fun setUnitTypeOptions(unitTypeMetadataDetail: List<MetaPickListData>?) {
        if(unitTypeMetadataDetail == null) return
        unitTypeOptions.clear()
        unitTypeOptions.addAll(unitTypeMetadataDetail)
    }

    fun setViewTypeOptions(viewPickList: List<PickListData>?) {
        if(viewPickList == null) return
        viewTypeOptions.clear()
        viewTypeOptions.addAll(viewPickList)
    }

    fun setFacingOptions(facingPickList: List<PickListData>?) {
        if(facingPickList == null) return
        facingOptions.clear()
        facingOptions.addAll(facingPickList)
    }

    fun setFeatureOptions(featurePickList: List<PickListData>?) {
        if(featurePickList == null) return
        featureOptions.clear()
        featureOptions.addAll(featurePickList)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindSwitch(holder: BaseViewHolder, b: ItemCommercialUnitBean) {
        holder.setText(R.id.tvName, b.key?.label)
        val mcb = holder.getView<CheckBox>(R.id.filter_switch)
        if (b.key?.field == "Is_Sublet__c") {
            b.value?.floorUnit?.isSubletC?.let { mcb.isChecked = it }
            mcb.isEnabled = isCreate
            val clSwitchRoot = holder.getView<ConstraintLayout>(R.id.cl_switch_root)
            val bgId = if (isCreate) R.drawable.card_white_solid_4r else R.drawable.card_bg1_solid_4r
            clSwitchRoot.background = context.getDrawable(bgId)
        }
        // Every toggle writes the sublet flag and rebinds all rows.
        mcb.setOnCheckedChangeListener { _, isChecked ->
            if (b.key?.field == "Is_Sublet__c") {
                b.value?.floorUnit?.isSubletC = isChecked
            }
            this@CreateCommercialUnitAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only Landlord__c reads a saved name. Searches start only with non-empty text, either from
     * the keyboard's done action or from a tap on the search area, and the host receives the
     * EditText so it can show the chosen result.
     */
    private fun bindSearch(holder: BaseViewHolder, c: ItemCommercialUnitBean) {
        val etInputSearch = holder.getView<AppCompatEditText>(R.id.etInputSearch)
        val llSearch = holder.getView<LinearLayout>(R.id.llSearch)
        val old = etInputSearch.tag as? TextWatcher
        if (old != null) {
            etInputSearch.removeTextChangedListener(old)
        }

        if (!StringUtil.isEmpty(c.key?.searchHint)) etInputSearch.hint = c.key?.searchHint
        val content = if (c.key?.field == "Landlord__c") {
            c.value?.commercialUnit?.landlordName
        }else null
        etInputSearch.setText(StringUtil.isEmptyValue("$content"))
        etInputSearch.setSelection(StringUtil.isEmptyValue("$content").length)
        // Clearing the text also clears both the landlord id and name, so an emptied field does
        // not keep a landlord selected.
        val etWatcher = LandlordClearWatcher(c)
        etInputSearch.addTextChangedListener(etWatcher)
        etInputSearch.tag = etWatcher
        etInputSearch.setOnDoneAction {
            if(etInputSearch.text.toString().isNotEmpty()) listener.onKeywordSearch(c, etInputSearch)
        }
        llSearch.setOnClickListener {
            if(etInputSearch.text.toString().isNotEmpty()) listener.onKeywordSearch(c, etInputSearch)
        }
    }


    /**
     * Only the Name field is read and written. Text is one line long and capped at 60 characters
     * by a length filter that is set before setText, so it also applies to the loaded value. The
     * hint is used only when there is no saved name.
     */
    private fun bindText(holder: BaseViewHolder, item: ItemCommercialUnitBean) {
        val tb = holder.getView<AppCompatEditText>(R.id.etInput)
        val old = tb.tag as? TextWatcher
        if (old != null) {
            tb.removeTextChangedListener(old)
        }
        tb.setOnFocusChangeListener { _, hasFocus->
            imeActive = AdapterUtils.judgeIsByIME(tb,hasFocus, imeActive)
        }
        tb.isSingleLine = true
        tb.maxLines = 1

        val content = when(item.key?.field){
            "Name" -> item.value?.commercialUnit?.name
            else -> null
        }
        tb.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
        tb.setText(StringUtil.isEmptyValue(content))
        if(StringUtil.isEmpty(content) && !StringUtil.isEmpty(item.key?.hint)) {
            tb.hint = item.key!!.hint        }
        val textWatcher = NameTextWatcher(item)
        tb.addTextChangedListener(textWatcher)
        tb.tag = textWatcher

        // The shared helper receives the holder, the field, the full data list and the editor
        // action listener, and wires up the keyboard action for this row.
        AdapterUtils.dealEditText(holder, tb,data,editorActionListener)
    }

    /**
     * Returning false keeps the default handling of the editor action, so focus still moves on
     * "next" after imeActive is set.
     */
    private val editorActionListener = object : TextView.OnEditorActionListener{
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if(actionId == EditorInfo.IME_ACTION_NEXT){
                imeActive = true
            }
            return false
        }
    }



    /**
     * Starts an unset value at "1" through the text watcher. Otherwise it steps up by 1 only while
     * the value is below max. With max = 10 and a value of 9.5 it gives 10, because the step is
     * capped at max.
     */
    private fun increment(item: ItemCommercialUnitBean, etNumber: AppCompatEditText) {
        // A non-null value already at or above max is left unchanged. The list is still rebound,
        // which reloads the field from the stored value.
        val value = getMeasureValue(item)
        if (value == null) {
            etNumber.setText("1")
            return
        }
        if (item.key?.max == null || value < BigDecimal("${item.key?.max}")) {
            updateMeasureValue(item, etNumber, if (item.key?.max == null) value.add(BigDecimal(1)) else value.add(BigDecimal(1)).min(BigDecimal("${item.key?.max}")))
        }
        notifyDataSetChanged()
    }

    /**
     * Steps down by 1 only while the value is above min (or min is unset) and also above 1. For
     * example, 3 becomes 2, while 1 and 0.5 stay as they are. An unset value is set to "0" through
     * the watcher, which raises it to min when min is above 0.
     */
    private fun decrement(item: ItemCommercialUnitBean, etNumber: AppCompatEditText) {
        val value = getMeasureValue(item)
        if (value == null) {
            etNumber.setText("0")
            return
        }
        if (item.key?.min == null || value > BigDecimal("${item.key?.min}")) {
            if (value.toDouble() > 1) updateMeasureValue(item, etNumber, value.subtract(BigDecimal(1)))
        }

        notifyDataSetChanged()
    }

    /**
     * Copies every change into commercialUnit.name for Name rows only.
     */
    private class NameTextWatcher(private val item: ItemCommercialUnitBean) : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if(item.key?.field == "Name"){
                item.value?.commercialUnit?.name = s.toString()
            }
        }
    }

    /**
     * Removes the tapped tag value from the full split list, joins that list with ";" into
     * featuresC, then removes it from the displayed list and refreshes only the tag adapter. For
     * example, removing "B" from ["A", "", "B"] stores "A;".
     */
    private class FeatureTagRemoveListener(private val mList: MutableList<Any?>?, private val b: ItemCommercialUnitBean, private val mListNew: MutableList<Any?>): OnItemChildClickListener{
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (view.id == R.id.imgRemove) {
                mList?.remove(adapter.data[position])
                val str = StringUtil.listToStringWithSymbol(mList, ";")
                if (b.key!!.field == "Features__c")
                    b.value?.commercialUnit?.featuresC = str
                mListNew.remove(adapter.data[position])
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the create or edit mode used by select and switch rows; rows already bound keep their
     * old state until they are rebound.
     */
    fun setIsCreate(isCreate: Boolean) {
        this.isCreate = isCreate
    }

    /**
     * Reacts only when the text becomes empty; typing does not change the stored landlord.
     */
    private class LandlordClearWatcher(private val item: ItemCommercialUnitBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if(StringUtil.isEmpty(s.toString())){
                if(item.key?.field == "Landlord__c") {
                    item.value?.commercialUnit?.landlordC = null
                    item.value?.commercialUnit?.landlordName = null
                }
            }

        }
    }

    /**
     * Implemented by the host screen. The adapter calls these methods when a row needs a single or
     * multi picker, a landlord search, or new images or files, and each call passes the row bean
     * that should receive the result.
     */
    interface AdapterCallback {
        fun onSingleSelect(item: ItemCommercialUnitBean, selectContent: String?)
        fun onMultiSelect(item: ItemCommercialUnitBean, selectContents: List<*>?, type: String)
        fun onKeywordSearch(item: ItemCommercialUnitBean, et: AppCompatEditText)
        fun onAddImage(itemValue: ItemCommercialUnitBean, maxCount: Int)
        fun onAddFile(itemValue: ItemCommercialUnitBean)
        fun onRefresh()
    }
}
