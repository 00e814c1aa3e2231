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
import com.priratec.util.TextUtil

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity :
    BaseActivity<ActivityConvertDuplicateSelectBinding>(R.layout.activity_convert_duplicate_select) {
    /**
     * Lead whose profile is being merged; copied into the request unchanged as leadC.
     */
    private var leadCode: String? = null

    lateinit var adapter: ContactDuplicateSelectAdapter
    lateinit var profileAdapter: ContactDuplicateSelectAdapter
    /**
     * Passed to the adapter as its show flag after the rows are built; this method never changes
     * it.
     */
    private var diffChecked: Boolean = false
    /**
     * Rebuilt from scratch on every buildProfileRequest call, so values from an earlier call never
     * carry over.
     */
    lateinit var requestProfileContact: ContactProfileInsertReqData
    /**
     * One row per compared field, in the order the blocks below run; cleared at the start of each
     * build.
     */
    private var addDataList: MutableList<ContactAddData> = mutableListOf()

    /**
     * Builds the insert request from the contact profile, taking the lead's value where it differs,
     * and collects one row per compared field for the adapter.
     */
    private fun buildProfileRequest(
        leadProfilesR: ContactProfileR?,
        contactProfilesR: ContactProfileR?,
    ) {
        // Starts the facility and metadata lookup before any rows are built. The multi-select
        // blocks further down also start their own value lookups.
        contactsAddViewModel.queryFacilityAndMetaData(this)
        // Cleared first so that calling the build twice does not show every field twice.
        addDataList.clear()
        requestProfileContact = ContactProfileInsertReqData()

        // The id is only set when the contact has one. With no contact profile, the request keeps
        // whatever id ContactProfileInsertReqData starts with.
        contactProfilesR?.id?.let { requestProfileContact.id = it }
        // The lead code is always attached, even when the contact profile is null.
        requestProfileContact.leadC = leadCode

        // Segment and type always come from the lead, without a comparison and without a row, so
        // the user cannot choose them here.
        requestProfileContact.profileSegmentC = leadProfilesR?.profileSegmentC
        requestProfileContact.profileTypeC = leadProfilesR?.profileTypeC

        // Every field follows one pattern. The request first takes the contact's value. The lead's
        // value replaces it only when the lead has a value and the two differ. A lead null leaves
        // the contact value in place and adds no row.
        requestProfileContact.newDevelopmentC = contactProfilesR?.newDevelopmentC
        leadProfilesR?.newDevelopmentC?.also {
            val addData = ContactAddData()
            addData.field = "New Development"
            // A null contact value differs from any non-null lead value, so this counts as a
            // difference and the lead value is used.
            if (it != contactProfilesR?.newDevelopmentC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.newDevelopmentC = it
            } else {
                requestProfileContact.newDevelopmentC = contactProfilesR?.newDevelopmentC
            }

            // formData, result and formDataID all hold the lead's value. existingContact and
            // existingContactID hold the contact's. The ID fields keep the raw value, and the
            // other fields show a dash in place of a missing value.
            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.newDevelopmentC.valueOrDash()
            addData.existingContactID = contactProfilesR?.newDevelopmentC
            addData.result = it.valueOrDash()
            // A row is added even when nothing differs. Only enable and diff mark the rows where a
            // choice exists.
            addDataList.add(addData)
        }

        requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
        leadProfilesR?.hasCarparkC?.also {
            val addData = ContactAddData()
            addData.field = "Has Car Park"
            if (it != contactProfilesR?.hasCarparkC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.hasCarparkC = it
            } else {
                requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.hasCarparkC.valueOrDash()
            addData.existingContactID = contactProfilesR?.hasCarparkC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Currency rows only set the ID fields. formData, existingContact and result are left as
        // ContactAddData creates them.
        requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
        leadProfilesR?.currencyIsoCode?.also {
            val addData = ContactAddData()
            addData.field = "Currency"
            if (it != contactProfilesR?.currencyIsoCode) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.currencyIsoCode = it
            } else {
                requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
            }

            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.currencyIsoCode
            addDataList.add(addData)
        }

        // Range values are compared after TextUtil.toRoomFormat on both sides, so two inputs that
        // format the same count as equal. The request still stores the lead's raw value, not the
        // formatted one.
        requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
        leadProfilesR?.budgetMinC?.also {
            val addData = ContactAddData()
            addData.field = "Budget Min"

            // The contact side is formatted only when it is non-null. A null contact value
            // therefore never equals the lead's formatted value.
            if (TextUtil.toRoomFormat(it) != contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.budgetMinC = it
            } else {
                requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            // The ID shown for the lead is the formatted value, while the request keeps the
            // unformatted one.
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
        leadProfilesR?.budgetMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Budget Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.budgetMaxC = it
            } else {
                requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The source property grossUnitMinC is stored into grossUnitPriceMinC. The two names
        // differ on purpose of the bean types, so keep both sides when renaming.
        requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
        leadProfilesR?.grossUnitMinC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Gross) Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossUnitPriceMinC = it
            } else {
                requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Same mapping as the minimum: grossUnitMaxC on the profile goes to grossUnitPriceMaxC on
        // the request.
        requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
        leadProfilesR?.grossUnitMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Gross) Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossUnitPriceMaxC = it

            } else {
                requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Measure fields are compared as raw values with no formatting, unlike the neighbouring
        // min and max values.
        requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
        leadProfilesR?.grossUnitPriceMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Gross) Measure"
            if (it != contactProfilesR?.grossUnitPriceMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossUnitPriceMeasureC = it
            } else {
                requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.grossUnitPriceMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.grossUnitPriceMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
        leadProfilesR?.saleableUnitPriceMinC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Saleable) Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableUnitPriceMinC = it
            } else {
                requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
        leadProfilesR?.saleableUnitPriceMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Saleable) Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableUnitPriceMaxC = it
            } else {
                requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
        leadProfilesR?.saleableUnitPriceMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Saleable) Measure"
            if (it != contactProfilesR?.saleableUnitPriceMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableUnitPriceMeasureC = it
            } else {
                requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.saleableUnitPriceMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.saleableUnitPriceMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
        leadProfilesR?.saleableMinC?.also {
            val addData = ContactAddData()
            addData.field = "Saleable Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableMinC = it
            } else {
                requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
        leadProfilesR?.saleableMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Saleable Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableMaxC = it
            } else {
                requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC
        leadProfilesR?.saleableMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Saleable Measure"
            if (it != contactProfilesR?.saleableMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableMeasureC = it
            } else {
                requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.saleableMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.saleableMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.grossMinC = contactProfilesR?.grossMinC
        leadProfilesR?.grossMinC?.also {
            val addData = ContactAddData()
            addData.field = "Gross Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossMinC = it
            } else {
                requestProfileContact.grossMinC = contactProfilesR?.grossMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
        leadProfilesR?.grossMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Gross Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossMaxC = it
            } else {
                requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC
        leadProfilesR?.grossMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Gross Measure"
            if (it != contactProfilesR?.grossMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossMeasureC = it
            } else {
                requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.grossMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.grossMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // livingMin on the profile maps to livingRoomMinC on the request. The row label comes from
        // LIVING_ROOM_MIN.
        requestProfileContact.livingRoomMinC = contactProfilesR?.livingMin
        leadProfilesR?.livingMin?.also {
            val addData = ContactAddData()
            addData.field = LIVING_ROOM_MIN
            // Room counts are compared raw but displayed through toRoomFormat. Two values that
            // differ only in formatting are therefore still flagged as a difference.
            if (it != contactProfilesR?.livingMin) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.livingRoomMinC = it
            } else {
                requestProfileContact.livingRoomMinC = contactProfilesR?.livingMin
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.livingMin?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.livingMin?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // livingMax maps to livingRoomMaxC.
        requestProfileContact.livingRoomMaxC = contactProfilesR?.livingMax
        leadProfilesR?.livingMax?.also {
            val addData = ContactAddData()
            addData.field = "Living Room Max"
            if (it != contactProfilesR?.livingMax) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.livingRoomMaxC = it
            } else {
                requestProfileContact.livingRoomMaxC = contactProfilesR?.livingMax
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.livingMax?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.livingMax?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.bedroomMinC = contactProfilesR?.bedroomMinC
        leadProfilesR?.bedroomMinC?.also {
            val addData = ContactAddData()
            addData.field = "Bedroom Min"
            if (it != contactProfilesR?.bedroomMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bedroomMinC = it
            } else {
                requestProfileContact.bedroomMinC = contactProfilesR?.bedroomMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bedroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bedroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.bedroomMaxC = contactProfilesR?.bedroomMaxC
        leadProfilesR?.bedroomMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Bedroom Max"
            if (it != contactProfilesR?.bedroomMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bedroomMaxC = it
            } else {
                requestProfileContact.bedroomMaxC = contactProfilesR?.bedroomMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bedroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bedroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The helperRoom fields are labelled "Spare Room" in the rows.
        requestProfileContact.helperRoomMinC = contactProfilesR?.helperRoomMinC
        leadProfilesR?.helperRoomMinC?.also {
            val addData = ContactAddData()
            addData.field = "Spare Room Min"
            if (it != contactProfilesR?.helperRoomMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.helperRoomMinC = it
            } else {
                requestProfileContact.helperRoomMinC = contactProfilesR?.helperRoomMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.helperRoomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.helperRoomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.helperRoomMaxC = contactProfilesR?.helperRoomMaxC
        leadProfilesR?.helperRoomMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Spare Room Max"
            if (it != contactProfilesR?.helperRoomMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.helperRoomMaxC = it
            } else {
                requestProfileContact.helperRoomMaxC = contactProfilesR?.helperRoomMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.helperRoomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.helperRoomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.bathroomMinC = contactProfilesR?.bathroomMinC
        leadProfilesR?.bathroomMinC?.also {
            val addData = ContactAddData()
            addData.field = "Bathroom Min"
            if (it != contactProfilesR?.bathroomMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bathroomMinC = it
            } else {
                requestProfileContact.bathroomMinC = contactProfilesR?.bathroomMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bathroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bathroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.bathroomMaxC = contactProfilesR?.bathroomMaxC
        leadProfilesR?.bathroomMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Bathroom Max"
            if (it != contactProfilesR?.bathroomMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bathroomMaxC = it
            } else {
                requestProfileContact.bathroomMaxC = contactProfilesR?.bathroomMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bathroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bathroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.balconyMinC = contactProfilesR?.balconyMinC
        leadProfilesR?.balconyMinC?.also {
            val addData = ContactAddData()
            addData.field = "Balcony Min"
            if (it != contactProfilesR?.balconyMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.balconyMinC = it
            } else {
                requestProfileContact.balconyMinC = contactProfilesR?.balconyMinC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.balconyMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.balconyMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The profile's balconyMaxD is written to the request's balconyMaxC.
        requestProfileContact.balconyMaxC = contactProfilesR?.balconyMaxD
        leadProfilesR?.balconyMaxD?.also {
            val addData = ContactAddData()
            addData.field = "Balcony Max"
            if (it != contactProfilesR?.balconyMaxD) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.balconyMaxC = it
            } else {
                requestProfileContact.balconyMaxC = contactProfilesR?.balconyMaxD
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.balconyMaxD?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.balconyMaxD?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.buildingAgeMinC = contactProfilesR?.buildingAgeMinC
        leadProfilesR?.buildingAgeMinC?.also {
            val addData = ContactAddData()
            addData.field = "Building Age Min"
            if (it != contactProfilesR?.buildingAgeMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.buildingAgeMinC = it
            } else {
                requestProfileContact.buildingAgeMinC = contactProfilesR?.buildingAgeMinC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.buildingAgeMinC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.buildingAgeMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.buildingAgeMaxC = contactProfilesR?.buildingAgeMaxC
        leadProfilesR?.buildingAgeMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Building Age Max"
            if (it != contactProfilesR?.buildingAgeMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.buildingAgeMaxC = it
            } else {
                requestProfileContact.buildingAgeMaxC = contactProfilesR?.buildingAgeMaxC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.buildingAgeMaxC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.buildingAgeMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
        leadProfilesR?.floorZoneC?.also {
            val addData = ContactAddData()
            addData.field = "Floor Zone"
            if (it != contactProfilesR?.floorZoneC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.floorZoneC = it
            } else {
                requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.floorZoneC.valueOrDash()
            addData.existingContactID = contactProfilesR?.floorZoneC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.towerTypeC = contactProfilesR?.towerTypeC
        leadProfilesR?.towerTypeC?.also {
            val addData = ContactAddData()
            addData.field = "Tower Type"
            if (it != contactProfilesR?.towerTypeC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.towerTypeC = it
            } else {
                requestProfileContact.towerTypeC = contactProfilesR?.towerTypeC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.towerTypeC.valueOrDash()
            addData.existingContactID = contactProfilesR?.towerTypeC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.segmentC = contactProfilesR?.segmentC
        leadProfilesR?.segmentC?.also {
            val addData = ContactAddData()
            addData.field = "Segment"
            if (it != contactProfilesR?.segmentC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.segmentC = it
            } else {
                requestProfileContact.segmentC = contactProfilesR?.segmentC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.segmentC.valueOrDash()
            addData.existingContactID = contactProfilesR?.segmentC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.petFriendlyC = contactProfilesR?.petFriendlyC
        leadProfilesR?.petFriendlyC?.also {
            val addData = ContactAddData()
            addData.field = "Pet Friendly"
            if (it != contactProfilesR?.petFriendlyC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.petFriendlyC = it
            } else {
                requestProfileContact.petFriendlyC = contactProfilesR?.petFriendlyC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.petFriendlyC.valueOrDash()
            addData.existingContactID = contactProfilesR?.petFriendlyC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // The SSD value is compared and shown as stored, without any date parsing.
        requestProfileContact.ssdC = contactProfilesR?.ssdC
        leadProfilesR?.ssdC?.also {
            val addData = ContactAddData()
            addData.field = "SSD End Date"
            if (it != contactProfilesR?.ssdC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.ssdC = it
            } else {
                requestProfileContact.ssdC = contactProfilesR?.ssdC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.ssdC.valueOrDash()
            addData.existingContactID = contactProfilesR?.ssdC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // The profile's viewTypeC is written to the request's viewTypesC.
        requestProfileContact.viewTypesC = contactProfilesR?.viewTypeC
        leadProfilesR?.viewTypeC?.also {
            val addData = ContactAddData()

            // Starts a value lookup for the lead's raw selection. This block does not fill
            // formData, existingContact or result beyond the dash for an empty contact.
            queryModuleValues("Lead", "Unit__cView_Types__c", it)
            // An empty contact selection starts no lookup and shows "-" directly.
            contactProfilesR?.viewTypeC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cView_Types__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "View Types"

            // Multi-select values are ";"-separated lists and are compared element by element
            // through haveSameElements. A plain string comparison would be sensitive to how the
            // pieces are joined.
            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.viewTypeC?.split(";")
            // A null contact list is always a difference. An empty contact string still splits to
            // a list holding a single empty piece and goes through haveSameElements.
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                // The lead's original joined string is stored, not the split list.
                requestProfileContact.viewTypesC = it
            } else {
                requestProfileContact.viewTypesC = contactProfilesR?.viewTypeC
            }

            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.viewTypeC

            addDataList.add(addData)
        }

        requestProfileContact.propertyTypeC = contactProfilesR?.propertyTypeC
        leadProfilesR?.propertyTypeC?.also {
            val addData = ContactAddData()

            // Same lookup-then-compare flow as View Types, using the property type keys.
            queryModuleValues("Lead", "Unit__cProperty_Type__c", it)
            contactProfilesR?.propertyTypeC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cProperty_Type__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Property Type"

            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.propertyTypeC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.propertyTypeC = it
            } else {
                requestProfileContact.propertyTypeC = contactProfilesR?.propertyTypeC
            }

            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.propertyTypeC

            addDataList.add(addData)
        }

        // Furnishing Type is compared as a list like the other multi-selects, but it starts no
        // lookup. It fills its display fields directly from the raw strings.
        requestProfileContact.furnishingTypeC = contactProfilesR?.furnishingTypeC
        leadProfilesR?.furnishingTypeC?.also {
            val addData = ContactAddData()

            addData.field = "Furnishing Type"

            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.furnishingTypeC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.furnishingTypeC = it
            } else {
                requestProfileContact.furnishingTypeC = contactProfilesR?.furnishingTypeC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.furnishingTypeC.valueOrDash()
            addData.existingContactID = contactProfilesR?.furnishingTypeC
            // result here holds the raw lead string with no dash substitution.
            addData.result = it

            addDataList.add(addData)
        }

        // Facing starts lookups like a multi-select but compares the whole string. Values holding
        // the same pieces in a different order count as different.
        requestProfileContact.facingC = contactProfilesR?.facingC
        leadProfilesR?.facingC?.also {
            val addData = ContactAddData()

            queryModuleValues("Lead", "Unit__cFacing__c", it)
            contactProfilesR?.facingC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cFacing__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Facing"
            if (it != contactProfilesR?.facingC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.facingC = it
            } else {
                requestProfileContact.facingC = contactProfilesR?.facingC
            }
            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.facingC
            addDataList.add(addData)
        }

        // Transportation uses the Property__c lookup keys, unlike the Unit__c keys used by the
        // other multi-selects.
        requestProfileContact.transportationC = contactProfilesR?.transportationC
        leadProfilesR?.transportationC?.also {
            val addData = ContactAddData()

            queryModuleValues("Lead", "Property__cTransportation__c", it)
            contactProfilesR?.transportationC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Property__cTransportation__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Transportation"

            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.transportationC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.transportationC = it
            } else {
                requestProfileContact.transportationC = contactProfilesR?.transportationC
            }

            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.transportationC
            addDataList.add(addData)
        }

        // From here on, a block runs only when StringUtil.isEmpty rejects the lead value. An empty
        // lead string adds no row here, whereas the ".also" blocks above add a row for "".
        requestProfileContact.featuresC = contactProfilesR?.featuresC
        if (!StringUtil.isEmpty(leadProfilesR?.featuresC)) {
            val addData = ContactAddData()

            leadProfilesR?.featuresC?.also {
                queryModuleValues("Lead", "Unit__cFeatures__c", it)
            }
            contactProfilesR?.featuresC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cFeatures__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Features"
            // The lead list is split again rather than taken from a receiver, so its null check is
            // repeated in the condition below.
            val leadTypeList = leadProfilesR?.featuresC?.split(";")
            val contactTypeList = contactProfilesR?.featuresC?.split(";")
            if (leadTypeList == null || contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.featuresC = leadProfilesR?.featuresC
            } else {
                requestProfileContact.featuresC = contactProfilesR?.featuresC
            }
            // The ID fields keep the raw joined strings. The request uses the same strings, so the
            // row and the request stay in step.
            addData.formDataID = leadProfilesR?.featuresC
            addData.existingContactID = contactProfilesR?.featuresC
            addDataList.add(addData)
        }

        requestProfileContact.inventoryC = contactProfilesR?.inventoryC
        if (!StringUtil.isEmpty(leadProfilesR?.inventoryC)) {
            val addData = ContactAddData()
            addData.field = "Inventory"
            // Inventory starts no lookup. Only the dash for an empty contact value is set before
            // the comparison.
            if (contactProfilesR?.inventoryC.isNullOrEmpty()) {
                addData.existingContact = "-"
            }
            // The !! depends on the isEmpty check above having already excluded a null lead value.
            val leadTypeList = leadProfilesR?.inventoryC?.split(";")!!
            val contactTypeList = contactProfilesR?.inventoryC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.inventoryC = leadProfilesR?.inventoryC
            } else {
                requestProfileContact.inventoryC = contactProfilesR?.inventoryC
            }
            addData.formDataID = leadProfilesR?.inventoryC
            addData.existingContactID = contactProfilesR?.inventoryC
            addDataList.add(addData)
        }

        requestProfileContact.towerFacilitiesC = contactProfilesR?.towerFacilitiesC
        if (!StringUtil.isEmpty(leadProfilesR?.towerFacilitiesC)) {
            val addData = ContactAddData()
            addData.field = "Tower Facilities"
            if (contactProfilesR?.towerFacilitiesC.isNullOrEmpty()) {
                addData.existingContact = "-"
            }

            // Same reliance on the isEmpty guard for the !!.
            val leadTypeList = leadProfilesR?.towerFacilitiesC?.split(";")!!
            val contactTypeList = contactProfilesR?.towerFacilitiesC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.towerFacilitiesC = leadProfilesR?.towerFacilitiesC
            } else {
                requestProfileContact.towerFacilitiesC = contactProfilesR?.towerFacilitiesC
            }
            addData.formDataID = leadProfilesR?.towerFacilitiesC
            addData.existingContactID = contactProfilesR?.towerFacilitiesC
            addDataList.add(addData)
        }

        requestProfileContact.propertyFacilitiesC = contactProfilesR?.propertyFacilitiesC
        if (!StringUtil.isEmpty(leadProfilesR?.propertyFacilitiesC)) {
            val addData = ContactAddData()
            addData.field = "Property Facilities"
            if (contactProfilesR?.propertyFacilitiesC.isNullOrEmpty()) {
                addData.existingContact = "-"
            }

            // The lead value is null-checked in the condition here instead of asserted with !!.
            val leadTypeList = leadProfilesR?.propertyFacilitiesC?.split(";")
            val contactTypeList = contactProfilesR?.propertyFacilitiesC?.split(";")
            if (leadTypeList == null || contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.propertyFacilitiesC = leadProfilesR?.propertyFacilitiesC
            } else {
                requestProfileContact.propertyFacilitiesC = contactProfilesR?.propertyFacilitiesC
            }
            addData.formDataID = leadProfilesR?.propertyFacilitiesC
            addData.existingContactID = contactProfilesR?.propertyFacilitiesC
            addDataList.add(addData)
        }

        // Internal Staircase stores the raw lead value as result without a dash. Its display
        // fields are otherwise filled like the simple fields.
        requestProfileContact.internalStaircaseC = contactProfilesR?.internalStaircaseC
        leadProfilesR?.internalStaircaseC?.also {
            val addData = ContactAddData()
            addData.field = "Internal Staircase"
            if (it != contactProfilesR?.internalStaircaseC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.internalStaircaseC = it
            } else {
                requestProfileContact.internalStaircaseC = contactProfilesR?.internalStaircaseC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.internalStaircaseC.valueOrDash()
            addData.existingContactID = contactProfilesR?.internalStaircaseC
            addData.result = it
            addDataList.add(addData)
        }

        requestProfileContact.walkUpC = contactProfilesR?.walkUpC
        leadProfilesR?.walkUpC?.also {
            val addData = ContactAddData()
            addData.field = "Walk Up"
            if (it != contactProfilesR?.walkUpC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.walkUpC = it
            } else {
                requestProfileContact.walkUpC = contactProfilesR?.walkUpC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.walkUpC.valueOrDash()
            addData.existingContactID = contactProfilesR?.walkUpC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Locations are resolved in three separate levels. Each level uses its own
        // getFullLocations call and key, so results from one level are kept apart from another.
        requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel1C)) {
            val addData = ContactAddData()

            leadProfilesR?.preferredLocationLevel1C?.also {
                // The joined lead string is split on ";" into the array the location lookup takes.
                // The "Lead" and "Contact" tags keep the two result sets apart under the same key.
                contactsAddViewModel.getFullLocations(
                    this,
                    "Lead",
                    it.split(";").toTypedArray(),
                    "KEY_LOCATION1"
                )
            }
            contactProfilesR?.preferredLocationLevel1C.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    contactsAddViewModel.getFullLocations(
                        this,
                        "Contact",
                        it1.split(";").toTypedArray(),
                        "KEY_LOCATION1"
                    )
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Preferred Location Level 1"
            // The !! depends on the isEmpty guard above having excluded a null lead value.
            val leadTypeList = leadProfilesR?.preferredLocationLevel1C?.split(";")!!
            val contactTypeList = contactProfilesR?.preferredLocationLevel1C?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.preferredLocationLevel1C = leadProfilesR?.preferredLocationLevel1C
            } else {
                requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C
            }
            addData.formDataID = leadProfilesR?.preferredLocationLevel1C
            addData.existingContactID = contactProfilesR?.preferredLocationLevel1C
            addDataList.add(addData)
        }

        // Level 2 uses getFullLocations2 with KEY_LOCATION2; the comparison rules are the same as
        // level 1.
        requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel2C)) {
            val addData = ContactAddData()

            leadProfilesR?.preferredLocationLevel2C?.also {
                contactsAddViewModel.getFullLocations2(
                    this,
                    "Lead",
                    it.split(";").toTypedArray(),
                    "KEY_LOCATION2"
                )
            }
            contactProfilesR?.preferredLocationLevel2C.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    contactsAddViewModel.getFullLocations2(
                        this,
                        "Contact",
                        it1.split(";").toTypedArray(),
                        "KEY_LOCATION2"
                    )
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Preferred Location Level 2"
            val leadTypeList = leadProfilesR?.preferredLocationLevel2C?.split(";")!!
            val contactTypeList = contactProfilesR?.preferredLocationLevel2C?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.preferredLocationLevel2C = leadProfilesR?.preferredLocationLevel2C
            } else {
                requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C
            }
            addData.formDataID = leadProfilesR?.preferredLocationLevel2C
            addData.existingContactID = contactProfilesR?.preferredLocationLevel2C
            addDataList.add(addData)
        }

        // Level 3 uses getFullLocations3 with KEY_LOCATION3.
        requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel3C)) {
            val addData = ContactAddData()

            leadProfilesR?.preferredLocationLevel3C?.also {
                contactsAddViewModel.getFullLocations3(
                    this,
                    "Lead",
                    it.split(";").toTypedArray(),
                    "KEY_LOCATION3"
                )
            }
            contactProfilesR?.preferredLocationLevel3C.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    contactsAddViewModel.getFullLocations3(
                        this,
                        "Contact",
                        it1.split(";").toTypedArray(),
                        "KEY_LOCATION3"
                    )
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Preferred Location Level 3"
            val leadTypeList = leadProfilesR?.preferredLocationLevel3C?.split(";")!!
            val contactTypeList = contactProfilesR?.preferredLocationLevel3C?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.preferredLocationLevel3C = leadProfilesR?.preferredLocationLevel3C
            } else {
                requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C
            }
            addData.formDataID = leadProfilesR?.preferredLocationLevel3C
            addData.existingContactID = contactProfilesR?.preferredLocationLevel3C
            addDataList.add(addData)
        }

        // Importance values are compared raw but displayed and given IDs through toRoomFormat, the
        // same as the room counts.
        requestProfileContact.priceImportanceC = contactProfilesR?.priceImportanceC
        leadProfilesR?.priceImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Price Importance"
            if (it != contactProfilesR?.priceImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.priceImportanceC = it
            } else {
                requestProfileContact.priceImportanceC = contactProfilesR?.priceImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.priceImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.priceImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.petImportanceC = contactProfilesR?.petImportanceC
        leadProfilesR?.petImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Pet Importance"
            if (it != contactProfilesR?.petImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.petImportanceC = it
            } else {
                requestProfileContact.petImportanceC = contactProfilesR?.petImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.petImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.petImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.locationImportanceC = contactProfilesR?.locationImportanceC
        leadProfilesR?.locationImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Location Importance"
            if (it != contactProfilesR?.locationImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.locationImportanceC = it
            } else {
                requestProfileContact.locationImportanceC = contactProfilesR?.locationImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.locationImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.locationImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.inventoryImportanceC = contactProfilesR?.inventoryImportanceC
        leadProfilesR?.inventoryImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Inventory Importance"
            if (it != contactProfilesR?.inventoryImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.inventoryImportanceC = it
            } else {
                requestProfileContact.inventoryImportanceC = contactProfilesR?.inventoryImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.inventoryImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.inventoryImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.floorPlanImportanceC = contactProfilesR?.floorPlanImportanceC
        leadProfilesR?.floorPlanImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Floor Plan Importance"
            if (it != contactProfilesR?.floorPlanImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.floorPlanImportanceC = it
            } else {
                requestProfileContact.floorPlanImportanceC = contactProfilesR?.floorPlanImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.floorPlanImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.floorPlanImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.floorLevelImportanceC = contactProfilesR?.floorLevelImportanceC
        leadProfilesR?.floorLevelImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Floor Level Importance"
            if (it != contactProfilesR?.floorLevelImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.floorLevelImportanceC = it
            } else {
                requestProfileContact.floorLevelImportanceC = contactProfilesR?.floorLevelImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.floorLevelImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.floorLevelImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.featureImportanceC = contactProfilesR?.featureImportanceC
        leadProfilesR?.featureImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Feature Importance"
            if (it != contactProfilesR?.featureImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.featureImportanceC = it
            } else {
                requestProfileContact.featureImportanceC = contactProfilesR?.featureImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.featureImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.featureImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.facilityImportanceC = contactProfilesR?.facilityImportanceC
        leadProfilesR?.facilityImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Facility Importance"
            if (it != contactProfilesR?.facilityImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.facilityImportanceC = it
            } else {
                requestProfileContact.facilityImportanceC = contactProfilesR?.facilityImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.facilityImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.facilityImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.buildingAgeImportanceC = contactProfilesR?.buildingAgeImportanceC
        leadProfilesR?.buildingAgeImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Building Age Importance"
            if (it != contactProfilesR?.buildingAgeImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.buildingAgeImportanceC = it
            } else {
                requestProfileContact.buildingAgeImportanceC = contactProfilesR?.buildingAgeImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.buildingAgeImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.buildingAgeImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.spaceImportanceC = contactProfilesR?.spaceImportanceC
        leadProfilesR?.spaceImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Space Importance"
            if (it != contactProfilesR?.spaceImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.spaceImportanceC = it
            } else {
                requestProfileContact.spaceImportanceC = contactProfilesR?.spaceImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.spaceImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.spaceImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.transportationImportanceC = contactProfilesR?.transportationImportanceC
        leadProfilesR?.transportationImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Transportation Importance"
            if (it != contactProfilesR?.transportationImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.transportationImportanceC = it
            } else {
                requestProfileContact.transportationImportanceC = contactProfilesR?.transportationImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.transportationImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.transportationImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.viewImportanceC = contactProfilesR?.viewImportanceC
        leadProfilesR?.viewImportanceC?.also {
            val addData = ContactAddData()
            addData.field = " View Importance"
            if (it != contactProfilesR?.viewImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.viewImportanceC = it
            } else {
                requestProfileContact.viewImportanceC = contactProfilesR?.viewImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.viewImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.viewImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The list layout is attached after every row has been built, so the adapter receives the
        // finished list.
        viewDataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ConvertDuplicateSelectActivity)
            adapter = profileAdapter
        }

        // The adapter gets the same list instance that is cleared and refilled on each build.
        adapter.data = addDataList
        adapter.show = diffChecked
        // A full refresh is used because the whole list is rebuilt each time and no per-item
        // change is tracked.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The label for the Living Room Min row, kept as a constant.
         */
        const val LIVING_ROOM_MIN = "Living Room Min"
    }

}
