package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.StringUtil

// Builds contact-add entries from lead and contact profile values. For the community
// and house property fields it copies the values into the request, records a difference
// where they differ, and lists the matching pick-list entries.
object ContactAddBuilder {

    /**
     * Shared by every call, since this is a singleton object. No code here adds to it, so the
     * labels built below come from whatever entries it already holds.
     */
    private val pickLists: MutableList<PickListData> = mutableListOf()

    /**
     * Returns one entry per field, in the fixed order of the blocks below. A field gets an entry
     * only when the lead value is present; for Facilities, only when it is non-empty. As a side
     * effect, each field on requestProfileContact is overwritten.
     */
    fun buildList(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?,
    ): List<ContactAddData> {
        val list = mutableListOf<ContactAddData>()

        // The contact value is written first, so the request keeps the contact value whenever the
        // lead value is null or leadProfilesR is null. The same reset-then-override order repeats
        // for every field below.
        requestProfileContact.communityPropertyPropertyTypeC =
            contactProfilesR?.communityPropertyPropertyTypeC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyPropertyTypeC?.let {
                val sej = ContactAddData()
                sej.field = "Property Type (Community)"
                // This is a whole-string comparison, so "a;b" against "b;a" counts as a difference
                // even though it holds the same items. When contactProfilesR is null, any lead
                // value counts as different.
                if (it != contactProfilesR?.communityPropertyPropertyTypeC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityPropertyPropertyTypeC = it
                } else {
                    // Reached only when the lead value equals a non-null contact value. It writes
                    // back the same value already set above.
                    requestProfileContact.communityPropertyPropertyTypeC = contactProfilesR.communityPropertyPropertyTypeC
                }
                // An entry matches when its id occurs anywhere inside the stored string as a
                // substring, not as a whole ";"-separated item. Matches keep the order of
                // pickLists, not the order of the stored ids.
                val listData = pickLists.filter { d -> it.contains(d.id) }
                // Joins the matched labels with ";". For example, two matching entries with valueC
                // "X" and "Y" give "X;Y". No match gives an empty string.
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                // Keeps the raw lead string next to its readable labels, so the chosen value can
                // be sent without a reverse lookup.
                sej.formDataID = it
                // Without this check, existingContact stays at whatever ContactAddData sets by
                // default when the contact has no value. The !! below rests on this check.
                if (contactProfilesR?.communityPropertyPropertyTypeC != null) {
                    val listData1 = pickLists.filter { d ->
                        contactProfilesR.communityPropertyPropertyTypeC!!.contains(
                            d.id
                        )
                    }
                    val temp1 = listData1.map { d -> d.valueC }.joinToString(";")
                    sej.existingContact = temp1
                }
                // Set even when null, so the entry always states whether the contact had a value.
                sej.existingContactID = contactProfilesR?.communityPropertyPropertyTypeC
                // The displayed result is always the lead value, whether or not it differs.
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Same steps as Property Type (Community). Only the field and its label change.
        requestProfileContact.communityPropertyBuildingStyleC =
            contactProfilesR?.communityPropertyBuildingStyleC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyBuildingStyleC?.let {
                val sej = ContactAddData()
                sej.field = "Building Style (Community)"
                if (it != contactProfilesR?.communityPropertyBuildingStyleC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityPropertyBuildingStyleC = it
                } else {
                    requestProfileContact.communityPropertyBuildingStyleC = contactProfilesR.communityPropertyBuildingStyleC
                }
                val listData = pickLists.filter { d -> it.contains(d.id) }
                val temp = listData.map { d -> d.valueC }.joinToString(";")
                sej.formData = temp
                sej.formDataID = it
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
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Same steps as Property Type (Community). Only the field and its label change.
        requestProfileContact.communityPropertyTitleC =
            contactProfilesR?.communityPropertyTitleC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyTitleC?.let {
                val sej = ContactAddData()
                sej.field = "Title (Community)"
                if (it != contactProfilesR?.communityPropertyTitleC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityPropertyTitleC = it
                } else {
                    requestProfileContact.communityPropertyTitleC = contactProfilesR.communityPropertyTitleC
                }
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
                sej.result = valueOrDash(it)
                list.add(sej)
            }
        }

        // Same steps as Property Type (Community). Only the field and its label change.
        requestProfileContact.communityPropertyWaterSourceC =
            contactProfilesR?.communityPropertyWaterSourceC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyWaterSourceC?.let {
                val sej = ContactAddData()
                sej.field = "Water Source (Community)"
                if (it != contactProfilesR?.communityPropertyWaterSourceC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityPropertyWaterSourceC = it
                } else {
                    requestProfileContact.communityPropertyWaterSourceC = contactProfilesR.communityPropertyWaterSourceC
                }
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

        // Same steps as Property Type (Community). Only the field and its label change.
        requestProfileContact.communityPropertyTransportationC =
            contactProfilesR?.communityPropertyTransportationC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyTransportationC?.let {
                val sej = ContactAddData()
                sej.field = "Transportation (Community)"
                if (it != contactProfilesR?.communityPropertyTransportationC) {
                    sej.enable = true
                    sej.diff = true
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

        // Same steps as Property Type (Community). Only the field and its label change.
        requestProfileContact.communityPropertyElectricityCapacityC =
            contactProfilesR?.communityPropertyElectricityCapacityC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyElectricityCapacityC?.let {
                val sej = ContactAddData()
                sej.field = "Electricity Capacity (Community)"
                if (it != contactProfilesR?.communityPropertyElectricityCapacityC) {
                    sej.enable = true
                    sej.diff = true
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


        // Tags use a whole-string comparison here, so tags listed in a different order count as a
        // difference.
        requestProfileContact.communityPropertyTagsC =
            contactProfilesR?.communityPropertyTagsC
        if (leadProfilesR != null) {
            leadProfilesR.communityPropertyTagsC?.let {
                val sej = ContactAddData()
                sej.field = "Tags (Community)"
                if (it != contactProfilesR?.communityPropertyTagsC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityPropertyTagsC = it
                } else {
                    requestProfileContact.communityPropertyTagsC = contactProfilesR.communityPropertyTagsC
                }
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

        // Facilities is compared item by item instead of by whole string, unlike every other field
        // here.
        requestProfileContact.communityPropertyFacilitiesC =
            contactProfilesR?.communityPropertyFacilitiesC
        // An empty lead string produces no entry, whereas other fields only skip null. An empty
        // lead value for any other field still yields an entry.
        if (!StringUtil.isEmpty(leadProfilesR?.communityPropertyFacilitiesC)) {
            val sej = ContactAddData()
            sej.field = "Facilities (Community)"

            // Non-null because of the isEmpty check above. Items are split on ";" with no
            // trimming, so "a; b" gives "a" and " b".
            val leadPropertyFacilities =
                leadProfilesR?.communityPropertyFacilitiesC!!.split(";")
            // A missing contact value becomes "", which splits into a single empty item. A
            // non-empty lead list is then never matched item for item.
            val contactPropertyFacilities =
                (contactProfilesR?.communityPropertyFacilitiesC
                    ?: "").split(";")

            // Flags a difference unless isSubset accepts the lead items against the contact items.
            // The order of the items does not matter to this split.
            if (!isSubset(
                    leadPropertyFacilities,
                    contactPropertyFacilities
                )
            ) {
                sej.enable = true
                sej.diff = true
                // On a difference, the whole lead string replaces the contact one; lead and
                // contact items are not merged.
                requestProfileContact.communityPropertyFacilitiesC =
                    leadProfilesR?.communityPropertyFacilitiesC
            } else {
                // Writes back the contact value already assigned above.
                requestProfileContact.communityPropertyFacilitiesC =
                    contactProfilesR?.communityPropertyFacilitiesC
            }
            // Uses the same substring matching on ids as the other fields.
            val listData = pickLists.filter { d ->
                leadProfilesR?.communityPropertyFacilitiesC!!.contains(
                    d.id
                )
            }
            val temp = listData.map { d -> d.valueC }.joinToString(";")
            sej.formData = temp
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
            // This entry carries no result, unlike the entries for all other fields.
            list.add(sej)
        }

        // From here on the fields are house-level and follow the same steps as the community ones:
        // reset to contact, override on any plain string difference, then label both sides.
        requestProfileContact.communityUnitPropertyTypeC =
            contactProfilesR?.communityUnitPropertyTypeC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitPropertyTypeC?.let {
                val sej = ContactAddData()
                sej.field = "Property Type (House)"
                if (it != contactProfilesR?.communityUnitPropertyTypeC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityUnitPropertyTypeC = it
                } else {
                    requestProfileContact.communityUnitPropertyTypeC = contactProfilesR.communityUnitPropertyTypeC
                }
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

        // View types use a whole-string comparison, so the same items in a different order are
        // flagged as a difference.
        requestProfileContact.communityUnitViewTypesC =
            contactProfilesR?.communityUnitViewTypesC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitViewTypesC?.let {
                val sej = ContactAddData()
                sej.field = "View Types (House)"
                if (it != contactProfilesR?.communityUnitViewTypesC) {
                    sej.enable = true
                    sej.diff = true
                    requestProfileContact.communityUnitViewTypesC = it
                } else {
                    requestProfileContact.communityUnitViewTypesC = contactProfilesR.communityUnitViewTypesC
                }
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

        requestProfileContact.communityUnitCommonWallC =
            contactProfilesR?.communityUnitCommonWallC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitCommonWallC?.let {
                val sej = ContactAddData()
                sej.field = "Common Wall (House)"
                if (it != contactProfilesR?.communityUnitCommonWallC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitCoolingC =
            contactProfilesR?.communityUnitCoolingC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitCoolingC?.let {
                val sej = ContactAddData()
                sej.field = "Cooling (House)"
                if (it != contactProfilesR?.communityUnitCoolingC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitHeatingC =
            contactProfilesR?.communityUnitHeatingC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitHeatingC?.let {
                val sej = ContactAddData()
                sej.field = "Heating (House)"
                if (it != contactProfilesR?.communityUnitHeatingC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitHeatingFuelC =
            contactProfilesR?.communityUnitHeatingFuelC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitHeatingFuelC?.let {
                val sej = ContactAddData()
                sej.field = "Heating Fuel (House)"
                if (it != contactProfilesR?.communityUnitHeatingFuelC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitSidingC =
            contactProfilesR?.communityUnitSidingC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitSidingC?.let {
                val sej = ContactAddData()
                sej.field = "Siding (House)"
                if (it != contactProfilesR?.communityUnitSidingC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitBasementDetailC =
            contactProfilesR?.communityUnitBasementDetailC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitBasementDetailC?.let {
                val sej = ContactAddData()
                sej.field = "Basement Detail (House)"
                if (it != contactProfilesR?.communityUnitBasementDetailC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitRoofC =
            contactProfilesR?.communityUnitRoofC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitRoofC?.let {
                val sej = ContactAddData()
                sej.field = "Roof (House)"
                if (it != contactProfilesR?.communityUnitRoofC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitFlooringC =
            contactProfilesR?.communityUnitFlooringC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitFlooringC?.let {
                val sej = ContactAddData()
                sej.field = "Flooring (House)"
                if (it != contactProfilesR?.communityUnitFlooringC) {
                    sej.enable = true
                    sej.diff = true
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

        requestProfileContact.communityUnitFeaturesC =
            contactProfilesR?.communityUnitFeaturesC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitFeaturesC?.let {
                val sej = ContactAddData()
                sej.field = "Features (House)"
                if (it != contactProfilesR?.communityUnitFeaturesC) {
                    sej.enable = true
                    sej.diff = true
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

        // Same steps as the other house fields. A reordered tag string counts as a difference.
        requestProfileContact.communityUnitTagsC =
            contactProfilesR?.communityUnitTagsC
        if (leadProfilesR != null) {
            leadProfilesR.communityUnitTagsC?.let {
                val sej = ContactAddData()
                sej.field = "Tags (House)"
                if (it != contactProfilesR?.communityUnitTagsC) {
                    sej.enable = true
                    sej.diff = true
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

        // Entries appear in block order, which callers may rely on for display. The request has
        // been updated in place by the time this returns.
        return list
    }
}
