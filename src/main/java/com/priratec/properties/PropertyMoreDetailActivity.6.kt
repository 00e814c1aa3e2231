package com.priratec.properties

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.net.bean.sys.SystemInfoResp
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(),
    PropertyMoreDetailAdapter.ItemClickListener,
    PropertyMoreDetailAdapter.ItemChangeListener {

    private var propertyId: String? = null
    private var propertyUnitDetail: PropertyUnitDetailRsp? = null
    private var towerDetail: TowerDetailRsp? = null
    private val viewModel by viewModels<PropertyDetailViewModel>()

    private var facilitiesEnabled = false


    private fun initData() {
        // The unit rows are built only when the id, the tower and the unit detail are all present.
        // Otherwise the unit detail is fetched by id, and that fetch needs propertyId to be
        // non-null.
        if (isNotNull(propertyId, towerDetail, propertyUnitDetail)) {
            propertyUnitDetail?.let { unitDetail ->
                buildDetailItems2()
            }
        } else {
            viewModel.getUnitDetail(propertyId!!)

        }
    }

    private lateinit var facilityList: MutableList<MoreDetailData>
    private lateinit var  facilityAdapter: PropertyMoreDetailAdapter

    private fun initView() {
        facilityAdapter = PropertyMoreDetailAdapter(this)
        facilityList = mutableListOf()

        // Each emission appends one amenities row built from the selected facilities. The row's
        // fileId "Facilities__c" is the same key the session field settings use.
        viewModel.facilities.observe(this) { facilities ->
            val list = mutableListOf<MoreDetailData>()
            for (f1 in facilities) {
                if (f1.isSelected) {
                    val data = MoreDetailData()
                    data.title = f1.valueC
                    list.add(data)
                }
            }

            // The amenities row is added only when at least one facility is selected. With no
            // selected facilities, nothing is added.
            if (list.size > 0) {
                var tags = Tags()
                tags.isTagTypeUnselect = true
                for (f1 in list) {
                    tags.add(f1.title)
                }

                var moreDetailData = MoreDetailData()
                moreDetailData.title = "${LocalUtil.getString(R.string.property_detail_amenities)}"
                moreDetailData.tags = tags
                moreDetailData.fileId = "Facilities__c"

                facilityList.add(moreDetailData)
                // This observer can fire before the adapter is assigned, so it checks that the
                // adapter exists before notifying it.
                if (this::facilityAdapter.isInitialized) {
                    facilityAdapter.notifyDataSetChanged()
                }
            }

        }
    }



    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun buildDetailItems2() {
        val unitData = propertyUnitDetail?.unitData
        // Unit No.
        val unitNo = MoreDetailData()
        unitNo.title = getString(R.string.title_floor_unit)
        unitNo.content = StringBuilder()
            .append(unitData?.floor_Alias__c ?: "-")
            .append(" ")
            .append(unitData?.unit_Alias__c ?: "-").toString()
        // Each fileId is matched against the session's unitField entries further down. Those
        // entries decide whether the row is shown and what its label is.
        unitNo.fileId = "Floor_Unit__c"
        facilityList.add(unitNo)

        //Property Type
        val propertyType = MoreDetailData()
        propertyType.title = getString(R.string.property_type)
        // The observer writes into the same object that was already added to facilityList. A later
        // value therefore updates the visible row in place, and the adapter only needs a notify.
        viewModel.propertyType.observe(this@PropertyMoreDetailActivity,
            Observer {
                propertyType.content = it.valueC
                facilityAdapter.notifyDataSetChanged()
            }
        )
        propertyType.fileId = "Property_Type__c"
        facilityList.add(propertyType)

        // This is the company's measurement unit. Every area row compares its own measure to it to
        // decide whether a converted value is also shown.
        val systemUnitOfMeasurement = SessionState.getSystemInfo()?.systemInfoResp?.companyR?.unitOfMeasurementC

        // saleable
        val areaSaleable = MoreDetailData()
        areaSaleable.title = getString(R.string.listing_more_detail_saleable)
        // When the units match, only the raw value is shown. When they differ, the converted value
        // is added in parentheses. For example, saleable 85.7 with a different system unit shows
        // "85 <unit> (<converted> <system unit>)". toInt() truncates the value, so 85.7 becomes
        // 85.
        if (systemUnitOfMeasurement == unitData?.saleable_Measure__c) {
            unitData?.saleable__c?.let {
                areaSaleable.content = it.toInt().toString() + " " +
                        unitData.saleable_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.saleable__c?.let {
                areaSaleable.content = it.toInt().toString() + " " +
                        unitData.saleable_Measure__c?.let { unit -> convertAreaUnit(unit) } + " (" +
                        unitData.saleable_Converted__c + " " + systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) } + ")"
            }
        }
        areaSaleable.fileId = "Saleable__c"
        facilityList.add(areaSaleable)

        // land size
        val  landSize = MoreDetailData()
        landSize.title = getString(R.string.title_land_size)
        if (systemUnitOfMeasurement == unitData?.land_Size_Measure__c) {
            unitData?.land_Size__c?.let {
                landSize.content = it.toInt().toString() + " " +
                        unitData.land_Size_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.land_Size__c?.let {
                // The %S conversion upper-cases the system unit label. The saleable and
                // common-area rows join their strings directly and keep the label's original case.
                landSize.content = String.format(
                    "%s %s (%s %S)",
                    it.toInt().toString(),
                    unitData.land_Size_Measure__c?.let { unit -> convertAreaUnit(unit) },
                    unitData.land_Size_Converted__c,
                    systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) }
                )
            }
        }
        landSize.fileId = "Land_Size__c"
        facilityList.add(landSize)

        // Gross
        val gross = MoreDetailData()
        gross.title = getString(R.string.listing_more_detail_gross)
        if (systemUnitOfMeasurement == unitData?.gross_Measure__c) {
            unitData?.gross__c?.let {
                gross.content = it.toInt().toString() + " " +
                        unitData.gross_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.gross__c?.let {
                gross.content = String.format(
                    "%s %s (%s %S)",
                    it.toInt().toString(),
                    unitData.gross_Measure__c?.let { unit -> convertAreaUnit(unit) },
                    unitData.gross_Converted__c,
                    systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) }
                )
            }
        }
        gross.fileId = "Gross__c"
        facilityList.add(gross)

        // Common Area
        val commonArea = MoreDetailData()
        commonArea.title = getString(R.string.title_common_area)
        if (systemUnitOfMeasurement == unitData?.common_Area_Measure__c) {
            unitData?.common_Area__c?.let {
                commonArea.content = it.toInt().toString() + " " +
                        unitData.common_Area_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.common_Area__c?.let {
                commonArea.content = it.toInt().toString() + " " +
                        unitData.common_Area_Measure__c?.let { unit -> convertAreaUnit(unit) } + " (" +
                        unitData.common_Area_Converted__c + " " + systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) } + ")"
            }
        }
        commonArea.fileId = "Common_Area__c"
        facilityList.add(commonArea)

        //Facing
        val facing = MoreDetailData()
        facing.title = getString(R.string.listing_more_detail_facing)
        // As with the property type, the facing text arrives later and is written into the row
        // that is already in the list.
        viewModel.facing.observe(this@PropertyMoreDetailActivity,
            Observer {
                facing.content = it.valueC
                facilityAdapter.notifyDataSetChanged()
            }
        )
        facing.fileId = "Facing__c"
        facilityList.add(facing)

        //View
        val view = MoreDetailData()
        view.title = getString(R.string.listing_more_detail_view)
        unitData?.let {
            // The view types come as one ";"-separated string. For example, "Sea;City" becomes two
            // tags. An empty or null string adds no tags.
            unitData.show_View_Types__c?.let { strViews ->
                if (strViews.isNotEmpty()) {
                    val tempViews = strViews.split(";")
                    if (tempViews.isNotEmpty()) {
                        for (item in tempViews) {
                            view.tags.add(item)
                        }
                    }
                }
            }
        }
        view.fileId = "View_Types__c"
        facilityList.add(view)

        val carPark = MoreDetailData()
        carPark.title = "Car Parks"
        var carParks = ""
        unitData?.let {
            unitData.car_Park_Info__c?.let {
                if (it.isNotEmpty()) {

                    // The car park info is a JSON array of ItemCarParkBean, parsed with a
                    // TypeToken so that Gson keeps the element type.
                    val type = object : TypeToken<MutableList<ItemCarParkBean>>(){}.type
                    var gson = Gson()
                    val carparkList = gson.fromJson<MutableList<ItemCarParkBean>>(it, type)
                    carparkList?.forEach {
                        val title = String.format("(%s)%s", it.type, it.name)
                        // Each entry is prepended to the string, so the lines come out in reverse
                        // array order, each one formatted as "(type)name". For example, [A, B]
                        // gives "(tB)B\n(tA)A\n".
                        carParks = title + "\n" + carParks
                    }
                }
            }
        }

        carPark.content = carParks
        carPark.fileId = "Car_Park_Info__c"

        facilityList.add(carPark)

        // bedroom
        val bedroom = MoreDetailData()
        bedroom.title = getString(R.string.lb_bedroom)
        // The room counts are converted to BigDecimal before formatting. When there is no unit
        // data, the bedroom content is explicitly null.
        bedroom.content = if (unitData==null) null else TextUtil.toRoomFormat(BigDecimal(unitData.bedroom__c))
        bedroom.fileId = "Bedroom__c"
        facilityList.add(bedroom)
        // bathroom
        val bathroom = MoreDetailData()
        bathroom.title = getString(R.string.lb_bathroom)
        unitData?.let { bathroom.content = TextUtil.toRoomFormat(BigDecimal(it.bathroom__c)) }
        bathroom.fileId = "Bathroom__c"
        facilityList.add(bathroom)
        // living
        val living = MoreDetailData()
        living.title = getString(R.string.lb_livingrm)
        unitData?.let { living.content = TextUtil.toRoomFormat(BigDecimal(it.living_Room__c)) }
        living.fileId = "Living_Room__c"
        facilityList.add(living)
        // spare
        val spare = MoreDetailData()
        spare.title = "Spare Room"
        unitData?.let { spare.content = TextUtil.toRoomFormat(BigDecimal(it.helpers_Room__c)) }
        spare.fileId = "Helpers_Room__c"
        facilityList.add(spare)

        // balcony
        val balcony = MoreDetailData()
        balcony.title = getString(R.string.lb_balcony)
        balcony.content = unitData?.balcony__c.toString()
        balcony.fileId = "Balcony__c"
        facilityList.add(balcony)


        val feature = MoreDetailData()
        feature.title = getString(R.string.listing_more_detail_features)
        unitData?.let {
            unitData.show_Features__c?.let { strFeatures ->
                if (strFeatures.isNotEmpty()) {
                    val tempFeatures = strFeatures.split(";")
                    if (tempFeatures.isNotEmpty()) {
                        for (item in tempFeatures) {
                            feature.tags.add(item)
                        }
                    }
                }
            }
        }
        feature.fileId = "Features__c"

        facilityList.add(feature)


        val coopListing = MoreDetailData()
        coopListing.title = getString(R.string.listing_more_detail_coop_listing)
        unitData?.let {
            // Only a non-null flag sets YES or NO. A null flag leaves the content unset.
            unitData.is_Cooperate__c?.let {
                if (it) {
                    coopListing.content = "YES"
                } else {
                    coopListing.content = "NO"
                }
            }
        }
        coopListing.fileId = "Is_Cooperate__c"

        facilityList.add(coopListing)



        val pl = MoreDetailData()
        pl.title = getString(R.string.listing_more_detail_primary_landlord)
        pl.content = unitData?.landlord__r?.name
        pl.fileId = "Landlord__c"
        facilityList.add(pl)

        // setup visibility
        facilityList.forEach() { item ->
            SessionState.getSystemInfo()?.let { info ->
                info.unitField?.let { fields ->
                    fields.forEach { cField ->
                        if (cField.fieldC.equals(item.fileId)) {
                            // If a field has no setting, the row stays enabled.
                            item.enable = cField.settingC?.enabled ?: true
                            // The custom label replaces the title only when it is non-empty.
                            // Otherwise the string-resource title is kept.
                            if (!StringUtil.isEmpty(cField.settingC?.customLabel)) {
                                item.title = cField.settingC?.customLabel
                            }
                        }

                        // These Description and Facilities checks run once for every row in
                        // facilityList. Their result does not depend on the row.
                        if (cField.fieldC.equals("Description__c")) {
                            if (cField.settingC?.enabled == false) {
                                //description view visibility
                                viewDataBinding.clDesc.visibility = View.GONE
                            }
                        }

                        if (cField.fieldC.equals("Facilities__c")) {
                            if (cField.settingC?.enabled == false) {
                                facilitiesEnabled = false
                            }
                        }
                    }
                }
            }
        }

        viewDataBinding.rvBaseInfo.apply {
            layoutManager = LinearLayoutManager(this@PropertyMoreDetailActivity)
            adapter = facilityAdapter
        }

        // The adapter gets a filtered copy, holding only the rows that are enabled at this point.
        // Rows added to facilityList after this line are not in that copy.
        facilityAdapter.data = facilityList.filter { it.enable }.toMutableList()

    }

    /**
     * This maps a stored unit value to its display label. Any value other than square metres or
     * square feet gives an empty label, so only the number is shown.
     */
    private fun  convertAreaUnit(unitOfMeasurement:String) : String  {
        return when(unitOfMeasurement) {
            SystemInfoResp.CompanyData.UNIT_OF_MEASUREMENT_SQ_METRES_VALUE -> SystemInfoResp.CompanyData.UNIT_OF_MEASUREMENT_SQ_METRES_LABEL
            SystemInfoResp.CompanyData.UNIT_OF_MEASUREMENT_SQ_FEET_VALUE -> SystemInfoResp.CompanyData.UNIT_OF_MEASUREMENT_SQ_FEET_LABEL
            else -> ""
        }
    }


}
