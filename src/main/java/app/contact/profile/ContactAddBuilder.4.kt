package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil

/**
 * Holds no per-call state apart from pickLists, which every call shares. buildChangeData reads
 * pickLists but never changes it, so any id-to-label lookup depends on whatever that list holds at
 * call time.
 */
object ContactAddBuilder {
    /**
     * Pick-list entries whose id is matched against a stored id string and whose valueC is shown
     * as the label. Order here decides the order of joined labels.
     */
    private val pickLists : MutableList<PickListData> = ArrayList()

    // Compares a lead's profile values with a contact's profile values and builds the change entries for them.
    fun buildChangeData(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?,
        saveDataType : Int
    ): List<ContactAddData> {
        // Entries are added in the fixed order of the blocks below, so the list order is the
        // display order. A field gets an entry only when the lead has a value for it.
        val contactAddDataList = ArrayList<ContactAddData>()

        // Budget Min
        requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
        // The line above first sets the request to the contact's value. When the lead has no
        // budget min, the contact's value is kept and no entry is produced.
        leadProfilesR?.budgetMinC?.let {
            val budgetMinC = ContactAddData()
            budgetMinC.field = "Budget Min"
            // Both sides go through toRoomFormat before comparing. Values that differ only in
            // formatting count as equal and leave the contact's value in place.
            var leadBudgetMinCData : String? = TextUtil.toRoomFormat(it)
            val contactBudgetMinCData : String? = contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadBudgetMinCData != contactBudgetMinCData){
                budgetMinC.enable = true
                budgetMinC.diff = true
                // On a difference the raw lead value is written to the request, not the formatted
                // string.
                requestProfileContact.budgetMinC = it
            }else{
                requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
            }

            // formData and result show the formatted lead value, and existingContact shows the
            // contact's. The ID fields keep the formatted value without the dash substitute, so
            // they stay null when the value is absent.
            budgetMinC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            budgetMinC.formDataID = TextUtil.toRoomFormat(it)

            budgetMinC.existingContact = (contactProfilesR?.budgetMinC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            budgetMinC.existingContactID = contactProfilesR?.budgetMinC?.let {
                TextUtil.toRoomFormat(it)
            }

            budgetMinC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(budgetMinC)
        }

        //Budget Max
        requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
        // Same rule as Budget Min: formatted comparison, and the contact's value is kept when the
        // lead has none.
        leadProfilesR?.budgetMaxC?.let {
            val budgetMaxC = ContactAddData()
            budgetMaxC.field = "Budget Max"
            var leadBudgetMaxCData : String? = TextUtil.toRoomFormat(it)
            val contactBudgetMaxCData : String? = contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadBudgetMaxCData != contactBudgetMaxCData){
                budgetMaxC.enable = true
                budgetMaxC.diff = true
                requestProfileContact.budgetMaxC = it
            }else{
                requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
            }

            budgetMaxC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            budgetMaxC.formDataID = TextUtil.toRoomFormat(it)
            budgetMaxC.existingContact = (contactProfilesR?.budgetMaxC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            budgetMaxC.existingContactID = contactProfilesR?.budgetMaxC?.let {
                TextUtil.toRoomFormat(it)
            }
            budgetMaxC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(budgetMaxC)
        }

        //currency
        requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
        // Currency codes are compared as raw strings with no formatting. Only the ID fields are
        // filled, so formData, existingContact and result stay at ContactAddData's defaults.
        leadProfilesR?.currencyIsoCode?.let {
            val currency = ContactAddData()
            currency.field = "Currency"

            if(it != contactProfilesR?.currencyIsoCode){
                currency.enable = true
                currency.diff = true
                requestProfileContact.currencyIsoCode = it
            }else{
                requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
            }

            currency.formDataID = it

            currency.existingContactID = contactProfilesR?.currencyIsoCode

            contactAddDataList.add(currency)
        }

        //Price per unit (Gross) Min
        requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
        // The lead and contact property is grossUnitMinC, while the request property is
        // grossUnitPriceMinC. Keep both names when editing.
        leadProfilesR?.grossUnitMinC?.let {
            val grossUnitMinC = ContactAddData()
            grossUnitMinC.field = "Price per unit (Gross) Min"
            var leadGrossUnitMinCData : String? = TextUtil.toRoomFormat(it)
            val contactGrossUnitMinCData : String? = contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadGrossUnitMinCData != contactGrossUnitMinCData){
                grossUnitMinC.enable = true
                grossUnitMinC.diff = true
                requestProfileContact.grossUnitPriceMinC = it
            }else{
                requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
            }

            grossUnitMinC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            grossUnitMinC.formDataID = TextUtil.toRoomFormat(it)
            grossUnitMinC.existingContact = (contactProfilesR?.grossUnitMinC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            grossUnitMinC.existingContactID = contactProfilesR?.grossUnitMinC?.let {
                TextUtil.toRoomFormat(it)
            }

            grossUnitMinC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(grossUnitMinC)
        }

        //Price per unit (Gross) Max
        requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
        // The request property is grossUnitPriceMaxC, filled from grossUnitMaxC.
        leadProfilesR?.grossUnitMaxC?.let {
            val grossUnitMaxC = ContactAddData()
            grossUnitMaxC.field = "Price per unit (Gross) Max"
            var leadGrossUnitMaxCData : String? = TextUtil.toRoomFormat(it)
            val contactGrossUnitMaxCData : String? = contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadGrossUnitMaxCData != contactGrossUnitMaxCData){
                grossUnitMaxC.enable = true
                grossUnitMaxC.diff = true
                requestProfileContact.grossUnitPriceMaxC = it
            }else{
                requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
            }

            grossUnitMaxC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            grossUnitMaxC.formDataID = TextUtil.toRoomFormat(it)
            grossUnitMaxC.existingContact = (contactProfilesR?.grossUnitMaxC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            grossUnitMaxC.existingContactID = contactProfilesR?.grossUnitMaxC?.let {
                TextUtil.toRoomFormat(it)
            }

            grossUnitMaxC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(grossUnitMaxC)
        }

        //Price per unit (Gross) Measure
        requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
        // Measure values are compared raw, not through toRoomFormat.
        leadProfilesR?.grossUnitPriceMeasureC?.let {
            val grossUnitPriceMeasureC = ContactAddData()
            grossUnitPriceMeasureC.field = "Price per unit (Gross) Measure"

            if(it != contactProfilesR?.grossUnitPriceMeasureC){
                grossUnitPriceMeasureC.enable = true
                grossUnitPriceMeasureC.diff = true
                requestProfileContact.grossUnitPriceMeasureC = it
            }else{
                requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
            }

            grossUnitPriceMeasureC.formData = it.valueOrDash()
            grossUnitPriceMeasureC.formDataID = it

            grossUnitPriceMeasureC.existingContact = contactProfilesR?.grossUnitPriceMeasureC.valueOrDash()
            grossUnitPriceMeasureC.existingContactID = contactProfilesR?.grossUnitPriceMeasureC

            grossUnitPriceMeasureC.result = it.valueOrDash()

            contactAddDataList.add(grossUnitPriceMeasureC)
        }

        //Price per unit (Saleable) Min
        requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
        // Formatted comparison, as with the other min/max price fields.
        leadProfilesR?.saleableUnitPriceMinC?.let {
            val saleableUnitPriceMinC = ContactAddData()
            saleableUnitPriceMinC.field = "Price per unit (Saleable) Min"
            var leadSaleableUnitPriceMinCData : String? = TextUtil.toRoomFormat(it)
            val contactSaleableUnitPriceMinCData : String? = contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadSaleableUnitPriceMinCData != contactSaleableUnitPriceMinCData){
                saleableUnitPriceMinC.enable = true
                saleableUnitPriceMinC.diff = true
                requestProfileContact.saleableUnitPriceMinC = it
            }else{
                requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
            }

            saleableUnitPriceMinC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            saleableUnitPriceMinC.formDataID = TextUtil.toRoomFormat(it)

            saleableUnitPriceMinC.existingContact = (contactProfilesR?.saleableUnitPriceMinC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            saleableUnitPriceMinC.existingContactID = contactProfilesR?.saleableUnitPriceMinC?.let {
                TextUtil.toRoomFormat(it)
            }

            saleableUnitPriceMinC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(saleableUnitPriceMinC)
        }

        //Price per unit (Saleable) Max
        requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
        leadProfilesR?.saleableUnitPriceMaxC?.let {
            val saleableUnitPriceMaxC = ContactAddData()
            saleableUnitPriceMaxC.field = "Price per unit (Saleable) Max"
            var leadSaleableUnitPriceMaxCData : String? = TextUtil.toRoomFormat(it)
            val contactSaleableUnitPriceMaxCData : String? = contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadSaleableUnitPriceMaxCData != contactSaleableUnitPriceMaxCData){
                saleableUnitPriceMaxC.enable = true
                saleableUnitPriceMaxC.diff = true
                requestProfileContact.saleableUnitPriceMaxC = it
            }else{
                requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
            }

            saleableUnitPriceMaxC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            saleableUnitPriceMaxC.formDataID = TextUtil.toRoomFormat(it)

            saleableUnitPriceMaxC.existingContact = (contactProfilesR?.saleableUnitPriceMaxC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            saleableUnitPriceMaxC.existingContactID = contactProfilesR?.saleableUnitPriceMaxC?.let {
                TextUtil.toRoomFormat(it)
            }

            saleableUnitPriceMaxC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(saleableUnitPriceMaxC)
        }

        //Price per unit (Saleable) Measure
        requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
        // Raw comparison, as with the gross measure.
        leadProfilesR?.saleableUnitPriceMeasureC?.let {
            val saleableUnitPriceMeasureC = ContactAddData()
            saleableUnitPriceMeasureC.field = "Price per unit (Saleable) Measure"

            if(it != contactProfilesR?.saleableUnitPriceMeasureC){
                saleableUnitPriceMeasureC.enable = true
                saleableUnitPriceMeasureC.diff = true
                requestProfileContact.saleableUnitPriceMeasureC = it
            }else{
                requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
            }

            saleableUnitPriceMeasureC.formData = it.valueOrDash()
            saleableUnitPriceMeasureC.formDataID = it

            saleableUnitPriceMeasureC.existingContact = contactProfilesR?.saleableUnitPriceMeasureC.valueOrDash()
            saleableUnitPriceMeasureC.existingContactID = contactProfilesR?.saleableUnitPriceMeasureC

            saleableUnitPriceMeasureC.result = it.valueOrDash()

            contactAddDataList.add(saleableUnitPriceMeasureC)
        }


        // Sales
        if (saveDataType == 2) {

            //Payment Terms
            requestProfileContact.salesPaymentTermsC = contactProfilesR?.salesPaymentTermsC
            // Payment terms are compared as raw strings.
            leadProfilesR?.salesPaymentTermsC?.let {
                val salesPaymentTermsC = ContactAddData()
                salesPaymentTermsC.field = "Sales Payment Terms"

                if(it != contactProfilesR?.salesPaymentTermsC){
                    salesPaymentTermsC.enable = true
                    salesPaymentTermsC.diff = true
                    requestProfileContact.salesPaymentTermsC = it
                }else{
                    requestProfileContact.salesPaymentTermsC = contactProfilesR?.salesPaymentTermsC
                }

                salesPaymentTermsC.formData = it.valueOrDash()
                salesPaymentTermsC.formDataID = it

                salesPaymentTermsC.existingContact = contactProfilesR?.salesPaymentTermsC.valueOrDash()
                salesPaymentTermsC.existingContactID = contactProfilesR?.salesPaymentTermsC

                salesPaymentTermsC.result = it.valueOrDash()

                contactAddDataList.add(salesPaymentTermsC)
            }

            // Down Payment
            requestProfileContact.downPaymentC = contactProfilesR?.downPaymentC
            // Down payment is compared as a raw value, without toRoomFormat, unlike the budget
            // fields.
            leadProfilesR?.downPaymentC?.let {
                val downPaymentC = ContactAddData()
                downPaymentC.field = "Down Payment"

                if(it != contactProfilesR?.downPaymentC){
                    downPaymentC.enable = true
                    downPaymentC.diff = true
                    requestProfileContact.downPaymentC = it
                }else{
                    requestProfileContact.downPaymentC = contactProfilesR?.downPaymentC
                }

                downPaymentC.formData = it.valueOrDash()
                downPaymentC.formDataID = it

                downPaymentC.existingContact = contactProfilesR?.downPaymentC.valueOrDash()
                downPaymentC.existingContactID = contactProfilesR?.downPaymentC

                downPaymentC.result = it.valueOrDash()

                contactAddDataList.add(downPaymentC)
            }

        }
        else {
            //LEASE

            //Payment Terms
            requestProfileContact.rentalPaymentTermsC = contactProfilesR?.rentalPaymentTermsC
            // Lease branch. The rental payment terms follow the same default-then-override rule.
            leadProfilesR?.rentalPaymentTermsC?.let {
                val rentalPaymentTermsC = ContactAddData()
                rentalPaymentTermsC.field = "Rental Payment Terms"

                if(it != contactProfilesR?.rentalPaymentTermsC){
                    rentalPaymentTermsC.enable = true
                    rentalPaymentTermsC.diff = true
                    requestProfileContact.rentalPaymentTermsC = it
                }else{
                    requestProfileContact.rentalPaymentTermsC = contactProfilesR?.rentalPaymentTermsC
                }

                rentalPaymentTermsC.formData = it.valueOrDash()
                rentalPaymentTermsC.formDataID = it

                rentalPaymentTermsC.existingContact = contactProfilesR?.rentalPaymentTermsC.valueOrDash()
                rentalPaymentTermsC.existingContactID = contactProfilesR?.rentalPaymentTermsC

                rentalPaymentTermsC.result = it.valueOrDash()

                contactAddDataList.add(rentalPaymentTermsC)
            }

            // Expected Move in Date
            requestProfileContact.expectedMoveInDateC = contactProfilesR?.expectedMoveInDateC
            // Move-in dates are compared as raw values, so the same date in two different string
            // forms counts as a difference.
            leadProfilesR?.expectedMoveInDateC?.let {
                val expectedMoveInDateC = ContactAddData()
                expectedMoveInDateC.field = "Expected MoveIn Date"

                if(it != contactProfilesR?.expectedMoveInDateC){
                    expectedMoveInDateC.enable = true
                    expectedMoveInDateC.diff = true
                    requestProfileContact.expectedMoveInDateC = it
                }else{
                    requestProfileContact.expectedMoveInDateC = contactProfilesR?.expectedMoveInDateC
                }

                expectedMoveInDateC.formData = it.valueOrDash()
                expectedMoveInDateC.formDataID = it

                expectedMoveInDateC.existingContact = contactProfilesR?.expectedMoveInDateC.valueOrDash()
                expectedMoveInDateC.existingContactID = contactProfilesR?.expectedMoveInDateC

                expectedMoveInDateC.result = it.valueOrDash()

                contactAddDataList.add(expectedMoveInDateC)
            }

        }

        // TA Occupied
        requestProfileContact.taOccupiedC = contactProfilesR?.taOccupiedC
        // TA Occupied and Floor Zone are shown without valueOrDash, so an absent contact value
        // leaves existingContact null rather than a dash.
        leadProfilesR?.taOccupiedC?.let {
            val taOccupiedC = ContactAddData()
            taOccupiedC.field = "TA Occupied"

            if(it != contactProfilesR?.taOccupiedC){
                taOccupiedC.enable = true
                taOccupiedC.diff = true
                requestProfileContact.taOccupiedC = it
            }else{
                requestProfileContact.taOccupiedC = contactProfilesR?.taOccupiedC
            }

            taOccupiedC.formData = it
            taOccupiedC.formDataID = it

            taOccupiedC.existingContact = contactProfilesR?.taOccupiedC
            taOccupiedC.existingContactID = contactProfilesR?.taOccupiedC

            taOccupiedC.result = it

            contactAddDataList.add(taOccupiedC)
        }

        // Floor Zone
        requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
        // Raw comparison, with no dash substitute on the display fields.
        leadProfilesR?.floorZoneC?.let {
            val floorZoneC = ContactAddData()
            floorZoneC.field = "Floor Zone"

            if(it != contactProfilesR?.floorZoneC){
                floorZoneC.enable = true
                floorZoneC.diff = true
                requestProfileContact.floorZoneC = it
            }else{
                requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
            }

            floorZoneC.formData = it
            floorZoneC.formDataID = it

            floorZoneC.existingContact = contactProfilesR?.floorZoneC
            floorZoneC.existingContactID = contactProfilesR?.floorZoneC

            floorZoneC.result = it

            contactAddDataList.add(floorZoneC)
        }

        //Furnishing Type
        requestProfileContact.furnishingTypeC = contactProfilesR?.furnishingTypeC
        // Raw comparison. The display fields use the dash substitute.
        leadProfilesR?.furnishingTypeC?.let {
            val furnishingTypeC = ContactAddData()
            furnishingTypeC.field = "Furnishing Type"

            if(it != contactProfilesR?.furnishingTypeC){
                furnishingTypeC.enable = true
                furnishingTypeC.diff = true
                requestProfileContact.furnishingTypeC = it
            }else{
                requestProfileContact.furnishingTypeC = contactProfilesR?.furnishingTypeC
            }

            furnishingTypeC.formData = it.valueOrDash()
            furnishingTypeC.formDataID = it

            furnishingTypeC.existingContact = contactProfilesR?.furnishingTypeC.valueOrDash()
            furnishingTypeC.existingContactID = contactProfilesR?.furnishingTypeC

            furnishingTypeC.result = it.valueOrDash()

            contactAddDataList.add(furnishingTypeC)
        }


        // Listing Tags (Listing)
        requestProfileContact.listingTags = contactProfilesR?.listingTags
        // The difference check compares the whole stored strings, so the same tags in a different
        // order count as changed.
        leadProfilesR?.listingTags?.let {
            val listingTags = ContactAddData()
            listingTags.field = "Tags (Listing)"

            if(it != contactProfilesR?.listingTags){
                listingTags.enable = true
                listingTags.diff = true
                requestProfileContact.listingTags = it
            }else{
                requestProfileContact.listingTags = contactProfilesR?.listingTags
            }

            // Pick List
            val selectedListingTagsLabel = pickLists.filter { contact -> leadProfilesR.listingTags!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            listingTags.formData = selectedListingTagsLabel
            listingTags.formDataID = it

            // When the contact has no tags, existingContact is never assigned and keeps its
            // default.
            if(contactProfilesR?.listingTags != null){
                // Pick List
                val existingSelectedListingTagsLabel = pickLists.filter { contact -> contactProfilesR?.listingTags!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                listingTags.existingContact = existingSelectedListingTagsLabel

            }

            listingTags.existingContactID = contactProfilesR?.listingTags

            // result shows the raw lead id string, not the labels shown in formData.
            listingTags.result = it.valueOrDash()

            contactAddDataList.add(listingTags)
        }

        //Listing Condition
        requestProfileContact.listingConditionC = contactProfilesR?.listingConditionC
        leadProfilesR?.listingConditionC?.let {
            val listingConditionC = ContactAddData()
            listingConditionC.field = "Condition (Listing)"

            // Whole-string comparison, so reordered values count as a change.
            if(it != contactProfilesR?.listingConditionC){
                listingConditionC.enable = true
                listingConditionC.diff = true
                requestProfileContact.listingConditionC = it
            }else{
                requestProfileContact.listingConditionC = contactProfilesR?.listingConditionC
            }

            // Pick List
            val selectedListingConditionLabel = pickLists.filter { contact -> leadProfilesR.listingConditionC!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            listingConditionC.formData = selectedListingConditionLabel
            listingConditionC.formDataID = it

            // existingContact is only set when the contact has a value.
            if(contactProfilesR?.listingConditionC != null){
                // Pick List
                val existingSelectedListingConditionLabel = pickLists.filter { contact -> contactProfilesR?.listingConditionC!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                listingConditionC.existingContact = existingSelectedListingConditionLabel

            }

            listingConditionC.existingContactID = contactProfilesR?.listingConditionC

            listingConditionC.result = it.valueOrDash()

            contactAddDataList.add(listingConditionC)
        }

        // Facilities (Listing)
        requestProfileContact.listingFacilitiesC = contactProfilesR?.listingFacilitiesC

        // Split the string by semicolon
        if(!StringUtil.isEmpty(leadProfilesR?.listingFacilitiesC)){
            val leadListingFacilities = ContactAddData()
            leadListingFacilities.field = "Facilities (Listing)"
            // The !! holds because the emptiness check above rules out null.
            val leadListingFacilitiesData = leadProfilesR?.listingFacilitiesC!!.split(";")
            // A missing contact value becomes an empty string, which splits into a single empty
            // element rather than an empty list.
            val contactListingFacilitiesData = contactProfilesR?.listingFacilitiesC.orEmpty().split(";")

            // Here the difference is decided by isSubset over the split entries, not by string
            // equality. The outcome therefore does not depend on entry order, unlike the tags and
            // condition fields.
            val isFacilitiesDiff = !isSubset(leadListingFacilitiesData.toList(), contactListingFacilitiesData.toList())
            if(isFacilitiesDiff){
                leadListingFacilities.enable = true
                leadListingFacilities.diff = true
                // On a difference the lead's whole string replaces the contact's, with no merging
                // of entries.
                requestProfileContact.listingFacilitiesC = leadProfilesR?.listingFacilitiesC
            }else{
                requestProfileContact.listingFacilitiesC = contactProfilesR?.listingFacilitiesC
            }


            // Pick List
            val selectedLeadListingFacility = pickLists.filter { contact -> leadProfilesR?.listingFacilitiesC!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            leadListingFacilities.formData = selectedLeadListingFacility
            leadListingFacilities.formDataID = leadProfilesR?.listingFacilitiesC

            // The contact's labels are built only when the contact has a value.
            if(contactProfilesR?.listingFacilitiesC != null){
                // Pick List
                val selectedContactListingFacility = pickLists.filter { contact -> contactProfilesR.listingFacilitiesC!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                leadListingFacilities.existingContact = selectedContactListingFacility
            }

            // This entry never sets result, so result keeps ContactAddData's default.
            leadListingFacilities.existingContactID = contactProfilesR?.listingFacilitiesC

            contactAddDataList.add(leadListingFacilities)
        }

        //Property Checklist (Listing)
        requestProfileContact.listingPropertyChecklistC = contactProfilesR?.listingPropertyChecklistC
        leadProfilesR?.listingPropertyChecklistC?.let {
            val listingPropertyChecklistC = ContactAddData()
            listingPropertyChecklistC.field = "Property Checklist (Listing)"

            // Whole-string comparison, as with the other pick-list fields.
            if(it != contactProfilesR?.listingPropertyChecklistC){
                listingPropertyChecklistC.enable = true
                listingPropertyChecklistC.diff = true
                requestProfileContact.listingPropertyChecklistC = it
            }else{
                requestProfileContact.listingPropertyChecklistC = contactProfilesR?.listingPropertyChecklistC
            }

            // Pick List
            val selectedPropertyChecklist = pickLists.filter { contact -> leadProfilesR.listingPropertyChecklistC!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            listingPropertyChecklistC.formData = selectedPropertyChecklist
            listingPropertyChecklistC.formDataID = it

            // existingContact is left at its default when the contact has no checklist.
            if(contactProfilesR?.listingPropertyChecklistC != null){
                // Pick List
                val existingSelectedPropertyChecklist = pickLists.filter { contact -> contactProfilesR.listingPropertyChecklistC!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                listingPropertyChecklistC.existingContact = existingSelectedPropertyChecklist
            }

            listingPropertyChecklistC.existingContactID = contactProfilesR?.listingPropertyChecklistC

            listingPropertyChecklistC.result = it.valueOrDash()

            contactAddDataList.add(listingPropertyChecklistC)
        }

        // The request object passed in has been changed in place as well, so callers read both
        // this list and that object.
        return contactAddDataList
    }
}
