/*
 * Merges a lead profile into an insert request for a contact profile, and builds one
 * ContactAddData row for each lead field that has a value, comparing that value with the existing
 * contact's. Every build method first copies the contact's value into the request and then writes
 * the lead's value wherever the two differ, flagging that row with enable and isDiff. Rows carry a
 * display form and an ID form of both sides plus a result. Multi-select fields hold ';'-joined id
 * strings that become labels through the shared pickLists store, which addPickLists must fill
 * first. Each call returns a new list and changes the request in place.
 */
package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.TextUtil
import com.priratec.util.TextUtil.valueOrDash
import com.priratec.util.StringUtil

/**
 * A Kotlin object has one instance, so pickLists lasts for the whole process and every caller sees
 * the same entries. Nothing in this object removes entries. A caller that uses two different sets
 * of pick lists would see both sets mixed together when labels are built.
 */
object ContactAddBuilder {

    /**
     * Pick-list entries whose id is matched against a stored id string and whose valueC is shown
     * as the label. Order here decides the order of joined labels.
     */
    // Pick-list entries used to turn stored ids into their display labels.
    private val pickLists: MutableList<PickListData> = mutableListOf()

    /**
     * Returns true when every element of list1 also occurs somewhere in list2. retainAll removes
     * from list1 each element that list2 lacks and reports whether it removed anything, so the
     * negation is true only when nothing was removed. Order and repeat counts play no part.
     * Because list1 is changed in place, every caller passes a fresh toMutableList copy rather
     * than the split result itself.
     */
    private fun isSubset(list1: MutableList<String>, list2: List<String>): Boolean {
        // Worked case: list1 ["a","b"] against list2 ["b","a","c"] removes nothing and yields
        // true. Against [""], which is what a missing contact string splits into, both elements
        // are removed and the result is false. An empty list1 would yield true, but the callers
        // split non-empty strings, so they always pass at least one element.
        return !list1.retainAll(list2) // Check if all elements of list1 are in list2
    }

