/*
 * Runs the residential listing form. Unlike the commercial form, the request here is a var that
 * the draft observer replaces wholesale with a copy. The draft query doubles as the edit load,
 * using recordId or else unitId. initBeforeViews must run before initViews, because it sets the
 * fields and ids that initViews reads. The row callbacks read and write the current request.
 * Is_Cooperate__c is held as "true"/"false" but shown and picked as "Yes"/"No". Saving stamps
 * approval_Status__c, adds the adapter's images and files, and sends the request through the
 * empty-listing view model.
 */
package com.priratec.listing

import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.validation.ListingFieldValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.utils.SystemUtil
import com.priratec.listing.adapter.ListingFormAdapter
import com.priratec.listing.adapter.listingFormFields
import com.priratec.listing.adapter.observeListingSave
import com.priratec.listing.adapter.observeLookUp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.ItemListingFormBean
import com.priratec.listing.bean.request.CreateListingRequest
import com.priratec.listing.databinding.ActivityCreateListingBinding
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.model.CreateListingViewModel
import com.priratec.listing.model.EmptyCreateListingViewModel
import com.priratec.util.Constant
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The residential create-listing form (also the edit of a listing, given its recordId): the fields
 * of form-listing-create-fields.json, each written into the listing by the part's watchers, filled
 * first from the listing being edited or the agent's draft for the unit. Save draft keeps the
 * listing as a draft as it stands; submit first has ListingFieldValidator check the
 * required fields. Either opens the success screen once the server has the listing.
 */
@Route(path = "/listing/CreateListingActivity")
open class NewCreateListingActivity : BaseActivity<ActivityCreateListingBinding>() {

    /**
     * Only sends the save; listingState carries its result to observeListingSave.
     */
    private val viewModel: EmptyCreateListingViewModel by viewModel()

    /**
     * Serves both the draft or edit load and the contact look-up searches.
     */
    private val draftViewModel: CreateListingViewModel by viewModel()

    /**
     * A var because the draft observer swaps in a copy of the server's record.
     */
    var request = CreateListingRequest()

    lateinit var fields: List<OppoFilterData>

    /** The look-up row (Listing_Agent__c or Landlord__c) whose search is under way. */
    private var lookingUp: String? = null

    override fun getLayoutId(): Int = R.layout.activity_create_listing

    override fun initBeforeViews() {
        fields = listingFormFields("form-listing-create-fields.json")
        request.id = intent.getStringExtra("recordId")
        request.select_Unit__c = intent.getStringExtra("unitId")
        request.select_Tower__c = intent.getStringExtra("towerId")
        request.select_Property__c = intent.getStringExtra("propertyId")
        // A status preset from the intent; a loaded draft replaces it, since the copy keeps the
        // draft's own status.
        request.listing_Status__c = intent.getStringExtra("ListingStatusC")
    }

    override fun initViews() {
        viewDataBinding.createList.layoutManager = LinearLayoutManager(this)
        // The adapter gets callbacks rather than data: valueOf supplies each row's text,
        // watcherFor and clearFor attach listeners, and pick receives choices.
        viewDataBinding.createList.adapter = ListingFormAdapter(fields, ::valueOf, ::watcherFor, ::pick, ::clearFor)
        (request.id ?: request.select_Unit__c)?.let { draftViewModel.queryMyDraftRecord(DraftRecordRequest("Listing__c", it)) }
    }

    override fun initData() {
        // The listing being edited, or the agent's draft for the unit, fills the form.
        draftViewModel.draftRecordLiveData.observe(this) {
            val draft = it.data?.dataobj?.myDraftRecord ?: return@observe
            // Only the three location ids fall back to the intent's values. For example, a draft
            // with a null select_Unit__c and unitId "U1" keeps "U1". The intent's recordId and
            // status are not kept.
            request = draft.copy(select_Unit__c = draft.select_Unit__c ?: request.select_Unit__c,
                select_Tower__c = draft.select_Tower__c ?: request.select_Tower__c,
                select_Property__c = draft.select_Property__c ?: request.select_Property__c)
            (viewDataBinding.createList.adapter as ListingFormAdapter).pictures.clear()
            // The adapter's picture list is emptied above, then every row is redrawn from the new
            // request.
            viewDataBinding.createList.adapter?.notifyDataSetChanged()
        }
        observeLookUp(draftViewModel.agentSearchLiveData) { picked ->
            if (lookingUp == "Listing_Agent__c") request.apply { listing_Agent__c = picked.id; listing_Agent__r = picked }
            else request.apply { landlord__c = picked.id; landlord__r = picked }
            viewDataBinding.createList.adapter?.notifyDataSetChanged()
        }
        // Approval status and edit state are passed as lambdas, so they are read when the result
        // arrives.
        observeListingSave(viewModel.listingState, { request.approval_Status__c }, { request.id != null }, "createListing")
    }

