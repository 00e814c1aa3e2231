package com.priratec.contact.eu19

import com.google.gson.Gson
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.ContactEditCommercialBuyAndRentProfileActivity
import com.priratec.contact.R
import com.priratec.contact.adapter.eu19.EU19CommercialContactProfileAdapter
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.model.eu19.EU19ContactCommercialBuyAndRentViewModel
import com.priratec.net.bean.base.DataState
import app.common.base.LiveEventBus as LiveDataBus

/**
 * The commercial buy/rent profile form of the EU19 skin: the commercial form, in the subclass's
 * layout, loading the profile and the locations and saving through the EU19 view model.
 */
abstract class BaseContactEditCommercialBuyAndRentProfileActivity<VM : EU19ContactCommercialBuyAndRentViewModel> :
    ContactEditCommercialBuyAndRentProfileActivity() {
    abstract val layout: Int
    abstract val contactCommercialBuyAndRentViewModel: VM

    /** Lets the subclass observe more of its view model, after the form's own observers. */
    abstract fun registerObserver()

    override fun getLayoutId(): Int = layout

    override fun newAdapter() = EU19CommercialContactProfileAdapter(this)

    override fun initViews() {
        contactCommercialBuyAndRentViewModel.queryLocationAll(this)
        if (contactId != null || leadId != null) {
            showLoading()
            contactCommercialBuyAndRentViewModel.queryContactProfileDetailAsync(
                ContactDetailProfileReqData(contactId, profileType!!, "Commercial", leadId)
            )
        }
    }

    override fun initData() {
        val vm = contactCommercialBuyAndRentViewModel
        vm.profileLiveData.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // The saved profile of this segment and type, read as the commercial form reads it.
                val found = resp.data?.dataobj?.firstOrNull { it.profileSegmentC == "Commercial" && it.profileTypeC == profileType }
                    ?.let { Gson().let { g -> g.fromJson(g.toJson(it), ContactProfileR::class.java) } }
                existingProfile = found
                vm.queryDBConfigData(this)
                found?.let { applyProfileResponse(it) }
            } else if (!resp.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this, resp.msg!!)
            }
        }
        vm.metaPickListLiveData.observe(this) { if (it.isNotEmpty()) applyMetaPickLists(it) }
        // The saved profile's locations are shown from the level lists, whichever comes first.
        vm.level1Locations.observe(this) { preferredLocations1 = it.toMutableList(); existingProfile?.let { p -> applyProfileResponse(p) } }
        vm.level2Locations.observe(this) { preferredLocations2 = it.toMutableList(); existingProfile?.let { p -> applyProfileResponse(p) } }
        vm.level3Locations.observe(this) { preferredLocations3 = it.toMutableList(); existingProfile?.let { p -> applyProfileResponse(p) } }
        vm.stringLiveData.observe(this) { resp ->
            saveLoading.dismissDialog()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                LiveDataBus.get().with(saveEventKey, String::class.java)?.postValue(contactId)
                finish()
            } else if (!resp.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this, resp.msg!!)
            }
        }
        registerObserver()
    }

    override fun saveProfile() = contactCommercialBuyAndRentViewModel.saveCommercialProfileContact(insertRequest)
}