    /*
     * merges the lead and contact importance values into the request and builds the entries shown on the screen
     */
    fun buildAddData(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?
    ): MutableList<ContactAddData> {
        // The list is filled in the order of the blocks below. A field adds a row only when the
        // lead has a value for it, so a null leadProfilesR returns an empty list while the request
        // still gets every contact value.
        val contactAddData: MutableList<ContactAddData> = mutableListOf()

        /*
         * merge logic on priceImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.priceImportanceC = contactProfilesR?.priceImportanceC
        // The let body runs only for a non-null lead value. When the lead value is null, the
        // request keeps the contact's value assigned on the line above and no row is added, so the
        // screen never lists a field the lead left blank.
        leadProfilesR?.priceImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    // The field label is the text the screen shows for this row. It is a fixed
                    // literal and is not taken from pickLists.
                    this.field = "Price Importance"

                    // lead != contact
                    if (it != contactProfilesR?.priceImportanceC) {
                        // enable and isDiff are always set together, and only on a mismatch. A row
                        // whose values match keeps whatever defaults ContactAddData's constructor
                        // gives these two flags.
                        this.enable = true
                        this.isDiff = true
                        // The lead value wins in the request whenever it differs, and that
                        // includes a contact with no value at all. For example, lead 3 against a
                        // null contact gives a flagged row, the request holds 3, and the existing
                        // side is the null contact value passed through valueOrDash.
                        requestProfileContact.priceImportanceC = it
                    } else {
                        // This branch is reached only when the lead value equals the contact's,
                        // which requires both contactProfilesR and its field to be non-null, so
                        // the !! cannot throw. The value written here equals the one the preset
                        // already stored.
                        requestProfileContact.priceImportanceC =
                            contactProfilesR!!.priceImportanceC
                    }

                    // Inside with(TextUtil), TextUtil is the innermost receiver, so this@apply
                    // points the assignments at the row explicitly. toRoomFormat is called as a
                    // member of TextUtil on each value before it is stored.
                    with(TextUtil) {
                        // formData and result pass the formatted lead value through TextUtil's
                        // valueOrDash extension. formDataID keeps the formatted text exactly as
                        // toRoomFormat returned it.
                        this@apply.formData = it.toRoomFormat().valueOrDash()
                        this@apply.formDataID = it.toRoomFormat()
                        // The contact side is formatted only when the contact and its field exist.
                        // Otherwise null reaches valueOrDash for the display text, and
                        // existingContactID stays null.
                        this@apply.existingContact = contactProfilesR?.priceImportanceC?.toRoomFormat().valueOrDash()
                        this@apply.existingContactID = contactProfilesR?.priceImportanceC?.toRoomFormat()
                        // result repeats the lead's display value. This matches the request, which
                        // ends up with the lead's value whether the two sides differ or are equal.
                        this@apply.result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on petImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.petImportanceC = contactProfilesR?.petImportanceC
        // Pet importance has the same three outcomes as price. No lead value means no row and the
        // request keeps the contact value. Equal values give a row without flags. Different values
        // give a flagged row, and the lead value goes into the request.
        leadProfilesR?.petImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    // Rows appear in the order these labels are added, and the list has no sorting
                    // step.
                    this.field = "Pet Importance"

                    // lead != contact
                    if (it != contactProfilesR?.petImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.petImportanceC = it
                    } else {
                        requestProfileContact.petImportanceC =
                            contactProfilesR!!.petImportanceC
                    }

                    with(TextUtil) {
                        // In this block and the ones after it, the property names have no
                        // this@apply. They resolve to the row because TextUtil, the nearer
                        // receiver, is expected not to declare formData or the other row
                        // properties; a member of that name on TextUtil would take precedence.
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.petImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.petImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on locationImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.locationImportanceC = contactProfilesR?.locationImportanceC
        // The preset line above runs before the let so that a lead without a location importance
        // still passes the contact's value into the request instead of leaving the request field
        // untouched.
        leadProfilesR?.locationImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Location Importance"

                    // lead != contact
                    if (it != contactProfilesR?.locationImportanceC) {
                        // Example: lead 2 against contact 5 gives a flagged row whose formData and
                        // result show the formatted 2 and whose existingContact shows the
                        // formatted 5, and the request holds 2.
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.locationImportanceC = it
                    } else {
                        requestProfileContact.locationImportanceC =
                            contactProfilesR!!.locationImportanceC
                    }

                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.locationImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.locationImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on inventoryImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.inventoryImportanceC = contactProfilesR?.inventoryImportanceC
        // The comparison uses the raw lead and contact values. toRoomFormat is applied only to
        // what is stored for display, so the display form plays no part in deciding isDiff here.
        leadProfilesR?.inventoryImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Inventory Importance"

                    // lead != contact
                    if (it != contactProfilesR?.inventoryImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.inventoryImportanceC = it
                    } else {
                        // The else branch copies the contact's value, which at this point equals
                        // the lead's. The request therefore carries the same value whichever
                        // branch ran.
                        requestProfileContact.inventoryImportanceC =
                            contactProfilesR!!.inventoryImportanceC
                    }


                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.inventoryImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.inventoryImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on floorPlanImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.floorPlanImportanceC = contactProfilesR?.floorPlanImportanceC
        // Each importance block adds at most one row, so this method returns at most twelve rows:
        // price, pet, location, inventory, floor plan, floor level, feature, facility, building
        // age, space, transportation and view, in that order.
        leadProfilesR?.floorPlanImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Floor Plan Importance"

                    // lead != contact
                    if (it != contactProfilesR?.floorPlanImportanceC) {
                        // Only the rows flagged here differ from the contact. A screen that
                        // filters on isDiff would show only these, while rows with matching values
                        // still appear in the returned list.
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.floorPlanImportanceC = it
                    } else {
                        requestProfileContact.floorPlanImportanceC =
                            contactProfilesR!!.floorPlanImportanceC
                    }


                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.floorPlanImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.floorPlanImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on floorLevelImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.floorLevelImportanceC = contactProfilesR?.floorLevelImportanceC
        // Floor level importance repeats the price pattern with its own pair of fields. Every
        // block reads and writes one field name in its preset, its comparison and both branches,
        // so a change to one block leaves the others as they are.
        leadProfilesR?.floorLevelImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Floor Level Importance"

                    // lead != contact
                    if (it != contactProfilesR?.floorLevelImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.floorLevelImportanceC = it
                    } else {
                        requestProfileContact.floorLevelImportanceC =
                            contactProfilesR!!.floorLevelImportanceC
                    }


                    // The formatted lead value is computed three times: for formData, formDataID
                    // and result. All three come from the same input, so they agree as long as
                    // toRoomFormat gives the same output for the same value.
                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.floorLevelImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.floorLevelImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on featureImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.featureImportanceC = contactProfilesR?.featureImportanceC
        // For feature importance, a lead value with no contact profile at all counts as a
        // difference, because contactProfilesR?.featureImportanceC is then null and cannot equal
        // the non-null lead value.
        leadProfilesR?.featureImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Feature Importance"

                    // lead != contact
                    if (it != contactProfilesR?.featureImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.featureImportanceC = it
                    } else {
                        // The !! here is kept from throwing by the equality test just before it,
                        // since equality with a non-null value proves the contact profile exists.
                        requestProfileContact.featureImportanceC =
                            contactProfilesR!!.featureImportanceC
                    }


                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.featureImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.featureImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on facilityImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.facilityImportanceC = contactProfilesR?.facilityImportanceC
        // Facility importance is independent of the facilities lists handled in buildList and
        // diffProfiles. It is a single value compared with plain equality rather than a set of ids
        // checked with isSubset.
        leadProfilesR?.facilityImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Facility Importance"

                    // lead != contact
                    if (it != contactProfilesR?.facilityImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.facilityImportanceC = it
                    } else {
                        requestProfileContact.facilityImportanceC =
                            contactProfilesR!!.facilityImportanceC
                    }


                    // existingContactID gets the formatted contact value, not the raw one. Code
                    // reading the ID fields therefore sees both sides in the same formatted form.
                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.facilityImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.facilityImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on buildingAgeImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.buildingAgeImportanceC = contactProfilesR?.buildingAgeImportanceC
        // Building age importance follows the same pattern. Its request field is assigned twice
        // when the lead has a value: once by the preset and once by a branch inside the let.
        leadProfilesR?.buildingAgeImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Building Age Importance"

                    // lead != contact
                    if (it != contactProfilesR?.buildingAgeImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.buildingAgeImportanceC = it
                    } else {
                        requestProfileContact.buildingAgeImportanceC =
                            contactProfilesR!!.buildingAgeImportanceC
                    }

                    // Here the row's values are stored in the same order as in the other blocks:
                    // lead display, lead ID, contact display, contact ID, then result.
                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.buildingAgeImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.buildingAgeImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on spaceImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.spaceImportanceC = contactProfilesR?.spaceImportanceC
        // Space importance: with a null leadProfilesR the let body is skipped entirely, so the
        // contact's value set by the preset is the only thing written to the request.
        leadProfilesR?.spaceImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Space Importance"

                    // lead != contact
                    if (it != contactProfilesR?.spaceImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.spaceImportanceC = it
                    } else {
                        requestProfileContact.spaceImportanceC =
                            contactProfilesR!!.spaceImportanceC
                    }

                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.spaceImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.spaceImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on transportationImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.transportationImportanceC =
            contactProfilesR?.transportationImportanceC
        // Transportation importance: the preset is split over two lines but does the same thing as
        // the others, writing the contact's value before the lead is looked at.
        leadProfilesR?.transportationImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Transportation Importance"

                    // lead != contact
                    if (it != contactProfilesR?.transportationImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.transportationImportanceC = it
                    } else {
                        requestProfileContact.transportationImportanceC =
                            contactProfilesR!!.transportationImportanceC
                    }


                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.transportationImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.transportationImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on viewImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.viewImportanceC = contactProfilesR?.viewImportanceC
        // View importance is the last block, so its row, when present, is the final element of the
        // returned list.
        leadProfilesR?.viewImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    // The label is shown exactly as written in this literal; nothing here trims or
                    // otherwise changes it.
                    this.field = " View Importance"

                    // lead != contact
                    if (it != contactProfilesR?.viewImportanceC) {
                        this.enable = true
                        this.isDiff = true
                        requestProfileContact.viewImportanceC = it
                    } else {
                        requestProfileContact.viewImportanceC =
                            contactProfilesR!!.viewImportanceC
                    }

                    with(TextUtil) {
                        formData = it.toRoomFormat().valueOrDash()
                        formDataID = it.toRoomFormat()
                        existingContact = contactProfilesR?.viewImportanceC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.viewImportanceC?.toRoomFormat()
                        result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        // The returned list is the same instance built above. By this point the request has had
        // all twelve importance fields assigned, whether or not any rows were added.
        return contactAddData // Return the merged data list
    }

    // Builds the contact add entries for the internal staircase, agency fees and property search journey fields.
    fun buildAddData2(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?
    ): List<ContactAddData> {
        // An ArrayList returned through the List type. This method handles three single-value
        // fields with explicit if checks instead of let blocks.
        val contactAddData = arrayListOf<ContactAddData>()

        // internal staircase
        requestProfileContact.internalStaircaseC = contactProfilesR?.internalStaircaseC

        // After this null check the code reads leadProfilesR.internalStaircaseC without ?.,
        // because Kotlin smart-casts both the profile and the property in this branch.
        if (leadProfilesR?.internalStaircaseC != null) {
            val contAdd1 = ContactAddData()

            contAdd1.field = "Internal Staircase"
            // A lead value with no matching contact value, a null contact included, is flagged and
            // written to the request. Equal values leave the request with the contact's value.
            if (leadProfilesR.internalStaircaseC != contactProfilesR?.internalStaircaseC) {
                contAdd1.enable = true
                contAdd1.isDiff = true
                requestProfileContact.internalStaircaseC =
                    leadProfilesR.internalStaircaseC
            } else {
                // This else branch uses ?. instead of the !! seen in buildAddData. The value
                // written is the same either way, since the two sides compared equal.
                requestProfileContact.internalStaircaseC =
                    contactProfilesR?.internalStaircaseC
            }
            // These rows keep the values unformatted: no toRoomFormat is applied, and only
            // TextUtil's valueOrDash extension is used for the display text.
            contAdd1.formData = leadProfilesR.internalStaircaseC.valueOrDash()
            contAdd1.formDataID = leadProfilesR.internalStaircaseC

            // valueOrDash is called on the nullable contact value itself, so it also runs when the
            // contact profile or its field is missing, and the ID copy below keeps the null.
            contAdd1.existingContact = (contactProfilesR?.internalStaircaseC).valueOrDash()
            contAdd1.existingContactID = contactProfilesR?.internalStaircaseC

            // result shows the lead's value, which is also what the request ends up holding for
            // this field whichever branch was taken.
            contAdd1.result = leadProfilesR.internalStaircaseC.valueOrDash()
            contactAddData.add(contAdd1)
        }

        //agency fees
        requestProfileContact.agencyFeesC = contactProfilesR?.agencyFeesC

        // Agency fees repeats the staircase pattern. The preset just above gives the request the
        // contact's value before the lead is checked, so a lead without agency fees leaves the
        // contact's value in place.
        if (leadProfilesR?.agencyFeesC != null) {
            val contAdd1 = ContactAddData()

            contAdd1.field = "Agency Fees"
            // Example: lead "A" against a contact holding "B" gives a flagged row with formData
            // "A", existingContact "B" and the request set to "A".
            if (leadProfilesR.agencyFeesC != contactProfilesR?.agencyFeesC) {
                contAdd1.enable = true
                contAdd1.isDiff = true
                requestProfileContact.agencyFeesC =
                    leadProfilesR.agencyFeesC
            } else {
                requestProfileContact.agencyFeesC =
                    contactProfilesR?.agencyFeesC
            }
            // formDataID holds the raw lead string while formData holds its valueOrDash form; the
            // two differ only where valueOrDash changes the text.
            contAdd1.formData = leadProfilesR.agencyFeesC.valueOrDash()
            contAdd1.formDataID = leadProfilesR.agencyFeesC

            contAdd1.existingContact = (contactProfilesR?.agencyFeesC).valueOrDash()
            contAdd1.existingContactID = contactProfilesR?.agencyFeesC

            contAdd1.result = leadProfilesR.agencyFeesC.valueOrDash()
            contactAddData.add(contAdd1)
        }

        //propertysearchjourney
        requestProfileContact.propertySearchJourneyC = contactProfilesR?.propertySearchJourneyC

        // Property search journey is the last of the three checks, so when present its row ends
        // the list.
        if (leadProfilesR?.propertySearchJourneyC != null) {
            val contAdd1 = ContactAddData()

            contAdd1.field = "Property Search Journey"
            // The comparison is plain string equality, which is case sensitive and whitespace
            // sensitive: "Online" and "online" count as different.
            if (leadProfilesR.propertySearchJourneyC != contactProfilesR?.propertySearchJourneyC) {
                contAdd1.enable = true
                contAdd1.isDiff = true
                requestProfileContact.propertySearchJourneyC =
                    leadProfilesR.propertySearchJourneyC
            } else {
                requestProfileContact.propertySearchJourneyC =
                    contactProfilesR?.propertySearchJourneyC
            }
            contAdd1.formData = leadProfilesR.propertySearchJourneyC.valueOrDash()
            contAdd1.formDataID = leadProfilesR.propertySearchJourneyC

            // The contact's display value is split over two lines but is built the same way as in
            // the two blocks above.
            contAdd1.existingContact =
                (contactProfilesR?.propertySearchJourneyC).valueOrDash()
            contAdd1.existingContactID = contactProfilesR?.propertySearchJourneyC

            contAdd1.result = leadProfilesR.propertySearchJourneyC.valueOrDash()
            contactAddData.add(contAdd1)
        }

        // Returns at most three rows, in the order staircase, agency fees, property search
        // journey.
        return contactAddData
    }

    // Builds contact-add entries from lead and contact profile values. For the community
    // and house property fields it copies the values into the request, records a difference
    // where they differ, and lists the matching pick-list entries.

    fun buildList(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?,
    ): List<ContactAddData> {
        // Rows are added in the order of the blocks below: community property fields first, then
        // house fields. Each row's labels depend on what pickLists holds at the time of the call.
        val list = mutableListOf<ContactAddData>()

        // The preset runs before the leadProfilesR null check so that the request receives the
        // contact's value even when there is no lead profile.
        requestProfileContact.communityPropertyPropertyTypeC =
            contactProfilesR?.communityPropertyPropertyTypeC
        // Each block checks leadProfilesR once and then uses let on the field itself. A lead
        // profile whose field is null adds no row.
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyPropertyTypeC?.let {
                val sej = ContactAddData()
                sej.field = "Property Type (Community)"
                // A lead value that differs from the contact's, including a contact without one,
                // flags the row and replaces the request value with the whole lead string.
                if (it != contactProfilesR?.communityPropertyPropertyTypeC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyPropertyTypeC = it
                } else {
                    // Kotlin accepts contactProfilesR without ?. here because the failed
                    // inequality proves it equals the non-null it, so the contact profile and its
                    // field are non-null in this branch.
                    requestProfileContact.communityPropertyPropertyTypeC = contactProfilesR.communityPropertyPropertyTypeC
                }
                // An entry matches when its id equals a whole ";"-separated item of the stored
                // string. Matches keep the order of pickLists, not the order of the stored ids.
                val listData = pickLists.filter { d -> it.split(";").contains(d.id) }
                // Labels are joined with ";". Example: stored "a;c" with pickLists holding ids a,
                // b and c labelled A, B and C gives "A;C". An id with no pick-list entry is left
                // out, and when nothing matches the result is an empty string rather than a dash.
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                // The screen therefore shows labels for the lead, while formDataID below keeps the
                // stored id string for saving.
                sej.formData = temp
                sej.formDataID = it
                // existingContact is assigned only when the contact has this field. Otherwise it
                // keeps the value ContactAddData's constructor gave it.
                if (contactProfilesR?.communityPropertyPropertyTypeC != null) {
                    // The contact side uses the same split-and-match rule as the lead side, so the
                    // two label strings can be compared in the same terms.
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyPropertyTypeC!!.split(";").contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                // existingContactID is assigned unconditionally and is null when the contact has
                // no value.
                sej.existingContactID = contactProfilesR?.communityPropertyPropertyTypeC
                // result holds the raw id string, not the labels. It goes through the private
                // valueOrDash, which replaces only null with "-" and would leave an empty string
                // empty.
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        requestProfileContact.communityPropertyBuildingStyleC =
            contactProfilesR?.communityPropertyBuildingStyleC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyBuildingStyleC?.let {
                val sej = ContactAddData()
                sej.field = "Building Style (Community)"
                if (it != contactProfilesR?.communityPropertyBuildingStyleC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyBuildingStyleC = it
                } else {
                    requestProfileContact.communityPropertyBuildingStyleC = contactProfilesR.communityPropertyBuildingStyleC
                }
                // From this block on, the lookup calls String.contains on the whole stored text
                // instead of splitting it, so an id matches wherever it occurs as a substring. For
                // example, id "1" matches stored "12;3".
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                // formData is the joined label text for the lead. The ordering and missing-id
                // rules follow from filtering pickLists, as for property type.
                sej.formData = temp
                sej.formDataID = it
                // The contact's labels are built only for a non-null value, using the same
                // substring test as the lead side.
                if (contactProfilesR?.communityPropertyBuildingStyleC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyBuildingStyleC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityPropertyBuildingStyleC
                // Title, water source, transportation, electricity capacity and tags all repeat
                // this building-style block with their own fields.
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        requestProfileContact.communityPropertyTitleC =
            contactProfilesR?.communityPropertyTitleC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyTitleC?.let {
                val sej = ContactAddData()
                // The label names the community section. Tower, unit, house and single-dwelling
                // fields with similar names live in other request fields.
                sej.field = "Title (Community)"
                if (it != contactProfilesR?.communityPropertyTitleC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyTitleC = it
                } else {
                    requestProfileContact.communityPropertyTitleC = contactProfilesR.communityPropertyTitleC
                }
                // Title labels use the substring match, so a stored value that is a single id and
                // one that lists several ids are handled the same way.
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityPropertyTitleC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyTitleC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityPropertyTitleC
                // result is the raw stored id string for the lead, unchanged apart from the
                // null-to-dash rule.
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        requestProfileContact.communityPropertyWaterSourceC =
            contactProfilesR?.communityPropertyWaterSourceC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyWaterSourceC?.let {
                val sej = ContactAddData()
                // Water source for the community section. A lead value here adds exactly one row,
                // whatever number of ids the string contains.
                sej.field = "Water Source (Community)"
                if (it != contactProfilesR?.communityPropertyWaterSourceC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyWaterSourceC = it
                } else {
                    requestProfileContact.communityPropertyWaterSourceC = contactProfilesR.communityPropertyWaterSourceC
                }
                // Labels keep the order of pickLists, so lead "b;a" with entries a then b still
                // shows "A;B".
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityPropertyWaterSourceC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyWaterSourceC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityPropertyWaterSourceC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        requestProfileContact.communityPropertyTransportationC =
            contactProfilesR?.communityPropertyTransportationC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyTransportationC?.let {
                val sej = ContactAddData()
                // Transportation for the community section, separate from the transportation
                // importance handled in buildAddData.
                sej.field = "Transportation (Community)"
                if (it != contactProfilesR?.communityPropertyTransportationC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyTransportationC = it
                } else {
                    requestProfileContact.communityPropertyTransportationC = contactProfilesR.communityPropertyTransportationC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityPropertyTransportationC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyTransportationC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityPropertyTransportationC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        requestProfileContact.communityPropertyElectricityCapacityC =
            contactProfilesR?.communityPropertyElectricityCapacityC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyElectricityCapacityC?.let {
                val sej = ContactAddData()
                // Electricity capacity stores ids like the other multi-select fields, and the same
                // lookup turns them into labels.
                sej.field = "Electricity Capacity (Community)"
                if (it != contactProfilesR?.communityPropertyElectricityCapacityC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyElectricityCapacityC = it
                } else {
                    requestProfileContact.communityPropertyElectricityCapacityC =
                        contactProfilesR.communityPropertyElectricityCapacityC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityPropertyElectricityCapacityC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyElectricityCapacityC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityPropertyElectricityCapacityC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }


        // This writes communityPropertyTagsC, the same request field that diffProfiles fills under
        // the label "Tags (Multi-Unit)". Both methods start from the contact's value and apply the
        // same lead rule, so they leave the same value whichever runs last.
        requestProfileContact.communityPropertyTagsC =
            contactProfilesR?.communityPropertyTagsC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyTagsC?.let {
                val sej = ContactAddData()
                sej.field = "Tags (Community)"
                if (it != contactProfilesR?.communityPropertyTagsC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityPropertyTagsC = it
                } else {
                    requestProfileContact.communityPropertyTagsC = contactProfilesR.communityPropertyTagsC
                }
                // Tags labels use substring matching on the whole stored string, as the
                // neighbouring blocks do.
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityPropertyTagsC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyTagsC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityPropertyTagsC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        requestProfileContact.communityPropertyFacilitiesC =
            contactProfilesR?.communityPropertyFacilitiesC
        // Facilities rows differ from the rest: the block is guarded by StringUtil.isEmpty instead
        // of a null check, the difference test is set containment through isSubset rather than
        // string equality, and result is never assigned.
        if (!StringUtil.isEmpty(leadProfilesR?.communityPropertyFacilitiesC)) {
            val sej = ContactAddData()
            sej.field = "Facilities (Community)"

            val leadPropertyFacilities =
                leadProfilesR?.communityPropertyFacilitiesC!!.split(";")
            // A missing contact value becomes "" before splitting, which gives a single empty
            // element. Any lead id is then absent from it, so the row is flagged.
            val contactPropertyFacilities =
                (contactProfilesR?.communityPropertyFacilitiesC
                    ?: "").split(";")

            // Example: lead "x;y" with contact "y;x;z" passes isSubset, so no flag is set and the
            // request keeps the contact's "y;x;z". Lead "x;w" fails it, so the row is flagged and
            // the request takes "x;w", dropping the contact's other ids.
            if (!isSubset(
                    leadPropertyFacilities.toMutableList(),
                    contactPropertyFacilities
                )
            ) {
                sej.enable = true
                sej.isDiff = true
                requestProfileContact.communityPropertyFacilitiesC =
                    leadProfilesR?.communityPropertyFacilitiesC
            } else {
                // When the lead's ids are all present, the request keeps the contact's string,
                // which may hold more ids, in a different order, than the lead's.
                requestProfileContact.communityPropertyFacilitiesC =
                    contactProfilesR?.communityPropertyFacilitiesC
            }
            // The labels for display still come from substring matching against the raw lead
            // string, not from the split list used for the difference test.
            val listData = pickLists.filter { d ->
                leadProfilesR?.communityPropertyFacilitiesC!!.contains(
                    d.id
                )
            }
            val temp = listData.map { d -> d.valueC }.joinToString(";")
            sej.formData = temp
            // formDataID holds the whole lead string, even when the request keeps the contact's
            // value because of the subset rule.
            sej.formDataID = leadProfilesR?.communityPropertyFacilitiesC
            if (contactProfilesR?.communityPropertyFacilitiesC != null) {
                val listData1 = pickLists.filter { d ->
                    contactProfilesR.communityPropertyFacilitiesC!!.contains(
                        d.id
                    )
                }
                val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                sej.existingContact = temp1
            }
            sej.existingContactID = contactProfilesR?.communityPropertyFacilitiesC
            // No result is set on this row, so it keeps whatever ContactAddData's constructor gave
            // it.
            list.add(sej)
        }

        // House section fields follow. They use the same pattern as the community fields, with the
        // communityUnit request and response fields.
        requestProfileContact.communityUnitPropertyTypeC =
            contactProfilesR?.communityUnitPropertyTypeC
        // A null lead profile skips every house block, so those request fields end up with the
        // contact's values.
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitPropertyTypeC?.let {
                val sej = ContactAddData()
                sej.field = "Property Type (House)"
                // Comparing whole strings means that lead "a;b" and contact "b;a" count as
                // different here, unlike the isSubset test used for facilities.
                if (it != contactProfilesR?.communityUnitPropertyTypeC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitPropertyTypeC = it
                } else {
                    requestProfileContact.communityUnitPropertyTypeC = contactProfilesR.communityUnitPropertyTypeC
                }
                // House property type uses substring matching, unlike community property type,
                // which splits on ";".
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitPropertyTypeC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitPropertyTypeC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitPropertyTypeC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // View types for the house section. A lead value adds one row, with labels for every
        // matching id.
        requestProfileContact.communityUnitViewTypesC =
            contactProfilesR?.communityUnitViewTypesC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitViewTypesC?.let {
                val sej = ContactAddData()
                sej.field = "View Types (House)"
                if (it != contactProfilesR?.communityUnitViewTypesC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitViewTypesC = it
                } else {
                    requestProfileContact.communityUnitViewTypesC = contactProfilesR.communityUnitViewTypesC
                }
                // Example: lead "v1" with pickLists ids "v1" and "v10" matches only "v1", because
                // "v10" does not occur inside "v1"; the reverse case, lead "v10", matches both.
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitViewTypesC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitViewTypesC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitViewTypesC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Common wall: when the lead and contact strings are equal, the row is unflagged and the
        // request keeps the contact's string, which equals the lead's.
        requestProfileContact.communityUnitCommonWallC =
            contactProfilesR?.communityUnitCommonWallC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitCommonWallC?.let {
                val sej = ContactAddData()
                sej.field = "Common Wall (House)"
                if (it != contactProfilesR?.communityUnitCommonWallC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitCommonWallC = it
                } else {
                    requestProfileContact.communityUnitCommonWallC = contactProfilesR.communityUnitCommonWallC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitCommonWallC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitCommonWallC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitCommonWallC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Cooling, heating, heating fuel, siding, basement detail, roof, flooring, features and
        // tags follow the same steps with their own fields.
        requestProfileContact.communityUnitCoolingC =
            contactProfilesR?.communityUnitCoolingC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitCoolingC?.let {
                val sej = ContactAddData()
                sej.field = "Cooling (House)"
                if (it != contactProfilesR?.communityUnitCoolingC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitCoolingC = it
                } else {
                    requestProfileContact.communityUnitCoolingC = contactProfilesR.communityUnitCoolingC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitCoolingC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitCoolingC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitCoolingC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Heating and heating fuel are separate fields, each with its own row and request
        // assignment.
        requestProfileContact.communityUnitHeatingC =
            contactProfilesR?.communityUnitHeatingC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitHeatingC?.let {
                val sej = ContactAddData()
                sej.field = "Heating (House)"
                if (it != contactProfilesR?.communityUnitHeatingC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitHeatingC = it
                } else {
                    requestProfileContact.communityUnitHeatingC = contactProfilesR.communityUnitHeatingC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitHeatingC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitHeatingC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitHeatingC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // A heating fuel lead value that differs only in the order of its ids still counts as a
        // difference under the string equality test.
        requestProfileContact.communityUnitHeatingFuelC =
            contactProfilesR?.communityUnitHeatingFuelC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitHeatingFuelC?.let {
                val sej = ContactAddData()
                sej.field = "Heating Fuel (House)"
                if (it != contactProfilesR?.communityUnitHeatingFuelC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitHeatingFuelC = it
                } else {
                    requestProfileContact.communityUnitHeatingFuelC = contactProfilesR.communityUnitHeatingFuelC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitHeatingFuelC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitHeatingFuelC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitHeatingFuelC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Siding for the house section. The block writes only communityUnitSidingC in the request.
        requestProfileContact.communityUnitSidingC =
            contactProfilesR?.communityUnitSidingC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitSidingC?.let {
                val sej = ContactAddData()
                sej.field = "Siding (House)"
                if (it != contactProfilesR?.communityUnitSidingC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitSidingC = it
                } else {
                    requestProfileContact.communityUnitSidingC = contactProfilesR.communityUnitSidingC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitSidingC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitSidingC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitSidingC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Basement detail: the row lists labels for the lead and, when present, for the contact,
        // while both ID fields keep the raw strings.
        requestProfileContact.communityUnitBasementDetailC =
            contactProfilesR?.communityUnitBasementDetailC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitBasementDetailC?.let {
                val sej = ContactAddData()
                sej.field = "Basement Detail (House)"
                if (it != contactProfilesR?.communityUnitBasementDetailC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitBasementDetailC = it
                } else {
                    requestProfileContact.communityUnitBasementDetailC = contactProfilesR.communityUnitBasementDetailC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitBasementDetailC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitBasementDetailC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitBasementDetailC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Roof for the house section, handled like the other house fields.
        requestProfileContact.communityUnitRoofC =
            contactProfilesR?.communityUnitRoofC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitRoofC?.let {
                val sej = ContactAddData()
                sej.field = "Roof (House)"
                if (it != contactProfilesR?.communityUnitRoofC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitRoofC = it
                } else {
                    requestProfileContact.communityUnitRoofC = contactProfilesR.communityUnitRoofC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitRoofC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitRoofC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitRoofC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Flooring for the house section. existingContactID is null when the contact profile is
        // missing.
        requestProfileContact.communityUnitFlooringC =
            contactProfilesR?.communityUnitFlooringC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitFlooringC?.let {
                val sej = ContactAddData()
                sej.field = "Flooring (House)"
                if (it != contactProfilesR?.communityUnitFlooringC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitFlooringC = it
                } else {
                    requestProfileContact.communityUnitFlooringC = contactProfilesR.communityUnitFlooringC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitFlooringC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitFlooringC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitFlooringC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Features for the house section. A row is added for each non-null lead value, even an
        // empty string, because only null is filtered out.
        requestProfileContact.communityUnitFeaturesC =
            contactProfilesR?.communityUnitFeaturesC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitFeaturesC?.let {
                val sej = ContactAddData()
                sej.field = "Features (House)"
                if (it != contactProfilesR?.communityUnitFeaturesC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitFeaturesC = it
                } else {
                    requestProfileContact.communityUnitFeaturesC = contactProfilesR.communityUnitFeaturesC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitFeaturesC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitFeaturesC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitFeaturesC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Tags for the house section, the last block of buildList.
        requestProfileContact.communityUnitTagsC =
            contactProfilesR?.communityUnitTagsC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitTagsC?.let {
                val sej = ContactAddData()
                sej.field = "Tags (House)"
                if (it != contactProfilesR?.communityUnitTagsC) {
                    sej.enable = true
                    sej.isDiff = true
                    requestProfileContact.communityUnitTagsC = it
                } else {
                    requestProfileContact.communityUnitTagsC = contactProfilesR.communityUnitTagsC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
                if (contactProfilesR?.communityUnitTagsC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityUnitTagsC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                sej.existingContactID = contactProfilesR?.communityUnitTagsC
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Returns the rows in block order. At most one row is added per field checked.
        return list
    }


    // Compares a lead's profile values with a contact's profile values and builds the change entries for them.
    fun buildChangeData(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?,
        saveDataType : Int
    ): List<ContactAddData> {
        // saveDataType chooses which payment-related fields are compared further down; the budget,
        // price and listing fields are handled for every value of it.
        val contactAddDataList = ArrayList<ContactAddData>()

        // Budget Min
        requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
        // Budget min compares the formatted forms of the two values, not the raw values.
        leadProfilesR?.budgetMinC?.let {
            val budgetMinC = ContactAddData()
            budgetMinC.field = "Budget Min"
            // Both sides go through toRoomFormat before the comparison, so values that format to
            // the same text count as equal. In that case the request keeps the contact's raw value
            // instead of the lead's.
            var leadBudgetMinCData : String? = TextUtil.toRoomFormat(it)
            val contactBudgetMinCData : String? = contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            // A lead value with no contact value compares formatted text with null, which counts
            // as a difference.
            if(leadBudgetMinCData != contactBudgetMinCData){
                budgetMinC.enable = true
                budgetMinC.isDiff = true
                // A difference writes the lead's raw value into the request, not its formatted
                // text.
                requestProfileContact.budgetMinC = it
            }else{
                requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
            }

            // The display and ID fields hold formatted text, while the request carries raw values.
            // The two forms must not be treated as interchangeable.
            budgetMinC.formData = TextUtil.toRoomFormat(it).valueOrDash()
            budgetMinC.formDataID = TextUtil.toRoomFormat(it)

            // The contact value is formatted only when present, and valueOrDash is then applied to
            // the possibly null result.
            budgetMinC.existingContact = (contactProfilesR?.budgetMinC?.let {
                TextUtil.toRoomFormat(it)
            }).valueOrDash()
            budgetMinC.existingContactID = contactProfilesR?.budgetMinC?.let {
                TextUtil.toRoomFormat(it)
            }

            // result is the lead's formatted value, which matches what the request carries when
            // the row is flagged.
            budgetMinC.result = TextUtil.toRoomFormat(it).valueOrDash()

            contactAddDataList.add(budgetMinC)
        }

        //Budget Max
        requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
        // Budget max repeats the budget min steps with its own fields.
        leadProfilesR?.budgetMaxC?.let {
            val budgetMaxC = ContactAddData()
            budgetMaxC.field = "Budget Max"
            var leadBudgetMaxCData : String? = TextUtil.toRoomFormat(it)
            val contactBudgetMaxCData : String? = contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            // Example: if lead and contact format to the same text, the row is unflagged and the
            // request gets the contact's raw value. If they format differently, the row is flagged
            // and the lead's raw value is used.
            if(leadBudgetMaxCData != contactBudgetMaxCData){
                budgetMaxC.enable = true
                budgetMaxC.isDiff = true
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
        // Currency is compared as raw strings, so "usd" and "USD" count as different.
        leadProfilesR?.currencyIsoCode?.let {
            val currency = ContactAddData()
            currency.field = "Currency"

            if(it != contactProfilesR?.currencyIsoCode){
                currency.enable = true
                currency.isDiff = true
                requestProfileContact.currencyIsoCode = it
            }else{
                requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
            }

            // Only the two ID fields are set for currency. formData, existingContact and result
            // keep whatever the constructor gave them.
            currency.formDataID = it

            currency.existingContactID = contactProfilesR?.currencyIsoCode

            contactAddDataList.add(currency)
        }

        //Price per unit (Gross) Min
        requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
        // The response field grossUnitMinC feeds the request field grossUnitPriceMinC. The preset
        // and both branches follow this mapping between the two names.
        leadProfilesR?.grossUnitMinC?.let {
            val grossUnitMinC = ContactAddData()
            grossUnitMinC.field = "Price per unit (Gross) Min"
            var leadGrossUnitMinCData : String? = TextUtil.toRoomFormat(it)
            val contactGrossUnitMinCData : String? = contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            // The formatted texts are compared, as for the budgets. Only the request assignment
            // uses the raw values.
            if(leadGrossUnitMinCData != contactGrossUnitMinCData){
                grossUnitMinC.enable = true
                grossUnitMinC.isDiff = true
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
        // Gross max, with the same mapping from grossUnitMaxC to grossUnitPriceMaxC.
        leadProfilesR?.grossUnitMaxC?.let {
            val grossUnitMaxC = ContactAddData()
            grossUnitMaxC.field = "Price per unit (Gross) Max"
            var leadGrossUnitMaxCData : String? = TextUtil.toRoomFormat(it)
            val contactGrossUnitMaxCData : String? = contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadGrossUnitMaxCData != contactGrossUnitMaxCData){
                grossUnitMaxC.enable = true
                grossUnitMaxC.isDiff = true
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
        // The measure is compared as a raw string with no formatting, since it is a unit choice
        // rather than a number.
        leadProfilesR?.grossUnitPriceMeasureC?.let {
            val grossUnitPriceMeasureC = ContactAddData()
            grossUnitPriceMeasureC.field = "Price per unit (Gross) Measure"

            if(it != contactProfilesR?.grossUnitPriceMeasureC){
                grossUnitPriceMeasureC.enable = true
                grossUnitPriceMeasureC.isDiff = true
                requestProfileContact.grossUnitPriceMeasureC = it
            }else{
                requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
            }

            // formData and result use TextUtil's valueOrDash on the raw string; formDataID keeps
            // that string as it is.
            grossUnitPriceMeasureC.formData = it.valueOrDash()
            grossUnitPriceMeasureC.formDataID = it

            grossUnitPriceMeasureC.existingContact = contactProfilesR?.grossUnitPriceMeasureC.valueOrDash()
            grossUnitPriceMeasureC.existingContactID = contactProfilesR?.grossUnitPriceMeasureC

            grossUnitPriceMeasureC.result = it.valueOrDash()

            contactAddDataList.add(grossUnitPriceMeasureC)
        }

        //Price per unit (Saleable) Min
        requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
        // Saleable min: unlike the gross fields, the request and response share the same field
        // name, saleableUnitPriceMinC.
        leadProfilesR?.saleableUnitPriceMinC?.let {
            val saleableUnitPriceMinC = ContactAddData()
            saleableUnitPriceMinC.field = "Price per unit (Saleable) Min"
            var leadSaleableUnitPriceMinCData : String? = TextUtil.toRoomFormat(it)
            val contactSaleableUnitPriceMinCData : String? = contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            // When the formatted values match, the contact's raw value stays in the request even
            // if the raw values differ.
            if(leadSaleableUnitPriceMinCData != contactSaleableUnitPriceMinCData){
                saleableUnitPriceMinC.enable = true
                saleableUnitPriceMinC.isDiff = true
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
        // Saleable max repeats the saleable min steps with its own field.
        leadProfilesR?.saleableUnitPriceMaxC?.let {
            val saleableUnitPriceMaxC = ContactAddData()
            saleableUnitPriceMaxC.field = "Price per unit (Saleable) Max"
            var leadSaleableUnitPriceMaxCData : String? = TextUtil.toRoomFormat(it)
            val contactSaleableUnitPriceMaxCData : String? = contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            if(leadSaleableUnitPriceMaxCData != contactSaleableUnitPriceMaxCData){
                saleableUnitPriceMaxC.enable = true
                saleableUnitPriceMaxC.isDiff = true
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
        // The saleable measure is compared as a raw string, like the gross measure.
        leadProfilesR?.saleableUnitPriceMeasureC?.let {
            val saleableUnitPriceMeasureC = ContactAddData()
            saleableUnitPriceMeasureC.field = "Price per unit (Saleable) Measure"

            if(it != contactProfilesR?.saleableUnitPriceMeasureC){
                saleableUnitPriceMeasureC.enable = true
                saleableUnitPriceMeasureC.isDiff = true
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
            // With saveDataType 2 only sales payment terms and down payment are examined. Any
            // other value, 0 or 1 for example, examines rental payment terms and expected move-in
            // date instead. The fields of the branch not taken are not assigned in the request at
            // all, so they keep whatever the caller put there.
            leadProfilesR?.salesPaymentTermsC?.let {
                val salesPaymentTermsC = ContactAddData()
                salesPaymentTermsC.field = "Sales Payment Terms"

                // Example: lead terms "T1" with a contact holding "T2" flags the row and writes
                // "T1". With no contact profile the row is flagged as well, because the right-hand
                // side is null.
                if(it != contactProfilesR?.salesPaymentTermsC){
                    salesPaymentTermsC.enable = true
                    salesPaymentTermsC.isDiff = true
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
            // Down payment is compared as a raw value, without toRoomFormat, unlike the budget and
            // price fields above.
            leadProfilesR?.downPaymentC?.let {
                val downPaymentC = ContactAddData()
                downPaymentC.field = "Down Payment"

                if(it != contactProfilesR?.downPaymentC){
                    downPaymentC.enable = true
                    downPaymentC.isDiff = true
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
            // The lease branch mirrors the sales branch, with the rental payment terms and move-in
            // fields.
            leadProfilesR?.rentalPaymentTermsC?.let {
                val rentalPaymentTermsC = ContactAddData()
                rentalPaymentTermsC.field = "Rental Payment Terms"

                if(it != contactProfilesR?.rentalPaymentTermsC){
                    rentalPaymentTermsC.enable = true
                    rentalPaymentTermsC.isDiff = true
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
            leadProfilesR?.expectedMoveInDateC?.let {
                val expectedMoveInDateC = ContactAddData()
                expectedMoveInDateC.field = "Expected MoveIn Date"

                // The move-in date is compared as stored, so two strings for the same date written
                // in different formats count as different.
                if(it != contactProfilesR?.expectedMoveInDateC){
                    expectedMoveInDateC.enable = true
                    expectedMoveInDateC.isDiff = true
                    requestProfileContact.expectedMoveInDateC = it
                }else{
                    requestProfileContact.expectedMoveInDateC = contactProfilesR?.expectedMoveInDateC
                }

                // The date is shown exactly as stored. No date parsing or formatting happens in
                // this block.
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
        // TA occupied and floor zone are back outside the saveDataType branch, so they are
        // examined for every saveDataType.
        leadProfilesR?.taOccupiedC?.let {
            val taOccupiedC = ContactAddData()
            taOccupiedC.field = "TA Occupied"

            if(it != contactProfilesR?.taOccupiedC){
                taOccupiedC.enable = true
                taOccupiedC.isDiff = true
                requestProfileContact.taOccupiedC = it
            }else{
                requestProfileContact.taOccupiedC = contactProfilesR?.taOccupiedC
            }

            // These two rows store the raw strings without valueOrDash, so existingContact is null
            // rather than a dash when the contact has no value.
            taOccupiedC.formData = it
            taOccupiedC.formDataID = it

            taOccupiedC.existingContact = contactProfilesR?.taOccupiedC
            taOccupiedC.existingContactID = contactProfilesR?.taOccupiedC

            taOccupiedC.result = it

            contactAddDataList.add(taOccupiedC)
        }

        // Floor Zone
        requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
        // Floor zone follows the same direct-assignment form as TA occupied.
        leadProfilesR?.floorZoneC?.let {
            val floorZoneC = ContactAddData()
            floorZoneC.field = "Floor Zone"

            if(it != contactProfilesR?.floorZoneC){
                floorZoneC.enable = true
                floorZoneC.isDiff = true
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
        // Furnishing type goes back to the valueOrDash form for its display fields.
        leadProfilesR?.furnishingTypeC?.let {
            val furnishingTypeC = ContactAddData()
            furnishingTypeC.field = "Furnishing Type"

            if(it != contactProfilesR?.furnishingTypeC){
                furnishingTypeC.enable = true
                furnishingTypeC.isDiff = true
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
        // Listing tags: the difference test is whole-string equality, and labels come from
        // substring matching over pickLists.
        leadProfilesR?.listingTags?.let {
            val listingTags = ContactAddData()
            listingTags.field = "Tags (Listing)"

            // Two lead tag strings holding the same ids in a different order count as a difference
            // here.
            if(it != contactProfilesR?.listingTags){
                listingTags.enable = true
                listingTags.isDiff = true
                requestProfileContact.listingTags = it
            }else{
                requestProfileContact.listingTags = contactProfilesR?.listingTags
            }

            // Pick List
            val selectedListingTagsLabel = pickLists.filter { contact -> leadProfilesR.listingTags!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            // formData holds the joined labels, and result below holds the raw id string, so the
            // two fields show different kinds of text for this row.
            listingTags.formData = selectedListingTagsLabel
            listingTags.formDataID = it

            // existingContact is assigned only when the contact has tags, leaving the
            // constructor's value otherwise.
            if(contactProfilesR?.listingTags != null){
                // Pick List
                val existingSelectedListingTagsLabel = pickLists.filter { contact -> contactProfilesR?.listingTags!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                listingTags.existingContact = existingSelectedListingTagsLabel

            }

            listingTags.existingContactID = contactProfilesR?.listingTags

            listingTags.result = it.valueOrDash()

            contactAddDataList.add(listingTags)
        }

        //Listing Condition
        requestProfileContact.listingConditionC = contactProfilesR?.listingConditionC
        // Listing condition follows the same pattern as listing tags, with its own field.
        leadProfilesR?.listingConditionC?.let {
            val listingConditionC = ContactAddData()
            listingConditionC.field = "Condition (Listing)"

            if(it != contactProfilesR?.listingConditionC){
                listingConditionC.enable = true
                listingConditionC.isDiff = true
                requestProfileContact.listingConditionC = it
            }else{
                requestProfileContact.listingConditionC = contactProfilesR?.listingConditionC
            }

            // Pick List
            val selectedListingConditionLabel = pickLists.filter { contact -> leadProfilesR.listingConditionC!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            // If no pick-list entry matches, formData becomes an empty string here, not a dash.
            listingConditionC.formData = selectedListingConditionLabel
            listingConditionC.formDataID = it

            if(contactProfilesR?.listingConditionC != null){
                // Pick List
                val existingSelectedListingConditionLabel = pickLists.filter { contact -> contactProfilesR?.listingConditionC!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                listingConditionC.existingContact = existingSelectedListingConditionLabel

            }

            listingConditionC.existingContactID = contactProfilesR?.listingConditionC

            // result keeps the raw id string of the lead's condition.
            listingConditionC.result = it.valueOrDash()

            contactAddDataList.add(listingConditionC)
        }

        // Facilities (Listing)
        requestProfileContact.listingFacilitiesC = contactProfilesR?.listingFacilitiesC

        // Split the string by semicolon
        if(!StringUtil.isEmpty(leadProfilesR?.listingFacilitiesC)){
            // This block runs only when StringUtil.isEmpty reports the lead's facilities string as
            // not empty, and difference is decided by isSubset.
            val leadListingFacilities = ContactAddData()
            leadListingFacilities.field = "Facilities (Listing)"
            val leadListingFacilitiesData = leadProfilesR?.listingFacilitiesC!!.split(";")
            // orEmpty turns a missing contact value into "", which splits into a single empty
            // element, so any lead id makes the row differ.
            val contactListingFacilitiesData = contactProfilesR?.listingFacilitiesC.orEmpty().split(";")

            // Example: lead "f1;f2" against contact "f2;f1" is a subset, so the row is unflagged
            // and the request keeps "f2;f1". Lead "f1;f3" against the same contact is flagged and
            // its string replaces the contact's.
            val isFacilitiesDiff = !isSubset(leadListingFacilitiesData.toMutableList(), contactListingFacilitiesData.toList())
            if(isFacilitiesDiff){
                leadListingFacilities.enable = true
                leadListingFacilities.isDiff = true
                requestProfileContact.listingFacilitiesC = leadProfilesR?.listingFacilitiesC
            }else{
                // On a subset the contact's string, possibly holding more ids, stays in the
                // request.
                requestProfileContact.listingFacilitiesC = contactProfilesR?.listingFacilitiesC
            }


            // Pick List
            val selectedLeadListingFacility = pickLists.filter { contact -> leadProfilesR?.listingFacilitiesC!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            // The display labels are built from substring matches on the lead string, separate
            // from the split used in the difference test.
            leadListingFacilities.formData = selectedLeadListingFacility
            leadListingFacilities.formDataID = leadProfilesR?.listingFacilitiesC

            if(contactProfilesR?.listingFacilitiesC != null){
                // Pick List
                val selectedContactListingFacility = pickLists.filter { contact -> contactProfilesR.listingFacilitiesC!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                leadListingFacilities.existingContact = selectedContactListingFacility
            }

            leadListingFacilities.existingContactID = contactProfilesR?.listingFacilitiesC

            // No result is set on this row, unlike the listing tags and condition rows.
            contactAddDataList.add(leadListingFacilities)
        }

        //Property Checklist (Listing)
        requestProfileContact.listingPropertyChecklistC = contactProfilesR?.listingPropertyChecklistC
        // Property checklist compares the whole strings, as tags and condition do, and shows
        // labels from pickLists.
        leadProfilesR?.listingPropertyChecklistC?.let {
            val listingPropertyChecklistC = ContactAddData()
            listingPropertyChecklistC.field = "Property Checklist (Listing)"

            if(it != contactProfilesR?.listingPropertyChecklistC){
                listingPropertyChecklistC.enable = true
                listingPropertyChecklistC.isDiff = true
                requestProfileContact.listingPropertyChecklistC = it
            }else{
                requestProfileContact.listingPropertyChecklistC = contactProfilesR?.listingPropertyChecklistC
            }

            // Pick List
            val selectedPropertyChecklist = pickLists.filter { contact -> leadProfilesR.listingPropertyChecklistC!!.contains(contact.id) }
                .map { it.valueC }
                .joinToString(";")

            // formData shows labels only, while formDataID keeps the raw ids for saving.
            listingPropertyChecklistC.formData = selectedPropertyChecklist
            listingPropertyChecklistC.formDataID = it

            if(contactProfilesR?.listingPropertyChecklistC != null){
                // Pick List
                val existingSelectedPropertyChecklist = pickLists.filter { contact -> contactProfilesR.listingPropertyChecklistC!!.contains(contact.id) }
                    .map { it.valueC }
                    .joinToString(";")

                listingPropertyChecklistC.existingContact = existingSelectedPropertyChecklist
            }

            listingPropertyChecklistC.existingContactID = contactProfilesR?.listingPropertyChecklistC

            // result holds the raw id string passed through TextUtil's valueOrDash.
            listingPropertyChecklistC.result = it.valueOrDash()

            contactAddDataList.add(listingPropertyChecklistC)
        }

        // Returns rows in block order. The payment rows in the middle depend on saveDataType.
        return contactAddDataList
    }


    /**
     * Builds one row for each lead profile field that is set, marks the rows that differ from the
     * existing contact and fills [requestProfileContact] with the merged values.
     */
    fun diffProfiles(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?,
    ): List<ContactAddData> {
        // Rows are added in block order, one per lead field that is set: estate type, multi-unit,
        // tower and unit fields.
        val diffContactProfileList = arrayListOf<ContactAddData>()

        // Each field sits in its own run block, which only scopes the lambda names; the blocks run
        // one after another.
        run {
            requestProfileContact.estateTypeC = contactProfilesR?.estateTypeC
            // The preset runs before the let, so a lead without an estate type leaves the
            // contact's value in the request.
            leadProfilesR?.estateTypeC?.let { leadEstateTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Estate Type"
                    // Plain equality decides the flag. A contact profile that is null flags every
                    // row whose lead field is set.
                    if (leadEstateTypeC != contactProfilesR?.estateTypeC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.estateTypeC = leadEstateTypeC
                    } else {
                        requestProfileContact.estateTypeC = contactProfilesR?.estateTypeC
                    }
                    // Estate type is shown as the raw value, not through pickLists.
                    formData = leadEstateTypeC.valueOrDash()
                    formDataID = leadEstateTypeC
                    existingContact = contactProfilesR?.estateTypeC.valueOrDash()
                    existingContactID = contactProfilesR?.estateTypeC
                    result = leadEstateTypeC.valueOrDash()
                })
            }
        }

