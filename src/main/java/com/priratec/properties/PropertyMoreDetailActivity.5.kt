package com.priratec.properties

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.MoreDetailData
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(), PropertyMoreDetailAdapter.ItemClickListener, PropertyMoreDetailAdapter.ItemChangeListener {

    private var towerDetail: TowerDetailRsp? = null
    private lateinit var featureList: MutableList<MoreDetailData>
    private lateinit var adapter2: PropertyMoreDetailAdapter
    private var facilitiesEnabled = true

    /**
     * Rows are appended to featureList, so calling this twice duplicates them.
     */
    private fun setupBaseInfoList() {

        // Tower Name
        val title = MoreDetailData()
        title.title = getString(R.string.title_tower_name)
        towerDetail?.name?.let {
            title.content = it
        }
        title.fileId = "Name"
        featureList.add(title)

        //Local Name
        val localName = MoreDetailData()
        localName.title = getString(R.string.contact_more_detail_local_name)
        towerDetail?.local_Name__c?.let {
            localName.content = it
        }
        localName.fileId = "Local_Name__c"
        featureList.add(localName)

        //Tower Type
        val type = MoreDetailData()
        type.title = getString(R.string.lb_towertype)
        towerDetail?.tower_Type__c?.let {
            type.content = it
        }
        type.fileId = "Tower_Type__c"
        featureList.add(type)

        //Year Built
        val yearBuilt = MoreDetailData()
        yearBuilt.title = getString(R.string.listing_more_detail_year_built)
        towerDetail?.building_Date__c?.let {
            yearBuilt.content = it
        }
        yearBuilt.fileId = "Building_Date__c"
        featureList.add(yearBuilt)

        //Street Address
        val streetAddress = MoreDetailData()
        streetAddress.title = getString(R.string.listing_more_detail_street_address)
        towerDetail?.street_Address__c?.let {
            streetAddress.content = it
        }
        streetAddress.fileId = "Street_Address__c"
        featureList.add(streetAddress)

        //Floors
        val floors = MoreDetailData()
        floors.title = getString(R.string.lb_floors)
        towerDetail?.number_of_Floors__c?.let {
            floors.content = it
        }
        floors.fileId = "Number_of_Floors__c"
        featureList.add(floors)

        //Units Per Floor
        val unitsPerFloor = MoreDetailData()
        unitsPerFloor.title = getString(R.string.title_per_floor_unit)
        towerDetail?.number_of_Units__c?.let {
            unitsPerFloor.content = it
        }
        unitsPerFloor.fileId = "Number_of_Units__c"
        featureList.add(unitsPerFloor)

        //Lifts
        val lifts = MoreDetailData()
        lifts.title = getString(R.string.title_lift)
        // A null tower or null isLift__c shows No, unlike the other rows, which leave content
        // unset.
        if (towerDetail?.isLift__c == true) {
            lifts.content = getString(R.string.lb_yes)
        } else {
            lifts.content = getString(R.string.lb_no)
        }
        lifts.fileId = "IsLift__c"
        featureList.add(lifts)


        //Estate Management
        val estateManagements = MoreDetailData()
        estateManagements.title = getString(R.string.title_estate_management)
        // Shows the related company's name while the settings key is the
        // Estate_Management_Company__c field.
        towerDetail?.estate_Management_Company__r?.name?.let {
            estateManagements.content = it
        }
        estateManagements.fileId = "Estate_Management_Company__c"
        featureList.add(estateManagements)


        // Apply the tower field settings: visibility and custom labels
        featureList.forEach { data ->
            SessionState.getSystemInfo()?.towerField?.forEach {
                // Rows are matched to settings by fileId, so each fileId must equal the field key
                // the settings use, or the row ignores its visibility and label.
                if (it.fieldC == data.fileId) {
                    // A matching setting hides the row only when enabled is explicitly false; a
                    // null setting or null enabled keeps it shown.
                    data.enable = it.settingC?.enabled == null || it.settingC?.enabled != false
                    // A blank custom label keeps the string-resource title.
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        data.title = it.settingC?.customLabel
                    }
                }

                if (it.fieldC == "Description__c") {
                    if (it.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }

                if (it.fieldC == "Facilities__c") {
                    if (it.settingC?.enabled == false) {
                        facilitiesEnabled = false
                    }
                }
            }
        }

        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = adapter2
        // Hidden rows are dropped here, after all settings are applied; featureList itself keeps
        // every row.
        adapter2.data = featureList.filter { it.enable }.toMutableList()

    }


    private fun bindOwnerAndCreatedBy() {

        viewDataBinding.tvOwnerValue.text = towerDetail?.owner?.name
        // A missing name or date prints as "null" through %s; the date is formatted only when
        // present.
        val at = String.format("%s , %s", towerDetail?.createdBy?.name, towerDetail?.createdDate?.let { DateFormatUtil.getFormatedDate(it) })
        viewDataBinding.tvCreatedByValue.text = at
        // The last-modified group is always hidden on this screen.
        viewDataBinding.gpLastModified.visibility = View.GONE

    }

}
