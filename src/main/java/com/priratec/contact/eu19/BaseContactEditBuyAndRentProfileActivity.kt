package com.priratec.contact.eu19

import com.google.gson.Gson
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.ContactEditBuyAndRentProfileActivity
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.model.eu19.EU19ContactBuyAndRentViewModel
import com.priratec.net.bean.base.DataState

/**
 * The residential buy/rent profile form of the EU19 skin: the residential form, in the subclass's
 * layout, loading the profile, lists and locations and saving through the EU19 view model.
 */
abstract class BaseContactEditBuyAndRentProfileActivity<VM : EU19ContactBuyAndRentViewModel> :
    ContactEditBuyAndRentProfileActivity() {
    abstract val layout: Int
    abstract val contactBuyAndRentViewModel: VM

    /** Lets the subclass observe more of its view model, after the form's own observers. */
    abstract fun registerObserver()

    override fun getLayoutId(): Int = layout

    override fun initViews() {
        contactBuyAndRentViewModel.queryLocationAll(this)
        contactBuyAndRentViewModel.queryDBConfigData(this)
        contactId?.let {
            showLoading()
            contactBuyAndRentViewModel.queryContactProfileDetailAsync(
                ContactDetailProfileReqData(it.takeUnless { isLead }, profileType, "Residential", it.takeIf { isLead }))
        }
    }

    override fun initData() {
        val vm = contactBuyAndRentViewModel
        vm.contactProfileLiveData.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // The saved profile of this type, read as the residential form reads it: its unit property types as one list.
                existingProfile = resp.data?.dataobj?.firstOrNull { it.profileSegmentC != "Commercial" && it.profileTypeC == profileType }
                    ?.let { Gson().let { g -> g.fromJson(g.toJson(it), ContactProfileR::class.java) } }
                    ?.let { it.copy(propertyTypeC = listOf(it.multiUnitUnitPropertyTypeC, it.communityUnitPropertyTypeC, it.singleDwellingUnitPropertyTypeC)
                        .filterNot { t -> t.isNullOrEmpty() }.joinToString(";").ifEmpty { null }) }
                existingProfile?.let { applyProfile(it) }
            } else if (!resp.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this, resp.msg!!)
            }
        }
        vm.getPickList().observe(this) { arr ->
            propertyTypes.clear(); facings.clear()
            // The EU19 lists come per record type (Multi-Unit, Community, Single Dwelling): each value once.
            arr.filter { it.filterFieldasC?.startsWith("Unit__cProperty_Type__c") == true }.distinctBy { it.valueC }.forEach { propertyTypes.add(it) }
            arr.filter { it.filterFieldasC == "Unit__cFacing__c" }.forEach { facings.add(it) }
            existingProfile?.let { applyProfile(it) }
        }
        vm.getMetaPickListLiveData().observe(this) { onMetaPickList(it) }
        vm.locationLevel1.observe(this) { list ->
            preferredLocations = list
            existingProfile?.let { applyProfile(it) }
        }
        vm.saveResult.observe(this) { onProfileSaved(it) }
        registerObserver()
    }

    /** Saves the form as the EU19 profile: each unit property type picked in the field of its record type, and those record types as its estate type. */
    override fun saveProfile() = contactBuyAndRentViewModel.saveProfileContact(
        Gson().let { it.fromJson(it.toJson(insertRequest), EU19ContactProfileInsertReqData::class.java) }.apply {
            insertRequest.propertyTypeC?.split(";")?.let { ids ->
                fun of(type: String) = propertyTypes.filter { it.id in ids && it.filterFieldasC == "Unit__cProperty_Type__c$type" }.joinToString(";") { it.id }
                multiUnitUnitPropertyTypeC = of("Multi-Unit"); communityUnitPropertyTypeC = of("Community"); singleDwellingUnitPropertyTypeC = of("Single Dwelling")
                estateTypeC = listOf("Multi-Unit", "Community", "Single Dwelling").filter { of(it).isNotEmpty() }.joinToString(";")
            }
        }, this)
}
