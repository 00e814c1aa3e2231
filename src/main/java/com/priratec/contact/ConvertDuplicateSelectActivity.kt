/*
 * Merges a newly entered contact into an existing duplicate. It then merges each of the lead's
 * residential and commercial buy or rent profiles into the contact's matching profile, one step at
 * a time. The leadDetails observer sorts the lead's profiles into slots and requests the contact.
 * The contact's observer sorts its profiles, numbers the steps and builds the contact rows. Each
 * ContactAddData row pairs the new value with the existing one, and tapping it writes the chosen
 * side into cirdContact at step 1 or into requestProfileContact later. Saving moves on to the next
 * present profile or to the success screen, and observers fill in display names by matching row
 * field keys.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil.toRoomFormat
import com.priratec.util.TextUtil
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priratec.contact.bean.RelatedCompanyR
import com.priratec.contact.bean.RelatedRepresentR
import java.io.Serializable
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import app.common.base.LiveEventBus as LiveDataBus
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.contact.bean.CIRDCustom
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.CIRDMultilingualFirstNameC
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Registers the screen with ARouter under this path, so callers open it by path string rather than
 * by class. The success screen at the end is opened the same way, through ARouterUtils.navigation
 * with a path and a Bundle. The binding type is generated from activity_convert_duplicate_select,
 * the layout getLayoutId returns. It exposes every view touched below: the step markers with their
 * titles and lines, diffSwitch, diffLayout, rvList, bottomText and updateContact.
 */
