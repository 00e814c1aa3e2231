package com.priratec.lead

import android.app.DatePickerDialog
import app.ui.dialog.DatePickerFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData
import com.priratec.common.view.PickListMultipleDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity : BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(), LeadProfileAdapter.OnItemListener {

    companion object

    private lateinit var adapter: LeadProfileAdapter

    private lateinit var facilitiesDialog: FacilitiesDialog

    // 选择器数据
    private val buildingRows: List<DefaultFilterRow> = ArrayList()
    val buildingFilterRows: List<DefaultFilterRow> = ArrayList()
    val amenityFilterRows: List<DefaultFilterRow> = ArrayList()
    val priceFilterRows: List<DefaultFilterRow> = ArrayList()
    val secondaryFilterRows: List<DefaultFilterRow> = ArrayList()
    val viewTypePickList: List<PickListData> = ArrayList()
    val propertyFacilities: List<PickListData> = ArrayList()
    val facingPickList: List<PickListData> = ArrayList()
    val featurePickList: List<PickListData> = ArrayList()
    val transportationPickList: List<PickListData> = ArrayList()
    val priorityPickList: List<PickListData> = ArrayList()
    val channelPickList: List<PickListData> = ArrayList()
    var selectedInventories: ArrayList<PickListData> = ArrayList()
    var propertyFacilityItems: ArrayList<PickListData> = ArrayList()
    var selectedFacilityItems: ArrayList<PickListData> = ArrayList()

    private lateinit var itemTypes: ArrayList<AddLeadItemTypeBean>
    var locations: Array<Location>? = null
    var cityLocations: List<Location> = ArrayList()
    var districtLocations: List<Location> = ArrayList()
    var areaLocations: List<Location> = ArrayList()

    private lateinit var insertReqData: LeadProfileInsertReqData

    /**
     * The single-select callbacks run after the dialog closes, so itemTypes and adapter must
     * already be initialised, or the lateinit access throws.
     */
    override fun showSingleSelect(bean: AddLeadConfigBean) {
        val singleFieId = bean.fieId
        var singleChoiceList: List<PickListData> = arrayListOf()
        var singleChoiceMetaList: List<DefaultFilterRow> = arrayListOf()
        // The first when picks the data source and the second picks the dialog type. Ids other
        // than these two fall through both, and no dialog opens.
        when (bean.fieId) {
            "CurrencyIsoCode" -> {
                // The currency choice is drawn from buildingRows, which is never filled in this
                // class.
                singleChoiceMetaList = buildingRows
            }

            "Facing__c" -> singleChoiceList = facingPickList
        }

        when (bean.fieId) {

            "CurrencyIsoCode" -> {
                MetaPickListSingleSelectDialog(
                    singleChoiceMetaList.toMutableList(),
                    bean.singleText
                ) { selectedItem: DefaultFilterRow? ->
                    selectedItem?.let {

                        // Every row whose fieId matches is updated. singleFieId is taken before
                        // the dialog opens, so the callback compares against the field that opened
                        // it.
                        itemTypes.forEach {
                            if (it.bean.fieId == singleFieId) {

                                // The row shows the label, but forwardMeasureField receives the
                                // row id, so the displayed text and the stored value differ.
                                it.bean.singleText = selectedItem.label
                                adapter.notifyDataSetChanged()
                                forwardMeasureField(it.bean.fieId, selectedItem.id)
                            }
                        }
                    }
                }.show(supportFragmentManager, "showSelectDialog")
            }

            "Facing__c" -> {

                PickListSingleSelectDialog(
                    singleChoiceList.toMutableList(),
                    bean.singleText
                ) { selectedItem: PickListData? ->
                    selectedItem?.let {

                        itemTypes.forEach {
                            // Matches on the picked item's own fieldNameC, not on the field that
                            // opened the dialog, so only rows whose fieId equals that value are
                            // updated.
                            if (it.bean.fieId == selectedItem.fieldNameC) {

                                // 再次选择当前值时取消选择
                                if (selectedItem.valueC == it.bean.singleText) {
                                    it.bean.singleText = ""
                                    forwardMeasureField(it.bean.fieId, "")
                                } else {
                                    it.bean.singleText = selectedItem.valueC
                                    forwardMeasureField(it.bean.fieId, selectedItem.id)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }.show(supportFragmentManager, "showSelectDialog")
            }

        }

    }

    override fun showMultiPickList(bean: AddLeadConfigBean) {

        var items: List<PickListData> = arrayListOf()
        // Ids other than the four listed leave items empty, and the second when opens no dialog
        // for them.
        when (bean.fieId) {
            "Property_Type__c" -> {  //  房产类型
                items = propertyFacilities
            }

            "Transportation__c" -> {  //  交通
                items = transportationPickList
            }

            "Features__c" -> {  //  房产特点

                items = featurePickList
            }

            "View_Types__c" -> {  // 景观类型
                items = viewTypePickList

            }

        }
        // 多选对话框
        when (bean.fieId) {
            "Property_Type__c", "Transportation__c", "Features__c", "View_Types__c" -> {
                // multipleLimit is passed through as the cap on how many items can be selected.
                val dialog = PickListMultipleDialog(
                    items,
                    bean.multiplePickListDate,
                    bean.multipleLimit
                ) { result ->

                    itemTypes.forEach { itemTypesBean ->
                        if (itemTypesBean.bean.fieId == bean.fieId) {

                            // The row keeps the full selected objects for redisplay, while the
                            // request keeps only their ids.
                            itemTypesBean.bean.multiplePickListDate = result
                            when (bean.fieId) {

                                "Property_Type__c" -> {  //  房产类型
                                    // Selected ids are joined with ";" into one string, for
                                    // example ids a1 and b2 give "a1;b2". An empty selection gives
                                    // "" and a null result leaves the field null.
                                    insertReqData.propertyTypeC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                                "Transportation__c" -> {  //  交通
                                    insertReqData.transportationC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                                "Features__c" -> {  //  房产特点
                                    insertReqData.featuresC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                                "View_Types__c" -> {  // 景观类型
                                    insertReqData.viewTypesC = result?.map { it.id }?.toList()?.joinToString(";")
                                }

                            }


                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                dialog.show(supportFragmentManager, "showSelectGroupDialog")
            }
        }

    }

    override fun onDateEdit(bean: AddLeadConfigBean, isSelect: Boolean) {
        if (isSelect) {
            val builder = DatePickerFactory(this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    itemTypes.forEach {

                        if (it.bean.fieId == bean.fieId) {
                            // DatePickerDialog months are zero-based, so one is added. For example
                            // year 2020, month 0, day 5 gives "2020-01-05", assuming
                            // addPrecedingZero pads single digits to two.
                            it.bean.dateText = "$year-${
                                TextUtil.addPrecedingZero(month + 1)
                            }-${TextUtil.addPrecedingZero(dayOfMonth)}"
                            updateSsdField(it.bean.fieId, it.bean.dateText)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            )
            // The picker opens on the row's current date text. A null dateText becomes the string
            // "null" through toString().
            builder.createDialogFromString(
                bean.dateText.toString(),
            ).show()
        } else {
            // An unchecked date clears both the row text and the stored field at once, so the two
            // never disagree.
            bean.dateText = ""
            updateSsdField(bean.fieId, "")
            adapter.notifyDataSetChanged()
        }
    }

    override fun onMaxValueChanged(bean: AddLeadConfigBean, value: String) {
        // The row text is updated before parsing, so the row keeps what was typed even if the
        // parse below throws.
        itemTypes.forEach {

            if (it.bean.fieId == bean.fieId) {

                it.bean.maxText = value
            }
        }
        // An empty value stores null instead of zero, so a cleared bound reads as unset. A
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        when (bean.fieId) {
            "Budget" -> insertReqData.budgetMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Bedroom" -> insertReqData.bedroomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Balcony" -> insertReqData.balconyMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Gross__c" -> insertReqData.grossMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Saleable__c" -> insertReqData.saleableMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Saleable_Unit_Price__c" -> insertReqData.saleableUnitPriceMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Gross_Unit_Price__c" -> insertReqData.grossUnitPriceMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "LivingRoom" -> insertReqData.livingRoomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Bathroom" -> insertReqData.bathroomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "HelperRoom" -> insertReqData.helperRoomMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
            "Building" -> insertReqData.buildingAgeMaxC = if (!StringUtil.isEmpty(value)) BigDecimal(value) else null
        }

    }

    override fun onSliderChanged(bean: AddLeadConfigBean, progress: Int) {
        itemTypes.forEach {

            if (it.bean.fieId == bean.fieId) {

                // The slider's integer progress is kept as a Double for display, while the request
                // stores the raw Int.
                it.bean.sliderText = progress.toDouble()
            }
        }
        // Field ids not listed here only update the row's slider text and write nothing to the
        // request.
        when (bean.fieId) {
            "Location_Importance__c" -> insertReqData.locationImportanceC = progress
            "Price_Importance__c" -> insertReqData.priceImportanceC = progress
            "View_Importance__c" -> insertReqData.viewImportanceC = progress
            "Floor_Plan_Importance__c" -> insertReqData.floorPlanImportanceC = progress
            "Facility_Importance__c" -> insertReqData.facilityImportanceC = progress
            "Building_Age_Importance__c" -> insertReqData.buildingAgeImportanceC = progress
            "Inventory_Importance__c" -> insertReqData.inventoryImportanceC = progress
            "Feature_Importance__c" -> insertReqData.featureImportanceC = progress
            "Pet_Importance__c" -> insertReqData.petImportanceC = progress
            "Space_Importance__c" -> insertReqData.spaceImportanceC = progress
            "Transportation_Importance__c" -> insertReqData.transportationImportanceC = progress
            "Floor_Level_Importance__c" -> insertReqData.floorLevelImportanceC = progress
        }
    }
}
