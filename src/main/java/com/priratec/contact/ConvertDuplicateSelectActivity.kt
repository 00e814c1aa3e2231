package com.priratec.contact

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {

    /**
     * The step numbers match the step views and titles 1 to 5 on the layout. pendingSaveMode and
     * pendingSaveStep are compared against them.
     */
    companion object {
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val STEP_4 = 4
        const val STEP_5 = 5

        /**
         * The strings in the companion object are used as exact text values. Changing their
         * spelling or spacing changes the value itself.
         */
        const val LIVING_ROOM_MIN = "Living Room Min"
        const val LIVING_ROOM_MAX = "Living Room Max"
        const val BEDROOM_MIN = "Bedroom Min"
        const val BEDROOM_MAX = "Bedroom Max"
        const val SPARE_ROOM_MIN = "Spare Room Min"
        const val SPARE_ROOM_MAX = "Spare Room Max"
        const val BATHROOM_MIN = "Bathroom Min"
        const val BATHROOM_MAX = "Bathroom Max"
        const val BALCONY_MIN = "Balcony Min"
        const val BALCONY_MAX = "Balcony Max"
        const val BUILDING_AGE_MIN = "Building Age Min"
        const val BUILDING_AGE_MAX = "Building Age Max"

        const val FLOOR_ZONE = "Floor Zone"
        const val TOWER_TYPE = "Tower Type"
        const val SEGMENT = "Segment"
        const val INTERNAL_STAIRCASE = "Internal Staircase"
        const val PET_FRIENDLY = "Pet Friendly"

        const val GROSS_MIN = "Gross Min"
        const val GROSS_MAX = "Gross Max"
        const val GROSS_MEASURE = "Gross Measure"
        const val SALEABLE_MIN = "Saleable Min"
        const val SALEABLE_MAX = "Saleable Max"
        const val SALEABLE_MEASURE = "Saleable Measure"
        const val PRICE_PER_UNIT_GROSS_MIN = "Price per unit (Gross) Min"
        const val PRICE_PER_UNIT_GROSS_MAX = "Price per unit (Gross) Max"
        const val PRICE_PER_UNIT_GROSS_MEASURE = "Price per unit (Gross) Measure"
        const val PRICE_PER_UNIT_SALEABLE_MIN = "Price per unit (Saleable) Min"
        const val PRICE_PER_UNIT_SALEABLE_MAX = "Price per unit (Saleable) Max"
        const val PRICE_PER_UNIT_SALEABLE_MEASURE = "Price per unit (Saleable) Measure"

        const val VIEW_TYPES = "View Types"
        const val PROPERTY_TYPE="Property Type"
        const val SSD_END_DATE="SSD End Date"
        const val FURNISHING_TYPE = "Furnishing Type"
        const val FACING = "Facing"
        const val TRANSPORTATION = "Transportation"
        const val FEATURES = "Features"
        const val INVENTORY = "Inventory"
        const val TOWER_FACILITIES = "Tower Facilities"
        const val PROPERTY_FACILITIES = "Property Facilities"

        const val KEY_LOCATION1 = "KEY_LOCATION1"
        const val KEY_LOCATION2 = "KEY_LOCATION2"
        const val KEY_LOCATION3 = "KEY_LOCATION3"
        const val NEW_DEVELOPMENT = "New Development"
        const val HAS_CAR_PARK = "Has Car Park"
        const val CURRENCY = "Currency"
        const val BUDGET_MIN = "Budget Min"
        const val BUDGET_MAX = "Budget Max"

        const val PRICE_IMPORTANCE = "Price Importance"
        const val PET_IMPORTANCE = "Pet Importance"
        const val LOCATION_IMPORTANCE = "Location Importance"
        const val INVENTORY_IMPORTANCE = "Inventory Importance"
        const val FLOOR_PLAN_IMPORTANCE = "Floor Plan Importance"
        const val FLOOR_LEVEL_IMPORTANCE = "Floor Level Importance"
        const val FEATURE_IMPORTANCE = "Feature Importance"
        const val FACILITY_IMPORTANCE = "Facility Importance"
        const val BUILDING_AGE_IMPORTANCE = "Building Age Importance"
        const val SPACE_IMPORTANCE = "Space Importance"
        const val TRANSPORTATION_IMPORTANCE = "Transportation Importance"
        const val VIEW_IMPORTANCE = " View Importance"

        const val PREFERRED_LOCATION_LEVEL_1 = "Preferred Location Level 1"
        const val PREFERRED_LOCATION_LEVEL_2 = "Preferred Location Level 2"
        const val PREFERRED_LOCATION_LEVEL_3 = "Preferred Location Level 3"
        const val WALK_UP = "Walk Up"

    }

    // Metadata fields
    private var contactId: String? = null
    private var contactName: String? = null
    private var keyPropertyType: String? = null
    private var accountId: String? = null
    private var listingId: String? = null
    private var oppoName: String? = null
    private var leadCode: String? = null
    // Profile and display fields
    private var firstProfile: ContactProfileR? = null
    private var eighthProfile: ContactProfileR? = null
    private var commercialRentProfile: ContactProfileR? = null
    private var contactId2: String? = null
    private var contactProfile: ContactProfileR? = null
    private var commercialBuyProfile: ContactProfileR? = null
    private var diffChecked = false
    /**
     * pendingSaveStep starts at STEP_1. handleSaveStep has no branch for STEP_1, so at that value
     * it only refreshes the indicator.
     */
    private var pendingSaveStep = STEP_1
    /**
     * This is rewritten by showProfileSteps, which always resets it to 1 before counting.
     */
    private var pendingSaveMode = STEP_1

    /**
     * This empty string is passed unchanged to the success page as "duplicateType" unless it is
     * reassigned.
     */
    private var duplicateType = ""

    private var contactProfile2: ContactProfileR? = null
    private var fourthProfile: ContactProfileR? = null
    private var seventhProfile: ContactProfileR? = null

    /**
     * These are lateinit, so handleSaveStep must not run before profileAdapter is assigned.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contactAdapter: ContactDuplicateSelectAdapter
    lateinit var profileAdapter: ContactDuplicateSelectAdapter

    private val contactsAddViewModel: ContactsAddViewModel by viewModel()
    lateinit var insertRequest: ContactProfileInsertReqData
    private val emptyContactViewModel: EmptyContactViewModel by viewModel()

    /**
     * These start as empty objects rather than null, so they can be filled field by field without
     * null checks.
     */
    private var insertReq = ContactInsertReqData()
    private var cirdContact = CIRDContact()
    private var mergedContact = CIRDContact()

    /**
     * These start as empty lists, so reading them before any data arrives yields nothing rather
     * than null.
     */
    private var diffItems: List<ContactAddData> = arrayListOf()
    private var addDataList: List<ContactAddData> = arrayListOf()
    private var contactC = "0125g000000LM38AAG"
    private var corporateRecordTypeId = "0125g000000LM37AAG"
    private var localList: java.util.ArrayList<PickListData> = arrayListOf()
    private var pickList: java.util.ArrayList<PickListData> = arrayListOf()
    private var inventory: java.util.ArrayList<PickListData> = arrayListOf()
    private var contactPropertyFacilities: java.util.ArrayList<PickListData> = arrayListOf()
    private var contactTowerFacilities: java.util.ArrayList<PickListData> = arrayListOf()
    private var choiceList: java.util.ArrayList<PickListData> = arrayListOf()

    // Counts the profiles to merge, labels one step per profile and shows those steps
    @SuppressLint("SetTextI18n")
    private fun showProfileSteps() {
        // pendingSaveMode counts visible steps. It starts at 1 for the first step, which always
        // exists, and each profile present adds one. The final value is 1 to 5. For example, with
        // firstProfile and contactProfile present it ends at 3, so "Buy Profile (Commercial)" goes
        // into step3Title.
        pendingSaveMode = 1
        if (firstProfile != null) {
            pendingSaveMode++
            viewDataBinding.step2Title.text = "Buy Profile\n(Residential)"
        }
        if (eighthProfile != null) {
            pendingSaveMode++
            if (pendingSaveMode == 2) {
                viewDataBinding.step2Title.text = "Rent Profile\n(Residential)"
            } else {
                viewDataBinding.step3Title.text = "Rent Profile\n(Residential)"
            }
        }
        if (contactProfile != null) {
            pendingSaveMode++
            if (pendingSaveMode == 2) {
                viewDataBinding.step2Title.text = "Buy Profile\n(Commercial)"
            } else if (pendingSaveMode == 3) {
                viewDataBinding.step3Title.text = "Buy Profile\n(Commercial)"
            } else {
                viewDataBinding.step4Title.text = "Buy Profile\n(Commercial)"
            }
        }
        if (contactProfile2 != null) {
            pendingSaveMode++
            if (pendingSaveMode == 2) {
                viewDataBinding.step2Title.text = "Rent Profile\n(Commercial)"
            } else if (pendingSaveMode == 3) {
                viewDataBinding.step3Title.text = "Rent Profile\n(Commercial)"
            } else if (pendingSaveMode == 4) {
                viewDataBinding.step4Title.text = "Rent Profile\n(Commercial)"
            } else {
                viewDataBinding.step5Title.text = "Rent Profile\n(Commercial)"
            }
        }

        // When no profile is present the value stays 1 and no branch matches, so only the first
        // step stays as laid out.
        when (pendingSaveMode) {
            STEP_2 -> {
                viewDataBinding.step2.visibility = View.VISIBLE
                viewDataBinding.step2Title.visibility = View.VISIBLE
            }
            3 -> {
                viewDataBinding.step2.visibility = View.VISIBLE
                viewDataBinding.step2Title.visibility = View.VISIBLE
                viewDataBinding.step3.visibility = View.VISIBLE
                viewDataBinding.step3Title.visibility = View.VISIBLE
            }
            4 -> {
                viewDataBinding.step2.visibility = View.VISIBLE
                viewDataBinding.step2Title.visibility = View.VISIBLE
                viewDataBinding.step3.visibility = View.VISIBLE
                viewDataBinding.step3Title.visibility = View.VISIBLE
                viewDataBinding.step4.visibility = View.VISIBLE
                viewDataBinding.step4Title.visibility = View.VISIBLE
            }
            STEP_5 -> {
                viewDataBinding.step2.visibility = View.VISIBLE
                viewDataBinding.step2Title.visibility = View.VISIBLE
                viewDataBinding.step3.visibility = View.VISIBLE
                viewDataBinding.step3Title.visibility = View.VISIBLE
                viewDataBinding.step4.visibility = View.VISIBLE
                viewDataBinding.step4Title.visibility = View.VISIBLE
                viewDataBinding.step5.visibility = View.VISIBLE
                viewDataBinding.step5Title.visibility = View.VISIBLE
            }
        }
        // The indicator is refreshed after the visibility change so it reflects the final number
        // of steps.
        updateStepIndicator()
    }

    // Moves on to the next profile that is present, or opens the success page when none is left
    private fun handleSaveStep() {
        // pendingSaveStep is the step being left. From each step, the next profile present is
        // searched in the same fixed order used by showProfileSteps. Absent profiles are skipped,
        // so their step numbers are never entered. When nothing remains, the success page opens.
        when (pendingSaveStep) {
            STEP_2 -> {
                if (eighthProfile != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_3
                    diffChecked = false
                    // The switch is set to the opposite of diffChecked. It shows as checked while
                    // the adapter hides the highlight (show = false).
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.show = diffChecked
                    // This branch pairs eighthProfile with commercialRentProfile through
                    // buildProfileRequest. The other branches go through buildDiffItems.
                    buildProfileRequest(eighthProfile, commercialRentProfile)
                } else if (contactProfile != null) {
                    viewDataBinding.bottomText.text = getString(R.string.buy_profile_existing_contact)
                    pendingSaveStep = STEP_4
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.show = diffChecked
                    // contactProfile is compared with commercialBuyProfile, and contactProfile2
                    // with seventhProfile. These pairings repeat in every step branch and must
                    // stay aligned.
                    buildDiffItems(contactProfile, commercialBuyProfile)
                } else if (contactProfile2 != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_5
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.show = diffChecked
                    buildDiffItems(contactProfile2, seventhProfile)
                } else {
                    // The success page receives contactName under "id" and accountId under
                    // "comeInType". Extra keys depend on accountId: "NewDev" adds listingId and
                    // oppoName, and "Oppo" adds oppoName and keyPropertyType. Any other value
                    // sends only the three base keys. The same bundle is built in four branches,
                    // and all four need the same changes.
                    val bundle = Bundle()
                    bundle.putString("id", contactName)
                    bundle.putString("comeInType", accountId)
                    bundle.putString("duplicateType", duplicateType)
                    if (accountId == "NewDev") {
                        bundle.putString("listingId", listingId)
                        bundle.putString("oppoName", oppoName)
                    } else if (accountId == "Oppo") {
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("keyPropertyType", keyPropertyType)
                    }
                    // finish() follows the navigation, so back does not return to this merge
                    // screen.
                    ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                    finish()
                }
            }

            // Leaving step 3 can only lead to step 4, step 5 or the success page. The residential
            // profiles are not checked again.
            STEP_3 -> {
                if (contactProfile != null) {
                    viewDataBinding.bottomText.text = getString(R.string.buy_profile_existing_contact)
                    pendingSaveStep = STEP_4
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.show = diffChecked
                    buildDiffItems(contactProfile, commercialBuyProfile)
                } else if (contactProfile2 != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_5
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.show = diffChecked
                    buildDiffItems(contactProfile2, seventhProfile)
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", contactName)
                    bundle.putString("comeInType", accountId)
                    bundle.putString("duplicateType", duplicateType)
                    if (accountId == "NewDev") {
                        bundle.putString("listingId", listingId)
                        bundle.putString("oppoName", oppoName)
                    } else if (accountId == "Oppo") {
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("keyPropertyType", keyPropertyType)
                    }
                    ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                    finish()
                }
            }

            // From step 4 the only profile still possible is contactProfile2.
            STEP_4 -> {
                if (contactProfile2 != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_5
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.show = diffChecked
                    buildDiffItems(contactProfile2, seventhProfile)
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", contactName)
                    bundle.putString("comeInType", accountId)
                    bundle.putString("duplicateType", duplicateType)
                    if (accountId == "NewDev") {
                        bundle.putString("listingId", listingId)
                        bundle.putString("oppoName", oppoName)
                    } else if (accountId == "Oppo") {
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("keyPropertyType", keyPropertyType)
                    }
                    ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                    finish()
                }
            }

            // Step 5 is the last slot, so leaving it always opens the success page.
            STEP_5 ->{
                val bundle = Bundle()
                bundle.putString("id", contactName)
                bundle.putString("comeInType", accountId)
                bundle.putString("duplicateType", duplicateType)
                if (accountId == "NewDev") {
                    bundle.putString("listingId", listingId)
                    bundle.putString("oppoName", oppoName)
                } else if (accountId == "Oppo") {
                    bundle.putString("oppoName", oppoName)
                    bundle.putString("keyPropertyType", keyPropertyType)
                }
                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                finish()
            }
        }
        // This also runs in the branches that call finish(). It only touches views, which still
        // exist until the activity is destroyed.
        updateStepIndicator()
    }
}