@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {

    /**
     * Holds the step numbers and the text keys stored in ContactAddData.field for profile rows.
     * The row builders, the profile click handler and the picklist observers all find rows by
     * comparing field with these exact strings, mostly written as literals rather than through the
     * constants. A key changed in one place therefore has to be changed by hand everywhere it is
     * spelled out, or the row stops receiving display names and stops writing its value into the
     * request.
     */
    companion object {
        /**
         * Step 1 is the contact itself. updateStepIndicator ties step 2 to firstProfile
         * (residential buy), and handleSaveStep ties 3 to eighthProfile (residential rent), 4 to
         * contactProfile (commercial buy) and 5 to contactProfile2 (commercial rent). A profile
         * kind keeps its number even when earlier kinds are absent, so with only a commercial rent
         * profile the second visible step is still step 5 in pendingSaveStep.
         */
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val STEP_4 = 4
        const val STEP_5 = 5

        /**
         * Keys of the room-count and building-age rows that buildProfileRequest emits. Only
         * LIVING_ROOM_MIN is referenced by name there; the others are spelled out as equal
         * literals in the builder and in both halves of the profile click handler, which parse
         * their ids back with BigDecimal.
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

        /**
         * Keys of the single-value residential rows. buildProfileRequest compares them with plain
         * equality, and the profile click handler copies the chosen id back as text.
         */
        const val FLOOR_ZONE = "Floor Zone"
        const val TOWER_TYPE = "Tower Type"
        const val SEGMENT = "Segment"
        const val INTERNAL_STAIRCASE = "Internal Staircase"
        const val PET_FRIENDLY = "Pet Friendly"

        /**
         * Area and unit-price keys used by buildProfileRequest. buildDiffItems writes the same
         * request fields under other keys ("Net Min", "Gross Unit Price Min" and so on), and the
         * click handler has branches for both spellings, so both sets must stay in step with their
         * builders.
         */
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

        /**
         * Keys of the rows whose stored value is a semicolon-separated list. View Types, Property
         * Type, Transportation, Features and Facing get their display text from the picklist
         * observers, while Inventory and the two facility rows get theirs from pickListByFields.
         * Furnishing Type shows its raw value. SSD End Date is a single value compared with plain
         * equality.
         */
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

        /**
         * These three strings are passed as the last argument to getFullLocations,
         * getFullLocations2 and getFullLocations3, one per preferred-location level.
         */
        const val KEY_LOCATION1 = "KEY_LOCATION1"
        const val KEY_LOCATION2 = "KEY_LOCATION2"
        const val KEY_LOCATION3 = "KEY_LOCATION3"
        /**
         * New Development, Has Car Park and Currency are compared as whole values. Budget Min and
         * Max compare their toRoomFormat text, so two amounts that format to the same text count
         * as equal.
         */
        const val NEW_DEVELOPMENT = "New Development"
        const val HAS_CAR_PARK = "Has Car Park"
        const val CURRENCY = "Currency"
        const val BUDGET_MIN = "Budget Min"
        const val BUDGET_MAX = "Budget Max"

        /**
         * Keys of the importance rows. Each is compared with plain equality, shown through
         * TextUtil.toRoomFormat and parsed back with BigDecimal by the profile click handler.
         */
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
        /**
         * The leading space is part of the key. buildProfileRequest stores " View Importance" and
         * the click handler matches the same spaced string, so trimming it in only one place stops
         * the row from updating viewImportanceC.
         */
        const val VIEW_IMPORTANCE = " View Importance"

        /**
         * Keys of the preferred-location rows, which both buildDiffItems and buildProfileRequest
         * emit and the six location observers search for.
         */
        const val PREFERRED_LOCATION_LEVEL_1 = "Preferred Location Level 1"
        const val PREFERRED_LOCATION_LEVEL_2 = "Preferred Location Level 2"
        const val PREFERRED_LOCATION_LEVEL_3 = "Preferred Location Level 3"
        const val WALK_UP = "Walk Up"

    }

    // Metadata fields
    private var contactId: String? = null
    private var contactName: String? = null
    /**
     * keyPropertyType, listingId and oppoName come from intent extras and are only forwarded to
     * the success screen. comeInType decides which of them go into the Bundle: NewDev sends
     * listingId and oppoName, Oppo sends oppoName and keyPropertyType.
     */
    var keyPropertyType: String? = null
    private var accountId: String? = null
    var listingId: String? = null
    var oppoName: String? = null
    private var leadCode: String? = null
    // Profile and display fields
    private var firstProfile: ContactProfileR? = null
    /**
     * The lead's profiles sit in firstProfile (residential buy), eighthProfile (residential rent),
     * contactProfile (commercial buy) and contactProfile2 (commercial rent). The existing
     * contact's sit in fourthProfile, commercialRentProfile, commercialBuyProfile and
     * seventhProfile. The setters at the bottom of the class fix which segment and type goes
     * where. The step logic tests these for null to skip absent kinds.
     */
    private var eighthProfile: ContactProfileR? = null
    /**
     * Filled by setContactResidentialRentProfile, so it holds the existing contact's residential
     * rent profile. handleSaveStep compares eighthProfile against it, and getFifthProfile returns
     * it.
     */
    private var commercialRentProfile: ContactProfileR? = null
    private var contactId2: String? = null
    /**
     * Filled by setLeadCommercialBuyProfile with the lead's commercial buy profile. It is compared
     * at step 4 with commercialBuyProfile and returned by getSecondProfile.
     */
    private var contactProfile: ContactProfileR? = null
    /**
     * The existing contact's commercial buy profile, set by setContactCommercialBuyProfile and
     * returned by getSixthProfile.
     */
    private var commercialBuyProfile: ContactProfileR? = null
    /**
     * Backs isPendingUpdate and setMerged. Each new profile step resets it to false while
     * diffSwitch is set to its inverse. The flag itself is what setShow receives, so a checked
     * switch goes with setShow(false) and an unchecked one with setShow(true).
     */
    private var diffChecked = false
    /**
     * The current step, read through getSelectedCount. It starts at STEP_1, where the update
     * button saves the contact. Any later value makes the button read requestProfileContact, so
     * the rows for that step must have been built first.
     */
    private var pendingSaveStep = STEP_1
    /**
     * Set by showProfileSteps to 1 plus the number of lead profiles present, which decides how
     * many step markers are shown. setSelectedPosition can overwrite it without redrawing the
     * markers.
     */
    private var pendingSaveMode = STEP_1

    /**
     * Forwarded unchanged to the success screen. It stays empty when the intent carries no
     * duplicateType extra, because the read in initBeforeViews only assigns a non-null value.
     */
    var duplicateType = ""

    /**
     * The lead's commercial rent profile, compared at step 5 with seventhProfile. getThirdProfile
     * returns it.
     */
    private var contactProfile2: ContactProfileR? = null
    /**
     * The existing contact's residential buy profile, set by setContactResidentialBuyProfile and
     * returned by getFourthProfile.
     */
    private var fourthProfile: ContactProfileR? = null
    /**
     * The existing contact's commercial rent profile. It is the existing side for contactProfile2
     * and is returned by getSeventhProfile.
     */
    private var seventhProfile: ContactProfileR? = null

    lateinit var contactAdapter: ContactDuplicateSelectAdapter
    /**
     * Shows the profile rows held in addDataList. It is built with isProfile = true in
     * initBeforeViews, its whole-item clicks write into requestProfileContact, and every profile
     * step resets its show flag.
     */
    private lateinit var profileAdapter: ContactDuplicateSelectAdapter

    /**
     * Resolved lazily by Koin's viewModel delegate. It runs the lead, contact, picklist, location
     * and profile-save queries, and its LiveData fields are the ones initData observes.
     */
    private val contactsAddViewModel: ContactsAddViewModel by viewModel()
    lateinit var insertRequest: ContactProfileInsertReqData
    /**
     * Saves the merged contact at step 1. Its result LiveData is observed by SaveContactObserver,
     * not by the profile save observer.
     */
    private val emptyContactViewModel: EmptyContactViewModel by viewModel()

    /**
     * The request sent at step 1. The update button fills in its custom type and contact just
     * before saving, so it can be replaced at any earlier time through setInsertReqData.
     */
    private var insertReq = ContactInsertReqData()
    /**
     * The new contact, parsed from the CONTACT_CIRD_DATA extra. buildMergeRows compares it field
     * by field, row clicks on the contact list edit it in place, and step 1 saves it.
     */
    private var cirdContact = CIRDContact()
    /**
     * Filled by buildMergeRows and its helpers. For each compared field it takes the new contact's
     * value when the two sides differ and the existing one otherwise, and it is exposed through
     * getMergedContact and setMergedContact.
     */
    private var mergedContact = CIRDContact()

    /**
     * Rows of the contact comparison. This is the list passed to the contact adapter's
     * constructor. diffList points at the same object, and the picklist, location, currency and
     * facility observers search it by field key.
     */
    private var diffItems = mutableListOf<ContactAddData>()
    /**
     * Rows of the current profile step. buildDiffItems and buildProfileRequest clear and refill
     * it, and it is the list passed to profileAdapter's constructor.
     */
    private var addDataList: MutableList<ContactAddData> = mutableListOf()
    /**
     * The record type id treated as Individual. The metaPickListDb observer replaces it with the
     * id whose label is Individual. Record Type rows and the individual-or-corporate branch of
     * buildMergeRows compare against whatever it holds when they run.
     */
    private var contactC = "0125g000000LM38AAG"
    /**
     * The record type id used for any non-Individual contact. The metaPickListDb observer
     * overwrites it for every non-Individual record type it receives, so the last such entry wins.
     */
    private var corporateRecordTypeId = "0125g000000LM37AAG"
    /**
     * These six lists collect names resolved by matchPickListData. localList, pickList and
     * inventory hold the lead side's property facilities, tower facilities and inventory;
     * contactPropertyFacilities, contactTowerFacilities and choiceList hold the contact side's.
     * matchPickListData only appends to them, and the pickListByFields observer joins everything
     * each one holds.
     */
    private var localList: java.util.ArrayList<PickListData> = arrayListOf()
    private var pickList: java.util.ArrayList<PickListData> = arrayListOf()
    private var inventory: java.util.ArrayList<PickListData> = arrayListOf()
    private var contactPropertyFacilities: java.util.ArrayList<PickListData> = arrayListOf()
    private var contactTowerFacilities: java.util.ArrayList<PickListData> = arrayListOf()
    private var choiceList: java.util.ArrayList<PickListData> = arrayListOf()

    // Counts the profiles to merge, labels one step per profile and shows those steps
    @SuppressLint("SetTextI18n")
    private fun showProfileSteps() {
        // Step 1 is always the contact, so the count starts at 1 and each present lead profile
        // takes the next free title slot in the fixed order residential buy, residential rent,
        // commercial buy, commercial rent.
        pendingSaveMode = 1
        if (firstProfile != null) {
            pendingSaveMode++
            viewDataBinding.step2Title.text = "Buy Profile\n(Residential)"
        }
        // Example: with only eighthProfile and contactProfile2 present, this raises the count to 2
        // and titles step 2 "Rent Profile (Residential)". contactProfile2 then raises it to 3 and
        // titles step 3, and the when below shows markers 2 and 3.
        if (eighthProfile != null) {
            pendingSaveMode++
            if (pendingSaveMode == 2) {
                viewDataBinding.step2Title.text = "Rent Profile\n(Residential)"
            } else {
                viewDataBinding.step3Title.text = "Rent Profile\n(Residential)"
            }
        }
        // The title slot follows the running count, not the fixed step number. The commercial buy
        // profile is titled in slot 2, 3 or 4 depending on how many earlier kinds exist.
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
        // Commercial rent is last in the order, so it can land in any slot from 2 to 5. Slot 5 is
        // reached only when all four lead profiles exist.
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

        // A count of 1 (no lead profiles) matches no branch and leaves every marker's visibility
        // unchanged. Each branch shows all markers and titles from 2 up to the count. The branches
        // mix the STEP_2 and STEP_5 constants with literals 3 and 4 that have the same values.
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
        // Colours markers for the current pendingSaveStep. Here it is still STEP_1 unless
        // something changed it earlier, and updateStepIndicator does nothing for 1.
        updateStepIndicator()
    }

    // Moves on to the next profile that is present, or opens the success page when none is left
    fun handleSaveStep() {
        // pendingSaveStep names the step just completed. Each branch tries the later kinds in
        // fixed order and builds rows for the first one present. From STEP_2 it tries residential
        // rent, commercial buy and then commercial rent; with none left it opens the success
        // screen.
        when (pendingSaveStep) {
            STEP_2 -> {
                if (eighthProfile != null) {
                    // The bottom text, the new step number, the reset diff toggle and the freshly
                    // built rows always change together. Leaving one out would show the rows of
                    // one profile under the header or toggle state of another.
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    // Set to the step of the profile whose rows are built below, since the update
                    // button and the diff toggle both branch on this number.
                    pendingSaveStep = STEP_3
                    diffChecked = false
                    // With diffChecked reset to false the switch becomes checked again, while
                    // profileAdapter.setShow gets false, the flag itself.
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.setShow(diffChecked)
                    // Residential rent is the only kind here that goes through
                    // buildProfileRequest, the builder with the room, facility, view and
                    // importance rows. The commercial kinds use buildDiffItems.
                    buildProfileRequest(eighthProfile, commercialRentProfile)
                } else if (contactProfile != null) {
                    viewDataBinding.bottomText.text = getString(R.string.buy_profile_existing_contact)
                    pendingSaveStep = STEP_4
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.setShow(diffChecked)
                    // The lead's commercial buy profile against the contact's commercial buy
                    // profile.
                    buildDiffItems(contactProfile, commercialBuyProfile)
                } else if (contactProfile2 != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_5
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.setShow(diffChecked)
                    // The lead's commercial rent profile against the contact's commercial rent
                    // profile.
                    buildDiffItems(contactProfile2, seventhProfile)
                } else {
                    // The success page receives contactName under "id" and comeInType under
                    // "comeInType". Extra keys depend on comeInType: "NewDev" adds listingId and
                    // oppoName, and "Oppo" adds oppoName and keyPropertyType. Any other value
                    // sends only the three base keys. The same bundle is built in four branches,
                    // and all four need the same changes.
                    val bundle = Bundle()
                    // The id extra carries contactId, the existing contact's id as read from the
                    // intent.
                    bundle.putString("id", contactId)
                    bundle.putString("comeInType", comeInType)
                    bundle.putString("duplicateType", duplicateType)
                    if (comeInType == "NewDev") {
                        bundle.putString("listingId", listingId)
                        bundle.putString("oppoName", oppoName)
                    } else if (comeInType == "Oppo") {
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("keyPropertyType", keyPropertyType)
                    }
                    // Opens the success screen by route and then finishes this one, so back
                    // navigation from the success screen does not return to the merge.
                    ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                    finish()
                }
            }

            // From step 3 both residential kinds are behind, so only the commercial profiles are
            // checked.
            STEP_3 -> {
                if (contactProfile != null) {
                    viewDataBinding.bottomText.text = getString(R.string.buy_profile_existing_contact)
                    pendingSaveStep = STEP_4
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.setShow(diffChecked)
                    buildDiffItems(contactProfile, commercialBuyProfile)
                } else if (contactProfile2 != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_5
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.setShow(diffChecked)
                    buildDiffItems(contactProfile2, seventhProfile)
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", contactId)
                    bundle.putString("comeInType", comeInType)
                    bundle.putString("duplicateType", duplicateType)
                    if (comeInType == "NewDev") {
                        bundle.putString("listingId", listingId)
                        bundle.putString("oppoName", oppoName)
                    } else if (comeInType == "Oppo") {
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("keyPropertyType", keyPropertyType)
                    }
                    ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                    finish()
                }
            }

            // From step 4 only commercial rent can remain.
            STEP_4 -> {
                if (contactProfile2 != null) {
                    viewDataBinding.bottomText.text = getString(R.string.rent_profile_existing_contact)
                    pendingSaveStep = STEP_5
                    diffChecked = false
                    viewDataBinding.diffSwitch.isChecked = !diffChecked
                    profileAdapter.setShow(diffChecked)
                    buildDiffItems(contactProfile2, seventhProfile)
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", contactId)
                    bundle.putString("comeInType", comeInType)
                    bundle.putString("duplicateType", duplicateType)
                    if (comeInType == "NewDev") {
                        bundle.putString("listingId", listingId)
                        bundle.putString("oppoName", oppoName)
                    } else if (comeInType == "Oppo") {
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("keyPropertyType", keyPropertyType)
                    }
                    ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                    finish()
                }
            }

            // Commercial rent is the last kind, so leaving step 5 always ends the flow on the
            // success screen.
            STEP_5 ->{
                val bundle = Bundle()
                bundle.putString("id", contactId)
                bundle.putString("comeInType", comeInType)
                bundle.putString("duplicateType", duplicateType)
                if (comeInType == "NewDev") {
                    bundle.putString("listingId", listingId)
                    bundle.putString("oppoName", oppoName)
                } else if (comeInType == "Oppo") {
                    bundle.putString("oppoName", oppoName)
                    bundle.putString("keyPropertyType", keyPropertyType)
                }
                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                finish()
            }
        }
        // finish() does not return early from this method, so this line runs after every branch,
        // including the ones that close the screen.
        updateStepIndicator()
    }


    private var leadName: String? = null
    private var ownerId: String? = null
    /**
     * Adapter for the contact rows in diffItems, created in initBeforeViews. Its child clicks edit
     * cirdContact, and the step-1 diff toggle calls setShow on it.
     */
    lateinit var adapter: ContactDuplicateSelectAdapter

    /**
     * Splits a semicolon-separated id list, for example "A;B" into ["A","B"], and asks for the
     * picklist values of the given module and field type. The leadPickListMap and
     * contactPickListMap observers use these same type strings, such as Unit__cView_Types__c, as
     * map keys to find the rows to label.
     */
    private fun queryModuleValues(module: String, type: String, data: String) {
        val model = contactsAddViewModel
        model.queryPickList(this, module, type, data.split(";").toTypedArray())
    }

    /**
     * Builds one row per compared contact field, records each winning value in mergedContact and
     * hands the visible rows to the contact adapter. Rows for record type, roles, commission,
     * source and rating come first, then four always-present Yes/No rows, then the type-specific
     * sections, so the code order is the screen order. The method appends to diffItems without
     * clearing it. It is called from the contactDetails observer with the new contact from the
     * intent and the fetched existing record.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun buildMergeRows(cirdContact: CIRDContact, resp: ContactDetailResp) {
        val model = contactsAddViewModel
        // Starts name lookups for the existing record's tag ids and for the new contact's. The
        // Tags row that collectContactDiffs builds observes tags and tagNames to turn both id
        // lists into names.
        resp.tagsC?.let { model.getTagsNameFromDB(this, it.split(";").toTypedArray()) }
        cirdContact.tagsC?.let { model.getTagsNameFromDB2(this, it.split(";").toTypedArray()) }

        // id
        resp.id?.let { mergedContact.id = it }

        // --- Record Type ---
        cirdContact.recordTypeId?.takeIf { it.isNotEmpty() }?.let {
            // Record Type is compared only when the new contact has one. The row's ids are
            // contactC or corporateRecordTypeId, so a click can only write one of those two ids
            // back into the contact.
            val item = ContactAddData().apply {
                label = "Record Type"
                field = "Record_Type"
            }
            // Example: a new contact on contactC against an existing one on another id shows
            // Individual against Corporate, is marked diff and enabled, and mergedContact takes
            // the new id.
            if (cirdContact.recordTypeId != resp.recordTypeId) {
                item.enable = true
                item.diff = true
                mergedContact.recordTypeId = cirdContact.recordTypeId
            } else mergedContact.recordTypeId = resp.recordTypeId
            // Any id other than contactC is shown as Corporate, and its formDataID becomes
            // corporateRecordTypeId rather than the raw id.
            item.formData = if (cirdContact.recordTypeId == contactC) "Individual" else "Corporate"
            item.formDataID = if (cirdContact.recordTypeId == contactC) contactC else corporateRecordTypeId
            item.existingContact = if (resp.recordTypeId == contactC) "Individual" else "Corporate"
            item.existingContactID = if (resp.recordTypeId == contactC) contactC else corporateRecordTypeId
            item.result = item.formData
            diffItems.add(item)
        }

        // --- Roles ---
        cirdContact.contactRolesC?.takeIf { it.isNotEmpty() }?.let {
            // Roles are compared as semicolon-separated lists, not as whole strings, so their
            // order does not matter.
            val item = ContactAddData().apply {
                label = "Roles"
                field = "Contact_Roles__c"
            }
            val formRoles = cirdContact.contactRolesC?.split(";")
            val existingRoles = resp.contactRolesC?.split(";")
            // The roles only count as equal when the new contact already has every existing role
            val exists = existingRoles?.let { roles -> formRoles?.containsAll(roles) } ?: false
            // Example: new "Buyer;Seller" against existing "Buyer" counts as equal, so the row is
            // not marked and mergedContact keeps "Buyer". With no existing roles, exists falls
            // back to false and the new roles win.
            if (!exists) {
                item.enable = true
                item.diff = true
                mergedContact.contactRolesC = cirdContact.contactRolesC
            } else mergedContact.contactRolesC = resp.contactRolesC
            // The roles row carries the raw string as both display text and id. The click handler
            // copies the display text back into contactRolesC.
            item.formData = cirdContact.contactRolesC.valueOrDash()
            item.formDataID = cirdContact.contactRolesC
            item.existingContact = resp.contactRolesC.valueOrDash()
            item.existingContactID = resp.contactRolesC
            item.result = cirdContact.contactRolesC.valueOrDash()
            diffItems.add(item)
        }

        // --- Commission (Internal Agent) ---
        if (cirdContact.contactRolesC?.contains("Internal Agent") == true) {
            // The commission rows appear only when the new roles text contains "Internal Agent" as
            // a plain substring, and each one only when the new contact has that value.
            cirdContact.commissionC?.let {
                val item = ContactAddData().apply {
                    label = "Commission"
                    field = "Commission__c"
                }
                if (cirdContact.commissionC != resp.commissionC) {
                    item.enable = true
                    item.diff = true
                    mergedContact.commissionC = cirdContact.commissionC
                } else mergedContact.commissionC = resp.commissionC
                // Values are turned into text with toString for both the display and the id
                // columns. The click handler parses the id text back with BigDecimal.
                item.formData = cirdContact.commissionC.toString().valueOrDash()
                item.formDataID = cirdContact.commissionC.toString()
                item.existingContact = resp.commissionC.toString().valueOrDash()
                item.existingContactID = resp.commissionC.toString()
                item.result = cirdContact.commissionC.toString().valueOrDash()
                diffItems.add(item)
            }
            // Split commission follows the same pattern and rules as the commission row above.
            cirdContact.splitCommissionC?.let {
                val item = ContactAddData().apply {
                    label = "Split Commission"
                    field = "Split_Commission__c"
                }
                if (cirdContact.splitCommissionC != resp.splitCommissionC) {
                    item.enable = true
                    item.diff = true
                    mergedContact.splitCommissionC = cirdContact.splitCommissionC
                } else mergedContact.splitCommissionC = resp.splitCommissionC
                item.formData = cirdContact.splitCommissionC.toString().valueOrDash()
                item.formDataID = cirdContact.splitCommissionC.toString()
                item.existingContact = resp.splitCommissionC.toString().valueOrDash()
                item.existingContactID = resp.splitCommissionC.toString()
                item.result = cirdContact.splitCommissionC.toString().valueOrDash()
                diffItems.add(item)
            }
        }

        // --- Contact Source ---
        cirdContact.contactSourceC?.takeIf { it.isNotEmpty() }?.let {
            // The comparison uses the raw source value, while the columns show showContactSourceC,
            // the display form. The ids keep the raw value, which the click handler writes back.
            val item = ContactAddData().apply {
                label = "Contact Source"
                field = "Contact_Source__c"
            }
            if (cirdContact.contactSourceC != resp.contactSourceC) {
                item.enable = true
                item.diff = true
                mergedContact.contactSourceC = cirdContact.contactSourceC
            } else mergedContact.contactSourceC = resp.contactSourceC
            item.formData = cirdContact.showContactSourceC.valueOrDash()
            item.formDataID = cirdContact.contactSourceC
            item.existingContact = resp.showContactSourceC.valueOrDash()
            item.existingContactID = resp.contactSourceC
            item.result = cirdContact.showContactSourceC.valueOrDash()
            diffItems.add(item)
        }

        // --- Rating ---
        cirdContact.rating?.takeIf { it.isNotEmpty() }?.let {
            // Rating compares and displays the same raw string.
            val item = ContactAddData().apply {
                label = "Rating"
                field = "Rating__c"
            }
            if (cirdContact.rating != resp.rating) {
                item.enable = true
                item.diff = true
                mergedContact.rating = cirdContact.rating
            } else mergedContact.rating = resp.rating
            item.formData = cirdContact.rating.valueOrDash()
            item.formDataID = cirdContact.rating
            item.existingContact = resp.rating.valueOrDash()
            item.existingContactID = resp.rating
            item.result = cirdContact.rating.valueOrDash()
            diffItems.add(item)
        }

        // --- Is VIP ---
        run {
            // This row is always added. Yes and No come from == true, so null and false both read
            // No, yet the raw values are still compared: a new null against an existing false is
            // marked diff with No in both columns.
            val item = ContactAddData().apply {
                label = "Is VIP"
                field = "Is_VIP__c"
            }
            if (cirdContact.isVIPC != resp.isVIPC) {
                item.enable = true
                item.diff = true
                mergedContact.isVIPC = cirdContact.isVIPC
            } else mergedContact.isVIPC = resp.isVIPC
            // The VIP row carries no ids. The click handler rebuilds the Boolean by testing
            // whether the chosen display text equals Yes.
            item.formData = if (cirdContact.isVIPC == true) "Yes" else "No"
            item.existingContact = if (resp.isVIPC == true) "Yes" else "No"
            item.result = if (cirdContact.isVIPC == true) "Yes" else "No"
            diffItems.add(item)
        }

        // --- Subscribe ---
        run {
            // Same always-present Yes/No row as VIP, with the same null-versus-false comparison.
            val item = ContactAddData().apply {
                label = "Subscribe"
                field = "Subscribe__c"
            }
            if (cirdContact.subscribeC != resp.subscribeC) {
                item.enable = true
                item.diff = true
                mergedContact.subscribeC = cirdContact.subscribeC
            } else mergedContact.subscribeC = resp.subscribeC
            item.formData = if (cirdContact.subscribeC == true) "Yes" else "No"
            item.existingContact = if (resp.subscribeC == true) "Yes" else "No"
            item.result = item.formData
            diffItems.add(item)
        }

        // --- Email Opt Out ---
        run {
            // Like the other flag rows, this one is always added, but it also writes Yes or No
            // into the id columns. mergedContact is assigned here only when the two sides differ,
            // since this block has no branch for equal values.
            val item = ContactAddData().apply {
                label = "Has Opted Out Of Email"
                field = "HasOptedOutOfEmail"
            }
            if (cirdContact.hasOptedOutOfEmail != resp.hasOptedOutOfEmail) {
                item.enable = true
                item.diff = true
                mergedContact.hasOptedOutOfEmail = cirdContact.hasOptedOutOfEmail
            }
            item.formData = if (cirdContact.hasOptedOutOfEmail == true) "Yes" else "No"
            item.formDataID = item.formData
            item.existingContact = if (resp.hasOptedOutOfEmail == true) "Yes" else "No"
            item.existingContactID = item.existingContact
            item.result = item.formData
            diffItems.add(item)
        }

        // --- Do Not Contact ---
        run {
            // Same always-present Yes/No pattern; the click handler rebuilds doNotContactC from
            // the text.
            val item = ContactAddData().apply {
                label = "Do Not Contact"
                field = "Do_Not_Contact__c"
            }
            if (cirdContact.doNotContactC != resp.doNotContactC) {
                item.enable = true
                item.diff = true
                mergedContact.doNotContactC = cirdContact.doNotContactC
            } else mergedContact.doNotContactC = resp.doNotContactC
            item.formData = if (cirdContact.doNotContactC == true) "Yes" else "No"
            item.existingContact = if (resp.doNotContactC == true) "Yes" else "No"
            item.result = if (cirdContact.doNotContactC == true) "Yes" else "No"
            diffItems.add(item)
        }

        // --- Type-specific sections ---
        if (cirdContact.recordTypeId == contactC) {
            // Individual contacts get the personal fields, then the company-related basic set,
            // then date, tags, type and description. The test uses the new contact's record type,
            // so a new Individual compared with a Corporate duplicate still takes this branch.
            collectDiffs(cirdContact, resp)
            buildBasicDiffItems(cirdContact, resp)
            collectContactDiffs(cirdContact, resp)
            // Apply the configured labels and hide fields disabled for individual contacts
            SessionState.systemInfo?.contactObjectField?.forEach { field ->
                diffItems.forEach { item ->
                    if (field.fieldC == item.field) {
                        // A non-empty customLabel from the session settings replaces the label of
                        // every row whose field equals fieldC. Rows with no matching setting keep
                        // the label set in code.
                        if (!StringUtil.isEmpty(field.settingC?.customLabel)) item.label = field.settingC?.customLabel!!
                        // Only an explicit false hides a row. Null or true leaves systemInfoEnable
                        // as it was.
                        if (field.settingC?.enabledIndividual != null && field.settingC?.enabledIndividual == false)
                            item.systemInfoEnable = field.settingC?.enabledIndividual!!
                    }
                }
            }
        } else {
            // Non-individual contacts get the company and social fields from buildFullDiffItems
            // instead of collectDiffs and buildBasicDiffItems, then the same shared rows.
            buildFullDiffItems(cirdContact, resp)
            collectContactDiffs(cirdContact, resp)
            // Apply the configured labels and hide fields disabled for corporate contacts
            SessionState.systemInfo?.contactObjectField?.forEach { field ->
                diffItems.forEach { item ->
                    if (field.fieldC == item.field) {
                        if (!StringUtil.isEmpty(field.settingC?.customLabel)) item.label = field.settingC?.customLabel!!
                        // Same label and visibility rule as above, read from enabledCorporate
                        // instead of enabledIndividual.
                        if (field.settingC?.enabledCorporate != null && field.settingC?.enabledCorporate == false)
                            item.systemInfoEnable = field.settingC?.enabledCorporate!!
                    }
                }
            }
        }

        // --- Adapter ---
        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        // Attaches the contact adapter. Later profile steps attach profileAdapter to the same
        // RecyclerView.
        viewDataBinding.rvList.adapter = adapter
        // Only rows whose systemInfoEnable is true are passed to setList, and the filter builds a
        // new list for that call.
        adapter.setList(diffItems.filter { it.systemInfoEnable }.toMutableList())
        adapter.notifyDataSetChanged()
    }

    /**
     * The profile request for the current step. buildDiffItems and buildProfileRequest create it
     * anew, profile row clicks edit it, and the update button saves it at steps 2 to 5. Reading it
     * through getProfileInsertReq before either builder has run throws
     * UninitializedPropertyAccessException, as with any unset lateinit property.
     */
    lateinit var requestProfileContact: ContactProfileInsertReqData

    // Compares the lead profile with the existing contact profile field by field, fills the
    // insert request and shows the resulting rows in the list.
    // The adapter's data has an internal setter in BaseQuickAdapter.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun buildDiffItems(leadProfilesR: ContactProfileR?, contactProfilesR: ContactProfileR?) {
        // Asks again for the facility and metadata picklists. The Currency row built here carries
        // only ids and gets its labels from the metaPickListDb observer.
        contactsAddViewModel.queryFacilityAndMetaData(this)
        // Drops the previous step's rows; addDataList is the list profileAdapter was built with.
        addDataList.clear()
        // A new request per step, so no value from the previously saved profile carries over into
        // this one.
        requestProfileContact = ContactProfileInsertReqData()
        // The contact profile's id is copied when that profile exists; otherwise the request has
        // no id.
        contactProfilesR?.id?.let { requestProfileContact.id = it }
        // Ties the request to the lead read from the LeadId extra.
        requestProfileContact.leadC = leadId
        // Segment and type always come from the lead profile, never from the contact's.
        requestProfileContact.profileSegmentC = leadProfilesR?.profileSegmentC
        requestProfileContact.profileTypeC = leadProfilesR?.profileTypeC
        // Every field starts with the contact's value. The blocks below replace it with the lead's
        // only where the lead has a differing value, so fields the lead left null keep the
        // contact's value.
        requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
        //CurrencyIsocode
        leadProfilesR?.let {
            // The Currency row exists only when the lead has a currency code.
            if (it.currencyIsoCode != null) {
                val data = ContactAddData(field = "Currency")
                // A plain string comparison, so a lead code against a missing contact code counts
                // as different and the lead's code goes into the request.
                if (it.currencyIsoCode != contactProfilesR?.currencyIsoCode) {
                    data.enable = true
                    data.diff = true
                    requestProfileContact.currencyIsoCode = it.currencyIsoCode
                }else{
                    requestProfileContact.currencyIsoCode = contactProfilesR!!.currencyIsoCode
                }
                // No display text is set here. The metaPickListDb observer fills formData, result
                // and existingContact from the currency labels whose id matches these codes.
                data.formDataID = it.currencyIsoCode
                data.existingContactID = contactProfilesR?.currencyIsoCode
                addDataList.add(data)
            }
        }

//BudgetMinC
        requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
        // This pattern is shared by every numeric field below. A row is added only when the lead
        // has a value, and the two sides are compared on their toRoomFormat text. The id columns
        // also store that formatted text, which the click handler later parses with BigDecimal.
        leadProfilesR?.budgetMinC?.let {
            val data = ContactAddData(field = "Budget Min")
            // When the formatted texts match, the request keeps the contact's original value, not
            // the lead's, even if the raw values differ in a way the formatting hides.
            if (it.toRoomFormat() != contactProfilesR?.budgetMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.budgetMinC = it
            }else{
                requestProfileContact.budgetMinC = contactProfilesR!!.budgetMinC
            }
            // All display columns go through valueOrDash, so a missing contact value shows as a
            // dash.
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.budgetMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.budgetMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
        requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
        leadProfilesR?.budgetMaxC?.let {
            val data = ContactAddData(field = "Budget Max")
            if (it.toRoomFormat() != contactProfilesR?.budgetMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.budgetMaxC = it
            }else{
                requestProfileContact.budgetMaxC = contactProfilesR!!.budgetMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.budgetMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.budgetMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossUnitMinC
        requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
        // The lead's grossUnitMinC goes into the request's grossUnitPriceMinC. The row key "Gross
        // Unit Price Min" is the one the click handler maps back to that request field.
        leadProfilesR?.grossUnitMinC?.let {
            val data = ContactAddData(field = "Gross Unit Price Min")
            if (it.toRoomFormat() != contactProfilesR?.grossUnitMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossUnitPriceMinC = it
            }else{
                requestProfileContact.grossUnitPriceMinC = contactProfilesR!!.grossUnitMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossUnitMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossUnitMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossUnitMaxC
        requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
        leadProfilesR?.grossUnitMaxC?.let {
            val data = ContactAddData(field = "Gross Unit Price Max")
            if (it.toRoomFormat() != contactProfilesR?.grossUnitMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossUnitPriceMaxC = it
            }else{
                requestProfileContact.grossUnitPriceMaxC = contactProfilesR!!.grossUnitMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossUnitMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossUnitMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossUnitPriceMeasureC
        requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
        // Measure fields are text and are compared as they are, without toRoomFormat.
        leadProfilesR?.grossUnitPriceMeasureC?.let {
            val data = ContactAddData(field = "Gross Unit Price Measure")
            if (it != contactProfilesR?.grossUnitPriceMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossUnitPriceMeasureC = it
            }else{
                requestProfileContact.grossUnitPriceMeasureC = contactProfilesR!!.grossUnitPriceMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.grossUnitPriceMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.grossUnitPriceMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }

//SaleableUnitPriceMinC
        requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
        // Saleable unit prices appear as "Net Unit Price" rows here. The key must match the click
        // handler's "Net Unit Price Min" branch.
        leadProfilesR?.saleableUnitPriceMinC?.let {
            val data = ContactAddData(field = "Net Unit Price Min")
            if (it.toRoomFormat() != contactProfilesR?.saleableUnitPriceMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableUnitPriceMinC = it
            }else{
                requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableUnitPriceMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableUnitPriceMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }

//SaleableUnitPriceMaxC
        requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
        leadProfilesR?.saleableUnitPriceMaxC?.let {
            val data = ContactAddData(field = "Net Unit Price Max")
            if (it.toRoomFormat() != contactProfilesR?.saleableUnitPriceMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableUnitPriceMaxC = it
            }else{
                requestProfileContact.saleableUnitPriceMaxC = contactProfilesR!!.saleableUnitPriceMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableUnitPriceMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableUnitPriceMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//saleableUnitPriceMeasureC
        requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
        // The saleable measure row is keyed "Net Unit Price Measure" and compared as raw text.
        leadProfilesR?.saleableUnitPriceMeasureC?.let {
            val data = ContactAddData(field = "Net Unit Price Measure")
            if (it != contactProfilesR?.saleableUnitPriceMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableUnitPriceMeasureC = it
            }else{
                requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR!!.saleableUnitPriceMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.saleableUnitPriceMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.saleableUnitPriceMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//LettableUnitPriceMinC
        requestProfileContact.lettableUnitPriceMinC = contactProfilesR?.lettableUnitPriceMinC
        // Lettable unit prices follow the same numeric pattern under "Lettable Unit Price" keys.
        leadProfilesR?.lettableUnitPriceMinC?.let {
            val data = ContactAddData(field = "Lettable Unit Price Min")
            if (it.toRoomFormat() != contactProfilesR?.lettableUnitPriceMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableUnitPriceMinC = it
            }else{
                requestProfileContact.lettableUnitPriceMinC = contactProfilesR?.lettableUnitPriceMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableUnitPriceMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableUnitPriceMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }

//LettableUnitPriceMaxC
        requestProfileContact.lettableUnitPriceMaxC = contactProfilesR?.lettableUnitPriceMaxC
        leadProfilesR?.lettableUnitPriceMaxC?.let {
            val data = ContactAddData(field = "Lettable Unit Price Max")
            if (it.toRoomFormat() != contactProfilesR?.lettableUnitPriceMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableUnitPriceMaxC = it
            }else{
                requestProfileContact.lettableUnitPriceMaxC = contactProfilesR?.lettableUnitPriceMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableUnitPriceMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableUnitPriceMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()

            addDataList.add(data)
        }
//LettableUnitPriceMeasureC
        requestProfileContact.lettableUnitPriceMeasureC = contactProfilesR?.lettableUnitPriceMeasureC
        leadProfilesR?.lettableUnitPriceMeasureC?.let {
            val data = ContactAddData(field = "Lettable Unit Price Measure")
            if (it != contactProfilesR?.lettableUnitPriceMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableUnitPriceMeasureC = it
            }else{
                requestProfileContact.lettableUnitPriceMeasureC = contactProfilesR!!.lettableUnitPriceMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.lettableUnitPriceMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.lettableUnitPriceMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//GrossMinC
        requestProfileContact.grossMinC = contactProfilesR?.grossMinC
        // Area rows follow: gross, then saleable under "Net" keys, then lettable, each as min, max
        // and measure.
        leadProfilesR?.grossMinC?.let {
            val data = ContactAddData(field = "Gross Min")
            if (it.toRoomFormat() != contactProfilesR?.grossMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossMinC = it
            }else{
                requestProfileContact.grossMinC = contactProfilesR?.grossMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossMaxC
        requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
        leadProfilesR?.grossMaxC?.let {
            val data = ContactAddData(field = "Gross Max")
            if (it.toRoomFormat() != contactProfilesR?.grossMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossMaxC = it
            }else{
                requestProfileContact.grossMaxC = contactProfilesR!!.grossMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.grossMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.grossMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//GrossMeasureC
        requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC
        leadProfilesR?.grossMeasureC?.let {
            val data = ContactAddData(field = "Gross Measure")
            if (it != contactProfilesR?.grossMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.grossMeasureC = it
            }else{
                requestProfileContact.grossMeasureC = contactProfilesR!!.grossMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.grossMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.grossMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//SaleableMinC
        requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC

        // Saleable area is keyed "Net Min" here, while buildProfileRequest uses "Saleable Min".
        // Both keys map to saleableMinC in the click handler.
        leadProfilesR?.saleableMinC?.let {
            val data = ContactAddData(field = "Net Min")
            if (it.toRoomFormat() != contactProfilesR?.saleableMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableMinC = it
            }else{
                requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//SaleableMaxC
        requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
        leadProfilesR?.saleableMaxC?.let {
            val data = ContactAddData(field = "Net Max")
            if (it.toRoomFormat() != contactProfilesR?.saleableMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableMaxC = it
            }else{
                requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.saleableMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.saleableMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
//SaleableMeasureC
        requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC
        leadProfilesR?.saleableMeasureC?.let {
            val data = ContactAddData(field = "Net Measure")
            if (it != contactProfilesR?.saleableMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.saleableMeasureC = it
            }else{
                requestProfileContact.saleableMeasureC = contactProfilesR!!.saleableMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.saleableMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.saleableMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }
//LettableMinC
        requestProfileContact.lettableMinC = contactProfilesR?.lettableMinC
        // Lettable area exists only in this builder; buildProfileRequest has no lettable rows.
        leadProfilesR?.lettableMinC?.let {
            val data = ContactAddData(field = "Lettable Min")
            if (it.toRoomFormat() != contactProfilesR?.lettableMinC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableMinC = it
            }else{
                requestProfileContact.lettableMinC = contactProfilesR?.lettableMinC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableMinC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableMinC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }

        //LettableMaxC
        requestProfileContact.lettableMaxC = contactProfilesR?.lettableMaxC
        leadProfilesR?.lettableMaxC?.let {
            val data = ContactAddData(field = "Lettable Max")
            if (it.toRoomFormat() != contactProfilesR?.lettableMaxC?.toRoomFormat()) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableMaxC = it
            }else{
                requestProfileContact.lettableMaxC = contactProfilesR!!.lettableMaxC
            }
            data.formData = it.toRoomFormat().valueOrDash()
            data.formDataID = it.toRoomFormat()
            data.existingContact = contactProfilesR?.lettableMaxC?.toRoomFormat().valueOrDash()
            data.existingContactID = contactProfilesR?.lettableMaxC?.toRoomFormat()
            data.result = it.toRoomFormat().valueOrDash()
            addDataList.add(data)
        }
        //LettableMeasureC
        requestProfileContact.lettableMeasureC = contactProfilesR?.lettableMeasureC
        leadProfilesR?.lettableMeasureC?.let {
            val data = ContactAddData(field = "Lettable Measure")
            if (it != contactProfilesR?.lettableMeasureC) {
                data.enable = true
                data.diff = true
                requestProfileContact.lettableMeasureC = it
            }else{
                requestProfileContact.lettableMeasureC = contactProfilesR!!.lettableMeasureC
            }
            data.formData = it.valueOrDash()
            data.formDataID = it
            data.existingContact = contactProfilesR?.lettableMeasureC.valueOrDash()
            data.existingContactID = contactProfilesR?.lettableMeasureC
            data.result = it.valueOrDash()
            addDataList.add(data)
        }

        //PreferredLocationLevel1C
        requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C

        // A location row is added only when the lead's level-1 value passes the StringUtil.isEmpty
        // guard, rather than the plain null checks used above.
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel1C)) {

            // The row starts without display text. The locationsLevel1Lead and
            // locationsLevel1Contact observers later fill formData, result and existingContact
            // with the full location names.
            val data = ContactAddData(field = "Preferred Location Level 1")
            leadProfilesR?.preferredLocationLevel1C?.let {
                // The lead and contact lookups differ only in the module string. The KEY_LOCATION1
                // argument is the same for both.
                contactsAddViewModel.getFullLocations(this, "Lead", it.split(";").toTypedArray(),"KEY_LOCATION1")
            }
            val contactLocations = contactProfilesR?.preferredLocationLevel1C
            if (!contactLocations.isNullOrEmpty()) {
                contactsAddViewModel.getFullLocations(this, "Contact", contactLocations.split(";").toTypedArray(),"KEY_LOCATION1")
            }else {
                // With no contact locations there is nothing to look up, so the existing side
                // shows a dash at once.
                data.existingContact = "-"
            }
            val contacts = leadProfilesR?.preferredLocationLevel1C?.split(";")
            val leadsets = contactProfilesR?.preferredLocationLevel1C?.split(";")
            // Example: lead "A;B" against contact "B;A;C" is not different, because every lead
            // entry is in the contact's list, so the request keeps "B;A;C". Lead "A;D" against
            // "A;B" is different and the request takes "A;D". A null contact value always counts
            // as different.
            val isDifferent = contacts!!.let { leadList ->
                !(leadsets?.let { haveSameElements(leadList.toMutableList(), it.toMutableList()) } ?: false)
            }
            if (isDifferent) {
                data.enable = true
                data.diff = true
                requestProfileContact.preferredLocationLevel1C = leadProfilesR?.preferredLocationLevel1C
            }else{
                requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C
            }
            // The id columns keep the raw semicolon lists, which the click handler copies back
            // whole.
            data.formDataID = leadProfilesR?.preferredLocationLevel1C
            data.existingContactID = contactProfilesR?.preferredLocationLevel1C
            addDataList.add(data)
        }

        //PreferredLocationLevel2C
        requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C

        // Level 2 repeats the level-1 pattern with getFullLocations2 and KEY_LOCATION2.
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel2C)) {

            val data = ContactAddData(field = "Preferred Location Level 2")
            leadProfilesR?.preferredLocationLevel2C?.let {
                contactsAddViewModel.getFullLocations2(this, "Lead", it.split(";").toTypedArray(),"KEY_LOCATION2")
            }
            val contactLocations = contactProfilesR?.preferredLocationLevel2C
            if (!contactLocations.isNullOrEmpty()) {
                contactsAddViewModel.getFullLocations2(this, "Contact", contactLocations.split(";").toTypedArray(),"KEY_LOCATION2")
            }else {
                data.existingContact = "-"
            }
            val contacts = leadProfilesR?.preferredLocationLevel2C?.split(";")
            val leadsets = contactProfilesR?.preferredLocationLevel2C?.split(";")
            val isDifferent = contacts!!.let { leadList ->
                !(leadsets?.let { haveSameElements(leadList.toMutableList(), it.toMutableList()) } ?: false)
            }
            if (isDifferent) {
                data.enable = true
                data.diff = true
                requestProfileContact.preferredLocationLevel2C = leadProfilesR?.preferredLocationLevel2C
            }else{
                requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C
            }
            data.formDataID = leadProfilesR?.preferredLocationLevel2C
            data.existingContactID = contactProfilesR?.preferredLocationLevel2C
            addDataList.add(data)
        }

        //PreferredLocationLevel3C
        requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C

        // Level 3 repeats it with getFullLocations3 and KEY_LOCATION3.
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel3C)) {

            val data = ContactAddData(field = "Preferred Location Level 3")
            leadProfilesR?.preferredLocationLevel3C?.let {
                contactsAddViewModel.getFullLocations3(this, "Lead", it.split(";").toTypedArray(),"KEY_LOCATION3")
            }
            val contactLocations = contactProfilesR?.preferredLocationLevel3C
            if (!contactLocations.isNullOrEmpty()) {
                contactsAddViewModel.getFullLocations3(this, "Contact", contactLocations.split(";").toTypedArray(),"KEY_LOCATION3")
            }else {
                data.existingContact = "-"
            }
            val contacts = leadProfilesR?.preferredLocationLevel3C?.split(";")
            val leadsets = contactProfilesR?.preferredLocationLevel3C?.split(";")
            val isDifferent = contacts!!.let { leadList ->
                !(leadsets?.let { haveSameElements(leadList.toMutableList(), it.toMutableList()) } ?: false)
            }
            if (isDifferent) {
                data.enable = true
                data.diff = true
                requestProfileContact.preferredLocationLevel3C = leadProfilesR?.preferredLocationLevel3C
            }else{
                requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C
            }
            data.formDataID = leadProfilesR?.preferredLocationLevel3C
            data.existingContactID = contactProfilesR?.preferredLocationLevel3C
            addDataList.add(data)
        }

        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvList.adapter = profileAdapter
        adapter.setList(addDataList)
        adapter.setShow(diffChecked)
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the insert request from the contact profile, taking the lead's value where it differs,
     * and collects one row per compared field for the adapter.
     */
    fun buildProfileRequest(
        leadProfilesR: ContactProfileR?,
        contactProfilesR: ContactProfileR?,
    ) {
        // Starts like buildDiffItems: it asks for the picklist metadata again, clears the previous
        // rows and begins a new request with the contact profile id and the lead id.
        contactsAddViewModel.queryFacilityAndMetaData(this)
        addDataList.clear()
        requestProfileContact = ContactProfileInsertReqData()

        contactProfilesR?.id?.let { requestProfileContact.id = it }
        requestProfileContact.leadC = leadId

        // Segment and type come from the lead profile, as in buildDiffItems.
        requestProfileContact.profileSegmentC = leadProfilesR?.profileSegmentC
        requestProfileContact.profileTypeC = leadProfilesR?.profileTypeC

        // Each field again starts with the contact's value and takes the lead's only where the
        // lead has one that differs. also runs only on a non-null lead value, so a null adds no
        // row.
        requestProfileContact.newDevelopmentC = contactProfilesR?.newDevelopmentC
        leadProfilesR?.newDevelopmentC?.also {
            val addData = ContactAddData()
            addData.field = "New Development"
            // New Development compares raw values and shows them with a dash when empty.
            if (it != contactProfilesR?.newDevelopmentC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.newDevelopmentC = it
            } else {
                requestProfileContact.newDevelopmentC = contactProfilesR?.newDevelopmentC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.newDevelopmentC.valueOrDash()
            addData.existingContactID = contactProfilesR?.newDevelopmentC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Has Car Park follows the same single-value pattern as New Development.
        requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
        leadProfilesR?.hasCarparkC?.also {
            val addData = ContactAddData()
            addData.field = "Has Car Park"
            if (it != contactProfilesR?.hasCarparkC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.hasCarparkC = it
            } else {
                requestProfileContact.hasCarparkC = contactProfilesR?.hasCarparkC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.hasCarparkC.valueOrDash()
            addData.existingContactID = contactProfilesR?.hasCarparkC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // The Currency row carries only ids here too; its labels come from the metaPickListDb
        // observer.
        requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
        leadProfilesR?.currencyIsoCode?.also {
            val addData = ContactAddData()
            addData.field = "Currency"
            if (it != contactProfilesR?.currencyIsoCode) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.currencyIsoCode = it
            } else {
                requestProfileContact.currencyIsoCode = contactProfilesR?.currencyIsoCode
            }

            // Only the id columns are set; formData and existingContact stay unset until the
            // metaPickListDb observer resets and fills them.
            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.currencyIsoCode
            addDataList.add(addData)
        }

        requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
        leadProfilesR?.budgetMinC?.also {
            val addData = ContactAddData()
            addData.field = "Budget Min"

            // Budget compares the TextUtil.toRoomFormat text of both sides, so two amounts that
            // format alike count as equal and the contact's value is kept.
            if (TextUtil.toRoomFormat(it) != contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.budgetMinC = it
            } else {
                requestProfileContact.budgetMinC = contactProfilesR?.budgetMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.budgetMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
        leadProfilesR?.budgetMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Budget Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.budgetMaxC = it
            } else {
                requestProfileContact.budgetMaxC = contactProfilesR?.budgetMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.budgetMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Residential unit prices use the "Price per unit (Gross)" keys. They fill the same
        // grossUnitPrice request fields that buildDiffItems fills under its "Gross Unit Price"
        // keys.
        requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
        leadProfilesR?.grossUnitMinC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Gross) Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossUnitPriceMinC = it
            } else {
                requestProfileContact.grossUnitPriceMinC = contactProfilesR?.grossUnitMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossUnitMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
        leadProfilesR?.grossUnitMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Gross) Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossUnitPriceMaxC = it

            } else {
                requestProfileContact.grossUnitPriceMaxC = contactProfilesR?.grossUnitMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossUnitMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The gross unit price measure is text and is compared as it is.
        requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
        leadProfilesR?.grossUnitPriceMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Gross) Measure"
            if (it != contactProfilesR?.grossUnitPriceMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossUnitPriceMeasureC = it
            } else {
                requestProfileContact.grossUnitPriceMeasureC = contactProfilesR?.grossUnitPriceMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.grossUnitPriceMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.grossUnitPriceMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Saleable unit price rows are keyed "Price per unit (Saleable)" in this builder.
        requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
        leadProfilesR?.saleableUnitPriceMinC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Saleable) Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableUnitPriceMinC = it
            } else {
                requestProfileContact.saleableUnitPriceMinC = contactProfilesR?.saleableUnitPriceMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableUnitPriceMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
        leadProfilesR?.saleableUnitPriceMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Saleable) Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableUnitPriceMaxC = it
            } else {
                requestProfileContact.saleableUnitPriceMaxC = contactProfilesR?.saleableUnitPriceMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableUnitPriceMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
        leadProfilesR?.saleableUnitPriceMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Price per unit (Saleable) Measure"
            if (it != contactProfilesR?.saleableUnitPriceMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableUnitPriceMeasureC = it
            } else {
                requestProfileContact.saleableUnitPriceMeasureC = contactProfilesR?.saleableUnitPriceMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.saleableUnitPriceMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.saleableUnitPriceMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Saleable area is keyed "Saleable Min" here, not "Net Min" as in buildDiffItems.
        requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
        leadProfilesR?.saleableMinC?.also {
            val addData = ContactAddData()
            addData.field = "Saleable Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableMinC = it
            } else {
                requestProfileContact.saleableMinC = contactProfilesR?.saleableMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
        leadProfilesR?.saleableMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Saleable Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.saleableMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableMaxC = it
            } else {
                requestProfileContact.saleableMaxC = contactProfilesR?.saleableMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.saleableMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.saleableMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC
        leadProfilesR?.saleableMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Saleable Measure"
            if (it != contactProfilesR?.saleableMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.saleableMeasureC = it
            } else {
                requestProfileContact.saleableMeasureC = contactProfilesR?.saleableMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.saleableMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.saleableMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Gross area rows follow the same formatted-text comparison as the saleable ones.
        requestProfileContact.grossMinC = contactProfilesR?.grossMinC
        leadProfilesR?.grossMinC?.also {
            val addData = ContactAddData()
            addData.field = "Gross Min"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossMinC = it
            } else {
                requestProfileContact.grossMinC = contactProfilesR?.grossMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
        leadProfilesR?.grossMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Gross Max"

            if (TextUtil.toRoomFormat(it) != contactProfilesR?.grossMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossMaxC = it
            } else {
                requestProfileContact.grossMaxC = contactProfilesR?.grossMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.grossMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.grossMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC
        leadProfilesR?.grossMeasureC?.also {
            val addData = ContactAddData()
            addData.field = "Gross Measure"
            if (it != contactProfilesR?.grossMeasureC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.grossMeasureC = it
            } else {
                requestProfileContact.grossMeasureC = contactProfilesR?.grossMeasureC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.grossMeasureC.valueOrDash()
            addData.existingContactID = contactProfilesR?.grossMeasureC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Room counts are compared with plain equality on the raw values; only the displayed text
        // goes through toRoomFormat. This row uses the LIVING_ROOM_MIN constant, while the others
        // spell keys of the same kind as literals.
        requestProfileContact.livingRoomMinC = contactProfilesR?.livingMin
        leadProfilesR?.livingMin?.also {
            val addData = ContactAddData()
            addData.field = LIVING_ROOM_MIN
            if (it != contactProfilesR?.livingMin) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.livingRoomMinC = it
            } else {
                requestProfileContact.livingRoomMinC = contactProfilesR?.livingMin
            }

            // The id columns hold the formatted text, which the click handler parses with
            // BigDecimal.
            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.livingMin?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.livingMin?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The profile's livingMax feeds the request's livingRoomMaxC.
        requestProfileContact.livingRoomMaxC = contactProfilesR?.livingMax
        leadProfilesR?.livingMax?.also {
            val addData = ContactAddData()
            addData.field = "Living Room Max"
            if (it != contactProfilesR?.livingMax) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.livingRoomMaxC = it
            } else {
                requestProfileContact.livingRoomMaxC = contactProfilesR?.livingMax
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.livingMax?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.livingMax?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Bedroom counts follow the room pattern: raw comparison, formatted display.
        requestProfileContact.bedroomMinC = contactProfilesR?.bedroomMinC
        leadProfilesR?.bedroomMinC?.also {
            val addData = ContactAddData()
            addData.field = "Bedroom Min"
            if (it != contactProfilesR?.bedroomMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bedroomMinC = it
            } else {
                requestProfileContact.bedroomMinC = contactProfilesR?.bedroomMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bedroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bedroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.bedroomMaxC = contactProfilesR?.bedroomMaxC
        leadProfilesR?.bedroomMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Bedroom Max"
            if (it != contactProfilesR?.bedroomMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bedroomMaxC = it
            } else {
                requestProfileContact.bedroomMaxC = contactProfilesR?.bedroomMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bedroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bedroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The helperRoom fields are shown under the "Spare Room" keys, which the click handler
        // maps back to helperRoomMinC and helperRoomMaxC.
        requestProfileContact.helperRoomMinC = contactProfilesR?.helperRoomMinC
        leadProfilesR?.helperRoomMinC?.also {
            val addData = ContactAddData()
            addData.field = "Spare Room Min"
            if (it != contactProfilesR?.helperRoomMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.helperRoomMinC = it
            } else {
                requestProfileContact.helperRoomMinC = contactProfilesR?.helperRoomMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.helperRoomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.helperRoomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.helperRoomMaxC = contactProfilesR?.helperRoomMaxC
        leadProfilesR?.helperRoomMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Spare Room Max"
            if (it != contactProfilesR?.helperRoomMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.helperRoomMaxC = it
            } else {
                requestProfileContact.helperRoomMaxC = contactProfilesR?.helperRoomMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.helperRoomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.helperRoomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Bathroom counts follow the same room pattern.
        requestProfileContact.bathroomMinC = contactProfilesR?.bathroomMinC
        leadProfilesR?.bathroomMinC?.also {
            val addData = ContactAddData()
            addData.field = "Bathroom Min"
            if (it != contactProfilesR?.bathroomMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bathroomMinC = it
            } else {
                requestProfileContact.bathroomMinC = contactProfilesR?.bathroomMinC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bathroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bathroomMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.bathroomMaxC = contactProfilesR?.bathroomMaxC
        leadProfilesR?.bathroomMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Bathroom Max"
            if (it != contactProfilesR?.bathroomMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.bathroomMaxC = it
            } else {
                requestProfileContact.bathroomMaxC = contactProfilesR?.bathroomMaxC
            }

            addData.formData = TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.bathroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.bathroomMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result = TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Balcony Min follows the room pattern.
        requestProfileContact.balconyMinC = contactProfilesR?.balconyMinC
        leadProfilesR?.balconyMinC?.also {
            val addData = ContactAddData()
            addData.field = "Balcony Min"
            if (it != contactProfilesR?.balconyMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.balconyMinC = it
            } else {
                requestProfileContact.balconyMinC = contactProfilesR?.balconyMinC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.balconyMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.balconyMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // The profile's balconyMaxD feeds the request's balconyMaxC under the key "Balcony Max".
        requestProfileContact.balconyMaxC = contactProfilesR?.balconyMaxD
        leadProfilesR?.balconyMaxD?.also {
            val addData = ContactAddData()
            addData.field = "Balcony Max"
            if (it != contactProfilesR?.balconyMaxD) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.balconyMaxC = it
            } else {
                requestProfileContact.balconyMaxC = contactProfilesR?.balconyMaxD
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.balconyMaxD?.let { it1 -> TextUtil.toRoomFormat(it1) }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.balconyMaxD?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Building age is compared raw and displayed formatted, like the room counts.
        requestProfileContact.buildingAgeMinC = contactProfilesR?.buildingAgeMinC
        leadProfilesR?.buildingAgeMinC?.also {
            val addData = ContactAddData()
            addData.field = "Building Age Min"
            if (it != contactProfilesR?.buildingAgeMinC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.buildingAgeMinC = it
            } else {
                requestProfileContact.buildingAgeMinC = contactProfilesR?.buildingAgeMinC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.buildingAgeMinC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.buildingAgeMinC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.buildingAgeMaxC = contactProfilesR?.buildingAgeMaxC
        leadProfilesR?.buildingAgeMaxC?.also {
            val addData = ContactAddData()
            addData.field = "Building Age Max"
            if (it != contactProfilesR?.buildingAgeMaxC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.buildingAgeMaxC = it
            } else {
                requestProfileContact.buildingAgeMaxC = contactProfilesR?.buildingAgeMaxC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.buildingAgeMaxC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.buildingAgeMaxC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // Single-value text rows from here on are compared and displayed as they are.
        requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
        leadProfilesR?.floorZoneC?.also {
            val addData = ContactAddData()
            addData.field = "Floor Zone"
            if (it != contactProfilesR?.floorZoneC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.floorZoneC = it
            } else {
                requestProfileContact.floorZoneC = contactProfilesR?.floorZoneC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.floorZoneC.valueOrDash()
            addData.existingContactID = contactProfilesR?.floorZoneC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Tower Type is compared as one whole string.
        requestProfileContact.towerTypeC = contactProfilesR?.towerTypeC
        leadProfilesR?.towerTypeC?.also {
            val addData = ContactAddData()
            addData.field = "Tower Type"
            if (it != contactProfilesR?.towerTypeC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.towerTypeC = it
            } else {
                requestProfileContact.towerTypeC = contactProfilesR?.towerTypeC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.towerTypeC.valueOrDash()
            addData.existingContactID = contactProfilesR?.towerTypeC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // segmentC is a row of its own, separate from profileSegmentC, which is copied from the
        // lead above without comparison.
        requestProfileContact.segmentC = contactProfilesR?.segmentC
        leadProfilesR?.segmentC?.also {
            val addData = ContactAddData()
            addData.field = "Segment"
            if (it != contactProfilesR?.segmentC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.segmentC = it
            } else {
                requestProfileContact.segmentC = contactProfilesR?.segmentC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.segmentC.valueOrDash()
            addData.existingContactID = contactProfilesR?.segmentC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // Pet Friendly compares the raw values on both sides.
        requestProfileContact.petFriendlyC = contactProfilesR?.petFriendlyC
        leadProfilesR?.petFriendlyC?.also {
            val addData = ContactAddData()
            addData.field = "Pet Friendly"
            if (it != contactProfilesR?.petFriendlyC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.petFriendlyC = it
            } else {
                requestProfileContact.petFriendlyC = contactProfilesR?.petFriendlyC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.petFriendlyC.valueOrDash()
            addData.existingContactID = contactProfilesR?.petFriendlyC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // The SSD end date is compared as the raw text both profiles hold.
        requestProfileContact.ssdC = contactProfilesR?.ssdC
        leadProfilesR?.ssdC?.also {
            val addData = ContactAddData()
            addData.field = "SSD End Date"
            if (it != contactProfilesR?.ssdC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.ssdC = it
            } else {
                requestProfileContact.ssdC = contactProfilesR?.ssdC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.ssdC.valueOrDash()
            addData.existingContactID = contactProfilesR?.ssdC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // The profile's viewTypeC feeds the request's viewTypesC.
        requestProfileContact.viewTypesC = contactProfilesR?.viewTypeC
        leadProfilesR?.viewTypeC?.also {
            val addData = ContactAddData()

            // Starts a picklist lookup for the lead's ids. The leadPickListMap observer later
            // fills formData and result of the row keyed "View Types".
            queryModuleValues("Lead", "Unit__cView_Types__c", it)
            // also is called on the nullable value itself, so a null or empty contact value takes
            // the else path and shows a dash without a lookup.
            contactProfilesR?.viewTypeC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cView_Types__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "View Types"

            // The lead string is non-null inside also, so its split always yields at least one
            // entry.
            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.viewTypeC?.split(";")
            // Example: lead "1;2" against contact "2;1" counts as equal and keeps the contact's
            // order. Against "1" it differs, and a null contact list always differs.
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.viewTypesC = it
            } else {
                requestProfileContact.viewTypesC = contactProfilesR?.viewTypeC
            }

            // Only the ids are stored; formData and result stay unset until the lead picklist
            // observer answers.
            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.viewTypeC

            addDataList.add(addData)
        }

        // Property Type follows the View Types pattern with the Unit__cProperty_Type__c lookup.
        requestProfileContact.propertyTypeC = contactProfilesR?.propertyTypeC
        leadProfilesR?.propertyTypeC?.also {
            val addData = ContactAddData()

            queryModuleValues("Lead", "Unit__cProperty_Type__c", it)
            contactProfilesR?.propertyTypeC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cProperty_Type__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Property Type"

            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.propertyTypeC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.propertyTypeC = it
            } else {
                requestProfileContact.propertyTypeC = contactProfilesR?.propertyTypeC
            }

            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.propertyTypeC

            addDataList.add(addData)
        }

        // Furnishing Type is compared as a set like View Types but has no picklist lookup, so its
        // raw value is what the user sees.
        requestProfileContact.furnishingTypeC = contactProfilesR?.furnishingTypeC
        leadProfilesR?.furnishingTypeC?.also {
            val addData = ContactAddData()

            addData.field = "Furnishing Type"

            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.furnishingTypeC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.furnishingTypeC = it
            } else {
                requestProfileContact.furnishingTypeC = contactProfilesR?.furnishingTypeC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.furnishingTypeC.valueOrDash()
            addData.existingContactID = contactProfilesR?.furnishingTypeC
            // result holds the raw value without the dash fallback used for formData.
            addData.result = it

            addDataList.add(addData)
        }

        requestProfileContact.facingC = contactProfilesR?.facingC
        leadProfilesR?.facingC?.also {
            val addData = ContactAddData()

            // Facing looks up display names for both sides but compares the whole strings with
            // plain equality, so "a;b" and "b;a" differ here while they would match in the
            // set-based rows.
            queryModuleValues("Lead", "Unit__cFacing__c", it)
            contactProfilesR?.facingC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cFacing__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Facing"
            if (it != contactProfilesR?.facingC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.facingC = it
            } else {
                requestProfileContact.facingC = contactProfilesR?.facingC
            }
            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.facingC
            addDataList.add(addData)
        }

        // Transportation follows the set-based pattern.
        requestProfileContact.transportationC = contactProfilesR?.transportationC
        leadProfilesR?.transportationC?.also {
            val addData = ContactAddData()

            // Transportation's names are looked up under the Property__cTransportation__c field
            // type, which the picklist observers use as their key.
            queryModuleValues("Lead", "Property__cTransportation__c", it)
            contactProfilesR?.transportationC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Property__cTransportation__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Transportation"

            val leadTypeList = it.split(";")
            val contactTypeList = contactProfilesR?.transportationC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.transportationC = it
            } else {
                requestProfileContact.transportationC = contactProfilesR?.transportationC
            }

            addData.formDataID = it
            addData.existingContactID = contactProfilesR?.transportationC
            addDataList.add(addData)
        }

        requestProfileContact.featuresC = contactProfilesR?.featuresC
        // Features is guarded by StringUtil.isEmpty instead of a null check. Both sides' names
        // come from the picklist observers under Unit__cFeatures__c.
        if (!StringUtil.isEmpty(leadProfilesR?.featuresC)) {
            val addData = ContactAddData()

            leadProfilesR?.featuresC?.also {
                queryModuleValues("Lead", "Unit__cFeatures__c", it)
            }
            contactProfilesR?.featuresC.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    queryModuleValues("Contact", "Unit__cFeatures__c", it1)
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Features"
            val leadTypeList = leadProfilesR?.featuresC?.split(";")
            val contactTypeList = contactProfilesR?.featuresC?.split(";")
            // A null list on either side counts as different, and the lead's value goes into the
            // request.
            if (leadTypeList == null || contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.featuresC = leadProfilesR?.featuresC
            } else {
                requestProfileContact.featuresC = contactProfilesR?.featuresC
            }
            addData.formDataID = leadProfilesR?.featuresC
            addData.existingContactID = contactProfilesR?.featuresC
            addDataList.add(addData)
        }

        // Inventory has no lookup here. The pickListByFields observer resolves its ids to names
        // for both columns.
        requestProfileContact.inventoryC = contactProfilesR?.inventoryC
        if (!StringUtil.isEmpty(leadProfilesR?.inventoryC)) {
            val addData = ContactAddData()
            addData.field = "Inventory"
            // An empty contact value shows a dash at once; a non-empty one waits for
            // pickListByFields.
            if (contactProfilesR?.inventoryC.isNullOrEmpty()) {
                addData.existingContact = "-"
            }
            val leadTypeList = leadProfilesR?.inventoryC?.split(";")!!
            val contactTypeList = contactProfilesR?.inventoryC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.inventoryC = leadProfilesR?.inventoryC
            } else {
                requestProfileContact.inventoryC = contactProfilesR?.inventoryC
            }
            addData.formDataID = leadProfilesR?.inventoryC
            addData.existingContactID = contactProfilesR?.inventoryC
            addDataList.add(addData)
        }

        // Tower Facilities works like Inventory: set comparison, ids only, names from
        // pickListByFields.
        requestProfileContact.towerFacilitiesC = contactProfilesR?.towerFacilitiesC
        if (!StringUtil.isEmpty(leadProfilesR?.towerFacilitiesC)) {
            val addData = ContactAddData()
            addData.field = "Tower Facilities"
            if (contactProfilesR?.towerFacilitiesC.isNullOrEmpty()) {
                addData.existingContact = "-"
            }

            val leadTypeList = leadProfilesR?.towerFacilitiesC?.split(";")!!
            val contactTypeList = contactProfilesR?.towerFacilitiesC?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.towerFacilitiesC = leadProfilesR?.towerFacilitiesC
            } else {
                requestProfileContact.towerFacilitiesC = contactProfilesR?.towerFacilitiesC
            }
            addData.formDataID = leadProfilesR?.towerFacilitiesC
            addData.existingContactID = contactProfilesR?.towerFacilitiesC
            addDataList.add(addData)
        }

        // Property Facilities works like Inventory and the tower facilities.
        requestProfileContact.propertyFacilitiesC = contactProfilesR?.propertyFacilitiesC
        if (!StringUtil.isEmpty(leadProfilesR?.propertyFacilitiesC)) {
            val addData = ContactAddData()
            addData.field = "Property Facilities"
            if (contactProfilesR?.propertyFacilitiesC.isNullOrEmpty()) {
                addData.existingContact = "-"
            }

            val leadTypeList = leadProfilesR?.propertyFacilitiesC?.split(";")
            val contactTypeList = contactProfilesR?.propertyFacilitiesC?.split(";")
            if (leadTypeList == null || contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.propertyFacilitiesC = leadProfilesR?.propertyFacilitiesC
            } else {
                requestProfileContact.propertyFacilitiesC = contactProfilesR?.propertyFacilitiesC
            }
            addData.formDataID = leadProfilesR?.propertyFacilitiesC
            addData.existingContactID = contactProfilesR?.propertyFacilitiesC
            addDataList.add(addData)
        }

        // Internal Staircase is a single value compared with plain equality.
        requestProfileContact.internalStaircaseC = contactProfilesR?.internalStaircaseC
        leadProfilesR?.internalStaircaseC?.also {
            val addData = ContactAddData()
            addData.field = "Internal Staircase"
            if (it != contactProfilesR?.internalStaircaseC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.internalStaircaseC = it
            } else {
                requestProfileContact.internalStaircaseC = contactProfilesR?.internalStaircaseC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.internalStaircaseC.valueOrDash()
            addData.existingContactID = contactProfilesR?.internalStaircaseC
            // result holds the raw value here, not the dash form used for formData.
            addData.result = it
            addDataList.add(addData)
        }

        // Walk Up compares the raw values and shows them with a dash when empty.
        requestProfileContact.walkUpC = contactProfilesR?.walkUpC
        leadProfilesR?.walkUpC?.also {
            val addData = ContactAddData()
            addData.field = "Walk Up"
            if (it != contactProfilesR?.walkUpC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.walkUpC = it
            } else {
                requestProfileContact.walkUpC = contactProfilesR?.walkUpC
            }

            addData.formData = it.valueOrDash()
            addData.formDataID = it
            addData.existingContact = contactProfilesR?.walkUpC.valueOrDash()
            addData.existingContactID = contactProfilesR?.walkUpC
            addData.result = it.valueOrDash()
            addDataList.add(addData)
        }

        // The location rows repeat the logic of buildDiffItems, with the same lookups, keys and
        // observers.
        requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel1C)) {
            val addData = ContactAddData()

            leadProfilesR?.preferredLocationLevel1C?.also {
                contactsAddViewModel.getFullLocations(
                    this,
                    "Lead",
                    it.split(";").toTypedArray(),
                    "KEY_LOCATION1"
                )
            }
            contactProfilesR?.preferredLocationLevel1C.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    contactsAddViewModel.getFullLocations(
                        this,
                        "Contact",
                        it1.split(";").toTypedArray(),
                        "KEY_LOCATION1"
                    )
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Preferred Location Level 1"
            val leadTypeList = leadProfilesR?.preferredLocationLevel1C?.split(";")!!
            val contactTypeList = contactProfilesR?.preferredLocationLevel1C?.split(";")
            // A null contact list is always a difference; otherwise haveSameElements decides
            // whether every lead entry already exists on the contact side.
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.preferredLocationLevel1C = leadProfilesR?.preferredLocationLevel1C
            } else {
                requestProfileContact.preferredLocationLevel1C = contactProfilesR?.preferredLocationLevel1C
            }
            addData.formDataID = leadProfilesR?.preferredLocationLevel1C
            addData.existingContactID = contactProfilesR?.preferredLocationLevel1C
            addDataList.add(addData)
        }

        requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel2C)) {
            val addData = ContactAddData()

            leadProfilesR?.preferredLocationLevel2C?.also {
                contactsAddViewModel.getFullLocations2(
                    this,
                    "Lead",
                    it.split(";").toTypedArray(),
                    "KEY_LOCATION2"
                )
            }
            contactProfilesR?.preferredLocationLevel2C.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    contactsAddViewModel.getFullLocations2(
                        this,
                        "Contact",
                        it1.split(";").toTypedArray(),
                        "KEY_LOCATION2"
                    )
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Preferred Location Level 2"
            val leadTypeList = leadProfilesR?.preferredLocationLevel2C?.split(";")!!
            val contactTypeList = contactProfilesR?.preferredLocationLevel2C?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.preferredLocationLevel2C = leadProfilesR?.preferredLocationLevel2C
            } else {
                requestProfileContact.preferredLocationLevel2C = contactProfilesR?.preferredLocationLevel2C
            }
            addData.formDataID = leadProfilesR?.preferredLocationLevel2C
            addData.existingContactID = contactProfilesR?.preferredLocationLevel2C
            addDataList.add(addData)
        }

        requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C
        if (!StringUtil.isEmpty(leadProfilesR?.preferredLocationLevel3C)) {
            val addData = ContactAddData()

            leadProfilesR?.preferredLocationLevel3C?.also {
                contactsAddViewModel.getFullLocations3(
                    this,
                    "Lead",
                    it.split(";").toTypedArray(),
                    "KEY_LOCATION3"
                )
            }
            contactProfilesR?.preferredLocationLevel3C.also { it1 ->
                if (!it1.isNullOrEmpty()) {
                    contactsAddViewModel.getFullLocations3(
                        this,
                        "Contact",
                        it1.split(";").toTypedArray(),
                        "KEY_LOCATION3"
                    )
                } else {
                    addData.existingContact = "-"
                }
            }
            addData.field = "Preferred Location Level 3"
            val leadTypeList = leadProfilesR?.preferredLocationLevel3C?.split(";")!!
            val contactTypeList = contactProfilesR?.preferredLocationLevel3C?.split(";")
            if (contactTypeList == null || !haveSameElements(
                    leadTypeList.toMutableList(),
                    contactTypeList.toMutableList()
                )
            ) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.preferredLocationLevel3C = leadProfilesR?.preferredLocationLevel3C
            } else {
                requestProfileContact.preferredLocationLevel3C = contactProfilesR?.preferredLocationLevel3C
            }
            addData.formDataID = leadProfilesR?.preferredLocationLevel3C
            addData.existingContactID = contactProfilesR?.preferredLocationLevel3C
            addDataList.add(addData)
        }

        // Importance rows are compared raw, shown through toRoomFormat, and parsed back with
        // BigDecimal when clicked.
        requestProfileContact.priceImportanceC = contactProfilesR?.priceImportanceC
        leadProfilesR?.priceImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Price Importance"
            if (it != contactProfilesR?.priceImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.priceImportanceC = it
            } else {
                requestProfileContact.priceImportanceC = contactProfilesR?.priceImportanceC
            }

            // As with the room counts, the id columns hold formatted text, not the raw value.
            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.priceImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.priceImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.petImportanceC = contactProfilesR?.petImportanceC
        leadProfilesR?.petImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Pet Importance"
            if (it != contactProfilesR?.petImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.petImportanceC = it
            } else {
                requestProfileContact.petImportanceC = contactProfilesR?.petImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.petImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.petImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.locationImportanceC = contactProfilesR?.locationImportanceC
        leadProfilesR?.locationImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Location Importance"
            if (it != contactProfilesR?.locationImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.locationImportanceC = it
            } else {
                requestProfileContact.locationImportanceC = contactProfilesR?.locationImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.locationImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.locationImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.inventoryImportanceC = contactProfilesR?.inventoryImportanceC
        leadProfilesR?.inventoryImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Inventory Importance"
            if (it != contactProfilesR?.inventoryImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.inventoryImportanceC = it
            } else {
                requestProfileContact.inventoryImportanceC = contactProfilesR?.inventoryImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.inventoryImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.inventoryImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.floorPlanImportanceC = contactProfilesR?.floorPlanImportanceC
        leadProfilesR?.floorPlanImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Floor Plan Importance"
            if (it != contactProfilesR?.floorPlanImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.floorPlanImportanceC = it
            } else {
                requestProfileContact.floorPlanImportanceC = contactProfilesR?.floorPlanImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.floorPlanImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.floorPlanImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.floorLevelImportanceC = contactProfilesR?.floorLevelImportanceC
        leadProfilesR?.floorLevelImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Floor Level Importance"
            if (it != contactProfilesR?.floorLevelImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.floorLevelImportanceC = it
            } else {
                requestProfileContact.floorLevelImportanceC = contactProfilesR?.floorLevelImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.floorLevelImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.floorLevelImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.featureImportanceC = contactProfilesR?.featureImportanceC
        leadProfilesR?.featureImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Feature Importance"
            if (it != contactProfilesR?.featureImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.featureImportanceC = it
            } else {
                requestProfileContact.featureImportanceC = contactProfilesR?.featureImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.featureImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.featureImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.facilityImportanceC = contactProfilesR?.facilityImportanceC
        leadProfilesR?.facilityImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Facility Importance"
            if (it != contactProfilesR?.facilityImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.facilityImportanceC = it
            } else {
                requestProfileContact.facilityImportanceC = contactProfilesR?.facilityImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.facilityImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.facilityImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.buildingAgeImportanceC = contactProfilesR?.buildingAgeImportanceC
        leadProfilesR?.buildingAgeImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Building Age Importance"
            if (it != contactProfilesR?.buildingAgeImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.buildingAgeImportanceC = it
            } else {
                requestProfileContact.buildingAgeImportanceC = contactProfilesR?.buildingAgeImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.buildingAgeImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.buildingAgeImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.spaceImportanceC = contactProfilesR?.spaceImportanceC
        leadProfilesR?.spaceImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Space Importance"
            if (it != contactProfilesR?.spaceImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.spaceImportanceC = it
            } else {
                requestProfileContact.spaceImportanceC = contactProfilesR?.spaceImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.spaceImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.spaceImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        requestProfileContact.transportationImportanceC = contactProfilesR?.transportationImportanceC
        leadProfilesR?.transportationImportanceC?.also {
            val addData = ContactAddData()
            addData.field = "Transportation Importance"
            if (it != contactProfilesR?.transportationImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.transportationImportanceC = it
            } else {
                requestProfileContact.transportationImportanceC = contactProfilesR?.transportationImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.transportationImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.transportationImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        // This is the last importance row; its key keeps the leading space of VIEW_IMPORTANCE.
        requestProfileContact.viewImportanceC = contactProfilesR?.viewImportanceC
        leadProfilesR?.viewImportanceC?.also {
            val addData = ContactAddData()
            // The spaced key must match the click handler's " View Importance" branch exactly.
            addData.field = " View Importance"
            if (it != contactProfilesR?.viewImportanceC) {
                addData.enable = true
                addData.diff = true
                requestProfileContact.viewImportanceC = it
            } else {
                requestProfileContact.viewImportanceC = contactProfilesR?.viewImportanceC
            }

            addData.formData =
                TextUtil.toRoomFormat(it).valueOrDash()
            addData.formDataID = TextUtil.toRoomFormat(it)
            addData.existingContact =
                contactProfilesR?.viewImportanceC?.let { it1 ->
                    TextUtil.toRoomFormat(
                        it1
                    )
                }.valueOrDash()
            addData.existingContactID =
                contactProfilesR?.viewImportanceC?.let { it1 -> TextUtil.toRoomFormat(it1) }
            addData.result =
                TextUtil.toRoomFormat(it).valueOrDash()
            addDataList.add(addData)
        }

        viewDataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ConvertDuplicateSelectActivity)
            adapter = profileAdapter
        }

        adapter.setList(addDataList)
        adapter.setShow(diffChecked)
        adapter.notifyDataSetChanged()
    }

    /**
     * The layout whose generated binding class is ActivityConvertDuplicateSelectBinding.
     */
    override fun getLayoutId(): Int = R.layout.activity_convert_duplicate_select

    /**
     * Adds the rows compared for a non-individual contact: company, contact person, business
     * phone, email, website, industry, address and social ids. Each row exists only when the new
     * contact has a non-empty value. mergedContact takes the new value when it differs and keeps
     * the existing one otherwise. Display columns go through valueOrDash, while the id columns
     * keep raw values for the child click handler.
     */
    private fun buildFullDiffItems(cirdContact: CIRDContact, d: ContactDetailResp) {

        // company name
        if (!cirdContact.companyNameC.isNullOrEmpty()) {
            val data = ContactAddData()
            // Like the other rows, this row sets field to the API name and label to the display
            // text.
            data.label = "Company Name"
            data.field = "Company_Name__c"
            // A plain string comparison, so differences in case or spacing count as different.
            if (cirdContact.companyNameC != d.companyNameC) {
                data.enable = true
                data.diff = true
                mergedContact.companyNameC = cirdContact.companyNameC
            } else {
                mergedContact.companyNameC = d.companyNameC

            }
            data.formData = valueOrDash(cirdContact.companyNameC)
            data.formDataID = cirdContact.companyNameC
            data.existingContact = valueOrDash(d.companyNameC)
            data.existingContactID =d.companyNameC
            data.result = valueOrDash(cirdContact.companyNameC)
            diffItems.add(data)
        }

        // contact person
        if (!cirdContact.contactPersonC.isNullOrEmpty()) {
            // Contact Person is compared only for non-individual contacts. Its click handler
            // copies the display text rather than the id column.
            val data = ContactAddData()
            data.field = "Contact_Person__c"
            data.label = "Contact Person"
            if (cirdContact.contactPersonC != d.contactPersonC) {
                data.enable = true
                data.diff = true
                mergedContact.contactPersonC = cirdContact.contactPersonC
            } else {
                mergedContact.contactPersonC = d.contactPersonC

            }
            data.formData = valueOrDash(cirdContact.contactPersonC)
            data.formDataID = cirdContact.contactPersonC
            data.existingContact = valueOrDash(d.contactPersonC)
            data.existingContactID =d.contactPersonC
            data.result = valueOrDash(cirdContact.contactPersonC)
            diffItems.add(data)
        }

        // business phone
        if (!cirdContact.addPhone1C.isNullOrEmpty()) {
            // Business Phone compares the full phone strings as they are stored.
            val data = ContactAddData()
            data.label = "Business Phone"
            data.field = "Add_Phone_1__c"
            if (cirdContact.addPhone1C != d.addPhone1C) {
                data.enable = true
                data.diff = true
                mergedContact.addPhone1C = cirdContact.addPhone1C
            } else {
                mergedContact.addPhone1C = d.addPhone1C

            }
            data.formData =valueOrDash(cirdContact.addPhone1C)
            data.formDataID = cirdContact.addPhone1C
            data.existingContact = valueOrDash(d.addPhone1C)
            data.existingContactID =d.addPhone1C
            data.result = valueOrDash(cirdContact.addPhone1C)
            diffItems.add(data)
        }

        // email
        if (!cirdContact.email.isNullOrEmpty()) {
            // Email is compared as a plain, case-sensitive string.
            val data = ContactAddData()
            data.label = "Primary Email"
            data.field = "Email"
            if (cirdContact.email != d.email) {
                data.enable = true
                data.diff = true
                mergedContact.email = cirdContact.email
            } else {
                mergedContact.email = d.email

            }
            data.formData = valueOrDash(cirdContact.email)
            data.formDataID = cirdContact.email
            data.existingContact = valueOrDash(d.email)
            data.existingContactID =d.email
            data.result = valueOrDash(cirdContact.email)
            diffItems.add(data)
        }

        // website
        if (!cirdContact.websiteC.isNullOrEmpty()) {
            // Website follows the same whole-string pattern.
            val data = ContactAddData()
            data.label = "Website"
            data.field = "Website__c"
            if (cirdContact.websiteC != d.websiteC) {
                data.enable = true
                data.diff = true
                mergedContact.websiteC = cirdContact.websiteC
            } else {
                mergedContact.websiteC = d.websiteC

            }
            data.formData = valueOrDash(cirdContact.websiteC)
            data.formDataID = cirdContact.websiteC
            data.existingContact = valueOrDash(d.websiteC)
            data.existingContactID =d.websiteC
            data.result = valueOrDash(cirdContact.websiteC)
            diffItems.add(data)
        }

        // industry
        if (!cirdContact.industryC.isNullOrEmpty()) {
            // Industry compares raw values but displays showIndustryC, the display form each
            // record carries.
            val data = ContactAddData()
            data.label = "Industry"
            data.field = "Industry__c"
            if (cirdContact.industryC != d.industryC) {
                data.enable = true
                data.diff = true
                mergedContact.industryC = cirdContact.industryC
            } else {
                mergedContact.industryC = d.industryC

            }
            // The new contact's display value fills both formData and result, so a checked row
            // shows it directly.
            data.formData = valueOrDash(cirdContact.showIndustryC)
            data.formDataID = cirdContact.industryC
            data.existingContact = valueOrDash(d.showIndustryC)
            data.existingContactID =d.industryC
            data.result = valueOrDash(cirdContact.showIndustryC)
            diffItems.add(data)
        }

        // address
        if (!cirdContact.businessAddressC.isNullOrEmpty()) {
            // Business Address compares and shows the whole address string.
            val data = ContactAddData()
            data.field = "Business_Address__c"
            data.label = "Business Address"
            if (cirdContact.businessAddressC != d.businessAddressC) {
                data.enable = true
                data.diff = true
                mergedContact.businessAddressC = cirdContact.businessAddressC
            } else {
                mergedContact.businessAddressC = d.businessAddressC

            }
            data.formData = valueOrDash(cirdContact.businessAddressC)
            data.formDataID = cirdContact.businessAddressC
            data.existingContact = valueOrDash(d.businessAddressC)
            data.existingContactID =d.businessAddressC
            data.result = valueOrDash(cirdContact.businessAddressC)
            diffItems.add(data)
        }

        // WhatsApp
        if (!cirdContact.whatsAppNewC.isNullOrEmpty()) {
            // The social-id rows that follow (WhatsApp, Facebook, Instagram, WeChat, Twitter,
            // LinkedIn) all use the same whole-string rule.
            val data = ContactAddData()
            data.field = "WhatsApp_New__c"
            data.label = "WhatsApp"
            if (cirdContact.whatsAppNewC != d.whatsAppNewC) {
                data.enable = true
                data.diff = true
                mergedContact.whatsAppNewC = cirdContact.whatsAppNewC
            } else {
                mergedContact.whatsAppNewC = d.whatsAppNewC

            }
            data.formData = valueOrDash(cirdContact.whatsAppNewC)
            data.formDataID = cirdContact.whatsAppNewC
            data.existingContact = valueOrDash(d.whatsAppNewC)
            data.existingContactID =d.whatsAppNewC
            data.result = valueOrDash(cirdContact.whatsAppNewC)
            diffItems.add(data)
        }

        // Facebook
        if (!cirdContact.facebookC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Facebook"
            data.field = "Facebook__c"
            if (cirdContact.facebookC != d.facebookC) {
                data.enable = true
                data.diff = true
                mergedContact.facebookC = cirdContact.facebookC
            } else {
                mergedContact.facebookC = d.facebookC

            }
            data.formData = valueOrDash(cirdContact.facebookC)
            data.formDataID = cirdContact.facebookC
            data.existingContact = valueOrDash(d.facebookC)
            data.existingContactID =d.facebookC
            data.result = valueOrDash(cirdContact.facebookC)
            diffItems.add(data)
        }

        // Instagram
        if (!cirdContact.instagramC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Instagram"
            data.field = "Instagram__c"
            if (cirdContact.instagramC != d.instagramC) {
                data.enable = true
                data.diff = true
                mergedContact.instagramC = cirdContact.instagramC
            } else {
                mergedContact.instagramC = d.instagramC

            }
            data.formData = valueOrDash(cirdContact.instagramC)
            data.formDataID = cirdContact.instagramC
            data.existingContact = valueOrDash(d.instagramC)
            data.existingContactID =d.instagramC
            data.result = valueOrDash(cirdContact.instagramC)
            diffItems.add(data)
        }

        // WeChat ID
        if (!cirdContact.weChatIDC.isNullOrEmpty()) {
            // WeChat ID is keyed "WeChat_ID__c", the exact string the child click handler matches.
            val data = ContactAddData()
            data.label = "WeChat ID"
            data.field = "WeChat_ID__c"
            if (cirdContact.weChatIDC != d.weChatIDC) {
                data.enable = true
                data.diff = true
                mergedContact.weChatIDC = cirdContact.weChatIDC
            } else {
                mergedContact.weChatIDC = d.weChatIDC

            }
            data.formData = valueOrDash(cirdContact.weChatIDC)
            data.formDataID = cirdContact.weChatIDC
            data.existingContact = valueOrDash(d.weChatIDC)
            data.existingContactID =d.weChatIDC
            data.result = valueOrDash(cirdContact.weChatIDC)
            diffItems.add(data)
        }

        // Twitter
        if (!cirdContact.twitterC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Twitter"
            data.field = "Twitter__c"
            if (cirdContact.twitterC != d.twitterC) {
                data.enable = true
                data.diff = true
                mergedContact.twitterC = cirdContact.twitterC
            } else {
                mergedContact.twitterC = d.twitterC

            }
            data.formData = valueOrDash(cirdContact.twitterC)
            data.formDataID = cirdContact.twitterC
            data.existingContact = valueOrDash(d.twitterC)
            data.existingContactID =d.twitterC
            data.result = valueOrDash(cirdContact.twitterC)
            diffItems.add(data)
        }

        // LinkedIn
        if (!cirdContact.linkedInC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "LinkedIn"
            data.field = "LinkedIn__c"
            if (cirdContact.linkedInC != d.linkedInC) {
                data.enable = true
                data.diff = true
                mergedContact.linkedInC = cirdContact.linkedInC
            } else {
                mergedContact.linkedInC = d.linkedInC

            }
            data.formData = valueOrDash(cirdContact.linkedInC)
            data.formDataID = cirdContact.linkedInC
            data.existingContact = valueOrDash(d.linkedInC)
            data.existingContactID =d.linkedInC
            data.result = valueOrDash(cirdContact.linkedInC)
            diffItems.add(data)
        }
    }

    /**
     * Adds the company-related rows for an individual contact: company, title, business phone,
     * industry, website, address, related company and related representative, under the same rule
     * as buildFullDiffItems. buildMergeRows calls only one of the two builders, chosen by record
     * type, so the shared fields never get two rows.
     */
    private fun buildBasicDiffItems(cirdContact: CIRDContact, d: ContactDetailResp) {

        // company name
        if (!cirdContact.companyNameC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Company Name"
            data.field = "Company_Name__c"
            if (cirdContact.companyNameC != d.companyNameC) {
                data.enable = true
                data.diff = true
                mergedContact.companyNameC = cirdContact.companyNameC
            } else {
                mergedContact.companyNameC = d.companyNameC

            }
            data.formData = valueOrDash(cirdContact.companyNameC)
            data.formDataID = cirdContact.companyNameC
            data.existingContact = valueOrDash(d.companyNameC)
            data.existingContactID =d.companyNameC
            data.result = valueOrDash(cirdContact.companyNameC)
            diffItems.add(data)
        }

        // title
        if (!cirdContact.title.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Title"
            // The key is "Title_c" with a single underscore before c, and the click handler
            // matches this exact string.
            data.field = "Title_c"
            if (cirdContact.title != d.title) {
                data.enable = true
                data.diff = true
                mergedContact.title = cirdContact.title
            } else {
                mergedContact.title = d.title

            }
            data.formData = valueOrDash(cirdContact.title)
            data.formDataID = cirdContact.title
            data.existingContact = valueOrDash(d.title)
            data.existingContactID =d.title
            data.result = valueOrDash(cirdContact.title)
            diffItems.add(data)
        }

        // business phone
        if (!cirdContact.addPhone1C.isNullOrEmpty()) {
            val data = ContactAddData()
            // field holds the API name and label the display text.
            data.label = "Business Phone"
            data.field = "Add_Phone_1__c"
            if (cirdContact.addPhone1C != d.addPhone1C) {
                data.enable = true
                data.diff = true
                mergedContact.addPhone1C = cirdContact.addPhone1C
            } else {
                mergedContact.addPhone1C = d.addPhone1C

            }
            data.formData = valueOrDash(cirdContact.addPhone1C)
            data.formDataID = cirdContact.addPhone1C
            data.existingContact = valueOrDash(d.addPhone1C)
            data.existingContactID =d.addPhone1C
            data.result = valueOrDash(cirdContact.addPhone1C)
            diffItems.add(data)
        }

        // Industry
        if (!cirdContact.industryC.isNullOrEmpty()) {
            // Industry compares raw values and shows showIndustryC, as in buildFullDiffItems.
            val data = ContactAddData()
            data.label = "Industry"
            data.field = "Industry__c"
            if (cirdContact.industryC != d.industryC) {
                data.enable = true
                data.diff = true
                mergedContact.industryC = cirdContact.industryC
            } else {
                mergedContact.industryC = d.industryC

            }
            data.formData = valueOrDash(cirdContact.showIndustryC)
            data.formDataID = cirdContact.industryC
            data.existingContact = valueOrDash(d.showIndustryC)
            data.existingContactID =d.industryC
            data.result = valueOrDash(cirdContact.showIndustryC)
            diffItems.add(data)
        }

        // Website
        if (!cirdContact.websiteC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Website"
            data.field = "Website__c"
            if (cirdContact.websiteC != d.websiteC) {
                data.enable = true
                data.diff = true
                mergedContact.websiteC = cirdContact.websiteC
            } else {
                mergedContact.websiteC = d.websiteC

            }
            data.formData = valueOrDash(cirdContact.websiteC)
            data.formDataID = cirdContact.websiteC
            data.existingContact = valueOrDash(d.websiteC)
            data.existingContactID =d.websiteC
            data.result = valueOrDash(cirdContact.websiteC)
            diffItems.add(data)
        }

        // Business Address
        if (!cirdContact.businessAddressC.isNullOrEmpty()) {
            val data = ContactAddData()
            data.label = "Business Address"
            data.field = "Business_Address__c"
            if (cirdContact.businessAddressC != d.businessAddressC) {
                data.enable = true
                data.diff = true
                mergedContact.businessAddressC = cirdContact.businessAddressC
            } else {
                mergedContact.businessAddressC = d.businessAddressC

            }
            data.formData = valueOrDash(cirdContact.businessAddressC)
            data.formDataID = cirdContact.businessAddressC
            data.existingContact = valueOrDash(d.businessAddressC)
            data.existingContactID =d.businessAddressC
            data.result = valueOrDash(cirdContact.businessAddressC)
            diffItems.add(data)
        }
        // Related Company compares ids. The new side shows showRelatedCompanyC and the existing
        // side the name of the related record, with a dash when there is none.
        if (!cirdContact.relatedCompanyC.isNullOrEmpty()) {
            val data = ContactAddData()

            data.label = "Related Company"
            data.field = "Related_Company__c"
            if (cirdContact.relatedCompanyC != d.relatedCompanyC) {
                data.enable = true
                data.diff = true
                mergedContact.relatedCompanyC = cirdContact.relatedCompanyC
            } else {
                mergedContact.relatedCompanyC = d.relatedCompanyC

            }
            data.formData = valueOrDash(cirdContact.showRelatedCompanyC)
            data.formDataID = cirdContact.relatedCompanyC
            // The existing side's text comes from the nested relatedCompanyR record rather than a
            // show field.
            data.existingContact = valueOrDash(d.relatedCompanyR?.name)
            data.existingContactID =d.relatedCompanyC
            data.result = valueOrDash(cirdContact.showRelatedCompanyC)
            diffItems.add(data)

        }
        // Related Representative follows the same pattern, reading the existing name from
        // relatedRepresentativeR.
        if (!cirdContact.relatedRepresentativeC.isNullOrEmpty()) {
            val data = ContactAddData()

            data.label = "Related Representative"
            data.field = "Related_Representative__c"
            if (cirdContact.relatedRepresentativeC != d.relatedRepresentativeC) {
                data.enable = true
                data.diff = true
                mergedContact.relatedRepresentativeC = cirdContact.relatedRepresentativeC
            } else {
                mergedContact.relatedRepresentativeC = d.relatedRepresentativeC

            }
            data.formData = valueOrDash(cirdContact.showRelatedRepresentativeC)
            data.formDataID = cirdContact.relatedRepresentativeC
            data.existingContact = valueOrDash(d.relatedRepresentativeR?.name)
            data.existingContactID =d.relatedRepresentativeC
            data.result = valueOrDash(cirdContact.showRelatedRepresentativeC)
            diffItems.add(data)

        }
    }

    /**
     * Returns a dash for null or "" as TextUtils.isEmpty defines them. Whitespace passes through,
     * so " " stays " ". The non-null assertion only runs after that check.
     */
    private fun valueOrDash(value: String?): String {
        return if (TextUtils.isEmpty(value)) "-" else value!!
    }

    // Highlights one step more for every profile that is already chosen
    fun updateStepIndicator() {
        // Colours the markers from 2 up to the slot of the current step. Example: at step 4 with
        // firstProfile present and eighthProfile absent, the else branch colours 2 and 3, because
        // the commercial buy profile sits in slot 3 when one earlier kind exists. The null tests
        // mirror the slot order that showProfileSteps uses.
        when(pendingSaveStep){
            2 ->{
                viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                viewDataBinding.step2.setText("2")
                viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
            }
            // At step 3 the residential rent profile sits in slot 2 without firstProfile and in
            // slot 3 with it.
            3 ->{
                if (firstProfile == null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                }else{
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                }

            }
            // At step 4 the slot depends on how many of the two residential kinds exist: none
            // gives 2, both give 4, and one gives 3.
            4 ->{
                if ( firstProfile == null&&  eighthProfile == null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                }else if( firstProfile != null && eighthProfile != null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step4.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step4.setText("4")
                    viewDataBinding.step4Line.setBackgroundResource(R.color.main_color_2)
                }else{
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                }
            }
            // At step 5 the count of earlier kinds present (0, 1, 3 or otherwise 2) decides
            // whether slot 2, slots 2 to 3, 2 to 5 or 2 to 4 are coloured.
            5 ->{
                if (firstProfile == null&&  eighthProfile == null&&contactProfile == null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                }else if ((firstProfile == null&&  eighthProfile == null&&contactProfile != null)||
                    (firstProfile != null&&  eighthProfile == null&&contactProfile == null)||
                    (firstProfile == null&&  eighthProfile != null&&contactProfile == null)){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                }else if( firstProfile != null && firstProfile != null && eighthProfile != null && contactProfile != null){
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step4.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step4.setText("4")
                    viewDataBinding.step4Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step5.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step5.setText("5")
                    viewDataBinding.step5Line.setBackgroundResource(R.color.main_color_2)
                }else{
                    viewDataBinding.step2.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step2.setText("2")
                    viewDataBinding.step2Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step3.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step3.setText("3")
                    viewDataBinding.step3Line.setBackgroundResource(R.color.main_color_2)
                    viewDataBinding.step4.setBackgroundResource(R.drawable.indicator_bg)
                    viewDataBinding.step4.setText("4")
                    viewDataBinding.step4Line.setBackgroundResource(R.color.main_color_2)
                }
            }
        }
    }

    // True when every element of list1 also occurs in list2
    private fun haveSameElements(list1: MutableList<String>, list2: MutableList<String>): Boolean {
        // retainAll removes from list1 every entry missing from list2 and returns true if it
        // removed any, so the negation is true only when nothing was removed. Example: ["A","B"]
        // against ["B","A","C"] gives true, and ["A","C"] against ["A"] gives false. It mutates
        // list1, so callers pass toMutableList copies; extra entries in list2 never matter.
        return !list1.retainAll(list2)
    }

    /**
     * Adds the rows both contact kinds share: date first met, tags, type and description, each
     * only when the new contact has a value. Each appends to diffItems and sets mergedContact by
     * the same differ-or-keep rule.
     */
    private fun collectContactDiffs(cirdContact: CIRDContact, resp: ContactDetailResp) {
        if (!cirdContact.dateFirstMetC.isNullOrEmpty()){
            val  firstMet: ContactAddData = ContactAddData()
            firstMet.label = "Date First Met"
            firstMet.field = "Date_First_Met__c"
            // Dates are compared as the raw strings both records hold, so two formats of the same
            // day differ.
            if (cirdContact.dateFirstMetC != resp.dateFirstMetC){
                firstMet.enable = true
                firstMet.diff = true
                mergedContact.dateFirstMetC = cirdContact.dateFirstMetC
            }else{
                mergedContact.dateFirstMetC = resp.dateFirstMetC
            }
            firstMet.formData = cirdContact.dateFirstMetC.valueOrDash()
            firstMet.formDataID = cirdContact.dateFirstMetC
            firstMet.existingContact = resp.dateFirstMetC.valueOrDash()
            firstMet.existingContactID = resp.dateFirstMetC
            firstMet.result = cirdContact.dateFirstMetC.valueOrDash()
            diffItems.add(firstMet)
        }
        // The Tags row starts with ids only; the observers registered here fill in the names.
        if (!cirdContact.tagsC.isNullOrEmpty()){
            val tags = ContactAddData()
            tags.field = "Tags__c"
            tags.label = "Tags"
            // temp collects existing-side names and tagsList new-side names; each delivery appends
            // to them before joining.
            val  tagsList = mutableListOf<String>()
            val  temp = mutableListOf<String>()
            // Registered with this activity as owner. If the lookups started in buildMergeRows
            // have already produced a value, LiveData delivers it as soon as the observer is
            // active, so observing after the lookups does not miss that value.
            contactsAddViewModel.tags.observe(
                this,
                object : Observer<Array<PickListData>> {
                    override fun onChanged(value: Array<PickListData>) {
                        if (value.isNotEmpty()) {
                            for (attr in value) {
                                // Entries without a valueC are skipped instead of turning into
                                // empty names.
                                val tagC = attr.valueC ?: continue
                                temp.add(tagC)
                            }
                            tags.existingContact = "-"
                            tags.existingContact = temp.toList().joinToString(";")
                            // Notifies the activity's contact adapter, because this row lives in
                            // diffItems.
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
            // tagNames fills the new side's formData and result with the joined names.
            contactsAddViewModel.tagNames.observe(
                this,
                object : Observer<Array<PickListData>> {
                    override fun onChanged(value: Array<PickListData>) {
                        if (value.isNotEmpty()) {
                            for (attr in value) {
                                val tagC = attr.valueC ?: continue
                                tagsList.add(tagC)
                            }
                            tags.formData = "-"
                            tags.result = ""
                            tags.formData = tagsList.toList().joinToString(";")
                            tags.result = tagsList.toList().joinToString(";")
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
            val list1 = cirdContact.tagsC?.split(";")
            val list2 = resp.tagsC?.split(";")
            // Tags are compared as sets only when both sides have them. Example: "a;b" against
            // "b;a" keeps the existing tags.
            if (list1 != null&&list2 != null){
                if (!haveSameElements(list1.toMutableList(), list2.toMutableList())){
                    tags.enable = true
                    tags.diff = true
                    mergedContact.tagsC = cirdContact.tagsC
                }else{
                    mergedContact.tagsC = resp.tagsC
                }
            }else{
                // With no existing tags the row is marked and the new tags win.
                tags.enable = true
                tags.diff = true
                mergedContact.tagsC = cirdContact.tagsC
            }
            // The id columns keep the raw semicolon lists for the click handler.
            tags.formDataID = cirdContact.tagsC
            tags.existingContactID = resp.tagsC
            diffItems.add(tags)
        }
        // Type compares raw values and shows showTypeC.
        if (!cirdContact.typeC.isNullOrEmpty()){
            val   type = ContactAddData()
            type.field = "Type__c"
            type.label = "Type"
            if (cirdContact.typeC != resp.typeC){
                type.enable = true
                type.diff = true
                mergedContact.typeC = cirdContact.typeC
            }else{
                mergedContact.typeC = resp.typeC
            }

            type.formData = cirdContact.showTypeC.valueOrDash()
            type.formDataID = cirdContact.typeC
            type.existingContact = resp.showTypeC.valueOrDash()
            type.existingContactID = resp.typeC
            type.result = cirdContact.showTypeC.valueOrDash()
            diffItems.add(type)
        }
        // Description is compared as one whole text.
        if (!cirdContact.description.isNullOrEmpty()){
            val  description: ContactAddData = ContactAddData()
            description.field = "Description"
            description.label = "Description"
            if (cirdContact.description != resp.description ){
                description.enable = true
                description.diff = true
                mergedContact.description = cirdContact.description
            }else{
                mergedContact.description = resp.description
            }
            description.formData = cirdContact.description.valueOrDash()
            description.formDataID = cirdContact.description
            description.existingContact = resp.description.valueOrDash()
            description.existingContactID = resp.description
            description.result = cirdContact.description.valueOrDash()
            diffItems.add(description)
        }
    }

    /**
     * Initialised to the same list object as diffItems, so rows collectDiffs adds through it land
     * in diffItems and on screen. Assigning a new list to diffItems later would separate the two.
     */
    private var diffList = diffItems

    // Adds one row for every filled-in field of the new contact, marks the rows that differ
    // from the existing contact and fills the merged contact with the chosen values.
    private fun collectDiffs(cirdContact: CIRDContact, resp: ContactDetailResp) {
        // Each row sets label to the display text and field to the API name that the child click
        // handler matches.
        if (!cirdContact.firstName.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "First Name"
            listItem.field = "FirstName"
            // An exact string comparison, so "abc" and "ABC" are different names and the new one
            // wins.
            if (cirdContact.firstName != resp.firstName) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.firstName = cirdContact.firstName
            } else {
                mergedContact.firstName = resp.firstName
            }
            listItem.formData = valueOrDash(cirdContact.firstName)
            listItem.formDataID = cirdContact.firstName
            listItem.existingContact = valueOrDash(resp.firstName)
            listItem.existingContactID = resp.firstName
            listItem.result = valueOrDash(cirdContact.firstName)
            diffList.add(listItem)
        }
        if (!cirdContact.lastName.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Last Name"
            listItem.field = "LastName"
            if (cirdContact.lastName != resp.lastName) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.lastName = cirdContact.lastName
            } else {
                mergedContact.lastName = resp.lastName
            }
            listItem.formData = valueOrDash(cirdContact.lastName)
            listItem.formDataID = cirdContact.lastName
            listItem.existingContact = valueOrDash(resp.lastName)
            listItem.existingContactID = resp.lastName
            listItem.result = valueOrDash(cirdContact.lastName)
            diffList.add(listItem)
        }
        if (!cirdContact.localNameC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Local Name"
            listItem.field = "Local_Name__c"
            if (cirdContact.localNameC != resp.localNameC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.localNameC = cirdContact.localNameC
            } else {
                mergedContact.localNameC = resp.localNameC
            }
            listItem.formData = valueOrDash(cirdContact.localNameC)
            listItem.formDataID = cirdContact.localNameC
            listItem.existingContact = valueOrDash(resp.localNameC)
            listItem.existingContactID = resp.localNameC
            listItem.result = valueOrDash(cirdContact.localNameC)
            diffList.add(listItem)
        }
        if (!cirdContact.genderC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Gender"
            listItem.field = "Gender__c"
            if (cirdContact.genderC != resp.genderC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.genderC = cirdContact.genderC
            } else {
                mergedContact.genderC = resp.genderC
            }
            listItem.formData = valueOrDash(cirdContact.genderC)
            listItem.formDataID = cirdContact.genderC
            listItem.existingContact = valueOrDash(resp.genderC)
            listItem.existingContactID = resp.genderC
            listItem.result = valueOrDash(cirdContact.genderC)
            diffList.add(listItem)
        }
        if (!cirdContact.salutation.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Salutation"
            listItem.field = "Salutation"
            if (cirdContact.salutation != resp.salutation) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.salutation = cirdContact.salutation
            } else {
                mergedContact.salutation = resp.salutation
            }
            listItem.formData = valueOrDash(cirdContact.salutation)
            listItem.formDataID = cirdContact.salutation
            listItem.existingContact = valueOrDash(resp.salutation)
            listItem.existingContactID = resp.salutation
            listItem.result = valueOrDash(cirdContact.salutation)
            diffList.add(listItem)
        }
        // Nationality compares raw values but displays showNationalityC.
        if (!cirdContact.nationalityC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Nationality"
            listItem.field = "Nationality__c"
            if (cirdContact.nationalityC != resp.nationalityC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.nationalityC = cirdContact.nationalityC
            } else {
                mergedContact.nationalityC = resp.nationalityC
            }
            listItem.formData = valueOrDash(cirdContact.showNationalityC)
            listItem.formDataID = cirdContact.nationalityC
            listItem.existingContact = valueOrDash(resp.showNationalityC)
            listItem.existingContactID = resp.nationalityC
            listItem.result = valueOrDash(cirdContact.showNationalityC)
            diffList.add(listItem)
        }
        // Language compares raw values but displays showLanguageC.
        if (!cirdContact.languageC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Language"
            listItem.field = "Language__c"
            if (cirdContact.languageC != resp.languageC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.languageC = cirdContact.languageC
            } else {
                mergedContact.languageC = resp.languageC
            }
            listItem.formData = valueOrDash(cirdContact.showLanguageC)
            listItem.formDataID = cirdContact.languageC
            listItem.existingContact = valueOrDash(resp.showLanguageC)
            listItem.existingContactID = resp.languageC
            listItem.result = valueOrDash(cirdContact.showLanguageC)
            diffList.add(listItem)
        }
        // The ID number is compared and shown as the raw string.
        if (!cirdContact.iDNumberC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "ID Number"
            listItem.field = "ID_Number__c"
            if (cirdContact.iDNumberC != resp.iDNumberC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.iDNumberC = cirdContact.iDNumberC
            } else {
                mergedContact.iDNumberC = resp.iDNumberC
            }
            listItem.formData = valueOrDash(cirdContact.iDNumberC)
            listItem.formDataID = cirdContact.iDNumberC
            listItem.existingContact = valueOrDash(resp.iDNumberC)
            listItem.existingContactID = resp.iDNumberC
            listItem.result = valueOrDash(cirdContact.iDNumberC)
            diffList.add(listItem)
        }
        // Birthdate is compared as raw text.
        if (!cirdContact.birthdate.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Birthday"
            listItem.field = "Birthdate"
            if (cirdContact.birthdate != resp.birthdate) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.birthdate = cirdContact.birthdate
            } else {
                mergedContact.birthdate = resp.birthdate
            }
            listItem.formData = valueOrDash(cirdContact.birthdate)
            listItem.formDataID = cirdContact.birthdate
            listItem.existingContact = valueOrDash(resp.birthdate)
            listItem.existingContactID = resp.birthdate
            listItem.result = valueOrDash(cirdContact.birthdate)
            diffList.add(listItem)
        }
        // The preferred contact method compares raw values and displays showPreferenceWayC.
        if (!cirdContact.preferenceWayC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Preferred Contact Method"
            listItem.field = "Preference_Way__c"
            if (cirdContact.preferenceWayC != resp.preferenceWayC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.preferenceWayC = cirdContact.preferenceWayC
            } else {
                mergedContact.preferenceWayC = resp.preferenceWayC
            }
            listItem.formData = valueOrDash(cirdContact.showPreferenceWayC)
            listItem.formDataID = cirdContact.preferenceWayC
            listItem.existingContact = valueOrDash(resp.showPreferenceWayC)
            listItem.existingContactID = resp.preferenceWayC
            listItem.result = valueOrDash(cirdContact.showPreferenceWayC)
            diffList.add(listItem)
        }
        // The Mobile row is keyed "Phone", the contact's phone field.
        if (!cirdContact.phone.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Mobile"
            listItem.field = "Phone"
            if (cirdContact.phone != resp.phone) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.phone = cirdContact.phone
            } else {
                mergedContact.phone = resp.phone
            }
            listItem.formData = valueOrDash(cirdContact.phone)
            listItem.formDataID = cirdContact.phone
            listItem.existingContact = valueOrDash(resp.phone)
            listItem.existingContactID = resp.phone
            listItem.result = valueOrDash(cirdContact.phone)
            diffList.add(listItem)
        }
        // Home and other phones are keyed Add_Phone_2__c and Add_Phone_3__c; Add_Phone_1__c comes
        // from buildBasicDiffItems.
        if (!cirdContact.addPhone2C.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Home Phone"
            listItem.field = "Add_Phone_2__c"
            if (cirdContact.addPhone2C != resp.addPhone2C) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.addPhone2C = cirdContact.addPhone2C
            } else {
                mergedContact.addPhone2C = resp.addPhone2C
            }
            listItem.formData = valueOrDash(cirdContact.addPhone2C)
            listItem.formDataID = cirdContact.addPhone2C
            listItem.existingContact = valueOrDash(resp.addPhone2C)
            listItem.existingContactID = resp.addPhone2C
            listItem.result = valueOrDash(cirdContact.addPhone2C)
            diffList.add(listItem)
        }
        if (!cirdContact.addPhone3C.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Other Phone"
            listItem.field = "Add_Phone_3__c"
            if (cirdContact.addPhone3C != resp.addPhone3C) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.addPhone3C = cirdContact.addPhone3C
            } else {
                mergedContact.addPhone3C = resp.addPhone3C
            }
            listItem.formData = valueOrDash(cirdContact.addPhone3C)
            listItem.formDataID = cirdContact.addPhone3C
            listItem.existingContact = valueOrDash(resp.addPhone3C)
            listItem.existingContactID = resp.addPhone3C
            listItem.result = valueOrDash(cirdContact.addPhone3C)
            diffList.add(listItem)
        }
        if (!cirdContact.fax.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Fax"
            listItem.field = "Fax"
            if (cirdContact.fax != resp.fax) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.fax = cirdContact.fax
            } else {
                mergedContact.fax = resp.fax
            }
            listItem.formData = valueOrDash(cirdContact.fax)
            listItem.formDataID = cirdContact.fax
            listItem.existingContact = valueOrDash(resp.fax)
            listItem.existingContactID = resp.fax
            listItem.result = valueOrDash(cirdContact.fax)
            diffList.add(listItem)
        }
        // Email for individuals is compared here; buildBasicDiffItems has no email row, so there
        // is only one.
        if (!cirdContact.email.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Primary Email"
            listItem.field = "Email"
            if (cirdContact.email != resp.email) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.email = cirdContact.email
            } else {
                mergedContact.email = resp.email
            }
            listItem.formData = valueOrDash(cirdContact.email)
            listItem.formDataID = cirdContact.email
            listItem.existingContact = valueOrDash(resp.email)
            listItem.existingContactID = resp.email
            listItem.result = valueOrDash(cirdContact.email)
            diffList.add(listItem)
        }
        // The secondary email is keyed Add_Email_1__c.
        if (!cirdContact.addEmail1C.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Secondary Email"
            listItem.field = "Add_Email_1__c"
            if (cirdContact.addEmail1C != resp.addEmail1C) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.addEmail1C = cirdContact.addEmail1C
            } else {
                mergedContact.addEmail1C = resp.addEmail1C
            }
            listItem.formData = valueOrDash(cirdContact.addEmail1C)
            listItem.formDataID = cirdContact.addEmail1C
            listItem.existingContact = valueOrDash(resp.addEmail1C)
            listItem.existingContactID = resp.addEmail1C
            listItem.result = valueOrDash(cirdContact.addEmail1C)
            diffList.add(listItem)
        }
        // The home address is compared as one whole string.
        if (!cirdContact.homeAddressC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Home Address"
            listItem.field = "Home_Address__c"
            if (cirdContact.homeAddressC != resp.homeAddressC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.homeAddressC = cirdContact.homeAddressC
            } else {
                mergedContact.homeAddressC = resp.homeAddressC
            }
            listItem.formData = valueOrDash(cirdContact.homeAddressC)
            listItem.formDataID = cirdContact.homeAddressC
            listItem.existingContact = valueOrDash(resp.homeAddressC)
            listItem.existingContactID = resp.homeAddressC
            listItem.result = valueOrDash(cirdContact.homeAddressC)
            diffList.add(listItem)
        }
        // Individuals get the same social-id rows that buildFullDiffItems gives other contacts,
        // with identical keys.
        if (!cirdContact.whatsAppNewC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "WhatsApp"
            listItem.field = "WhatsApp_New__c"
            if (cirdContact.whatsAppNewC != resp.whatsAppNewC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.whatsAppNewC = cirdContact.whatsAppNewC
            } else {
                mergedContact.whatsAppNewC = resp.whatsAppNewC
            }
            listItem.formData = valueOrDash(cirdContact.whatsAppNewC)
            listItem.formDataID = cirdContact.whatsAppNewC
            listItem.existingContact = valueOrDash(resp.whatsAppNewC)
            listItem.existingContactID = resp.whatsAppNewC
            listItem.result = valueOrDash(cirdContact.whatsAppNewC)
            diffList.add(listItem)
        }
        if (!cirdContact.facebookC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Facebook"
            listItem.field = "Facebook__c"
            if (cirdContact.facebookC != resp.facebookC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.facebookC = cirdContact.facebookC
            } else {
                mergedContact.facebookC = resp.facebookC
            }
            listItem.formData = valueOrDash(cirdContact.facebookC)
            listItem.formDataID = cirdContact.facebookC
            listItem.existingContact = valueOrDash(resp.facebookC)
            listItem.existingContactID = resp.facebookC
            listItem.result = valueOrDash(cirdContact.facebookC)
            diffList.add(listItem)
        }
        if (!cirdContact.instagramC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Instagram"
            listItem.field = "Instagram__c"
            if (cirdContact.instagramC != resp.instagramC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.instagramC = cirdContact.instagramC
            } else {
                mergedContact.instagramC = resp.instagramC
            }
            listItem.formData = valueOrDash(cirdContact.instagramC)
            listItem.formDataID = cirdContact.instagramC
            listItem.existingContact = valueOrDash(resp.instagramC)
            listItem.existingContactID = resp.instagramC
            listItem.result = valueOrDash(cirdContact.instagramC)
            diffList.add(listItem)
        }
        if (!cirdContact.weChatIDC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "WeChat ID"
            listItem.field = "WeChat_ID__c"
            if (cirdContact.weChatIDC != resp.weChatIDC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.weChatIDC = cirdContact.weChatIDC
            } else {
                mergedContact.weChatIDC = resp.weChatIDC
            }
            listItem.formData = valueOrDash(cirdContact.weChatIDC)
            listItem.formDataID = cirdContact.weChatIDC
            listItem.existingContact = valueOrDash(resp.weChatIDC)
            listItem.existingContactID = resp.weChatIDC
            listItem.result = valueOrDash(cirdContact.weChatIDC)
            diffList.add(listItem)
        }
        if (!cirdContact.twitterC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Twitter"
            listItem.field = "Twitter__c"
            if (cirdContact.twitterC != resp.twitterC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.twitterC = cirdContact.twitterC
            } else {
                mergedContact.twitterC = resp.twitterC
            }
            listItem.formData = valueOrDash(cirdContact.twitterC)
            listItem.formDataID = cirdContact.twitterC
            listItem.existingContact = valueOrDash(resp.twitterC)
            listItem.existingContactID = resp.twitterC
            listItem.result = valueOrDash(cirdContact.twitterC)
            diffList.add(listItem)
        }
        if (!cirdContact.linkedInC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "LinkedIn"
            listItem.field = "LinkedIn__c"
            if (cirdContact.linkedInC != resp.linkedInC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.linkedInC = cirdContact.linkedInC
            } else {
                mergedContact.linkedInC = resp.linkedInC
            }
            listItem.formData = valueOrDash(cirdContact.linkedInC)
            listItem.formDataID = cirdContact.linkedInC
            listItem.existingContact = valueOrDash(resp.linkedInC)
            listItem.existingContactID = resp.linkedInC
            listItem.result = valueOrDash(cirdContact.linkedInC)
            diffList.add(listItem)
        }
    }


    private var fifthProfile: ContactProfileR? = null

    var selectedKey: String = ""

    var selectedValue: String = ""

    var firstPickList: ArrayList<PickListData> = ArrayList()

    var secondPickList: ArrayList<PickListData> = ArrayList()

    var thirdPickList: ArrayList<PickListData> = ArrayList()

    var fourthPickList: ArrayList<PickListData> = ArrayList()

    var fifthPickList: ArrayList<PickListData> = ArrayList()

    /**
     * Starts the screen's data loads.
     */
    override fun initViews() {
        // The spinner is dismissed by the contactDetails observer, by the leadDetails failure
        // branch or by a profile save result.
        showLoading()
        // The lead's detail (its profiles) is fetched for leadId; when leadId is null, no request
        // is made.
        leadId?.let { contactsAddViewModel.queryLeadDetails(it) }
        // Requests the picklist metadata that the currency, record type and facility observers
        // use.
        contactsAddViewModel.queryFacilityAndMetaData(this)
    }

    private var contactProfile3:ContactProfileR? = null
    private var contactProfile4:ContactProfileR? = null

    /**
     * Registers the observers that react to save results, picklist values and
     * lead/contact profile details of this screen.
     */
    override fun initData() {

        // Any value posted on the "contactSave" key closes this screen.
        val eventBus: LiveData<String> = LiveDataBus.get().with("contactSave", String::class.java)
        eventBus.observe(this) {
            finish()
        }

        // The step-1 save result is handled by SaveContactObserver, which receives this activity.
        emptyContactViewModel.getSaveLiveData().observe(this, SaveContactObserver(this))

        // Handles the save results of steps 2 to 5.
        contactsAddViewModel.profileSaveResult.observe(this,  {baseResp->
            dismissLoading()
            if (baseResp.dataState ===  DataState.STATE_SUCCESS){
                // A successful response without dataobj dismisses the spinner but neither shows a
                // toast nor moves on.
                if (baseResp.data?.dataobj !=null){
                    // Shows the success toast before any step change or navigation.
                    ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                    // The selected count records which step of the profile merge just saved. Each
                    // branch moves to the next profile that still exists, or opens the success
                    // screen when none is left. Starting from 2, the order is eighth, then second,
                    // then third. Starting from 3 it is second, then third. Starting from 4 only
                    // third is checked, and 5 always finishes.
                    when(getSelectedCount()){
                        5->{
                            val bundle = Bundle()
                            bundle.putString("id", contactId)
                            bundle.putString("comeInType", comeInType)
                            bundle.putString("duplicateType", duplicateType)
                            if (comeInType == "NewDev"){
                                bundle.putString("listingId", listingId)
                                bundle.putString("oppoName", oppoName)
                            }else if (comeInType == "Oppo"){
                                bundle.putString("oppoName", oppoName)
                                bundle.putString("keyPropertyType", keyPropertyType)
                            }
                            ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                            finish()
                        }
                        4->{
                            if (getThirdProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(5)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setShow(diffChecked)
                                // The third profile is always compared with the seventh, the
                                // second with the sixth, and the eighth with the fifth. Only the
                                // eighth/fifth pair goes through bindOtherProfileDiff.
                                buildDiffItems(getThirdProfile(), getSeventhProfile())
                            }else{
                                val bundle = Bundle()
                                bundle.putString("id", contactId)
                                bundle.putString("comeInType", comeInType)
                                bundle.putString("duplicateType", duplicateType)
                                if (comeInType == "NewDev"){
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }else if (comeInType == "Oppo"){
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                                finish()

                            }

                        }
                        3->{
                            if (getSecondProfile() !=null){
                                //存在buy profile
                                viewDataBinding.bottomText.setText(getString(R.string.buy_profile_existing_contact))
                                setSelectedCount(4)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setShow(diffChecked)
                                buildDiffItems(getSecondProfile(), getSixthProfile())
                            }else if (getThirdProfile() !=null){
                                //存在rent profile
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(5)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setShow(diffChecked)
                                buildDiffItems(getThirdProfile(), getSeventhProfile())
                            }else{
                                val bundle = Bundle()
                                bundle.putString("id", contactId)
                                bundle.putString("comeInType", comeInType)
                                bundle.putString("duplicateType", duplicateType)
                                if (comeInType == "NewDev"){
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }else if (comeInType == "Oppo"){
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                                finish()

                            }

                        }
                        2->{
                            // Step 2 is the only step that can reach the eighth profile. Later
                            // steps check only the second and third profiles.
                            if (getEighthProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(3)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setShow(diffChecked)
                                buildProfileRequest(getEighthProfile(), getFifthProfile())
                            }else if (getSecondProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.buy_profile_existing_contact))
                                setSelectedCount(4)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setShow(diffChecked)
                                buildDiffItems(getSecondProfile(), getSixthProfile())
                            }else if (getThirdProfile() !=null){
                                viewDataBinding.bottomText.setText(getString(R.string.rent_profile_existing_contact))
                                setSelectedCount(5)
                                diffChecked = false
                                viewDataBinding.diffSwitch.isChecked = !diffChecked
                                profileAdapter.setShow(diffChecked)
                                buildDiffItems(getThirdProfile(), getSeventhProfile())
                            }else{
                                val bundle = Bundle()
                                bundle.putString("id", contactId)
                                bundle.putString("comeInType", comeInType)
                                bundle.putString("duplicateType", duplicateType)
                                if (comeInType == "NewDev"){
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }else if (comeInType == "Oppo"){
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                                finish()

                            }

                        }

                    }

                    // The branch above has already moved to the next step: only the indicator is
                    // refreshed (handleSaveStep here would move on once more).
                    updateStepIndicator()
                }
            }else{
                // On failure the step stays the same, so pressing update again resends the same
                // request.
                if (!baseResp.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this, baseResp.msg!!)
                }

            }
        })

        // Fills the lead side, formData and result, of picklist rows once names arrive, keyed by
        // the field type passed to queryModuleValues. A key whose list is empty is skipped
        // entirely.
        contactsAddViewModel.leadPickListMap.observe(this,  {baseResp->
            for ((key, datasDetail) in baseResp) {
                if (datasDetail.isNotEmpty()) {
                    when(key){
                        "Unit__cFacing__c"->{
                            // Facing shows only the first returned name, even when the id list
                            // held several.
                            for(item in diffItems) {
                                if (item.field == "Facing"){
                                    item.formData = valueOrDash(datasDetail[0].valueC)
                                    item.result = valueOrDash(datasDetail[0].valueC)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cView_Types__c"->{
                            for(item in diffItems) {
                                if (item.field == "View Types"){
                                    // Names are joined with a trailing separator, so ["x","y"]
                                    // becomes "x;y;". A list with only null values leaves vauleIds
                                    // null and the row shows a dash.
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = valueOrDash(vauleIds)
                                    item.result = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cFeatures__c"->{
                            for(item in diffItems) {
                                if (item.field == "Features"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = valueOrDash(vauleIds)
                                    item.result = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Property__cTransportation__c"->{
                            for(item in diffItems) {
                                if (item.field == "Transportation"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = valueOrDash(vauleIds)
                                    item.result = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cProperty_Type__c"->{
                            for(item in diffItems) {
                                if (item.field == "Property Type"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.formData = valueOrDash(vauleIds)
                                    item.result = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Fills the existing side of the same rows, keyed the same way.
        contactsAddViewModel.contactPickListMap.observe(this,  {baseResp->
            for ((key, datasDetail) in baseResp) {
                if (datasDetail.isNotEmpty()) {
                    when(key){

                        "Unit__cFacing__c"->{
                            for(item in diffItems) {
                                if (item.field == "Facing"){
                                    // As on the lead side, Facing shows only the first name.
                                    item.existingContact = valueOrDash(datasDetail[0].valueC)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cView_Types__c"->{
                            for(item in diffItems) {
                                if (item.field == "View Types"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.existingContact = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cFeatures__c"->{
                            for(item in diffItems) {
                                if (item.field == "Features"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            // Features and Property Type drop entries that
                                            // StringUtil.isEmpty rejects and end each name with ";
                                            // \n". ["x","","y"] therefore reads "x; \ny; \n" over
                                            // two lines, while View Types and Transportation use
                                            // ";".
                                            if (!StringUtil.isEmpty(data)) {
                                                if(vauleIds==null){
                                                    vauleIds = ""
                                                }
                                                vauleIds+=(data+"; \n")
                                            }
                                        }
                                    }
                                    item.existingContact = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Property__cTransportation__c"->{
                            for(item in diffItems) {
                                if (item.field == "Transportation"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if(vauleIds==null){
                                                vauleIds = ""
                                            }
                                            vauleIds+=(data+";")
                                        }
                                    }
                                    item.existingContact = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        "Unit__cProperty_Type__c"->{
                            for(item in diffItems) {
                                if (item.field == "Property Type"){
                                    val temp = datasDetail.filter { it.valueC!=null }.map { it.valueC!! }.toTypedArray()
                                    var vauleIds: String? = null
                                    if(temp.isNotEmpty()){
                                        for(data in temp){
                                            if (!StringUtil.isEmpty(data)) {
                                                if(vauleIds==null){
                                                    vauleIds = ""
                                                }
                                                vauleIds+=(data+("; \n"))
                                            }
                                        }
                                    }
                                    item.existingContact = valueOrDash(vauleIds)
                                    profileAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Lead-side level-1 names are joined with "; \n" after dropping empty entries, and the
        // result fills formData and result.
        contactsAddViewModel.locationsLevel1Lead.observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 1"){
                        // For level 1, an empty list leaves the row unchanged. Levels 2 and 3
                        // instead overwrite the row with valueOrDash(null) when their list is
                        // empty.
                        if (baseResp.isNotEmpty()){
                            var vauleIds: String? = null
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                            item.formData = valueOrDash(vauleIds)
                            item.result = valueOrDash(vauleIds)
                            profileAdapter.notifyDataSetChanged()
                        }
                    }
                }
        })

        // Contact-side level-1 names fill existingContact the same way; an empty list changes
        // nothing.
        contactsAddViewModel.locationsLevel1Contact.observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 1"){
                        if (baseResp.isNotEmpty()){
                            var vauleIds: String? = null
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                            item.existingContact = valueOrDash(vauleIds)
                            profileAdapter.notifyDataSetChanged()
                        }
                    }
                }
        })

        // Lead-side level-2 names. An empty list still writes, giving a dash.
        contactsAddViewModel.locationsLevel2Lead.observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 2"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.formData = valueOrDash(vauleIds)
                        item.result = valueOrDash(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }
        })

        // Contact-side level-2 names. An empty list gives a dash on the existing side.
        contactsAddViewModel.locationsLevel2Contact.observe(this,  {baseResp->
                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 2"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.existingContact = valueOrDash(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }

        })

        // Lead-side level-3 names, with the same dash-on-empty rule as level 2.
        contactsAddViewModel.locationsLevel3Lead.observe(this,  {baseResp->

                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 3"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.formData = valueOrDash(vauleIds)
                        item.result = valueOrDash(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }
        })

        // Contact-side level-3 names.
        contactsAddViewModel.locationsLevel3Contact.observe(this,  {baseResp->
                for(item in diffItems) {
                    if (item.field == "Preferred Location Level 3"){
                        var vauleIds: String? = null
                        if (baseResp.isNotEmpty()){
                            for(data in baseResp){
                                if (!StringUtil.isEmpty(data)) {
                                    if(vauleIds==null){
                                        vauleIds = ""
                                    }
                                    vauleIds+=(data+"; \n")
                                }
                            }
                        }
                        item.existingContact = valueOrDash(vauleIds)
                        profileAdapter.notifyDataSetChanged()
                    }
                }

        })

        // Resolves the Inventory, Tower Facilities and Property Facilities ids for both columns
        // once the facility picklist arrives. An empty delivery is ignored.
        contactsAddViewModel.pickListByFields.observe(this,  {baseResp->
            if(baseResp.isNotEmpty()) {

                // Fresh per-delivery lists that split the picklist by the field each entry belongs
                // to.
                val inventoryList = mutableListOf<PickListData>()
                val towerFacilitiesList = mutableListOf<PickListData>()
                val propertyFacilitiesList = mutableListOf<PickListData>()

                for (checkBox in baseResp) {
                    // Listing__cFacilities__c entries go to the inventory list,
                    // Tower__cFacilities__c to tower and Property__cFacilities__c to property. Any
                    // other filterFieldasC is dropped.
                    when(checkBox.filterFieldasC){
                        "Listing__cFacilities__c"->inventoryList.add(checkBox)
                        "Tower__cFacilities__c"->towerFacilitiesList.add(checkBox)
                        "Property__cFacilities__c"->propertyFacilitiesList.add(checkBox)
                    }
                }

                // Only rows with these three keys are touched; the others pass through the when
                // unchanged.
                for(detailData in diffItems){

                    // Rows without a field key are skipped, which the non-null assertion below
                    // relies on.
                    if (StringUtil.isEmpty(detailData.field)) continue
                    detailData.field!!.let {
                        when(it){
                            "Inventory"->{
                                //inventory
                                val formDataID = detailData.formDataID?.split(";")
                                if (formDataID!=null) {
                                    // matchPickListData appends matching names to inventory, which
                                    // getInventory returns, and the join reads everything that
                                    // list holds.
                                    matchPickListData(formDataID, inventoryList, "Inventory")
                                    var valueC: String? = null
                                    // With no matches the joined text stays null and the row shows
                                    // a dash.
                                    if(getInventory().size > 0) {
                                        valueC = getInventory().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.formData= valueOrDash(valueC)
                                    detailData.result= valueOrDash(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                                // The existing side uses the "ContactInventory" target, which is
                                // choiceList.
                                val existingContactID = detailData.existingContactID?.split(";")
                                if (existingContactID!=null) {
                                    matchPickListData(existingContactID, inventoryList, "ContactInventory")
                                    var valueC: String? = null
                                    if(getContactInventory().size > 0) {
                                        valueC = getContactInventory().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.existingContact= valueOrDash(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            "Property Facilities"->{
                                //propertyFacilities
                                val formDataID = detailData.formDataID?.split(";")
                                if (formDataID!=null) {
                                    // The "Property Facilities" target is localList; the contact
                                    // side uses contactPropertyFacilities.
                                    matchPickListData(formDataID, propertyFacilitiesList, "Property Facilities")
                                    var valueC: String? = null
                                    if(getPropertyFacilities().size > 0) {
                                        valueC = getPropertyFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.formData= valueOrDash(valueC)
                                    detailData.result= valueOrDash(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                                val existingContactID = detailData.existingContactID?.split(";")
                                if (existingContactID!=null) {
                                    matchPickListData(existingContactID, propertyFacilitiesList, "ContactProperty Facilities")
                                    var valueC: String? = null
                                    if(getContactPropertyFacilities().size > 0) {
                                        valueC = getContactPropertyFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.existingContact= valueOrDash(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            "Tower Facilities"->{
                                //towerFacilities
                                val formDataID = detailData.formDataID?.split(";")
                                if (formDataID!=null) {
                                    // The "Tower Facilities" target is pickList; the contact side
                                    // uses contactTowerFacilities.
                                    matchPickListData(formDataID, towerFacilitiesList, "Tower Facilities")
                                    var valueC: String? = null
                                    if(getTowerFacilities().size > 0) {
                                        valueC = getTowerFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.formData= valueOrDash(valueC)
                                    detailData.result= valueOrDash(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                                val existingContactID = detailData.existingContactID?.split(";")
                                if (existingContactID!=null) {
                                    matchPickListData(existingContactID, towerFacilitiesList, "ContactTower Facilities")
                                    var valueC: String? = null
                                    if(getContactTowerFacilities().size > 0) {
                                        valueC = getContactTowerFacilities().map { it.valueC }.toList().joinToString(separator = ";")
                                    }
                                    detailData.existingContact= valueOrDash(valueC)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Reads the metadata picklists for the record type ids and the currency labels. An empty
        // delivery is ignored.
        contactsAddViewModel.metaPickListDb.observe(this,  {baseResp->
            if(baseResp.isNotEmpty()) {
                // Holds the currency entries of this delivery only.
                var listingCurrencyIsoCode = mutableListOf<DefaultFilterRow>()

                for (metaPickListData in baseResp) {
                    val respDataDetail = metaPickListData.toDefaultFilterRow()
                    when(metaPickListData.key){
                        "Contact,RecordTypeId"->{
                            // Entries that do not convert to a DefaultFilterRow are skipped.
                            if (respDataDetail!=null){
                                // An entry labelled Individual replaces contactC; any other label
                                // replaces corporateRecordTypeId. Rows built earlier keep the
                                // names chosen with the old ids.
                                if (respDataDetail.label == "Individual"){
                                    setIndividualRecordTypeId(respDataDetail.id)
                                }else{
                                    setOtherRecordTypeId(respDataDetail.id)
                                }
                            }
                        }
                        "Listing__c,CurrencyIsoCode"->{
                            // Listing currency entries map currency codes to their labels.
                            if (respDataDetail!=null){
                                listingCurrencyIsoCode.add(respDataDetail)
                            }
                        }
                    }
                }

                // Only rows keyed "Currency" are relabelled.
                for (detailData in diffItems) {
                    when (detailData.field) {
                        "Currency" -> {

                            // All three columns are reset first, so a code with no matching entry
                            // shows a dash instead of stale text.
                            detailData.formData = "-"
                            detailData.result = "-"
                            detailData.existingContact = "-"

                            for (data in listingCurrencyIsoCode) {

                                // Example: a row whose formDataID equals an entry's id takes that
                                // entry's label for formData and result; the existing side is
                                // matched separately by existingContactID.
                                if (detailData.formDataID == data.id){
                                    detailData.formData = valueOrDash(data.label)
                                    detailData.result = valueOrDash(data.label)
                                }
                                if (detailData.existingContactID == data.id){
                                    detailData.existingContact = valueOrDash(data.label)
                                }
                            }
                            profileAdapter.notifyDataSetChanged()
                        }

                    }
                }
            }
        })

        // Handles the lead load started in initViews.
        contactsAddViewModel.leadDetails.observe(this,  {baseResp->

            if (baseResp.dataState ==  DataState.STATE_SUCCESS){

                // The contact detail is requested only from here, so the contact rows depend on
                // the lead loading first. The lead profiles are stored below in this same
                // callback.
                if (contactId!=null){
                    contactsAddViewModel.loadContactDetail(contactId!!)
                }

                baseResp.data?.let {
                    it.dataobj?.let {
                        it.let  {
                            it.leadProfilesR?.let {
                                // Profiles are sorted by their exact segment and type strings.
                                // Other combinations are ignored, and a second profile of the same
                                // kind replaces the first.
                                for (leadProfilesR in it) {
                                    if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Rent") {
                                        setLeadResidentialRentProfile(leadProfilesR)
                                    }
                                    if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Buy") {
                                        setLeadResidentialBuyProfile(leadProfilesR)
                                    }
                                    if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Rent") {
                                        setLeadCommercialRentProfile(leadProfilesR)
                                    }
                                    if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Buy") {
                                        setLeadCommercialBuyProfile(leadProfilesR)
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                // On failure the spinner is dismissed and an error toast shows if there is a
                // message. No contact is requested.
                dismissLoading()
                if (!baseResp.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this, baseResp.msg!!)
                }

            }
        })

        // Handles the contact load requested by the leadDetails observer.
        contactsAddViewModel.contactDetails.observe(this,  {baseResp->
            dismissLoading()
            if (baseResp.dataState == DataState.STATE_SUCCESS){
                baseResp.data?.let {
                    it.dataobj?.let {
                        // Only the first returned contact record is used.
                        it.firstOrNull()?.let {

                            // The loop variable holds the existing contact's profiles, which go
                            // into the contact-side slots.
                            for (leadProfilesR in it.contactProfileR.orEmpty()) {
                                if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Rent") {
                                    setContactResidentialRentProfile(leadProfilesR)
                                }
                                if (leadProfilesR.profileSegmentC == "Residential" && leadProfilesR.profileTypeC == "Buy") {
                                    setContactResidentialBuyProfile(leadProfilesR)
                                }
                                if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Rent") {
                                    setContactCommercialRentProfile(leadProfilesR)
                                }
                                if (leadProfilesR.profileSegmentC == "Commercial" && leadProfilesR.profileTypeC == "Buy") {
                                    setContactCommercialBuyProfile(leadProfilesR)
                                }
                            }

                            // Counts the lead profiles stored by the leadDetails observer to show
                            // and label the step markers.
                            showProfileSteps()
                            // Compares the new contact from the intent with this fetched record
                            // and fills the contact list.
                            buildMergeRows(getOriginalContact(), it)
                        }
                    }
                }

            }else{
                if (!baseResp.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this, baseResp.msg!!)
                }

            }
        })

    }

    /**
     * Wires the diff toggle and the update button. Both branch on pendingSaveStep.
     */
    override fun initListeners() {
        // Flips diffChecked, sets the switch to its inverse and passes the flag to the current
        // list's setShow. Example: false becomes true, the switch goes off and setShow(true) is
        // called.
        viewDataBinding.diffLayout.setOnClickListener {
            when (getSelectedCount()) {
                // Step 1 uses the contact adapter; steps 2 to 5 use profileAdapter.
                1 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    adapter.setShow(isPendingUpdate())
                    adapter.notifyDataSetChanged()
                }

                // Steps 2 to 5 run the same code, since all of them show profile rows.
                2 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }

                3 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }

                4 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }

                5 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }
            }
        }

        // Mode 1 saves the contact ignoring duplicates; the other modes insert the profile
        viewDataBinding.updateContact.setOnClickListener {
            // The spinner is dismissed by whichever save observer receives the result.
            showLoading()
            when (getSelectedCount()) {
                1 -> {
                    //saveIgnoreDup
                    getInsertReq().custom = CIRDCustom(type = "saveIgnoreDup")
                    // The contact sent is cirdContact as the row clicks edited it.
                    getInsertReq().contact = getOriginalContact()
                    // It is saved onto the duplicate that was picked.
                    getOriginalContact().id = contactId
                    // The result goes to SaveContactObserver, registered in initData.
                    emptyContactViewModel.saveContact(getInsertReq())
                }

                2 -> {
                    // Attaches the profile to the existing contact before saving. The rest of the
                    // request comes from the builder and the profile row clicks.
                    getProfileInsertReq().contactC = contactId
                    contactsAddViewModel.saveProfileContact(getProfileInsertReq(),this)
                }

                3 -> {
                    getProfileInsertReq().contactC = contactId
                    contactsAddViewModel.saveProfileContact(getProfileInsertReq(),this)
                }

                4 -> {
                    getProfileInsertReq().contactC = contactId
                    contactsAddViewModel.saveProfileContact(getProfileInsertReq(),this)
                }

                5 -> {
                    getProfileInsertReq().contactC = contactId
                    contactsAddViewModel.saveProfileContact(getProfileInsertReq(),this)
                }
            }
        }
    }

    // Excerpt: this part of the class sets up the duplicate-contact selection list and its click handlers,
    // which write the chosen field values into the contact and profile request.
    // Members used here and declared in other parts:
    // fun getProfileInsertReq(): ContactProfileInsertReqData
    // fun getOriginalContact(): CIRDContact
    var comeInType: String ?= null
    /**
     * Read from the LeadId extra. When it is null, initViews skips the lead load.
     */
    private var leadId: String ?= null
    /**
     * Reads the intent, creates both adapters and wires the row clicks.
     */
    override fun initBeforeViews() {
        // The title is set from a string resource.
        setTitleText(getString(R.string.contact_update_contact))
        // The switch starts checked, matching diffChecked at false.
        viewDataBinding.diffSwitch.isChecked = true

        // Both adapters are created here with diffChecked, which is false at this point. The
        // profile adapter gets isProfile = true.
        adapter = ContactDuplicateSelectAdapter(diffItems,diffChecked)
        profileAdapter = ContactDuplicateSelectAdapter(addDataList,diffChecked,isProfile = true)

        // comeInType decides which extras are forwarded to the success screen.
        comeInType = intent.getStringExtra("comeInType")
        intent.getStringExtra("duplicateType")?.let {
            duplicateType = it
        }
        listingId = intent.getStringExtra("listingId")
        oppoName = intent.getStringExtra("oppoName")
        keyPropertyType = intent.getStringExtra("keyPropertyType")
        // The extra key is "LeadId" with a capital L, while contactId is lower camel case; senders
        // must use these exact spellings.
        leadId = intent.getStringExtra("LeadId")
        contactId = intent.getStringExtra("contactId")
        // The new contact arrives as JSON. Without the extra, cirdContact stays a default
        // CIRDContact, and malformed JSON makes Gson throw.
        intent.getStringExtra("CONTACT_CIRD_DATA")?.let {
            val type: Type = object : TypeToken<CIRDContact>() {}.type
            cirdContact = Gson().fromJson(it, type)
        }

        /*
        *   点击列表事件
        * */
        profileAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Profile rows react to whole-item clicks. The adapter parameter shadows the
            // activity's field, so getItem and the final notifyDataSetChanged act on the list that
            // was clicked.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.rv_card ->{
                        //选中取消选中
                        var data = adapter.getItem(position) as ContactAddData
                        // Each tap flips the row between the lead's value (checked) and the
                        // existing contact's value (unchecked).
                        data.isCheck = !data.isCheck!!
                                // result takes the display text of the chosen side.
                                data.result = (if(data.isCheck) data.formData else data.existingContact).toString()
                        // A checked row copies formDataID into the request field for its key, and
                        // an unchecked row copies existingContactID. Both key spellings of
                        // buildDiffItems and buildProfileRequest appear, since some of them map to
                        // the same request field.
                        if(data.isCheck)
                            when(data.field){
                                "Net Measure" ->{
                                    if (data.isCheck){
                                        // Block-form branches leave the request unchanged when the
                                        // chosen id is null, while one-line numeric branches
                                        // assign null.
                                        if (data.formDataID!=null) getProfileInsertReq().saleableMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableMeasureC = data.existingContactID
                                    }
                                }
                                "SSD End Date" -> getProfileInsertReq().ssdC = data.formDataID.toString()
                                "Price per unit (Gross) Measure" -> getProfileInsertReq().grossUnitPriceMeasureC = data.formDataID.toString()
                                "Location Importance" -> {
                                        if (data.isCheck){
                                            // BigDecimal(String) parses the stored id text and
                                            // throws NumberFormatException on text it cannot
                                            // parse.
                                            if (data.formDataID!=null) getProfileInsertReq().locationImportanceC = BigDecimal(data.formDataID)
                                        }
                                        else if (data.existingContactID != null){
                                                getProfileInsertReq().locationImportanceC = BigDecimal(data.existingContactID)
                                        }
                                }
                                "Net Unit Price Measure" -> {
                                        if (data.isCheck){
                                            if (data.formDataID!=null) getProfileInsertReq().saleableUnitPriceMeasureC = data.formDataID
                                        }
                                        else if (data.existingContactID != null){
                                            getProfileInsertReq().saleableUnitPriceMeasureC = data.existingContactID
                                        }
                                }
                                "Internal Staircase" -> getProfileInsertReq().internalStaircaseC = data.formDataID.toString()
                                "Saleable Measure" -> getProfileInsertReq().saleableMeasureC =  data.formDataID.toString()
                                "Bedroom Max" -> getProfileInsertReq().bedroomMaxC = if(data.isCheck) if(data.formDataID!=null) BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) BigDecimal(data.existingContactID) else null
                                "Bedroom Min" -> getProfileInsertReq().bedroomMinC = if(data.isCheck) if(data.formDataID!=null) BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) BigDecimal(data.existingContactID) else null
                                "Walk Up" -> getProfileInsertReq().walkUpC = data.formDataID.toString()
                                "New Development" -> getProfileInsertReq().newDevelopmentC = data.formDataID.toString()
                                "Gross Unit Price Measure" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().grossUnitPriceMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().grossUnitPriceMeasureC = data.existingContactID
                                    }
                                }
                                "View Types" -> getProfileInsertReq().viewTypesC = data.formDataID.toString()
                                "Spare Room Max" -> getProfileInsertReq().helperRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Spare Room Min" -> getProfileInsertReq().helperRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Tower Facilities" -> getProfileInsertReq().towerFacilitiesC = data.formDataID.toString()
                                "Pet Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().petImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().petImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Floor Level Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().floorLevelImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().floorLevelImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Unit Price Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableUnitPriceMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableUnitPriceMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Unit Price Min" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableUnitPriceMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableUnitPriceMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Price per unit (Saleable) Max" -> getProfileInsertReq().saleableUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Price per unit (Saleable) Min" -> getProfileInsertReq().saleableUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Feature Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().featureImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().featureImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Unit Price Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Unit Price Min" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Net Min" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().saleableMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().saleableMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Saleable Max" -> getProfileInsertReq().saleableMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Saleable Min" -> getProfileInsertReq().saleableMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Lettable Unit Price Measure" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableUnitPriceMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableUnitPriceMeasureC = data.existingContactID
                                    }
                                }
                                "Segment" -> getProfileInsertReq().segmentC = data.formDataID.toString()
                                "Inventory Importance" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().inventoryImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().inventoryImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Has Car Park" -> getProfileInsertReq().hasCarparkC = data.formDataID.toString()
                                "Space Importance" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().spaceImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().spaceImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Transportation Importance" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().transportationImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().transportationImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Measure" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableMeasureC = data.formDataID
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableMeasureC = data.existingContactID
                                    }
                                }
                                "Property Type" -> getProfileInsertReq().propertyTypeC = data.formDataID.toString()
                                "Features" -> getProfileInsertReq().featuresC = data.formDataID.toString()
                                "Price Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().priceImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().priceImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Inventory" -> getProfileInsertReq().inventoryC = data.formDataID.toString()
                                "Building Age Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().buildingAgeImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().buildingAgeImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Pet Friendly" -> getProfileInsertReq().petFriendlyC = data.formDataID.toString()
                                "Gross Measure" -> getProfileInsertReq().grossMeasureC = data.formDataID.toString()
                                "Floor Zone" -> getProfileInsertReq().floorZoneC = data.formDataID.toString()
                                "Gross Max" -> getProfileInsertReq().grossMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Gross Min" -> getProfileInsertReq().grossMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Price per unit (Saleable) Measure"->getProfileInsertReq().saleableUnitPriceMeasureC = data.formDataID.toString()
                                "Currency" -> getProfileInsertReq().currencyIsoCode = data.formDataID.toString()
                                "Living Room Max" -> getProfileInsertReq().livingRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Living Room Min" -> getProfileInsertReq().livingRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Transportation" -> getProfileInsertReq().transportationC = data.formDataID.toString()
                                "Price per unit (Gross) Max" -> getProfileInsertReq().grossUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Price per unit (Gross) Min" -> getProfileInsertReq().grossUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Lettable Max" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Lettable Min" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().lettableMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().lettableMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Facility Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().facilityImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().facilityImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                " View Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().viewImportanceC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().viewImportanceC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Bathroom Max" -> getProfileInsertReq().bathroomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Bathroom Min" -> getProfileInsertReq().bathroomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Budget Max" -> getProfileInsertReq().budgetMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Budget Min" -> getProfileInsertReq().budgetMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Floor Plan Importance" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().floorPlanImportanceC=BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().floorPlanImportanceC=BigDecimal(data.existingContactID)
                                    }
                                }
                                "Building Age Max" -> getProfileInsertReq().buildingAgeMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Building Age Min" -> getProfileInsertReq().buildingAgeMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Balcony Max" -> getProfileInsertReq().balconyMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Balcony Min" -> getProfileInsertReq().balconyMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Tower Type" -> getProfileInsertReq().towerTypeC = data.formDataID.toString()
                                "Furnishing Type" -> getProfileInsertReq().furnishingTypeC = data.formDataID.toString()
                                "Property Facilities" -> getProfileInsertReq().propertyFacilitiesC = data.formDataID.toString()
                                "Gross Unit Price Max" -> {
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().grossUnitPriceMaxC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().grossUnitPriceMaxC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Gross Unit Price Min" ->{
                                    if (data.isCheck){
                                        if (data.formDataID!=null) getProfileInsertReq().grossUnitPriceMinC = BigDecimal(data.formDataID)
                                    }
                                    else if (data.existingContactID != null){
                                        getProfileInsertReq().grossUnitPriceMinC = BigDecimal(data.existingContactID)
                                    }
                                }
                                "Facing" -> getProfileInsertReq().facingC = data.formDataID.toString()
                                "Preferred Location Level 1" -> getProfileInsertReq().preferredLocationLevel1C = data.formDataID.toString()
                                "Preferred Location Level 2" -> getProfileInsertReq().preferredLocationLevel2C = data.formDataID.toString()
                                "Preferred Location Level 3" -> getProfileInsertReq().preferredLocationLevel3C = data.formDataID.toString()

                            }
                        else when(data.field){
                            "Net Measure" -> if(data.existingContactID!=null) getProfileInsertReq().saleableMeasureC = data.existingContactID
                            "SSD End Date" -> getProfileInsertReq().ssdC = data.existingContactID
                            "Price per unit (Gross) Measure" -> getProfileInsertReq().grossUnitPriceMeasureC = data.existingContactID.toString()
                            "Location Importance" -> if(data.existingContactID!=null) getProfileInsertReq().locationImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Net Unit Price Measure" -> if(data.existingContactID!=null) getProfileInsertReq().saleableUnitPriceMeasureC = data.existingContactID
                            "Internal Staircase" -> getProfileInsertReq().internalStaircaseC = data.existingContactID.toString()
                            "Saleable Measure" -> getProfileInsertReq().saleableMeasureC =  data.existingContactID.toString()
                            "Bedroom Max" -> getProfileInsertReq().bedroomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Bedroom Min" -> getProfileInsertReq().bedroomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Walk Up" -> getProfileInsertReq().walkUpC = data.existingContactID.toString()
                            "New Development" -> getProfileInsertReq().newDevelopmentC = data.existingContactID.toString()
                            "Gross Unit Price Measure" -> if(data.existingContactID!=null) getProfileInsertReq().grossUnitPriceMeasureC = data.existingContactID
                            "View Types" -> getProfileInsertReq().viewTypesC = data.existingContactID.toString()
                            "Spare Room Max" -> getProfileInsertReq().helperRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Spare Room Min" -> getProfileInsertReq().helperRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Tower Facilities" -> getProfileInsertReq().towerFacilitiesC = data.existingContactID.toString()
                            "Pet Importance" -> if(data.existingContactID!=null) getProfileInsertReq().petImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Floor Level Importance" -> if(data.existingContactID!=null) getProfileInsertReq().floorLevelImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Net Unit Price Max" -> if(data.existingContactID!=null) getProfileInsertReq().saleableUnitPriceMaxC = java.math.BigDecimal(data.existingContactID)
                            "Net Unit Price Min" -> if(data.existingContactID!=null) getProfileInsertReq().saleableUnitPriceMinC = java.math.BigDecimal(data.existingContactID)
                            "Price per unit (Saleable) Max" -> getProfileInsertReq().saleableUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Price per unit (Saleable) Min" -> getProfileInsertReq().saleableUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Feature Importance" -> if(data.existingContactID!=null) getProfileInsertReq().featureImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Unit Price Max" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMaxC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Unit Price Min" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMinC = java.math.BigDecimal(data.existingContactID)
                            "Net Max" -> if(data.existingContactID!=null) getProfileInsertReq().saleableMaxC = java.math.BigDecimal(data.existingContactID)
                            "Net Min" -> if(data.existingContactID!=null) getProfileInsertReq().saleableMinC = java.math.BigDecimal(data.existingContactID)
                            "Saleable Max" -> getProfileInsertReq().saleableMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Saleable Min" -> getProfileInsertReq().saleableMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Lettable Unit Price Measure" -> if(data.existingContactID!=null) getProfileInsertReq().lettableUnitPriceMeasureC = data.existingContactID
                            "Segment" -> getProfileInsertReq().segmentC = data.existingContactID.toString()
                            "Inventory Importance" -> if(data.existingContactID!=null) getProfileInsertReq().inventoryImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Has Car Park" -> getProfileInsertReq().hasCarparkC = data.existingContactID.toString()
                            "Space Importance" -> if(data.existingContactID!=null) getProfileInsertReq().spaceImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Transportation Importance" -> if(data.existingContactID!=null) getProfileInsertReq().transportationImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Measure" -> if(data.existingContactID!=null) getProfileInsertReq().lettableMeasureC = data.existingContactID
                            "Property Type" -> getProfileInsertReq().propertyTypeC = data.existingContactID
                            "Features" -> getProfileInsertReq().featuresC = data.existingContactID.toString()
                            "Price Importance" -> if(data.existingContactID!=null) getProfileInsertReq().priceImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Inventory" -> getProfileInsertReq().inventoryC = data.existingContactID.toString()
                            "Building Age Importance" -> if(data.existingContactID!=null) getProfileInsertReq().buildingAgeImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Pet Friendly" -> getProfileInsertReq().petFriendlyC = data.existingContactID.toString()
                            "Gross Measure" -> getProfileInsertReq().grossMeasureC = data.existingContactID.toString()
                            "Floor Zone" -> getProfileInsertReq().floorZoneC = data.existingContactID.toString()
                            "Gross Max" -> getProfileInsertReq().grossMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Gross Min" -> getProfileInsertReq().grossMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Price per unit (Saleable) Measure" -> getProfileInsertReq().saleableUnitPriceMeasureC = data.existingContactID.toString()
                            "Currency" -> getProfileInsertReq().currencyIsoCode = data.existingContactID.toString()
                            "Living Room Max" -> getProfileInsertReq().livingRoomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Living Room Min" -> getProfileInsertReq().livingRoomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Transportation" -> getProfileInsertReq().transportationC = data.existingContactID.toString()
                            "Price per unit (Gross) Max" -> getProfileInsertReq().grossUnitPriceMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Price per unit (Gross) Min" -> getProfileInsertReq().grossUnitPriceMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Lettable Max" -> if(data.existingContactID!=null) getProfileInsertReq().lettableMaxC = java.math.BigDecimal(data.existingContactID)
                            "Lettable Min" -> if(data.existingContactID!=null) getProfileInsertReq().lettableMinC = java.math.BigDecimal(data.existingContactID)
                            "Facility Importance" -> if(data.existingContactID!=null) getProfileInsertReq().facilityImportanceC = java.math.BigDecimal(data.existingContactID)
                            " View Importance" -> if(data.existingContactID!=null) getProfileInsertReq().viewImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Bathroom Max" -> getProfileInsertReq().bathroomMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Bathroom Min" -> getProfileInsertReq().bathroomMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Budget Max" -> getProfileInsertReq().budgetMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Budget Min" -> getProfileInsertReq().budgetMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Floor Plan Importance" -> if(data.existingContactID!=null) getProfileInsertReq().floorPlanImportanceC = java.math.BigDecimal(data.existingContactID)
                            "Building Age Max" -> getProfileInsertReq().buildingAgeMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Building Age Min" -> getProfileInsertReq().buildingAgeMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Balcony Max" -> getProfileInsertReq().balconyMaxC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Balcony Min" -> getProfileInsertReq().balconyMinC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Tower Type" -> getProfileInsertReq().towerTypeC = data.existingContactID.toString()
                            "Furnishing Type" -> getProfileInsertReq().furnishingTypeC = data.existingContactID.toString()
                            "Property Facilities" -> getProfileInsertReq().propertyFacilitiesC = data.existingContactID.toString()
                            "Gross Unit Price Max" -> if(data.existingContactID!=null) getProfileInsertReq().grossUnitPriceMaxC = java.math.BigDecimal(data.existingContactID)
                            "Gross Unit Price Min" -> if(data.existingContactID!=null) getProfileInsertReq().grossUnitPriceMinC = java.math.BigDecimal(data.existingContactID)
                            "Facing" -> getProfileInsertReq().facingC = data.existingContactID.toString()
                            "Preferred Location Level 1" -> getProfileInsertReq().preferredLocationLevel1C = data.existingContactID.toString()
                            "Preferred Location Level 2" -> getProfileInsertReq().preferredLocationLevel2C = data.existingContactID.toString()
                            "Preferred Location Level 3" -> getProfileInsertReq().preferredLocationLevel3C = data.existingContactID.toString()
                        }
                        // Redraws the clicked list so the row's check state and result show.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // Contact rows react to child-view clicks and write into cirdContact by API field name.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            // As in the profile listener, the adapter parameter is the clicked list, not the
            // activity's field.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.rv_card ->{
                        //选中取消选中
                        var data = adapter.getItem(position) as ContactAddData
                        // The same toggle as on profile rows: checked means the new contact's
                        // value.
                        data.isCheck = !data.isCheck!!
                                data.result = (if(data.isCheck) data.formData else data.existingContact).toString()
                        // A checked row copies the new side, mostly from formDataID; an unchecked
                        // row copies the existing side.
                        if(data.isCheck)
                            when(data.field){
                                "Do_Not_Contact__c" -> getOriginalContact().doNotContactC = if(data.isCheck) data.formData=="Yes" else data.existingContact=="Yes"
                                "Is_VIP__c" -> getOriginalContact().isVIPC = if(data.isCheck) data.formData=="Yes" else data.existingContact=="Yes"
                                "Email" -> getOriginalContact().email = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "WeChat_ID__c" -> getOriginalContact().weChatIDC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Local_Name__c" -> getOriginalContact().localNameC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Phone" -> getOriginalContact().phone = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Date_First_Met__c" -> getOriginalContact().dateFirstMetC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Contact_Person__c" -> {
                                    // Contact Person copies the display text rather than the id
                                    // column.
                                    if(data.isCheck)
                                        getOriginalContact().contactPersonC = data.formData
                                    else
                                        getOriginalContact().contactPersonC = data.existingContact
                                }
                                "Twitter__c" -> getOriginalContact().twitterC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Subscribe__c" -> {
                                    // The Yes/No rows rebuild their Boolean by testing whether the
                                    // chosen display text equals Yes.
                                    if(data.isCheck)
                                        getOriginalContact().subscribeC = data.formData=="Yes"
                                    else
                                        getOriginalContact().subscribeC = data.existingContact=="Yes"
                                }
                                "Add_Phone_2__c" -> getOriginalContact().addPhone2C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Add_Email_1__c" -> getOriginalContact().addEmail1C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Lead_Source__c" -> getOriginalContact().leadSource = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Language__c" -> getOriginalContact().languageC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "License_No__c" -> getOriginalContact().licenceNoC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "LastName" -> {
                                    // LastName also stores the chosen name as JSON in
                                    // _multilingualLastNameC, built through
                                    // CIRDMultilingualFirstNameC.
                                    getOriginalContact().lastName = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                    val multilingualFirstNameC = CIRDMultilingualFirstNameC(if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString())
                                    getOriginalContact()._multilingualLastNameC = Gson().toJson(multilingualFirstNameC)
                                }
                                "HasOptedOutOfEmail" -> {
                                    if(data.isCheck)
                                        getOriginalContact().hasOptedOutOfEmail = data.formData=="Yes"
                                    else
                                        getOriginalContact().hasOptedOutOfEmail = data.existingContact=="Yes"
                                }
                                "Title_c" -> getOriginalContact().title = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Tags__c" -> getOriginalContact().tagsC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "LinkedIn__c" -> getOriginalContact().linkedInC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Home_Address__c" -> getOriginalContact().homeAddressC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Description" -> getOriginalContact().description = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Split_Commission__c" -> getOriginalContact().splitCommissionC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "Add_Phone_3__c" -> getOriginalContact().addPhone3C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Website__c" -> getOriginalContact().websiteC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Fax" -> getOriginalContact().fax = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "WhatsApp_New__c" -> getOriginalContact().whatsAppNewC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Facebook__c" -> getOriginalContact().facebookC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Rating__c" -> getOriginalContact().rating = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Record_Type" -> getOriginalContact().recordTypeId = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Preference_Way__c" -> getOriginalContact().preferenceWayC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Birthdate" -> getOriginalContact().birthdate = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Commission__c" -> getOriginalContact().commissionC = if(data.isCheck) if(data.formDataID!=null) java.math.BigDecimal(data.formDataID) else null else if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                                "ID_Number__c" -> getOriginalContact().iDNumberC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()

                                "Nationality__c" -> getOriginalContact().nationalityC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Add_Phone_1__c" -> getOriginalContact().addPhone1C = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Contact_Source__c" -> getOriginalContact().contactSourceC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Salutation" -> getOriginalContact().salutation = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Instagram__c" -> getOriginalContact().instagramC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "License_Type__c" -> getOriginalContact().licenseTypeC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Contact_Roles__c" -> getOriginalContact().contactRolesC = if(data.isCheck) data.formData.toString() else data.existingContact.toString()
                                "Industry__c" -> getOriginalContact().industryC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Gender__c" -> getOriginalContact().genderC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "FirstName" -> {
                                    // FirstName also stores the chosen name as JSON in
                                    // _multilingualFirstNameC.
                                    getOriginalContact().firstName = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                    val multilingualFirstNameC = CIRDMultilingualFirstNameC(if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString())
                                    getOriginalContact()._multilingualFirstNameC = Gson().toJson(multilingualFirstNameC)
                                }
                                "Type__c" -> getOriginalContact().typeC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Business_Address__c" -> getOriginalContact().businessAddressC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Company_Name__c" -> getOriginalContact().companyNameC = if(data.isCheck) data.formDataID.toString() else data.existingContactID.toString()
                                "Related_Company__c" -> getOriginalContact().relatedCompanyC = if(data.isCheck) data.formDataID else data.existingContactID
                                "Related_Representative__c" -> getOriginalContact().relatedRepresentativeC = if(data.isCheck) data.formDataID else data.existingContactID
                            }
                        else when(data.field) {
                            "Do_Not_Contact__c" -> getOriginalContact().doNotContactC =  data.existingContact=="Yes"
                            "Is_VIP__c" -> getOriginalContact().isVIPC = data.existingContact=="Yes"
                            "Email" -> getOriginalContact().email = data.existingContactID
                            "WeChat_ID__c" -> getOriginalContact().weChatIDC =  data.existingContactID.toString()
                            "Local_Name__c" -> getOriginalContact().localNameC =  data.existingContactID.toString()
                            "Phone" -> getOriginalContact().phone = data.existingContactID.toString()
                            "Date_First_Met__c" -> getOriginalContact().dateFirstMetC =  data.existingContactID.toString()
                            "Contact_Person__c" -> getOriginalContact().contactPersonC = data.existingContact
                            "Twitter__c" -> getOriginalContact().twitterC =  data.existingContactID.toString()
                            "Subscribe__c" -> getOriginalContact().subscribeC = data.existingContact=="Yes"
                            "Add_Phone_2__c" -> getOriginalContact().addPhone2C =  data.existingContactID.toString()
                            "Add_Email_1__c" -> getOriginalContact().addEmail1C = data.existingContactID.toString()
                            "Lead_Source__c" -> getOriginalContact().leadSource =  data.existingContactID.toString()
                            "Language__c" -> getOriginalContact().languageC = data.existingContactID.toString()
                            "License_No__c" -> getOriginalContact().licenceNoC =  data.existingContactID.toString()
                            "LastName" ->{
                                getOriginalContact().lastName =  data.existingContactID.toString()
                                val multilingualFirstNameC = CIRDMultilingualFirstNameC(data.existingContactID.toString())
                                getOriginalContact()._multilingualLastNameC = Gson().toJson(multilingualFirstNameC)
                            }
                            "HasOptedOutOfEmail" -> getOriginalContact().hasOptedOutOfEmail = data.existingContact=="Yes"
                            "Title_c" -> getOriginalContact().title =  data.existingContactID.toString()
                            "Tags__c" -> getOriginalContact().tagsC =  data.existingContactID.toString()
                            "LinkedIn__c" -> getOriginalContact().linkedInC =  data.existingContactID.toString()
                            "Home_Address__c" -> getOriginalContact().homeAddressC =  data.existingContactID.toString()
                            "Description" -> getOriginalContact().description =  data.existingContactID.toString()
                            "Split_Commission__c" -> getOriginalContact().splitCommissionC =  if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "Add_Phone_3__c" -> getOriginalContact().addPhone3C =  data.existingContactID.toString()
                            "Website__c" -> getOriginalContact().websiteC =  data.existingContactID.toString()
                            "Fax" -> getOriginalContact().fax =  data.existingContactID.toString()
                            "WhatsApp_New__c" -> getOriginalContact().whatsAppNewC =  data.existingContactID.toString()
                            "Facebook__c" -> getOriginalContact().facebookC =  data.existingContactID.toString()
                            "Rating__c" -> getOriginalContact().rating =  data.existingContactID.toString()
                            "Record_Type" -> getOriginalContact().recordTypeId =  data.existingContactID.toString()
                            "Preference_Way__c" -> getOriginalContact().preferenceWayC =  data.existingContactID.toString()
                            "Birthdate" -> getOriginalContact().birthdate =  data.existingContactID.toString()
                            "Commission__c" -> getOriginalContact().commissionC =  if(data.existingContactID!=null) java.math.BigDecimal(data.existingContactID) else null
                            "ID_Number__c" -> getOriginalContact().iDNumberC =  data.existingContactID.toString()
                            "Nationality__c" -> getOriginalContact().nationalityC =  data.existingContactID.toString()
                            "Add_Phone_1__c" -> getOriginalContact().addPhone1C =  data.existingContactID.toString()
                            "Contact_Source__c" -> getOriginalContact().contactSourceC =  data.existingContactID.toString()
                            "Salutation" -> getOriginalContact().salutation =  data.existingContactID.toString()
                            "Instagram__c" -> getOriginalContact().instagramC =  data.existingContactID.toString()
                            "License_Type__c" -> getOriginalContact().licenseTypeC =  data.existingContactID.toString()
                            "Contact_Roles__c" -> getOriginalContact().contactRolesC =  data.existingContact.toString()
                            "Industry__c" -> getOriginalContact().industryC =  data.existingContactID.toString()
                            "Gender__c" -> getOriginalContact().genderC =  data.existingContactID.toString()
                            "FirstName" ->{
                                getOriginalContact().firstName =  data.existingContactID.toString()
                                val multilingualFirstNameC = CIRDMultilingualFirstNameC(data.existingContactID.toString())
                                getOriginalContact()._multilingualFirstNameC = Gson().toJson(multilingualFirstNameC)
                            }
                            "Type__c" -> getOriginalContact().typeC =  data.existingContactID.toString()
                            "Business_Address__c" -> getOriginalContact().businessAddressC =  data.existingContactID.toString()
                            "Company_Name__c" -> getOriginalContact().companyNameC =  data.existingContactID.toString()
                            "Related_Company__c" -> getOriginalContact().relatedCompanyC = data.existingContactID
                            "Related_Representative__c" -> getOriginalContact().relatedRepresentativeC = data.existingContactID
                        }
                        // Redraws the clicked list.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * The lead's residential rent profile, used by the step-2 branch of the save observer.
     */
    fun getEighthProfile(): ContactProfileR? = eighthProfile

    /**
     * Returns commercialBuyProfile, the existing side at step 4.
     */
    fun getSixthProfile(): ContactProfileR? = commercialBuyProfile

    /**
     * Stores the contact's commercial buy profile.
     */
    fun setContactCommercialBuyProfile(sixthProfile: ContactProfileR?) {
        commercialBuyProfile = sixthProfile
    }

    /**
     * Returns the contact's commercial rent profile, the existing side at step 5.
     */
    fun getSeventhProfile(): ContactProfileR? = seventhProfile

    /**
     * Stores the contact's commercial rent profile.
     */
    fun setContactCommercialRentProfile(seventhProfile: ContactProfileR?) {
        this.seventhProfile = seventhProfile
    }

    /**
     * Returns commercialRentProfile, the contact's residential rent profile, which is compared
     * with eighthProfile.
     */
    fun getFifthProfile(): ContactProfileR? = commercialRentProfile

    /**
     * The lead's residential buy profile, tested by showProfileSteps and updateStepIndicator.
     */
    fun getFirstProfile(): ContactProfileR? = firstProfile

    /**
     * The contact's residential buy profile.
     */
    fun getFourthProfile(): ContactProfileR? = fourthProfile

    /**
     * The new contact that row clicks edit and step 1 saves.
     */
    fun getOriginalContact(): CIRDContact = cirdContact

    /**
     * The contact that buildMergeRows fills with each field's winning value.
     */
    fun getMergedContact(): CIRDContact = mergedContact

    /**
     * Returns corporateRecordTypeId.
     */
    fun getFieldLabel(): String = corporateRecordTypeId

    /**
     * Returns contactProfile2, the lead's commercial rent profile.
     */
    fun getThirdProfile(): ContactProfileR? = contactProfile2

    /**
     * Returns contactProfile, the lead's commercial buy profile.
     */
    fun getSecondProfile(): ContactProfileR? = contactProfile

    /**
     * Stores the lead's commercial buy profile into contactProfile.
     */
    fun setLeadCommercialBuyProfile(secondProfile: ContactProfileR?) {
        contactProfile = secondProfile
    }

    /**
     * Returns contactC, the record type id treated as Individual.
     */
    fun getLocationLabel(): String = contactC

    /**
     * Returns the adapter of the profile rows.
     */
    fun getProfileAdapter(): ContactDuplicateSelectAdapter = profileAdapter

    /**
     * Replaces the field only; the builders attach whatever profileAdapter holds to rvList the
     * next time they run.
     */
    fun setProfileAdapter(profileAdapter: ContactDuplicateSelectAdapter) {
        this.profileAdapter = profileAdapter
    }

    /**
     * Returns localList, the lead side's property facility names.
     */
    fun getPropertyFacilities(): ArrayList<PickListData> = localList

    /**
     * Returns pickList, the lead side's tower facility names.
     */
    fun getTowerFacilities(): ArrayList<PickListData> = pickList

    /**
     * Returns the lead side's inventory names.
     */
    fun getInventory(): ArrayList<PickListData> = inventory

    /**
     * Returns the contact side's property facility names.
     */
    fun getContactPropertyFacilities(): ArrayList<PickListData> = contactPropertyFacilities

    /**
     * Returns the contact side's tower facility names.
     */
    fun getContactTowerFacilities(): ArrayList<PickListData> = contactTowerFacilities

    /**
     * Returns choiceList, the contact side's inventory names.
     */
    fun getContactInventory(): ArrayList<PickListData> = choiceList

    /**
     * Stores into insertRequest, a separate field from requestProfileContact, which
     * getProfileInsertReq returns.
     */
    fun setProfileInsertReqData(profileInsertReqData: ContactProfileInsertReqData) {
        insertRequest = profileInsertReqData
    }

    /**
     * Throws until one of the two profile builders has assigned requestProfileContact.
     */
    fun getProfileInsertReq(): ContactProfileInsertReqData = requestProfileContact

    /**
     * Replaces the step-1 request before the update button fills it.
     */
    fun setInsertReqData(insertReqData: ContactInsertReqData) {
        insertReq = insertReqData
    }

    /**
     * Returns the step-1 request.
     */
    fun getInsertReq(): ContactInsertReqData = insertReq

    /**
     * Replaces the contact that row clicks edit and step 1 saves.
     */
    fun setOriginalContact(cirdContact: CIRDContact) {
        this.cirdContact = cirdContact
    }

    /**
     * Replaces the merged contact.
     */
    fun setMergedContact(mergedContact: CIRDContact) {
        this.mergedContact = mergedContact
    }

    /**
     * Sets the step directly. Callers also build the matching rows, as the save observer does
     * right after.
     */
    fun setSelectedCount(selectedIndex: Int) {
        this.pendingSaveStep = selectedIndex
    }

    /**
     * Returns the current step, which both listeners branch on.
     */
    fun getSelectedCount(): Int = pendingSaveStep

    // The lead's profiles, one per step, and the existing contact's profile each is compared with
    fun setLeadResidentialBuyProfile(profile: ContactProfileR?) {
        firstProfile = profile
    }

    /**
     * Stores the lead's residential rent profile.
     */
    fun setLeadResidentialRentProfile(profile: ContactProfileR?) {
        eighthProfile = profile
    }

    /**
     * Stores the lead's commercial rent profile.
     */
    fun setLeadCommercialRentProfile(profile: ContactProfileR?) {
        contactProfile2 = profile
    }

    /**
     * Stores the contact's residential buy profile.
     */
    fun setContactResidentialBuyProfile(profile: ContactProfileR?) {
        fourthProfile = profile
    }

    /**
     * Stores the contact's residential rent profile into commercialRentProfile.
     */
    fun setContactResidentialRentProfile(profile: ContactProfileR?) {
        commercialRentProfile = profile
    }

    /**
     * Called by metaPickListDb with the id labelled Individual.
     */
    fun setIndividualRecordTypeId(id: String) {
        contactC = id
    }

    /**
     * Called by metaPickListDb for any other record type label.
     */
    fun setOtherRecordTypeId(id: String) {
        corporateRecordTypeId = id
    }

    // diffChecked read and set as the "pending update" flag of the diff switch
    fun isPendingUpdate(): Boolean = diffChecked

    /**
     * Only sets the flag; the diff toggle handler updates the switch and adapter itself.
     */
    fun setMerged(merged: Boolean) {
        diffChecked = merged
    }

    /**
     * Overrides the count from showProfileSteps; the markers are not redrawn here.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.pendingSaveMode = selectedPosition
    }

    // Copies every entry of locationList whose id is in locationId into the list that belongs to fieId.
    fun matchPickListData(locationId: List<String>, locationList: MutableList<PickListData>?, fieId: String) {

        // Example: ids ["b","a"] with a list holding a, b and c adds a and then b, in the list's
        // order. A repeated id adds the same entry twice, and a null list adds nothing.
        if (null != locationList) {

            locationList.forEach { data ->

                locationId.forEach { locationC ->

                    if (locationC == data.id) {
                        // Only these six target names do anything. "Tower Facilities", "Property
                        // Facilities" and "Inventory" fill the lead-side lists, and the
                        // Contact-prefixed names fill the contact-side ones.
                        when (fieId) {
                            "Tower Facilities" -> {
                                // Stores a new PickListData with only the value and the id.
                                pickList.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "ContactProperty Facilities" -> {
                                contactPropertyFacilities.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "Inventory" -> {
                                inventory.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "ContactInventory" -> {
                                choiceList.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "ContactTower Facilities" -> {
                                contactTowerFacilities.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "Property Facilities" -> {
                                localList.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows a dash in place of a missing value.
    private fun String?.orDash(): String = this ?: "-"

    /**
     * The member valueOrDash(String?) and this extension compile to the same JVM signature, so the
     * extension needs its own JVM name. It simply delegates to the member.
     */
    @JvmName("valueOrDashOf")
    private fun String?.valueOrDash(): String = valueOrDash(this)
}