        run {
            requestProfileContact.multiUnitPropertyPropertyTypeC =
                contactProfilesR?.multiUnitPropertyPropertyTypeC
            // The lambda name holds the lead's id string for the whole row body.
            leadProfilesR?.multiUnitPropertyPropertyTypeC?.let { leadMultiUnitPropertyPropertyTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Property Type (Multi-Unit)"
                    if (leadMultiUnitPropertyPropertyTypeC != contactProfilesR?.multiUnitPropertyPropertyTypeC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyPropertyTypeC =
                            leadMultiUnitPropertyPropertyTypeC
                    } else {
                        requestProfileContact.multiUnitPropertyPropertyTypeC =
                            contactProfilesR?.multiUnitPropertyPropertyTypeC
                    }
                    // Labels are resolved with substring matching on the lead string and joined
                    // with ";" in pickLists order.
                    formData =
                        pickLists.filter { leadMultiUnitPropertyPropertyTypeC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyPropertyTypeC
                    // The contact's labels are computed only when its value exists, using the same
                    // rule.
                    if (contactProfilesR?.multiUnitPropertyPropertyTypeC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyPropertyTypeC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyPropertyTypeC
                    result = leadMultiUnitPropertyPropertyTypeC.valueOrDash()
                })
            }
        }

        // Building style for the multi-unit section, handled as property type.
        run {
            requestProfileContact.multiUnitPropertyBuildingStyleC =
                contactProfilesR?.multiUnitPropertyBuildingStyleC
            leadProfilesR?.multiUnitPropertyBuildingStyleC?.let { leadMultiUnitPropertyBuildingStyleC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Building Style (Multi-Unit)"
                    if (leadMultiUnitPropertyBuildingStyleC != contactProfilesR?.multiUnitPropertyBuildingStyleC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyBuildingStyleC =
                            leadMultiUnitPropertyBuildingStyleC
                    } else {
                        requestProfileContact.multiUnitPropertyBuildingStyleC =
                            contactProfilesR?.multiUnitPropertyBuildingStyleC
                    }
                    formData =
                        pickLists.filter { leadMultiUnitPropertyBuildingStyleC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyBuildingStyleC
                    if (contactProfilesR?.multiUnitPropertyBuildingStyleC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyBuildingStyleC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyBuildingStyleC
                    result = leadMultiUnitPropertyBuildingStyleC.valueOrDash()
                })
            }
        }

