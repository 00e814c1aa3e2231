package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil

/**
 * Singleton, so every caller shares one pickLists list. It must be filled before diffProfiles
 * runs. If it is empty, every pick-list label comes out as an empty string.
 */
object ContactAddBuilder {

    // Pick-list entries used to turn stored ids into their display labels.
    val pickLists: MutableList<PickListData> = arrayListOf()

    /**
     * Builds one row for each lead profile field that is set, marks the rows that differ from the
     * existing contact and fills [requestProfileContact] with the merged values.
     */
    fun diffProfiles(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?,
    ): List<ContactAddData> {
        // The returned list is built fresh on each call. Only requestProfileContact and the rows
        // are changed; pickLists is only read.
        val diffContactProfileList = arrayListOf<ContactAddData>()

        run {
            // The contact value is copied first so that the request keeps the existing contact
            // value when the lead has none. This assignment must stay before the let: it is the
            // only write for a field whose lead value is null.
            requestProfileContact.estateTypeC = contactProfilesR?.estateTypeC
            // A null lead value skips the row entirely. An empty string is not null, so it still
            // produces a row.
            leadProfilesR?.estateTypeC?.let { leadEstateTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Estate Type"
                    // Comparison is plain string equality. If the lead has a value and the contact
                    // has null, the row is always marked as a difference.
                    if (leadEstateTypeC != contactProfilesR?.estateTypeC) {
                        // enable and diff are only ever set to true here. When the values match,
                        // they keep whatever defaults ContactAddData gives them.
                        enable = true
                        diff = true
                        // A differing lead value replaces the contact value in the request, so the
                        // lead wins on every marked row.
                        requestProfileContact.estateTypeC = leadEstateTypeC
                    } else {
                        // This repeats the value copied before the let, so the request is
                        // unchanged for matching rows.
                        requestProfileContact.estateTypeC = contactProfilesR?.estateTypeC
                    }
                    formData = leadEstateTypeC.valueOrDash()
                    // The ID fields hold the raw stored strings. The display fields hold the
                    // formatted or label text built from them.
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
            leadProfilesR?.multiUnitPropertyPropertyTypeC?.let { leadMultiUnitPropertyPropertyTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Property Type (Multi-Unit)"
                    // Multi-select values are compared as whole strings, so "A;B" against "B;A" is
                    // marked as a difference even though it holds the same ids.
                    if (leadMultiUnitPropertyPropertyTypeC != contactProfilesR?.multiUnitPropertyPropertyTypeC) {
                        enable = true
                        diff = true
                        requestProfileContact.multiUnitPropertyPropertyTypeC =
                            leadMultiUnitPropertyPropertyTypeC
                    } else {
                        requestProfileContact.multiUnitPropertyPropertyTypeC =
                            contactProfilesR?.multiUnitPropertyPropertyTypeC
                    }
                    // Each pick-list entry whose id appears in the stored string is kept, and its
                    // valueC labels are joined with ";". Example: with pickLists [(id "B",
                    // "Pool"), (id "A", "Gym")] and a lead value "A;B", formData is "Pool;Gym",
                    // which follows pickLists order rather than the lead order.
                    formData =
                        pickLists.filter { leadMultiUnitPropertyPropertyTypeC.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    // formDataID keeps the raw id string, while formData holds the labels, so
                    // callers needing ids must read this field.
                    formDataID = leadMultiUnitPropertyPropertyTypeC
                    // When the contact has no value, existingContact is left at its default
                    // instead of being set to a dash. This differs from the estate type and car
                    // park rows, which call valueOrDash.
                    if (contactProfilesR?.multiUnitPropertyPropertyTypeC != null) {
                        existingContact = pickLists.filter {
                            // The !! relies on the null check just above; contactProfilesR is
                            // smart-cast there, but the property itself is not.
                            contactProfilesR.multiUnitPropertyPropertyTypeC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitPropertyPropertyTypeC
                    // result shows the raw id string through valueOrDash, not the joined labels
                    // used for formData.
                    result = leadMultiUnitPropertyPropertyTypeC.valueOrDash()
                })
            }
        }

        run {
            requestProfileContact.multiUnitPropertyBuildingStyleC =
                contactProfilesR?.multiUnitPropertyBuildingStyleC
            leadProfilesR?.multiUnitPropertyBuildingStyleC?.let { leadMultiUnitPropertyBuildingStyleC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Building Style (Multi-Unit)"
                    if (leadMultiUnitPropertyBuildingStyleC != contactProfilesR?.multiUnitPropertyBuildingStyleC) {
                        enable = true
                        diff = true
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

        // Rental yield fields are compared through TextUtil.toRoomFormat rather than as raw
        // values.
        run {
            requestProfileContact.rentalYieldMinC = contactProfilesR?.rentalYieldMinC
            leadProfilesR?.rentalYieldMinC?.let { leadRentalYieldMinC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Rental Yield Min"
                    with(TextUtil) {
                        // Both sides go through toRoomFormat before comparing, so two raw values
                        // that format to the same text are not marked as a difference. A null
                        // contact value stays null and never equals the formatted lead value.
                        if (leadRentalYieldMinC.toRoomFormat() != contactProfilesR?.rentalYieldMinC?.toRoomFormat()) {
                            enable = true
                            diff = true
                            // The request receives the raw lead value, not the formatted text,
                            // even though the comparison and display use the formatted form.
                            requestProfileContact.rentalYieldMinC = leadRentalYieldMinC
                        } else {
                            requestProfileContact.rentalYieldMinC = contactProfilesR?.rentalYieldMinC
                        }
                        formData = leadRentalYieldMinC.toRoomFormat().valueOrDash()
                        // formDataID holds the formatted value here, unlike the other fields,
                        // which store the raw string.
                        formDataID = leadRentalYieldMinC.toRoomFormat()
                        existingContact =
                            contactProfilesR?.rentalYieldMinC?.toRoomFormat().valueOrDash()
                        // existingContactID is also formatted, so it may not match the raw value
                        // written into the request.
                        existingContactID = contactProfilesR?.rentalYieldMinC?.toRoomFormat()
                        result = leadRentalYieldMinC.toRoomFormat().valueOrDash()
                    }
                })
            }
        }

        run {
            requestProfileContact.rentalYieldMaxC = contactProfilesR?.rentalYieldMaxC
            leadProfilesR?.rentalYieldMaxC?.let { leadRentalYieldMaxC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Rental Yield Max"
                    with(TextUtil) {
                        // The same formatted comparison as Rental Yield Min applies. The raw lead
                        // value is what reaches the request.
                        if (leadRentalYieldMaxC.toRoomFormat() != contactProfilesR?.rentalYieldMaxC?.toRoomFormat()) {
                            enable = true
                            diff = true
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

        run {
            requestProfileContact.multiUnitPropertyTitleC = contactProfilesR?.multiUnitPropertyTitleC
            leadProfilesR?.multiUnitPropertyTitleC?.let { leadMultiUnitPropertyTitleC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Title (Multi-Unit)"
                    if (leadMultiUnitPropertyTitleC != contactProfilesR?.multiUnitPropertyTitleC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitPropertyElectricityCapacityC =
                contactProfilesR?.multiUnitPropertyElectricityCapacityC
            leadProfilesR?.multiUnitPropertyElectricityCapacityC?.let { leadMultiUnitPropertyElectricityCapacityC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Electricity Capacity (Multi-Unit)"
                    if (leadMultiUnitPropertyElectricityCapacityC != contactProfilesR?.multiUnitPropertyElectricityCapacityC) {
                        enable = true
                        diff = true
                        requestProfileContact.multiUnitPropertyElectricityCapacityC =
                            leadMultiUnitPropertyElectricityCapacityC
                    } else {
                        requestProfileContact.multiUnitPropertyElectricityCapacityC =
                            contactProfilesR?.multiUnitPropertyElectricityCapacityC
                    }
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

        run {
            requestProfileContact.multiUnitPropertyWaterSourceC =
                contactProfilesR?.multiUnitPropertyWaterSourceC
            leadProfilesR?.multiUnitPropertyWaterSourceC?.let { leadMultiUnitPropertyWaterSourceC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Water Source (Multi-Unit)"
                    if (leadMultiUnitPropertyWaterSourceC != contactProfilesR?.multiUnitPropertyWaterSourceC) {
                        enable = true
                        diff = true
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

        // Has Car Park is shown through valueOrDash with no pick-list lookup, like Estate Type.
        run {
            requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
            leadProfilesR?.hasCarparkC?.let { leadHasCarparkC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Has Car Park"
                    if (leadHasCarparkC != contactProfilesR?.hasCarparkC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitPropertyCarParkTypesC =
                contactProfilesR?.multiUnitPropertyCarParkTypesC
            leadProfilesR?.multiUnitPropertyCarParkTypesC?.let { leadMultiUnitPropertyCarParkTypesC ->

                diffContactProfileList.add(ContactAddData().apply {
                    field = "Car Park Types (Multi-Unit)"
                    if (leadMultiUnitPropertyCarParkTypesC != contactProfilesR?.multiUnitPropertyCarParkTypesC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitPropertyTransportationC =
                contactProfilesR?.multiUnitPropertyTransportationC
            leadProfilesR?.multiUnitPropertyTransportationC?.let { leadMultiUnitPropertyTransportationC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Transportation (Multi-Unit)"
                    if (leadMultiUnitPropertyTransportationC != contactProfilesR?.multiUnitPropertyTransportationC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.communityPropertyTagsC =
                contactProfilesR?.communityPropertyTagsC
            leadProfilesR?.communityPropertyTagsC?.let { leadCommunityPropertyTagsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tags (Multi-Unit)"
                    if (leadCommunityPropertyTagsC != contactProfilesR?.communityPropertyTagsC) {
                        enable = true
                        diff = true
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

        // Facilities are compared as sets of ";"-separated ids rather than by string equality.
        run {
            requestProfileContact.multiUnitPropertyFacilitiesC = contactProfilesR?.multiUnitPropertyFacilitiesC
            // Unlike the other fields, an empty lead string also skips the row here, not only
            // null.
            if (!StringUtil.isEmpty(leadProfilesR?.multiUnitPropertyFacilitiesC)) {
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Facilities (Multi-Unit)"
                    // The !! depends on the isEmpty check above having passed for this same value.
                    val leftArray =
                        leadProfilesR?.multiUnitPropertyFacilitiesC!!.split(";")
                    // A null contact value becomes "", which splits to a list holding one empty
                    // string. Any non-empty lead id is then missing from it, so the row is marked
                    // as a difference.
                    val rightArray =
                        (contactProfilesR?.multiUnitPropertyFacilitiesC ?: "").split(";")
                    // The row is only marked when the lead holds an id the contact lacks. Example:
                    // lead "A" and contact "A;B" give no difference, and the request keeps "A;B".
                    // Lead "A;C" against "A;B" is marked, and the request takes "A;C" whole,
                    // dropping "B".
                    if (!isSubset(leftArray.toList(), rightArray.toList())) {
                        enable = true
                        diff = true
                        // On a difference the lead string replaces the contact string as-is; the
                        // two sets are not merged.
                        requestProfileContact.multiUnitPropertyFacilitiesC =
                            leadProfilesR?.multiUnitPropertyFacilitiesC
                    } else {
                        // When the lead ids are all present, the contact string is kept, so extra
                        // contact ids survive.
                        requestProfileContact.multiUnitPropertyFacilitiesC =
                            contactProfilesR?.multiUnitPropertyFacilitiesC
                    }
                    formData =
                        pickLists.filter { leadProfilesR?.multiUnitPropertyFacilitiesC!!.contains(it.id) }
                            .map { it.valueC }
                            .joinToString(";")
                    // formDataID holds the raw lead string. No result is assigned for this row, so
                    // it keeps the ContactAddData default.
                    formDataID = leadProfilesR!!.multiUnitPropertyFacilitiesC
                    if (contactProfilesR?.multiUnitPropertyFacilitiesC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitPropertyFacilitiesC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    // This is the last assignment for the facilities row; there is no result line
                    // after it.
                    existingContactID = contactProfilesR?.multiUnitPropertyFacilitiesC
                })
            }
        }

        run {
            requestProfileContact.multiUnitTowerTowerTypeC =
                contactProfilesR?.multiUnitTowerTowerTypeC
            // The lambda name drops one "Tower" from the property name, but it holds
            // multiUnitTowerTowerTypeC.
            leadProfilesR?.multiUnitTowerTowerTypeC?.let { leadMultiUnitTowerTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tower Type (Tower)"
                    if (leadMultiUnitTowerTypeC != contactProfilesR?.multiUnitTowerTowerTypeC) {
                        enable = true
                        diff = true
                        requestProfileContact.multiUnitTowerTowerTypeC = leadMultiUnitTowerTypeC
                    } else {
                        requestProfileContact.multiUnitTowerTowerTypeC =
                            contactProfilesR?.multiUnitTowerTowerTypeC
                    }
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

        run {
            requestProfileContact.multiUnitTowerBuildingTypeC =
                contactProfilesR?.multiUnitTowerBuildingTypeC
            leadProfilesR?.multiUnitTowerBuildingTypeC?.let { multiUnitTowerBuildingTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Building Type (Tower)"
                    if (multiUnitTowerBuildingTypeC != contactProfilesR?.multiUnitTowerBuildingTypeC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerWaterSourceC =
                contactProfilesR?.multiUnitTowerWaterSourceC
            leadProfilesR?.multiUnitTowerWaterSourceC?.let { leadMultiUnitTowerWaterSourceC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Water Source (Tower)"
                    if (leadMultiUnitTowerWaterSourceC != contactProfilesR?.multiUnitTowerWaterSourceC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerElectricityCapacityC =
                contactProfilesR?.multiUnitTowerElectricityCapacityC
            leadProfilesR?.multiUnitTowerElectricityCapacityC?.let { multiUnitTowerElectricityCapacityC ->
                diffContactProfileList.add(ContactAddData().apply {
                    // The label text uses an underscore, unlike the other labels; callers matching
                    // on field see it exactly as written.
                    field = "Electricity_Capacity (Tower)"
                    if (multiUnitTowerElectricityCapacityC != contactProfilesR?.multiUnitTowerElectricityCapacityC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerCommonWallC =
                contactProfilesR?.multiUnitTowerCommonWallC
            leadProfilesR?.multiUnitTowerCommonWallC?.let { multiUnitTowerCommonWallC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Common Wall (Tower)"
                    if (multiUnitTowerCommonWallC != contactProfilesR?.multiUnitTowerCommonWallC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerCoolingSystemsC =
                contactProfilesR?.multiUnitTowerCoolingSystemsC
            leadProfilesR?.multiUnitTowerCoolingSystemsC?.let { multiUnitTowerCoolingSystemsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Cooling Systems (Tower)"
                    if (multiUnitTowerCoolingSystemsC != contactProfilesR?.multiUnitTowerCoolingSystemsC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerRoofC =
                contactProfilesR?.multiUnitTowerRoofC
            leadProfilesR?.multiUnitTowerRoofC?.let { multiUnitTowerRoofC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Roof (Tower)"
                    if (multiUnitTowerRoofC != contactProfilesR?.multiUnitTowerRoofC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerFlooringC =
                contactProfilesR?.multiUnitTowerFlooringC
            leadProfilesR?.multiUnitTowerFlooringC?.let { multiUnitTowerFlooringC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Flooring (Tower)"
                    if (multiUnitTowerFlooringC != contactProfilesR?.multiUnitTowerFlooringC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerSidingC =
                contactProfilesR?.multiUnitTowerSidingC
            leadProfilesR?.multiUnitTowerSidingC?.let { multiUnitTowerSidingC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Siding (Tower)"
                    if (multiUnitTowerSidingC != contactProfilesR?.multiUnitTowerSidingC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitTowerTagsC =
                contactProfilesR?.multiUnitTowerTagsC
            leadProfilesR?.multiUnitTowerTagsC?.let { multiUnitTowerTagsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tags (Tower)"
                    if (multiUnitTowerTagsC != contactProfilesR?.multiUnitTowerTagsC) {
                        enable = true
                        diff = true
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

        // Tower facilities follow the same subset rule as Multi-Unit facilities. An empty or null
        // lead value adds no row but still leaves the contact value in the request.
        run {
            requestProfileContact.multiUnitTowerFacilitiesC = contactProfilesR?.multiUnitTowerFacilitiesC
            if (!StringUtil.isEmpty(leadProfilesR?.multiUnitTowerFacilitiesC)) {
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Facilities (Tower)"
                    // The !! depends on the isEmpty check above having passed for this value.
                    val leftArray =
                        leadProfilesR?.multiUnitTowerFacilitiesC!!.split(";")
                    // A null contact value splits to a single empty string, so any non-empty lead
                    // id marks a difference.
                    val rightArray =
                        (contactProfilesR?.multiUnitTowerFacilitiesC ?: "").split(";")
                    // The row is marked only when the lead has an id missing from the contact.
                    // Example: lead "X" against contact "X;Y" keeps "X;Y" in the request.
                    if (!isSubset(leftArray.toList(), rightArray.toList())) {
                        enable = true
                        diff = true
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
                    // This row has no result assignment, the same as Multi-Unit facilities.
                    formDataID = leadProfilesR?.multiUnitTowerFacilitiesC
                    if (contactProfilesR?.multiUnitTowerFacilitiesC != null) {
                        existingContact = pickLists.filter {
                            contactProfilesR.multiUnitTowerFacilitiesC!!.contains(
                                it.id
                            )
                        }.map { it.valueC }
                            .joinToString(";")
                    }
                    existingContactID = contactProfilesR?.multiUnitTowerFacilitiesC
                })
            }
        }

        run {
            requestProfileContact.multiUnitUnitPropertyTypeC =
                contactProfilesR?.multiUnitUnitPropertyTypeC
            leadProfilesR?.multiUnitUnitPropertyTypeC?.let { multiUnitUnitPropertyTypeC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Property Type (Unit)"
                    if (multiUnitUnitPropertyTypeC != contactProfilesR?.multiUnitUnitPropertyTypeC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitUnitViewTypesC =
                contactProfilesR?.multiUnitUnitViewTypesC
            leadProfilesR?.multiUnitUnitViewTypesC?.let { multiUnitUnitViewTypesC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "View Types (Unit)"
                    if (multiUnitUnitViewTypesC != contactProfilesR?.multiUnitUnitViewTypesC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitUnitFeaturesC =
                contactProfilesR?.multiUnitUnitFeaturesC
            leadProfilesR?.multiUnitUnitFeaturesC?.let { multiUnitUnitFeaturesC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Features (Unit)"
                    if (multiUnitUnitFeaturesC != contactProfilesR?.multiUnitUnitFeaturesC) {
                        enable = true
                        diff = true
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

        run {
            requestProfileContact.multiUnitUnitTagsC =
                contactProfilesR?.multiUnitUnitTagsC
            leadProfilesR?.multiUnitUnitTagsC?.let { multiUnitUnitTagsC ->
                diffContactProfileList.add(ContactAddData().apply {
                    field = "Tags (Unit)"
                    if (multiUnitUnitTagsC != contactProfilesR?.multiUnitUnitTagsC) {
                        enable = true
                        diff = true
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

        // Rows cover only fields the lead had set, and facilities rows also need a non-empty
        // value. A null leadProfilesR gives an empty list, and the request then holds just the
        // contact values.
        return diffContactProfileList
    }


}
