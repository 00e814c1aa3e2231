/*
 * Shows one lead's fields as titled groups of label and value rows, with one layout for individual
 * leads and another for corporate ones. Two LiveData streams from LeadDetailViewModel feed the
 * page: lead details and picklist entries. The picklist ids stored on the lead become display text
 * by matching them against seven lists filled from the picklist stream. Each build appends groups
 * to the shared beanList and applies per-field label and visibility settings from
 * SessionState.systemInfo. buildOwnerItems then appends the Owner group and hands the whole list
 * to setPageData. Details build the page as soon as they arrive, and a later picklist emission
 * rebuilds it.
 */
package com.priratec.lead

import android.os.Bundle
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.ImageInfoResp
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.contact.bean.LDRCustomFieldsC
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.model.LeadDetailViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Each ContactDetailAdapterBean is one titled group holding NewContactBaseInfoBean rows. The
 * second constructor argument of a row takes kinds such as text, switch, tag, file or image.
 */
class NewLeadBaseInfoFragment :
    BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {

    /**
     * Koin supplies this view model scoped to the fragment. Both observers in initViewEvent and
     * both queries in loadPage go through this one instance.
     */
    private val viewModel by viewModel<LeadDetailViewModel>()

    /**
     * Filled from the arguments in initViewEvent. While it is null, loadPage still asks for
     * picklists but never asks for details, so no rows are built.
     */
    var leadId: String? = null

    /**
     * Lookup entries grouped by picklist field. Only the pickListLiveData observer fills these
     * lists, and it clears all seven together on every emission. Until picklists arrive, every id
     * lookup in the builders finds nothing and those rows carry a null value.
     */
    private var tagList: MutableList<PickListData> = mutableListOf()
    private var typeList: MutableList<PickListData> = mutableListOf()
    private var languageList: MutableList<PickListData> = mutableListOf()
    private var nationalityList: MutableList<PickListData> = mutableListOf()
    private var industryList: MutableList<PickListData> = mutableListOf()
    private var deadLeadDetailList: MutableList<PickListData> = mutableListOf()
    private var preferenceWayList: MutableList<PickListData> = mutableListOf()
    /**
     * Latest details, kept so the picklist observer can rebuild the rows when picklists arrive
     * after the details. loadPage sets it back to null at the start of every load.
     */
    private var leadDetailsData: LeadDetailsResp? = null

    /**
     * Groups collected for the page. The builders only append to it, so it has to be emptied
     * before each new build, which loadPage and the picklist observer both do; otherwise groups
     * would be repeated.
     */
    val beanList = mutableListOf<ContactDetailAdapterBean>()


    companion object {
        // The id travels in the arguments bundle under the key leadId, which initViewEvent reads
        // back. A null id is stored as given.
        fun newInstance(leadId: String?) = NewLeadBaseInfoFragment().apply {
            val bundle = Bundle()
            bundle.putString("leadId", leadId)
            arguments = bundle
        }
    }

    /**
     * A fresh adapter is created each time the base class asks for one; the rows reach it through
     * setPageData and setNewInstance.
     */
    override fun registerAdapter(): NewContactDetailAdapter = NewContactDetailAdapter()

    /**
     * The lead page reuses the contact detail layout, which matches the
     * FragmentContactDetailBinding type parameter.
     */
    override fun getContentView() = R.layout.fragment_contact_detail

    /**
     * Any post on the leadSave channel, whatever its string payload, calls onRefresh, so changes
     * saved elsewhere reach this page. The observer is tied to the fragment's lifecycle.
     */
    override fun initListener() {
        LiveDataBus.get().with("leadSave", String::class.java)?.observe(this) {
            onRefresh()
        }
    }

    override fun initViewEvent() {
        // If loadPage ran before this line, leadId would still be null and no details would be
        // requested.
        leadId = arguments?.getString("leadId")
        // Pull-to-refresh is switched off and any running refresh or load-more indicator is
        // stopped, so reloads come only through code paths such as the leadSave observer.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        viewBinding.swipeRefreshLayoutMain.finishRefresh()
        viewBinding.swipeRefreshLayoutMain.finishLoadMore()
        // On success the rows are built at once, using whatever picklists have loaded so far. This
        // path does not clear beanList; it depends on loadPage having emptied it before the
        // request went out.
        viewModel.leadDetails.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.let {
                    it.dataobj?.let { dataobj ->
                        leadDetailsData = dataobj
                        // The record type picks the layout. Individual in any casing, for example
                        // INDIVIDUAL, gives the individual groups. Any other value, and a null
                        // value through the run branch, gives the corporate groups.
                        dataobj.recordTypeC?.let {
                            if (it.lowercase().equals("individual")) {
                                buildIndividualItems(dataobj)
                            } else {
                                buildCorporateItems(dataobj)
                            }
                        } ?: kotlin.run {
                            buildCorporateItems(dataobj)
                        }
                        // The Owner group goes last because buildOwnerItems also publishes the
                        // whole beanList to the adapter.
                        buildOwnerItems(dataobj)
                    }
                }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                it.msg?.let { msg ->
                    if (msg.isNotBlank()) {
                        context?.let {
                            ToastUtil.showErrorUtil(it, msg)
                        }
                    }
                }
                loadPageError()
            }
        }
        // Each emission replaces all seven lists. Every entry is sorted by its filterFieldasC
        // value, and entries whose value is null or not listed below are dropped.
        viewModel.pickListLiveData.observe(this) {
            typeList.clear()
            languageList.clear()
            nationalityList.clear()
            deadLeadDetailList.clear()
            preferenceWayList.clear()
            tagList.clear()
            industryList.clear()
            // An entry goes into at most one list, because each filterFieldasC string matches only
            // one branch.
            it.forEach { data ->
                data.filterFieldasC?.let {
                    when (it) {
                        "ContactNationality__c" -> {
                            nationalityList.add(data)
                        }
                        "ContactLanguage__c" -> {
                            languageList.add(data)
                        }
                        "ContactType__c" -> {
                            typeList.add(data)
                        }
                        "ContactTags__c" -> {
                            tagList.add(data)
                        }
                        "ContactPreference_Way__c" -> {
                            preferenceWayList.add(data)
                        }
                        "LeadDead_Lead_Detail__c" -> {
                            deadLeadDetailList.add(data)
                        }
                        "ContactIndustry__c" -> {
                            industryList.add(data)
                        }
                    }
                }
            }
            // If the details came first, the page was built against empty picklists, so it is
            // cleared and built again with the lookup values. If the details are still null,
            // nothing happens here, and the details observer builds the page when they arrive.
            // Like the first observer, a null record type gets the corporate layout.
            leadDetailsData?.let { lead ->
                beanList.clear()
                mAdapter?.setNewInstance(null)
                if (lead.recordTypeC?.lowercase() == "individual") {
                    buildIndividualItems(lead)
                } else {
                    buildCorporateItems(lead)
                }
                buildOwnerItems(lead)
            }
        }
    }

    /**
     * The page is cleared first, so a refresh never appends to the old groups. Picklists are
     * requested before details; if the details arrive first, the rows are rebuilt once the
     * picklists load.
     */
    override fun loadPage(mCurrentPage: Int) {
        // Dropping the held details stops a picklist emission that lands before the new details
        // from rebuilding the previous lead.
        leadDetailsData = null
        beanList.clear()
        mAdapter?.setNewInstance(null)
        // Without an attached context the picklist request is skipped, so the lookups keep
        // whatever the last emission left, or stay empty.
        context?.let {
            viewModel.queryPickList(it)
        }
        leadId?.let {
            viewModel.queryLeadDetails(it)
        }
    }

    /**
     * Appends up to five groups for an individual lead, in this order: Details, Personal Info,
     * Business Info, Internal Info and Customer Info. Each of the first four is built, adjusted by
     * the leadObjectField settings using enabledIndividual, filtered to its enabled rows, and
     * added only if a row remains. The method neither clears nor publishes beanList.
     */
    private fun buildIndividualItems(leadDetailsResp: LeadDetailsResp) {
        // In every row the third argument is the field key that the settings loop compares with
        // fieldC, and the fourth is the value shown.
        val recordTypeList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    "Record Type",
                    "text",
                    "Record_Type",
                    leadDetailsResp.recordTypeC
                )
            )
            // The lead source comes from the related leadSourceR record's valueC. A null relation
            // gives a null value.
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_lead_source),
                    "text",
                    "Lead_Source__c",
                    leadDetailsResp.leadSourceR?.valueC
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_rating),
                    "text",
                    "Rating",
                    leadDetailsResp.rating
                )
            )
            add(NewContactBaseInfoBean("Status", "text", "Status", leadDetailsResp.status))
            // The lead stores a picklist entry id. Every entry with that id is collected and the
            // first one's valueC is shown. Example: deadLeadDetailC P7, with an entry whose id is
            // P7 and valueC is Lost, shows Lost. With no match the row is still added, with a null
            // value.
            val currentDeadList = mutableListOf<PickListData>()
            deadLeadDetailList.forEach {
                if (it.id == leadDetailsResp.deadLeadDetailC) {
                    currentDeadList.add(it)
                }
            }
            if (currentDeadList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        "Dead Lead Detail",
                        "text",
                        "Dead_Lead_Detail__c",
                        currentDeadList[0].valueC
                    )
                )
            } else {
                add(NewContactBaseInfoBean("Dead Lead Detail", "text", "Dead_Lead_Detail__c", null))
            }
            // Switch rows take a Boolean, and comparing with == true turns both false and null
            // into off.
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_marketing_email_Optout),
                    "switch",
                    "HasOptedOutOfEmail",
                    leadDetailsResp.hasOptedOutOfEmail == true
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_subscribe),
                    "switch",
                    "Subscribe__c",
                    leadDetailsResp.subscribeC == true
                )
            )
        }

        //根据字段配置修改显示名称和开关状态
        SessionState.systemInfo?.let {
            // For each configured field, every row whose key equals fieldC takes a non-empty
            // customLabel as its label. The row is hidden when enabledIndividual is false. True or
            // null leaves enable as constructed, so these settings can hide a row but never bring
            // one back. Without systemInfo or leadObjectField, all rows keep their defaults.
            it.leadObjectField?.forEach { its ->
                recordTypeList.forEach {
                    if (its.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                            it.label = its.settingC?.customLabel!!
                        }
                        if (its.settingC?.enabledIndividual != null) {
                            if (its.settingC?.enabledIndividual == false) {
                                it.enable = its.settingC?.enabledIndividual!!
                            }
                        }
                    }

                }
            }
        }
        //根据开关状态来显示是否展示这条数据
        val displayRecordTypeList = recordTypeList.filter { it.enable }
        // A group whose rows are all hidden is left out instead of being shown empty.
        if (displayRecordTypeList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Details", displayRecordTypeList.toMutableList()))
        }

        // Here the settings loop runs inside apply, so the bare forEach walks this list and its it
        // shadows the systemInfo it of the enclosing let.
        val basicBeanList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_first_name),
                    "text",
                    "FirstName",
                    leadDetailsResp.firstName
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_lase_name),
                    "text",
                    "LastName",
                    leadDetailsResp.lastName
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_local_name),
                    "text",
                    "Local_Name__c",
                    leadDetailsResp.localNameC
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_gender),
                    "text",
                    "Gender__c",
                    leadDetailsResp.genderC
                )
            )
            // Nationality, language and preferred contact method resolve ids the same way as the
            // dead lead detail: the first entry with a matching id, or otherwise a null value. The
            // row is added either way, so the settings can still hide or relabel it.
            val currentNationalityList = mutableListOf<PickListData>()
            nationalityList.forEach {
                if (it.id == leadDetailsResp.nationalityC) {
                    currentNationalityList.add(it)
                }
            }
            if (currentNationalityList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_nationality),
                        "text",
                        "Nationality__c",
                        currentNationalityList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_nationality),
                        "text",
                        "Nationality__c",
                        null
                    )
                )
            }
            val currentLanguageList = mutableListOf<PickListData>()
            languageList.forEach {
                if (it.id == leadDetailsResp.languageC) {
                    currentLanguageList.add(it)
                }
            }
            if (currentLanguageList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_language),
                        "text",
                        "Language__c",
                        currentLanguageList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_language),
                        "text",
                        "Language__c",
                        null
                    )
                )
            }
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_idNumber),
                    "text",
                    "ID_Number__c",
                    leadDetailsResp.idNumberC
                )
            )
            val currentPreferenceWayList = mutableListOf<PickListData>()
            preferenceWayList.forEach {
                if (it.id == leadDetailsResp.preferenceWayC) {
                    currentPreferenceWayList.add(it)
                }
            }
            if (currentPreferenceWayList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        "Preferred Contact Method",
                        "text",
                        "Preference_Way__c",
                        currentPreferenceWayList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        "Preferred Contact Method",
                        "text",
                        "Preference_Way__c",
                        null
                    )
                )
            }
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_mobile),
                    "text",
                    "Phone",
                    leadDetailsResp.phone
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_home_phone),
                    "text",
                    "Add_Phone_2__c",
                    leadDetailsResp.addPhone2C
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_other_phone),
                    "text",
                    "Add_Phone_3__c",
                    leadDetailsResp.addPhone3C
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_primary_email),
                    "text",
                    "Email",
                    leadDetailsResp.email
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_secondary_email),
                    "text",
                    "Add_Email_1__c",
                    leadDetailsResp.addEmail1C
                )
            )
            // The social and messaging fields are shown as stored, with no picklist lookup.
            add(NewContactBaseInfoBean("WhatsApp", "text", "WhatsApp_New__c", leadDetailsResp.whatsAppNewC))
            add(NewContactBaseInfoBean("Facebook", "text", "Facebook__c", leadDetailsResp.facebookC))
            add(NewContactBaseInfoBean("Instagram", "text", "Instagram__c", leadDetailsResp.instagramC))
            add(NewContactBaseInfoBean("WeChat ID", "text", "WeChat_ID__c", leadDetailsResp.weChatIDC))
            add(NewContactBaseInfoBean("Twitter", "text", "Twitter__c", leadDetailsResp.twitterC))
            add(NewContactBaseInfoBean("LinkedIn", "text", "LinkedIn__c", leadDetailsResp.linkedInC))

            //根据字段配置修改显示名称和开关状态
            SessionState.systemInfo?.let {
                // Same rule as the Details loop: a non-empty customLabel renames a row, and only
                // enabledIndividual false hides it.
                it.leadObjectField?.forEach { its ->
                    forEach {
                        if (its.fieldC == it.fileId) {
                            if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                                it.label = its.settingC?.customLabel!!
                            }
                            if (its.settingC?.enabledIndividual != null) {
                                if (its.settingC?.enabledIndividual == false) {
                                    it.enable = its.settingC?.enabledIndividual!!
                                }
                            }
                        }

                    }
                }
            }
        }

        //根据开关状态来显示是否展示这条数据
        val displayBasicBeanList = basicBeanList.filter { it.enable }

        //这里需要进行非空判断，为空就不显示这个组件
        if (displayBasicBeanList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Personal Info", displayBasicBeanList.toMutableList()))
        }


        // This list becomes the Business Info group of an individual lead. Industry is the only
        // row here that needs a picklist lookup.
        val contactInfoList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_company_name),
                    "text",
                    "Company",
                    leadDetailsResp.company
                )
            )
            add(NewContactBaseInfoBean("Title", "text", "Title", leadDetailsResp.title))
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_business_phone),
                    "text",
                    "Add_Phone_1__c",
                    leadDetailsResp.addPhone1C
                )
            )

            // The industry id is resolved against industryList, and the first match's valueC is
            // shown.
            val currentIndustryList = mutableListOf<PickListData>()
            industryList.forEach {
                if (it.id == leadDetailsResp.industryC) {
                    currentIndustryList.add(it)
                }
            }
            if (currentIndustryList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_industry),
                        "text",
                        "Industry__c",
                        currentIndustryList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_industry),
                        "text",
                        "Industry__c",
                        null
                    )
                )
            }
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_website),
                    "text",
                    "Website",
                    leadDetailsResp.website
                )
            )

            //根据字段配置修改显示名称和开关状态
            SessionState.systemInfo?.let {
                // Same settings rule as above, applied to the Business Info rows.
                it.leadObjectField?.forEach { its ->
                    forEach {
                        if (its.fieldC == it.fileId) {
                            if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                                it.label = its.settingC?.customLabel!!
                            }
                            if (its.settingC?.enabledIndividual != null) {
                                if (its.settingC?.enabledIndividual == false) {
                                    it.enable = its.settingC?.enabledIndividual!!
                                }
                            }
                        }

                    }
                }
            }
        }

        //根据开关状态来显示是否展示这条数据
        val displayContactInfoList = contactInfoList.filter { it.enable }

        //这里需要进行非空判断，为空就不显示这个组件
        if (displayContactInfoList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Business Info", displayContactInfoList.toMutableList()))
        }


        // This list becomes the Internal Info group.
        val addressInfoList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_date_first_met),
                    "text",
                    "Date_First_Met__c",
                    leadDetailsResp.dateFirstMetC
                )
            )

            // tagsC holds ids joined by semicolons, and each id gathers every tag entry with that
            // id. Example: t1;t9, with tagList holding t1 as VIP and nothing for t9, gives [VIP].
            // Unknown ids are dropped, a null valueC becomes an empty string, and a null tagsC
            // gives an empty list, so the tag row is always added.
            val currentTagList = mutableListOf<PickListData>()
            leadDetailsResp.tagsC?.split(";")?.forEach {
                val filterList = mutableListOf<PickListData>()
                tagList.forEach { tag ->
                    if (tag.id == it) {
                        filterList.add(tag)
                    }
                }
                if (filterList.isNotEmpty()) {
                    currentTagList.addAll(filterList)
                }
            }
            this.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_tags),
                    "tag",
                    "Tags__c",
                    currentTagList.map { it.valueC ?: "" }.toMutableList())
            )
            // The type id is resolved like the other single-value lookups: the first matching
            // entry's valueC, otherwise null.
            val typeBeanList = mutableListOf<PickListData>()
            typeList.forEach {
                if (it.id == leadDetailsResp.typeC) {
                    typeBeanList.add(it)
                }
            }
            if (typeBeanList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_type),
                        "text",
                        "Type__c",
                        typeBeanList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_type),
                        "text",
                        "Type__c",
                        null
                    )
                )
            }
            // Kotlin's split returns one element even for an empty string, so an empty
            // preferredAddressesC gives a list holding one empty string. The empty-list branch is
            // reached only when the field is null.
            val preferredAddresses = leadDetailsResp.preferredAddressesC?.split(";")?.toMutableList()
            if (preferredAddresses != null && preferredAddresses.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        "Preferred Address",
                        "tag",
                        "Preferred_Addresses__c",
                        preferredAddresses
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        "Preferred Address",
                        "tag",
                        "Preferred_Addresses__c",
                        mutableListOf<String>()
                    )
                )
            }
            // Referral rows appear only for the Client Referral or Distributor lead sources. A
            // non-empty sourceContactC wins and shows Contact with the contact's name. Otherwise a
            // non-empty sourceLeadC shows Lead with the lead's name. If both are empty, no
            // referral rows are added.
            if (leadDetailsResp.leadSourceR?.valueC == "Client Referral" || leadDetailsResp.leadSourceR?.valueC == "Distributor") {
                //判断一级类型是哪一个
                if (!StringUtils.isEmpty(leadDetailsResp.sourceContactC)) {
                    // The Referral Type row has an empty key, so the settings loop reaches it only
                    // through a configured field whose fieldC is also empty.
                    add(NewContactBaseInfoBean("Referral Type", "text", "", "Contact"))
                    add(
                        NewContactBaseInfoBean(
                            "Source Contact",
                            "text",
                            "Source_Contact__c",
                            leadDetailsResp.sourceContactR?.name
                        )
                    )
                } else {
                    if (!StringUtils.isEmpty(leadDetailsResp.sourceLeadC)) {
                        add(NewContactBaseInfoBean("Referral Type", "text", "", "Lead"))
                        add(
                            NewContactBaseInfoBean(
                                "Source Lead",
                                "text",
                                "Source_Lead__c",
                                leadDetailsResp.sourceLeadR?.name
                            )
                        )
                    }
                }
            }
            // Source Campaign appears only when the lead source is exactly Marketing. These source
            // comparisons are case-sensitive.
            if (leadDetailsResp.leadSourceR?.valueC == "Marketing") {
                add(
                    NewContactBaseInfoBean(
                        "Source Campaign",
                        "text",
                        "Source_Campaign__c",
                        leadDetailsResp.sourceCampaignR?.name
                    )
                )
            }
            add(
                NewContactBaseInfoBean(
                    "Description",
                    "text",
                    "Description",
                    leadDetailsResp.description
                )
            )
            // The label comes from the contact module's resources, and filesC is handed to a file
            // row unchanged.
            add(
                NewContactBaseInfoBean(
                    getString(com.priratec.contact.R.string.contact_more_detail_profile_file),
                    "file",
                    "Files",
                    leadDetailsResp.filesC
                )
            )

            //根据字段配置修改显示名称和开关状态
            SessionState.systemInfo?.let {
                // Same settings rule, applied to the Internal Info rows, including any referral or
                // campaign rows added above.
                it.leadObjectField?.forEach { its ->
                    forEach {
                        if (its.fieldC == it.fileId) {
                            if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                                it.label = its.settingC?.customLabel!!
                            }
                            if (its.settingC?.enabledIndividual != null) {
                                if (its.settingC?.enabledIndividual == false) {
                                    it.enable = its.settingC?.enabledIndividual!!
                                }
                            }
                        }

                    }
                }
            }
        }

        //根据开关状态来显示是否展示这条数据
        val displayAddressInfoList = addressInfoList.filter { it.enable }

        //这里需要进行非空判断，为空就不显示这个组件
        if (displayAddressInfoList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Internal Info", displayAddressInfoList.toMutableList()))
        }

        //自定义信息
        var customInfoList = SessionState.systemInfo?.customFieldsMapping?.lead?.filter { it.enabledIndividual == true }
        // Custom fields come from customFieldsMapping.lead, keeping only those whose
        // enabledIndividual is true, so a null setting excludes the field. Each kept field yields
        // one row even when the lead has no stored value for it.
        if ((customInfoList?.size ?: 0) > 0) {
            //这一部分是客户自定义信息
            val customInfo = mutableListOf<NewContactBaseInfoBean>().apply {
                customInfoList?.forEach {
                    // The row's label and kind come from the mapping entry; its value is filled
                    // only from a matching stored record.
                    val bean = createLabelBean(it)
                    // Each stored record whose Field__c equals the mapping field is applied in
                    // turn, so when several match, the last one decides the value.
                    leadDetailsResp.customFieldsC.forEach { its ->
                        if (it.field == its.Field__c) {
                            fillCustomValue(bean, its)
                        }
                    }
                    this.add(bean)
                }
            }
            // This group skips the leadObjectField settings and the enable filter, and it is added
            // whenever at least one field is configured, even if no values were found.
            beanList.add(ContactDetailAdapterBean("Customer Info", customInfo))
        }


    }

    /**
     * Corporate counterpart of buildIndividualItems. It appends Details, Business Info, Internal
     * Info and Customer Info, has no Personal Info group, and reads enabledCorporate wherever the
     * individual build reads enabledIndividual. It also only appends, leaving publishing to
     * buildOwnerItems.
     */
    private fun buildCorporateItems(leadDetailsResp: LeadDetailsResp) {
        val recordTypeList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    "Record Type",
                    "text",
                    "Record_Type",
                    leadDetailsResp.recordTypeC
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_lead_source),
                    "text",
                    "Lead_Source__c",
                    leadDetailsResp.leadSourceR?.valueC
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_rating),
                    "text",
                    "Rating",
                    leadDetailsResp.rating
                )
            )
            // The Details rows and the dead lead detail lookup match the individual build exactly;
            // only the visibility flag below differs.
            add(NewContactBaseInfoBean("Status", "text", "Status", leadDetailsResp.status))
            val currentDeadList = mutableListOf<PickListData>()
            deadLeadDetailList.forEach {
                if (it.id == leadDetailsResp.deadLeadDetailC) {
                    currentDeadList.add(it)
                }
            }
            if (currentDeadList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        "Dead Lead Detail",
                        "text",
                        "Dead_Lead_Detail__c",
                        currentDeadList[0].valueC
                    )
                )
            } else {
                add(NewContactBaseInfoBean("Dead Lead Detail", "text", "Dead_Lead_Detail__c", null))
            }
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_marketing_email_Optout),
                    "switch",
                    "HasOptedOutOfEmail",
                    leadDetailsResp.hasOptedOutOfEmail == true
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_subscribe),
                    "switch",
                    "Subscribe__c",
                    leadDetailsResp.subscribeC == true
                )
            )
        }

        //根据字段配置修改显示名称和开关状态
        SessionState.systemInfo?.let {
            // A non-empty customLabel renames a row, and only enabledCorporate false hides it;
            // true or null leaves it as constructed.
            it.leadObjectField?.forEach { its ->
                recordTypeList.forEach {
                    if (its.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                            it.label = its.settingC?.customLabel!!
                        }
                        if (its.settingC?.enabledCorporate != null) {
                            if (its.settingC?.enabledCorporate == false) {
                                it.enable = its.settingC?.enabledCorporate!!
                            }
                        }
                    }

                }
            }
        }
        //根据开关状态来显示是否展示这条数据
        val displayRecordTypeList = recordTypeList.filter { it.enable }
        if (displayRecordTypeList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Details", displayRecordTypeList.toMutableList()))
        }


        // Corporate Business Info adds Contact Person and the primary email, and carries the
        // social fields that the individual layout places under Personal Info.
        val basicBeanList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_company_name),
                    "text",
                    "Company",
                    leadDetailsResp.company
                )
            )
            add(
                NewContactBaseInfoBean(
                    "Contact Person",
                    "text",
                    "Contact_Person__c",
                    leadDetailsResp.contactPersonC
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_business_phone),
                    "text",
                    "Add_Phone_1__c",
                    leadDetailsResp.addPhone1C
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_primary_email),
                    "text",
                    "Email",
                    leadDetailsResp.email
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_website),
                    "text",
                    "Website",
                    leadDetailsResp.website
                )
            )
            // The industry lookup works as in the individual build: the first entry with a
            // matching id, otherwise a null value.
            val currentIndustryList = mutableListOf<PickListData>()
            industryList.forEach {
                if (it.id == leadDetailsResp.industryC) {
                    currentIndustryList.add(it)
                }
            }
            if (currentIndustryList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_industry),
                        "text",
                        "Industry__c",
                        currentIndustryList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_industry),
                        "text",
                        "Industry__c",
                        null
                    )
                )
            }
            add(NewContactBaseInfoBean("WhatsApp", "text", "WhatsApp_New__c", leadDetailsResp.whatsAppNewC))
            add(NewContactBaseInfoBean("Facebook", "text", "Facebook__c", leadDetailsResp.facebookC))
            add(NewContactBaseInfoBean("Instagram", "text", "Instagram__c", leadDetailsResp.instagramC))
            add(NewContactBaseInfoBean("WeChat ID", "text", "WeChat_ID__c", leadDetailsResp.weChatIDC))
            add(NewContactBaseInfoBean("Twitter", "text", "Twitter__c", leadDetailsResp.twitterC))
            add(NewContactBaseInfoBean("LinkedIn", "text", "LinkedIn__c", leadDetailsResp.linkedInC))

            //根据字段配置修改显示名称和开关状态
            SessionState.systemInfo?.let {
                // Same corporate settings rule, applied to the Business Info rows.
                it.leadObjectField?.forEach { its ->
                    forEach {
                        if (its.fieldC == it.fileId) {
                            if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                                it.label = its.settingC?.customLabel!!
                            }
                            if (its.settingC?.enabledCorporate != null) {
                                if (its.settingC?.enabledCorporate == false) {
                                    it.enable = its.settingC?.enabledCorporate!!
                                }
                            }
                        }

                    }
                }
            }
        }
        //根据开关状态来显示是否展示这条数据
        val displayBasicBeanList = basicBeanList.filter { it.enable }
        if (displayBasicBeanList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Business Info", displayBasicBeanList.toMutableList()))
        }

        // This list becomes the Internal Info group, with the same rows and branches as the
        // individual Internal Info group.
        val contactInfoList = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_date_first_met),
                    "text",
                    "Date_First_Met__c",
                    leadDetailsResp.dateFirstMetC
                )
            )
            // Tag ids are split on semicolons and resolved as in the individual build. Unknown ids
            // vanish, and the tag row is always added.
            val currentTagList = mutableListOf<PickListData>()
            leadDetailsResp.tagsC?.split(";")?.forEach {
                val filterList = mutableListOf<PickListData>()
                tagList.forEach { tag ->
                    if (tag.id == it) {
                        filterList.add(tag)
                    }
                }
                if (filterList.isNotEmpty()) {
                    currentTagList.addAll(filterList)
                }
            }
            this.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_tags),
                    "tag",
                    "Tags__c",
                    currentTagList.map { it.valueC ?: "" }.toMutableList())
            )
            val typeBeanList = mutableListOf<PickListData>()
            typeList.forEach {
                if (it.id == leadDetailsResp.typeC) {
                    typeBeanList.add(it)
                }
            }
            if (typeBeanList.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_type),
                        "text",
                        "Type__c",
                        typeBeanList[0].valueC
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        getString(R.string.contact_more_detail_type),
                        "text",
                        "Type__c",
                        null
                    )
                )
            }
            // Only a null preferredAddressesC gives the empty list, because an empty string still
            // splits into one element.
            val preferredAddresses = leadDetailsResp.preferredAddressesC?.split(";")?.toMutableList()
            if (preferredAddresses != null && preferredAddresses.isNotEmpty()) {
                add(
                    NewContactBaseInfoBean(
                        "Preferred Address",
                        "tag",
                        "Preferred_Addresses__c",
                        preferredAddresses
                    )
                )
            } else {
                add(
                    NewContactBaseInfoBean(
                        "Preferred Address",
                        "tag",
                        "Preferred_Addresses__c",
                        mutableListOf<String>()
                    )
                )
            }
            // The referral rules match the individual build: the contact wins over the lead, and
            // neither row is added when both ids are empty.
            if (leadDetailsResp.leadSourceR?.valueC == "Client Referral" || leadDetailsResp.leadSourceR?.valueC == "Distributor") {
                //判断一级类型是哪一个
                if (!StringUtils.isEmpty(leadDetailsResp.sourceContactC)) {
                    add(NewContactBaseInfoBean("Referral Type", "text", "", "Contact"))
                    add(
                        NewContactBaseInfoBean(
                            "Source Contact",
                            "text",
                            "Source_Contact__c",
                            leadDetailsResp.sourceContactR?.name
                        )
                    )
                } else {
                    if (!StringUtils.isEmpty(leadDetailsResp.sourceLeadC)) {
                        add(NewContactBaseInfoBean("Referral Type", "text", "", "Lead"))
                        add(
                            NewContactBaseInfoBean(
                                "Source Lead",
                                "text",
                                "Source_Lead__c",
                                leadDetailsResp.sourceLeadR?.name
                            )
                        )
                    }
                }
            }
            if (leadDetailsResp.leadSourceR?.valueC == "Marketing") {
                add(
                    NewContactBaseInfoBean(
                        "Source Campaign",
                        "text",
                        "Source_Campaign__c",
                        leadDetailsResp.sourceCampaignR?.name
                    )
                )
            }
            add(
                NewContactBaseInfoBean(
                    "Description",
                    "text",
                    "Description",
                    leadDetailsResp.description
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(com.priratec.contact.R.string.contact_more_detail_profile_file),
                    "file",
                    "Files",
                    leadDetailsResp.filesC
                )
            )

            //根据字段配置修改显示名称和开关状态
            SessionState.systemInfo?.let {
                // Same corporate settings rule, applied to the Internal Info rows.
                it.leadObjectField?.forEach { its ->
                    forEach {
                        if (its.fieldC == it.fileId) {
                            if (!StringUtil.isEmpty(its.settingC?.customLabel)) {
                                it.label = its.settingC?.customLabel!!
                            }
                            if (its.settingC?.enabledCorporate != null) {
                                if (its.settingC?.enabledCorporate == false) {
                                    it.enable = its.settingC?.enabledCorporate!!
                                }
                            }
                        }

                    }
                }
            }

        }
        //根据开关状态来显示是否展示这条数据
        val displayContactInfoList = contactInfoList.filter { it.enable }

        //这里需要进行非空判断，为空就不显示这个组件
        if (displayContactInfoList.isNotEmpty()) {
            beanList.add(ContactDetailAdapterBean("Internal Info", displayContactInfoList.toMutableList()))
        }

        //自定义信息
        val customInfoList =
            SessionState.systemInfo?.customFieldsMapping?.lead?.filter { it.enabledCorporate == true }
        // Only mapping entries whose enabledCorporate is true are kept. Rows are created from
        // labels and then filled from matching stored records, with the last match winning.
        if ((customInfoList?.size ?: 0) > 0) {
            //这一部分是客户自定义信息
            val customInfo = mutableListOf<NewContactBaseInfoBean>().apply {
                customInfoList?.forEach {
                    val bean = createLabelBean(it)
                    leadDetailsResp.customFieldsC.forEach { its ->
                        if (it.field == its.Field__c) {
                            fillCustomValue(bean, its)
                        }
                    }
                    this.add(bean)
                }
            }
            // As in the individual build, this group ignores the leadObjectField settings and the
            // enable filter.
            beanList.add(ContactDetailAdapterBean("Customer Info", customInfo))
        }

    }

    /**
     * Appends the Owner group and then passes the whole beanList to setPageData, so it has to be
     * called after a record-type builder. Every page build in this class ends here. The Owner rows
     * skip the settings loop and the enable filter, so they are always shown.
     */
    private fun buildOwnerItems(contactDetail: LeadDetailsResp) {
        val baseInfoBeanList2 = mutableListOf<NewContactBaseInfoBean>().apply {
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_owner),
                    "text",
                    "OwnerId",
                    contactDetail.owner?.name
                )
            )
            // The created-by and last-modified rows join the person's name, a comma, and the date
            // from DateFormatUtil.getFormatedDate. Their empty key keeps them out of any field-key
            // match.
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_created_by),
                    "text",
                    "",
                    "${contactDetail.createdBy?.name},${
                        DateFormatUtil.getFormatedDate(
                            contactDetail.createdDate
                        )
                    }"
                )
            )
            add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_last_modified_by),
                    "text",
                    "",
                    "${contactDetail.lastModifiedBy?.name},${
                        DateFormatUtil.getFormatedDate(
                            contactDetail.lastModifiedDate
                        )
                    }"
                )
            )
        }
        // Passing the list itself means later changes to beanList, such as the clear in loadPage,
        // act on the same list the page was given.
        beanList.add(ContactDetailAdapterBean("Owner", baseInfoBeanList2))
        setPageData(beanList)
    }


    /**
     * Copies one stored custom value into the row. The value field is chosen by Type__c, compared
     * in lower case. An unknown or null type leaves bean.data untouched, so the row keeps the null
     * set by createLabelBean.
     */
    private fun fillCustomValue(
        bean: NewContactBaseInfoBean,
        detailCustomer: LDRCustomFieldsC
    ) {
        when (detailCustomer.Type__c?.lowercase()) {
            "text" -> {
                bean.data = detailCustomer.Value_Text__c
            }
            "textarea" -> {
                // The bean type checked here was set by createLabelBean from the label type. A
                // textarea value that feeds a file or image row is read as a JSON array of
                // ImageInfoResp objects; other rows keep the raw text.
                when (bean.type) {
                    "file", "image" -> {
                        // A null textarea value on a file or image row leaves data null instead of
                        // parsing.
                        if (detailCustomer.Value_TextArea__c != null) {
                            bean.data =
                                Gson().fromJson(
                                    detailCustomer.Value_TextArea__c,
                                    Array<ImageInfoResp>::class.java
                                )
                        }
                    }
                    else -> {
                        bean.data = detailCustomer.Value_TextArea__c
                    }
                }
            }
            "checkbox" -> {
                // A null checkbox value shows as unchecked.
                bean.data = detailCustomer.Value_Checkbox__c == true
            }
            "number" -> {
                // Number and date values are passed through without formatting.
                bean.data = detailCustomer.Value_Number__c
            }
            "date" -> {
                bean.data = detailCustomer.Value_Date__c
            }
            "datetime" -> {
                // An empty timestamp string is kept as it is. Every other value, null included,
                // goes to DateUtil.stampToDate with the year-to-second format.
                if (detailCustomer.Value_DateTime__c?.isEmpty() == true) {
                    bean.data = detailCustomer.Value_DateTime__c
                } else {
                    bean.data =
                        DateUtil.stampToDate(
                            detailCustomer.Value_DateTime__c,
                            DateUtil.dateFormatYMDHMS
                        )
                }
            }
        }
    }

    /**
     * Builds the row for one custom field with an empty key and no value; a null label becomes an
     * empty string. The row kind then follows the field type in any casing. File and image keep
     * their kind, multi-select becomes a tag row, and everything else, including inter-price,
     * radio, select and null, becomes a text row.
     */
    private fun createLabelBean(label: CustomLabel): NewContactBaseInfoBean {
        val bean = NewContactBaseInfoBean(
            label.label ?: "",
            "",
            "",
            null
        )
        when (label.type?.lowercase()) {
            "file" -> {
                bean.type = "file"
            }
            "image" -> {
                bean.type = "image"
            }
            "inter-price" -> {
                bean.type = "text"
            }
            "radio", "select" -> {
                bean.type = "text"
            }
            "multi-select" -> {
                // Tag rows display a list of strings, which is how tags and preferred addresses
                // are supplied elsewhere in this class.
                bean.type = "tag"
            }
            else -> {
                bean.type = "text"
            }
        }
        return bean
    }

}
