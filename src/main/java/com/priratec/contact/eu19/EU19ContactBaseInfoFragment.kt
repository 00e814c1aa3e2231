/*
 * Shows one contact's stored details as a read-only list of titled sections. It loads the contact
 * record through the view model, turns its fields into labelled beans grouped into sections, and
 * hands those sections to the base list fragment. Two pick lists are read from the local database
 * beforehand: one supplies display labels for role values, and the other turns the routing source
 * id into text. When a successful response arrives, the record type chooses the individual or the
 * corporate layout, and the owner section is then added and the whole list published. Each load
 * empties the shared sections list first, and a contactSave event on the event bus triggers a
 * refresh.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.R
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.CustomFieldsC
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.Locale

/**
 * Read-only detail page for one contact, built on the generic list fragment with the contact
 * detail adapter and binding. The contact id comes from the fragment arguments, and every section
 * is rebuilt from scratch on each load.
 */
class EU19ContactBaseInfoFragment :
    BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {
    companion object Factory {
        /**
         * Stores the id under the key contactId, the same key initViewEvent reads back. A null id
         * is accepted, but then loadPage never starts a query.
         */
        fun newInstance(contactId: String?): EU19ContactBaseInfoFragment {
            val args = Bundle()
            args.putString("contactId", contactId)
            val fragment = EU19ContactBaseInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from the arguments in initViewEvent; loadPage only queries while it is non-null.
     */
    var contactId: String? = null

    /**
     * Koin-provided view model that exposes the contact detail, meta pick list and pick list
     * streams observed in initObserve.
     */
    private val viewModel: EU19ContactsAddViewModel by viewModel()

    /**
     * Role value to label entries for Contact_Roles__c, read from the database. They are consulted
     * each time roles are mapped, so a record built before these entries arrive shows the raw role
     * values. The observer fills this list by appending.
     */
    private var metaPickList: MutableList<MetaPickListData> = mutableListOf()

    /**
     * Routing source options. The observer clears this list before refilling it, so it holds the
     * latest emission; entries are matched by id against the record's routing source.
     */
    private var pickList: MutableList<PickListData> = mutableListOf()

    /**
     * Shared accumulator. The record-type builder adds its sections, and buildOwnerSections adds
     * the last one and publishes the list. loadPage empties it before every new query so that
     * sections from a previous load are not repeated.
     */
    val sections: MutableList<ContactDetailAdapterBean> = mutableListOf()


    /**
     * Copies the value of one custom field record into bean.data, choosing the source property by
     * the record's type. An unrecognised or null type leaves data as it was, which for beans from
     * createLabelBean is null.
     */
    private fun fillCustomField(bean: NewContactBaseInfoBean, detailCustomer: CustomFieldsC) {
        // Types are compared after lower-casing with the device default locale, so Text and TEXT
        // both take the text branch.
        when (detailCustomer.typeC?.lowercase(Locale.getDefault())) {
            "text" -> bean.data = detailCustomer.valueTextC
            "textarea" -> if (bean.type in listOf("image", "file")) {
                val gson = Gson()
                detailCustomer.ValueTextAreaC?.let {
                    bean.data = gson.fromJson(it, Array<ImageInfoResp>::class.java)
                }
            } else bean.data = detailCustomer.ValueTextAreaC

            "checkbox" -> bean.data = (detailCustomer.ValueCheckboxC == true)
            "number" -> bean.data = detailCustomer.ValueNumberC
            "date" -> bean.data = detailCustomer.ValueDateC
            "datetime" -> bean.data = if (detailCustomer.ValueDateTimeC?.toString()?.isEmpty() == true) {
                detailCustomer.ValueDateTimeC?.toString()
            } else {
                DateUtil.stampToDate(
                    detailCustomer.ValueDateTimeC?.toString(),
                    DateUtil.dateFormatYMDHMS
                )
            }

        }
    }

    /**
     * Starts a custom field bean from a system label: the label defaults to an empty string, the
     * field id is empty and data stays null until fillCustomField runs. The system type is folded
     * into the adapter's display types: file and image keep their names, multi-select becomes tag,
     * and every other type, listed or not, becomes text.
     */
    private fun createLabelBean(systemInfo: CustomLabel): NewContactBaseInfoBean {
        val bean = NewContactBaseInfoBean(systemInfo.label ?: "", "", "", null)
        when (systemInfo.type?.lowercase(Locale.getDefault())) {
            "file" -> bean.type = "file"
            "image" -> bean.type = "image"
            "radio" -> bean.type = "text"
            "multi-select" -> bean.type = "tag"
            "select" -> bean.type = "text"
            "inter-price" -> bean.type = "text"
            else -> bean.type = "text"
        }
        return bean
    }


    /**
     * Joins two optional amounts for display. With both present, 1000 and 2000 give the formatted
     * 1000, a spaced dash and the formatted 2000. With only one present, that one is formatted
     * alone. With neither, a single dash is returned.
     */
    private fun formatRange(min: BigDecimal?, max: BigDecimal?): String {
        return if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
        } else if (min != null) TextUtil.toRoomFormat(min)
        else if (max != null) TextUtil.toRoomFormat(max)
        else "-"

    }

    /**
     * Builds the sections for a contact whose record type is individual, in this order: Details,
     * Personal Info, Business Info, Internal Info and, when configured, Customer Info. Each of the
     * first four lists goes through the session field settings using the individual flag, and a
     * section is added only if at least one of its entries stays enabled. This method adds to
     * sections but does not publish them; buildOwnerSections does.
     */
    private fun buildIndividualSections(contactDetail: EU19ContactDetailResp) {
        val list = mutableListOf<NewContactBaseInfoBean>()

        // The whole role block, including every status row, is skipped when the record has no
        // roles value. Any present value always yields a Roles tag row.
        contactDetail.contactRolesC?.let { contactRolesC ->
            val rolesList = mutableListOf<String>()
            // Each semicolon-separated role value is replaced by the custom label of a matching
            // meta pick list entry. If several entries match, the last one with a non-null label
            // wins; with no match the raw value is kept. Example: Landlord;Client, with an entry
            // mapping Client to the label Customer, yields Landlord and Customer.
            contactRolesC.split(";").forEach { r ->
                var str = r
                metaPickList.forEach {
                    if (it.value == r) {
                        it.customLabel?.let { label ->
                            str = label
                        }
                    }

                }
                rolesList.add(str)
            }

            list.add(NewContactBaseInfoBean("Roles", "tag", "Contact_Roles__c", rolesList))
            // Status rows are chosen by comparing the mapped labels with these literals, not the
            // raw values. In the example above, only Landlord Status is added. A role whose
            // displayed label differs from the literal gets no status row.
            if (rolesList.contains("Landlord")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Landlord Status",
                        "text",
                        "Landlord_Status__c",
                        contactDetail.landlordStatusC
                    )
                )
            }
            if (rolesList.contains("Client")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Client Status",
                        "text",
                        "Client_Status__c",
                        contactDetail.clientStatusC
                    )
                )
            }
            if (rolesList.contains("Tenant")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Tenant Status",
                        "text",
                        "Tenant_Status__c",
                        contactDetail.tenantStatusC
                    )
                )
            }
            if (rolesList.contains("Representative")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Representative Status",
                        "text",
                        "Representative_Status__c",
                        contactDetail.representativeStatusC
                    )
                )
            }
            if (rolesList.contains("Developer")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Developer Status",
                        "text",
                        "Developer_Status__c",
                        contactDetail.developerStatusC
                    )
                )
            }
            if (rolesList.contains("Financier")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Financier Status",
                        "text",
                        "Financier_Status__c",
                        contactDetail.financierStatusC
                    )
                )
            }
            if (rolesList.contains("Estate Management")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Estate Management Status",
                        "text",
                        "Estate_Management_Status__c",
                        contactDetail.estateManagementStatusC
                    )
                )
            }
            if (rolesList.contains("Distributor")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Distributor Status",
                        "text",
                        "Distributor_Status__c",
                        contactDetail.distributorStatusC
                    )
                )
            }
            if (rolesList.contains("Professional")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Professional Status",
                        "text",
                        "Professional_Status__c",
                        contactDetail.professionalStatusC
                    )
                )
            }
        }
        // The Record Type row shows the developer name, the same value initObserve used to choose
        // this builder.
        list.add(
            NewContactBaseInfoBean(
                "Record Type",
                "text",
                "Record_Type",
                contactDetail.recordType?.developerName
            )
        )

        // This is a substring test on the raw semicolon-joined roles text, made before any label
        // mapping. The four licence and commission rows therefore appear whenever that text occurs
        // anywhere in the value.
        if (contactDetail.contactRolesC?.contains("Internal Agent") == true) {
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_license_type),
                    "text",
                    "License_Type__c",
                    contactDetail.licenseTypeC
                )
            )
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_licenseNo),
                    "text",
                    "License_No__c",
                    contactDetail.licenseNoC
                )
            )
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_commission),
                    "text",
                    "Commission__c",
                    contactDetail.commissionC
                )
            )
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_split_commission),
                    "text",
                    "Split_Commission__c",
                    contactDetail.splitCommissionC
                )
            )
        }
        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_contact_source),
                "text",
                "Contact_Source__c",
                contactDetail.showContactSourceC
            )
        )

        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_rating),
                "text",
                "Rating__c",
                contactDetail.rating
            )
        )

        // Switch rows take a Boolean; a null subscribe value shows as off.
        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_subscribe),
                "switch",
                "Subscribe__c",
                contactDetail.subscribeC == true
            )
        )

        // The score is formatted only when present; a null score leaves the row's data null.
        list.add(
            NewContactBaseInfoBean(
                "Lead Score",
                "text",
                "PB_Score__c",
                contactDetail.pBScoreC?.let { TextUtil.toRoomFormat(it) })
        )
        list.add(
            NewContactBaseInfoBean(
                "Decision Timeframe",
                "text",
                "Decision_Timeframe__c",
                contactDetail.decisionTimeframeC
            )
        )
        list.add(
            NewContactBaseInfoBean(
                "Previous Owner",
                "text",
                "Previous_Owner__c",
                contactDetail.previousOwnerC
            )
        )
        // Resolves the stored routing source id to its pick list text. The first entry with an
        // equal id supplies its value, and either no match or a null value gives an empty string.
        val selectedObjectList = mutableListOf<PickListData>()
        for (o in pickList) {
            if (o.id == contactDetail.routingSourceC) {
                selectedObjectList.add(o)
            }
        }
        list.add(
            NewContactBaseInfoBean(
                "Routing Source",
                "text",
                "Routing_Source__c",
                if (selectedObjectList.isNotEmpty()) selectedObjectList.first().valueC ?: "" else ""
            )
        )
        list.add(
            NewContactBaseInfoBean(
                "Lead Routing Completed",
                "switch",
                "Lead_Routing_Completed__c",
                contactDetail.leadRoutingCompletedC == true
            )
        )
        list.add(NewContactBaseInfoBean("Status", "text", "Status__c", contactDetail.statusC))
        // Apply configured custom labels and hide fields disabled for individual contacts
        SessionState.systemInfo?.let {
            // Every configured field setting is compared with every bean by field id, and a
            // non-empty custom label replaces the bean's label. The individual flag can only
            // switch a bean off: false disables it, while true or null leaves whatever enable
            // value the bean already had.
            it.contactObjectField?.forEach { objectField ->
                list.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledIndividual != null) {
                            if (objectField.settingC?.enabledIndividual == false) {
                                data.enable = objectField.settingC?.enabledIndividual!!
                            }
                        }
                    }
                }
            }
        }


        // The section is added only when at least one bean is still enabled. It holds just the
        // enabled beans, so disabled fields are dropped from the list rather than shown hidden.
        if (list.filter { it.enable }.isNotEmpty()) {
            sections.add(ContactDetailAdapterBean("Details", list.filter { it.enable }.toList()))
        }

        // Personal Info rows cover names, contact methods, addresses and social handles. Each row
        // is keyed by its field id so that the settings pass below can relabel or hide it.
        val personalList = mutableListOf<NewContactBaseInfoBean>()

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_first_name),
                "text",
                "FirstName",
                contactDetail.firstName
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_lase_name),
                "text",
                "LastName",
                contactDetail.lastName
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_local_name),
                "text",
                "Local_Name__c",
                contactDetail.localNameC
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_gender),
                "text",
                "Gender__c",
                contactDetail.genderC
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                "Salutation",
                "text",
                "Salutation",
                contactDetail.salutation
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_nationality),
                "text",
                "Nationality__c",
                contactDetail.showNationalityC
            )
        )

        // The multi-language value is split on semicolons into a tag list; a null value stays
        // null.
        personalList.add(
            NewContactBaseInfoBean(
                "Language Multi",
                "tag",
                "Language_Multi__c",
                contactDetail.languageMultiC?.split(";")
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_idNumber),
                "text",
                "ID_Number__c",
                contactDetail.iDNumberC
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_birthday),
                "text",
                "Birthdate",
                contactDetail.birthdate
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_preferred_contact_method),
                "text",
                "Preference_Way__c",
                contactDetail.showPreferenceWayC
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_mobile),
                "text",
                "Phone",
                contactDetail.phone
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_home_phone),
                "text",
                "Add_Phone_2__c",
                contactDetail.addPhone2C
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_other_phone),
                "text",
                "Add_Phone_3__c",
                contactDetail.addPhone3C
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_fax),
                "text",
                "Fax",
                contactDetail.fax
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_primary_email),
                "text",
                "Email",
                contactDetail.email
            )
        )

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_secondary_email),
                "text",
                "Add_Email_1__c",
                contactDetail.addEmail1C
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                "Home Address",
                "text",
                "Home_Address__c",
                contactDetail.homeAddressC
            )
        )
        personalList.add(
            NewContactBaseInfoBean("WhatsApp", "text", "WhatsApp_New__c", contactDetail.whatsAppNewC)
        )
        personalList.add(
            NewContactBaseInfoBean("Facebook", "text", "Facebook__c", contactDetail.facebookC)
        )
        personalList.add(
            NewContactBaseInfoBean("Instagram", "text", "Instagram__c", contactDetail.instagramC)
        )
        personalList.add(
            NewContactBaseInfoBean("WeChat ID", "text", "WeChat_ID__c", contactDetail.weChatIDC)
        )
        personalList.add(
            NewContactBaseInfoBean("Twitter", "text", "Twitter__c", contactDetail.twitterC)
        )
        personalList.add(
            NewContactBaseInfoBean("LinkedIn", "text", "LinkedIn__c", contactDetail.linkedInC)
        )

        // Runs the same relabel and hide pass as for Details, on the personal rows and with the
        // individual flag.
        SessionState.systemInfo?.let {
            it.contactObjectField?.forEach { objectField ->
                personalList.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledIndividual != null) {
                            if (objectField.settingC?.enabledIndividual == false) {
                                data.enable = objectField.settingC?.enabledIndividual!!
                            }
                        }
                    }
                }
            }
        }

        if (personalList.filter { it.enable }.isNotEmpty()) {
            sections.add(
                ContactDetailAdapterBean(
                    "Personal Info",
                    personalList.filter { it.enable }.toList()
                )
            )

        }

        // Business Info rows for an individual contact. The self employed switch receives
        // selfEmployedC as it is, with no null-to-false conversion in this file.
        val businessList = mutableListOf<NewContactBaseInfoBean>()

        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_company_name),
                "text",
                "Company_Name__c",
                contactDetail.companyNameC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Title",
                "text",
                "Title",
                contactDetail.title
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_business_phone),
                "text",
                "Add_Phone_1__c",
                contactDetail.addPhone1C
            )
        )

        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_industry),
                "text",
                "Industry__c", contactDetail.showIndustryC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_website),
                "text",
                "Website__c", contactDetail.websiteC
            )
        )

        businessList.add(
            NewContactBaseInfoBean("Self Employed", "switch", "Self_Employed__c", contactDetail.selfEmployedC)
        )
        businessList.add(
            NewContactBaseInfoBean("Business Address", "text", "Business_Address__c", contactDetail.businessAddressC)
        )
        // The related company and related representative rows show the related record's name, or
        // null when no related record is present.
        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_related_company),
                "text",
                "Related_Company__c",
                contactDetail.relatedCompanyR?.name
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_related_representative),
                "text",
                "Related_Representative__c",
                contactDetail.relatedRepresentativeR?.name
            )
        )
        SessionState.systemInfo?.let {
            it.contactObjectField?.forEach { objectField ->
                businessList.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledIndividual != null) {
                            if (objectField.settingC?.enabledIndividual == false) {
                                data.enable = objectField.settingC?.enabledIndividual!!
                            }
                        }
                    }
                }
            }
        }
        if (businessList.filter { it.enable }.isNotEmpty()) {
            sections.add(
                ContactDetailAdapterBean(
                    "Business Info",
                    businessList.filter { it.enable }.toList()
                )
            )

        }

        // Internal Info rows: contact type tags, the per-category type values, the descriptions
        // and the attached files.
        val internalList = mutableListOf<NewContactBaseInfoBean>()

        internalList.add(
            NewContactBaseInfoBean(
                "Type",
                "tag",
                "Contact_Type__c",
                contactDetail.contactTypeC?.split(";")
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Buyer Type",
                "text",
                "Buyer_Type__c",
                contactDetail.buyerTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Seller Type",
                "text",
                "Seller_Type__c",
                contactDetail.sellerTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Tenant Type",
                "text",
                "Tenant_Type__c",
                contactDetail.tenantTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Landlord Type",
                "text",
                "Landlord_Type__c",
                contactDetail.landlordTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Repeat Client Type",
                "text",
                "Repeat_Client_Type__c",
                contactDetail.repeatClientTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Commercial Lead Type",
                "text",
                "Commercial_Lead_Type__c",
                contactDetail.commercialLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Developer Lead Type",
                "text",
                "Developer_Lead_Type__c",
                contactDetail.developerLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Expired Listing Lead Type",
                "text",
                "Expired_Listing_Lead_Type__c",
                contactDetail.expiredListingLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Distressed Property Owner Lead Type",
                "text",
                "Distressed_Property_Owner_Lead_Type__c",
                contactDetail.distressedPropertyOwnerLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Luxury Property Lead Type",
                "text",
                "Luxury_Property_Lead_Type__c",
                contactDetail.luxuryPropertyLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Off Plan Lead Type",
                "text",
                "Off_Plan_Lead_Type__c",
                contactDetail.offPlanLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Holiday Homes Buyer Lead Type",
                "text",
                "Holiday_Homes_Buyer_Lead_Type__c",
                contactDetail.holidayHomesBuyerLeadTypeC
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Description",
                "text",
                "Description",
                contactDetail.description
            )
        )
        internalList.add(
            NewContactBaseInfoBean(
                "Other Description",
                "text",
                "Other_Description__c",
                contactDetail.otherDescriptionC
            )
        )
        // The Files row uses the file display type and hands the record's files value to the
        // adapter unchanged.
        internalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_profile_file),
                "file",
                "Files",
                contactDetail.filesC
            )
        )

        SessionState.systemInfo?.let {
            it.contactObjectField?.forEach { objectField ->
                internalList.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledIndividual != null) {
                            if (objectField.settingC?.enabledIndividual == false) {
                                data.enable = objectField.settingC?.enabledIndividual!!
                            }
                        }
                    }
                }
            }
        }
        if (internalList.filter { it.enable }.isNotEmpty()) {
            sections.add(
                ContactDetailAdapterBean(
                    "Internal Info",
                    internalList.filter { it.enable }.toList()
                )
            )
        }

        // Custom fields come from the session's field mapping, keeping only entries whose
        // individual flag is exactly true. With no mapping, or with no such entry, no Customer
        // Info section is added.
        var customerList = if (SessionState.systemInfo?.customFieldsMapping?.contact != null) {
            SessionState.systemInfo?.customFieldsMapping?.contact?.filter { it.enabledIndividual == true }
        } else null

        if ((customerList?.size ?: 0) > 0) {
            val customerInfoList = mutableListOf<NewContactBaseInfoBean>()
            // For each configured field, the record's custom field values are scanned for one with
            // the same field name. If several match, each fillCustomField call overwrites the
            // previous one, so the last wins; with no match, the bean keeps null data.
            customerList?.forEach { d ->
                val newBean = createLabelBean(d)
                contactDetail.customFieldsC.forEach { f ->
                    if (d.field == f.fieldC) {
                        fillCustomField(newBean, f)
                    }
                }
                customerInfoList.add(newBean)
            }
            // Customer Info is added without an enable filter, so every configured field is listed
            // even when the record holds no value for it.
            sections.add(ContactDetailAdapterBean("Customer Info", customerInfoList.toList()))
        }

    }

    /**
     * Builds sections for every record type other than individual, including a missing one. The
     * Details block matches the individual version, but the settings pass uses the corporate flag.
     * The company rows are titled Business Info, the type and description rows Internal Info, and
     * custom fields are kept when their corporate flag is true. Publishing is left to
     * buildOwnerSections.
     */
    private fun buildCorporateSections(contactDetail: EU19ContactDetailResp) {
        val list = mutableListOf<NewContactBaseInfoBean>()

        // Uses the same role mapping and label-based status selection as buildIndividualSections.
        contactDetail.contactRolesC?.let { contactRolesC ->
            val rolesList = mutableListOf<String>()
            contactRolesC.split(";").forEach { r ->
                var str = r
                metaPickList.forEach {
                    if (it.value == r) {
                        it.customLabel?.let { label ->
                            str = label
                        }
                    }

                }
                rolesList.add(str)
            }

            list.add(NewContactBaseInfoBean("Roles", "tag", "Contact_Roles__c", rolesList))
            if (rolesList.contains("Landlord")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Landlord Status",
                        "text",
                        "Landlord_Status__c",
                        contactDetail.landlordStatusC
                    )
                )
            }
            if (rolesList.contains("Client")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Client Status",
                        "text",
                        "Client_Status__c",
                        contactDetail.clientStatusC
                    )
                )
            }
            if (rolesList.contains("Tenant")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Tenant Status",
                        "text",
                        "Tenant_Status__c",
                        contactDetail.tenantStatusC
                    )
                )
            }
            if (rolesList.contains("Representative")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Representative Status",
                        "text",
                        "Representative_Status__c",
                        contactDetail.representativeStatusC
                    )
                )
            }
            if (rolesList.contains("Developer")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Developer Status",
                        "text",
                        "Developer_Status__c",
                        contactDetail.developerStatusC
                    )
                )
            }
            if (rolesList.contains("Financier")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Financier Status",
                        "text",
                        "Financier_Status__c",
                        contactDetail.financierStatusC
                    )
                )
            }
            if (rolesList.contains("Estate Management")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Estate Management Status",
                        "text",
                        "Estate_Management_Status__c",
                        contactDetail.estateManagementStatusC
                    )
                )
            }
            if (rolesList.contains("Distributor")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Distributor Status",
                        "text",
                        "Distributor_Status__c",
                        contactDetail.distributorStatusC
                    )
                )
            }
            if (rolesList.contains("Professional")) {
                list.add(
                    NewContactBaseInfoBean(
                        "Professional Status",
                        "text",
                        "Professional_Status__c",
                        contactDetail.professionalStatusC
                    )
                )
            }
        }
        list.add(
            NewContactBaseInfoBean(
                "Record Type",
                "text",
                "Record_Type",
                contactDetail.recordType?.developerName
            )
        )
        // Substring test on the raw roles text, as in the individual layout.
        if (contactDetail.contactRolesC?.contains("Internal Agent") == true) {
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_license_type),
                    "text",
                    "License_Type__c",
                    contactDetail.licenseTypeC
                )
            )
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_licenseNo),
                    "text",
                    "License_No__c",
                    contactDetail.licenseNoC
                )
            )
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_commission),
                    "text",
                    "Commission__c",
                    contactDetail.commissionC
                )
            )
            list.add(
                NewContactBaseInfoBean(
                    getString(R.string.contact_more_detail_split_commission),
                    "text",
                    "Split_Commission__c",
                    contactDetail.splitCommissionC
                )
            )
        }


        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_contact_source),
                "text",
                "Contact_Source__c",
                contactDetail.showContactSourceC
            )
        )

        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_rating),
                "text",
                "Rating__c",
                contactDetail.rating
            )
        )

        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_subscribe),
                "switch",
                "Subscribe__c",
                contactDetail.subscribeC == true
            )
        )

        list.add(
            NewContactBaseInfoBean(
                "Lead Score",
                "text",
                "PB_Score__c",
                contactDetail.pBScoreC?.let { TextUtil.toRoomFormat(it) })
        )
        list.add(
            NewContactBaseInfoBean(
                "Decision Timeframe",
                "text",
                "Decision_Timeframe__c",
                contactDetail.decisionTimeframeC
            )
        )
        list.add(
            NewContactBaseInfoBean(
                "Previous Owner",
                "text",
                "Previous_Owner__c",
                contactDetail.previousOwnerC
            )
        )
        val selectedObjectList = mutableListOf<PickListData>()
        for (o in pickList) {
            if (o.id == contactDetail.routingSourceC) {
                selectedObjectList.add(o)
            }
        }
        list.add(
            NewContactBaseInfoBean(
                "Routing Source",
                "text",
                "Routing_Source__c",
                if (selectedObjectList.isNotEmpty()) selectedObjectList.first().valueC ?: "" else ""
            )
        )
        list.add(
            NewContactBaseInfoBean(
                "Lead Routing Completed",
                "switch",
                "Lead_Routing_Completed__c",
                contactDetail.leadRoutingCompletedC == true
            )
        )
        list.add(NewContactBaseInfoBean("Status", "text", "Status__c", contactDetail.statusC))
        // Apply configured custom labels and hide fields disabled for corporate contacts
        SessionState.systemInfo?.let {
            // Relabels beans by field id and disables a bean only when its corporate flag is
            // false; the individual flag plays no part in this layout.
            it.contactObjectField?.forEach { objectField ->
                list.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledCorporate != null) {
                            if (objectField.settingC?.enabledCorporate == false) {
                                data.enable = objectField.settingC?.enabledCorporate!!
                            }
                        }
                    }
                }
            }
        }

        if (list.filter { it.enable }.isNotEmpty()) {
            sections.add(ContactDetailAdapterBean("Details", list.filter { it.enable }.toList()))
        }

        // Despite the variable name, these rows form the Business Info section: company name,
        // contact person, business phone, email, website, industry, address and social handles.
        val personalList = mutableListOf<NewContactBaseInfoBean>()

        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_company_name),
                "text",
                "Company_Name__c",
                contactDetail.companyNameC
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                "Contact Person",
                "text",
                "Contact_Person__c",
                contactDetail.contactPersonC
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_business_phone),
                "text",
                "Add_Phone_1__c",
                contactDetail.addPhone1C
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_primary_email),
                "text",
                "Email",
                contactDetail.email
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_website),
                "text",
                "Website__c", contactDetail.websiteC
            )
        )
        personalList.add(
            NewContactBaseInfoBean("Self Employed", "switch", "Self_Employed__c", contactDetail.selfEmployedC)
        )
        personalList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_industry),
                "text",
                "Industry__c", contactDetail.showIndustryC
            )
        )
        personalList.add(
            NewContactBaseInfoBean(
                "Business Address",
                "text",
                "Business_Address__c",
                contactDetail.businessAddressC
            )
        )
        personalList.add(
            NewContactBaseInfoBean("WhatsApp", "text", "WhatsApp_New__c", contactDetail.whatsAppNewC)
        )
        personalList.add(
            NewContactBaseInfoBean("Facebook", "text", "Facebook__c", contactDetail.facebookC)
        )
        personalList.add(
            NewContactBaseInfoBean("Instagram", "text", "Instagram__c", contactDetail.instagramC)
        )
        personalList.add(
            NewContactBaseInfoBean("WeChat ID", "text", "WeChat_ID__c", contactDetail.weChatIDC)
        )
        personalList.add(
            NewContactBaseInfoBean("Twitter", "text", "Twitter__c", contactDetail.twitterC)
        )
        personalList.add(
            NewContactBaseInfoBean("LinkedIn", "text", "LinkedIn__c", contactDetail.linkedInC)
        )

        SessionState.systemInfo?.let {
            it.contactObjectField?.forEach { objectField ->
                personalList.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledCorporate != null) {
                            if (objectField.settingC?.enabledCorporate == false) {
                                data.enable = objectField.settingC?.enabledCorporate!!
                            }
                        }
                    }
                }
            }
        }

        // Added only when at least one company row stays enabled after the corporate settings
        // pass.
        if (personalList.filter { it.enable }.isNotEmpty()) {
            sections.add(
                ContactDetailAdapterBean(
                    "Business Info",
                    personalList.filter { it.enable }.toList()
                )
            )

        }

        // These type, description and file rows become the Internal Info section of the corporate
        // layout.
        val businessList = mutableListOf<NewContactBaseInfoBean>()

        businessList.add(
            NewContactBaseInfoBean(
                "Type",
                "tag",
                "Contact_Type__c",
                contactDetail.contactTypeC?.split(";")
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Buyer Type",
                "text",
                "Buyer_Type__c",
                contactDetail.buyerTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Seller Type",
                "text",
                "Seller_Type__c",
                contactDetail.sellerTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Tenant Type",
                "text",
                "Tenant_Type__c",
                contactDetail.tenantTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Landlord Type",
                "text",
                "Landlord_Type__c",
                contactDetail.landlordTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Repeat Client Type",
                "text",
                "Repeat_Client_Type__c",
                contactDetail.repeatClientTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Commercial Lead Type",
                "text",
                "Commercial_Lead_Type__c",
                contactDetail.commercialLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Developer Lead Type",
                "text",
                "Developer_Lead_Type__c",
                contactDetail.developerLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Expired Listing Lead Type",
                "text",
                "Expired_Listing_Lead_Type__c",
                contactDetail.expiredListingLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Distressed Property Owner Lead Type",
                "text",
                "Distressed_Property_Owner_Lead_Type__c",
                contactDetail.distressedPropertyOwnerLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Luxury Property Lead Type",
                "text",
                "Luxury_Property_Lead_Type__c",
                contactDetail.luxuryPropertyLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Off Plan Lead Type",
                "text",
                "Off_Plan_Lead_Type__c",
                contactDetail.offPlanLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Holiday Homes Buyer Lead Type",
                "text",
                "Holiday_Homes_Buyer_Lead_Type__c",
                contactDetail.holidayHomesBuyerLeadTypeC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Description",
                "text",
                "Description",
                contactDetail.description
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                "Other Description",
                "text",
                "Other_Description__c",
                contactDetail.otherDescriptionC
            )
        )
        businessList.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_profile_file),
                "file",
                "Files",
                contactDetail.filesC
            )
        )

        SessionState.systemInfo?.let {
            it.contactObjectField?.forEach { objectField ->
                businessList.forEach { data ->
                    if (objectField.fieldC == data.fileId) {
                        if (!StringUtil.isEmpty(objectField.settingC?.customLabel)) {
                            data.label = objectField.settingC?.customLabel!!
                        }
                        if (objectField.settingC?.enabledCorporate != null) {
                            if (objectField.settingC?.enabledCorporate == false) {
                                data.enable = objectField.settingC?.enabledCorporate!!
                            }
                        }
                    }
                }
            }
        }
        if (businessList.filter { it.enable }.isNotEmpty()) {
            sections.add(
                ContactDetailAdapterBean(
                    "Internal Info",
                    businessList.filter { it.enable }.toList()
                )
            )
        }

        // Corporate custom fields: only mapping entries whose corporate flag is exactly true are
        // listed.
        var customerList = if (SessionState.systemInfo?.customFieldsMapping?.contact != null) {
            SessionState.systemInfo?.customFieldsMapping?.contact?.filter { it.enabledCorporate == true }
        } else null

        if ((customerList?.size ?: 0) > 0) {
            val customerInfoList = mutableListOf<NewContactBaseInfoBean>()
            customerList?.forEach { d ->
                val newBean = createLabelBean(d)
                contactDetail.customFieldsC.forEach { f ->
                    if (d.field == f.fieldC) {
                        fillCustomField(newBean, f)
                    }
                }
                customerInfoList.add(newBean)
            }
            sections.add(ContactDetailAdapterBean("Customer Info", customerInfoList.toList()))
        }


    }

    /**
     * Adds the Owner section and then publishes all accumulated sections to the list, so it must
     * run after the record-type builder for those sections to appear. Its rows get neither an
     * enable filter nor a settings pass, so they are always shown.
     */
    private fun buildOwnerSections(contactDetail: EU19ContactDetailResp) {
        val list = mutableListOf<NewContactBaseInfoBean>()

        list.add(
            NewContactBaseInfoBean(
                getString(R.string.contact_more_detail_owner),
                "text",
                "OwnerId",
                contactDetail.owner?.name
            )
        )
        // The creator's name and formatted creation date are joined by a comma. The field id is
        // empty, so no settings entry could match it. A null name is rendered by the string
        // template as the text null.
        list.add(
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
        list.add(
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
        sections.add(ContactDetailAdapterBean("Owner", list))

        // The only place in this file where the page data is set; nothing from the current load is
        // shown until this runs.
        setPageData(sections)

    }

    /**
     * Wires the three view model streams, using the fragment itself as the lifecycle owner of each
     * observer.
     */
    private fun initObserve() {
        viewModel.contactDetails.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // Only the first record of a successful response is shown. A missing data object
                // or an empty list builds nothing and publishes no new page data.
                resp.data?.dataobj?.firstOrNull()?.let { contactDetail ->
                    when (contactDetail.recordType?.developerName?.lowercase(Locale.getDefault())) {
                        "individual" -> {
                            // Chosen when the lower-cased developer name is exactly individual;
                            // every other name, and a null record type, takes the corporate
                            // branch.
                            buildIndividualSections(contactDetail)
                        }

                        else -> {
                            buildCorporateSections(contactDetail)
                        }
                    }
                    // Runs after either branch, adding the Owner section and publishing all
                    // sections.
                    buildOwnerSections(contactDetail)

                }
            } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                // A not-connected state shows the no-network page without a toast.
                loadPageNoNetWork()
                return@observe
            } else {
                // Any other non-success state shows an error toast when the message is non-blank
                // and the fragment still has a context. It then shows the error page either way.
                resp.msg?.takeIf { it.isNotBlank() }?.let {
                    context?.let { ctx ->
                        ToastUtil.showErrorUtil(ctx, it)
                    }
                }
                loadPageError()
            }
        }

        // Each emission is appended to the entries already held rather than replacing them.
        viewModel.metaPickListLiveData.observe(this) {
            metaPickList.addAll(it)
        }

        // Routing source options are replaced wholesale on each emission.
        viewModel.pickList.observe(this) {
            pickList.clear()
            pickList.addAll(it)
        }

    }

    override fun registerAdapter(): NewContactDetailAdapter {
        return NewContactDetailAdapter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_contact_detail
    }

    override fun initListener() {
        // Any String posted on the contactSave channel calls onRefresh from the base class, with
        // delivery tied to the fragment's lifecycle.
        LiveEventBus.getInstance().with("contactSave", String::class.java)?.observe(this) {
            onRefresh()
        }
    }

    /**
     * Setup order: read the id, disable pull-to-refresh, start the two database lookups, then
     * register the observers.
     */
    override fun initViewEvent() {
        contactId = arguments?.getString("contactId")

        // Pull-to-refresh is turned off and any pending refresh or load-more state is finished, so
        // the user cannot pull to refresh or load more; reloads come only through onRefresh and
        // loadPage.
        viewBinding.swipeRefreshLayoutMain.apply {
            isEnabled = false
            finishRefresh()
            finishLoadMore()
        }
        // The lookups run only while the fragment has a context. The meta pick list key names the
        // object and field together, Contact and Contact_Roles__c; the pick list key names the
        // routing source field.
        context?.let { ctx ->
            viewModel.queryMetaPickListFromDB(
                ctx, arrayOf(
                    "Contact,Contact_Roles__c"
                )
            )
            viewModel.queryPickListFromDB(
                ctx, arrayOf(
                    "ContactRouting_Source__c"
                )
            )
        }
        // The pick list results that these observers store supply the role labels and the routing
        // source text used when a detail record is built.
        initObserve()
    }

    /**
     * Each page load discards the previous sections and clears the adapter, then requests the
     * detail for the current id. The page number is not used, and a null id leaves the list empty.
     */
    override fun loadPage(mCurrentPage: Int) {
        sections.clear()
        // Clears the adapter's items so that the previous contact's rows are not shown while the
        // new request is pending.
        mAdapter?.setNewInstance(null)

        contactId?.let {
            viewModel.queryContactDetailsAsync(it)
        }
    }
}
