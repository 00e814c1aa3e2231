/*
 * Binds each filter row of a needs-analysis form, picking one input section per row from the key's
 * type and writing user input back into the row's bean. convert hides every section, then calls
 * one bind method that fills the views from the bean and wires listeners. Text and range fields
 * write on each change through TextWatchers stored in the view tag. Selects, lookups and
 * multi-selects hand off to the FilterActionCallback given to the constructor. Owner, currency,
 * estate-type, status and location data live in adapter-owned lists filled by the setters and read
 * at bind time, so they should be set before rows bind.
 */
package com.priratec.opportunities.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.base.ui.adapter.TagFlexCloseAdapter
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.AdapterUtils
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.common.view.LocationCloseAdapter
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

/**
 * The constructor's listener is copied into a private field, and every callback below goes through
 * that field.
 */
class CommercialOppoNeedAnalysisAdapter(listener:FilterActionCallback) : BaseAdapter<ItemNeedsAnalysisDetailBean>(R.layout.layout_analysis_detail) {

    /**
     * One flag shared by all rows, between the focus listener in bindTextInput and
     * editorActionListener: an IME NEXT action sets it true, and each focus change replaces it
     * with the value AdapterUtils.judgeIsByIME returns.
     */
    private var imeDone: Boolean = false

    //interface listener
    private var listener:FilterActionCallback = listener

    /**
     * Hooks the host implements for inputs that need work outside the adapter: running a lookup
     * once text is done, or opening pickers for unit, currency, estate type, statuses and
     * locations. Each hook receives the row bean so the host can write the chosen value into it.
     */
    interface FilterActionCallback{
        fun onTextDone(item: ItemNeedsAnalysisDetailBean, et: AppCompatEditText)
        fun onMeasureSelect(item: ItemNeedsAnalysisDetailBean, selectContent: String?)
        fun onCurrencySelect(item: ItemNeedsAnalysisDetailBean, selectContent: String?)
        fun onEstateTypeSelect(item: ItemNeedsAnalysisDetailBean, selectContent: String?)
        fun onCheckboxSelect(item: ItemNeedsAnalysisDetailBean, selectContents: List<*>?, type: String)
        fun onMultiSelect(item: ItemNeedsAnalysisDetailBean, selectContents: List<String>?)
    }

