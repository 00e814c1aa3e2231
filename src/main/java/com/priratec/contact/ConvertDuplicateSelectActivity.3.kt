package com.priratec.contact

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil.toRoomFormat

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity :
    BaseActivity<ActivityConvertDuplicateSelectBinding>(
        ActivityConvertDuplicateSelectBinding::inflate,
        isImmersiveStatusBar = true
    ) {

    companion object {
        const val LIVING_ROOM_MIN = "Living Room Min"
    }

    private var listingId: String? = null

    private val addDataList = mutableListOf<ContactAddData>()
    private var diffChecked = false

    lateinit var adapter: ContactDuplicateSelectAdapter
    lateinit var profileAdapter: ContactDuplicateSelectAdapter
    private var leadCode: String? = null
    lateinit var requestProfileContact: ContactProfileInsertReqData

    // Compares the lead profile with the existing contact profile field by field, fills the
    // insert request and shows the resulting rows in the list.
    // The adapter's data has an internal setter in BaseQuickAdapter.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun buildDiffItems(leadProfilesR: ContactProfileR?, contactProfilesR: ContactProfileR?) {
        // This runs on every rebuild, before any rows are made.
        getContactsAddViewModel().queryFacilityAndMetaData(this)
        // The list and the request are rebuilt from scratch on every call, so calling this again
        // does not add duplicate rows or carry over choices from an earlier pair of profiles.
        addDataList.clear()
        requestProfileContact = ContactProfileInsertReqData()
        // The id is copied only when the contact has one; otherwise the request's own default is
        // left in place.
        contactProfilesR?.id?.let { requestProfileContact.id = it }
        // The lead code is always copied, even when it is null.
        requestProfileContact.leadC = leadCode
        // Segment and type always come from the lead and are never compared, so they are null
        // whenever leadProfilesR is null.
        requestProfileContact.profileSegmentC = leadProfilesR?.profileSegmentC
        requestProfileContact.profileTypeC = leadProfilesR?.profileTypeC
        // This is the default; it is overwritten below only when the lead has a currency.
        requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
        //CurrencyIsocode
        leadProfilesR?.let {
            // A Currency row is added only when the lead has a currency. Unlike the numeric rows,
            // it sets only the IDs and has no formData, existingContact or result text.
            if (it.currencyIsoCode != null) {
                val data = ContactAddData(field = "Currency")
                if (it.currencyIsoCode != contactProfilesR?.currencyIsoCode) {
                    // enable and diff are set only on a mismatch. Matching rows keep the defaults
                    // from ContactAddData.
                    data.enable = true
                    data.diff = true
                    requestProfileContact.currencyIsoCode = it.currencyIsoCode
                }else{
                    requestProfileContact.currencyIsoCode = contactProfilesR!!.currencyIsoCode
                }
                data.formDataID = it.currencyIsoCode
                data.existingContactID = contactProfilesR?.currencyIsoCode
                addDataList.add(data)
            }
        }

//BudgetMinC
        requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
        leadProfilesR?.budgetMinC?.let {
            val data = ContactAddData(field = "Budget Min")
            // Both values are compared after toRoomFormat, not raw. Two raw values that format to
            // the same text count as equal, and then the contact's raw value is kept in the
            // request.
            if (it.toRoomFormat() != contactProfilesR?.budgetMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                // The request stores the raw lead value, not the formatted text shown in the row.
                requestProfileContact.budgetMinC = it
            }else{
                requestProfileContact.budgetMinC = contactProfilesR!!.budgetMinC
            }
            // formData and result show the lead's formatted value, while formDataID and
            // existingContactID carry the formatted values without the dash fallback, so they stay
            // null when absent.
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            // When the contact has no value, the existing column shows the dash fallback from
            // valueOrDash, and the ID is null.
            data.existingContact = contactProfilesR?.budgetMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.budgetMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
        requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
        leadProfilesR?.budgetMaxC?.let {
            val data = ContactAddData(field = "Budget Max")
            if (it.toRoomFormat() != contactProfilesR?.budgetMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.budgetMaxC = it
            }else{
                requestProfileContact.budgetMaxC = contactProfilesR!!.budgetMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.budgetMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.budgetMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossUnitMinC
        requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
        leadProfilesR?.grossUnitMinC?.let {
            val data = ContactAddData(field = "Gross Unit Price Min")
            if (it.toRoomFormat() != contactProfilesR?.grossUnitMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossUnitPriceMinC = it
            }else{
                requestProfileContact.grossUnitPriceMinC = contactProfilesR!!.grossUnitMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossUnitMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossUnitMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossUnitMaxC
        requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
        leadProfilesR?.grossUnitMaxC?.let {
            val data = ContactAddData(field = "Gross Unit Price Max")
            if (it.toRoomFormat() != contactProfilesR?.grossUnitMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossUnitPriceMaxC = it
            }else{
                requestProfileContact.grossUnitPriceMaxC = contactProfilesR!!.grossUnitMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossUnitMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossUnitMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossUnitPriceMeasureC
        requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
        leadProfilesR?.grossUnitPriceMeasureC?.let {
            val data = ContactAddData(field = "Gross Unit Price Measure")
            // Measure fields are compared as raw values without toRoomFormat, so any difference in
            // the text marks the row as changed.
            if (it != contactProfilesR?.grossUnitPriceMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossUnitPriceMeasureC = it
            }else{
                requestProfileContact.grossUnitPriceMeasureC = contactProfilesR!!.grossUnitPriceMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.grossUnitPriceMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.grossUnitPriceMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }

//SaleableUnitPriceMinC
        requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
        leadProfilesR?.saleableUnitPriceMinC?.let {
            // The row label says "Net", but the values come from the saleable fields.
            val data = ContactAddData(field = "Net Unit Price Min")
            if (it.toRoomFormat() != contactProfilesR?.saleableUnitPriceMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableUnitPriceMinC = it
            }else{
                // The contact value is kept here when the formatted values match.
                requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableUnitPriceMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableUnitPriceMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }

//SaleableUnitPriceMaxC
        requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
        leadProfilesR?.saleableUnitPriceMaxC?.let {
            val data = ContactAddData(field = "Net Unit Price Max")
            if (it.toRoomFormat() != contactProfilesR?.saleableUnitPriceMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableUnitPriceMaxC = it
            }else{
                requestProfileContact.saleableUnitPriceMaxC = contactProfilesR!!.saleableUnitPriceMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableUnitPriceMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableUnitPriceMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//saleableUnitPriceMeasureC
        requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
        leadProfilesR?.saleableUnitPriceMeasureC?.let {
            val data = ContactAddData(field = "Net Unit Price Measure")
            if (it != contactProfilesR?.saleableUnitPriceMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableUnitPriceMeasureC = it
            }else{
                requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR!!.saleableUnitPriceMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.saleableUnitPriceMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.saleableUnitPriceMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//LettableUnitPriceMinC
        requestProfileContact.lettableUnitPriceMinC = contactProfilesR?.lettableUnitPriceMinC
        leadProfilesR?.lettableUnitPriceMinC?.let {
            val data = ContactAddData(field = "Lettable Unit Price Min")
            if (it.toRoomFormat() != contactProfilesR?.lettableUnitPriceMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableUnitPriceMinC = it
            }else{
                // The contact value is kept here when the formatted values match.
                requestProfileContact.lettableUnitPriceMinC = contactProfilesR?.lettableUnitPriceMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableUnitPriceMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableUnitPriceMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }

//LettableUnitPriceMaxC
        requestProfileContact.lettableUnitPriceMaxC = contactProfilesR?.lettableUnitPriceMaxC
        leadProfilesR?.lettableUnitPriceMaxC?.let {
            val data = ContactAddData(field = "Lettable Unit Price Max")
            if (it.toRoomFormat() != contactProfilesR?.lettableUnitPriceMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableUnitPriceMaxC = it
            }else{
                requestProfileContact.lettableUnitPriceMaxC = contactProfilesR?.lettableUnitPriceMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableUnitPriceMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableUnitPriceMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()

            addDataList.add(data)
        }
//LettableUnitPriceMeasureC
        requestProfileContact.lettableUnitPriceMeasureC = contactProfilesR?.lettableUnitPriceMeasureC
        leadProfilesR?.lettableUnitPriceMeasureC?.let {
            val data = ContactAddData(field = "Lettable Unit Price Measure")
            if (it != contactProfilesR?.lettableUnitPriceMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableUnitPriceMeasureC = it
            }else{
                requestProfileContact.lettableUnitPriceMeasureC = contactProfilesR!!.lettableUnitPriceMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.lettableUnitPriceMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.lettableUnitPriceMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//GrossMinC
        requestProfileContact.grossMinC = contactProfilesR?.grossMinC
        leadProfilesR?.grossMinC?.let {
            val data = ContactAddData(field = "Gross Min")
            if (it.toRoomFormat() != contactProfilesR?.grossMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossMinC = it
            }else{
                // The contact value is kept here when the formatted values match.
                requestProfileContact.grossMinC = contactProfilesR?.grossMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossMaxC
        requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
        leadProfilesR?.grossMaxC?.let {
            val data = ContactAddData(field = "Gross Max")
            if (it.toRoomFormat() != contactProfilesR?.grossMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossMaxC = it
            }else{
                requestProfileContact.grossMaxC = contactProfilesR!!.grossMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossMeasureC
        requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC
        leadProfilesR?.grossMeasureC?.let {
            val data = ContactAddData(field = "Gross Measure")
            if (it != contactProfilesR?.grossMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossMeasureC = it
            }else{
                requestProfileContact.grossMeasureC = contactProfilesR!!.grossMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.grossMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.grossMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//SaleableMinC
        requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC

        leadProfilesR?.saleableMinC?.let {
            // The "Net" label is shown for the saleable min field.
            val data = ContactAddData(field = "Net Min")
            if (it.toRoomFormat() != contactProfilesR?.saleableMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableMinC = it
            }else{
                requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//SaleableMaxC
        requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
        leadProfilesR?.saleableMaxC?.let {
            // The "Net" label is shown for the saleable max field.
            val data = ContactAddData(field = "Net Max")
            if (it.toRoomFormat() != contactProfilesR?.saleableMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableMaxC = it
            }else{
                requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//SaleableMeasureC
        requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC
        leadProfilesR?.saleableMeasureC?.let {
            // The "Net" label is shown for the saleable measure field, which is compared raw.
            val data = ContactAddData(field = "Net Measure")
            if (it != contactProfilesR?.saleableMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableMeasureC = it
            }else{
                requestProfileContact.saleableMeasureC = contactProfilesR!!.saleableMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.saleableMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.saleableMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//LettableMinC
        requestProfileContact.lettableMinC = contactProfilesR?.lettableMinC
        leadProfilesR?.lettableMinC?.let {
            val data = ContactAddData(field = "Lettable Min")
            if (it.toRoomFormat() != contactProfilesR?.lettableMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableMinC = it
            }else{
                requestProfileContact.lettableMinC = contactProfilesR?.lettableMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }

        //LettableMaxC
        requestProfileContact.lettableMaxC = contactProfilesR?.lettableMaxC
        leadProfilesR?.lettableMaxC?.let {
            val data = ContactAddData(field = "Lettable Max")
            if (it.toRoomFormat() != contactProfilesR?.lettableMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableMaxC = it
            }else{
                requestProfileContact.lettableMaxC = contactProfilesR!!.lettableMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
        //LettableMeasureC
        requestProfileContact.lettableMeasureC = contactProfilesR?.lettableMeasureC
        leadProfilesR?.lettableMeasureC?.let {
            val data = ContactAddData(field = "Lettable Measure")
            if (it != contactProfilesR?.lettableMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableMeasureC = it
            }else{
                requestProfileContact.lettableMeasureC = contactProfilesR!!.lettableMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.lettableMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.lettableMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }

        //PreferredLocationLevel1C
        requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C

        // A location row is added only when the lead has a non-empty value for this level.
        // Otherwise the contact's value, preset above, is sent unchanged.
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel1C)) {

            val data = ContactAddData(field = "Preferred Location Level 1")
            leadProfilesR?.preferredLocationLevel1C?.let {
                // The lead's ids are split on ";" and passed to getFullLocations under the "Lead"
                // tag and the KEY_LOCATION1 key. This row does not set formData itself.
                getContactsAddViewModel().getFullLocations(this, "Lead", it.split(";").toTypedArray(),"KEY_LOCATION1")
            }
            val contactLocations = contactProfilesR?.preferredLocationLevel1C
            // The contact lookup runs only when the contact has ids. Otherwise the existing column
            // is set to "-" right away.
            if (!contactLocations.isNullOrEmpty()) {
                getContactsAddViewModel().getFullLocations(this, "Contact", contactLocations.split(";").toTypedArray(),"KEY_LOCATION1")
            }else {
                data.existingContact = "-"
            }
            val contacts = leadProfilesR?.preferredLocationLevel1C?.split(";")
            val leadsets = contactProfilesR?.preferredLocationLevel1C?.split(";")
            // The lead and contact locations are compared as ";"-separated lists, and
            // haveSameElements decides whether they match. If the contact has no value for this
            // level, leadsets is null, the elvis falls back to false, and the field counts as
            // different. For example, "A;B" splits to ["A","B"].
            val isDifferent = contacts!!.let { leadList ->
                !(leadsets?.let { haveSameElements(leadList.toMutableList(), it.toMutableList()) } ?: false)
            }
            if (isDifferent) {
                data.enable = true
                data.diff = true
                // When the lists differ, the lead's whole ";"-joined string replaces the
                // contact's. The two lists are never merged.
                requestProfileContact.preferredLocationLevel1C = leadProfilesR?.preferredLocationLevel1C
            }else{
                requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C
            }
            // The IDs hold the raw ";"-joined strings, not the split lists.
            data.formDataID = leadProfilesR?.preferredLocationLevel1C
            data.existingContactID = contactProfilesR?.preferredLocationLevel1C
            addDataList.add(data)
        }

        //PreferredLocationLevel2C
        requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C

        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel2C)) {

            val data = ContactAddData(field = "Preferred Location Level 2")
            leadProfilesR?.preferredLocationLevel2C?.let {
                // This uses the Level 2 lookup, getFullLocations2, with the KEY_LOCATION2 key.
                getContactsAddViewModel().getFullLocations2(this, "Lead", it.split(";").toTypedArray(),"KEY_LOCATION2")
            }
            val contactLocations = contactProfilesR?.preferredLocationLevel2C
            if (!contactLocations.isNullOrEmpty()) {
                getContactsAddViewModel().getFullLocations2(this, "Contact", contactLocations.split(";").toTypedArray(),"KEY_LOCATION2")
            }else {
                data.existingContact = "-"
            }
            val contacts = leadProfilesR?.preferredLocationLevel2C?.split(";")
            val leadsets = contactProfilesR?.preferredLocationLevel2C?.split(";")
            // This uses the same rule as Level 1: a null contact value for Level 2 always counts
            // as different, so the lead's locations go into the request.
            val isDifferent = contacts!!.let { leadList ->
                !(leadsets?.let { haveSameElements(leadList.toMutableList(), it.toMutableList()) } ?: false)
            }
            if (isDifferent) {
                data.enable = true
                data.diff = true
                requestProfileContact.preferredLocationLevel2C = leadProfilesR?.preferredLocationLevel2C
            }else{
                requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C
            }
            data.formDataID = leadProfilesR?.preferredLocationLevel2C
            data.existingContactID = contactProfilesR?.preferredLocationLevel2C
            addDataList.add(data)
        }

        //PreferredLocationLevel3C
        requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C

        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel3C)) {

            val data = ContactAddData(field = "Preferred Location Level 3")
            leadProfilesR?.preferredLocationLevel3C?.let {
                // This uses the Level 3 lookup, getFullLocations3, with the KEY_LOCATION3 key.
                getContactsAddViewModel().getFullLocations3(this, "Lead", it.split(";").toTypedArray(),"KEY_LOCATION3")
            }
            val contactLocations = contactProfilesR?.preferredLocationLevel3C
            if (!contactLocations.isNullOrEmpty()) {
                getContactsAddViewModel().getFullLocations3(this, "Contact", contactLocations.split(";").toTypedArray(),"KEY_LOCATION3")
            }else {
                data.existingContact = "-"
            }
            val contacts = leadProfilesR?.preferredLocationLevel3C?.split(";")
            val leadsets = contactProfilesR?.preferredLocationLevel3C?.split(";")
            // This uses the same rule as Level 1: a null contact value for Level 3 always counts
            // as different, so the lead's locations go into the request.
            val isDifferent = contacts!!.let { leadList ->
                !(leadsets?.let { haveSameElements(leadList.toMutableList(), it.toMutableList()) } ?: false)
            }
            if (isDifferent) {
                data.enable = true
                data.diff = true
                requestProfileContact.preferredLocationLevel3C = leadProfilesR?.preferredLocationLevel3C
            }else{
                requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C
            }
            data.formDataID = leadProfilesR?.preferredLocationLevel3C
            data.existingContactID = contactProfilesR?.preferredLocationLevel3C
            addDataList.add(data)
        }

        // A new LinearLayoutManager is set on every call.
        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvList.adapter = profileAdapter
        // The adapter is given the addDataList instance itself, so the clear at the start of the
        // next call also empties what the adapter holds until it is notified again.
        adapter.data = addDataList
        // The adapter's show state follows diffChecked, so the same rows are shown according to
        // its current value.
        adapter.setShow(diffChecked)
        // A full refresh is used because the whole list is replaced at once.
        adapter.notifyDataSetChanged()
    }

}
