package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.TextUtil

object ContactAddBuilder {

    private val pickLists: MutableList<PickListData> = mutableListOf()

    /**
     * retainAll removes from list1 every element not in list2, so this mutates the caller's list.
     * It returns true only when nothing was removed. An empty list1 counts as a subset of any
     * list2.
     */
    private fun isSubset(list1: MutableList<String>, list2: List<String>): Boolean {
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
        // Entries are appended in the same fixed order as the blocks below, so the screen shows
        // fields in that order. A field whose lead value is null gets no entry at all.
        val contactAddData: MutableList<ContactAddData> = mutableListOf()

        /*
         * merge logic on priceImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.priceImportanceC = contactProfilesR?.priceImportanceC
        // The request field was just preset to the contact value. This block overrides it only
        // when the lead has a non-null value. If the lead value is null, the contact value, which
        // may itself be null, is what goes into the request.
        leadProfilesR?.priceImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Price Importance"

                    // lead != contact
                    if (it != contactProfilesR?.priceImportanceC) {
                        // enable and diff are set only on a mismatch. Matching rows keep whatever
                        // defaults ContactAddData has.
                        this.enable = true
                        this.diff = true
                        requestProfileContact.priceImportanceC = it
                    } else {
                        // This branch runs only when the non-null lead value equals the contact
                        // value. That means contactProfilesR is non-null here, so the !! cannot
                        // throw. The assignment repeats the preset above and leaves the request
                        // unchanged.
                        requestProfileContact.priceImportanceC =
                            contactProfilesR!!.priceImportanceC
                    }

                    // with(TextUtil) brings its toRoomFormat and valueOrDash extensions into
                    // scope. It does not change the apply receiver, which is why this@apply is
                    // spelled out here. The later blocks rely on implicit resolution to the same
                    // receiver.
                    with(TextUtil) {
                        // formData and result both show the lead value. The ID fields keep the
                        // converted value without the dash fallback, so they can stay null where
                        // the displayed text would show valueOrDash's placeholder.
                        this@apply.formData = it.toRoomFormat().valueOrDash()
                        this@apply.formDataID = it.toRoomFormat()
                        // existingContact and existingContactID describe the contact side. Both
                        // fall back through the safe calls when the contact profile or its value
                        // is null.
                        this@apply.existingContact = contactProfilesR?.priceImportanceC?.toRoomFormat().valueOrDash()
                        this@apply.existingContactID = contactProfilesR?.priceImportanceC?.toRoomFormat()
                        this@apply.result = it.toRoomFormat().valueOrDash()
                    }
                }
            )
        }

        /*
         * merge logic on petImportanceC; the entry below is shown on the screen
         */
        requestProfileContact.petImportanceC = contactProfilesR?.petImportanceC
        // This follows the same rule as price: preset the request to the contact value, then let a
        // non-null lead value override it on mismatch.
        leadProfilesR?.petImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Pet Importance"

                    // lead != contact
                    if (it != contactProfilesR?.petImportanceC) {
                        this.enable = true
                        this.diff = true
                        requestProfileContact.petImportanceC = it
                    } else {
                        requestProfileContact.petImportanceC =
                            contactProfilesR!!.petImportanceC
                    }

                    with(TextUtil) {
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
        // The location value follows the same merge rule. A null lead value leaves the contact
        // value in the request and adds no row.
        leadProfilesR?.locationImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Location Importance"

                    // lead != contact
                    if (it != contactProfilesR?.locationImportanceC) {
                        this.enable = true
                        this.diff = true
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
        // The inventory value follows the same merge rule. A differing lead value is written into
        // the request and the row is marked enabled and diff.
        leadProfilesR?.inventoryImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Inventory Importance"

                    // lead != contact
                    if (it != contactProfilesR?.inventoryImportanceC) {
                        this.enable = true
                        this.diff = true
                        requestProfileContact.inventoryImportanceC = it
                    } else {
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
        // The floor plan value follows the same merge rule. The row's result is always the lead
        // value, whether or not it differs.
        leadProfilesR?.floorPlanImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Floor Plan Importance"

                    // lead != contact
                    if (it != contactProfilesR?.floorPlanImportanceC) {
                        this.enable = true
                        this.diff = true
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
        // The floor level value follows the same merge rule. The else branch can only be reached
        // with a non-null contact profile.
        leadProfilesR?.floorLevelImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Floor Level Importance"

                    // lead != contact
                    if (it != contactProfilesR?.floorLevelImportanceC) {
                        this.enable = true
                        this.diff = true
                        requestProfileContact.floorLevelImportanceC = it
                    } else {
                        requestProfileContact.floorLevelImportanceC =
                            contactProfilesR!!.floorLevelImportanceC
                    }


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
        // The feature value follows the same merge rule. The row is added only when the lead
        // supplies a value.
        leadProfilesR?.featureImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Feature Importance"

                    // lead != contact
                    if (it != contactProfilesR?.featureImportanceC) {
                        this.enable = true
                        this.diff = true
                        requestProfileContact.featureImportanceC = it
                    } else {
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
        // The facility value follows the same merge rule. A missing contact profile makes the row
        // differ and enables it.
        leadProfilesR?.facilityImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Facility Importance"

                    // lead != contact
                    if (it != contactProfilesR?.facilityImportanceC) {
                        this.enable = true
                        this.diff = true
                        requestProfileContact.facilityImportanceC = it
                    } else {
                        requestProfileContact.facilityImportanceC =
                            contactProfilesR!!.facilityImportanceC
                    }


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
        // The building age value follows the same merge rule. The request ends up holding the lead
        // value when present, otherwise the contact value.
        leadProfilesR?.buildingAgeImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Building Age Importance"

                    // lead != contact
                    if (it != contactProfilesR?.buildingAgeImportanceC) {
                        this.enable = true
                        this.diff = true
                        requestProfileContact.buildingAgeImportanceC = it
                    } else {
                        requestProfileContact.buildingAgeImportanceC =
                            contactProfilesR!!.buildingAgeImportanceC
                    }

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
        // The space value follows the same merge rule. The ID fields carry the
        // unformatted-fallback value while the display fields use valueOrDash.
        leadProfilesR?.spaceImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Space Importance"

                    // lead != contact
                    if (it != contactProfilesR?.spaceImportanceC) {
                        this.enable = true
                        this.diff = true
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
        // The transportation value follows the same merge rule. The preset spans two lines but
        // behaves like the others.
        leadProfilesR?.transportationImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = "Transportation Importance"

                    // lead != contact
                    if (it != contactProfilesR?.transportationImportanceC) {
                        this.enable = true
                        this.diff = true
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
        // The view value follows the same merge rule. This is the last block, so its row is the
        // last entry in the returned list.
        leadProfilesR?.viewImportanceC?.let {
            contactAddData.add(
                ContactAddData().apply {
                    this.field = " View Importance"

                    // lead != contact
                    if (it != contactProfilesR?.viewImportanceC) {
                        this.enable = true
                        this.diff = true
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

        // The list holds at most one entry per field handled above, and it is empty when
        // leadProfilesR is null or has no values. requestProfileContact has been updated in place
        // as a side effect.
        return contactAddData // Return the merged data list
    }
}