    override fun initListeners() {
        SystemUtil.setDebounceClickListener(viewDataBinding.draftButton) { save(Constant.PropertyConstant.TYPE_DRAFT) }
        SystemUtil.setDebounceClickListener(viewDataBinding.submitButton) {
            // Save runs only when the validator returns true; a draft skips it.
            if (ListingFieldValidator.validateCreateListingRequest(this, fields, request)) {
                save(Constant.PropertyConstant.TYPE_SUBMIT)
            }
        }
    }

    private fun save(approval: String) {
        // This field carries the draft-or-submit choice to the server and to the save observer.
        request.approval_Status__c = approval
        val form = viewDataBinding.createList.adapter as ListingFormAdapter
        form.urls("Selected_Additional_Images__c")?.let { request.selected_Additional_Images__c = it }
        // Assigned even when null, so an empty floor-plan row clears any earlier files.
        request.listingFile = form.files("floor-plan")
        showLoading()
        viewModel.saveListingData(request)
    }

    protected open fun watcherFor(field: OppoFilterData, holder: BaseViewHolder): TextWatcher? {
        // Each call wraps the request that is current at that moment in a new ItemListingFormBean.
        val bean = ItemListingFormBean(field, request)
        val input = holder.getView<AppCompatEditText>(R.id.et_value)
        return when (field.field) {
            "Name__c", "Permit_Number__c" -> PermitNameWatcher(bean)
            "InterPrice" -> PriceRangeWatcher(bean, input)
            "Commission__c", "Coop_Listing_Commission_Split__c" -> CommissionWatcher(bean, input)
            "Cooperation_Note__c" -> CooperationNoteWatcher(holder.getView(R.id.tv_count), bean)
            "Listing_Agent__c", "Landlord__c" -> AgentClearWatcher(bean)
            else -> null
        }
    }

    /** The listener of a date row's clear icon. */
    protected open fun clearFor(field: OppoFilterData, holder: BaseViewHolder): View.OnClickListener? {
        val bean = ItemListingFormBean(field, request)
        return when (field.field) {
            "Date_Available__c" -> ClearAvailableDateListener(holder.getView(R.id.tv_date), holder.getView(R.id.tv_date_hint), bean)
            "Agency_Start_Date__c" -> ClearStartDateListener(holder.getView(R.id.tv_date), holder.getView(R.id.iv_clear), bean)
            "Agency_End_Date__c" -> ClearEndDateListener(holder.getView(R.id.tv_date), bean, holder.getView(R.id.iv_clear))
            else -> null
        }
    }

    /**
     * "Yes" stores "true", and any other choice stores "false". Look-up rows treat the choice as
     * search text and record the row in lookingUp.
     */
    private fun pick(field: OppoFilterData, choice: String) {
        when (field.field) {
            "Listing_Type__c" -> request.listing_Type__c = choice
            "Listing_Status__c" -> request.listing_Status__c = choice
            "Payment_Method__c" -> request.payment_Method__c = choice
            "Is_Cooperate__c" -> request.is_Cooperate__c = (choice == "Yes").toString()
            "Furnishing_Type__c" -> request.furnishing_Type__c = choice
            "Date_Available__c" -> request.date_Available__c = choice
            "Agency_Start_Date__c" -> request.agency_Start_Date__c = choice
            "Agency_End_Date__c" -> request.agency_End_Date__c = choice
            "Listing_Agent__c", "Landlord__c" -> {
                lookingUp = field.field
                // The third argument joins object and field, for example "Listing__cLandlord__c".
                draftViewModel.queryLookupFieldsAsync(LookupFieldSearchReqData("Contact", choice, "Listing__c${field.field}"))
            }
        }
    }

    /**
     * The "InterPrice" row reads listed_Price__c. Is_Cooperate__c maps "true" to "Yes" and any
     * other stored value to "No".
     */
    private fun valueOf(field: OppoFilterData): String? = when (field.field) {
        "Listing_Type__c" -> request.listing_Type__c
        "Listing_Status__c" -> request.listing_Status__c
        "Name__c" -> request.name__c
        "InterPrice" -> request.listed_Price__c?.toPlainString()
        "Payment_Method__c" -> request.payment_Method__c
        "Commission__c" -> request.commission__c
        "Is_Cooperate__c" -> request.is_Cooperate__c?.let { if (it == "true") "Yes" else "No" }
        "Coop_Listing_Commission_Split__c" -> request.coop_Listing_Commission_Split__c
        "Cooperation_Note__c" -> request.cooperation_Note__c
        "Permit_Number__c" -> request.permit_Number__c
        "Furnishing_Type__c" -> request.furnishing_Type__c
        "Date_Available__c" -> request.date_Available__c
        "Agency_Start_Date__c" -> request.agency_Start_Date__c
        "Agency_End_Date__c" -> request.agency_End_Date__c
        "Listing_Agent__c" -> request.listing_Agent__r?.name
        "Selected_Additional_Images__c" -> request.selected_Additional_Images__c
        "Landlord__c" -> request.landlord__r?.name
        else -> null
    }
}
