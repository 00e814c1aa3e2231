package com.priratec.contact

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.RelatedCompanyR
import com.priratec.contact.bean.RelatedRepresentR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import java.io.Serializable

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_convert_duplicate_select

    private var mergedContact: CIRDContact = CIRDContact()
    private var duplicateContact: ContactDetailResp? = null
    private var addressExisting: CIRDContactAddressR? = null
    private var addressCustom: CIRDContactAddressR? = null
    private var relatedCompanyCustom: RelatedCompanyR? = null
    private var relatedRepresentativeCustom: RelatedRepresentR? = null

    /**
     * Full-edit mode is selected at start. fullyChecked and diffChecked are kept opposite by the
     * two click handlers.
     */
    private var fullyChecked = true
    private var diffChecked = false

    private var isAdding = false
    private var isVoid = false
    private var isNext = true

    private val diffItems: MutableList<ContactAddData> = mutableListOf()
    private var oppoName: String? = null
    private var addDataList: List<ContactAddData>? = null
    private var keyPropertyType: String? = null

    override fun initEvents() {
        mBinding.tvFullEdit.setOnClickListener(this)
        mBinding.tvDiff.setOnClickListener(this)
        mBinding.tvBack.setOnClickListener(this)
        mBinding.tvNext.setOnClickListener(this)
    }

    override fun initViewAndData() {
        setTitleText("Duplicate Select", resources.getColor(R.color.color_000000))
        setBackDrawable(R.mipmap.back_b72828)
        updateStepIndicator()
        // keyPropertyType starts as null and equals on a null receiver returns false, so the
        // button reads "Confirm" unless "link" was assigned before this runs.
        mBinding.tvNext.text = if (keyPropertyType.equals("link", true)) "Link" else "Confirm"
    }

    override fun onDebounceClick(view: View?) {
         when (view?.id) {
            R.id.tvFullEdit -> {
                // Re-selecting the mode that is already active returns early, so diffItems and
                // mergedContact are not rebuilt.
                if (fullyChecked) return
                fullyChecked = true
                diffChecked = false
                mBinding.imgFullEdit.setImageResource(R.drawable.ic_convert_duplicate_select_checked)
                mBinding.imgDiff.setImageResource(R.drawable.ic_convert_duplicate_select_check)
                // Switching mode rebuilds diffItems and rewrites the fields of mergedContact. The
                // values sent on Next depend on the last mode chosen.
                updateDiffItems()
            }

            R.id.tvDiff -> {
                if (diffChecked) return
                fullyChecked = false
                diffChecked = true
                mBinding.imgFullEdit.setImageResource(R.drawable.ic_convert_duplicate_select_check)
                mBinding.imgDiff.setImageResource(R.drawable.ic_convert_duplicate_select_checked)
                updateDiffItems()
            }

             R.id.tvBack -> {
                 // The check here is case-sensitive, unlike the ignoreCase checks elsewhere, so
                 // "Link" navigates back to the attachment screen only in onSelectedNext and not
                 // here.
                 if (keyPropertyType.equals("link")) {
                     AppRouter.withString(
                         ARouterPath.Contact.CONTACT_AttachmentAddActivity,
                         "attach_opportunity_id",
                         oppoName ?: ""
                     )
                         .withString("checked_type", "addDataList")
                         .withSerializable("addDataList", addDataList as Serializable?)
                         .navigation()
                 }
                 // finish runs whether or not the attachment screen was opened, so Back always
                 // closes this screen.
                 finish()
             }

            R.id.tvNext -> onSelectedNext()
        }
    }

    /**
     * Submits only when one mode is selected and isVoid is false; otherwise the tap does nothing.
     * Without a selection the screen stays as it is.
     */
    private fun onSelectedNext() {
        if ((fullyChecked || diffChecked) && !isVoid) {
            // In this branch the diff mode is selected. With "link" the merged contact is
            // submitted to the sync endpoint; otherwise it opens the convert edit screen with
            // contactType 1.
            if (!fullyChecked) {
                isNext = true
                // The progress bar is shown before the isAdding check. A repeated tap during a
                // request therefore returns with the bar still visible, and the callbacks hide it
                // later.
                mBinding.progressBar.visibility = View.VISIBLE
                if (keyPropertyType.equals("link", ignoreCase = true)) {
                    // isAdding blocks a second submit while a request is in flight. It is cleared
                    // again on a "Fail" result, on an unsuccessful result and on error, so the
                    // user can retry. On success it stays set.
                    if (isAdding) {
                        return
                    }

                    isAdding = true
                    // The id argument is null here, while the full-edit link path below passes
                    // "duplicate". The same endpoint is reached with two different ids depending
                    // on the mode.
                    val bundle =
                        ContactAddAndEditSyncRTO(
                            "Contact",
                            null,
                            contact = mergedContact)
                    val params = Gson().toJson(bundle)
                    AddAndEditViewModel(
                        this,
                        ContactAddSyncNI(
                            Presenter<ContactAddConvertBean?>(
                                mBinding.root,
                                this,
                                onNext = { re ->
                                    if (re.result == "Fail") {
                                        isAdding = false
                                        ToastUtils.showError(re.msg)
                                        mBinding.progressBar.visibility = View.GONE
                                    } else {
                                        // Only a successful sync returns to the attachment screen.
                                        // That screen receives the opportunity name and the
                                        // original addDataList, so the earlier selection is
                                        // restored there.
                                        if (re.success) {
                                            ARouter.getInstance()
                                                .build(ARouterPath.Contact.CONTACT_AttachmentAddActivity)
                                                .withString(EXTRA_ATTACHMENT_ADD_LINK_PARAMS, oppoName)
                                                .withString("checked_type", "addDataList")
                                                .withSerializable(
                                                    "addDataList",
                                                    addDataList as Serializable?
                                                )
                                                .navigation()
                                        } else {
                                            isAdding = false
                                            ToastUtils.showError(re.msg)
                                        }
                                        // The progress bar is hidden on both the success and the
                                        // failure path of a non-"Fail" result. It is also hidden
                                        // in onError, so it never stays visible after a response.
                                        mBinding.progressBar.visibility = View.GONE
                                    }
                                }, onEnd = {}, onError = {
                                    ToastUtils.showError(it.toString())
                                    isAdding = false
                                    mBinding.progressBar.visibility = View.GONE
                                })
                        )
                    ).getContactsAddAndEditSync(params)
                } else {
                    ARouter.getInstance()
                        .build(ARouterPath.Contact.CONTACT_ConvertEditActivity)
                        .withInt("contactType", 1)
                        .withSerializable("contact", mergedContact)
                        .navigation()
                    finish()
                }
            } else if (!keyPropertyType.equals("link", ignoreCase = true)) {
                val bundle =
                    Bundle()
                bundle.putInt("contactType", 2)
                bundle.putSerializable("contact", mergedContact)
                ARouter.getInstance()
                    .build(ARouterPath.Contact.CONTACT_ChatterPublishActivity)
                    .with(bundle)
                    .navigation()
                finish()
            } else {
                // isNext is cleared only on the full-edit link path; the diff path sets it to
                // true. Reads of isNext rely on this to tell which mode submitted.
                isNext = false
                if (isAdding) {
                    return
                }
                isAdding = true
                val bundle =
                    ContactAddAndEditSyncRTO(
                        "Contact",
                        id = "duplicate",
                        contact = mergedContact.apply{
                            contactNameC = duplicateContact?.contactNameC
                        })
                val params = Gson().toJson(bundle)
                AddAndEditViewModel(
                    this, ContactAddSyncNI(
                        Presenter<ContactAddConvertBean?>(
                            mBinding.root,
                            this,
                            onNext = { re ->
                                if (re.result == "Fail") {
                                    isAdding = false
                                    ToastUtils.showError(re.msg)
                                    mBinding.progressBar.visibility = View.GONE
                                } else {
                                    if (re.success) {
                                        ARouter.getInstance()
                                            .build(ARouterPath.Contact.CONTACT_AttachmentAddActivity)
                                            .withString(EXTRA_ATTACHMENT_ADD_LINK_PARAMS, oppoName)
                                            .withString("checked_type", "addDataList")
                                            .withSerializable("addDataList", addDataList as Serializable?)
                                            .navigation()
                                    } else {
                                        isAdding = false
                                        ToastUtils.showError(re.msg)
                                    }
                                    mBinding.progressBar.visibility = View.GONE
                                }
                            }, onEnd = {}, onError = {
                                ToastUtils.showError(it.toString())
                                isAdding = false
                                mBinding.progressBar.visibility = View.GONE
                            })
                    )
                ).getContactsAddAndEditSync(params)

            }
        }
    }

    /**
     * Clears diffItems first and then refills it for the current mode. When duplicateContact is
     * null the list stays empty and mergedContact is left unchanged.
     */
    private fun updateDiffItems() {
        diffItems.clear()

        duplicateContact?.let { dup ->
            val d = dup.apply {
                // As a side effect this stores the duplicate's company address in addressExisting.
                // apply returns dup itself, so d is the same object.
                addressExisting = dup.mCompanyAddressR

            }

                if (fullyChecked) {
                    buildFullDiffItems(mergedContact, d)
                } else {
                    buildBasicDiffItems(mergedContact, d)
                }
        }
    }

    /**
     * Builds one row per field that is non-empty on the incoming contact. Fields that are empty on
     * it are skipped entirely, so mergedContact keeps its previous value for them.
     */
    private fun buildFullDiffItems(cirdContact: CIRDContact, d: ContactDetailResp) {

        // company name
        if (!cirdContact.companyNameC.isNullOrEmpty()) {
            val data = ContactAddData()
            // This row sets field to the display label and leaves label unset. Most other rows set
            // field to the API name and label to the display text.
            data.field = "Company Name"
            // For each row, a differing value marks it enable and diff and copies the incoming
            // value into mergedContact. An equal value copies the existing one; since the two are
            // equal, either way the result equals the incoming value.
            if (cirdContact.companyNameC != d.companyNameC) {
                data.enable = true
                data.diff = true
                mergedContact.companyNameC = cirdContact.companyNameC
            } else {
                mergedContact.companyNameC = d.companyNameC

            }
            // The display text uses "-" for an empty value, while formDataID and existingContactID
            // keep the raw value, which may be null for the existing side.
            data.formData = valueOrDash(cirdContact.companyNameC)
            data.formDataID = cirdContact.companyNameC
            data.existingContact = valueOrDash(d.companyNameC)
            data.existingContactID =d.companyNameC
            data.result = valueOrDash(cirdContact.companyNameC)
            diffItems.add(data)
        }

        // contact person
        if (!cirdContact.contactPersonC.isNullOrEmpty()) {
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
            // Industry shows showIndustryC as text but compares and stores industryC. Two contacts
            // with the same code therefore count as equal even when their shown text differs.
            data.formData = valueOrDash(cirdContact.showIndustryC)
            data.formDataID = cirdContact.industryC
            data.existingContact = valueOrDash(d.showIndustryC)
            data.existingContactID =d.industryC
            data.result = valueOrDash(cirdContact.showIndustryC)
            diffItems.add(data)
        }

        // address
        if (!cirdContact.businessAddressC.isNullOrEmpty()) {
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
     * This builds the shorter set used in diff mode. It adds title and the related company and
     * representative, and leaves out contact person, email and the social fields.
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
            // The field name here is "Title_c" with a single underscore, unlike the "__c" suffix
            // on the other rows.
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
            // From here on only field is set, to the display text, and label is left unset.
            data.field = "Business Phone"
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
            val data = ContactAddData()
            data.field = "Industry"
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
            data.field = "Website"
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
            data.field = "Business Address"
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
        if (!cirdContact.relatedCompanyC.isNullOrEmpty()) {
            val data = ContactAddData()

            data.field = "Related Company"
            if (cirdContact.relatedCompanyC != d.relatedCompanyC) {
                data.enable = true
                data.diff = true
                mergedContact.relatedCompanyC = cirdContact.relatedCompanyC
            } else {
                mergedContact.relatedCompanyC = d.relatedCompanyC

            }
            data.formData = valueOrDash(cirdContact.showRelatedCompanyC)
            data.formDataID = cirdContact.relatedCompanyC
            // The existing side shows the related record's name, or "-" when relatedCompanyR is
            // null. The comparison itself uses the ids in relatedCompanyC.
            data.existingContact = valueOrDash(d.relatedCompanyR?.name)
            data.existingContactID =d.relatedCompanyC
            data.result = valueOrDash(cirdContact.showRelatedCompanyC)
            diffItems.add(data)

        }
        if (!cirdContact.relatedRepresentativeC.isNullOrEmpty()) {
            val data = ContactAddData()

            data.field = "Related Representative"
            if (cirdContact.relatedRepresentativeC != d.relatedRepresentativeC) {
                data.enable = true
                data.diff = true
                mergedContact.relatedRepresentativeC = cirdContact.relatedRepresentativeC
            } else {
                mergedContact.relatedRepresentativeC = d.relatedRepresentativeC

            }
            data.formData = valueOrDash(cirdContact.showRelatedRepresentativeC)
            data.formDataID = cirdContact.relatedRepresentativeC
            // The same applies here: relatedRepresentativeR may be null, and the comparison uses
            // the relatedRepresentativeC ids.
            data.existingContact = valueOrDash(d.relatedRepresentativeR?.name)
            data.existingContactID =d.relatedRepresentativeC
            data.result = valueOrDash(cirdContact.showRelatedRepresentativeC)
            diffItems.add(data)

        }
    }

    /**
     * Returns "-" for null or "", so the !! never runs on null. For example, null gives "-" and
     * "Acme" gives "Acme".
     */
    private fun valueOrDash(value: String?): String {
        return if (TextUtils.isEmpty(value)) "-" else value!!
    }

    private fun updateStepIndicator() {
    }

}
