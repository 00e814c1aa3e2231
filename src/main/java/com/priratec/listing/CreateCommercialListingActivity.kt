/*
 * Runs the commercial listing form: one shared request bean is read by valueOf to draw each row
 * and written by the row watchers, by pick and by the look-up and detail observers.
 * initBeforeViews must run first, because it sets the field list and the ids that initViews uses
 * to pick what to load. initViews builds the adapter and asks for either the listing detail or the
 * agent's draft. A draft reply only supplies an id and triggers the detail query, and the detail
 * reply copies the saved listing into the bean and redraws. The buttons set the action type and
 * send the bean with the floor-plan files.
 */
package com.priratec.listing

import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ClearAgencyEndDateListener
import com.priratec.listing.adapter.ClearAgencyStartDateListener
import com.priratec.listing.adapter.ClearAvailabilityDateListener
import com.priratec.listing.adapter.CommissionTextWatcher
import com.priratec.listing.adapter.DraftFieldTextWatcher
import com.priratec.listing.adapter.ListingFormAdapter
import com.priratec.listing.adapter.listingFormFields
import com.priratec.listing.adapter.observeListingSave
import com.priratec.listing.adapter.observeLookUp
import com.priratec.listing.adapter.ClearAgentTextWatcher
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.adapter.PriceRangeTextWatcher
import com.priratec.listing.bean.CreateCommercialListingReq
import com.priratec.listing.bean.CreateCommercialListingReqBean
import com.priratec.listing.bean.ItemFormBean
import com.priratec.listing.databinding.ActivityCreateCommercialListingBinding
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.response.CareOfR
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.model.CreateCommercialListingViewModel
import com.priratec.listing.model.ListingDetailViewModel
import com.priratec.util.Constant
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The commercial create-listing form (also the edit of a listing, given its recordId): the fields
 * of form-commercial-listing-create-fields.json, each written into the listing by the part's
 * watchers, filled first from the listing being edited or the agent's draft for the unit or
 * property. Save draft keeps the listing as a draft; submit first asks for every required field.
 * Either opens the success screen once the server has the listing.
 */
@Route(path = "/listing/CreateCommercialListingActivity")
open class CreateCommercialListingActivity : BaseActivity<ActivityCreateCommercialListingBinding>() {

    /**
     * Serves the draft query, the look-up search and the save, whose saveResult observeListingSave
     * watches.
     */
    protected val viewModel: CreateCommercialListingViewModel by viewModel()

    /**
     * A val that is filled in place and never replaced, so every ItemFormBean a watcher wraps and
     * every function reference given to the adapter always sees the same object.
     */
    val listing = CreateCommercialListingReqBean()

    /**
     * Set in initBeforeViews; the adapter in initViews and the submit check both read it, so using
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fields: List<OppoFilterData>

    /** The look-up row (Listing_Agent__c or Landlord__c) whose search is under way. */
    private var lookingUp: String? = null

    /**
     * Supplies commercialListingDetail, the saved listing that fills the form when editing.
     */
    private val detailViewModel: ListingDetailViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_create_commercial_listing

    override fun initBeforeViews() {
        fields = listingFormFields("form-commercial-listing-create-fields.json")
        // Null for a new listing; initViews uses it to choose between loading the detail and
        // loading a draft.
        listing.id = intent.getStringExtra("recordId")
        listing.selectUnitC = intent.getStringExtra("unitId")
        listing.selectPropertyC = intent.getStringExtra("propertyId")
    }

    override fun initViews() {
        viewDataBinding.detailList.layoutManager = LinearLayoutManager(this)
        // The adapter gets callbacks rather than data: valueOf supplies each row's text,
        // watcherFor and clearFor attach listeners, and pick receives choices.
        viewDataBinding.detailList.adapter = ListingFormAdapter(fields, ::valueOf, ::watcherFor, ::pick, ::clearFor, ::removerFor)
        // The precedence is recordId, then unitId, then propertyId. For example, with no recordId,
        // unitId "U1" and propertyId "P1", only the draft for U1 is asked for; with none of the
        // three, the form stays blank.
        listing.id?.let { detailViewModel.queryCommercialListingDetail(QueryListingDetailReq(it)) }
            ?: (listing.selectUnitC ?: listing.selectPropertyC)?.let {
                viewModel.queryMyDraftCommercialRecord(DraftRecordRequest("Commercial_Listing__c", it))
            }
    }