    /**
     * One instance is made per bind and tied to one bean. It writes the edited text to the bean
     * path chosen by the key's field. A field not listed, or a null value or nested object along
     * the safe calls, leaves the bean untouched.
     */
    class FilterTextWatcher(private val item: ItemNeedsAnalysisDetailBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            when (item.key?.field) {
                "keyWord" -> {//Searching
                    item.value?.commercialListingC?.searchWords = s.toString()
                }
                "CustomLandlordInfo" -> {//Landlord/Agent Information
                    item.value?.custom?.landlordInfo = s.toString()
                }
                "HK_UniqueID_Formule__c" -> {//HKUniqueID__C
                    item.value?.commercialListingC?.hkUniqueIDFormuleC = s.toString()
                }
                "CustomStreet_Address__c" -> {//STREET ADDRESS
                    item.value?.custom?.streetAddressC = s.toString()
                }
            }
        }
    }

    /**
     * 【文本】类型的子项
     */
    private fun bindTextInput(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        // A recycled holder still carries the watcher of the row it showed before. Removing that
        // watcher first keeps the setText below from writing this row's text into the other row's
        // bean.
        val etInput = holder.getView<AppCompatEditText>(R.id.etInput)
        //清空上次TextChanged的监听之前对应对应的item的tag
        val lastFilterTextWatcher = etInput.tag
        if (lastFilterTextWatcher is TextWatcher) {
            etInput.removeTextChangedListener(lastFilterTextWatcher)
        }
        // Feeds the current flag and focus state to AdapterUtils.judgeIsByIME and keeps whatever
        // it returns.
        etInput.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                imeDone = AdapterUtils.judgeIsByIME(etInput, hasFocus,imeDone)
            }
        }

        // Read from the same field paths that FilterTextWatcher writes to, so an edited value is
        // shown again when the row rebinds.
        var showValue : String? = null
        when (item.key?.field) {
            "keyWord" -> {//Searching
                showValue = item.value?.commercialListingC?.searchWords
            }
            "CustomLandlordInfo" -> {//Landlord/Agent Information
                showValue = item.value?.custom?.landlordInfo
            }
            "HK_UniqueID_Formule__c" -> {//HKUniqueID__C
                showValue = item.value?.commercialListingC?.hkUniqueIDFormuleC
            }
            "CustomStreet_Address__c" -> {//STREET ADDRESS
                showValue = item.value?.custom?.streetAddressC
            }
        }

        etInput.setText(StringUtil.isEmptyValue(showValue))
        //placeholder显示
        if (StringUtil.isEmpty(showValue)) {
            // The hint is only assigned when there is no value to show.
            etInput.hint = item.key?.hint
        }

        //设置过滤条件
        val filterTextWatcher = FilterTextWatcher(item)
        // Attached after setText, so filling the field on bind does not write the same value back
        // into the bean.
        etInput.addTextChangedListener(filterTextWatcher)
        //将item和watcher对应
        etInput.tag = filterTextWatcher

        AdapterUtils.dealEditText(holder,etInput,data,editorActionListener)
    }

    /**
     * 【搜索】类型的子项
     */
    private fun bindSearchInput(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        val etInput = holder.getView<AppCompatEditText>(R.id.etInputSearch)
        // llSearch is the tappable search icon row, which triggers the same lookup as the IME done
        // action.
        val llSearch = holder.getView<LinearLayout>(R.id.llSearch)
        //placeholder显示
        if (!StringUtil.isEmpty(item.key?.searchHint)) {
            etInput.hint = item.key?.searchHint
        }

        when (item.key?.field) {
            "CustomAgentId" -> {//Assigned to
                val list = mutableListOf<OwnerSearchResp>()
                // Linear scan of ownerList for the bean's agentId. The first match supplies the
                // shown name; no match, or an empty ownerList because setOwnerList has not run,
                // shows empty text.
                for (bean in ownerList) {
                    if (bean.id == item.value?.custom?.agentId) {
                        list.add(bean)
                    }
                }
                val assignTo = if (list.isEmpty()) "" else list[0].name
                etInput.setText(assignTo)
            }
        }
        // Both the IME done action and the tap on llSearch call onTextDone, and only when text was
        // typed. The host gets the EditText itself so it can read the query or change the field.
        etInput.setOnDoneAction {
            if(etInput.text.toString().isNotEmpty()){
                listener.onTextDone(item,etInput)
            }
        }
        llSearch.setOnClickListener {
            if(etInput.text.toString().isNotEmpty()){
                listener.onTextDone(item,etInput)
            }
        }
    }

    /**
     * 【地址多选】类型的子项
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindLocationMultiple(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        val rvData = holder.getView<RecyclerView>(R.id.rvData)

        val selectContents : MutableList<String>?
        when (item.key?.field) {
            "Location__c" -> {//Location
                // Blank entries are dropped before display, so ["A", "", "B"] shows two tags. This
                // is a new list, not the bean's own.
                selectContents = item.value?.commercialListingC?.selectPropertyR?.locationC?.filterNot { StringUtil.isEmpty(it) }?.toMutableList()
                //Tags显示
                if (selectContents != null && selectContents.size != 0) {
                    // LocationCloseAdapter also receives locationList, which is filled by
                    // setLocationList.
                    val adapter = LocationCloseAdapter(selectContents,locationList)
                    val ft = MyFlexboxLayoutManager(context)
                    ft.flexWrap = FlexWrap.WRAP
                    ft.flexDirection = FlexDirection.ROW
                    ft.alignItems = AlignItems.STRETCH
                    ft.justifyContent = JustifyContent.FLEX_START
                    rvData.layoutManager = ft
                    rvData.adapter = adapter
                    adapter.setOnItemChildClickListener { a, v, p ->
                        when(v.id) {
                            R.id.imgRemove -> {
                                val data = a.data
                                // Removes from the bean's locationC, not from selectContents.
                                // List.minus drops the first equal entry and assigns a new list.
                                // notifyDataSetChanged then rebinds every row, and this method
                                // rebuilds the tags from the bean.
                                item.value?.commercialListingC?.selectPropertyR?.let { it.locationC = it.locationC?.minus(data[p] as String) }
                                notifyDataSetChanged()
                            }
                        }
                    }
                } else {
                    // Clearing the adapter stops a recycled holder from showing the previous row's
                    // tags.
                    rvData.adapter = null
                }
                //如果没有选择，显示“请选择”
                holder.setVisible(R.id.tvSelectGroupTips, selectContents == null || selectContents.size == 0)
                holder.getView<AppCompatTextView>(R.id.tvSelectGroupTips).text = item.key?.hint
                //点击事件
                holder.getView<LinearLayout>(R.id.llImg).setOnClickListener {
                    // Passes the filtered list built at this bind. It is rebuilt from the bean on
                    // every bind, so later removals are reflected after the rebind.
                    listener.onMultiSelect(item,selectContents)
                }
            }
        }
    }

    /**
     * 【区间】类型的子项
     */
    private fun bindNumberRange(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        //区间
        val etMin = holder.getView<AppCompatEditText>(R.id.etMin)//区间左侧
        val etMax = holder.getView<AppCompatEditText>(R.id.etMax)//区间右侧
        val tvTipsRange = holder.getView<AppCompatTextView>(R.id.tvTipsRange)//区间提示文本

        tvTipsRange.visibility = View.GONE
        // The limits come from the key as Double? values. They are turned into BigDecimal through
        // their string form for the comparisons in the watchers.
        val maxLimit = item.key?.max
        val minLimit = item.key?.min

        // The bean's own list object is used, not a copy, so storeRangeValue's set calls change
        // the bean directly. Index 0 holds the lower bound and index 1 the upper bound.
        val numberRangeValues : MutableList<BigDecimal?>?
        when (item.key?.field) {
            "Unit_Price_Of_Lettable__c" -> {//Lettable Price Range
                numberRangeValues = item.value?.commercialListingC?.unitPriceOfLettableC as MutableList<BigDecimal?>?
            }
            "Select_Unit__rSaleable__c" -> {//Saleable Area Range
                numberRangeValues = item.value?.commercialListingC?.selectUnitR?.saleableC as MutableList<BigDecimal?>?
            }
            "Listed_Price__c" -> {//Listed Price Range
                numberRangeValues = item.value?.commercialListingC?.listedPriceC as MutableList<BigDecimal?>?
            }
            "Select_Unit__rGross__c" -> {//Gross Area Range
                numberRangeValues = item.value?.commercialListingC?.selectUnitR?.grossC as MutableList<BigDecimal?>?
            }
            "Unit_Price_Of_Saleable__c" -> {//Saleable Price Range
                numberRangeValues = item.value?.commercialListingC?.unitPriceOfSaleableC as MutableList<BigDecimal?>?
            }
            "Select_Unit__rLettable__c" -> {//Lettable Area Range
                numberRangeValues = item.value?.commercialListingC?.selectUnitR?.lettableC as MutableList<BigDecimal?>?
            }
            "Unit_Price_Of_Gross__c" -> {//Gross Price Range
                numberRangeValues = item.value?.commercialListingC?.unitPriceOfGrossC as MutableList<BigDecimal?>?
            }
            else -> {
                // For an unknown field the list is null: both inputs start empty, and stores
                // change nothing.
                numberRangeValues = null
            }
        }

        var min = ""
        var max = ""
        if (numberRangeValues != null && numberRangeValues.isNotEmpty()) {
            min = StringUtil.isEmptyValue(numberRangeValues[0].toString())
            max = StringUtil.isEmptyValue(numberRangeValues[1].toString())
        }
        (etMin.tag as? TextWatcher)?.let { etMin.removeTextChangedListener(it) }
        (etMax.tag as? TextWatcher)?.let { etMax.removeTextChangedListener(it) }
        // No watcher is attached while these setText calls run, so filling the fields neither
        // clamps nor stores. The new watchers are attached afterwards.
        etMin.setText(min)
        etMax.setText(max)
        val minValue = minLimit?.let { BigDecimal(it.toString()) }
        val maxValue = maxLimit?.let { BigDecimal(it.toString()) }
        // Values below the minimum are raised to it once the field loses focus.
        etMin.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) etMin.setText(etMin.text) }
        // The max field gets the same blur re-run. Its watcher then applies the minimum check that
        // was skipped while it had focus.
        etMax.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) etMax.setText(etMax.text) }

        // Watchers are kept in the view tag and removed on the next bind of this holder.
        val minWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Empty text stores null at index 0, and text that does not parse as a number is
            // ignored. Clamping up to the minimum waits until the field has lost focus. Otherwise,
            // with a minimum of 10, a "1" typed on the way to "15" would be replaced.
            // Above-maximum input is replaced at once. Replacing the text runs this watcher again
            // on the new text.
            override fun afterTextChanged(s: Editable) {
                val value = s.toString().toBigDecimalOrNull()
                if (StringUtil.isEmpty(s.toString())) { //如果用户删除输入框中的内容, 就清除历史记录
                    storeRangeValue(s.toString(), maxLimit, minLimit, numberRangeValues,0)
                } else if (value != null) {
                    if(minValue != null && value < minValue && !etMin.hasFocus()) {
                        //如果用户输入内容小于最小值，则取为最小值
                        etMin.setText(StringUtil.isEmptyValue(TextUtil.toRoomFormat(minValue)))
                        // Puts the cursor at the end of the replaced text so typing continues
                        // after it.
                        etMin.setSelection(StringUtil.isEmptyValue(TextUtil.toRoomFormat(minValue)).length)
                    } else if (maxValue != null && value > maxValue) {
                        //如果用户输入内容大于最大值，则取为最大值
                        etMin.setText(StringUtil.isEmptyValue(TextUtil.toRoomFormat(maxValue)))
                        etMin.setSelection(StringUtil.isEmptyValue(TextUtil.toRoomFormat(maxValue)).length)
                    } else {
                        // storeRangeValue clamps once more against the Double limits before
                        // storing. The min-greater-than-max tip is then refreshed from both
                        // fields.
                        storeRangeValue(s.toString(), maxLimit, minLimit, numberRangeValues,0)
                        checkRangeTips(etMin, etMax, tvTipsRange)
                    }
                }
            }
        }
        etMin.addTextChangedListener(minWatcher)
        // Saved in the tag so the next bind of this holder can detach it before refilling the
        // field.
        etMin.tag = minWatcher
        val maxWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Same rules as minWatcher, storing at index 1. With limits 0 and 1000, typing 1500
            // replaces the text with the formatted maximum at once. With a minimum of 100, typing
            // 50 stays until the field loses focus.
            override fun afterTextChanged(s: Editable) {
                val value = s.toString().toBigDecimalOrNull()
                if (StringUtil.isEmpty(s.toString())) { //如果用户删除输入框中的内容, 就清除历史记录
                    storeRangeValue(s.toString(), maxLimit, minLimit, numberRangeValues,1)
                } else if (value != null) {
                    if(minValue != null && value < minValue && !etMax.hasFocus()) {
                        //如果用户输入内容小于最小值，则取为最小值
                        etMax.setText(StringUtil.isEmptyValue(TextUtil.toRoomFormat(minValue)))
                        etMax.setSelection(StringUtil.isEmptyValue(TextUtil.toRoomFormat(minValue)).length)
                    } else if (maxValue != null && value > maxValue) {
                        //如果用户输入内容大于最大值，则取为最大值
                        etMax.setText(StringUtil.isEmptyValue(TextUtil.toRoomFormat(maxValue)))
                        etMax.setSelection(StringUtil.isEmptyValue(TextUtil.toRoomFormat(maxValue)).length)
                    } else {
                        storeRangeValue(s.toString(), maxLimit, minLimit, numberRangeValues,1)
                        checkRangeTips(etMin, etMax, tvTipsRange)
                    }
                }
            }
        }
        etMax.addTextChangedListener(maxWatcher)
        etMax.tag = maxWatcher
    }

    /**
     * 区间值是否正确的提醒
     *
     * @param etMin          区间左侧
     * @param etMax          区间右侧
     * @param tvTipsRange    区间修改提醒
     */
    private fun checkRangeTips(etMin: AppCompatEditText, etMax: AppCompatEditText, tvTipsRange: AppCompatTextView) {
        // The tip shows only when both fields parse as Double and min exceeds max. For example,
        // 500 and 200 shows it. 200 and 500, an empty field, or unparsable text hides it. Neither
        // value is changed.
        if (StringUtil.isEmpty(etMin.text.toString()) || StringUtil.isEmpty(etMax.text.toString())) {
            tvTipsRange.visibility = View.GONE
        } else {
            val minInput = etMin.text.toString().toDoubleOrNull()
            val maxInput = etMax.text.toString().toDoubleOrNull()
            if (minInput != null && maxInput != null && minInput > maxInput) {
                tvTipsRange.visibility = View.VISIBLE
            } else {
                tvTipsRange.visibility = View.GONE
            }
        }
    }

    /**
     * 测量单位的显示
     *
     */
    private fun bindMeasureUnit(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        //测量单位
        val tvSelect = holder.getView<AppCompatTextView>(R.id.tvSelect)

        //确定测量单位
        var measureUnit : String? = "Square Foot"
        // "Square Foot" is kept only when the field matches none of the cases. A matched field
        // whose bean value is null yields null instead. For Listed_Price__c the unit shown is the
        // currency code.
        when (item.key?.field) {
            "Unit_Price_Of_Lettable__c" -> {//Lettable Price Range
                measureUnit = item.value?.commercialListingC?.lettableUnitPriceMeasureC
            }
            "Select_Unit__rSaleable__c" -> {//Saleable Area Range
                measureUnit = item.value?.commercialListingC?.selectUnitR?.saleableMeasurec
            }
            "Listed_Price__c" -> {//Listed Price Range
                measureUnit = item.value?.commercialListingC?.currencyIsoCode
            }
            "Select_Unit__rGross__c" -> {//Gross Area Range
                measureUnit = item.value?.commercialListingC?.selectUnitR?.grossMeasurec
            }
            "Unit_Price_Of_Saleable__c" -> {//Saleable Price Range
                measureUnit = item.value?.commercialListingC?.saleableUnitPriceMeasureC
            }
            "Select_Unit__rLettable__c" -> {//Lettable Area Range
                measureUnit = item.value?.commercialListingC?.selectUnitR?.lettableMeasureC
            }
            "Unit_Price_Of_Gross__c" -> {//Gross Price Range
                measureUnit = item.value?.commercialListingC?.grossUnitPriceMeasureC
            }
        }
        tvSelect.text = StringUtil.isEmptyValue(measureUnit)
        // The text is read when the tap happens, so the host gets whatever the label currently
        // shows.
        tvSelect.setOnClickListener { listener.onMeasureSelect(item, tvSelect.text.toString()) }
    }

    /**
     * 存储变化的区间值
     *
     * @param inputContent
     * @param maxLimit
     * @param minLimit
     * @param numberRangeValues
     * @param index
     */
    private fun storeRangeValue(inputContent: String,
                                maxLimit: Double?,
                                minLimit: Double?,
                                numberRangeValues: MutableList<BigDecimal?>?,
                                index: Int) {
        // Empty input stores null at index. Any other input is parsed with toBigDecimal, which
        // throws on text that is not a number; the watchers only call this with empty or
        // already-parsed text. A null list drops the value. The call order below is how the limits
        // apply.
        if (StringUtil.isEmpty(inputContent)) {
            //如果用户删除输入框中的内容, 就清除历史记录
            numberRangeValues?.set(index, null)
        } else {
            var result: BigDecimal = inputContent.toBigDecimal()
            // Worked case: maxLimit 1000.0 and input "1200". 1200.0 > 1000.0, so result becomes
            // "1000.0".toBigDecimal(), which is 1000.0. The minimum is checked afterwards, so if
            // minLimit were above maxLimit the minimum would win.
            if (maxLimit != null && result.toDouble() > maxLimit) {
                result = (maxLimit).toString().toBigDecimal()
            }
            if (minLimit != null && result.toDouble() < minLimit) {
                result = (minLimit).toString().toBigDecimal()
            }
            numberRangeValues?.set(index,result)
        }
    }

    /**
     * 【单选】类型的子项
     */
    private fun bindRadio(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        var defaultValue : String? = null
        when (item.key?.field) {
            "Listing_Type__c" -> {//Align With Search by Need
                // A stored "Purchase" selects the "Sale" option. Other values pass through
                // unchanged.
                defaultValue = item.value?.commercialListingC?.listingTypeC?.let { if (it == "Purchase") "Sale" else it }
            }
            "Is_New_Launch__c" -> {//New Launch
                defaultValue = item.value?.commercialListingC?.selectPropertyR?.isNewLaunchC
            }
        }
        // With a null key no adapter is set, so the RecyclerView keeps whatever adapter it had
        // before.
        item.key?.let {
            val adapter = RadioAdapter(R.layout.adapter_radio,
                item,
                false,
                it.radioData?.toMutableList(), defaultValue)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    /**
     * 【选择】类型的子项
     */
    private fun bindSelect(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        //选择
        val tvSelect = holder.getView<TextView>(R.id.tvSelect)

        //确定选择项
        var valueSelect : String? = ""
        when (item.key?.field) {
            "CurrencyIsoCode" -> {//Currency
                val itemKeyList = mutableListOf<MetaPickListData>()
                // Finds the pick-list entry whose value equals the bean's code and shows its
                // label. No match, or an empty list because setCurrencyPickList has not run, shows
                // empty text.
                for (bean in currencyPickList) {
                    if (bean.value == item.value?.commercialListingC?.currencyIsoCode) {
                        itemKeyList.add(bean)
                    }
                }
                valueSelect = if (itemKeyList.isEmpty()) "" else itemKeyList[0].label
            }
            "Estate_Type__c" -> {//Estate Type
                val itemKeyList = mutableListOf<MetaPickListData>()
                // Same lookup against estateTypePickList, filled by setEstateTypePickList.
                for (bean in estateTypePickList) {
                    if (bean.value == item.value?.commercialListingC?.estateTypeC) {
                        itemKeyList.add(bean)
                    }
                }
                valueSelect = if (itemKeyList.isEmpty()) "" else itemKeyList[0].label
            }
        }
        tvSelect.text = StringUtil.isEmptyValue(valueSelect)
        // valueSelect is the label captured at this bind. The host is therefore given the label,
        // not the stored value code.
        tvSelect.setOnClickListener {
            when(item.key?.field) {
                "CurrencyIsoCode" -> {//Currency
                    listener.onCurrencySelect(item,valueSelect)
                }
                "Estate_Type__c" -> {//Estate Type
                    listener.onEstateTypeSelect(item,valueSelect)
                }

            }
        }
    }

    /**
     * 【下拉多选】类型的子项
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindCheckboxList(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        //Tag显示（下拉多选）
        val rvData = holder.getView<RecyclerView>(R.id.rvData)

        val selectContents : MutableList<String>?
        when (item.key?.field) {
            "Listing_Status__c" -> {//Listing Status
                // toMutableList copies, so a removal below writes the copy back to the bean's
                // listingStatusC. The tags and counter are recomputed from the bean when
                // the list refreshes.
                selectContents = item.value?.commercialListingC?.listingStatusC?.toMutableList() as MutableList<String>?
                val pickList = statusPickList.toMutableList()
                //Tags显示
                if (selectContents != null) {
                    // The tag adapter works on selectContents itself. pickList is a copy of
                    // statusPickList, so the tag adapter cannot alter the adapter-owned list.
                    val adapter = TagFlexCloseAdapter(R.layout.tag_with_close, selectContents as MutableList<Any>, pickList as MutableList<Any>, "")
                    val ft = MyFlexboxLayoutManager(context)
                    ft.flexWrap = FlexWrap.WRAP
                    ft.flexDirection = FlexDirection.ROW
                    ft.alignItems = AlignItems.STRETCH
                    ft.justifyContent = JustifyContent.FLEX_START
                    rvData.layoutManager = ft
                    rvData.adapter = adapter
                    adapter.setOnItemChildClickListener { a, v, p ->
                        when(v.id) {
                            R.id.imgRemove -> {
                                val data = a.data[p]
                                selectContents.remove(data)
                                item.value?.commercialListingC?.listingStatusC = selectContents
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
                //如果没有新数据，显示“请选择”
                holder.setVisible(R.id.tvSelectGroupTips, selectContents == null || selectContents.size == 0)
                holder.getView<AppCompatTextView>(R.id.tvSelectGroupTips).setText(item.key?.hint)
                //输出提示
                if (item.key?.multipleLimit != null) {
                    holder.setGone(R.id.tvTips, false)
                    holder.getView<AppCompatTextView>(R.id.tvTips).text = context.getString(R.string.item_select_max_limit,
                        "${selectContents?.size ?: "0"}", "${item.key?.multipleLimit}")
                } else {
                    holder.setGone(R.id.tvTips, true)
                }
                //点击事件
                holder.getView<LinearLayout>(R.id.llImg).setOnClickListener {
                    // The host receives the same list object the tags display.
                    listener.onCheckboxSelect(item,selectContents,"")
                }
            }
        }
    }

    /**
     * 编辑控件通过NEXT监听最后一次输入
     */
    private val editorActionListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
        // Returns false so the action is not consumed and the default IME handling, such as moving
        // to the next field, still runs.
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                imeDone = true
            }
            return false
        }
    }

    /**
     * 绘制Item
     *
     * @param holder
     * @param item
     */
    override fun convert(holder: BaseViewHolder, item: ItemNeedsAnalysisDetailBean) {
        //标题
        if (item.key?.type != "switch" && item.key?.type != "group-title") {
            // Every row shows its label as the title except switch and group-title rows.
            holder.setGone(R.id.tvTitle, false)
            holder.setText(R.id.tvTitle, item.key?.label)
        } else {
            holder.setGone(R.id.tvTitle, true)
        }
        //组别标题
        holder.setGone(R.id.tv_group_title, true)
        //区间
        holder.setGone(R.id.viewInterval, true)
        //选择
        holder.setGone(R.id.viewSelect, true)
        //选择组别（地址多选、下拉多选）
        holder.setGone(R.id.viewSelectGroup, true)
        //选择日期
        holder.setGone(R.id.viewSelectDate, true)
        //文本框
        holder.setGone(R.id.viewInput, true)
        //搜索框
        holder.setGone(R.id.viewInputSearch, true)
        //单选
        holder.setGone(R.id.viewRecycle, true)
        //开关
        holder.setGone(R.id.viewSwitch, true)

        // All sections above are hidden first because holders are recycled. Exactly one is then
        // made visible per type, and number-range may also show the unit selector. A type not
        // listed here shows at most the title.
        when (item.key?.type) {
            "text" -> {//【文本】
                holder.setVisible(R.id.viewInput, true)
                bindTextInput(holder, item)
            }
            "keyword" -> {//【搜索】
                holder.setVisible(R.id.viewInputSearch, true)
                // keyword and lookup rows share the search section and its binding.
                bindSearchInput(holder, item)
            }
            "group-title" -> {//【组别标题】
                //组别
                holder.setVisible(R.id.tv_group_title, true)
                holder.setText(R.id.tv_group_title,item.key?.label)
            }
            "number-range" -> {//【区间】
                holder.setVisible(R.id.viewInterval, true)
                bindNumberRange(holder, item)
                // The unit selector reuses viewSelect, which is also the section used by select
                // rows.
                if (item.key?.isMeasure == true) {//测量单位
                    holder.setVisible(R.id.viewSelect, true)
                    bindMeasureUnit(holder, item)
                } else {//没有测量单位
                    holder.setGone(R.id.viewSelect, true)
                }
            }
            "checkbox-list" -> {//【下拉多选】
                holder.setVisible(R.id.viewSelectGroup, true)
                bindCheckboxList(holder, item)
            }
            "select" -> {//【选择】
                holder.setVisible(R.id.viewSelect, true)
                bindSelect(holder, item)
            }
            "radio" -> {//【单选】
                holder.setVisible(R.id.viewRecycle, true)
                bindRadio(holder, item)
            }
            "lookup" -> {//【查找】
                holder.setVisible(R.id.viewInputSearch, true)
                bindSearchInput(holder, item)
            }
            "location-multiple" -> {//【地址多选】
                holder.setVisible(R.id.viewSelectGroup, true)
                bindLocationMultiple(holder, item)
            }

            "select-group" -> {//【选择】
                holder.setVisible(R.id.viewSelectGroup, true)
                // checkbox-list and select-group share bindCheckboxList, which fills only the
                // Listing_Status__c field.
                bindCheckboxList(holder, item)
            }

        }
    }
    /**
     * Read by bindSearchInput. A null argument keeps the previous contents, and any other list
     * replaces them. Rows already bound keep their text until they bind again.
     */
    private val ownerList: MutableList<OwnerSearchResp> = mutableListOf()
    fun setOwnerList(ownerList: List<OwnerSearchResp>?) {
        if (ownerList == null) return
        this.ownerList.clear()
        this.ownerList.addAll(ownerList)
    }

    /**
     * Read by bindSelect for Currency labels. It is replaced on a non-null argument only.
     */
    private val currencyPickList: MutableList<MetaPickListData> = mutableListOf()
    fun setCurrencyPickList(currencyPickList: List<MetaPickListData>?) {
        if (currencyPickList == null) return
        this.currencyPickList.clear()
        this.currencyPickList.addAll(currencyPickList)
    }

    /**
     * Read by bindSelect for Estate Type labels. It is replaced on a non-null argument only.
     */
    private val estateTypePickList: MutableList<MetaPickListData> = mutableListOf()
    fun setEstateTypePickList(estateTypePickList: List<MetaPickListData>?) {
        if (estateTypePickList == null) return
        this.estateTypePickList.clear()
        this.estateTypePickList.addAll(estateTypePickList)
    }
    /**
     * Copied into each Listing Status tag adapter at bind. It is replaced on a non-null argument
     * only.
     */
    private val statusPickList: MutableList<MetaPickListData> = mutableListOf()
    fun setStatusPickList(statusPickList: List<MetaPickListData>?) {
        if (statusPickList == null) return
        this.statusPickList.clear()
        this.statusPickList.addAll(statusPickList)
    }
    /**
     * Handed to each LocationCloseAdapter at bind. It is replaced on a non-null argument only.
     */
    private val locationList: MutableList<Location> = mutableListOf()
    fun setLocationList(locationList: List<Location>?) {
        if (locationList == null) return
        this.locationList.clear()
        this.locationList.addAll(locationList)
    }
}