        // Rental yields compare the formatted texts from toRoomFormat, like the budgets in
        // buildChangeData.
        run {
            requestProfileContact.rentalYieldMinC = contactProfilesR?.rentalYieldMinC
            leadProfilesR?.rentalYieldMinC?.let { leadRentalYieldMinC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Rental Yield Min"
                    with(TextUtil) {
                        // Equal formatted texts leave the row unflagged and keep the contact's raw
                        // value in the request.
                        if (leadRentalYieldMinC.toRoomFormat() != contactProfilesR?.rentalYieldMinC?.toRoomFormat()) {
                            enable = true
                            isDiff = true
                            requestProfileContact.rentalYieldMinC = leadRentalYieldMinC
                        } else {
                            // Because the formatted texts match, the request keeps the contact's
                            // raw yield in this branch.
                            requestProfileContact.rentalYieldMinC = contactProfilesR?.rentalYieldMinC
                        }
                        // The ID fields also hold formatted text here, not the raw yield.
                        formData = leadRentalYieldMinC.toRoomFormat().valueOrDash()
                        formDataID = leadRentalYieldMinC.toRoomFormat()
                        existingContact =
                            contactProfilesR?.rentalYieldMinC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.rentalYieldMinC?.toRoomFormat()
                        result = leadRentalYieldMinC.toRoomFormat().valueOrDash()
                    }
                })
            }
        }

        // Rental yield max repeats the min logic with its own field.
        run {
            requestProfileContact.rentalYieldMaxC = contactProfilesR?.rentalYieldMaxC
            leadProfilesR?.rentalYieldMaxC?.let { leadRentalYieldMaxC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Rental Yield Max"
                    with(TextUtil) {
                        if (leadRentalYieldMaxC.toRoomFormat() != contactProfilesR?.rentalYieldMaxC?.toRoomFormat()) {
                            enable = true
                            isDiff = true
                            requestProfileContact.rentalYieldMaxC = leadRentalYieldMaxC
                        } else {
                            requestProfileContact.rentalYieldMaxC = contactProfilesR?.rentalYieldMaxC
                        }
                        formData = leadRentalYieldMaxC.toRoomFormat().valueOrDash()
                        formDataID = leadRentalYieldMaxC.toRoomFormat()
                        existingContact =
                            contactProfilesR?.rentalYieldMaxC?.toRoomFormat().valueOrDash()
                        existingContactID = contactProfilesR?.rentalYieldMaxC?.toRoomFormat()
                        result = leadRentalYieldMaxC.toRoomFormat().valueOrDash()
                    }
                })
            }
        }

        // Title for the multi-unit section, matched against pickLists by substring.
        run {
            requestProfileContact.multiUnitPropertyTitleC = contactProfilesR?.multiUnitPropertyTitleC
            leadProfilesR?.multiUnitPropertyTitleC?.let { leadMultiUnitPropertyTitleC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Title (Multi-Unit)"
                    if (leadMultiUnitPropertyTitleC != contactProfilesR?.multiUnitPropertyTitleC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyTitleC = leadMultiUnitPropertyTitleC
                    } else {
                        requestProfileContact.multiUnitPropertyTitleC =
                            contactProfilesR?.multiUnitPropertyTitleC
                    }
                    formData =
                        pickLists.filter { leadMultiUnitPropertyTitleC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyTitleC
                    if (contactProfilesR?.multiUnitPropertyTitleC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyTitleC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyTitleC
                    result = leadMultiUnitPropertyTitleC.valueOrDash()
                })
            }
        }

        // Electricity capacity for the multi-unit section. The row is flagged when the whole
        // strings differ.
        run {
            requestProfileContact.multiUnitPropertyElectricityCapacityC =
                contactProfilesR?.multiUnitPropertyElectricityCapacityC
            leadProfilesR?.multiUnitPropertyElectricityCapacityC?.let { leadMultiUnitPropertyElectricityCapacityC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Electricity Capacity (Multi-Unit)"
                    if (leadMultiUnitPropertyElectricityCapacityC != contactProfilesR?.multiUnitPropertyElectricityCapacityC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyElectricityCapacityC =
                            leadMultiUnitPropertyElectricityCapacityC
                    } else {
                        requestProfileContact.multiUnitPropertyElectricityCapacityC =
                            contactProfilesR?.multiUnitPropertyElectricityCapacityC
                    }
                    // The lookup is the same substring filter as above, laid out over more lines.
                    formData =
                        pickLists.filter {
                            leadMultiUnitPropertyElectricityCapacityC.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyElectricityCapacityC
                    if (contactProfilesR?.multiUnitPropertyElectricityCapacityC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyElectricityCapacityC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyElectricityCapacityC
                    result = leadMultiUnitPropertyElectricityCapacityC.valueOrDash()
                })
            }
        }

        // Water source for the multi-unit section.
        run {
            requestProfileContact.multiUnitPropertyWaterSourceC =
                contactProfilesR?.multiUnitPropertyWaterSourceC
            leadProfilesR?.multiUnitPropertyWaterSourceC?.let { leadMultiUnitPropertyWaterSourceC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Water Source (Multi-Unit)"
                    if (leadMultiUnitPropertyWaterSourceC != contactProfilesR?.multiUnitPropertyWaterSourceC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyWaterSourceC =
                            leadMultiUnitPropertyWaterSourceC
                    } else {
                        requestProfileContact.multiUnitPropertyWaterSourceC =
                            contactProfilesR?.multiUnitPropertyWaterSourceC
                    }
                    formData =
                        pickLists.filter { leadMultiUnitPropertyWaterSourceC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyWaterSourceC
                    if (contactProfilesR?.multiUnitPropertyWaterSourceC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyWaterSourceC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyWaterSourceC
                    result = leadMultiUnitPropertyWaterSourceC.valueOrDash()
                })
            }
        }

        // Has car park is a single value compared directly and shown with TextUtil's valueOrDash,
        // without a pick-list lookup.
        run {
            requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
            leadProfilesR?.hasCarparkC?.let { leadHasCarparkC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Has Car Park"
                    if (leadHasCarparkC != contactProfilesR?.hasCarparkC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.hasCarparkC = leadHasCarparkC
                    } else {
                        requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
                    }
                    formData = leadHasCarparkC.valueOrDash()
                    formDataID = leadHasCarparkC
                    existingContact = contactProfilesR?.hasCarparkC.valueOrDash()
                    existingContactID = contactProfilesR?.hasCarparkC
                    result = leadHasCarparkC.valueOrDash()
                })
            }
        }

        // Car park types are a multi-select id string resolved through pickLists.
        run {
            requestProfileContact.multiUnitPropertyCarParkTypesC =
                contactProfilesR?.multiUnitPropertyCarParkTypesC
            leadProfilesR?.multiUnitPropertyCarParkTypesC?.let { leadMultiUnitPropertyCarParkTypesC ->

                diffContactProfileList.add(ContactAddData().apply {
                    field = "Car Park Types (Multi-Unit)"
                    if (leadMultiUnitPropertyCarParkTypesC != contactProfilesR?.multiUnitPropertyCarParkTypesC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyCarParkTypesC =
                            leadMultiUnitPropertyCarParkTypesC
                    } else {
                        requestProfileContact.multiUnitPropertyCarParkTypesC =
                            contactProfilesR?.multiUnitPropertyCarParkTypesC
                    }
                    formData =
                        pickLists.filter { leadMultiUnitPropertyCarParkTypesC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyCarParkTypesC
                    if (contactProfilesR?.multiUnitPropertyCarParkTypesC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyCarParkTypesC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyCarParkTypesC
                    result = leadMultiUnitPropertyCarParkTypesC.valueOrDash()
                })
            }
        }

        // Transportation for the multi-unit section.
        run {
            requestProfileContact.multiUnitPropertyTransportationC =
                contactProfilesR?.multiUnitPropertyTransportationC
            leadProfilesR?.multiUnitPropertyTransportationC?.let { leadMultiUnitPropertyTransportationC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Transportation (Multi-Unit)"
                    if (leadMultiUnitPropertyTransportationC != contactProfilesR?.multiUnitPropertyTransportationC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyTransportationC =
                            leadMultiUnitPropertyTransportationC
                    } else {
                        requestProfileContact.multiUnitPropertyTransportationC =
                            contactProfilesR?.multiUnitPropertyTransportationC
                    }
                    formData =
                        pickLists.filter { leadMultiUnitPropertyTransportationC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitPropertyTransportationC
                    if (contactProfilesR?.multiUnitPropertyTransportationC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyTransportationC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyTransportationC
                    result = leadMultiUnitPropertyTransportationC.valueOrDash()
                })
            }
        }

        // This writes communityPropertyTagsC, the request field buildList also fills for the
        // community section. Both start from the contact's value and apply the same lead rule, so
        // they end with the same value.
        run {
            requestProfileContact.communityPropertyTagsC =
                contactProfilesR?.communityPropertyTagsC
            leadProfilesR?.communityPropertyTagsC?.let { leadCommunityPropertyTagsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tags (Multi-Unit)"
                    // The comparison is the same whole-string equality buildList uses for this
                    // field.
                    if (leadCommunityPropertyTagsC != contactProfilesR?.communityPropertyTagsC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.communityPropertyTagsC =
                            leadCommunityPropertyTagsC
                    } else {
                        requestProfileContact.communityPropertyTagsC =
                            contactProfilesR?.communityPropertyTagsC
                    }
                    formData =
                        pickLists.filter {
                            leadCommunityPropertyTagsC.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    formDataID = leadCommunityPropertyTagsC
                    if (contactProfilesR?.communityPropertyTagsC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.communityPropertyTagsC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.communityPropertyTagsC
                    result = leadCommunityPropertyTagsC.valueOrDash()
                })
            }
        }

        // The multi-unit facilities row is guarded by StringUtil.isEmpty and decided by isSubset,
        // like the community facilities block.
        run {
            requestProfileContact.multiUnitPropertyFacilitiesC = contactProfilesR?.multiUnitPropertyFacilitiesC
            if (!StringUtil.isEmpty(leadProfilesR?.multiUnitPropertyFacilitiesC)) {
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Facilities (Multi-Unit)"
                    val leftArray =
                        leadProfilesR?.multiUnitPropertyFacilitiesC!!.split(";")
                    // A missing contact value becomes "", so any lead id is missing from the
                    // contact side and the row is flagged.
                    val rightArray =
                        (contactProfilesR?.multiUnitPropertyFacilitiesC ?: "").split(";")
                    // Example: lead "p;q" against contact "q;p;r" is a subset, so the request
                    // keeps "q;p;r". Lead "p;s" replaces it.
                    if (!isSubset(leftArray.toMutableList(), rightArray.toList())) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitPropertyFacilitiesC =
                            leadProfilesR?.multiUnitPropertyFacilitiesC
                    } else {
                        requestProfileContact.multiUnitPropertyFacilitiesC =
                            contactProfilesR?.multiUnitPropertyFacilitiesC
                    }
                    // Display labels use substring matching on the raw lead string.
                    formData =
                        pickLists.filter { leadProfilesR?.multiUnitPropertyFacilitiesC!!.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    // formDataID is the lead's whole string, even when the request keeps the
                    // contact's.
                    formDataID = leadProfilesR!!.multiUnitPropertyFacilitiesC
                    if (contactProfilesR?.multiUnitPropertyFacilitiesC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyFacilitiesC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    // The row has no result assigned, unlike the other multi-unit rows.
                    existingContactID = contactProfilesR?.multiUnitPropertyFacilitiesC
                })
            }
        }

        // Tower type for the tower section; the label text and the request field both refer to the
        // tower section.
        run {
            requestProfileContact.multiUnitTowerTowerTypeC =
                contactProfilesR?.multiUnitTowerTowerTypeC
            leadProfilesR?.multiUnitTowerTowerTypeC?.let { leadMultiUnitTowerTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tower Type (Tower)"
                    if (leadMultiUnitTowerTypeC != contactProfilesR?.multiUnitTowerTowerTypeC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerTowerTypeC = leadMultiUnitTowerTypeC
                    } else {
                        requestProfileContact.multiUnitTowerTowerTypeC =
                            contactProfilesR?.multiUnitTowerTowerTypeC
                    }
                    // Labels for tower type are joined with ";" in pickLists order.
                    formData =
                        pickLists.filter { leadMultiUnitTowerTypeC.contains(it.id) }.map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitTowerTypeC
                    if (contactProfilesR?.multiUnitTowerTowerTypeC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitTowerTowerTypeC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerTowerTypeC
                    result = leadMultiUnitTowerTypeC.valueOrDash()
                })
            }
        }

        // Building type for the tower section.
        run {
            requestProfileContact.multiUnitTowerBuildingTypeC =
                contactProfilesR?.multiUnitTowerBuildingTypeC
            leadProfilesR?.multiUnitTowerBuildingTypeC?.let { multiUnitTowerBuildingTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Building Type (Tower)"
                    if (multiUnitTowerBuildingTypeC != contactProfilesR?.multiUnitTowerBuildingTypeC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerBuildingTypeC =
                            multiUnitTowerBuildingTypeC
                    } else {
                        requestProfileContact.multiUnitTowerBuildingTypeC =
                            contactProfilesR?.multiUnitTowerBuildingTypeC
                    }
                    formData = pickLists.filter { multiUnitTowerBuildingTypeC.contains(it.id) }
                        .map { it.valueC }
                        .joinToString(";")
                    formDataID = multiUnitTowerBuildingTypeC
                    if (contactProfilesR?.multiUnitTowerBuildingTypeC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerBuildingTypeC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }

                    existingContactID = contactProfilesR?.multiUnitTowerBuildingTypeC
                    result = multiUnitTowerBuildingTypeC.valueOrDash()
                })
            }
        }

        // Water source for the tower section, separate from the multi-unit and single-dwelling
        // water source fields.
        run {
            requestProfileContact.multiUnitTowerWaterSourceC =
                contactProfilesR?.multiUnitTowerWaterSourceC
            leadProfilesR?.multiUnitTowerWaterSourceC?.let { leadMultiUnitTowerWaterSourceC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Water Source (Tower)"
                    if (leadMultiUnitTowerWaterSourceC != contactProfilesR?.multiUnitTowerWaterSourceC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerWaterSourceC =
                            leadMultiUnitTowerWaterSourceC
                    } else {
                        requestProfileContact.multiUnitTowerWaterSourceC =
                            contactProfilesR?.multiUnitTowerWaterSourceC
                    }
                    formData =
                        pickLists.filter { leadMultiUnitTowerWaterSourceC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = leadMultiUnitTowerWaterSourceC
                    if (contactProfilesR?.multiUnitTowerWaterSourceC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerWaterSourceC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerWaterSourceC
                    result = leadMultiUnitTowerWaterSourceC.valueOrDash()
                })
            }
        }

        // Electricity capacity for the tower section.
        run {
            requestProfileContact.multiUnitTowerElectricityCapacityC =
                contactProfilesR?.multiUnitTowerElectricityCapacityC
            leadProfilesR?.multiUnitTowerElectricityCapacityC?.let { multiUnitTowerElectricityCapacityC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Electricity_Capacity (Tower)"
                    if (multiUnitTowerElectricityCapacityC != contactProfilesR?.multiUnitTowerElectricityCapacityC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerElectricityCapacityC =
                            multiUnitTowerElectricityCapacityC
                    } else {
                        requestProfileContact.multiUnitTowerElectricityCapacityC =
                            contactProfilesR?.multiUnitTowerElectricityCapacityC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerElectricityCapacityC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerElectricityCapacityC
                    if (contactProfilesR?.multiUnitTowerElectricityCapacityC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerElectricityCapacityC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerElectricityCapacityC
                    result = multiUnitTowerElectricityCapacityC.valueOrDash()
                })
            }
        }

        // Common wall for the tower section.
        run {
            requestProfileContact.multiUnitTowerCommonWallC =
                contactProfilesR?.multiUnitTowerCommonWallC
            leadProfilesR?.multiUnitTowerCommonWallC?.let { multiUnitTowerCommonWallC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Common Wall (Tower)"
                    if (multiUnitTowerCommonWallC != contactProfilesR?.multiUnitTowerCommonWallC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerCommonWallC = multiUnitTowerCommonWallC
                    } else {
                        requestProfileContact.multiUnitTowerCommonWallC =
                            contactProfilesR?.multiUnitTowerCommonWallC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerCommonWallC.contains(it.id) }.map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerCommonWallC
                    if (contactProfilesR?.multiUnitTowerCommonWallC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerCommonWallC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerCommonWallC
                    result = multiUnitTowerCommonWallC.valueOrDash()
                })
            }
        }

        // Cooling systems for the tower section.
        run {
            requestProfileContact.multiUnitTowerCoolingSystemsC =
                contactProfilesR?.multiUnitTowerCoolingSystemsC
            leadProfilesR?.multiUnitTowerCoolingSystemsC?.let { multiUnitTowerCoolingSystemsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Cooling Systems (Tower)"
                    if (multiUnitTowerCoolingSystemsC != contactProfilesR?.multiUnitTowerCoolingSystemsC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerCoolingSystemsC =
                            multiUnitTowerCoolingSystemsC
                    } else {
                        requestProfileContact.multiUnitTowerCoolingSystemsC =
                            contactProfilesR?.multiUnitTowerCoolingSystemsC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerCoolingSystemsC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerCoolingSystemsC
                    if (contactProfilesR?.multiUnitTowerCoolingSystemsC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerCoolingSystemsC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerCoolingSystemsC
                    result = multiUnitTowerCoolingSystemsC.valueOrDash()
                })
            }
        }

        // Roof for the tower section.
        run {
            requestProfileContact.multiUnitTowerRoofC =
                contactProfilesR?.multiUnitTowerRoofC
            leadProfilesR?.multiUnitTowerRoofC?.let { multiUnitTowerRoofC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Roof (Tower)"
                    if (multiUnitTowerRoofC != contactProfilesR?.multiUnitTowerRoofC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerRoofC = multiUnitTowerRoofC
                    } else {
                        requestProfileContact.multiUnitTowerRoofC =
                            contactProfilesR?.multiUnitTowerRoofC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerRoofC.contains(it.id) }.map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerRoofC
                    if (contactProfilesR?.multiUnitTowerRoofC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerRoofC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerRoofC
                    result = multiUnitTowerRoofC.valueOrDash()
                })
            }
        }

        // Flooring for the tower section.
        run {
            requestProfileContact.multiUnitTowerFlooringC =
                contactProfilesR?.multiUnitTowerFlooringC
            leadProfilesR?.multiUnitTowerFlooringC?.let { multiUnitTowerFlooringC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Flooring (Tower)"
                    if (multiUnitTowerFlooringC != contactProfilesR?.multiUnitTowerFlooringC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerFlooringC = multiUnitTowerFlooringC
                    } else {
                        requestProfileContact.multiUnitTowerFlooringC =
                            contactProfilesR?.multiUnitTowerFlooringC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerFlooringC.contains(it.id) }.map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerFlooringC
                    if (contactProfilesR?.multiUnitTowerFlooringC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerFlooringC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerFlooringC
                    result = multiUnitTowerFlooringC.valueOrDash()
                })
            }
        }

        // Siding for the tower section.
        run {
            requestProfileContact.multiUnitTowerSidingC =
                contactProfilesR?.multiUnitTowerSidingC
            leadProfilesR?.multiUnitTowerSidingC?.let { multiUnitTowerSidingC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Siding (Tower)"
                    if (multiUnitTowerSidingC != contactProfilesR?.multiUnitTowerSidingC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerSidingC = multiUnitTowerSidingC
                    } else {
                        requestProfileContact.multiUnitTowerSidingC =
                            contactProfilesR?.multiUnitTowerSidingC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerSidingC.contains(it.id) }.map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerSidingC
                    if (contactProfilesR?.multiUnitTowerSidingC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerSidingC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerSidingC
                    result = multiUnitTowerSidingC.valueOrDash()
                })
            }
        }

        // Tags for the tower section, kept in their own request field and separate from the
        // community and unit tags.
        run {
            requestProfileContact.multiUnitTowerTagsC =
                contactProfilesR?.multiUnitTowerTagsC
            leadProfilesR?.multiUnitTowerTagsC?.let { multiUnitTowerTagsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tags (Tower)"
                    if (multiUnitTowerTagsC != contactProfilesR?.multiUnitTowerTagsC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerTagsC = multiUnitTowerTagsC
                    } else {
                        requestProfileContact.multiUnitTowerTagsC =
                            contactProfilesR?.multiUnitTowerTagsC
                    }
                    formData =
                        pickLists.filter { multiUnitTowerTagsC.contains(it.id) }.map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitTowerTagsC
                    if (contactProfilesR?.multiUnitTowerTagsC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitTowerTagsC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerTagsC
                    result = multiUnitTowerTagsC.valueOrDash()
                })
            }
        }

        // Facilities for the tower section use the subset rule, as the other facilities blocks do.
        run {
            requestProfileContact.multiUnitTowerFacilitiesC = contactProfilesR?.multiUnitTowerFacilitiesC
            if (!StringUtil.isEmpty(leadProfilesR?.multiUnitTowerFacilitiesC)) {
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Facilities (Tower)"
                    val leftArray =
                        leadProfilesR?.multiUnitTowerFacilitiesC!!.split(";")
                    val rightArray =
                        (contactProfilesR?.multiUnitTowerFacilitiesC ?: "").split(";")
                    // A lead whose ids are all in the contact's list leaves the row unflagged and
                    // the contact's string in the request.
                    if (!isSubset(leftArray.toMutableList(), rightArray.toList())) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitTowerFacilitiesC =
                            leadProfilesR?.multiUnitTowerFacilitiesC
                    } else {
                        requestProfileContact.multiUnitTowerFacilitiesC =
                            contactProfilesR?.multiUnitTowerFacilitiesC
                    }
                    formData =
                        pickLists.filter { leadProfilesR?.multiUnitTowerFacilitiesC!!.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    // The raw lead string is kept as the ID whichever way the subset test came
                    // out.
                    formDataID = leadProfilesR?.multiUnitTowerFacilitiesC
                    if (contactProfilesR?.multiUnitTowerFacilitiesC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitTowerFacilitiesC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    // No result is assigned to this row.
                    existingContactID = contactProfilesR?.multiUnitTowerFacilitiesC
                })
            }
        }

        // Property type for the unit section.
        run {
            requestProfileContact.multiUnitUnitPropertyTypeC =
                contactProfilesR?.multiUnitUnitPropertyTypeC
            leadProfilesR?.multiUnitUnitPropertyTypeC?.let { multiUnitUnitPropertyTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Property Type (Unit)"
                    if (multiUnitUnitPropertyTypeC != contactProfilesR?.multiUnitUnitPropertyTypeC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitUnitPropertyTypeC =
                            multiUnitUnitPropertyTypeC
                    } else {
                        requestProfileContact.multiUnitUnitPropertyTypeC =
                            contactProfilesR?.multiUnitUnitPropertyTypeC
                    }
                    formData =
                        pickLists.filter { multiUnitUnitPropertyTypeC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitUnitPropertyTypeC
                    if (contactProfilesR?.multiUnitUnitPropertyTypeC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitUnitPropertyTypeC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitUnitPropertyTypeC
                    result = multiUnitUnitPropertyTypeC.valueOrDash()
                })
            }
        }

        // View types for the unit section.
        run {
            requestProfileContact.multiUnitUnitViewTypesC =
                contactProfilesR?.multiUnitUnitViewTypesC
            leadProfilesR?.multiUnitUnitViewTypesC?.let { multiUnitUnitViewTypesC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "View Types (Unit)"
                    if (multiUnitUnitViewTypesC != contactProfilesR?.multiUnitUnitViewTypesC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitUnitViewTypesC =
                            multiUnitUnitViewTypesC
                    } else {
                        requestProfileContact.multiUnitUnitViewTypesC =
                            contactProfilesR?.multiUnitUnitViewTypesC
                    }
                    formData =
                        pickLists.filter { multiUnitUnitViewTypesC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitUnitViewTypesC
                    if (contactProfilesR?.multiUnitUnitViewTypesC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitUnitViewTypesC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitUnitViewTypesC
                    result = multiUnitUnitViewTypesC.valueOrDash()
                })
            }
        }

        // Features for the unit section.
        run {
            requestProfileContact.multiUnitUnitFeaturesC =
                contactProfilesR?.multiUnitUnitFeaturesC
            leadProfilesR?.multiUnitUnitFeaturesC?.let { multiUnitUnitFeaturesC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Features (Unit)"
                    if (multiUnitUnitFeaturesC != contactProfilesR?.multiUnitUnitFeaturesC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitUnitFeaturesC =
                            multiUnitUnitFeaturesC
                    } else {
                        requestProfileContact.multiUnitUnitFeaturesC =
                            contactProfilesR?.multiUnitUnitFeaturesC
                    }
                    formData =
                        pickLists.filter { multiUnitUnitFeaturesC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitUnitFeaturesC
                    if (contactProfilesR?.multiUnitUnitFeaturesC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitUnitFeaturesC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitUnitFeaturesC
                    result = multiUnitUnitFeaturesC.valueOrDash()
                })
            }
        }

        // Tags for the unit section, the last block of diffProfiles.
        run {
            requestProfileContact.multiUnitUnitTagsC =
                contactProfilesR?.multiUnitUnitTagsC
            leadProfilesR?.multiUnitUnitTagsC?.let { multiUnitUnitTagsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tags (Unit)"
                    if (multiUnitUnitTagsC != contactProfilesR?.multiUnitUnitTagsC) {
                        enable = true
                        isDiff = true
                        requestProfileContact.multiUnitUnitTagsC =
                            multiUnitUnitTagsC
                    } else {
                        requestProfileContact.multiUnitUnitTagsC =
                            contactProfilesR?.multiUnitUnitTagsC
                    }
                    formData =
                        pickLists.filter { multiUnitUnitTagsC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    formDataID = multiUnitUnitTagsC
                    if (contactProfilesR?.multiUnitUnitTagsC != null) {
                        existingContact =
                            pickLists.filter { contactProfilesR.multiUnitUnitTagsC!!.contains(it.id) }
                                .map { it.valueC }
                                .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitUnitTagsC
                    result = multiUnitUnitTagsC.valueOrDash()
                })
            }
        }

        // Returns the rows in the order of the run blocks. The request now holds a merged value
        // for every field listed.
        return diffContactProfileList
    }


    // Builds the contact-add entries for the single dwelling fields, comparing the lead profile
    // with the contact profile field by field and filling the request with the chosen values.
    fun buildContactAdds(
        requestProfileContact:EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?): List<ContactAddData>{

        // Rows for single-dwelling fields, added in block order.
        val contactAdds = mutableListOf<ContactAddData>()



        // The preset writes the contact's value first, so a missing lead value leaves the
        // contact's value in the request.
        requestProfileContact.singleDwellingUnitPropertyTypeC= contactProfilesR?.singleDwellingUnitPropertyTypeC
        // The block runs only for a non-null lead value. The lead profile is then known to be
        // non-null, which is why the !! uses below cannot throw.
        if (leadProfilesR?.singleDwellingUnitPropertyTypeC != null) {
            val data = ContactAddData()
            data.field = "Property Type (Single Dwelling)"
            // Whole-string equality decides the flag, and a missing contact profile counts as a
            // difference.
            if (leadProfilesR?.singleDwellingUnitPropertyTypeC != contactProfilesR?.singleDwellingUnitPropertyTypeC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitPropertyTypeC=leadProfilesR?.singleDwellingUnitPropertyTypeC
            } else {
                // Reached only when the values are equal, which needs a non-null contact profile,
                // so this !! cannot throw.
                requestProfileContact.singleDwellingUnitPropertyTypeC= contactProfilesR!!.singleDwellingUnitPropertyTypeC
            }

            // Labels come from substring matches over pickLists, joined with ";".
            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitPropertyTypeC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitPropertyTypeC
            // The contact's labels are built only when it has a value. Otherwise existingContact
            // keeps the constructor's value.
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitPropertyTypeC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitPropertyTypeC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitPropertyTypeC
            // result is the raw lead string, with the private valueOrDash changing only null.
            data.result = leadProfilesR!!.singleDwellingUnitPropertyTypeC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Building style for the single-dwelling section, with the same steps.
        requestProfileContact.singleDwellingPropertyBuildingStyleC= contactProfilesR?.singleDwellingPropertyBuildingStyleC
        if (leadProfilesR?.singleDwellingPropertyBuildingStyleC != null) {
            val data = ContactAddData()
            data.field = "Building Style (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyBuildingStyleC != contactProfilesR?.singleDwellingPropertyBuildingStyleC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingPropertyBuildingStyleC=leadProfilesR?.singleDwellingPropertyBuildingStyleC
            } else {
                requestProfileContact.singleDwellingPropertyBuildingStyleC= contactProfilesR!!.singleDwellingPropertyBuildingStyleC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingPropertyBuildingStyleC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingPropertyBuildingStyleC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingPropertyBuildingStyleC !=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingPropertyBuildingStyleC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingPropertyBuildingStyleC
            data.result = leadProfilesR!!.singleDwellingPropertyBuildingStyleC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Title for the single-dwelling section.
        requestProfileContact.singleDwellingPropertyTitleC= contactProfilesR?.singleDwellingPropertyTitleC
        if (leadProfilesR?.singleDwellingPropertyTitleC != null) {
            val data = ContactAddData()
            data.field = "Title (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyTitleC != contactProfilesR?.singleDwellingPropertyTitleC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingPropertyTitleC=leadProfilesR?.singleDwellingPropertyTitleC
            } else {
                requestProfileContact.singleDwellingPropertyTitleC= contactProfilesR!!.singleDwellingPropertyTitleC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingPropertyTitleC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingPropertyTitleC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingPropertyTitleC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingPropertyTitleC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingPropertyTitleC
            data.result = leadProfilesR!!.singleDwellingPropertyTitleC!!.valueOrDash()
            contactAdds.add(data)
        }

        // View types for the single-dwelling section.
        requestProfileContact.singleDwellingUnitViewTypesC= contactProfilesR?.singleDwellingUnitViewTypesC
        if (leadProfilesR?.singleDwellingUnitViewTypesC != null) {
            val data = ContactAddData()
            data.field = "View Types (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitViewTypesC != contactProfilesR?.singleDwellingUnitViewTypesC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitViewTypesC=leadProfilesR?.singleDwellingUnitViewTypesC
            } else {
                requestProfileContact.singleDwellingUnitViewTypesC= contactProfilesR!!.singleDwellingUnitViewTypesC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitViewTypesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitViewTypesC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitViewTypesC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitViewTypesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitViewTypesC
            data.result = leadProfilesR!!.singleDwellingUnitViewTypesC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Water source for the single-dwelling section.
        requestProfileContact.singleDwellingPropertyWaterSourceC= contactProfilesR?.singleDwellingPropertyWaterSourceC
        if (leadProfilesR?.singleDwellingPropertyWaterSourceC != null) {
            val data = ContactAddData()
            data.field = "Water Source (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyWaterSourceC != contactProfilesR?.singleDwellingPropertyWaterSourceC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingPropertyWaterSourceC=leadProfilesR?.singleDwellingPropertyWaterSourceC
            } else {
                requestProfileContact.singleDwellingPropertyWaterSourceC= contactProfilesR!!.singleDwellingPropertyWaterSourceC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingPropertyWaterSourceC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingPropertyWaterSourceC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingPropertyWaterSourceC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingPropertyWaterSourceC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingPropertyWaterSourceC
            data.result = leadProfilesR!!.singleDwellingPropertyWaterSourceC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Electricity capacity for the single-dwelling section.
        requestProfileContact.singleDwellingPropertyElectricityCapacityC= contactProfilesR?.singleDwellingPropertyElectricityCapacityC
        if (leadProfilesR?.singleDwellingPropertyElectricityCapacityC != null) {
            val data = ContactAddData()
            data.field = "Electricity Capacity (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyElectricityCapacityC != contactProfilesR?.singleDwellingPropertyElectricityCapacityC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingPropertyElectricityCapacityC=leadProfilesR?.singleDwellingPropertyElectricityCapacityC
            } else {
                requestProfileContact.singleDwellingPropertyElectricityCapacityC= contactProfilesR!!.singleDwellingPropertyElectricityCapacityC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingPropertyElectricityCapacityC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingPropertyElectricityCapacityC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingPropertyElectricityCapacityC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingPropertyElectricityCapacityC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingPropertyElectricityCapacityC
            data.result = leadProfilesR!!.singleDwellingPropertyElectricityCapacityC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Heating for the single-dwelling section.
        requestProfileContact.singleDwellingUnitHeatingC= contactProfilesR?.singleDwellingUnitHeatingC
        if (leadProfilesR?.singleDwellingUnitHeatingC != null) {
            val data = ContactAddData()
            data.field = "Heating (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitHeatingC != contactProfilesR?.singleDwellingUnitHeatingC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitHeatingC=leadProfilesR?.singleDwellingUnitHeatingC
            } else {
                requestProfileContact.singleDwellingUnitHeatingC= contactProfilesR!!.singleDwellingUnitHeatingC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitHeatingC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitHeatingC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitHeatingC !=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitHeatingC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitHeatingC
            data.result = leadProfilesR!!.singleDwellingUnitHeatingC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Heating fuel for the single-dwelling section.
        requestProfileContact.singleDwellingUnitHeatingFuelC= contactProfilesR?.singleDwellingUnitHeatingFuelC
        if (leadProfilesR?.singleDwellingUnitHeatingFuelC != null) {
            val data = ContactAddData()
            data.field = "Heating Fuel (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitHeatingFuelC != contactProfilesR?.singleDwellingUnitHeatingFuelC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitHeatingFuelC=leadProfilesR?.singleDwellingUnitHeatingFuelC
            } else {
                requestProfileContact.singleDwellingUnitHeatingFuelC= contactProfilesR!!.singleDwellingUnitHeatingFuelC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitHeatingFuelC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitHeatingFuelC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitHeatingFuelC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitHeatingFuelC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitHeatingFuelC
            data.result = leadProfilesR!!.singleDwellingUnitHeatingFuelC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Common wall for the single-dwelling section.
        requestProfileContact.singleDwellingUnitCommonWallC= contactProfilesR?.singleDwellingUnitCommonWallC
        if (leadProfilesR?.singleDwellingUnitCommonWallC != null) {
            val data = ContactAddData()
            data.field = "Common Wall (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitCommonWallC != contactProfilesR?.singleDwellingUnitCommonWallC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitCommonWallC=leadProfilesR?.singleDwellingUnitCommonWallC
            } else {
                requestProfileContact.singleDwellingUnitCommonWallC= contactProfilesR!!.singleDwellingUnitCommonWallC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitCommonWallC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitCommonWallC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitCommonWallC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitCommonWallC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitCommonWallC
            data.result = leadProfilesR!!.singleDwellingUnitCommonWallC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Cooling for the single-dwelling section.
        requestProfileContact.singleDwellingUnitCoolingC= contactProfilesR?.singleDwellingUnitCoolingC
        if (leadProfilesR?.singleDwellingUnitCoolingC != null) {
            val data = ContactAddData()
            data.field = "Cooling (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitCoolingC != contactProfilesR?.singleDwellingUnitCoolingC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitCoolingC=leadProfilesR?.singleDwellingUnitCoolingC
            } else {
                requestProfileContact.singleDwellingUnitCoolingC= contactProfilesR!!.singleDwellingUnitCoolingC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitCoolingC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitCoolingC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitCoolingC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitCoolingC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitCoolingC
            data.result = leadProfilesR!!.singleDwellingUnitCoolingC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Roof for the single-dwelling section.
        requestProfileContact.singleDwellingUnitRoofC= contactProfilesR?.singleDwellingUnitRoofC
        if (leadProfilesR?.singleDwellingUnitRoofC != null) {
            val data = ContactAddData()
            data.field = "Roof (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitRoofC != contactProfilesR?.singleDwellingUnitRoofC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitRoofC=leadProfilesR?.singleDwellingUnitRoofC
            } else {
                requestProfileContact.singleDwellingUnitRoofC= contactProfilesR!!.singleDwellingUnitRoofC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitRoofC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitRoofC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitRoofC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitRoofC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitRoofC
            data.result = leadProfilesR!!.singleDwellingUnitRoofC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Flooring for the single-dwelling section.
        requestProfileContact.singleDwellingUnitFlooringC= contactProfilesR?.singleDwellingUnitFlooringC
        if (leadProfilesR?.singleDwellingUnitFlooringC != null) {
            val data = ContactAddData()
            data.field = "Flooring (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitFlooringC != contactProfilesR?.singleDwellingUnitFlooringC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitFlooringC=leadProfilesR?.singleDwellingUnitFlooringC
            } else {
                requestProfileContact.singleDwellingUnitFlooringC= contactProfilesR!!.singleDwellingUnitFlooringC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitFlooringC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitFlooringC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitFlooringC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitFlooringC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitFlooringC
            data.result = leadProfilesR!!.singleDwellingUnitFlooringC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Siding for the single-dwelling section.
        requestProfileContact.singleDwellingUnitSidingC= contactProfilesR?.singleDwellingUnitSidingC
        if (leadProfilesR?.singleDwellingUnitSidingC != null) {
            val data = ContactAddData()
            data.field = "Siding (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitSidingC != contactProfilesR?.singleDwellingUnitSidingC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitSidingC=leadProfilesR?.singleDwellingUnitSidingC
            } else {
                requestProfileContact.singleDwellingUnitSidingC= contactProfilesR!!.singleDwellingUnitSidingC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitSidingC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitSidingC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitSidingC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitSidingC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitSidingC
            data.result = leadProfilesR!!.singleDwellingUnitSidingC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Basement detail for the single-dwelling section.
        requestProfileContact.singleDwellingUnitBasementDetailC= contactProfilesR?.singleDwellingUnitBasementDetailC
        if (leadProfilesR?.singleDwellingUnitBasementDetailC != null) {
            val data = ContactAddData()
            data.field = "Basement Detail (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitBasementDetailC != contactProfilesR?.singleDwellingUnitBasementDetailC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitBasementDetailC=leadProfilesR?.singleDwellingUnitBasementDetailC
            } else {
                requestProfileContact.singleDwellingUnitBasementDetailC= contactProfilesR!!.singleDwellingUnitBasementDetailC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitBasementDetailC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitBasementDetailC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitBasementDetailC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitBasementDetailC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitBasementDetailC
            data.result = leadProfilesR!!.singleDwellingUnitBasementDetailC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Features for the single-dwelling section.
        requestProfileContact.singleDwellingUnitFeaturesC= contactProfilesR?.singleDwellingUnitFeaturesC
        if (leadProfilesR?.singleDwellingUnitFeaturesC != null) {
            val data = ContactAddData()
            data.field = "Features (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitFeaturesC != contactProfilesR?.singleDwellingUnitFeaturesC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitFeaturesC=leadProfilesR?.singleDwellingUnitFeaturesC
            } else {
                requestProfileContact.singleDwellingUnitFeaturesC= contactProfilesR!!.singleDwellingUnitFeaturesC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitFeaturesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitFeaturesC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitFeaturesC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitFeaturesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitFeaturesC
            data.result = leadProfilesR!!.singleDwellingUnitFeaturesC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Tags for the single-dwelling section.
        requestProfileContact.singleDwellingUnitTagsC= contactProfilesR?.singleDwellingUnitTagsC
        if (leadProfilesR?.singleDwellingUnitTagsC != null) {
            val data = ContactAddData()
            data.field = "Tags (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitTagsC != contactProfilesR?.singleDwellingUnitTagsC) {
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingUnitTagsC=leadProfilesR?.singleDwellingUnitTagsC
            } else {
                requestProfileContact.singleDwellingUnitTagsC= contactProfilesR!!.singleDwellingUnitTagsC
            }

            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitTagsC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingUnitTagsC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitTagsC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitTagsC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingUnitTagsC
            data.result = leadProfilesR!!.singleDwellingUnitTagsC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Single-dwelling facilities use the subset rule, as the other facilities blocks do.
        requestProfileContact.singleDwellingPropertyFacilitiesC= contactProfilesR?.singleDwellingPropertyFacilitiesC
        if (!StringUtil.isEmpty(leadProfilesR?.singleDwellingPropertyFacilitiesC)) {
            val data = ContactAddData()
            data.field = "Facilities (Single Dwelling)"
            val list1=leadProfilesR!!.singleDwellingPropertyFacilitiesC!!.split(";")
            // With no contact value, the right side is [""], so any lead id is missing and the row
            // is flagged.
            val list2= if(contactProfilesR!=null && contactProfilesR.singleDwellingPropertyFacilitiesC!=null) contactProfilesR!!.singleDwellingPropertyFacilitiesC!!.split(";") else "".split(";")
            // distinct removes repeated ids before the test, which does not change the result of
            // the subset check. Example: lead "a;a" against contact "a" leaves the row unflagged.
            if(!isSubset(list1.distinct().toMutableList(), list2.distinct())){
                data.enable = true
                data.isDiff = true
                requestProfileContact.singleDwellingPropertyFacilitiesC=leadProfilesR?.singleDwellingPropertyFacilitiesC
            } else {
                requestProfileContact.singleDwellingPropertyFacilitiesC= contactProfilesR?.singleDwellingPropertyFacilitiesC
            }

            // Labels for display use substring matching on the raw lead string.
            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingPropertyFacilitiesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingPropertyFacilitiesC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingPropertyFacilitiesC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingPropertyFacilitiesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            data.existingContactID = contactProfilesR?.singleDwellingPropertyFacilitiesC
            // This row gets no result, matching the other facilities rows.
            contactAdds.add(data)
        }
        // Returns rows in block order, one per single-dwelling field the lead has set.
        return contactAdds
    }

    // Builds the list of contact-add entries by comparing lead and contact profile fields,
    // and keeps the pick-list store used to resolve facing values.

    fun buildContactAdds2(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?
    ):List<ContactAddData> {

        // Rows for size, room count, age and facing fields, added in the order of the blocks
        // below.
        val list = mutableListOf<ContactAddData>()

        // ---- newLaunchC ----
        requestProfileContact.newLaunchC = contactProfilesR?.newLaunchC

        // New launch is compared as a raw value and shown without a pick-list lookup.
        leadProfilesR?.newLaunchC?.let { newLaunchC ->
            val item = ContactAddData().apply {
                field = "New Launch"
                if (newLaunchC != contactProfilesR?.newLaunchC) {
                    enable = true
                    isDiff = true
                    requestProfileContact.newLaunchC = newLaunchC
                }else{
                    // This branch runs only when the values are equal, which needs a non-null
                    // contact profile, so this !! cannot throw.
                    requestProfileContact.newLaunchC = contactProfilesR!!.newLaunchC
                }
                // valueOrDash here is the private function, which replaces only null with "-".
                formData = valueOrDash(newLaunchC)
                formDataID = newLaunchC
                existingContact = valueOrDash(contactProfilesR?.newLaunchC)
                existingContactID = contactProfilesR?.newLaunchC
                result = valueOrDash(newLaunchC)
            }
            list += item
        }


        requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC

        // ---- saleableMinC ----
        leadProfilesR?.saleableMinC?.let { bMin ->
            val item = ContactAddData().apply {
                field = "Built-up Min"
                // Built-up min compares the formatted texts, so equal texts keep the contact's raw
                // value in the request.
                if (TextUtil.toRoomFormat(bMin) != contactProfilesR?.saleableMinC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    isDiff = true
                    requestProfileContact.saleableMinC = bMin
                }else{
                    // The formatted texts matched, so the request keeps the contact's raw value,
                    // which may differ from the lead's.
                    requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
                }
                // The display and ID fields hold formatted text.
                formData = valueOrDash(TextUtil.toRoomFormat(bMin))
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
            // Built-up max is handled like built-up min.
            val item = ContactAddData().apply {
                field = fieldName
                if (TextUtil.toRoomFormat(saleableMaxC) != contactProfilesR?.saleableMaxC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    isDiff = true
                    requestProfileContact.saleableMaxC = saleableMaxC
                }else{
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
                // The measure is compared as a raw string.
                if (saleableMeasureC != contactProfilesR?.saleableMeasureC) {
                    enable = true
                    isDiff = true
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


        // Gross min compares formatted texts, like built-up min.
        requestProfileContact.grossMinC = contactProfilesR?.grossMinC

        // ---- grossMinC ----
        leadProfilesR?.grossMinC?.let { bMin ->

            val item = ContactAddData().apply {
                field = "Gross Min"
                if (TextUtil.toRoomFormat(bMin) != contactProfilesR?.grossMinC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    isDiff = true
                    requestProfileContact.grossMinC = bMin
                }else{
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

        // Gross max is handled like gross min.
        requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC

        // ---- grossMaxC ----
        leadProfilesR?.grossMaxC?.let { grossMaxC ->
            val item = ContactAddData().apply {
                field = "Gross Max"
                if (TextUtil.toRoomFormat(grossMaxC) != contactProfilesR?.grossMaxC?.let { TextUtil.toRoomFormat(it) }) {
                    enable = true
                    isDiff = true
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

        // The gross measure is compared as a raw string.
        requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC

        // ---- grossMeasureC ----
        leadProfilesR?.grossMeasureC?.let { grossMeasureC ->
            val fieldName = "Gross Measure"
            val item = ContactAddData().apply {
                field = fieldName
                if (grossMeasureC != contactProfilesR?.grossMeasureC) {
                    enable = true
                    isDiff = true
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

        // The response field livingMin feeds the request field livingRoomMinC.
        requestProfileContact.livingRoomMinC = contactProfilesR?.livingMin

        // ---- livingMin ----
        leadProfilesR?.livingMin?.let { livingMin ->
            val item = ContactAddData().apply {
                field = "Living Room Min"
                // Living room values are compared raw, unlike the built-up and gross blocks, while
                // what is shown is still formatted.
                if (livingMin != contactProfilesR?.livingMin) {
                    enable = true
                    isDiff = true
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

        // The response field livingMax feeds the request field livingRoomMaxC.
        requestProfileContact.livingRoomMaxC = contactProfilesR?.livingMax

        // ---- livingMax ----
        leadProfilesR?.livingMax?.let { livingMax ->
            val item = ContactAddData().apply {
                field = "Living Room Max"
                if (livingMax != contactProfilesR?.livingMax) {
                    enable = true
                    isDiff = true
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

        // Bedroom min is compared raw and shown formatted.
        requestProfileContact.bedroomMinC = contactProfilesR?.bedroomMinC

        // ---- bedroomMin ----
        leadProfilesR?.bedroomMinC?.let { bedroomMin ->
            val item = ContactAddData().apply {
                field = "Bedroom Min"
                if (bedroomMin != contactProfilesR?.bedroomMinC) {
                    enable = true
                    isDiff = true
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

        // Bedroom max is handled like bedroom min.
        requestProfileContact.bedroomMaxC = contactProfilesR?.bedroomMaxC

        // ---- bedroomMax ----
        leadProfilesR?.bedroomMaxC?.let { bedroomMax ->
            val item = ContactAddData().apply {
                field = "Bedroom Max"
                if (bedroomMax != contactProfilesR?.bedroomMaxC) {
                    enable = true
                    isDiff = true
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
                // Spare room min is compared raw and shown formatted.
                field = "Spare Room Min"
                if (helperRoomMin != contactProfilesR?.helperRoomMinC) {
                    enable = true
                    isDiff = true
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
                if (helperRoomMax != contactProfilesR?.helperRoomMaxC) {
                    enable = true
                    isDiff = true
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

        // Bathroom min is compared raw and shown formatted.
        requestProfileContact.bathroomMinC = contactProfilesR?.bathroomMinC

        // ---- bathroom Min ----
        leadProfilesR?.bathroomMinC?.let { bathroomMinC ->
            val item = ContactAddData().apply {
                field = "Bathroom Min"
                if (bathroomMinC != contactProfilesR?.bathroomMinC) {
                    enable = true
                    isDiff = true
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

        // Bathroom max is handled like bathroom min.
        requestProfileContact.bathroomMaxC = contactProfilesR?.bathroomMaxC

        // ---- bathroom Max ----
        leadProfilesR?.bathroomMaxC?.let { bathroomMaxC ->
            val item = ContactAddData().apply {
                field = "Bathroom Max"
                if (bathroomMaxC != contactProfilesR?.bathroomMaxC) {
                    enable = true
                    isDiff = true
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

        // Balcony min is compared raw and shown formatted.
        requestProfileContact.balconyMinC = contactProfilesR?.balconyMinC

        // ---- balcony Min ----
        leadProfilesR?.balconyMinC?.let { balconyMinC ->
            val item = ContactAddData().apply {
                field = "Balcony Min"
                if (balconyMinC != contactProfilesR?.balconyMinC) {
                    enable = true
                    isDiff = true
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

        // The response field balconyMaxD feeds the request field balconyMaxC.
        requestProfileContact.balconyMaxC = contactProfilesR?.balconyMaxD

        // ---- balcony Max ----
        leadProfilesR?.balconyMaxD?.let { balconyMaxD ->
            val item = ContactAddData().apply {
                field = "Balcony Max"
                if (balconyMaxD != contactProfilesR?.balconyMaxD) {
                    enable = true
                    isDiff = true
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

        // Pet friendly is compared raw and shown without formatting.
        requestProfileContact.petFriendlyC = contactProfilesR?.petFriendlyC

        // ---- petFriendlyC ----
        leadProfilesR?.petFriendlyC?.let { petFriendlyC ->
            val fieldName = "Pet Friendly"
            val item = ContactAddData().apply {
                field = fieldName
                if (petFriendlyC != contactProfilesR?.petFriendlyC) {
                    enable = true
                    isDiff = true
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

        // Building age min is compared raw and shown formatted.
        requestProfileContact.buildingAgeMinC = contactProfilesR?.buildingAgeMinC

        // ---- Building Age Min ----
        leadProfilesR?.buildingAgeMinC?.let { buildingAgeMinC ->
            val item = ContactAddData().apply {
                field = "Building Age Min"
                if (buildingAgeMinC != contactProfilesR?.buildingAgeMinC) {
                    enable = true
                    isDiff = true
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

        // Building age max is handled like building age min.
        requestProfileContact.buildingAgeMaxC = contactProfilesR?.buildingAgeMaxC

        // ---- building Age Max ----
        leadProfilesR?.buildingAgeMaxC?.let { buildingAgeMaxC ->
            val item = ContactAddData().apply {
                field = "Building Age Max"
                if (buildingAgeMaxC != contactProfilesR?.buildingAgeMaxC) {
                    enable = true
                    isDiff = true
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

        // The preset writes the contact's facing id before the lead is checked.
        requestProfileContact.facingC = contactProfilesR?.facingC

        // ---- facing ----
        leadProfilesR?.facingC?.let {
            val item = ContactAddData().apply {
                field = "Facing"
                // Facing is a single id compared directly. A difference writes the lead's id into
                // the request.
                if (it != contactProfilesR?.facingC) {
                    enable = true
                    isDiff = true
                    requestProfileContact.facingC = it
                }else{
                    requestProfileContact.facingC = contactProfilesR!!.facingC
                }
                // Facing ids are resolved to their pick-list labels; an unknown id shows a dash.
                formData = valueOrDash(pickLists.firstOrNull { pickList -> leadProfilesR?.facingC == pickList.id }?.valueC)
                // formDataID keeps the raw id, while formData shows its label.
                formDataID = it
                // existingContact is set only when the contact has a facing id, so a missing one
                // keeps the default from ContactAddData rather than a dash. That lookup also
                // shows a dash for an unknown id.
                contactProfilesR?.facingC?.let {
                    existingContact = valueOrDash(pickLists.firstOrNull {
                        pickList ->
                        contactProfilesR.facingC == pickList.id
                    }?.valueC)
                }
                // existingContactID is set whether or not the contact has a value.
                existingContactID = contactProfilesR?.facingC
            }
            list += item
        }

        // Returns rows in block order, ending with facing when the lead has one.
        return list
    }

    /**
     * Appends rather than replaces. Calling it twice with the same array doubles every entry, so
     * each matching label appears twice in the joined text. Labels built before the first call
     * come out empty.
     */
    fun addPickLists(list:Array<PickListData>){
        // The array's entries are appended in their own order, which is the order labels are
        // joined in.
        this.pickLists.addAll(list)
    }


    /**
     * Turns only null into "-"; an empty string passes through unchanged. Calls written as
     * valueOrDash(x) use this function, while x.valueOrDash() calls go to TextUtil's extension.
     */
    private fun valueOrDash(value: String?): String = value ?: "-"
}
