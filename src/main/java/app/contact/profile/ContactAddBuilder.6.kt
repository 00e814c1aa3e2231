package app.contact.profile

import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.util.StringUtil

/**
 * Stateless builder apart from the shared pick-list cache, so every call reads the same pickLists
 * and one call can't hand data to the next except through that list.
 */
object ContactAddBuilder {

    /**
     * Lookup table of pick-list entries used to turn stored ids into display values. Each formData
     * and existingContact string lists values in this list's order, not in the order of the stored
     * ids.
     */
    private val pickLists: MutableList<PickListData> = mutableListOf()

    // Builds the contact-add entries for the single dwelling fields, comparing the lead profile
    // with the contact profile field by field and filling the request with the chosen values.
    fun buildContactAdds(
        requestProfileContact:EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?): List<ContactAddData>{

        // Entries are appended in the fixed block order below, so callers see fields in this
        // order. A field whose lead value is null gets no entry at all.
        val contactAdds = mutableListOf<ContactAddData>()



        // Set the contact's value first, so a field with no lead value still sends the contact's
        // current value rather than whatever the request held before. The block below overwrites
        // it only when the lead has a value.
        requestProfileContact.singleDwellingUnitPropertyTypeC= contactProfilesR?.singleDwellingUnitPropertyTypeC
        if (leadProfilesR?.singleDwellingUnitPropertyTypeC != null) {
            val data = ContactAddData()
            data.field = "Property Type (Single Dwelling)"
            // String inequality is by content, and a null contact profile or field counts as
            // different. So a lead value facing a missing contact value is always flagged as a
            // difference and taken from the lead.
            if (leadProfilesR?.singleDwellingUnitPropertyTypeC != contactProfilesR?.singleDwellingUnitPropertyTypeC) {
                // enable and diff are set only here. When the values match they stay as
                // ContactAddData was constructed.
                data.enable = true
                data.diff = true
                requestProfileContact.singleDwellingUnitPropertyTypeC=leadProfilesR?.singleDwellingUnitPropertyTypeC
            } else {
                // This branch runs only when the lead value is non-null and equal to the contact
                // value, so contactProfilesR and its field are non-null here and the !! cannot
                // throw.
                requestProfileContact.singleDwellingUnitPropertyTypeC= contactProfilesR!!.singleDwellingUnitPropertyTypeC
            }

            // contains here is a substring test of each pick-list id against the raw stored
            // string. With a lead value "A1;B2", any entry whose id occurs anywhere in that text
            // is included, joined with ";". Entries are not matched by splitting on ";".
            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingUnitPropertyTypeC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            // The raw lead value is kept beside the display string so the ids and the readable
            // text travel together.
            data.formDataID = leadProfilesR!!.singleDwellingUnitPropertyTypeC
            // existingContact is filled only when the contact has a value for this field.
            // Otherwise it stays as constructed, while existingContactID below still gets the
            // null.
            if (contactProfilesR!= null && contactProfilesR.singleDwellingUnitPropertyTypeC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingUnitPropertyTypeC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            // May be null when there is no contact profile or the contact has no value for this
            // field.
            data.existingContactID = contactProfilesR?.singleDwellingUnitPropertyTypeC
            // result always comes from the lead value, even when it equals the contact's. The !!
            // holds because the enclosing check proved the lead value non-null.
            data.result = leadProfilesR!!.singleDwellingUnitPropertyTypeC!!.valueOrDash()
            contactAdds.add(data)
        }

        // Same pattern as the property type block: default to the contact's value, then replace it
        // with the lead's value only if the lead has one that differs.
        requestProfileContact.singleDwellingPropertyBuildingStyleC= contactProfilesR?.singleDwellingPropertyBuildingStyleC
        if (leadProfilesR?.singleDwellingPropertyBuildingStyleC != null) {
            val data = ContactAddData()
            data.field = "Building Style (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyBuildingStyleC != contactProfilesR?.singleDwellingPropertyBuildingStyleC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the title field.
        requestProfileContact.singleDwellingPropertyTitleC= contactProfilesR?.singleDwellingPropertyTitleC
        if (leadProfilesR?.singleDwellingPropertyTitleC != null) {
            val data = ContactAddData()
            data.field = "Title (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyTitleC != contactProfilesR?.singleDwellingPropertyTitleC) {
                data.enable = true
                data.diff = true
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

        // Same pattern. The whole stored string is compared as one value, so the same ids in a
        // different order count as a difference here, unlike the facilities block.
        requestProfileContact.singleDwellingUnitViewTypesC= contactProfilesR?.singleDwellingUnitViewTypesC
        if (leadProfilesR?.singleDwellingUnitViewTypesC != null) {
            val data = ContactAddData()
            data.field = "View Types (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitViewTypesC != contactProfilesR?.singleDwellingUnitViewTypesC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the water source field.
        requestProfileContact.singleDwellingPropertyWaterSourceC= contactProfilesR?.singleDwellingPropertyWaterSourceC
        if (leadProfilesR?.singleDwellingPropertyWaterSourceC != null) {
            val data = ContactAddData()
            data.field = "Water Source (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyWaterSourceC != contactProfilesR?.singleDwellingPropertyWaterSourceC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the electricity capacity field.
        requestProfileContact.singleDwellingPropertyElectricityCapacityC= contactProfilesR?.singleDwellingPropertyElectricityCapacityC
        if (leadProfilesR?.singleDwellingPropertyElectricityCapacityC != null) {
            val data = ContactAddData()
            data.field = "Electricity Capacity (Single Dwelling)"
            if (leadProfilesR?.singleDwellingPropertyElectricityCapacityC != contactProfilesR?.singleDwellingPropertyElectricityCapacityC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the heating field.
        requestProfileContact.singleDwellingUnitHeatingC= contactProfilesR?.singleDwellingUnitHeatingC
        if (leadProfilesR?.singleDwellingUnitHeatingC != null) {
            val data = ContactAddData()
            data.field = "Heating (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitHeatingC != contactProfilesR?.singleDwellingUnitHeatingC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the heating fuel field.
        requestProfileContact.singleDwellingUnitHeatingFuelC= contactProfilesR?.singleDwellingUnitHeatingFuelC
        if (leadProfilesR?.singleDwellingUnitHeatingFuelC != null) {
            val data = ContactAddData()
            data.field = "Heating Fuel (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitHeatingFuelC != contactProfilesR?.singleDwellingUnitHeatingFuelC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the common wall field.
        requestProfileContact.singleDwellingUnitCommonWallC= contactProfilesR?.singleDwellingUnitCommonWallC
        if (leadProfilesR?.singleDwellingUnitCommonWallC != null) {
            val data = ContactAddData()
            data.field = "Common Wall (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitCommonWallC != contactProfilesR?.singleDwellingUnitCommonWallC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the cooling field.
        requestProfileContact.singleDwellingUnitCoolingC= contactProfilesR?.singleDwellingUnitCoolingC
        if (leadProfilesR?.singleDwellingUnitCoolingC != null) {
            val data = ContactAddData()
            data.field = "Cooling (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitCoolingC != contactProfilesR?.singleDwellingUnitCoolingC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the roof field.
        requestProfileContact.singleDwellingUnitRoofC= contactProfilesR?.singleDwellingUnitRoofC
        if (leadProfilesR?.singleDwellingUnitRoofC != null) {
            val data = ContactAddData()
            data.field = "Roof (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitRoofC != contactProfilesR?.singleDwellingUnitRoofC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the flooring field.
        requestProfileContact.singleDwellingUnitFlooringC= contactProfilesR?.singleDwellingUnitFlooringC
        if (leadProfilesR?.singleDwellingUnitFlooringC != null) {
            val data = ContactAddData()
            data.field = "Flooring (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitFlooringC != contactProfilesR?.singleDwellingUnitFlooringC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the siding field.
        requestProfileContact.singleDwellingUnitSidingC= contactProfilesR?.singleDwellingUnitSidingC
        if (leadProfilesR?.singleDwellingUnitSidingC != null) {
            val data = ContactAddData()
            data.field = "Siding (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitSidingC != contactProfilesR?.singleDwellingUnitSidingC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the basement detail field.
        requestProfileContact.singleDwellingUnitBasementDetailC= contactProfilesR?.singleDwellingUnitBasementDetailC
        if (leadProfilesR?.singleDwellingUnitBasementDetailC != null) {
            val data = ContactAddData()
            data.field = "Basement Detail (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitBasementDetailC != contactProfilesR?.singleDwellingUnitBasementDetailC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the features field.
        requestProfileContact.singleDwellingUnitFeaturesC= contactProfilesR?.singleDwellingUnitFeaturesC
        if (leadProfilesR?.singleDwellingUnitFeaturesC != null) {
            val data = ContactAddData()
            data.field = "Features (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitFeaturesC != contactProfilesR?.singleDwellingUnitFeaturesC) {
                data.enable = true
                data.diff = true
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

        // Same pattern as above, applied to the tags field.
        requestProfileContact.singleDwellingUnitTagsC= contactProfilesR?.singleDwellingUnitTagsC
        if (leadProfilesR?.singleDwellingUnitTagsC != null) {
            val data = ContactAddData()
            data.field = "Tags (Single Dwelling)"
            if (leadProfilesR?.singleDwellingUnitTagsC != contactProfilesR?.singleDwellingUnitTagsC) {
                data.enable = true
                data.diff = true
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

        // Facilities differ from the blocks above. They are compared as ";"-separated sets through
        // isSubset rather than by string equality, and the entry gets no result value.
        requestProfileContact.singleDwellingPropertyFacilitiesC= contactProfilesR?.singleDwellingPropertyFacilitiesC
        // Gate on StringUtil.isEmpty rather than a null check, so an empty lead value produces no
        // entry here, unlike the other fields.
        if (!StringUtil.isEmpty(leadProfilesR?.singleDwellingPropertyFacilitiesC)) {
            val data = ContactAddData()
            data.field = "Facilities (Single Dwelling)"
            // The !! is covered by the isEmpty gate above, which rejected a null lead value.
            val list1=leadProfilesR!!.singleDwellingPropertyFacilitiesC!!.split(";")
            // With no contact value, "".split(";") yields a one-element list holding an empty
            // string, not an empty list. isSubset therefore receives a non-empty second list.
            val list2= if(contactProfilesR!=null && contactProfilesR.singleDwellingPropertyFacilitiesC!=null) contactProfilesR!!.singleDwellingPropertyFacilitiesC!!.split(";") else "".split(";")
            // distinct drops repeated ids, so "a;a;b" and "a;b" compare the same. Only a negative
            // isSubset result marks the field as different and takes the lead value.
            if(!isSubset(list1.distinct(), list2.distinct())){
                data.enable = true
                data.diff = true
                // When they differ, the whole lead string replaces the contact's. The two lists
                // are not merged.
                requestProfileContact.singleDwellingPropertyFacilitiesC=leadProfilesR?.singleDwellingPropertyFacilitiesC
            } else {
                // Safe call kept because this branch can be reached with a null contact profile,
                // depending on what isSubset returns for the lists above.
                requestProfileContact.singleDwellingPropertyFacilitiesC= contactProfilesR?.singleDwellingPropertyFacilitiesC
            }

            // Same substring-based id match as the other blocks, done on the raw string rather
            // than on list1.
            data.formData = pickLists.filter { leadProfilesR!!.singleDwellingPropertyFacilitiesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            data.formDataID = leadProfilesR!!.singleDwellingPropertyFacilitiesC
            if (contactProfilesR!= null && contactProfilesR.singleDwellingPropertyFacilitiesC!=null) {
                data.existingContact = pickLists.filter { contactProfilesR!!.singleDwellingPropertyFacilitiesC!!.contains(it.id) }.map { it.valueC }.joinToString(";")
            }

            // May be null when the contact has no facilities value.
            data.existingContactID = contactProfilesR?.singleDwellingPropertyFacilitiesC
            contactAdds.add(data)
        }
        // Returns only the entries built above. The request object has been updated in place for
        // every field, including those with no entry.
        return contactAdds
    }
}
