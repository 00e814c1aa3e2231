/*
 * Lets the user link the contact or lead this screen was opened for (its id comes from one of two
 * intent extras) to another contact or lead under a chosen relationship type and direction. The
 * search button or the keyboard Done action sends a lookup request. Its result is turned into
 * CompanyData rows and shown in a SearchCompanyDialog, and the row picked there becomes
 * selectedCompany. Tapping the relationship type field queries a pick list, and the observer for
 * that list opens a dialog that sets selectedRelType. Save validates both selections and builds a
 * request from extraTag, relatedType and isRelatedTo. On success it posts true on the
 * "AddRelation" bus key and closes the screen.
 */
package com.priratec.contact

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import app.common.base.LiveEventBus as LiveDataBus
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import app.listing.filter.CompanyData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.extensions.WidgetExtension
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.contact.bean.ContactRelInsertReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.databinding.ActivityAddRelationsBinding
import com.priratec.contact.model.ContactsAddRelationsViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contact/AddRelationsActivity")
class AddRelationsActivity : BaseActivity<ActivityAddRelationsBinding>() {

    companion object {
        const val TYPE_CONTACT = "C"
        const val TYPE_LEAD = "L"

        /**
         * The presence of a key decides the screen's mode, and its value is the parent record's
         * id.
         */
        const val EXTRA_LEAD_TAG = "AddRelationShipActivityTAGLEAD"
        const val EXTRA_CONTACT_TAG = "AddRelationShipActivityTAGCONTACT"
    }

    /**
     * Holds whichever contact or lead record the search dialog returned. It is replaced by a new
     * pick and cleared when the record type changes.
     */
    private var selectedCompany: CompanyData? = null
    /**
     * Id of the record the relation is added to. Depending on extraTag and isRelatedTo it goes
     * into mainContactC, relatedContactC or leadC.
     */
    private var parentId: String? = null
    /**
     * Set only by the relationship type dialog; its id is sent as relationshipTypeC.
     */
    private var selectedRelType: PickListData? = null
    private val viewModel: ContactsAddRelationsViewModel by viewModel()

    /**
     * Refilled on each pick list emission. The index returned by the dialog points straight into
     * this list, so the options must be built from it in the same order.
     */
    private val relationshipTypes = mutableListOf<PickListData>()
    private val relatedComps = mutableListOf<RelatedCompResp>()
    /**
     * Lead mode sets this to TYPE_LEAD, but the search target and the error title test extraTag
     * first, so lead mode still searches "Contact".
     */
    private var relatedType = TYPE_CONTACT

    /** 表示选中 Related to 还是 Related for */
    private var isRelatedTo = true

    /**
     * Holds one entry in lead mode, where the type row is hidden, and the array resource in
     * contact mode. showTypeDialog maps the entry equal to lb_contact to TYPE_CONTACT and every
     * other entry to TYPE_LEAD.
     */
    private var typeOptions: Array<String> = arrayOf()

    /** 表示 Add to contact 还是 Add to lead */
    private var extraTag: String = EXTRA_CONTACT_TAG

    override fun getLayoutId(): Int = R.layout.activity_add_relations

    override fun initBeforeViews() {
        // 根据传入 extra 判断启动场景：Add to lead / Add to contact
        if (intent.hasExtra(EXTRA_LEAD_TAG)) {
            parentId = intent.getStringExtra(EXTRA_LEAD_TAG)
            extraTag = EXTRA_LEAD_TAG
            typeOptions = arrayOf(getString(R.string.lb_lead))
            relatedType = TYPE_LEAD

            viewDataBinding.typeLabel.visibility = View.GONE
            viewDataBinding.typeInput.visibility = View.GONE
        } else {
            parentId = intent.getStringExtra(EXTRA_CONTACT_TAG)
            extraTag = EXTRA_CONTACT_TAG
            typeOptions = resources.getStringArray(R.array.add_rel_typ)

            viewDataBinding.typeLabel.visibility = View.VISIBLE
            viewDataBinding.typeInput.visibility = View.VISIBLE
            // Assumes the add_rel_typ array is non-empty; indexing an empty array would throw
            // here.
            viewDataBinding.typeInput.text = typeOptions[0]
        }

        setTitleText(getString(R.string.title_activity_add_relationship))
        // Both a record and a relationship type must be chosen before any request is built.
        setRightText(getString(R.string.title_right_save)) {
            if (checkSelection()) {
                submitRelation()
            }
        }

        // RadioGroup 文案
        viewDataBinding.firstRadioBinding.label.text = getString(R.string.lb_related_to)
        viewDataBinding.secondRadioBinding.label.text = getString(R.string.lb_related_for)

        // 默认选中 Related to
        viewDataBinding.firstRadioBinding.radio.isChecked = true
    }

    override fun initViews() {

    }

