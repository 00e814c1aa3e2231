package com.priratec.contact

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDMultilingualFirstNameC
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import java.lang.reflect.Type
import java.math.BigDecimal

// Excerpt: this part of the class sets up the duplicate-contact selection list and its click handlers,
// which write the chosen field values into the contact and profile request.
// Members used here and declared in other parts:
// fun getProfileInsertReq(): ContactProfileInsertReqData
// fun getOriginalContact(): CIRDContact
@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {
    /**
     * Rows for the profile comparison list; this list is handed to profileAdapter. It must be
     * assigned before initBeforeViews builds the adapters, or reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addDataList: MutableList<ContactAddData>
    /**
     * Rows for the contact-field comparison list, backing `adapter`. The same initialisation order
     * applies as for addDataList.
     */
    private lateinit var diffItems: MutableList<ContactAddData>
    private var contactProfile: ContactProfileR? = null
    /**
     * Keeps its previous value when the "duplicateType" extra is absent, because it is assigned
     * only inside the let.
     */
    private var duplicateType: String ?= null
    private var comeInType: String ?= null
    private var listingId: String ?= null
    private var oppoName: String ?= null
    private var contactId: String ?= null
    private var leadId: String ?= null
    private var keyPropertyType: String ?= null
    /**
     * Set only when the CONTACT_CIRD_DATA extra is present. Reading it when that extra was missing
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cirdContact: CIRDContact
    /**
     * Passed to both adapters at construction time. Changing it later does not reach adapters that
     * were already built.
     */
    private var diffChecked = true
    lateinit var adapter: ContactDuplicateSelectAdapter
    lateinit var profileAdapter: ContactDuplicateSelectAdapter
    /**
     * The adapters are created before the intent extras are read, so they depend only on the two
     * row lists and diffChecked, not on any extra.
     */
    override fun initBeforeViews() {
        setTitleText(getString(R.string.contact_update_contact))
        // Starts the switch on, matching the initial value of diffChecked.
        getViewDataBinding().diffSwitch.isChecked = true

        adapter = ContactDuplicateSelectAdapter(diffItems,diffChecked)
        // getProfile = true marks this adapter as the profile list. Its clicks write to
        // getProfileInsertReq() rather than to the contact.
        profileAdapter = ContactDuplicateSelectAdapter(addDataList,diffChecked,getProfile = true)

        comeInType = intent.getStringExtra("comeInType")
        intent.getStringExtra("duplicateType")?.let {
            duplicateType = it
        }
        listingId = intent.getStringExtra("listingId")
        oppoName = intent.getStringExtra("oppoName")
        keyPropertyType = intent.getStringExtra("keyPropertyType")
        // The extra key is "LeadId" with a capital L, unlike the other camel-case keys, so the
        // sending side must use exactly that spelling.
        leadId = intent.getStringExtra("LeadId")
        contactId = intent.getStringExtra("contactId")
        intent.getStringExtra("CONTACT_CIRD_DATA")?.let {
            // A TypeToken captures the full type for Gson. For a plain class,
            // CIRDContact::class.java would resolve to the same type.
            val type: Type = object : TypeToken<CIRDContact>() {}.type
            // Gson.fromJson throws JsonSyntaxException on malformed JSON, and this call is not
            // wrapped in a try.
            cirdContact = Gson().fromJson(it, type)
        }

        /*
        *   点击列表事件
        * */
        profileAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Profile rows respond to whole-item clicks. The view id check below still requires
            // the clicked view to be rv_card.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the rv_card id is handled; clicks on any other view id are ignored.
                when(view.id){
                    R.id.rv_card ->{
                        //选中取消选中
                        var data = adapter.getItem(position) as ContactAddData
                        // Flips the row between the incoming form value (checked) and the existing
                        // contact's value (unchecked). The `!!` throws a NullPointerException if
                        // isCheck was never set, so every ContactAddData in this list must carry a
                        // non-null flag.
                        data.isCheck = !data.isCheck!!
                                // result is the display text of whichever side is chosen. It is
                                // built with toString(), so a null formData or existingContact
                                // becomes the four-letter text "null" rather than an empty value.
                                // For example, checking a row whose formData is "3" sets result to
                                // "3"; unchecking it shows the existing value again.
                                data.result = (if(data.isCheck) data.formData else data.existingContact).toString()
                        // isCheck has just been toggled, so this branch writes the form-side value
                        // into the profile request and the else branch writes the existing-contact
                        // value. Each click overwrites the request field, so the last click
                        // decides what is sent.
                        if(data.isCheck)
                            // Matching is on the exact field label text, including case and
                            // spacing. A label with no entry here changes only the row's result
                            // text and leaves the request untouched.
                            when(data.field){
                                "Net Measure" ->{
                                    // The outer branch already guarantees isCheck is true here, so
                                    // only the form-side assignment can run in this block.
                                    if (data.isCheck){
                                        // The field is set only when formDataID is non-null, so a
                                        // missing form value keeps whatever the request held
                                        // before, rather than clearing it.
                                        if (data.formDataID!=null) getProfileInsertReq().saleableMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        // This assignment is the existing-contact counterpart of
                                        // the form-side write above; the guard keeps a null ID
                                        // from overwriting the current request value.
                                        getProfileInsertReq().saleableMeasureC = data.existingContactID
                                    }
                                }
                                "SSD End Date" -> getProfileInsertReq().ssdC = data.formDataID.toString()
                                "Price per unit (Gross) Measure" -> getProfileInsertReq().grossUnitPriceMeasureC = data.formDataID.toString()
                                "Location Importance" -> {
                                        if (data.isCheck){
                                            // BigDecimal(String) throws NumberFormatException if
                                            // formDataID is not a plain decimal number. Importance
                                            // values must therefore arrive as numeric text, for
                                            // example "3", which becomes BigDecimal 3.
                                            if (data.formDataID!=null) getProfileInsertReq().locationImportanceC = BigDecimal(data.formDataID)
                                        }
                                        else if (data.existingContactID != null){
                                                getProfileInsertReq().locationImportanceC = BigDecimal(data.existingContactID)
                                        }
                                }
                                "Net Unit Price Measure" -> {
                                        if (data.isCheck){
                                            if (data.formDataID!=null) getProfileInsertReq().saleableUnitPriceMeasureC = data.formDataID
                                        }
                                        else if (data.existingContactID != null){
                                            getProfileInsertReq().saleableUnitPriceMeasureC = data.existingContactID
                                        }
                                }
                                "Internal Staircase" -> getProfileInsertReq().internalStaircaseC = data.formDataID.toString()
                                "Saleable Measure" -> getProfileInsertReq().saleableMeasureC =  data.formDataID.toString()
                                "Bedroom Max" -> getProfileInsertReq().bedroomMaxC = if(data.isCheck) if(data.formDataID!=null) BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) BigDecimal(data.existingContactID) else null
                                "Bedroom Min" -> getProfileInsertReq().bedroomMinC = if(data.isCheck) if(data.formDataID!=null) BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) BigDecimal(data.existingContactID) else null
                                "Walk Up" -> getProfileInsertReq().walkUpC = data.formDataID.toString()
                                "New Development" -> getProfileInsertReq().newDevelopmentC = data.formDataID.toString()
                                "Gross Unit Price Measure" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().grossUnitPriceMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().grossUnitPriceMeasureC = data.existingContactID
                                    }
                                }
                                "View Types" -> getProfileInsertReq().viewTypesC = data.formDataID.toString()
                                "Spare Room Max" -> getProfileInsertReq().helperRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Spare Room Min" -> getProfileInsertReq().helperRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Tower Facilities" -> getProfileInsertReq().towerFacilitiesC = data.formDataID.toString()
                                "Pet Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().petImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().petImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Floor Level Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().floorLevelImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().floorLevelImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Unit Price Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableUnitPriceMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableUnitPriceMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Unit Price Min" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableUnitPriceMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableUnitPriceMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Price per unit (Saleable) Max" -> getProfileInsertReq().saleableUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Price per unit (Saleable) Min" -> getProfileInsertReq().saleableUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Feature Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().featureImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().featureImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Unit Price Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Unit Price Min" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Min" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Saleable Max" -> getProfileInsertReq().saleableMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Saleable Min" -> getProfileInsertReq().saleableMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Lettable Unit Price Measure" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMeasureC = data.existingContactID
                                    }
                                }
                                "Segment" -> getProfileInsertReq().segmentC = data.formDataID.toString()
                                "Inventory Importance" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().inventoryImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().inventoryImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Has Car Park" -> getProfileInsertReq().hasCarparkC = data.formDataID.toString()
                                "Space Importance" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().spaceImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().spaceImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Transportation Importance" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().transportationImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().transportationImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Measure" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMeasureC = data.existingContactID
                                    }
                                }
                                "Property Type" -> getProfileInsertReq().profileTypeC = data.formDataID.toString()
                                "Features" -> getProfileInsertReq().featuresC = data.formDataID.toString()
                                "Price Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().priceImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().priceImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Inventory" -> getProfileInsertReq().inventoryC = data.formDataID.toString()
                                "Building Age Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().buildingAgeImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().buildingAgeImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Pet Friendly" -> getProfileInsertReq().petFriendlyC = data.formDataID.toString()
                                "Gross Measure" -> getProfileInsertReq().grossMeasureC = data.formDataID.toString()
                                "Floor Zone" -> getProfileInsertReq().floorZoneC = data.formDataID.toString()
                                "Gross Max" -> getProfileInsertReq().grossMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Gross Min" -> getProfileInsertReq().grossMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Price per unit (Saleable) Measure"->getProfileInsertReq().saleableUnitPriceMeasureC = data.formDataID.toString()
                                "Currency" -> getProfileInsertReq().currencyIsoCode = data.formDataID.toString()
                                "Living Room Max" -> getProfileInsertReq().livingRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Living Room Min" -> getProfileInsertReq().livingRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Transportation" -> getProfileInsertReq().transportationC = data.formDataID.toString()
                                "Price per unit (Gross) Max" -> getProfileInsertReq().grossUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Price per unit (Gross) Min" -> getProfileInsertReq().grossUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Lettable Max" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Min" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Facility Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().facilityImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().facilityImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                " View Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().viewImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().viewImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Bathroom Max" -> getProfileInsertReq().bathroomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Bathroom Min" -> getProfileInsertReq().bathroomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Budget Max" -> getProfileInsertReq().budgetMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Budget Min" -> getProfileInsertReq().budgetMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Floor Plan Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().floorPlanImportanceC=BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().floorPlanImportanceC=BigDecimal(data.existingContactID)
                                    }
                                }
                                "Building Age Max" -> getProfileInsertReq().buildingAgeMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Building Age Min" -> getProfileInsertReq().buildingAgeMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Balcony Max" -> getProfileInsertReq().balconyMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Balcony Min" -> getProfileInsertReq().balconyMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Tower Type" -> getProfileInsertReq().towerTypeC = data.formDataID.toString()
                                "Furnishing Type" -> getProfileInsertReq().furnishingTypeC = data.formDataID.toString()
                                "Property Facilities" -> getProfileInsertReq().propertyFacilitiesC = data.formDataID.toString()
                                "Gross Unit Price Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().grossUnitPriceMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().grossUnitPriceMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Gross Unit Price Min" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().grossUnitPriceMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().grossUnitPriceMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Facing" -> getProfileInsertReq().facingC = data.formDataID.toString()
                                "Preferred Location Level 1" -> getProfileInsertReq().preferredLocationLevel1C = data.formDataID.toString()
                                "Preferred Location Level 2" -> getProfileInsertReq().preferredLocationLevel2C = data.formDataID.toString()
                                "Preferred Location Level 3" -> getProfileInsertReq().preferredLocationLevel3C = data.formDataID.toString()

                            }
                        else when(data.field){
                            "Net Measure" -> if(data.existingContactID!=null) getProfileInsertReq().saleableMeasureC = data.existingContactID
                            "SSD End Date" -> getProfileInsertReq().ssdC = data.existingContactID.toString()
                            "Price per unit (Gross) Measure" -> getProfileInsertReq().grossUnitPriceMeasureC = data.existingContactID.toString()
                            "Location Importance" -> if(data.existingContactID!=null) getProfileInsertReq().locationImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Net Unit Price Measure" -> if(data.existingContactID!=null) getProfileInsertReq().saleableUnitPriceMeasureC = data.existingContactID
                            "Internal Staircase" -> getProfileInsertReq().internalStaircaseC = data.existingContactID.toString()
                            "Saleable Measure" -> getProfileInsertReq().saleableMeasureC =  data.existingContactID.toString()
                            "Bedroom Max" -> getProfileInsertReq().bedroomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Bedroom Min" -> getProfileInsertReq().bedroomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Walk Up" -> getProfileInsertReq().walkUpC = data.existingContactID.toString()
                            "New Development" -> getProfileInsertReq().newDevelopmentC = data.existingContactID.toString()
                            "Gross Unit Price Measure" -> if(data.existingContactID!=null) getProfileInsertReq().grossUnitPriceMeasureC = data.existingContactID
                            "View Types" -> getProfileInsertReq().viewTypesC = data.existingContactID.toString()
                            "Spare Room Max" -> getProfileInsertReq().helperRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Spare Room Min" -> getProfileInsertReq().helperRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Tower Facilities" -> getProfileInsertReq().towerFacilitiesC = data.existingContactID.toString()
                            "Pet Importance" -> if(data.existingContactID!=null) getProfileInsertReq().petImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Floor Level Importance" -> if(data.existingContactID!=null) getProfileInsertReq().floorLevelImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Net Unit Price Max" -> if(data.existingContactID!=null) getProfileInsertReq().saleableUnitPriceMaxC = java.math.BigDecimal(data.existingContactID)
                            "Net Unit Price Min" -> if(data.existingContactID!=null) getProfileInsertReq().saleableUnitPriceMinC = java.math.BigDecimal(data.existingContactID)
                            "Price per unit (Saleable) Max" -> getProfileInsertReq().saleableUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Price per unit (Saleable) Min" -> getProfileInsertReq().saleableUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Feature Importance" -> if(data.existingContactID!=null) getProfileInsertReq().featureImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Unit Price Max" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMaxC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Unit Price Min" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMinC = java.math.BigDecimal(data.existingContactID)
                            "Net Max" -> if(data.existingContactID!=null) getProfileInsertReq().saleableMaxC = java.math.BigDecimal(data.existingContactID)
                            "Net Min" -> if(data.existingContactID!=null) getProfileInsertReq().saleableMinC = java.math.BigDecimal(data.existingContactID)
                            "Saleable Max" -> getProfileInsertReq().saleableMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Saleable Min" -> getProfileInsertReq().saleableMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Lettable Unit Price Measure" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMeasureC = data.existingContactID
                            "Segment" -> getProfileInsertReq().segmentC = data.existingContactID.toString()
                            "Inventory Importance" -> if(data.existingContactID!=null) getProfileInsertReq().inventoryImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Has Car Park" -> getProfileInsertReq().hasCarparkC = data.existingContactID.toString()
                            "Space Importance" -> if(data.existingContactID!=null) getProfileInsertReq().spaceImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Transportation Importance" -> if(data.existingContactID!=null) getProfileInsertReq().transportationImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Measure" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMeasureC = data.existingContactID
                            "Property Type" -> getProfileInsertReq().profileTypeC = data.existingContactID.toString()
                            "Features" -> getProfileInsertReq().featuresC = data.existingContactID.toString()
                            "Price Importance" -> if(data.existingContactID!=null) getProfileInsertReq().priceImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Inventory" -> getProfileInsertReq().inventoryC = data.existingContactID.toString()
                            "Building Age Importance" -> if(data.existingContactID!=null) getProfileInsertReq().buildingAgeImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Pet Friendly" -> getProfileInsertReq().petFriendlyC = data.existingContactID.toString()
                            "Gross Measure" -> getProfileInsertReq().grossMeasureC = data.existingContactID.toString()
                            "Floor Zone" -> getProfileInsertReq().floorZoneC = data.existingContactID.toString()
                            "Gross Max" -> getProfileInsertReq().grossMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Gross Min" -> getProfileInsertReq().grossMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Price per unit (Saleable) Measure" -> getProfileInsertReq().saleableUnitPriceMeasureC = data.existingContactID.toString()
                            "Currency" -> getProfileInsertReq().currencyIsoCode = data.existingContactID.toString()
                            "Living Room Max" -> getProfileInsertReq().livingRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Living Room Min" -> getProfileInsertReq().livingRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Transportation" -> getProfileInsertReq().transportationC = data.existingContactID.toString()
                            "Price per unit (Gross) Max" -> getProfileInsertReq().grossUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Price per unit (Gross) Min" -> getProfileInsertReq().grossUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Lettable Max" -> if(data.existingContactID!=null) getProfileInsertReq().lettableMaxC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Min" -> if(data.existingContactID!=null) getProfileInsertReq().lettableMinC = java.math.BigDecimal(data.existingContactID)
                            "Facility Importance" -> if(data.existingContactID!=null) getProfileInsertReq().facilityImportanceC = java.math.BigDecimal(data.existingContactID)
                            " View Importance" -> if(data.existingContactID!=null) getProfileInsertReq().viewImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Bathroom Max" -> getProfileInsertReq().bathroomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Bathroom Min" -> getProfileInsertReq().bathroomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Budget Max" -> getProfileInsertReq().budgetMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Budget Min" -> getProfileInsertReq().budgetMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Floor Plan Importance" -> if(data.existingContactID!=null) getProfileInsertReq().floorPlanImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Building Age Max" -> getProfileInsertReq().buildingAgeMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Building Age Min" -> getProfileInsertReq().buildingAgeMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Balcony Max" -> getProfileInsertReq().balconyMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Balcony Min" -> getProfileInsertReq().balconyMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Tower Type" -> getProfileInsertReq().towerTypeC = data.existingContactID.toString()
                            "Furnishing Type" -> getProfileInsertReq().furnishingTypeC = data.existingContactID.toString()
                            "Property Facilities" -> getProfileInsertReq().propertyFacilitiesC = data.existingContactID.toString()
                            "Gross Unit Price Max" -> if(data.existingContactID!=null) getProfileInsertReq().grossUnitPriceMaxC = java.math.BigDecimal(data.existingContactID)
                            "Gross Unit Price Min" -> if(data.existingContactID!=null) getProfileInsertReq().grossUnitPriceMinC = java.math.BigDecimal(data.existingContactID)
                            "Facing" -> getProfileInsertReq().facingC = data.existingContactID.toString()
                            "Preferred Location Level 1" -> getProfileInsertReq().preferredLocationLevel1C = data.existingContactID.toString()
                            "Preferred Location Level 2" -> getProfileInsertReq().preferredLocationLevel2C = data.existingContactID.toString()
                            "Preferred Location Level 3" -> getProfileInsertReq().preferredLocationLevel3C = data.existingContactID.toString()
                        }
                        // This refreshes the outer `adapter` (the diff list), not the
                        // `profileAdapter` whose row was clicked. The clicked row's new isCheck
                        // and result appear only if that view is rebound some other way.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // Contact-level fields are handled as a child-click on the diff list. Profile fields use
        // an item click, so the rv_card view must be registered as a clickable child in
        // ContactDuplicateSelectAdapter for this handler to fire.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            // The `adapter` parameter shadows the class property of the same name. Both refer to
            // the diff list here, so the refresh at the end targets the list that was clicked.
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
                when(view.id){
                    R.id.rv_card ->{
                        //选中取消选中
                        var data = adapter.getItem(position) as ContactAddData
                        // Same toggle rule as the profile list: `!!` requires a non-null isCheck
                        // on every row.
                        data.isCheck = !data.isCheck!!
                                // Display text follows the chosen side. A null source shows as
                                // "null" because toString() is called on the nullable value.
                                data.result = (if(data.isCheck) data.formData else data.existingContact).toString()
                        // Checked rows copy the form value into the contact returned by
                        // getOriginalContact(); unchecked rows restore the existing value.
                        // Repeated clicks simply alternate between the two.
                        if(data.isCheck)
                            // Keys here are API-style field names such as "Email" or "Is_VIP__c",
                            // unlike the human labels used by the profile list. A row's field must
                            // match one of these exactly to have any effect on the contact.
                            when(data.field){
                                "Do_Not_Contact__c" -> getOriginalContact().doNotContactC = if(data.isCheck) data.formData=="Yes" else data.existingContact=="Yes"
                                "Is_VIP__c" -> getOriginalContact().VIPC = if(data.isCheck) data.formData=="Yes" else data.existingContact=="Yes"
                                "Email" -> getOriginalContact().email = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "WeChat_ID__c" -> getOriginalContact().weChatIDC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Local_Name__c" -> getOriginalContact().localNameC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Phone" -> getOriginalContact().phone = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Date_First_Met__c" -> getOriginalContact().dateFirstMetC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Contact_Person__c" -> {
                                    // Contact_Person__c takes the display value (formData), not
                                    // the ID, so the contact stores the text shown in the row.
                                    if(data.isCheck)
                                        getOriginalContact().contactPersonC = data.formData
                                    else
                                        getOriginalContact().contactPersonC = data.existingContact
                                }
                                "Twitter__c" -> getOriginalContact().twitterC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Subscribe__c" -> {
                                    if(data.isCheck)
                                        // Boolean fields compare the display text with "Yes". Any
                                        // other text, including null or "yes" in lowercase, stores
                                        // false.
                                        getOriginalContact().subscribeC = data.formData=="Yes"
                                    else
                                        getOriginalContact().subscribeC = data.existingContact=="Yes"
                                }
                                "Add_Phone_2__c" -> getOriginalContact().addPhone2C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Add_Email_1__c" -> getOriginalContact().addEmail1C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Lead_Source__c" -> getOriginalContact().leadSource = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Language__c" -> getOriginalContact().languageC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "License_No__c" -> getOriginalContact().licenceNoC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "LastName" -> {
                                    // String fields take the ID side through toString(), so a null
                                    // ID is stored as the text "null".
                                    getOriginalContact().lastName = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                    // The chosen last name is also wrapped in
                                    // CIRDMultilingualFirstNameC and stored as JSON in
                                    // _multilingualLastNameC. This keeps the plain and
                                    // multilingual last names equal after every toggle. The same
                                    // wrapper class is used for both first and last names.
                                    val multilingualFirstNameC = CIRDMultilingualFirstNameC(if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString())
                                    // Gson serialises the wrapper on each click, so the JSON
                                    // always reflects the side most recently chosen.
                                    getOriginalContact()._multilingualLastNameC = Gson().toJson(multilingualFirstNameC)
                                }
                                "HasOptedOutOfEmail" -> {
                                    if(data.isCheck)
                                        getOriginalContact().hasOptedOutOfEmail = data.formData=="Yes"
                                    else
                                        getOriginalContact().hasOptedOutOfEmail = data.existingContact=="Yes"
                                }
                                "Title_c" -> getOriginalContact().title = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Tags__c" -> getOriginalContact().tagsC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "LinkedIn__c" -> getOriginalContact().linkedInC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Home_Address__c" -> getOriginalContact().homeAddressC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Description" -> getOriginalContact().description = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Split_Commission__c" -> getOriginalContact().splitCommissionC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Add_Phone_3__c" -> getOriginalContact().addPhone3C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Website__c" -> getOriginalContact().websiteC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Fax" -> getOriginalContact().fax = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "WhatsApp_New__c" -> getOriginalContact().whatsAppNewC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Facebook__c" -> getOriginalContact().facebookC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Rating__c" -> getOriginalContact().rating = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Record_Type" -> getOriginalContact().recordTypeId = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Preference_Way__c" -> getOriginalContact().preferenceWayC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Birthdate" -> getOriginalContact().birthdate = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Commission__c" -> getOriginalContact().commissionC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "ID_Number__c" -> getOriginalContact().IDNumberC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()

                                "Nationality__c" -> getOriginalContact().nationalityC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Add_Phone_1__c" -> getOriginalContact().addPhone1C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Contact_Source__c" -> getOriginalContact().contactSourceC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Salutation" -> getOriginalContact().salutation = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Instagram__c" -> getOriginalContact().instagramC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "License_Type__c" -> getOriginalContact().licenseTypeC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Contact_Roles__c" -> getOriginalContact().contactRolesC = if(data.isCheck) data.formData.toString() else data.existingContact.toString()
                                "Industry__c" -> getOriginalContact().industryC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Gender__c" -> getOriginalContact().genderC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "FirstName" -> {
                                    // First name and its multilingual JSON are written together,
                                    // so the two cannot diverge after a selection.
                                    getOriginalContact().firstName = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                    val multilingualFirstNameC = CIRDMultilingualFirstNameC(if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString())
                                    // _multilingualFirstNameC holds Gson JSON of the wrapper, not
                                    // the raw name text.
                                    getOriginalContact()._multilingualFirstNameC = Gson().toJson(multilingualFirstNameC)
                                }
                                "Type__c" -> getOriginalContact().typeC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Business_Address__c" -> getOriginalContact().businessAddressC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Company_Name__c" -> getOriginalContact().companyNameC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                            }
                        else when(data.field) {
                            "Do_Not_Contact__c" -> getOriginalContact().doNotContactC =  data.existingContact=="Yes"
                            "Is_VIP__c" -> getOriginalContact().VIPC = data.existingContact=="Yes"
                            "Email" -> getOriginalContact().email = data.existingContactID.toString()
                            "WeChat_ID__c" -> getOriginalContact().weChatIDC =  data.existingContactID.toString()
                            "Local_Name__c" -> getOriginalContact().localNameC =  data.existingContactID.toString()
                            "Phone" -> getOriginalContact().phone = data.existingContactID.toString()
                            "Date_First_Met__c" -> getOriginalContact().dateFirstMetC =  data.existingContactID.toString()
                            "Contact_Person__c" -> getOriginalContact().contactPersonC = data.existingContact
                            "Twitter__c" -> getOriginalContact().twitterC =  data.existingContactID.toString()
                            "Subscribe__c" -> getOriginalContact().subscribeC = data.existingContact=="Yes"
                            "Add_Phone_2__c" -> getOriginalContact().addPhone2C =  data.existingContactID.toString()
                            "Add_Email_1__c" -> getOriginalContact().addEmail1C = data.existingContactID.toString()
                            "Lead_Source__c" -> getOriginalContact().leadSource =  data.existingContactID.toString()
                            "Language__c" -> getOriginalContact().languageC = data.existingContactID.toString()
                            "License_No__c" -> getOriginalContact().licenceNoC =  data.existingContactID.toString()
                            "LastName" ->{
                                // Unchecking restores the existing last name in both the plain
                                // field and the multilingual JSON, mirroring the checked branch.
                                getOriginalContact().lastName =  data.existingContactID.toString()
                                val multilingualFirstNameC = CIRDMultilingualFirstNameC(data.existingContactID.toString())
                                // The JSON is rebuilt from the existing ID, so a null ID is
                                // serialised as the text "null" inside the wrapper.
                                getOriginalContact()._multilingualLastNameC = Gson().toJson(multilingualFirstNameC)
                            }
                            "HasOptedOutOfEmail" -> getOriginalContact().hasOptedOutOfEmail = data.existingContact=="Yes"
                            "Title_c" -> getOriginalContact().title =  data.existingContactID.toString()
                            "Tags__c" -> getOriginalContact().tagsC =  data.existingContactID.toString()
                            "LinkedIn__c" -> getOriginalContact().linkedInC =  data.existingContactID.toString()
                            "Home_Address__c" -> getOriginalContact().homeAddressC =  data.existingContactID.toString()
                            "Description" -> getOriginalContact().description =  data.existingContactID.toString()
                            "Split_Commission__c" -> getOriginalContact().splitCommissionC =  if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Add_Phone_3__c" -> getOriginalContact().addPhone3C =  data.existingContactID.toString()
                            "Website__c" -> getOriginalContact().websiteC =  data.existingContactID.toString()
                            "Fax" -> getOriginalContact().fax =  data.existingContactID.toString()
                            "WhatsApp_New__c" -> getOriginalContact().whatsAppNewC =  data.existingContactID.toString()
                            "Facebook__c" -> getOriginalContact().facebookC =  data.existingContactID.toString()
                            "Rating__c" -> getOriginalContact().rating =  data.existingContactID.toString()
                            "Record_Type" -> getOriginalContact().recordTypeId =  data.existingContactID.toString()
                            "Preference_Way__c" -> getOriginalContact().preferenceWayC =  data.existingContactID.toString()
                            "Birthdate" -> getOriginalContact().birthdate =  data.existingContactID.toString()
                            "Commission__c" -> getOriginalContact().commissionC =  if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "ID_Number__c" -> getOriginalContact().IDNumberC =  data.existingContactID.toString()
                            "Nationality__c" -> getOriginalContact().nationalityC =  data.existingContactID.toString()
                            "Add_Phone_1__c" -> getOriginalContact().addPhone1C =  data.existingContactID.toString()
                            "Contact_Source__c" -> getOriginalContact().contactSourceC =  data.existingContactID.toString()
                            "Salutation" -> getOriginalContact().salutation =  data.existingContactID.toString()
                            "Instagram__c" -> getOriginalContact().instagramC =  data.existingContactID.toString()
                            "License_Type__c" -> getOriginalContact().licenseTypeC =  data.existingContactID.toString()
                            "Contact_Roles__c" -> getOriginalContact().contactRolesC =  data.existingContact.toString()
                            "Industry__c" -> getOriginalContact().industryC =  data.existingContactID.toString()
                            "Gender__c" -> getOriginalContact().genderC =  data.existingContactID.toString()
                            "FirstName" ->{
                                // Mirrors the checked branch: first name and its JSON are both
                                // reset to the existing value.
                                getOriginalContact().firstName =  data.existingContactID.toString()
                                val multilingualFirstNameC = CIRDMultilingualFirstNameC(data.existingContactID.toString())
                                getOriginalContact()._multilingualFirstNameC = Gson().toJson(multilingualFirstNameC)
                            }
                            "Type__c" -> getOriginalContact().typeC =  data.existingContactID.toString()
                            "Business_Address__c" -> getOriginalContact().businessAddressC =  data.existingContactID.toString()
                            "Company_Name__c" -> getOriginalContact().companyNameC =  data.existingContactID.toString()
                        }
                        // Rebinds the whole diff list so the toggled row shows its new check state
                        // and result text.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

}