    override fun initData() {
        // The agent's draft is the listing being edited.
        viewModel.draftRecordResult.observe(this) { draft ->
            draft.data?.dataobj?.myDraftRecord?.id?.let {
                // Taking the draft's id turns later saves into edits of that record, since the
                // id-not-null lambda handed to observeListingSave reads it.
                listing.id = it
                detailViewModel.queryCommercialListingDetail(QueryListingDetailReq(it))
            }
        }
        // The listing being edited fills the form.
        detailViewModel.commercialListingDetail.observe(this) {
            // Only the first listingData entry is used; a null or empty list leaves the form as it
            // was.
            val saved = it.data?.dataobj?.listingData?.firstOrNull() ?: return@observe
            listing.listingTypeC = saved.listingTypeC
            listing.listingStatusC = saved.listingStatusC
            listing.fullnameC = saved.fullnameC
            listing.listedPriceC = saved.listedPriceC
            // The BigDecimal becomes a string without an exponent: 1E+2 is stored as "100", not
            // "1E+2".
            listing.commissionC = saved.commissionC?.toPlainString()
            listing.keynoC = saved.keynoC
            listing.commissionNotesC = saved.commissionNoteC
            listing.availabilityDateC = saved.availabilityDateC
            listing.agencyStartDateC = saved.agencyStartDate
            listing.agencyEndDateC = saved.agencyEndDate
            listing.acceptPaymentMethod = saved.acceptPaymentMethodC
            // The flags too, which the form does not show: the save sends each of them, so one left false would be turned off.
            listing.apply {
                // The == true comparisons turn a null flag into false.
                isCooperateC = saved.isCooperateC == true; hearSayC = saved.hearsayC == true; surrenderC = saved.surrenderC == true; incompleteInfoC = saved.incompleteInfoC == true
                premiumC = saved.premiumC == true; hoardingC = saved.hoardingC == true; includeBaseRentC = saved.includeBaseRentC == true; subjectToOfferC = saved.subjectToOfferC == true
                managementbyTenantC = saved.managementByTenantC == true; TAOccupiedC = saved.tAOccupiedC == true; isRatesByTenantC = saved.isRatesByTenantC == true; isGovernmentRentTenantC = saved.isGovernmentRentTenantC == true
                divisionC = saved.divisionC == true; licenceC = saved.licenceC == true; highlightC = saved.highlight == true; hotC = saved.hotC == true
                EPRCC = saved.EPRCC == true; haveKeysC = saved.have_KeysC == true; newLaunchC = saved.newLaunchC == true; soleAgencyC = saved.soleAgencyC == true
                jointSoleAgencyC = saved.jointSoleAgencyC == true
            }
            // Both the id that is saved and a CareOfR holding the name that valueOf shows are set;
            // save drops the id again if the CareOfR is later nulled.
            saved.listingAgentR?.let { listing.listingAgentC = it.Id; listing.listingAgentR = CareOfR(it.Name, id = it.Id) }
            saved.landlordR?.let { listing.landlordC = it.id; listing.landlordR = CareOfR(it.name, id = it.id) }
            listing.selectedAdditionalImagesC = saved._selectedAdditionalImagesC
            (viewDataBinding.detailList.adapter as ListingFormAdapter).pictures.clear()
            // The adapter's picture list is emptied above, then every row is redrawn from the
            // loaded values.
            viewDataBinding.detailList.adapter?.notifyDataSetChanged()
        }
        // The picked contact is routed by lookingUp, which pick set. Any value other than
        // Listing_Agent__c, null included, writes the landlord.
        observeLookUp(viewModel.agentSearchResults) { picked ->
            if (lookingUp == "Listing_Agent__c") listing.apply { listingAgentC = picked.id; listingAgentR = picked }
            else listing.apply { landlordC = picked.id; landlordR = picked }
            viewDataBinding.detailList.adapter?.notifyDataSetChanged()
        }
        // The action type and edit state are passed as lambdas, so they are read when the save
        // result arrives and not now.
        observeListingSave(viewModel.saveResult, { listing.actionType }, { listing.id != null }, "createCommercialListing")
    }

    override fun initListeners() {
        // A draft skips the required-field check entirely.
        SystemUtil.setDebounceClickListener(viewDataBinding.draftButton) { save(Constant.PropertyConstant.TYPE_DRAFT) }
        SystemUtil.setDebounceClickListener(viewDataBinding.submitButton) {
            // Finds the first required (isMeasure) row whose displayed value is null or blank.
            // Because the check goes through valueOf, a required field with no case there (valueOf
            // returns null) always blocks submit.
            val missing = fields.firstOrNull { it.isMeasure && valueOf(it).isNullOrBlank() }
            if (missing == null) save(Constant.PropertyConstant.TYPE_SUBMIT)
            else ToastUtil.showErrorUtil(this, "${getString(R.string.save_failed)} [${missing.label}] -  ${getString(R.string.content_be_empty)}")
        }
    }

