/*
 * Shows a lead's base information as titled sections of label/value rows in a list. Lead details
 * arrive through the view model's leadDetails LiveData after loadPage queries them by leadId.
 * Picklist rows loaded from the local database fill five id-to-value lookup lists through
 * pickList. Whichever of the two arrives later triggers a full rebuild: detailItems is cleared,
 * the individual or corporate builder appends its sections, and buildOwnerDetails appends the
 * Owner section and hands the whole list to setPageData. Row labels and visibility are adjusted
 * from the session's field settings, and custom fields are typed and filled from the lead's stored
 * custom values.
 */
package com.priratec.lead.eu19

import android.os.Bundle
import app.common.base.LiveEventBus as AppEventBus
import app.common.base.SessionState
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.lead.R
import com.priratec.contact.bean.LDRCustomFieldsC
import com.priratec.lead.bean.eu19.EU19LeadDetailsResp
import com.priratec.lead.model.eu19.EU19LeadsAddViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reuses the contact detail layout and adapter; each ContactDetailAdapterBean is one titled
 * section holding its own list of rows.
 */
class EU19LeadBaseInfoFragment :
    BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {
    /**
     * Resolved through Koin; it owns both LiveData this fragment observes, leadDetails and
     * pickList, and runs the picklist and detail queries.
     */
    private val viewModel: EU19LeadsAddViewModel by viewModel()
    /**
     * Set from the "leadId" argument in initViewEvent; while it is null, loadPage sends no query
     * and the list stays empty.
     */
    var leadId: String? = null

    /**
     * Lookup lists filled by the pickList observer, each searched by PickListData.id; the builders
     * show the valueC of the first entry whose id equals the id stored on the lead. In the code
     * here they are only appended to and never cleared, so a repeated entry never changes what is
     * shown, because the first match wins.
     */
    private var nationalities: MutableList<PickListData> = mutableListOf()
    private var industries: MutableList<PickListData> = mutableListOf()
    private var deadLeadDetails: MutableList<PickListData> = mutableListOf()
    private var preferenceWays: MutableList<PickListData> = mutableListOf()
    private var routingSources: MutableList<PickListData> = mutableListOf()
    /**
     * Sections in display order, shared by both builders and buildOwnerDetails. The builders only
     * append, so it has to be cleared before every rebuild or sections would appear twice.
     */
    val detailItems: MutableList<ContactDetailAdapterBean> = ArrayList()

    companion object {
        // Packs leadId under "leadId", the same key initViewEvent reads back; a null id is stored
        // as is and leads to no query.
        fun newInstance(leadId: String?): EU19LeadBaseInfoFragment {
            val args = Bundle()
            args.putString("leadId", leadId)
            val fragment = EU19LeadBaseInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerAdapter(): NewContactDetailAdapter {
        return NewContactDetailAdapter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_contact_detail
    }

    override fun initListener() {
        // Any "leadSave" event calls the base class's onRefresh; the String payload is ignored.
        AppEventBus.get().with("leadSave", String::class.java)?.observe(this) {
            onRefresh()
        }
    }

    override fun initViewEvent() {

        // Reading the id from arguments means it is also present after the fragment is recreated,
        // since the framework restores arguments.
        leadId = arguments?.getString("leadId")

        // The list shows one record as a single page: pull-to-refresh is turned off, and any
        // pending load-more or refresh indicator is finished at once.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        viewBinding.swipeRefreshLayoutMain.finishLoadMore()
        viewBinding.swipeRefreshLayoutMain.finishRefresh()
        context?.run {
            // Asks for the picklist rows of these five filter fields; results come back through
            // pickList, whose observer sorts them by the same five names. A name added here
            // without a matching branch in that observer would be loaded but never used.
            viewModel.queryPickListFromDB(
                this,
                arrayOf(
                    "ContactRouting_Source__c",
                    "ContactIndustry__c",
                    "LeadDead_Lead_Detail__c",
                    "ContactPreference_Way__c",
                    "ContactNationality__c"
                )
            )
        }
        // Observers are registered after the picklist query is started; LiveData still delivers
        // any value it already holds once observing begins, so an early result is not lost.
        initObserve()

    }

    private fun initObserve() {
        // Success rebuilds the page, a missing connection shows the no-network page, and any other
        // state shows the error page, preceded by a toast when the response carries a non-blank
        // message.
        viewModel.leadDetails.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // A success whose dataobj is null changes nothing, so the previously built list
                // stays on screen.
                val contactDetailResp: EU19LeadDetailsResp? = resp.data?.dataobj
                contactDetailResp?.let {
                    detailItems.clear()
                    // Empties the adapter before the builders append, so rows from an earlier
                    // build are gone before setPageData publishes the new list.
                    mAdapter?.setNewInstance(null)
                    // Case-insensitive choice: "Individual" or "INDIVIDUAL" picks the individual
                    // layout, while any other value, null included, falls to the corporate one.
                    it.recordTypeC?.lowercase().run {
                        when (this) {
                            "individual" -> buildIndividualDetails(contactDetailResp)
                            else -> buildCorporateDetails(contactDetailResp)
                        }
                    }
                    // Must run last: it appends the Owner section and is the only place that
                    // passes detailItems to setPageData.
                    buildOwnerDetails(contactDetailResp)
                }
            } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                if (!resp.msg.isNullOrBlank()) {
                    // The toast needs a context, so it is skipped while the fragment is detached;
                    // the error page is shown either way.
                    context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                }
                loadPageError()
            }
        }
        // Each emission is appended to the lookup lists; entries whose filterFieldasC matches none
        // of the five names are dropped.
        viewModel.pickList.observe(this) {
            it.forEach {
                // The names here must equal the filter fields requested in initViewEvent; an entry
                // is routed to exactly one list.
                when (it.filterFieldasC) {
                    "ContactIndustry__c" -> industries.add(it)
                    "ContactRouting_Source__c" -> routingSources.add(it)
                    "ContactPreference_Way__c" -> preferenceWays.add(it)
                    "LeadDead_Lead_Detail__c" -> deadLeadDetails.add(it)
                    "ContactNationality__c" -> nationalities.add(it)
                }
            }
            // Details that came first are built again, now with the lookups filled.
            viewModel.leadDetails.value?.takeIf { it.dataState == DataState.STATE_SUCCESS }?.data?.dataobj?.let { lead ->
                detailItems.clear()
                // Clearing both the list and the adapter first keeps this rebuild from stacking on
                // the sections built when the details arrived.
                mAdapter?.setNewInstance(null)
                // Same case-insensitive record-type rule as the leadDetails observer, so both
                // paths yield the same sections for the same lead.
                if (lead.recordTypeC?.lowercase() == "individual") buildIndividualDetails(lead) else buildCorporateDetails(lead)
                buildOwnerDetails(lead)
            }
        }

    }

    /**
     * Appends, in order, the Details, Personal Info, Business Info, Internal Info and Customer
     * Info sections for an individual lead. Every section but Customer Info drops rows turned off
     * by settings and is left out when no row remains. With a null response most rows are still
     * built with null values, but Dead Lead Detail and Routing Source are skipped because they sit
     * inside null checks.
     */
    private fun buildIndividualDetails(leadDetailsResp: EU19LeadDetailsResp?) {
        //detail
        val details = arrayListOf<NewContactBaseInfoBean>()
        // Rows are built from a label, a display type, a field key and a value. The key is what
        // the settings passes compare with each setting's fieldC, and the label shown here is only
        // the fallback when no custom label is set.
        details.add(
            NewContactBaseInfoBean(
                "Record Type",
                "text",
                "Record_Type",
                leadDetailsResp?.recordTypeC
            )
        )
        details.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_lead_source),
                "text",
                "Lead_Source__c",
                leadDetailsResp?.leadSourceR?.valueC
            )
        )
        // A referral's source contact shows under its source, as on the classic Base Info.
        if (leadDetailsResp?.leadSourceR?.valueC in listOf("Client Referral", "Distributor") && !leadDetailsResp?.sourceContactC.isNullOrEmpty()) {
            details.add(NewContactBaseInfoBean("Source Contact", "text", "Source_Contact__c", leadDetailsResp?.sourceContactR?.name))
        }
        details.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_rating),
                "text",
                "Rating",
                leadDetailsResp?.rating
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Status",
                "text",
                "Status",
                leadDetailsResp?.status
            )
        )
        // Built only when the response is non-null. The first deadLeadDetails entry whose id
        // equals deadLeadDetailC supplies the shown text, and no match gives a null value rather
        // than dropping the row.
        leadDetailsResp?.let { it ->
            val filter = deadLeadDetails.filter { it1 ->
                it1.id == it.deadLeadDetailC
            }
            // Lookups only hit once pickList has filled the list, so a build made before the
            // picklist arrives shows null here until the pickList observer rebuilds.
            if (filter.isNotEmpty()) {
                details.add(
                    NewContactBaseInfoBean(
                        "Dead Lead Detail",
                        "text",
                        "Dead_Lead_Detail__c",
                        filter[0].valueC
                    )
                )
            } else {
                details.add(
                    NewContactBaseInfoBean(
                        "Dead Lead Detail",
                        "text",
                        "Dead_Lead_Detail__c",
                        null
                    )
                )
            }
        }
        // Switch rows receive false when the flag is null, so they show as off rather than
        // receiving null.
        details.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_subscribe),
                "switch",
                "Subscribe__c",
                leadDetailsResp?.subscribeC ?: false
            )
        )
        // The score passes through TextUtil.toRoomFormat only when present; a null score stays
        // null.
        details.add(
            NewContactBaseInfoBean(
                "Lead Score",
                "text",
                "PB_Score__c",
                leadDetailsResp?.PBScoreC?.let { TextUtil.toRoomFormat(it) }
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Decision Timeframe",
                "text",
                "Decision_Timeframe__c",
                leadDetailsResp?.decisionTimeframeC
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Previous Owner",
                "text",
                "Previous_Owner__c",
                leadDetailsResp?.previousOwnerC
            )
        )
        // Unlike the other lookups, a missing match shows an empty string instead of null.
        leadDetailsResp?.let { it ->
            val list = routingSources.filter { it1 ->
                it1.id == it.routingSourceC
            }
            // This local val shadows the routingSources field only inside this block; the field
            // itself is untouched.
            val routingSources = list.firstOrNull()?.valueC ?: ""
            details.add(NewContactBaseInfoBean("Routing Source", "text", "Routing_Source__c", routingSources))
        }
        details.add(
            NewContactBaseInfoBean(
                "Lead Routing Completed",
                "switch",
                "Lead_Routing_Completed__c",
                leadDetailsResp?.leadRoutingCompletedC?:false
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Disable Auto Reassignment",
                "switch",
                "Disable_Auto_reassignment__c",
                leadDetailsResp?.disableAutoreassignmentC?:false
            )
        )
        // Settings pass: for each lead field setting whose fieldC equals a row's fileId, a
        // non-empty customLabel replaces the label, and enabledIndividual == false sets enable to
        // false. A true or null flag leaves enable untouched, so settings can hide a row here but
        // never re-show one. Example: a setting with fieldC "Rating" and enabledIndividual false
        // removes the Rating row from Details.
        SessionState.systemInfo?.leadObjectField?.forEach {
            details.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledIndividual?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }

        // Only enabled rows are kept, and the Details section is added only when at least one
        // survives; toMutableList gives the section its own list.
        details.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Details", it.toMutableList()
                    )
                )
            }
        }
        //personInfos
        val personInfos = arrayListOf<NewContactBaseInfoBean>()
        // Personal Info exists only in the individual layout; the corporate builder puts email and
        // social channels under Business Info instead.
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_first_name),
                "text",
                "FirstName",
                leadDetailsResp?.firstName
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_lase_name),
                "text",
                "LastName",
                leadDetailsResp?.lastName
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_local_name),
                "text",
                "Local_Name__c",
                leadDetailsResp?.localNameC
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_gender),
                "text",
                "Gender__c",
                leadDetailsResp?.genderC
            )
        )
        // Same first-match lookup as Dead Lead Detail, but outside a null check. With a null
        // response the compared id is null, so only an entry with a null id could match.
        val list2 = nationalities.filter { it1 ->
            it1.id == leadDetailsResp?.nationalityC
        }
        // No match still adds the row with a null value, so the Nationality row is kept even when
        // the picklist lacks the id.
        if (list2.isNotEmpty()) {
            personInfos.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_nationality),
                    "text",
                    "Nationality__c",
                    list2[0].valueC
                )
            )
        } else {
            personInfos.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_nationality),
                    "text",
                    "Nationality__c",
                    null
                )
            )
        }
        // The ';'-separated string becomes a list for the tag display: "English;Arabic" gives two
        // tags. Kotlin's split turns an empty string into one empty element, and a null value
        // stays null.
        personInfos.add(
            NewContactBaseInfoBean(
                "Language Multi",
                "tag",
                "Language_Multi__c",
               leadDetailsResp?.languageMultiC?.split(";")
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_idNumber),
                "text",
                "ID_Number__c",
                leadDetailsResp?.idNumberC
            )
        )

        // preferenceWays lookup with the same rule: the first matching entry's valueC, or a null
        // value when none matches.
        val filter = preferenceWays.filter {
            it.id == leadDetailsResp?.preferenceWayC
        }
        if (filter.isNotEmpty()) {
            personInfos.add(
                NewContactBaseInfoBean(
                    "Preferred Contact Method",
                    "text",
                    "Preference_Way__c",
                    filter[0].valueC
                )
            )
        } else {
            personInfos.add(
                NewContactBaseInfoBean(
                    "Preferred Contact Method",
                    "text",
                    "Preference_Way__c",
                   null
                )
            )
        }
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_mobile),
                "text",
                "Phone",
                leadDetailsResp?.phone
            )
        )

        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_home_phone),
                "text",
                "Add_Phone_2__c",
                leadDetailsResp?.addPhone2C
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_other_phone),
                "text",
                "Add_Phone_3__c",
                leadDetailsResp?.addPhone3C
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_primary_email),
                "text",
                "Email",
                leadDetailsResp?.email
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_secondary_email),
                "text",
                "Add_Email_1__c",
                leadDetailsResp?.addEmail1C
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                "WhatsApp",
                "text",
                "WhatsApp_New__c",
                leadDetailsResp?.whatsAppNewC
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                "Facebook",
                "text",
                "Facebook__c",
                leadDetailsResp?.facebookC
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                "Instagram",
                "text",
                "Instagram__c",
                leadDetailsResp?.instagramC
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                "WeChat ID",
                "text",
                "WeChat_ID__c",
                leadDetailsResp?.weChatIDC
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                "Twitter",
                "text",
                "Twitter__c",
                leadDetailsResp?.twitterC
            )
        )
        personInfos.add(
            NewContactBaseInfoBean(
                "LinkedIn",
                "text",
                "LinkedIn__c",
                leadDetailsResp?.linkedInC
            )
        )
        // Same settings pass as for Details, applied to the personal rows and keyed on
        // enabledIndividual.
        SessionState.systemInfo?.leadObjectField?.forEach {
            personInfos.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledIndividual?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        // Personal Info is left out entirely when settings have hidden every one of its rows.
        personInfos.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Personal Info", it.toMutableList()
                    )
                )
            }
        }
        //businessInfos
        val businesses = arrayListOf<NewContactBaseInfoBean>()
        // Individual business rows hold company, title, business phone, industry, website and
        // self-employed; email and social fields live under Personal Info in this layout.
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_company_name),
                "text",
                "Company",
                leadDetailsResp?.company
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "Title",
                "text",
                "Title",
                leadDetailsResp?.title
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_business_phone),
                "text",
                "Add_Phone_1__c",
                leadDetailsResp?.addPhone1C
            )
        )
        // industries lookup with the same first-match rule; no match keeps the row with a null
        // value.
        val list1 = industries.filter { it1 ->
            it1.id == leadDetailsResp?.industryC
        }
        if (list1.isNotEmpty()) {
            businesses.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_industry),
                    "text",
                    "Industry__c",
                    list1[0].valueC
                )
            )
        } else {
            businesses.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_industry),
                    "text",
                    "Industry__c",
                    null
                )
            )
        }
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_website),
                "text",
                "Website",
                leadDetailsResp?.website
            )
        )
        // Unlike Subscribe, a null selfEmployedC is passed through unchanged rather than defaulted
        // to false.
        businesses.add(
            NewContactBaseInfoBean(
                "Self Employed",
                "switch",
                "Self_Employed__c",
                leadDetailsResp?.selfEmployedC
            )
        )

        // Same label and hide rules as the earlier passes, applied to the business rows.
        SessionState.systemInfo?.leadObjectField?.forEach {
            businesses.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledIndividual?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        businesses.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Business Info", it.toMutableList()
                    )
                )
            }
        }

        //internalInfos
        val internalInfos = arrayListOf<NewContactBaseInfoBean>()
        // Contact_Type__c is split on ';' into tags, the same way as Language Multi.
        internalInfos.add(
            NewContactBaseInfoBean(
                "Type",
                "tag",
                "Contact_Type__c",
                leadDetailsResp?.contactTypeC?.split(";")
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Buyer Type",
                "text",
                "Buyer_Type__c",
                leadDetailsResp?.buyerTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Seller Type",
                "text",
                "Seller_Type__c",
                leadDetailsResp?.sellerTypeC
            )
        )

        internalInfos.add(
            NewContactBaseInfoBean(
                "Tenant Type",
                "text",
                "Tenant_Type__c",
                leadDetailsResp?.tenantTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Landlord Type",
                "text",
                "Landlord_Type__c",
                leadDetailsResp?.landlordTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Repeat Client Type",
                "text",
                "Repeat_Client_Type__c",
                leadDetailsResp?.repeatClientTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Commercial Lead Type",
                "text",
                "Commercial_Lead_Type__c",
                leadDetailsResp?.commercialLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Developer Lead Type",
                "text",
                "Developer_Lead_Type__c",
                leadDetailsResp?.developerLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Expired Listing Lead Type",
                "text",
                "Expired_Listing_Lead_Type__c",
                leadDetailsResp?.expiredListingLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Distressed Property Owner Lead Type",
                "text",
                "Distressed_Property_Owner_Lead_Type__c",
                leadDetailsResp?.distressedPropertyOwnerLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Luxury Property Lead Type",
                "text",
                "Luxury_Property_Lead_Type__c",
                leadDetailsResp?.luxuryPropertyLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Off Plan Lead Type",
                "text",
                "Off_Plan_Lead_Type__c",
                leadDetailsResp?.OffPlanLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Holiday Homes Buyer Lead Type",
                "text",
                "Holiday_Homes_Buyer_Lead_Type__c",
                leadDetailsResp?.holidayHomesBuyerLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Description",
                "text",
                "Description",
                leadDetailsResp?.description
            )
        )
        // Files come from getFilesC on the response and use the contact module's string resource
        // for the label.
        internalInfos.add(
            NewContactBaseInfoBean(
                getString(com.priratec.contact.R.string.contact_more_detail_profile_file),
                "file",
                "Files",
                leadDetailsResp?.getFilesC()
            )
        )
        // Internal rows are matched against contactObjectField, not leadObjectField, so their
        // labels and visibility follow the contact field settings.
        SessionState.systemInfo?.contactObjectField?.forEach {
            internalInfos.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledIndividual?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        internalInfos.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Internal Info", it.toMutableList()
                    )
                )
            }
        }
        // Custom rows come from the session's lead mapping, keeping only entries whose
        // enabledIndividual is true; null counts as disabled. No section is added when none
        // qualify.
        val customFieldsMapping = SessionState.systemInfo?.customFieldsMapping
        val list = customFieldsMapping?.lead?.filter {
            it.enabledIndividual ?: false
        }
        list?.size?.let {
            if (it > 0) {
                val customInfos = arrayListOf<NewContactBaseInfoBean>()
                list?.forEach {
                    // Order matters: createCustomFieldBean sets the bean's type first, and
                    // fillCustomFieldData reads that type to decide whether a textarea value holds
                    // file JSON.
                    val sysInfo = createCustomFieldBean(it)
                    // Every stored custom field whose Field__c equals the mapping's field is
                    // copied in, so among duplicates the last one wins; without a match the value
                    // stays null.
                    leadDetailsResp?.getCustomFieldsC()?.forEach { it1 ->
                        if (it.field == it1.Field__c) {
                            fillCustomFieldData(sysInfo, it1)
                        }
                    }
                    customInfos.add(sysInfo)
                }
                // This section skips the enable filter used by the other sections; every enabled
                // mapping gets a row, even when it has no value.
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Customer Info", customInfos
                    )
                )
            }
        }
    }

    /**
     * Corporate counterpart of buildIndividualDetails. It has no Source Contact row and no
     * Personal Info section, and it moves email and social channels into Business Info. The
     * Details and Business Info settings passes and the custom-field filter read enabledCorporate.
     */
    private fun buildCorporateDetails(leadDetailsResp: EU19LeadDetailsResp?) {
        //detail
        val details = arrayListOf<NewContactBaseInfoBean>()
        details.add(
            NewContactBaseInfoBean(
                "Record Type",
                "text",
                "Record_Type",
                leadDetailsResp?.recordTypeC
            )
        )
        details.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_lead_source),
                "text",
                "Lead_Source__c",
                leadDetailsResp?.leadSourceR?.valueC
            )
        )
        details.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_rating),
                "text",
                "Rating",
                leadDetailsResp?.rating
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Status",
                "text",
                "Status",
                leadDetailsResp?.status
            )
        )
        // Same lookup as in the individual layout: the first match by id, or a null value when
        // none matches.
        leadDetailsResp?.let { it ->
            val filter = deadLeadDetails.filter { it1 ->
                it1.id == it.deadLeadDetailC
            }
            if (filter.isNotEmpty()) {
                details.add(
                    NewContactBaseInfoBean(
                        "Dead Lead Detail",
                        "text",
                        "Dead_Lead_Detail__c",
                        filter[0].valueC
                    )
                )
            } else {
                details.add(
                    NewContactBaseInfoBean(
                        "Dead Lead Detail",
                        "text",
                        "Dead_Lead_Detail__c",
                        null
                    )
                )
            }
        }

        details.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_subscribe),
                "switch",
                "Subscribe__c",
                leadDetailsResp?.subscribeC ?: false
            )
        )
        // Decision Timeframe comes before Lead Score here, the reverse of the individual order.
        details.add(
            NewContactBaseInfoBean(
                "Decision Timeframe",
                "text",
                "Decision_Timeframe__c",
                leadDetailsResp?.decisionTimeframeC
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Lead Score",
                "text",
                "PB_Score__c",
                leadDetailsResp?.PBScoreC?.let { TextUtil.toRoomFormat(it) }
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Previous Owner",
                "text",
                "Previous_Owner__c",
                leadDetailsResp?.previousOwnerC
            )
        )
        // As in the individual layout, a missing routing source shows an empty string, and the
        // local val shadows the field only here.
        leadDetailsResp?.let { it ->
            val list = routingSources.filter { it1 ->
                it1.id == it.routingSourceC
            }
            val routingSources = list.firstOrNull()?.valueC ?: ""
            details.add(NewContactBaseInfoBean("Routing Source", "text", "Routing_Source__c", routingSources))
        }
        details.add(
            NewContactBaseInfoBean(
                "Lead Routing Completed",
                "switch",
                "Lead_Routing_Completed__c",
                leadDetailsResp?.leadRoutingCompletedC?:false
            )
        )
        details.add(
            NewContactBaseInfoBean(
                "Disable Auto Reassignment",
                "switch",
                "Disable_Auto_reassignment__c",
                leadDetailsResp?.disableAutoreassignmentC?:false
            )
        )
        // Settings pass keyed on enabledCorporate; as before, only a false flag hides a row and a
        // non-empty custom label renames it.
        SessionState.systemInfo?.leadObjectField?.forEach {
            details.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledCorporate?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledCorporate!!
                        }
                    }
                }
            }
        }

        details.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Details", it.toMutableList()
                    )
                )
            }
        }
        //businessInfos
        val businesses = arrayListOf<NewContactBaseInfoBean>()
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_company_name),
                "text",
                "Company",
                leadDetailsResp?.company
            )
        )
        // Contact Person appears only in the corporate layout.
        businesses.add(
            NewContactBaseInfoBean(
                "Contact Person",
                "text",
                "Contact_Person__c",
                leadDetailsResp?.contactPersonC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_business_phone),
                "text",
                "Add_Phone_1__c",
                leadDetailsResp?.addPhone1C
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_primary_email),
                "text",
                "Email",
                leadDetailsResp?.email
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_website),
                "text",
                "Website",
                leadDetailsResp?.website
            )
        )
        val list1 = industries.filter { it1 ->
            it1.id == leadDetailsResp?.industryC
        }
        if (list1.isNotEmpty()) {
            businesses.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_industry),
                    "text",
                    "Industry__c",
                    list1[0].valueC
                )
            )
        } else {
            businesses.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_industry),
                    "text",
                    "Industry__c",
                    null
                )
            )
        }

        // A null selfEmployedC is passed through as null here as well.
        businesses.add(
            NewContactBaseInfoBean(
                "Self Employed",
                "switch",
                "Self_Employed__c",
                leadDetailsResp?.selfEmployedC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "WhatsApp",
                "text",
                "WhatsApp_New__c",
                leadDetailsResp?.whatsAppNewC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "Facebook",
                "text",
                "Facebook__c",
                leadDetailsResp?.facebookC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "Instagram",
                "text",
                "Instagram__c",
                leadDetailsResp?.instagramC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "WeChat ID",
                "text",
                "WeChat_ID__c",
                leadDetailsResp?.weChatIDC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "Twitter",
                "text",
                "Twitter__c",
                leadDetailsResp?.twitterC
            )
        )
        businesses.add(
            NewContactBaseInfoBean(
                "LinkedIn",
                "text",
                "LinkedIn__c",
                leadDetailsResp?.linkedInC
            )
        )
        // Same corporate settings pass, applied to the business rows.
        SessionState.systemInfo?.leadObjectField?.forEach {
            businesses.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledCorporate?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledCorporate!!
                        }
                    }
                }
            }
        }
        businesses.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Business Info", it.toMutableList()
                    )
                )
            }
        }

        //internalInfos
        val internalInfos = arrayListOf<NewContactBaseInfoBean>()
        internalInfos.add(
            NewContactBaseInfoBean(
                "Type",
                "tag",
                "Contact_Type__c",
                leadDetailsResp?.contactTypeC?.split(";")
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Buyer Type",
                "text",
                "Buyer_Type__c",
                leadDetailsResp?.buyerTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Seller Type",
                "text",
                "Seller_Type__c",
                leadDetailsResp?.sellerTypeC
            )
        )

        internalInfos.add(
            NewContactBaseInfoBean(
                "Tenant Type",
                "text",
                "Tenant_Type__c",
                leadDetailsResp?.tenantTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Landlord Type",
                "text",
                "Landlord_Type__c",
                leadDetailsResp?.landlordTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Repeat Client Type",
                "text",
                "Repeat_Client_Type__c",
                leadDetailsResp?.repeatClientTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Commercial Lead Type",
                "text",
                "Commercial_Lead_Type__c",
                leadDetailsResp?.commercialLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Developer Lead Type",
                "text",
                "Developer_Lead_Type__c",
                leadDetailsResp?.developerLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Expired Listing Lead Type",
                "text",
                "Expired_Listing_Lead_Type__c",
                leadDetailsResp?.expiredListingLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Distressed Property Owner Lead Type",
                "text",
                "Distressed_Property_Owner_Lead_Type__c",
                leadDetailsResp?.distressedPropertyOwnerLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Luxury Property Lead Type",
                "text",
                "Luxury_Property_Lead_Type__c",
                leadDetailsResp?.luxuryPropertyLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Off Plan Lead Type",
                "text",
                "Off_Plan_Lead_Type__c",
                leadDetailsResp?.OffPlanLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Holiday Homes Buyer Lead Type",
                "text",
                "Holiday_Homes_Buyer_Lead_Type__c",
                leadDetailsResp?.holidayHomesBuyerLeadTypeC
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                "Description",
                "text",
                "Description",
                leadDetailsResp?.description
            )
        )
        internalInfos.add(
            NewContactBaseInfoBean(
                getString(com.priratec.contact.R.string.contact_more_detail_profile_file),
                "file",
                "Files",
                leadDetailsResp?.getFilesC()
            )
        )
        // Matched against contactObjectField, like the individual Internal Info.
        SessionState.systemInfo?.contactObjectField?.forEach {
            internalInfos.forEach { it1 ->
                if (it.fieldC == it1.fileId) {
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        it1.label = it.settingC?.customLabel!!
                    }
                    it.settingC?.enabledIndividual?.let { it2 ->
                        if (it2 == false){
                            it1.enable = it.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        internalInfos.filter {
            it.enable
        }.let {
            if (it.isNotEmpty()) {
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Internal Info", it.toMutableList()
                    )
                )
            }
        }
        val customFieldsMapping = SessionState.systemInfo?.customFieldsMapping
        // Only mappings whose enabledCorporate is true contribute rows here; null counts as
        // disabled.
        val list = customFieldsMapping?.lead?.filter {
            it.enabledCorporate ?: false
        }
        list?.size?.let {
            if (it > 0) {
                val customInfos = arrayListOf<NewContactBaseInfoBean>()
                // Each row is typed first and then filled, the same ordering rule as in the
                // individual builder.
                list?.forEach {
                    val sysInfo = createCustomFieldBean(it)
                    leadDetailsResp?.getCustomFieldsC()?.forEach { it1 ->
                        if (it.field == it1.Field__c) {
                            fillCustomFieldData(sysInfo, it1)
                        }
                    }
                    customInfos.add(sysInfo)
                }
                detailItems.add(
                    ContactDetailAdapterBean(
                        "Customer Info", customInfos
                    )
                )
            }
        }
    }

    /**
     * Appends the Owner section and publishes detailItems through setPageData, so it must follow a
     * builder; both observers call it last.
     */
    private fun buildOwnerDetails(contactDetail: EU19LeadDetailsResp) {
        //owner
        val list = arrayListOf<NewContactBaseInfoBean>()
        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_owner),
                "text",
                "OwnerId",
                contactDetail.owner?.name
            )
        )
        // Each audit row joins the user's name and the formatted timestamp with a comma and no
        // space, as "name,date".
        val string =
            "${contactDetail.createdBy?.name}," + DateFormatUtil.getFormatedDate(contactDetail.createdDate)
        val string1 = "${contactDetail.lastModifiedBy?.name}," + DateFormatUtil.getFormatedDate(
            contactDetail.lastModifiedDate
        )
        // These rows carry an empty field key, and no settings pass runs over the Owner section,
        // so they are always shown.
        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_created_by),
                "text",
                "",
                string
            )
        )
        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_last_modified_by),
                "text",
                "",
                string1
            )
        )
        // Owner is always the last section and is added even when every other section was left
        // out.
        detailItems.add(ContactDetailAdapterBean("Owner", list))
        setPageData(detailItems)
    }

    /**
     * mCurrentPage is not used, because the page holds one record. The list and adapter are
     * emptied before the query, and the response arrives later through leadDetails.
     */
    override fun loadPage(mCurrentPage: Int) {
        detailItems.clear()
        mAdapter?.setNewInstance(null)
        leadId?.let {
            viewModel.queryLeadDetails(
                it
            )
        }
    }

    /** Creates the display bean for a custom field, choosing the display type from the field's type. */
    private fun createCustomFieldBean(systemInfo: CustomLabel): NewContactBaseInfoBean {
        // Starts with an empty type and key and a null value; the value stays null until
        // fillCustomFieldData finds a stored match.
        val contactBaseInfoBean =
            NewContactBaseInfoBean(
                systemInfo.label?:"","","",null
            )
        // Case-insensitive: select, radio, inter-price, unknown and null types all display as
        // text, multi-select becomes tag, and file and image keep their own display types.
        when (systemInfo.type?.lowercase()) {
            "select" -> {
                contactBaseInfoBean.type = "text"
            }
            "radio" -> {
                contactBaseInfoBean.type = "text"
            }
            "file" -> {
                contactBaseInfoBean.type = "file"
            }
            "image" -> {
                contactBaseInfoBean.type = "image"
            }
            "multi-select" -> {
                contactBaseInfoBean.type = "tag"
            }
            "inter-price" -> {
                contactBaseInfoBean.type = "text"
            }
            else -> {
                contactBaseInfoBean.type = "text"
            }
        }
        return contactBaseInfoBean
    }

    /** Copies the value of a lead's custom field into the bean, reading the column that matches the stored type. */
    private fun fillCustomFieldData(bean: NewContactBaseInfoBean, detailCustomer: LDRCustomFieldsC) {
        // Keyed on the stored Type__c, not on the mapping's type; an unlisted or null type leaves
        // data unchanged.
        when (detailCustomer.Type__c?.lowercase()) {
            "text" -> {
                bean.data = detailCustomer.Value_Text__c
            }
            "number" -> {
                bean.data = detailCustomer.Value_Number__c
            }
            "checkbox" -> {
                // A null checkbox value becomes false, matching the switch rows elsewhere.
                bean.data = detailCustomer.Value_Checkbox__c ?: false
            }
            "datetime" -> {
                // An empty string is kept as it is; any other value, null included, goes through
                // DateUtil.stampToDate with DateUtil.dateFormatYMDHMS.
                val dateTime =
                    if (detailCustomer.Value_DateTime__c?.isEmpty() == true) detailCustomer.Value_DateTime__c else DateUtil.stampToDate(
                        detailCustomer.Value_DateTime__c, DateUtil.dateFormatYMDHMS
                    )
                bean.data = dateTime
            }
            "date" -> {
                bean.data = detailCustomer.Value_Date__c
            }
            "textarea" -> {
                // For file and image beans the textarea holds a JSON array that Gson parses into
                // ImageInfoResp entries, and a null value leaves data untouched. Other display
                // types get the raw string.
                if (bean.type == "file" || bean.type == "image") {
                    detailCustomer.Value_TextArea__c?.let {
                        bean.data = Gson().fromJson(
                            it,
                            Array<ImageInfoResp>::class.java
                        )
                    }
                } else {
                    bean.data = detailCustomer.Value_TextArea__c
                }
            }
        }
    }
}
