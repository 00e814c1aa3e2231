package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.common.base.bus.LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity: BaseActivity<ActivityConvertDuplicateSelectBinding>() {


    private var firstProfile: ContactProfileR? = null
    private var contactProfile2:ContactProfileR? = null
    private var contactProfile3:ContactProfileR? = null
    private var contactProfile4:ContactProfileR? = null
    lateinit var insertRequest: ContactProfileInsertReqData
    private lateinit var diffItems: MutableList<ContactAddData>
    private var diffChecked:Boolean = false
    private var pendingSaveStep: Int = 0
    private var pendingSaveMode: Int = 0
    private lateinit var contactC:String

    /**
     * Registers the observers that react to save results, picklist values and
     * lead/contact profile details of this screen.
     */
    override fun initEvent() {

        // Any value posted on the "contactSave" channel closes this screen. The payload is never
        // read.
        val eventBus: LiveData<String> = LiveDataBus.get().with("contactSave", String::class.java)
        eventBus.observe(this) {
            finish()
        }

        // A contact save result only hides the loading indicator. Navigation is driven by the
        // profile save result below.
        emptyContactViewModel.saveContactResult().observe(this) {
            dismissLoading()
        }

        contactsAddViewModel.saveProfileResult().observe(this,  {baseResp->
            dismissLoading()
            // Only a successful response with a non-null dataobj advances the flow. A success with
            // a null dataobj shows nothing, does not navigate and skips afterProfileSaved.
            if (baseResp.dataState ===  DataState.STATE_SUCCESS){
                if (baseResp.data?.dataobj !=null){
                    ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                    // The selected count records which step of the profile merge just saved. Each
                    // branch moves to the next profile that still exists, or opens the success
                    // screen when none is left. Starting from 2, the order is eighth, then second,
                    // then first. Starting from 3 it is second, then first. Starting from 4 only
                    // first is checked, and 5 always finishes.
                    when(getSelectedCount()){
                        // Step 5 is the last one, so no further profile is checked here.
                        5->{
                            val bundle = Bundle()
                            bundle.putString("id", recordId)
                            bundle.putString("comeInType", comeInType)
                            bundle.putString("duplicateType", duplicateType)
                            // Only the "NewDev" and "Oppo" entry types carry extra keys. Every
                            // other comeInType passes just id, comeInType and duplicateType.
                            if (comeInType == "NewDev"){
                                bundle.putString("listingId", listingId)
                                bundle.putString("oppoName", oppoName)
                            }else if (comeInType == "Oppo"){
                                bundle.putString("oppoName", oppoName)
                                bundle.putString("keyPropertyType", keyPropertyType)
                            }
                            ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                            finish()
                        }
                        4->{
                            if (getFirstProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                // The count has to move forward before the next diff is bound, so
                                // the next save result is routed to the following branch and this
                                // one is not repeated.
                                setSelectedCount(5)
                                // Every step starts with diffChecked false. The switch shows the
                                // inverse, so it appears checked while the adapter is in non-diff
                                // mode.
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setDiffMode(diffChecked)
                                // The first profile is always compared with the seventh, the
                                // second with the sixth, and the eighth with the fifth. Only the
                                // eighth/fifth pair goes through bindOtherProfileDiff.
                                bindProfileDiff(getFirstProfile(), getSeventhProfile())
                            }else{
                                val bundle = Bundle()
                                bundle.putString("id", recordId)
                                bundle.putString("comeInType", comeInType)
                                bundle.putString("duplicateType", duplicateType)
                                if (comeInType == "NewDev"){
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }else if (comeInType == "Oppo"){
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                                finish()

                            }

                        }
                        3->{
                            if (getSecondProfile() !=null){
                                //存在buy profile
                                viewDataBinding.bottomText.setText(getString(R.string.buy_profile_existing_contact))
                                setSelectedCount(4)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setDiffMode(diffChecked)
                                bindProfileDiff(getSecondProfile(), getSixthProfile())
                            }else if (getFirstProfile() !=null){
                                //存在rent profile
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(5)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setDiffMode(diffChecked)
                                bindProfileDiff(getFirstProfile(), getSeventhProfile())
                            }else{
                                val bundle = Bundle()
                                bundle.putString("id", recordId)
                                bundle.putString("comeInType", comeInType)
                                bundle.putString("duplicateType", duplicateType)
                                if (comeInType == "NewDev"){
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }else if (comeInType == "Oppo"){
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                                finish()

                            }

                        }
                        2->{
                            // Step 2 is the only step that can reach the eighth profile. Later
                            // steps check only the second and first profiles.
                            if (getEighthProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(3)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setDiffMode(diffChecked)
                                bindOtherProfileDiff(getEighthProfile(), getFifthProfile())
                            }else if (getSecondProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.buy_profile_existing_contact))
                                setSelectedCount(4)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setDiffMode(diffChecked)
                                bindProfileDiff(getSecondProfile(), getSixthProfile())
                            }else if (getFirstProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(5)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setDiffMode(diffChecked)
                                bindProfileDiff(getFirstProfile(), getSeventhProfile())
                            }else{
                                val bundle = Bundle()
                                bundle.putString("id", recordId)
                                bundle.putString("comeInType", comeInType)
                                bundle.putString("duplicateType", duplicateType)
                                if (comeInType == "NewDev"){
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }else if (comeInType == "Oppo"){
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                                finish()

                            }

                        }

                    }

                    // This runs after every successful save, including the branches that have just
                    // called finish. finish only schedules the close, so this call still executes.
                    afterProfileSaved()
                }
            }else{
                // A failure with a blank or null message is ignored without any feedback.
                if (!baseResp.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this, baseResp.msg!!)
                }

            }
        })


        contactsAddViewModel.formPickListData().observe(this,  {baseResp->
            for ((key, datasDetail) in baseResp) {
                if (datasDetail.isNotEmpty()) {
                    when(key){
                        "Unit__cFacing__c"->{
                            for(item in diffItems) {
                                if (item.field == "Facing"){
                                    // Facing uses only the first returned entry. Any further
                                    // entries are dropped.
                                    item.formData = formatValue(datasDetail[0].valueC)
                                    item.result = formatValue(datasDetail[0].valueC)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cView_Types__c"->{
                            for(item in diffItems) {
                                if (item.field == "View Types"){
                                    // Null values are removed first, so the join below never
                                    // writes "null".
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            // Every value gets a trailing separator, so ["A","B"]
                                            // becomes "A;B;". An empty list leaves vauleIds null,
                                            // which is then passed to formatValue.
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    // Form-side values fill both formData and result, so the
                                    // merged result starts out equal to the incoming form value.
                                    item.formData = formatValue(vauleIds)
                                    item.result = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cFeatures__c"->{
                            for(item in diffItems) {
                                if (item.field == "Features"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = formatValue(vauleIds)
                                    item.result = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Property__cTransportation__c"->{
                            for(item in diffItems) {
                                if (item.field == "Transportation"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = formatValue(vauleIds)
                                    item.result = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cProperty_Type__c"->{
                            for(item in diffItems) {
                                if (item.field == "Property Type"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = formatValue(vauleIds)
                                    item.result = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        contactsAddViewModel.existingPickListData().observe(this,  {baseResp->
            for ((key, datasDetail) in baseResp) {
                if (datasDetail.isNotEmpty()) {
                    when(key){

                        "Unit__cFacing__c"->{
                            for(item in diffItems) {
                                if (item.field == "Facing"){
                                    // Existing-contact values fill only existingContact. The
                                    // result column is left to the form side.
                                    item.existingContact = formatValue(datasDetail[0].valueC)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cView_Types__c"->{
                            for(item in diffItems) {
                                if (item.field == "View Types"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.existingContact = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cFeatures__c"->{
                            for(item in diffItems) {
                                if (item.field == "Features"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            // For the existing contact's Features and Property
                                            // Type, empty strings are skipped and entries are
                                            // joined with "; \n". ["A","B"] becomes "A; \nB; \n",
                                            // one value per line, unlike the ";" joins used
                                            // elsewhere.
                                            if (!StringUtil.isEmpty(data)) {
                                                if(vauleIds==null){
                                                    vauleIds = ""
                                                }
                                                vauleIds+=(data+"; \n")
                                            }
                                        }
                                    }
                                    item.existingContact = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Property__cTransportation__c"->{
                            for(item in diffItems) {
                                if (item.field == "Transportation"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.existingContact = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cProperty_Type__c"->{
                            for(item in diffItems) {
                                if (item.field == "Property Type"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if (!StringUtil.isEmpty(data)) {
                                                if(vauleIds==null){
                                                    vauleIds = ""
                                                }
                                                vauleIds+=(data+("; \n"))
                                            }
                                        }
                                    }
                                    item.existingContact = formatValue(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        contactsAddViewModel.formLocationLevel1().observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 1"){
                        // For level 1, an empty list leaves the row unchanged. Levels 2 and 3
                        // instead overwrite the row with formatValue(null) when their list is
                        // empty.
                        if (baseResp.isNotEmpty()){
                            var vauleIds: String? = null
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                            item.formData = formatValue(vauleIds)
                            item.result = formatValue(vauleIds)
                            profileAdapter.notifyDataSetChanged()
                        }
                    }
                }
        })

        contactsAddViewModel.existingLocationLevel1().observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 1"){
                        if (baseResp.isNotEmpty()){
                            var vauleIds: String? = null
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                            item.existingContact = formatValue(vauleIds)
                            profileAdapter.notifyDataSetChanged()
                        }
                    }
                }
        })

        contactsAddViewModel.formLocationLevel2().observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 2"){
                        // vauleIds is declared outside the emptiness check, so an empty list still
                        // clears the row.
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.formData = formatValue(vauleIds)
                        item.result = formatValue(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }
        })

        contactsAddViewModel.existingLocationLevel2().observe(this,  {baseResp->
                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 2"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.existingContact = formatValue(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }

        })

        contactsAddViewModel.formLocationLevel3().observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 3"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.formData = formatValue(vauleIds)
                        item.result = formatValue(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }
        })

        contactsAddViewModel.existingLocationLevel3().observe(this,  {baseResp->
                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 3"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.existingContact = formatValue(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }

        })

        contactsAddViewModel.facilityPickListData().observe(this,  {baseResp->
            if(baseResp.isNotEmpty()) {

                val inventoryList = mutableListOf<PickListData>()
                val towerFacilitiesList = mutableListOf<PickListData>()
                val propertyFacilitiesList = mutableListOf<PickListData>()

                // Facility entries are split by their filter field into three groups. Entries with
                // any other filterFieldasC are dropped.
                for (checkBox in baseResp) {
                    when(checkBox.filterFieldasC){
                        "Listing__cFacilities__c"->inventoryList.add(checkBox)
                        "Tower__cFacilities__c"->towerFacilitiesList.add(checkBox)
                        "Property__cFacilities__c"->propertyFacilitiesList.add(checkBox)
                    }
                }

                for(detailData in diffItems){

                    // Rows without a field name are skipped, so the field!! below cannot fail.
                    if (StringUtil.isEmpty(detailData.field)) continue
                    detailData.field!!.let {
                        when(it){
                            "Inventory"->{
                                //inventory
                                val formDataID = detailData.formDataID?.split(";")
                                if (formDataID!=null) {
                                    // The tag passed here selects the list that getInventory reads
                                    // back. The tags "Inventory" and "ContactInventory" keep the
                                    // form and existing-contact matches apart.
                                    matchPickListData(formDataID, inventoryList, "Inventory")
                                    var valueC: String? = null
                                    if(getInventory().size > 0) {
                                        // Matched labels are joined with ";" and no trailing
                                        // separator, so two matches give "X;Y". With no match,
                                        // valueC stays null.
                                        valueC = getInventory().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.formData= formatValue(valueC)
                                    detailData.result= formatValue(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                                // A null existingContactID leaves the existing-contact column as
                                // it was. It is not cleared.
                                val existingContactID = detailData.existingContactID?.split(";")
                                if (existingContactID!=null) {
                                    matchPickListData(existingContactID, inventoryList, "ContactInventory")
                                    var valueC: String? = null
                                    if(getContactInventory().size > 0) {
                                        valueC = getContactInventory().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.existingContact= formatValue(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            "Property Facilities"->{
                                //propertyFacilities
                                val formDataID = detailData.formDataID?.split(";")
                                if (formDataID!=null) {
                                    matchPickListData(formDataID, propertyFacilitiesList, "Property Facilities")
                                    var valueC: String? = null
                                    if(getPropertyFacilities().size > 0) {
                                        valueC = getPropertyFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.formData= formatValue(valueC)
                                    detailData.result= formatValue(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                                val existingContactID = detailData.existingContactID?.split(";")
                                if (existingContactID!=null) {
                                    matchPickListData(existingContactID, propertyFacilitiesList, "ContactProperty Facilities")
                                    var valueC: String? = null
                                    if(getContactPropertyFacilities().size > 0) {
                                        valueC = getContactPropertyFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.existingContact= formatValue(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            "Tower Facilities"->{
                                //towerFacilities
                                val formDataID = detailData.formDataID?.split(";")
                                if (formDataID!=null) {
                                    matchPickListData(formDataID, towerFacilitiesList, "Tower Facilities")
                                    var valueC: String? = null
                                    if(getTowerFacilities().size > 0) {
                                        valueC = getTowerFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.formData= formatValue(valueC)
                                    detailData.result= formatValue(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                                val existingContactID = detailData.existingContactID?.split(";")
                                if (existingContactID!=null) {
                                    matchPickListData(existingContactID, towerFacilitiesList, "ContactTower Facilities")
                                    var valueC: String? = null
                                    if(getContactTowerFacilities().size > 0) {
                                        valueC = getContactTowerFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.existingContact= formatValue(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        contactsAddViewModel.metaPickListData().observe(this,  {baseResp->
            if(baseResp.isNotEmpty()) {
                // Currency options are gathered before the rows are updated, so every row sees the
                // full option list.
                var listingCurrencyIsoCode = mutableListOf<DefaultFilterRow>()

                for (metaPickListData in baseResp) {
                    val respDataDetail = metaPickListData.toDefaultFilterRow()
                    when(metaPickListData.key){
                        "Contact,RecordTypeId"->{
                            if (respDataDetail!=null){
                                // Only the label "Individual" goes to the individual record type.
                                // Every other label goes to setOtherRecordTypeId, and if several
                                // arrive, the last one is kept.
                                if (respDataDetail.label == "Individual"){
                                    setIndividualRecordTypeId(respDataDetail.id)
                                }else{
                                    setOtherRecordTypeId(respDataDetail.id)
                                }
                            }
                        }
                        "Listing__c,CurrencyIsoCode"->{
                            if (respDataDetail!=null){
                                listingCurrencyIsoCode.add(respDataDetail)
                            }
                        }
                    }
                }

                for (detailData in diffItems) {
                    when (detailData.field) {
                        "Currency" -> {

                            // "-" is the default shown when no currency id matches. Each row is
                            // reset to it before matching, so a stale label cannot remain.
                            detailData.formData = "-"
                            detailData.result = "-"
                            detailData.existingContact = "-"

                            for (data in listingCurrencyIsoCode) {

                                // The form and existing IDs are matched separately. If several
                                // options share an id, the last one wins.
                                if (detailData.formDataID == data.id){
                                    detailData.formData = formatValue(data.label)
                                    detailData.result = formatValue(data.label)
                                }
                                if (detailData.existingContactID == data.id){
                                    detailData.existingContact = formatValue(data.label)
                                }
                            }
                            profileAdapter.notifyDataSetChanged()
                        }

                    }
                }
            }
        })

        contactsAddViewModel.leadDetail().observe(this,  {baseResp->

            if (baseResp.dataState ==  DataState.STATE_SUCCESS){

                // Loading the lead also starts loading the contact detail when a contactId is
                // present. The lead profiles below are set without waiting for that result.
                if (contactId!=null){
                    contactDetailViewModel.loadContactDetail(contactId!!)
                }

                baseResp.data?.let {
                    it.dataobj?.let {
                        it.let  {
                            it.leadProfilesR?.let {
                                for (leadProfilesR in it) {
                                    // A profile is filed by its segment and type pair. Pairs
                                    // outside Residential or Commercial with Rent or Buy are
                                    // ignored, and a repeated pair overwrites the earlier one.
                                    if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Rent") {
                                        setLeadResidentialRentProfile(leadProfilesR)
                                    }
                                    if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Buy") {
                                        setLeadResidentialBuyProfile(leadProfilesR)
                                    }
                                    if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Rent") {
                                        setLeadCommercialRentProfile(leadProfilesR)
                                    }
                                    if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Buy") {
                                        setLeadCommercialBuyProfile(leadProfilesR)
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                if (!baseResp.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this, baseResp.msg!!)
                }

            }
        })

        contactsAddViewModel.contactDetail().observe(this,  {baseResp->
            dismissLoading()
            if (baseResp.dataState == DataState.STATE_SUCCESS){
                baseResp.data?.let {
                    it.dataobj?.let {
                        // Only the first contact in dataobj is used. An empty or null first entry
                        // stops the update with no message.
                        it[0]?.let {

                            for (leadProfilesR in it.contactProfileR) {
                                if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Rent") {
                                    setContactResidentialRentProfile(leadProfilesR)
                                }
                                if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Buy") {
                                    setContactResidentialBuyProfile(leadProfilesR)
                                }
                                if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Rent") {
                                    setContactCommercialRentProfile(leadProfilesR)
                                }
                                if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Buy") {
                                    setContactCommercialBuyProfile(leadProfilesR)
                                }
                            }

                            // The profiles must all be stored before this callback runs. The
                            // detail is bound afterwards using the contact chosen from them.
                            onContactProfilesLoaded()
                            bindContactDetail(getSelectedContact(),  it)
                        }
                    }
                }

            }else{
                // Errors show a toast only when the server message is not blank. The loading
                // indicator has already been dismissed on every path.
                if (!baseResp.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this, baseResp.msg!!)
                }

            }
        })


    }


}