    private fun save(action: String) {
        // Must be set before the request is built so that the server and the save observer see the
        // chosen action.
        listing.actionType = action
        // A look-up whose box was emptied (its record dropped) is saved empty.
        if (listing.listingAgentR == null) listing.listingAgentC = null
        if (listing.landlordR == null) listing.landlordC = null
        val form = viewDataBinding.detailList.adapter as ListingFormAdapter
        // Adapter image URLs replace the loaded ones only when the adapter returns some; null
        // keeps what the detail supplied.
        form.urls("Selected_Additional_Images__c")?.let { listing.selectedAdditionalImagesC = it }
        showLoading()
        // Floor-plan files go as an array, or null when the adapter has none.
        viewModel.saveCommercialListing(CreateCommercialListingReq(listing, form.files("floor-plan")?.toTypedArray()))
    }

    /**
     * Each call wraps the shared listing in a new ItemFormBean. A text row with no case here gets
     * no watcher, so edits to it never reach the listing.
     */
    protected open fun watcherFor(field: OppoFilterData, holder: BaseViewHolder): TextWatcher? {
        val bean = ItemFormBean(field, listing)
        val input = holder.getView<AppCompatEditText>(R.id.et_value)
        return when (field.field) {
            "Name__c", "Keyno__c", "Commission_Notes__c" -> DraftFieldTextWatcher(bean)
            "Listed_Price__c" -> PriceRangeTextWatcher(bean, input)
            "Commission__c" -> CommissionTextWatcher(bean, input)
            "Listing_Agent__c", "Landlord__c" -> ClearAgentTextWatcher(bean)
            else -> null
        }
    }

    /** The listener of a date row's clear icon. */
    protected open fun clearFor(field: OppoFilterData, holder: BaseViewHolder): View.OnClickListener? {
        // Each row gets its own listener, built on a new ItemFormBean over the shared listing.
        val bean = ItemFormBean(field, listing)
        return when (field.field) {
            "Availability_Date__c" -> ClearAvailabilityDateListener(holder.getView(R.id.tv_date), holder.getView(R.id.tv_date_hint), bean)
            "Agency_Start_Date__c" -> ClearAgencyStartDateListener(holder.getView(R.id.tv_date), bean, holder.getView(R.id.iv_clear))
            "Agency_End_Date__c" -> ClearAgencyEndDateListener(holder.getView(R.id.tv_date), bean, holder.getView(R.id.iv_clear))
            else -> null
        }
    }

    /** The listener of a chip's remove icon in a row of several picks, whose chips are [chips]. */
    protected open fun removerFor(field: OppoFilterData, chips: MutableList<Any?>): OnItemChildClickListener? = null

    /**
     * For select and date rows the choice is stored verbatim. For look-up rows it is search text,
     * and lookingUp records which row the result belongs to.
     */
    private fun pick(field: OppoFilterData, choice: String) {
        when (field.field) {
            "Listing_Type__c" -> listing.listingTypeC = choice
            "Listing_Status__c" -> listing.listingStatusC = choice
            "Availability_Date__c" -> listing.availabilityDateC = choice
            "Agency_Start_Date__c" -> listing.agencyStartDateC = choice
            "Agency_End_Date__c" -> listing.agencyEndDateC = choice
            "Accept_Payment_Method__c" -> listing.acceptPaymentMethod = choice
            "Listing_Agent__c", "Landlord__c" -> {
                lookingUp = field.field
                // The third argument joins object and field, for example
                // "Commercial_Listing__cListing_Agent__c".
                viewModel.queryLookupFieldsAsync(LookupFieldSearchReqData("Contact", choice, "Commercial_Listing__c${field.field}"))
            }
        }
    }

    /**
     * For look-ups the row shows the picked record's name, not its id. Price uses toPlainString,
     * so an exponent form never shows.
     */
    private fun valueOf(field: OppoFilterData): String? = when (field.field) {
        "Listing_Type__c" -> listing.listingTypeC
        "Listing_Status__c" -> listing.listingStatusC
        "Name__c" -> listing.fullnameC
        "Listed_Price__c" -> listing.listedPriceC?.toPlainString()
        "Commission__c" -> listing.commissionC
        "Keyno__c" -> listing.keynoC
        "Commission_Notes__c" -> listing.commissionNotesC
        "Availability_Date__c" -> listing.availabilityDateC
        "Agency_Start_Date__c" -> listing.agencyStartDateC
        "Agency_End_Date__c" -> listing.agencyEndDateC
        "Accept_Payment_Method__c" -> listing.acceptPaymentMethod
        "Listing_Agent__c" -> listing.listingAgentR?.name
        "Selected_Additional_Images__c" -> listing.selectedAdditionalImagesC
        "Landlord__c" -> listing.landlordR?.name
        else -> null
    }
}
