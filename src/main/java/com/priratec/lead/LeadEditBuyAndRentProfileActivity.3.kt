package com.priratec.lead

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.lead.model.LeadBuyAndRentViewModel
import com.priratec.util.TextUtil

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity :BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(),
    LeadProfileAdapter.ProfileListener {

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    private var contactKey: String? = null
    private var itemKey: String?=null
    private var adapter: LeadProfileAdapter?=null
    private lateinit var saveLoading: SaveLoadingDialog
    private var itemTypes:ArrayList<AddLeadItemTypeBean> = ArrayList()
    /**
     * A single request object holds every min/max pair that validateRanges compares. It starts
     * empty, so every range passes until values are set on it.
     */
    private var insertReqData:LeadProfileInsertReqData = LeadProfileInsertReqData()
    private var profileId: String? = null
    /**
     * Both option lists are fixed as empty, and nothing in this class fills them.
     */
    private val pickListOptions: List<PickListData> = emptyList()
    private val featureOptions: List<PickListData> = emptyList()

    companion object {

        // The companion accessors let code outside this class read and write the activity's
        // private state. Callers pass the activity explicitly, since these functions hold no
        // instance of their own.
        fun setItemKey(
            activity: LeadEditBuyAndRentProfileActivity,
            itemKey: String?
        ) {
            activity.itemKey = itemKey
        }

        fun getContactKey(activity: LeadEditBuyAndRentProfileActivity): String? = activity.contactKey

        fun setItemTypes(
            activity: LeadEditBuyAndRentProfileActivity,
            itemKey: ArrayList<AddLeadItemTypeBean>
        ) {
            // The list is stored by reference, so later changes the caller makes to it are seen by
            // validateRanges.
            activity.itemTypes = itemKey
        }

        // Returns the live request object, not a copy. Fields set on it by a caller are the ones
        // validateRanges checks.
        fun getInsertReqData(activity: LeadEditBuyAndRentProfileActivity): LeadProfileInsertReqData {
           return activity.insertReqData
        }

        fun getProfileId(activity: LeadEditBuyAndRentProfileActivity):String? {
            return activity.profileId
        }

        // saveLoading is lateinit. Calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        fun getSaveLoadingDialog(activity: LeadEditBuyAndRentProfileActivity):SaveLoadingDialog {
            return activity.saveLoading
        }

        fun getViewModel(activity: LeadEditBuyAndRentProfileActivity):LeadBuyAndRentViewModel {
            return activity.getViewModel()
        }
        fun setAdapter(
            activity: LeadEditBuyAndRentProfileActivity,
            adapter: LeadProfileAdapter?
        ) {
            activity.adapter = adapter
        }

        // Besides returning false, a failed check has already shown its error toast, so callers
        // should not show another message.
        fun isRangeValid(activity: LeadEditBuyAndRentProfileActivity):Boolean {
            return activity.validateRanges()
        }

        fun handleProfilesResponse(activity: LeadEditBuyAndRentProfileActivity, resp: LDRLeadProfilesR) {
            activity.applyProfileResponse(resp)
        }


    }



    /**
     * Returns false on the first failed check, so the user sees one error at a time in this fixed
     * order: mandatory fields, then budget, gross unit price, saleable unit price, saleable,
     * gross, living room, bedroom, helper room, bathroom, balcony and building age.
     */
    private fun validateRanges():Boolean {
        // Mandatory fields are checked first; then no filled-in range may have its minimum above its maximum.
        if (!app.lead.validation2.LeadValidator.instance.validateProfile(
                this, itemTypes, insertReqData,
            )) return false

        if (!insertReqData.budgetMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.budgetMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.budgetMinC != null)
            && (insertReqData.budgetMaxC != null)
            && (insertReqData.budgetMinC!!.toDouble() - insertReqData.budgetMaxC!!.toDouble() > 0)
        ) {
            // The label passed here fills the placeholder in contact_edit_number_error. It is
            // fixed English text, not a string resource, so it is not translated.
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Budget")
            )
            // Equal ends pass, because the check is min - max > 0. For example, a minimum of 500
            // and a maximum of 500 gives 0 and is accepted, while 600 and 500 gives 100 and is
            // rejected.
            return false
        }else if (!insertReqData.grossUnitPriceMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.grossUnitPriceMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.grossUnitPriceMinC != null)
            && (insertReqData.grossUnitPriceMaxC != null)
            && (insertReqData.grossUnitPriceMinC!!.toDouble() - insertReqData.grossUnitPriceMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Price per unit (Gross)")
            )
            return false
        }else if (!insertReqData
                .saleableUnitPriceMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData
                .saleableUnitPriceMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.saleableUnitPriceMinC != null)
            && (insertReqData.saleableUnitPriceMaxC != null)
            && (insertReqData.saleableUnitPriceMinC!!.toDouble() - insertReqData.saleableUnitPriceMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Price per unit (Saleable)")
            )
            return false
        }else if (!insertReqData.saleableMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.saleableMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.saleableMinC != null)
            && (insertReqData.saleableMaxC != null)
            && (insertReqData.saleableMinC!!.toDouble() - insertReqData.saleableMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Saleable")
            )
            return false
        }else if (!insertReqData.grossMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.grossMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.grossMinC != null)
            && (insertReqData.grossMaxC != null)
            && (insertReqData.grossMinC!!.toDouble() - insertReqData.grossMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Gross")
            )
            return false
        }else if (!insertReqData.livingRoomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.livingRoomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.livingRoomMinC != null)
            && (insertReqData.livingRoomMaxC != null)
            && (insertReqData.livingRoomMinC!!.toDouble() - insertReqData.livingRoomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Living Room")
            )
            return false
        }else if (!insertReqData.bedroomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.bedroomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.bedroomMinC != null)
            && (insertReqData.bedroomMaxC != null)
            && (insertReqData.bedroomMinC!!.toDouble() - insertReqData.bedroomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Bedroom")
            )
            return false
        }else if (!insertReqData.helperRoomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.helperRoomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.helperRoomMinC != null)
            && (insertReqData.helperRoomMaxC != null)
            && (insertReqData.helperRoomMinC!!.toDouble() - insertReqData.helperRoomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Helper Room")
            )
            return false
        }else if (!insertReqData.bathroomMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.bathroomMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.bathroomMinC != null)
            && (insertReqData.bathroomMaxC != null)
            && (insertReqData.bathroomMinC!!.toDouble() - insertReqData.bathroomMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Bathroom")
            )
            return false
        }else if (!insertReqData.balconyMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.balconyMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.balconyMinC != null)
            && (insertReqData.balconyMaxC != null)
            && (insertReqData.balconyMinC!!.toDouble() - insertReqData.balconyMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Balcony")
            )
            return false
        }else if (!insertReqData.buildingAgeMinC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && !insertReqData.buildingAgeMaxC?.let { TextUtil.toRoomFormat(it) }.isNullOrEmpty()
            && (insertReqData.buildingAgeMinC != null)
            && (insertReqData.buildingAgeMaxC != null)
            && (insertReqData.buildingAgeMinC!!.toDouble() - insertReqData.buildingAgeMaxC!!.toDouble() > 0)
        ) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.contact_edit_number_error,"Building Age")
            )
            return false
        }
        // Reached only when the mandatory check passed and no range whose two ends are both filled
        // has its minimum above its maximum.
        return true
    }

}
