/*
 * Shows one contact's details as a list of titled sections of labeled rows. During setup the
 * fragment reads the contact id from its arguments, asks ContactsViewModel to load two pick lists
 * from the local database, and registers observers. Each page load clears the collected sections
 * and requests the contact details. When the details arrive, the detail observer picks the
 * individual or the corporate builder by record type and then runs buildOwnerItems, which appends
 * the Owner section and hands the accumulated pageItems to the list. The builders relabel and hide
 * rows according to the session's contact field settings. They resolve role values and tag ids
 * through the two cached pick lists, so they show whatever those lists hold when the details
 * arrive.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.CustomFieldsC
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.contact.model.ContactsViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.blankj.utilcode.util.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Each list item is a whole section: a ContactDetailAdapterBean pairs a section title with its
 * rows, and each row is a NewContactBaseInfoBean built from a label, a display type ("text",
 * "tag", "switch", "file" or "image"), a field id and a value.
 */
class NewContactBaseInfoFragment : BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {
    /**
     * Taken from the "contactId" argument in initViewEvent. While it is null, loadPage sends no
     * request and the list stays empty.
     */
    var contactId: String? = null

    /**
     * Resolved through Koin on first access, with no synchronization around the lazy initializer.
     */
    private val viewModel: ContactsViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ContactsViewModel>() }
    /**
     * Role pick list entries from the database. The builders use them to turn stored role values
     * into display labels. The metaPickListLiveData observer only appends to this list and never
     * clears it.
     */
    private var metaPickList: MutableList<MetaPickListData> = mutableListOf()
    /**
     * Tag pick list entries, matched by id against the contact's tags. The list is replaced
     * completely each time pickListLivedata emits.
     */
    private var pickList: MutableList<PickListData> = mutableListOf()
    /**
     * Sections collected for the current load. The builders append to it in display order, and
     * buildOwnerItems passes it to setPageData. It must be emptied before each request because
     * nothing else removes old sections.
     */
    val pageItems: MutableList<ContactDetailAdapterBean> = mutableListOf()

    override fun registerAdapter(): NewContactDetailAdapter = NewContactDetailAdapter()

    override fun getContentView(): Int = R.layout.fragment_contact_detail

    override fun initListener() {
        // Any "contactSave" event posted on the bus triggers onRefresh, so a saved contact is
        // reloaded without a manual pull. The observer is tied to this fragment's lifecycle.
        LiveEventBus.getInstance().with("contactSave", String::class.java)?.observe(this) {
            onRefresh()
        }
    }

    override fun initViewEvent() {
        // Written by newInstance under the same key. A fragment created without that argument ends
        // up with a null id.
        contactId = arguments?.getString("contactId")
        // Stops any refresh or load-more indicator on the swipe layout. loadPage ignores the page
        // number and loads the whole contact in one request, so there is no further page to load.
        viewBinding.swipeRefreshLayoutMain.finishRefresh()
        viewBinding.swipeRefreshLayoutMain.finishLoadMore()
        // The pick lists are only requested while a context is available. Without them, roles show
        // their raw stored values and no tags match.
        context?.let {
            // Passes a single string element. The result comes back through metaPickListLiveData.
            viewModel.queryDBMetaPickList(it, arrayOf("Contact,Contact_Roles__c"))
            // The tag pick list result comes back through pickListLivedata. Both queries finish
            // asynchronously, so their order relative to the detail response is not fixed.
            viewModel.queryPickListFromDB(
                it, arrayOf(
                    "ContactTags__c"
                )
            )
        }
        // Registering after the queries start still receives their results, because LiveData hands
        // its latest value to a newly active observer.
        initObserve()
    }

    /**
     * mCurrentPage is ignored. Every load rebuilds the full page from one detail request.
     */
    override fun loadPage(mCurrentPage: Int) {
        // Clearing here is what keeps sections from the previous load from appearing twice, since
        // the builders only append.
        pageItems.clear()
        // Empties the visible list while the new request is in flight.
        mAdapter?.setNewInstance(null)
        contactId?.let {
            // The response arrives through contactDetailLiveData and is handled in initObserve.
            viewModel.queryContactDetailsAsync(it)
        }
    }

    /**
     * 创建个人类型详情数据
     *
     */
    private fun buildIndividualItems(contactDetail: ContactDetailResp) {
        // Builds up to five sections in order: Details, Personal Info, Business Info, Internal
        // Info and Customer Info. Visibility comes from the enabledIndividual setting. The Owner
        // section and the hand-off to the list happen later, in buildOwnerItems.
        val baseInfo = mutableListOf<NewContactBaseInfoBean>()
        // 联系人角色
        contactDetail.contactRolesC?.let {
            val contactRolesData = mutableListOf<String>()
            // Roles are stored as one ";"-separated string. An empty string yields a single empty
            // entry.
            val contactRolesDataX = it.split(";")
            // Example: for "A;B", where metaPickList has an entry with value "A" and custom label
            // "Agent", the row shows ["Agent", "B"]. An id with no match, or whose matches all
            // have null labels, is shown as-is. If several entries match, the last non-null label
            // wins.
            for (id in contactRolesDataX) {
                var label = id
                for (item in metaPickList) {
                    if (item.value == id) {
                        item.customLabel?.let { value ->
                            label = value
                        }
                    }
                }
                contactRolesData.add(label)
            }
            // The "tag" row type carries a list of strings instead of a single value.
            baseInfo.add(NewContactBaseInfoBean("Roles", "tag", "Contact_Roles__c", contactRolesData))
        }
        // 记录类型
        baseInfo.add(NewContactBaseInfoBean("Record Type", "text", "Record_Type", contactDetail.recordType?.developerName))
        // 代理信息
        if (contactDetail.contactRolesC?.contains("Internal Agent") == true) {
            // The four agent rows are added only when the raw role string contains "Internal
            // Agent" as a substring. The check uses the stored values, not the resolved labels.
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_license_type),
                    "text",
                    "License_Type__c",
                    contactDetail.licenseTypeC
                )
            )
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_licenseNo),
                    "text",
                    "License_No__c",
                    contactDetail.licenceNoC
                )
            )
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_commission),
                    "text",
                    "Commission__c",
                    contactDetail.commissionC
                )
            )
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_split_commission),
                    "text",
                    "Split_Commission__c",
                    contactDetail.splitCommissionC
                )
            )
        }
        // 联系人来源
        baseInfo.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_contact_source),
                "text",
                "Contact_Source__c",
                contactDetail.showContactSourceC
            )
        )
        // 等级评分
        baseInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_rating), "text", "Rating__c", contactDetail.rating))
        // VIP
        baseInfo.add(NewContactBaseInfoBean("is Vip", "switch", "Is_VIP__c", contactDetail.isVIPC == true))
        // 订阅
        baseInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_subscribe), "switch", "Subscribe__c", contactDetail.subscribeC == true))
        // 邮件营销退订
        baseInfo.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_marketing_email_Optout),
                "switch",
                "HasOptedOutOfEmail",
                contactDetail.hasOptedOutOfEmail == true
            )
        )
        // 不要联系
        baseInfo.add(NewContactBaseInfoBean("Do Not Contact", "switch", "Do_Not_Contact__c", contactDetail.doNotContactC == true))
        // Each contactObjectField entry whose fieldC equals a row's fileId can rename the row, but
        // only with a non-empty label. It can hide the row, but only when enabledIndividual is
        // explicitly false. A null setting leaves the row as built, and a later entry for the same
        // field overrides an earlier label.
        val systemInfo = SessionState.systemInfo
        if (systemInfo?.contactObjectField != null) {
            for (fieldGroup in systemInfo.contactObjectField!!) {
                for (base in baseInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledIndividual != null) && (fieldGroup.settingC?.enabledIndividual == false)) {
                            base.enable = fieldGroup.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        // Rows hidden by the settings are dropped here. A section with no remaining rows is left
        // out entirely rather than shown with only a title.
        val detailData = baseInfo.filter { data ->
            data.enable == true
        }
        if (detailData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Details", detailData.toList()))
        }
        // 个人信息
        val personalInfo = mutableListOf<NewContactBaseInfoBean>()
        // first  name
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_first_name), "text", "FirstName", contactDetail.firstName))
        // last  name
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_lase_name), "text", "LastName", contactDetail.lastName))
        // local  name
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_local_name), "text", "Local_Name__c", contactDetail.localNameC))
        // 性别
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_gender), "text", "Gender__c", contactDetail.genderC))
        // Salutation
        personalInfo.add(NewContactBaseInfoBean("Salutation", "text", "Salutation", contactDetail.salutation))
        // 国籍
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_nationality), "text", "Nationality__c", contactDetail.showNationalityC))
        // 语言偏好
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_language), "text", "Language__c", contactDetail.showLanguageC))
        // 证件号码
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_idNumber), "text", "ID_Number__c", contactDetail.iDNumberC))
        // 生日
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_birthday), "text", "Birthdate", contactDetail.birthdate))
        // 偏好联系方式
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_preferred_contact_method), "text", "Preference_Way__c", contactDetail.showPreferenceWayC))
        // mobile
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_mobile), "text", "Phone", contactDetail.phone))
        // home phone
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_home_phone), "text", "Add_Phone_2__c", contactDetail.addPhone2C))
        // other phone
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_other_phone), "text", "Add_Phone_3__c", contactDetail.addPhone3C))
        // fax
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_fax), "text", "Fax", contactDetail.fax))
        // primary Email
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_primary_email), "text", "Email", contactDetail.email))
        //secondary email
        personalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_secondary_email), "text", "Add_Email_1__c", contactDetail.addEmail1C))
        // home address
        personalInfo.add(NewContactBaseInfoBean("Home Address", "text", "Home_Address__c", contactDetail.homeAddressC))
        // WhatsApp
        personalInfo.add(NewContactBaseInfoBean("WhatsApp", "text", "WhatsApp_New__c", contactDetail.whatsAppNewC))
        // Facebook
        personalInfo.add(NewContactBaseInfoBean("Facebook", "text", "Facebook__c", contactDetail.facebookC))
        // Instagram
        personalInfo.add(NewContactBaseInfoBean("Instagram", "text", "Instagram__c", contactDetail.instagramC))
        // WeChat ID
        personalInfo.add(NewContactBaseInfoBean("WeChat ID", "text", "WeChat_ID__c", contactDetail.weChatIDC))
        // twitter
        personalInfo.add(NewContactBaseInfoBean("Twitter", "text", "Twitter__c", contactDetail.twitterC))
        // LinkedIn
        personalInfo.add(NewContactBaseInfoBean("LinkedIn", "text", "LinkedIn__c", contactDetail.linkedInC))

        // Applies the same label and visibility rules as for Details, now to the personal rows.
        SessionState.systemInfo?.contactObjectField?.let { object_field_C ->
            for (fieldGroup in object_field_C) {
                for (base in personalInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledIndividual != null) && (fieldGroup.settingC?.enabledIndividual == false)) {
                            base.enable = fieldGroup.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        // A personal row keeps its place only while its enable flag is true after the settings
        // pass.
        val personalInfoData = personalInfo.filter { data ->
            data.enable == true
        }
        if (personalInfoData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Personal Info", personalInfoData.toList()))
        }
        // 商业信息
        val businessInfo = mutableListOf<NewContactBaseInfoBean>()
        // company name
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_company_name), "text", "Company_Name__c", contactDetail.companyNameC))
        // title
        businessInfo.add(NewContactBaseInfoBean("Title", "text", "Title", contactDetail.title))
        // business phone
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_business_phone), "text", "Add_Phone_1__c", contactDetail.addPhone1C))
        // industry
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_industry), "text", "Industry__c", contactDetail.showIndustryC))
        // website
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_website), "text", "Website__c", contactDetail.websiteC))
        // Business Address
        businessInfo.add(NewContactBaseInfoBean("Business Address", "text", "Business_Address__c", contactDetail.businessAddressC))
        // 相关公司
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_related_company), "text", "Related_Company__c", contactDetail.relatedCompanyR?.name))
        // representative
        businessInfo.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_related_representative),
                "text",
                "Related_Representative__c",
                contactDetail.relatedRepresentativeR?.name
            )
        )
        // Applies the same label and visibility rules, now to the business rows.
        SessionState.systemInfo?.contactObjectField?.let { object_field_C ->
            for (fieldGroup in object_field_C) {
                for (base in businessInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledIndividual != null) && (fieldGroup.settingC?.enabledIndividual == false)) {
                            base.enable = fieldGroup.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        val businessInfoData = businessInfo.filter { data ->
            data.enable == true
        }
        if (businessInfoData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Business Info", businessInfoData.toList()))
        }
        // 内部信息
        val internalInfo = mutableListOf<NewContactBaseInfoBean>()
        // First Met Date
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_date_first_met), "text", "Date_First_Met__c", contactDetail.dateFirstMetC))
        // Tag标签
        val tag = mutableListOf<PickListData>()
        // Each ";"-separated tag id is matched against pickList ids. Ids with no entry are dropped
        // silently, and every matching entry is kept.
        if (contactDetail.tagsC != null) {
            val tags = contactDetail.tagsC!!.split(";")
            for (tagC in tags) {
                val tagList = pickList.filter { data -> data.id == tagC }
                if (tagList.isNotEmpty()) {
                    tag.addAll(tagList)
                }
            }
        }
        // Example: tagsC "t1;t9", with pickList holding id t1 whose valueC is "VIP" and no t9,
        // gives the row ["VIP"]. An entry with a null valueC shows as an empty string.
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_tags), "tag", "Tags__c", tag.map { it.valueC ?: "" }.toList()))
        // type
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_type), "text", "Type__c", contactDetail.showTypeC))
        // Referral rows depend on the display value of the source, so only these two exact strings
        // produce them.
        if ((contactDetail.showContactSourceC == "Client Referral") ||
            (contactDetail.showContactSourceC == "Distributor")
        ) {
            val sourceContactC = contactDetail.sourceContactC
            // A non-empty source contact takes precedence, and the lead is checked only when the
            // contact is empty. If both are empty, no referral rows are added. The "Referral Type"
            // rows have an empty fileId, so no field setting can rename or hide them.
            if (!StringUtils.isEmpty(sourceContactC)) {
                // 来源是联系人
                internalInfo.add(NewContactBaseInfoBean("Referral Type", "text", "", "Contact"))
                internalInfo.add(NewContactBaseInfoBean("Source Contact", "text", "Source_Contact__c", contactDetail.sourceContactR?.name))
            } else {
                val sourceLeadC = contactDetail.sourceLeadC
                if (!StringUtils.isEmpty(sourceLeadC)) {
                    //来源是线索
                    internalInfo.add(NewContactBaseInfoBean("Referral Type", "text", "", "Lead"))
                    internalInfo.add(NewContactBaseInfoBean("Source Lead", "text", "Source_Lead__c", contactDetail.sourceLeadR?.name))
                }
            }
        }
        // Source Campaign
        if (contactDetail.showContactSourceC == "Marketing") {
            // Added only when the source display value is exactly "Marketing". A missing campaign
            // reference gives a null value.
            internalInfo.add(
                NewContactBaseInfoBean("Source Campaign", "text", "Source_Campaign__c", contactDetail.sourceCampaignR?.name)
            )
        }
        // description
        internalInfo.add(NewContactBaseInfoBean("Description", "text", "Description", contactDetail.description))
        // 资料档案
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_profile_file), "file", "Files", contactDetail.filesC))
        // Applies the same label and visibility rules to the internal rows, including the tag,
        // source and file rows.
        SessionState.systemInfo?.contactObjectField?.let { object_field_C ->
            for (fieldGroup in object_field_C) {
                for (base in internalInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledIndividual != null) && (fieldGroup.settingC?.enabledIndividual == false)) {
                            base.enable = fieldGroup.settingC?.enabledIndividual!!
                        }
                    }
                }
            }
        }
        // Rows that were never matched by a setting keep their initial enable value through this
        // filter.
        val internalInfoData = internalInfo.filter { data ->
            data.enable == true
        }
        if (internalInfoData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Internal Info", internalInfoData.toList()))
        }
        // 客户信息
        //  当前角色个人自定义字段
        val ftsIndividualCustomFields = SessionState.systemInfo?.customFieldsMapping?.contact?.filter { it.enabledIndividual == true }
        // Custom fields come from the session mapping, not from the response. Every mapped field
        // enabled for individuals gets a row, even when the contact has no stored value, in which
        // case its data stays null.
        if ((ftsIndividualCustomFields?.size ?: 0) > 0) {
            val customField = mutableListOf<NewContactBaseInfoBean>()
            // For each mapped field, every response entry with the same field name writes the
            // value, so when several entries match, the last one wins.
            ftsIndividualCustomFields?.forEach { item ->
                val data = createCustomFieldBean(item)
                // 取值
                contactDetail.customFieldsC.forEach { customItem ->
                    if (item.field == customItem.fieldC) {
                        // Relies on createCustomFieldBean having set the row type, which decides
                        // whether textarea content is parsed as files.
                        applyCustomFieldValue(data, customItem)
                    }
                }
                customField.add(data)

            }
            // Unlike the other sections, this one skips the enable filter and is added whenever at
            // least one mapped field is enabled.
            pageItems.add(ContactDetailAdapterBean("Customer Info", customField))
        }
    }

    /**
     * 创建公司类型详情数据
     *
     */
    private fun buildCorporateItems(contactDetail: ContactDetailResp) {
        // Mirrors the individual builder, with visibility taken from enabledCorporate. There is no
        // Personal Info section. Business Info also carries Contact Person, the primary email and
        // the social fields.
        val baseInfo = mutableListOf<NewContactBaseInfoBean>()
        // 联系人角色
        contactDetail.contactRolesC?.let {
            val contactRolesData = mutableListOf<String>()
            // Splits the role string the same way as in the individual builder. Values without a
            // labeled pick list match are shown raw.
            val contactRolesDataX = it.split(";")
            // The last matching entry with a non-null custom label supplies the displayed label.
            for (id in contactRolesDataX) {
                var label = id
                for (item in metaPickList) {
                    if (item.value == id) {
                        item.customLabel?.let { value ->
                            label = value
                        }
                    }
                }
                contactRolesData.add(label)
            }
            baseInfo.add(NewContactBaseInfoBean("Roles", "tag", "Contact_Roles__c", contactRolesData))
        }
        // 记录类型
        baseInfo.add(NewContactBaseInfoBean("Record Type", "text", "Record_Type", contactDetail.recordType?.developerName))
        // 代理信息
        if (contactDetail.contactRolesC?.contains("Internal Agent") == true) {
            // Added only when the raw role string contains "Internal Agent".
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_license_type),
                    "text",
                    "License_Type__c",
                    contactDetail.licenseTypeC
                )
            )
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_licenseNo),
                    "text",
                    "License_No__c",
                    contactDetail.licenceNoC
                )
            )
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_commission),
                    "text",
                    "Commission__c",
                    contactDetail.commissionC
                )
            )
            baseInfo.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_split_commission),
                    "text",
                    "Split_Commission__c",
                    contactDetail.splitCommissionC
                )
            )
        }
        // 联系人来源
        baseInfo.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_contact_source),
                "text",
                "Contact_Source__c",
                contactDetail.showContactSourceC
            )
        )
        // 等级评分
        baseInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_rating), "text", "Rating__c", contactDetail.rating))
        // VIP
        baseInfo.add(NewContactBaseInfoBean("is Vip", "switch", "Is_VIP__c", contactDetail.isVIPC == true))
        // 订阅
        baseInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_subscribe), "switch", "Subscribe__c", contactDetail.subscribeC == true))
        // 邮件营销退订
        baseInfo.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_marketing_email_Optout),
                "switch",
                "HasOptedOutOfEmail",
                contactDetail.hasOptedOutOfEmail == true
            )
        )
        // 不要联系
        baseInfo.add(NewContactBaseInfoBean("Do Not Contact", "switch", "Do_Not_Contact__c", contactDetail.doNotContactC == true))
        // Renames a row only with a non-empty custom label and hides it only when enabledCorporate
        // is explicitly false. A null setting keeps the row.
        val systemInfo = SessionState.systemInfo
        if (systemInfo?.contactObjectField != null) {
            for (fieldGroup in systemInfo.contactObjectField!!) {
                for (base in baseInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledCorporate != null) && (fieldGroup.settingC?.enabledCorporate == false)) {
                            base.enable = fieldGroup.settingC?.enabledCorporate!!
                        }
                    }

                }
            }
        }
        // A section is skipped entirely when all of its rows end up hidden.
        val detailData = baseInfo.filter { data ->
            data.enable == true
        }
        if (detailData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Details", detailData.toList()))
        }
        // 商业信息
        val businessInfo = mutableListOf<NewContactBaseInfoBean>()
        // company name
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_company_name), "text", "Company_Name__c", contactDetail.companyNameC))
        // 联系人
        businessInfo.add(NewContactBaseInfoBean("Contact Person", "text", "Contact_Person__c", contactDetail.contactPersonC))
        // Phone
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_business_phone), "text", "Add_Phone_1__c", contactDetail.addPhone1C))
        // email
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_primary_email), "text", "Email", contactDetail.email))
        // website
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_website), "text", "Website__c", contactDetail.websiteC))
        // industry
        businessInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_industry), "text", "Industry__c", contactDetail.showIndustryC))
        // Business Address
        businessInfo.add(NewContactBaseInfoBean("Business Address", "text", "Business_Address__c", contactDetail.businessAddressC))
        // WhatsApp
        businessInfo.add(NewContactBaseInfoBean("WhatsApp", "text", "WhatsApp_New__c", contactDetail.whatsAppNewC))
        // Facebook
        businessInfo.add(NewContactBaseInfoBean("Facebook", "text", "Facebook__c", contactDetail.facebookC))
        // Instagram
        businessInfo.add(NewContactBaseInfoBean("Instagram", "text", "Instagram__c", contactDetail.instagramC))
        // WeChat ID
        businessInfo.add(NewContactBaseInfoBean("WeChat ID", "text", "WeChat_ID__c", contactDetail.weChatIDC))
        // twitter
        businessInfo.add(NewContactBaseInfoBean("Twitter", "text", "Twitter__c", contactDetail.twitterC))
        // LinkedIn
        businessInfo.add(NewContactBaseInfoBean("LinkedIn", "text", "LinkedIn__c", contactDetail.linkedInC))
        // Applies the same corporate label and visibility rules to the business rows.
        SessionState.systemInfo?.contactObjectField?.let { object_field_C ->
            for (fieldGroup in object_field_C) {
                for (base in businessInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledCorporate != null) && (fieldGroup.settingC?.enabledCorporate == false)) {
                            base.enable = fieldGroup.settingC?.enabledCorporate!!
                        }
                    }
                }
            }
        }
        val businessInfoData = businessInfo.filter { data ->
            data.enable == true
        }
        if (businessInfoData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Business Info", businessInfoData.toList()))
        }
        // 内部信息
        val internalInfo = mutableListOf<NewContactBaseInfoBean>()
        // date first met
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_date_first_met), "text", "Date_First_Met__c", contactDetail.dateFirstMetC))
        // Tag标签
        val tag = mutableListOf<PickListData>()
        // Tag ids without a pickList entry are dropped, and all matching entries are kept, in tag
        // order.
        if (contactDetail.tagsC != null) {
            val tags = contactDetail.tagsC!!.split(";")
            for (tagC in tags) {
                val tagList = pickList.filter { data -> data.id == tagC }
                if (tagList.isNotEmpty()) {
                    tag.addAll(tagList)
                }
            }
        }
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_tags), "tag", "Tags__c", tag.map { it.valueC ?: "" }.toList()))
        // type
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_type), "text", "Type__c", contactDetail.showTypeC))
        // The source contact takes precedence over the lead. When both are empty, no referral rows
        // are added.
        if ((contactDetail.showContactSourceC == "Client Referral") || (contactDetail.showContactSourceC == "Distributor")) {
            val sourceContactC = contactDetail.sourceContactC
            if (!StringUtils.isEmpty(sourceContactC)) {
                // 来源是联系人
                internalInfo.add(NewContactBaseInfoBean("Referral Type", "text", "", "Contact"))
                internalInfo.add(NewContactBaseInfoBean("Source Contact", "text", "Source_Contact__c", contactDetail.sourceContactR?.name))
            } else {
                val sourceLeadC = contactDetail.sourceLeadC
                if (!StringUtils.isEmpty(sourceLeadC)) {
                    //来源是线索
                    internalInfo.add(NewContactBaseInfoBean("Referral Type", "text", "", "Lead"))
                    internalInfo.add(NewContactBaseInfoBean("Source Lead", "text", "Source_Lead__c", contactDetail.sourceLeadR?.name))
                }
            }
        }
        // Source Campaign
        if (contactDetail.showContactSourceC == "Marketing") {
            internalInfo.add(
                NewContactBaseInfoBean("Source Campaign", "text", "Source_Campaign__c", contactDetail.sourceCampaignR?.name)
            )
        }
        // description
        internalInfo.add(NewContactBaseInfoBean("Description", "text", "Description", contactDetail.description))
        // 资料档案
        internalInfo.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_profile_file), "file", "Files", contactDetail.filesC))
        // Applies the same corporate rules to the internal rows. The referral-type rows have an
        // empty fileId and never match.
        SessionState.systemInfo?.contactObjectField?.let { object_field_C ->
            for (fieldGroup in object_field_C) {
                for (base in internalInfo) {
                    if (fieldGroup.fieldC == base.fileId) {
                        if (!StringUtil.isEmpty(fieldGroup.settingC?.customLabel)) {
                            base.label = fieldGroup.settingC?.customLabel!!
                        }
                        if ((fieldGroup.settingC?.enabledCorporate != null) && (fieldGroup.settingC?.enabledCorporate == false)) {
                            base.enable = fieldGroup.settingC?.enabledCorporate!!
                        }
                    }
                }
            }
        }
        val internalInfoData = internalInfo.filter { data ->
            data.enable == true
        }
        if (internalInfoData.isNotEmpty()) {
            pageItems.add(ContactDetailAdapterBean("Internal Info", internalInfoData.toList()))
        }
        // 客户信息
        //  当前角色公司自定义字段
        val ftsCorporateCustomFields = SessionState.systemInfo?.customFieldsMapping?.contact?.filter { it.enabledCorporate == true }
        // Every mapped custom field enabled for corporate contacts gets a row, even without a
        // stored value.
        if ((ftsCorporateCustomFields?.size ?: 0) > 0) {
            val customField = mutableListOf<NewContactBaseInfoBean>()
            ftsCorporateCustomFields?.forEach { item ->
                val data = createCustomFieldBean(item)
                // 取值
                contactDetail.customFieldsC.forEach { customItem ->
                    if (item.field == customItem.fieldC) {
                        // Each response entry with a matching field name writes the value, so the
                        // last matching entry wins.
                        applyCustomFieldValue(data, customItem)
                    }
                }
                customField.add(data)

            }
            // This section is not filtered by enable and appears whenever the mapping has at least
            // one corporate field.
            pageItems.add(ContactDetailAdapterBean("Customer Info", customField))
        }
    }

    /**
     * Adds the Owner section and publishes all sections. It must run after the type-specific
     * builder, because this is the only place that passes pageItems to setPageData. Owner rows are
     * not checked against the field settings.
     */
    private fun buildOwnerItems(contactDetail: ContactDetailResp) {
        // 联系人Owner
        val ownerItems = mutableListOf<NewContactBaseInfoBean>()
        // A missing owner gives a null value.
        ownerItems.add(NewContactBaseInfoBean(getString(R.string.contact_more_detail_owner), "text", "OwnerId", contactDetail.owner?.name))
        // The creator and the formatted creation date are joined by a comma. A missing creator
        // name is left empty.
        ownerItems.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_created_by), "text", "", "${contactDetail.createdBy?.name ?: ""},${DateFormatUtil.getFormatedDate(contactDetail.createdDate)}"
            )
        )
        // Follows the same "name,date" shape as the created-by row, with an empty name when the
        // modifier is missing.
        ownerItems.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_last_modified_by),
                "text",
                "",
                "${contactDetail.lastModifiedBy?.name ?: ""},${DateFormatUtil.getFormatedDate(contactDetail.lastModifiedDate)}"
            )
        )
        pageItems.add(ContactDetailAdapterBean("Owner", ownerItems))
        // Publishes every section collected since loadPage cleared the list.
        setPageData(pageItems)
    }

    // 按自定义字段类型创建条目
    private fun createCustomFieldBean(customLabel: CustomLabel): NewContactBaseInfoBean {
        // The label falls back to "". The field id stays empty so no field setting can match it,
        // and data stays null until applyCustomFieldValue writes a value.
        val base = NewContactBaseInfoBean(customLabel.label ?: "", "", "", null)
        // The comparison is case-insensitive, so "Multi-Select" becomes a tag row. A null or
        // unrecognized type, as well as inter-price, select and radio, becomes a "text" row.
        when (customLabel.type?.lowercase()) {
            "multi-select" -> {
                base.type = "tag"
            }

            "file" -> {
                base.type = "file"
            }

            "image" -> {
                base.type = "image"
            }

            "inter-price" -> {
                base.type = "text"
            }

            "select", "radio" -> {
                base.type = "text"
            }

            else -> {
                base.type = "text"
            }
        }
        return base
    }

    // 按字段类型写入自定义字段的值
    private fun applyCustomFieldValue(base: NewContactBaseInfoBean, customItem: CustomFieldsC) {
        // Dispatches on the response entry's own type, lowercased. A null or unrecognized type
        // leaves the row's data untouched.
        when (customItem.typeC?.lowercase()) {
            "text" -> {
                base.data = customItem.valueTextC
            }

            "number" -> {
                base.data = customItem.ValueNumberC
            }

            "textarea" -> {
                // The row type set earlier decides how textarea content is read. File and image
                // rows expect a JSON array, while any other row shows the raw text.
                when (base.type) {
                    "file", "image" -> {
                        if (customItem.ValueTextAreaC != null) {
                            // Gson maps the JSON array onto ImageInfoResp objects. Malformed JSON
                            // makes Gson throw JsonSyntaxException, which nothing here catches.
                            val file = Gson().fromJson(customItem.ValueTextAreaC, Array<ImageInfoResp>::class.java)
                            base.data = file
                        }
                    }

                    else -> {
                        base.data = customItem.ValueTextAreaC
                    }
                }
            }
            "date" -> {
                base.data = customItem.ValueDateC
            }
            "datetime" -> {
                // An empty datetime string is stored unchanged. Any other value, including a null
                // one, is passed to stampToDate with the dateFormatYMDHMS pattern.
                if (customItem.ValueDateTimeC?.toString()?.isEmpty() == true) {
                    base.data = customItem.ValueDateTimeC?.toString()
                } else {
                    base.data = DateUtil.stampToDate(customItem.ValueDateTimeC?.toString(), DateUtil.dateFormatYMDHMS)
                }
            }
            "checkbox" -> {
                // A null checkbox value is shown as false.
                base.data = customItem.ValueCheckboxC == true
            }
        }
    }

    /**
     * Wires the three LiveData streams. Only the detail stream drives the page. The two pick list
     * streams just refresh the lists that the builders read.
     */
    private fun initObserve() {
        viewModel.contactDetailLiveData.observe(this, object : Observer<BaseResp<Array<ContactDetailResp>>> {
            override fun onChanged(r: BaseResp<Array<ContactDetailResp>>) {
                // Success builds sections, no connection shows the offline page, and every other
                // state shows the error page.
                if (r.dataState == DataState.STATE_SUCCESS) {
                    // Only the first element of dataobj is used. If data, dataobj or its first
                    // element is null, or the array is empty, the empty page is shown.
                    r.data?.dataobj?.getOrNull(0)?.let {
                        // The record type is matched case-insensitively against "individual". Any
                        // other value, including a missing record type, uses the corporate layout.
                        when (it.recordType?.developerName?.lowercase()) {
                            "individual" -> {
                                buildIndividualItems(it)
                            }

                            else -> {
                                buildCorporateItems(it)
                            }
                        }
                        // Runs after either builder so that the Owner section comes last and the
                        // page is published.
                        buildOwnerItems(it)
                    } ?: setPageData(null)
                } else if (r.dataState == DataState.STATE_NOT_CONNECT) {// 当前是无网络
                    // The offline page is shown without a toast.
                    loadPageNoNetWork()
                } else {
                    // A toast appears only for a non-blank message while a context is available.
                    // The error page is shown either way.
                    r.msg?.let {
                        if (!it.isBlank()) {
                            context?.let { ctx ->
                                ToastUtil.showErrorUtil(ctx, it)
                            }
                        }
                    }
                    loadPageError()
                }
            }
        })
        viewModel.metaPickListLiveData.observe(this) {
            // Appends without clearing, so each emission adds its entries after those already
            // held.
            metaPickList.addAll(it)
        }
        viewModel.pickListLivedata.observe(this) {
            // Clears first so that only the latest tag list is used.
            pickList.clear()
            pickList.addAll(it)
        }
    }

    companion object {
        /**
         * Stores the id under "contactId", the key initViewEvent reads. A null id is stored as-is,
         * and loadPage then sends no request.
         */
        fun newInstance(contactId: String?) = NewContactBaseInfoFragment().apply {
            arguments = Bundle().apply {
                putString("contactId", contactId)
            }
        }
    }
}
