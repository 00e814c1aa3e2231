/*
 * Wraps a SystemInfoResp and, during construction, sorts its objectFieldSettingC entries into one
 * list per object type by matching each entry's objectC string. Entries whose objectC matches no
 * branch are not stored anywhere. The picklist settings and three mapping objects are taken from
 * companyR, so they stay empty or null when companyR or the value is absent. Every list is a
 * public var filled once in init, and nothing here refills them later.
 */
package com.priratec.net.bean.sys


/**
 * The constructor property and raw refer to the same response instance.
 */
class SystemInfo(val systemInfoResp: SystemInfoResp) {
    /**
     * Copied once at construction, so reassigning oid leaves systemInfoResp.oid unchanged.
     */
    var oid: String? = systemInfoResp.oid

    val raw: SystemInfoResp = systemInfoResp
    /**
     * Each list starts empty and is filled only in init, so an object type with no settings yields
     * an empty list, never null.
     */
    var leadObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var contactObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var contactProfileObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialContactProfileObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialLeadProfileObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var leadProfileObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var listingObjectField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var multiUnitField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var communityField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var singleDwellingField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var towerField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var unitField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var houseField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialPropertyField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialTowerField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialUnitField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialListingField: MutableList<ObjectFieldSettingC> = mutableListOf()
    var commercialPropertySingleDwellingField: MutableList<ObjectFieldSettingC> = mutableListOf()
    /**
     * Stays empty when companyR or its systemPicklistSettingC is null.
     */
    var systemMatePickListSetting: MutableList<SIRSystemPicklistSettingC> = mutableListOf()
    /**
     * This and the next two mappings are null whenever companyR is null.
     */
    var customFieldsMapping: SIRCustomFieldsMappingC? = systemInfoResp.companyR?.customFieldsMappingC
    var searchFieldsMappingC: SIRSearchFieldsMappingC? = systemInfoResp.companyR?.searchFieldsMappingC
    var oppStageFieldsMappingC: SIROppStageFieldsMappingC? = systemInfoResp.companyR?.oppStageFieldsMappingC

    init {
        systemInfoResp.companyR?.systemPicklistSettingC?.let {
            // toMutableList builds a new list, so adding to systemMatePickListSetting does not
            // change the response's own list.
            systemMatePickListSetting = it.toMutableList()
        }

        // Within each list, entries keep their order from objectFieldSettingC, and repeated
        // entries are added again.
        systemInfoResp.objectFieldSettingC.forEach {
            // Group the field settings by the object type they belong to
            when (it.objectC) {
                "Lead" -> {
                    // Matching is exact and case-sensitive: an objectC of "lead" or "Lead "
                    // reaches the else branch and is dropped.
                    leadObjectField.add(it)
                }

                "Contact" -> {
                    contactObjectField.add(it)
                }

                "ContactProfile" -> {
                    contactProfileObjectField.add(it)
                }

                "CommercialContactProfile" -> {
                    commercialContactProfileObjectField.add(it)
                }

                "CommercialLeadProfile" -> {
                    commercialLeadProfileObjectField.add(it)
                }

                "LeadProfile" -> {
                    leadProfileObjectField.add(it)
                }

                "Community" -> {
                    communityField.add(it)
                }

                "Tower" -> {
                    towerField.add(it)
                }

                "Unit" -> {
                    unitField.add(it)
                }

                "SingleDwelling" -> {
                    singleDwellingField.add(it)
                }

                "House" -> {
                    houseField.add(it)
                }

                "MultiUnit" -> {
                    multiUnitField.add(it)
                }

                "CommercialProperty" -> {
                    commercialPropertyField.add(it)
                }

                "CommercialTower" -> {
                    commercialTowerField.add(it)
                }

                "CommercialUnit" -> {
                    commercialUnitField.add(it)
                }

                "CommercialSingleProperty" -> {
                    // The key "CommercialSingleProperty" fills
                    // commercialPropertySingleDwellingField, so the key and the property name do
                    // not correspond word for word.
                    commercialPropertySingleDwellingField.add(it)
                }

                "Listing" -> {
                    listingObjectField.add(it)
                }

                "CommercialListing" -> {
                    // Any objectC not listed above, including null, falls to the empty else branch
                    // and is ignored.
                    commercialListingField.add(it)
                }

                else -> {}
            }
        }
    }
}
