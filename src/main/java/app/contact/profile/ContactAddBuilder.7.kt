package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.TextUtil

// Builds the list of contact-add entries by comparing lead and contact profile fields,
// and keeps the pick-list store used to resolve facing values.
object ContactAddBuilder {

    private val pickLists = mutableListOf<PickListData>()

    /**
     * Fills the request with the merged profile as a side effect and returns one entry per field
     * the lead has set. Each field's request value starts as the contact's value and switches to
     * the lead's only when they differ. Fields the lead leaves null add no entry.
     */
    fun buildContactAdds2(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?
    ):List<ContactAddData> {

        // Entries are added in a fixed order that matches the sequence of field blocks below.
        val list = mutableListOf<ContactAddData>()

        // ---- newLaunchC ----
        requestProfileContact.newLaunchC = contactProfilesR?.newLaunchC

        // The block runs only when the lead has a value. The line above has already given the
        // request the contact's value, so a null lead value keeps it.
        leadProfilesR?.newLaunchC?.let { newLaunchC ->
            val item = ContactAddData().apply {
                field = "New Launch"
                // A non-null lead value never equals a null contact value. Reaching the else
                // branch therefore means the contact profile and its field are both non-null,
                // which is why the !! there cannot throw.
                if (newLaunchC != contactProfilesR?.newLaunchC) {
                    enable = true
                    diff = true
                    requestProfileContact.newLaunchC = newLaunchC
                }else{
                    // Equal values, so writing the contact's value here leaves the request the
                    // same as the default set above the block.
                    requestProfileContact.newLaunchC = contactProfilesR!!.newLaunchC
                }
                // The lead value is non-null inside this block, so the dash fallback never applies
                // to formData or result. It applies only to existingContact.
                formData = valueOrDash(newLaunchC)
                formDataID = newLaunchC
                existingContact = valueOrDash(contactProfilesR?.newLaunchC)
                existingContactID = contactProfilesR?.newLaunchC
                result = valueOrDash(newLaunchC)
            }
            list += item
        }


        // Sets the default before the lead check so the request field is reset even if this object
        // was filled by an earlier call.
        requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC

        // ---- saleableMinC ----
        leadProfilesR?.saleableMinC?.let { bMin ->
            val item = ContactAddData().apply {
                field = "Built-up Min"
                // Both sides are compared after toRoomFormat, so two raw values that format the
                // same count as equal. When the contact value is null, the right side is null and
                // the entry is marked as a difference.
                if (TextUtil.toRoomFormat(bMin) != contactProfilesR?.saleableMinC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    diff = true
                    requestProfileContact.saleableMinC = bMin
                }else{
                    // Values may differ raw but match once formatted. The request then keeps the
                    // contact's raw value, not the lead's.
                    requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(bMin))
                // The ID fields carry the formatted value here, not the raw one stored in the
                // request.
                formDataID = TextUtil.toRoomFormat(bMin)
                existingContact = valueOrDash(contactProfilesR?.saleableMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.saleableMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(bMin))
            }
            list += item
        }


        requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC

        // ---- saleableMaxC ----
        leadProfilesR?.saleableMaxC?.let { saleableMaxC ->
            val fieldName = "Built-up Max"
            val item = ContactAddData().apply {
                field = fieldName
                // Same formatted comparison as Built-up Min. Only a formatted mismatch replaces
                // the contact's raw value.
                if (TextUtil.toRoomFormat(saleableMaxC) != contactProfilesR?.saleableMaxC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    diff = true
                    requestProfileContact.saleableMaxC = saleableMaxC
                }else{
                    // Reached when the formatted values match. The contact's raw value is kept.
                    requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(saleableMaxC))
                formDataID = TextUtil.toRoomFormat(saleableMaxC)
                existingContact = valueOrDash(contactProfilesR?.saleableMaxC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.saleableMaxC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(saleableMaxC))
            }
            list += item
        }

        requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC

        // ---- saleableMeasureC ----
        leadProfilesR?.saleableMeasureC?.let { saleableMeasureC ->
            val fieldName = "Built-up Measure"
            val item = ContactAddData().apply {
                field = fieldName
                // Measure values are compared and shown raw, without room formatting.
                if (saleableMeasureC != contactProfilesR?.saleableMeasureC) {
                    enable = true
                    diff = true
                    requestProfileContact.saleableMeasureC = saleableMeasureC
                }else{
                    requestProfileContact.saleableMeasureC = contactProfilesR!!.saleableMeasureC
                }

                formData = valueOrDash(saleableMeasureC)
                formDataID = saleableMeasureC
                existingContact = valueOrDash(contactProfilesR?.saleableMeasureC)
                existingContactID = contactProfilesR?.saleableMeasureC
                result = valueOrDash(saleableMeasureC)
            }
            list += item
        }


        requestProfileContact.grossMinC = contactProfilesR?.grossMinC

        // ---- grossMinC ----
        leadProfilesR?.grossMinC?.let { bMin ->

            val item = ContactAddData().apply {
                field = "Gross Min"
                // Formatted comparison, as in the Built-up fields.
                if (TextUtil.toRoomFormat(bMin) != contactProfilesR?.grossMinC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    diff = true
                    requestProfileContact.grossMinC = bMin
                }else{
                    // The contact's raw value is kept when the formatted values match.
                    requestProfileContact.grossMinC = contactProfilesR?.grossMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(bMin))
                formDataID = TextUtil.toRoomFormat(bMin)
                existingContact = valueOrDash(contactProfilesR?.grossMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.grossMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(bMin))
            }
            list += item
        }

        requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC

        // ---- grossMaxC ----
        leadProfilesR?.grossMaxC?.let { grossMaxC ->
            val item = ContactAddData().apply {
                field = "Gross Max"
                // Formatted comparison. The request gets the lead's raw value only on a formatted
                // mismatch.
                if (TextUtil.toRoomFormat(grossMaxC) != contactProfilesR?.grossMaxC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    diff = true
                    requestProfileContact.grossMaxC = grossMaxC
                }else{
                    requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(grossMaxC))
                formDataID = TextUtil.toRoomFormat(grossMaxC)
                existingContact = valueOrDash(contactProfilesR?.grossMaxC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.grossMaxC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(grossMaxC))
            }
            list += item
        }

        requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC

        // ---- grossMeasureC ----
        leadProfilesR?.grossMeasureC?.let { grossMeasureC ->
            val fieldName = "Gross Measure"
            val item = ContactAddData().apply {
                field = fieldName
                // Compared and shown raw, like Built-up Measure.
                if (grossMeasureC != contactProfilesR?.grossMeasureC) {
                    enable = true
                    diff = true
                    requestProfileContact.grossMeasureC = grossMeasureC
                }else{
                    requestProfileContact.grossMeasureC = contactProfilesR!!.grossMeasureC
                }
                formData = valueOrDash(grossMeasureC)
                formDataID = grossMeasureC
                existingContact = valueOrDash(contactProfilesR?.grossMeasureC)
                existingContactID = contactProfilesR?.grossMeasureC
                result = valueOrDash(grossMeasureC)
            }
            list += item
        }

        // The request field livingRoomMinC is filled from the profile field livingMin.
        requestProfileContact.livingRoomMinC = contactProfilesR?.livingMin

        // ---- livingMin ----
        leadProfilesR?.livingMin?.let { livingMin ->
            val item = ContactAddData().apply {
                field = "Living Room Min"
                // This block and the room-count blocks after it compare raw strings but display
                // formatted ones. Raw values that format the same still count as a difference and
                // take the lead's value.
                if (livingMin != contactProfilesR?.livingMin) {
                    enable = true
                    diff = true
                    requestProfileContact.livingRoomMinC = livingMin
                }else{
                    requestProfileContact.livingRoomMinC = contactProfilesR!!.livingMin
                }

                formData = valueOrDash(TextUtil.toRoomFormat(livingMin))
                formDataID = TextUtil.toRoomFormat(livingMin)
                existingContact = valueOrDash(contactProfilesR?.livingMin?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.livingMin?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(livingMin))
            }
            list += item
        }

        // The request field livingRoomMaxC is filled from the profile field livingMax.
        requestProfileContact.livingRoomMaxC = contactProfilesR?.livingMax

        // ---- livingMax ----
        leadProfilesR?.livingMax?.let { livingMax ->
            val item = ContactAddData().apply {
                field = "Living Room Max"
                // Raw comparison with formatted display, as for Living Room Min.
                if (livingMax != contactProfilesR?.livingMax) {
                    enable = true
                    diff = true
                    requestProfileContact.livingRoomMaxC = livingMax
                }else{
                    requestProfileContact.livingRoomMaxC = contactProfilesR!!.livingMax
                }
                formData = valueOrDash(TextUtil.toRoomFormat(livingMax))
                formDataID = TextUtil.toRoomFormat(livingMax)
                existingContact = valueOrDash(contactProfilesR?.livingMax?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.livingMax?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(livingMax))
            }
            list += item
        }

        requestProfileContact.bedroomMinC = contactProfilesR?.bedroomMinC

        // ---- bedroomMin ----
        leadProfilesR?.bedroomMinC?.let { bedroomMin ->
            val item = ContactAddData().apply {
                field = "Bedroom Min"
                // Raw comparison with formatted display.
                if (bedroomMin != contactProfilesR?.bedroomMinC) {
                    enable = true
                    diff = true
                    requestProfileContact.bedroomMinC = bedroomMin
                }else{
                    requestProfileContact.bedroomMinC = contactProfilesR!!.bedroomMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(bedroomMin))
                formDataID = TextUtil.toRoomFormat(bedroomMin)
                existingContact = valueOrDash(contactProfilesR?.bedroomMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.bedroomMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(bedroomMin))
            }
            list += item
        }

        requestProfileContact.bedroomMaxC = contactProfilesR?.bedroomMaxC

        // ---- bedroomMax ----
        leadProfilesR?.bedroomMaxC?.let { bedroomMax ->
            val item = ContactAddData().apply {
                field = "Bedroom Max"
                // Raw comparison with formatted display.
                if (bedroomMax != contactProfilesR?.bedroomMaxC) {
                    enable = true
                    diff = true
                    requestProfileContact.bedroomMaxC = bedroomMax
                }else{
                    requestProfileContact.bedroomMaxC = contactProfilesR!!.bedroomMaxC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(bedroomMax))
                formDataID = TextUtil.toRoomFormat(bedroomMax)
                existingContact = valueOrDash(contactProfilesR?.bedroomMaxC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.bedroomMaxC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(bedroomMax))
            }
            list += item
        }

        // Helper room values are shown to the user as "Spare Room".
        requestProfileContact.helperRoomMinC = contactProfilesR?.helperRoomMinC

        // ---- helperMin ----
        leadProfilesR?.helperRoomMinC?.let { helperRoomMin ->
            val item = ContactAddData().apply {
                field = "Spare Room Min"
                // Raw comparison with formatted display. The label says Spare Room while the data
                // fields are helperRoom.
                if (helperRoomMin != contactProfilesR?.helperRoomMinC) {
                    enable = true
                    diff = true
                    requestProfileContact.helperRoomMinC = helperRoomMin
                }else{
                    requestProfileContact.helperRoomMinC = contactProfilesR!!.helperRoomMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(helperRoomMin))
                formDataID = TextUtil.toRoomFormat(helperRoomMin)
                existingContact = valueOrDash(contactProfilesR?.helperRoomMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.helperRoomMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(helperRoomMin))
            }
            list += item
        }

        requestProfileContact.helperRoomMaxC = contactProfilesR?.helperRoomMaxC

        // ---- helperMax ----
        leadProfilesR?.helperRoomMaxC?.let { helperRoomMax ->
            val item = ContactAddData().apply {
                field = "Spare Room Max"
                // Raw comparison with formatted display.
                if (helperRoomMax != contactProfilesR?.helperRoomMaxC) {
                    enable = true
                    diff = true
                    requestProfileContact.helperRoomMaxC = helperRoomMax
                }else{
                    requestProfileContact.helperRoomMaxC = contactProfilesR!!.helperRoomMaxC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(helperRoomMax))
                formDataID = TextUtil.toRoomFormat(helperRoomMax)
                existingContact = valueOrDash(contactProfilesR?.helperRoomMaxC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.helperRoomMaxC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(helperRoomMax))
            }
            list += item
        }

        requestProfileContact.bathroomMinC = contactProfilesR?.bathroomMinC

        // ---- bathroom Min ----
        leadProfilesR?.bathroomMinC?.let { bathroomMinC ->
            val item = ContactAddData().apply {
                field = "Bathroom Min"
                // Raw comparison with formatted display.
                if (bathroomMinC != contactProfilesR?.bathroomMinC) {
                    enable = true
                    diff = true
                    requestProfileContact.bathroomMinC = bathroomMinC
                }else{
                    requestProfileContact.bathroomMinC = contactProfilesR!!.bathroomMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(bathroomMinC))
                formDataID = TextUtil.toRoomFormat(bathroomMinC)
                existingContact = valueOrDash(contactProfilesR?.bathroomMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.bathroomMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(bathroomMinC))
            }
            list += item
        }

        requestProfileContact.bathroomMaxC = contactProfilesR?.bathroomMaxC

        // ---- bathroom Max ----
        leadProfilesR?.bathroomMaxC?.let { bathroomMaxC ->
            val item = ContactAddData().apply {
                field = "Bathroom Max"
                // Raw comparison with formatted display.
                if (bathroomMaxC != contactProfilesR?.bathroomMaxC) {
                    enable = true
                    diff = true
                    requestProfileContact.bathroomMaxC = bathroomMaxC
                }else{
                    requestProfileContact.bathroomMaxC = contactProfilesR!!.bathroomMaxC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(bathroomMaxC))
                formDataID = TextUtil.toRoomFormat(bathroomMaxC)
                existingContact = valueOrDash(contactProfilesR?.bathroomMaxC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.bathroomMaxC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(bathroomMaxC))
            }
            list += item
        }

        requestProfileContact.balconyMinC = contactProfilesR?.balconyMinC

        // ---- balcony Min ----
        leadProfilesR?.balconyMinC?.let { balconyMinC ->
            val item = ContactAddData().apply {
                field = "Balcony Min"
                // Raw comparison with formatted display.
                if (balconyMinC != contactProfilesR?.balconyMinC) {
                    enable = true
                    diff = true
                    requestProfileContact.balconyMinC = balconyMinC
                }else{
                    requestProfileContact.balconyMinC = contactProfilesR!!.balconyMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(balconyMinC))
                formDataID = TextUtil.toRoomFormat(balconyMinC)
                existingContact = valueOrDash(contactProfilesR?.balconyMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.balconyMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(balconyMinC))
            }
            list += item
        }

        // The request field balconyMaxC is filled from the profile field balconyMaxD, both here
        // and in the block below.
        requestProfileContact.balconyMaxC = contactProfilesR?.balconyMaxD

        // ---- balcony Max ----
        leadProfilesR?.balconyMaxD?.let { balconyMaxD ->
            val item = ContactAddData().apply {
                field = "Balcony Max"
                // Raw balconyMaxD values are compared, then shown formatted.
                if (balconyMaxD != contactProfilesR?.balconyMaxD) {
                    enable = true
                    diff = true
                    requestProfileContact.balconyMaxC = balconyMaxD
                }else{
                    requestProfileContact.balconyMaxC = contactProfilesR!!.balconyMaxD
                }
                formData = valueOrDash(TextUtil.toRoomFormat(balconyMaxD))
                formDataID = TextUtil.toRoomFormat(balconyMaxD)
                existingContact = valueOrDash(contactProfilesR?.balconyMaxD?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.balconyMaxD?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(balconyMaxD))
            }
            list += item
        }

        requestProfileContact.petFriendlyC = contactProfilesR?.petFriendlyC

        // ---- petFriendlyC ----
        leadProfilesR?.petFriendlyC?.let { petFriendlyC ->
            val fieldName = "Pet Friendly"
            val item = ContactAddData().apply {
                field = fieldName
                // Compared and shown raw, with no formatting.
                if (petFriendlyC != contactProfilesR?.petFriendlyC) {
                    enable = true
                    diff = true
                    requestProfileContact.petFriendlyC = petFriendlyC
                }else{
                    requestProfileContact.petFriendlyC = contactProfilesR!!.petFriendlyC
                }
                formData = valueOrDash(petFriendlyC)
                formDataID = petFriendlyC
                existingContact = valueOrDash(contactProfilesR?.petFriendlyC)
                existingContactID = contactProfilesR?.petFriendlyC
                result = valueOrDash(petFriendlyC)
            }
            list += item
        }

        requestProfileContact.buildingAgeMinC = contactProfilesR?.buildingAgeMinC

        // ---- Building Age Min ----
        leadProfilesR?.buildingAgeMinC?.let { buildingAgeMinC ->
            val item = ContactAddData().apply {
                field = "Building Age Min"
                // Building age also goes through toRoomFormat for display, but the comparison uses
                // raw values.
                if (buildingAgeMinC != contactProfilesR?.buildingAgeMinC) {
                    enable = true
                    diff = true
                    requestProfileContact.buildingAgeMinC = buildingAgeMinC
                }else{
                    requestProfileContact.buildingAgeMinC = contactProfilesR!!.buildingAgeMinC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(buildingAgeMinC))
                formDataID = TextUtil.toRoomFormat(buildingAgeMinC)
                existingContact = valueOrDash(contactProfilesR?.buildingAgeMinC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.buildingAgeMinC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(buildingAgeMinC))
            }
            list += item
        }

        requestProfileContact.buildingAgeMaxC = contactProfilesR?.buildingAgeMaxC

        // ---- building Age Max ----
        leadProfilesR?.buildingAgeMaxC?.let { buildingAgeMaxC ->
            val item = ContactAddData().apply {
                field = "Building Age Max"
                // Raw comparison with formatted display.
                if (buildingAgeMaxC != contactProfilesR?.buildingAgeMaxC) {
                    enable = true
                    diff = true
                    requestProfileContact.buildingAgeMaxC = buildingAgeMaxC
                }else{
                    requestProfileContact.buildingAgeMaxC = contactProfilesR!!.buildingAgeMaxC
                }
                formData = valueOrDash(TextUtil.toRoomFormat(buildingAgeMaxC))
                formDataID = TextUtil.toRoomFormat(buildingAgeMaxC)
                existingContact = valueOrDash(contactProfilesR?.buildingAgeMaxC?.let { TextUtil.toRoomFormat(it) })
                existingContactID = contactProfilesR?.buildingAgeMaxC?.let { TextUtil.toRoomFormat(it) }
                result = valueOrDash(TextUtil.toRoomFormat(buildingAgeMaxC))
            }
            list += item
        }

        // Facing holds a pick-list id. Its labels come from pickLists, which must be filled
        // through addPickLists before this runs.
        requestProfileContact.facingC = contactProfilesR?.facingC

        // ---- facing ----
        leadProfilesR?.facingC?.let {
            val item = ContactAddData().apply {
                field = "Facing"
                // The ids are compared directly. The labels play no part in detecting a
                // difference.
                if (it != contactProfilesR?.facingC) {
                    enable = true
                    diff = true
                    requestProfileContact.facingC = it
                }else{
                    requestProfileContact.facingC = contactProfilesR!!.facingC
                }
                // Facing ids are resolved to their pick-list labels; an unknown id throws.
                formData = pickLists.first { pickList -> leadProfilesR?.facingC == pickList.id }.valueC
                // formDataID keeps the raw id while formData shows its label.
                formDataID = it
                // existingContact is set only when the contact has a facing id, so a missing one
                // keeps the default from ContactAddData rather than a dash. That lookup also
                // throws on an unknown id.
                contactProfilesR?.facingC?.let {
                    existingContact = pickLists.first {
                        pickList ->
                        contactProfilesR.facingC == pickList.id
                    }.valueC
                }
                // This entry never sets result, unlike every other field.
                existingContactID = contactProfilesR?.facingC
            }
            list += item
        }

        return list
    }

    /**
     * Appends to the shared list held by this object and never clears it. Repeated calls keep
     * older entries and may add duplicate ids; the facing lookup then uses the first match.
     */
    fun addPickLists(list:Array<PickListData>){
        this.pickLists.addAll(list)
    }


    /**
     * Only null is replaced with "-". An empty string is passed through unchanged.
     */
    private fun valueOrDash(value: String?): String = value ?: "-"
}