    override fun initData() {
        // Each successful search opens a new dialog. A null dataobj passes null filters to it. A
        // pick whose data is not a CompanyData changes nothing.
        viewModel.relatedCompsLiveData.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val companies = resp.data?.dataobj?.let { arr -> mapRespToCompanies(arr) }

                // The CompanyData rides along as the row's data so the pick callback can recover
                // it.
                val filters = companies?.map { FilterRow(it.id, it.name, "", it) }?.toMutableList()

                val dialog = SearchCompanyDialog(filters) { filterRow ->
                    when (val data = filterRow?.data) {
                        is CompanyData -> {
                            viewDataBinding.searchText.setText(data.name)
                            selectedCompany = data
                        }
                    }
                }
                dialog.show(supportFragmentManager, "showLookUpDialog")

            } else {
                // A failure with a blank or null message clears the loading state without any
                // toast.
                if (!resp.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        }

        // Every emission replaces the cached types and opens the dialog. The queryPickListFromDB
        // call on the relationship field is what triggers it.
        viewModel.getPickList().observe(this) { data ->
            relationshipTypes.clear()
            relationshipTypes += data

            showRelTypeDialog()
        }

        viewModel.relationshipResultLiveData.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {

                // Other screens observing the "AddRelation" key are told that a relation was saved
                // before this screen finishes.
                LiveDataBus
                    .get()
                    .with("AddRelation")
                    .value = true
                finish()

            } else {
                ToastUtil.showErrorUtil(this, resp.msg ?: getString(R.string.save_failed))
            }
        }
    }

    override fun initListeners() {
        /** 搜索按钮：根据 relatedType 和 extraTag 搜索 Contact 或 Lead */
        viewDataBinding.searchButton.setOnClickListener {
            showLoading()
            // In lead mode the target is always "Contact". In contact mode it follows the type
            // row; for example, choosing the Lead entry searches "Lead". Whatever text is in the
            // field is sent, including an empty string.
            val url = if (relatedType == TYPE_CONTACT || extraTag == EXTRA_LEAD_TAG) {
                "Contact"
            } else {
                "Lead"
            }
            viewModel.searchRelated(
                LookupFieldSearchReqData(
                    url,
                    viewDataBinding.searchText.text.toString(),
                    null
                )
            )
        }

        /** 类型选择 */
        viewDataBinding.typeInput.setOnClickListener {
            showTypeDialog()
        }

        /** 弹出关系类型 */
        viewDataBinding.relationshipTypeInput.setOnClickListener {
            // The result does not come back here. It arrives through the getPickList observer
            // registered in initData.
            viewModel.queryPickListFromDB(
                this,
                arrayOf("ContactRelationship_Type__c")
            )
        }

        /** RadioButton 点击 */
        viewDataBinding.firstRadioBinding.root.setOnClickListener {
            // The two radios live in separate bindings, so selectRelatedSide keeps them mutually
            // exclusive by hand.
            selectRelatedSide(true)   // Related to
        }
        viewDataBinding.secondRadioBinding.root.setOnClickListener {
            selectRelatedSide(false)  // Related for
        }

        /** 输入框 Done 行为 */
        with(WidgetExtension) {
            viewDataBinding.searchText.setOnDoneAction {
                showLoading()
                // Same target rule as the search button; the two copies must be changed together.
                val url = if (relatedType == TYPE_CONTACT || extraTag == EXTRA_LEAD_TAG) {
                    "Contact"
                } else {
                    "Lead"
                }

                viewModel.searchRelated(
                    LookupFieldSearchReqData(
                        url,
                        viewDataBinding.searchText.text.toString(),
                        null
                    )
                )
            }
        }
    }

    /**
     * Sets both radio states and isRelatedTo, which the request builders read only at save time.
     */
    private fun selectRelatedSide(isTo: Boolean) {
        if (isTo) {
            viewDataBinding.firstRadioBinding.radio.isChecked = true
            viewDataBinding.secondRadioBinding.radio.isChecked = false
            isRelatedTo = true
        } else {
            viewDataBinding.secondRadioBinding.radio.isChecked = true
            viewDataBinding.firstRadioBinding.radio.isChecked = false
            isRelatedTo = false
        }
    }

    /**
     * Drops rows missing an id or a name and fills other missing fields with "-". For roles, "A;B"
     * splits into A and B, becomes "A;B;" and is trimmed to "A;B". A value such as "A;" becomes
     * "A;;" and then "A;".
     */
    private fun mapRespToCompanies(arr: Array<RelatedCompResp>): List<CompanyData> {
        return arr
            .filter { it.name != null && it.id != null }
            .map { r ->
                CompanyData(
                    id = r.id!!,
                    name = r.name!!,
                    tags = r.recordType?.name ?: "-",
                    phone = r.phone ?: "-",
                    role = r.contactRolesC?.split(";")?.joinToString("") { part -> "$part;" }
                        ?.let { if (it.length > 1) it.substring(0, it.lastIndex) else it } ?: "-"
                )
            }
    }

    /**
     * For the title "Relationship type" this yields the save_failed text, a space, "[Relationship
     * type] - ", a space, then the content_be_empty text.
     */
    private fun buildErrorMessage(title: String): String {
        return String.format(
            "%s %s %s",
            getString(R.string.save_failed),
            "[$title] - ",
            getString(R.string.content_be_empty)
        )
    }

    /**
     * With Related to, a picked contact becomes mainContactC and the parent becomes
     * relatedContactC, while a picked lead goes to leadC and the parent stays relatedContactC.
     * With Related for, the parent is always mainContactC and the pick goes to relatedContactC or
     * leadC. Fields not passed keep the data class defaults.
     */
    private fun buildRequestForContact(
        finalRelType: String?,
        finalRelatedContact: String?
    ): ContactRelInsertReqData {
        return if (isRelatedTo) {
            // Related to
            if (relatedType == TYPE_CONTACT) {
                ContactRelInsertReqData(
                    mainContactC = finalRelatedContact,
                    relationshipTypeC = finalRelType,
                    relatedContactC = parentId
                )
            } else {
                ContactRelInsertReqData(
                    relationshipTypeC = finalRelType,
                    relatedContactC = parentId,
                    leadC = finalRelatedContact
                )
            }
        } else {
            // Related for
            if (relatedType == TYPE_CONTACT) {
                ContactRelInsertReqData(
                    mainContactC = parentId,
                    relationshipTypeC = finalRelType,
                    relatedContactC = finalRelatedContact
                )
            } else {
                ContactRelInsertReqData(
                    mainContactC = parentId,
                    relationshipTypeC = finalRelType,
                    leadC = finalRelatedContact
                )
            }
        }
    }

    /**
     * The parent always goes into leadC. The picked contact is mainContactC for Related to and
     * relatedContactC for Related for.
     */
    private fun buildRequestForLead(
        finalRelType: String?,
        finalRelatedContact: String?
    ): ContactRelInsertReqData {
        return if (isRelatedTo) {
            // Related to
            ContactRelInsertReqData(
                mainContactC = finalRelatedContact,
                relationshipTypeC = finalRelType,
                leadC = parentId,
            )
        } else {
            // Related for
            ContactRelInsertReqData(
                relationshipTypeC = finalRelType,
                relatedContactC = finalRelatedContact,
                leadC = parentId,
            )
        }
    }


    /**
     * A missing record is reported before a missing type, so only the first gap is shown. The
     * hasExtra test gives the same result as comparing extraTag, since both come from the same
     * check.
     */
    private fun checkSelection(): Boolean {
        if (selectedCompany == null) {
            val title = if (intent.hasExtra(EXTRA_LEAD_TAG) || relatedType == TYPE_CONTACT) {
                "Related contact"
            } else {
                "Related Lead"
            }
            ToastUtil.showErrorUtil(this, buildErrorMessage(title))
            return false
        }
        if (selectedRelType == null) {
            ToastUtil.showErrorUtil(this, buildErrorMessage("Relationship type"))
            return false
        }
        return true
    }

    private fun submitRelation() {
        // checkSelection has already ensured both objects exist, and mapRespToCompanies never
        // yields a null company id.
        val relType = selectedRelType?.id
        val relContact = selectedCompany?.id

        // The branch follows the screen's mode, not the type row; the builder then reads
        // relatedType itself.
        val data = if (extraTag == EXTRA_CONTACT_TAG) {
            buildRequestForContact(relType, relContact)
        } else {
            buildRequestForLead(relType, relContact)
        }

        // The relationshipResultLiveData observer dismisses this loading state on both success and
        // failure.
        showLoading()
        viewModel.saveRelationship(data)
    }

    private fun showRelTypeDialog() {
        // A type without a valueC is shown as an empty option but can still be selected.
        val options = relationshipTypes.map { it.valueC ?: "" }.toTypedArray()
        BottomSelectSignDialog(options, viewDataBinding.relationshipTypeInput.text.toString()) {
            viewDataBinding.relationshipTypeInput.text = relationshipTypes[it].valueC
            selectedRelType = relationshipTypes[it]
        }.show(supportFragmentManager, "RelationshipDialog")
    }

    private fun showTypeDialog() {
        val options = typeOptions
        BottomSelectSignDialog(options, viewDataBinding.typeInput.text.toString()) {
            viewDataBinding.typeInput.text = typeOptions[it]
            // Changing the type clears the picked record and the search text. This stops a contact
            // chosen under one type from being saved as a lead, or the reverse.
            val newType = if (typeOptions[it] == getString(R.string.lb_contact)) TYPE_CONTACT else TYPE_LEAD
            if (newType != relatedType) {
                selectedCompany = null
                viewDataBinding.searchText.setText("")
            }
            relatedType = newType
            if (typeOptions[it] == getString(R.string.lb_contact)) {
                viewDataBinding.contactLabel.setText(R.string.lb_related_contact)
            } else {
                viewDataBinding.contactLabel.setText(R.string.lb_related_lead)
            }
        }.show(supportFragmentManager, "TypeDialog")
    }
}
