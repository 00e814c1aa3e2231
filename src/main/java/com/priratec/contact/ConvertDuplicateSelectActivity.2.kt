/*
 * Lets the user pick how a contact that duplicates an existing record is handled, either a full
 * edit or a diff-based merge, and then sends them on. Taps reach onDebounceClick. The two option
 * taps keep fullyChecked and diffChecked opposite and rebuild the diff list through
 * updateDiffItems. Next goes to onSelectedNext, which picks one of four paths from the selected
 * option and whether keyPropertyType is "link": it either opens another page or sends
 * mergedContact to the sync call. isAdding blocks a second request while one is running.
 */
package com.priratec.contact

// Moved aside from ConvertDuplicateSelectActivity.kt: the members of another version of that class,
// written for a page framework the tree lacks (mBinding with tvFullEdit/tvDiff/tvBack/tvNext/
// progressBar, initEvents/initViewAndData/onDebounceClick hooks, AppRouter, ARouterPath,
// AddAndEditViewModel, ContactAddSyncNI, Presenter, ContactAddConvertBean, ContactAddAndEditSyncRTO,
// CIRDContactAddressR). The built class does the same job through its own hooks. Not compiled.
class ConvertDuplicateSelectActivity {

    private var duplicateContact: ContactDetailResp? = null
    /**
     * Filled by updateDiffItems from the duplicate's company address each time the diff list is
     * rebuilt.
     */
    private var addressExisting: CIRDContactAddressR? = null
    private var addressCustom: CIRDContactAddressR? = null
    private var relatedCompanyCustom: RelatedCompanyR? = null
    private var relatedRepresentativeCustom: RelatedRepresentR? = null

    /**
     * The option click handlers keep these two flags opposite, and the page starts with full edit
     * selected.
     */
    private var fullyChecked = true
    private var diffChecked = false

    /**
     * Set just before a sync request is sent. It is cleared on a "Fail" result, an unsuccessful
     * result or an error. After a success it stays true, so further Next taps return early.
     */
    private var isAdding = false
    /**
     * While true, onSelectedNext does nothing at all.
     */
    private var isVoid = false
    private var isNext = true

    /**
     * The activity itself is the listener, so taps on these four views all arrive at
     * onDebounceClick.
     */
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
        // The comparison ignores case, so "LINK" or "Link" also give the "Link" label.
        mBinding.tvNext.text = if (keyPropertyType.equals("link", true)) "Link" else "Confirm"
    }

    override fun onDebounceClick(view: View?) {
         when (view?.id) {
            R.id.tvFullEdit -> {
                // Tapping the option that is already selected returns early, so the diff list is
                // not rebuilt for nothing.
                if (fullyChecked) return
                fullyChecked = true
                diffChecked = false
                mBinding.imgFullEdit.setImageResource(R.drawable.ic_convert_duplicate_select_checked)
                mBinding.imgDiff.setImageResource(R.drawable.ic_convert_duplicate_select_check)
                // Rebuilds the list for full mode, which uses buildFullDiffItems.
                updateDiffItems()
            }

            R.id.tvDiff -> {
                if (diffChecked) return
                fullyChecked = false
                diffChecked = true
                mBinding.imgFullEdit.setImageResource(R.drawable.ic_convert_duplicate_select_check)
                mBinding.imgDiff.setImageResource(R.drawable.ic_convert_duplicate_select_checked)
                // Rebuilds the list for diff mode, which uses buildBasicDiffItems.
                updateDiffItems()
            }

             R.id.tvBack -> {
                 // This match is exact and case-sensitive, unlike the ignoreCase checks in
                 // onSelectedNext.
                 if (keyPropertyType.equals("link")) {
                     // In link mode, Back reopens the attachment-add page with the opportunity
                     // name and addDataList. A null name is sent as an empty string.
                     AppRouter.withString(
                         ARouterPath.Contact.CONTACT_AttachmentAddActivity,
                         "attach_opportunity_id",
                         oppoName ?: ""
                     )
                         .withString("checked_type", "addDataList")
                         .withSerializable("addDataList", addDataList as Serializable?)
                         .navigation()
                 }
                 // The page closes in both modes.
                 finish()
             }

            R.id.tvNext -> onSelectedNext()
        }
    }

    private fun onSelectedNext() {
        // Nothing happens unless one option is selected and isVoid is false.
        if ((fullyChecked || diffChecked) && !isVoid) {
            // This is the diff-mode branch. The else-if and else below cover full edit.
            if (!fullyChecked) {
                isNext = true
                mBinding.progressBar.visibility = View.VISIBLE
                if (keyPropertyType.equals("link", ignoreCase = true)) {
                    // Returns early if a request is already running, so a double tap cannot send
                    // two syncs.
                    if (isAdding) {
                        return
                    }

                    isAdding = true
                    val bundle =
                        ContactAddAndEditSyncRTO(
                            "Contact",
                            null,
                            contact = mergedContact)
                    // The request object is sent to getContactsAddAndEditSync as a Gson JSON
                    // string.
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
                                        // On success the next page opens and isAdding stays true.
                                        // This page is not finished here.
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
                    // Diff mode without link makes no network call. It passes the merged contact
                    // to the convert edit page with contactType 1.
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
                // Full edit without link opens the chatter publish page with contactType 2
                // instead.
                bundle.putInt("contactType", 2)
                bundle.putSerializable("contact", mergedContact)
                ARouter.getInstance()
                    .build(ARouterPath.Contact.CONTACT_ChatterPublishActivity)
                    .with(bundle)
                    .navigation()
                finish()
            } else {
                // Full edit in link mode sends the merged contact with id "duplicate".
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
                            // apply returns its receiver, so mergedContact itself gets the
                            // duplicate's contactNameC. That value is null when duplicateContact
                            // is null.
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
                                    // The progress bar is hidden on success and on an unsuccessful
                                    // result alike. Only an unsuccessful result re-enables Next.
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
     * Clearing first means that with no duplicateContact the diff list is left empty.
     */
    private fun updateDiffItems() {
        diffItems.clear()

        duplicateContact?.let { dup ->
            val d = dup.apply {
                addressExisting = dup.mCompanyAddressR

            }

                // Full mode compares with buildFullDiffItems and diff mode with
                // buildBasicDiffItems. Both take mergedContact and the duplicate.
                if (fullyChecked) {
                    buildFullDiffItems(mergedContact, d)
                } else {
                    buildBasicDiffItems(mergedContact, d)
                }
        }
    }
}
