/*
 * Collects and sends a commercial office property through CreateCommercialOfficeViewModel, whose
 * request object holds the values being edited. On start the screen binds the view model to the
 * layout, titles itself and stamps the estate type from the intent, and in edit mode requests the
 * stored draft; initData then calls getSaveCommercialOfficeC3 under a loading indicator and
 * subscribes to the look-up lists, the submit status and the draft. Look-up taps put a field into
 * mCurrentItem, the matching list delivery opens a bottom dialog, and the chosen record's id and
 * name land on that field. Saving and submitting share one result path that either closes the
 * screen after submission or unlocks the buttons again.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import common.ui.dialog.approval.ApprovalDialogHelper
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.CreateCommercialOfficeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPropertyForCommercialOfficeActivity :
    BaseActivity<ActivityCreatePhaseBinding>() {
    /**
     * Provided by Koin's viewModel delegate and tied to this activity, so a rotation keeps the
     * partly filled request.
     */
    private val viewModel by viewModel<CreateCommercialOfficeViewModel>()

    // 当前正在选择关联对象的条目
    private var mCurrentItem: ItemCommercialOfficeBean? = null

    /** The form's rows, which the view model bound in initViews hands to the list. */
    private lateinit var mAdapter: RecyclerView.Adapter<*>

    override fun getLayoutId() = R.layout.activity_create_phase

    override fun initBeforeViews() {}

    override fun initViews() {
        viewDataBinding.vm = viewModel
        // Read once here and reused by refreshList and the pick handler, so initViews has to run
        // before any observer delivers; a list with no adapter makes the !! throw.
        mAdapter = viewDataBinding.rvDetail.adapter!!
        // A missing keyEstateType extra leaves the title empty and, when commercialProperty
        // exists, sets estateTypeC to null.
        viewDataBinding.title.text = intent.getStringExtra("keyEstateType")
        viewModel.request.commercialProperty?.estateTypeC = intent.getStringExtra("keyEstateType")
        // Opened to edit (the detail's menu): the form starts from the property keyPropertyId and saves onto it.
        if (!intent.getBooleanExtra("keyIsCreateProperty", true)) {
            // keyPropertyId may be absent, in which case the request carries a null id.
            viewModel.getMyDraft(GetDraftReq("Commercial_Property__c", intent.getStringExtra("keyPropertyId")))
        }
    }

    override fun initData() {
        // Paired with the dismissLoading calls in the submit and look-up observers; nothing here
        // hides it.
        showLoading()
        viewModel.getSaveCommercialOfficeC3()

        // Each lookup list emission opens a fresh selection dialog with no preselected id; the
        // pick goes to the look-up row last tapped (mCurrentItem).
        viewModel.buildingLandlordList.observe(this, LookupListObserver<Unit>())
        viewModel.buildingPropertyAgentList.observe(this, LookupListObserver<Unit>())
        viewModel.estateManagementCompaniesList.observe(this, LookupListObserver<Unit>())

        viewModel.hasSubmitLiveData.observe(this, SubmitStatusObserver<Unit>())
        viewModel.draftRecord.observe(this) {
            if (checkResponse(it)) {
                // Replaces the estate type stamped in initViews along with everything else, since
                // the whole commercialProperty object is swapped for the draft's.
                viewModel.request.commercialProperty = it.data?.dataobj?.myDraftRecord?.commercialProperty
                // The remark box is filled from the draft's descriptionC before the rows redraw.
                viewDataBinding.etRemark.setText(viewModel.request.commercialProperty?.descriptionC)
                refreshList()
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.etBuildingLandlord.setOnClickListener {
            // Example: a tap here makes mCurrentItem a row keyed "Building_Landlord__c"; if the
            // agent box is tapped before the landlord list arrives, that list's pick goes under
            // "Property_Agent__c" instead.
            mCurrentItem = lookupRow("Building_Landlord__c")
            viewModel.buildingLandlordOppo(it)
        }
        viewDataBinding.etPropertyAgent.setOnClickListener {
            mCurrentItem = lookupRow("Property_Agent__c")
            viewModel.buildingPropertyAgentOppo(it)
        }
        viewDataBinding.etEstateManagementCompany.setOnClickListener {
            mCurrentItem = lookupRow("Estate_Management_Company__c")
            viewModel.estateManagementCompaniesOppo(it)
        }
        // A look-up box emptied drops its pick.
        mapOf(viewDataBinding.etBuildingLandlord to "Building_Landlord__c", viewDataBinding.etPropertyAgent to "Property_Agent__c",
            viewDataBinding.etEstateManagementCompany to "Estate_Management_Company__c")
            .forEach { (box, field) -> box.addTextChangedListener(com.priratec.properties.adapter.EmptyFieldTextWatcher(lookupRow(field))) }
        viewDataBinding.etRemark.onChanged {
            viewModel.mKeyData.value = it
        }
        viewDataBinding.tvCancel.setOnClickListener {
            // Cancelling is left to the view model; the activity itself calls no finish here.
            viewModel.cancel()
        }
        viewDataBinding.tvDraft.setOnClickListener {
            // Passes false to save without submitting, where tvSubmit passes true;
            // SubmitStatusObserver later locks or re-enables both buttons.
            viewModel.prePareSubmitData(it, false)
        }
        viewDataBinding.tvSubmit.setOnClickListener {
            viewModel.prePareSubmitData(it, true)
        }
    }

    /** The look-up row tapped: the record picked in its dialog is written under its field. */
    private fun lookupRow(field: String) = ItemCommercialOfficeBean(
        OppoFilterData("", field, null, null, hint = null, searchHint = null, checkBoxList = null), viewModel.request)

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        mAdapter.notifyDataSetChanged()
    }

    // 提交审批状态监听
    inner class SubmitStatusObserver<T> : Observer<BaseResp<HasSubmitRsp>> {
        override fun onChanged(it: BaseResp<HasSubmitRsp>) {
            dismissLoading()
            if (checkResponse(it)) {
                val dataobj = it.data?.dataobj
                // A null dataobj fails this test and falls to the re-enable branch.
                if (dataobj?.approvalStatusC == "Submitted") {
                    viewDataBinding.tvSubmit.isEnabled = false
                    viewDataBinding.tvDraft.isEnabled = false
                    // The dialog receives the submitted record, and the screen finishes only from
                    // the dialog's callback.
                    ApprovalDialogHelper.showSubmittedDialog(this@AddPropertyForCommercialOfficeActivity, dataobj) {
                        finish()
                    }

                } else {
                    viewDataBinding.tvSubmit.isEnabled = true
                    viewDataBinding.tvDraft.isEnabled = true
                }
            } else {
                // When checkResponse fails, both actions stay enabled so the user can try again.
                viewDataBinding.tvSubmit.isEnabled = true
                viewDataBinding.tvDraft.isEnabled = true
            }
            // Redraws after both branches, including a failed check.
            refreshList()
        }
    }

    inner class LookupListObserver<T> : Observer<BaseResp<Array<LookupFieldResp>>> {
        override fun onChanged(it: BaseResp<Array<LookupFieldResp>>) {
            dismissLoading()
            // With no dataobj or no hostContext no dialog opens, though the loading indicator has
            // already been dismissed.
            it.data?.dataobj?.let { array ->
                array.toList()?.let { list ->
                    hostContext?.let { c ->
                        OpportunityBottomDialog(
                            c,
                            list,
                            null,
                            object : OpportunityBottomDialog.ItemSelectListener {
                                @SuppressLint("NotifyDataSetChanged")
                                override fun onItemSelected(itemData: LookupFieldResp?) {
                                    // Routes the picked id and name into the commercialProperty
                                    // field that matches the tapped row's key. An unknown key
                                    // leaves data unchanged.
                                    when (mCurrentItem?.key?.field) {
                                        "Building_Landlord__c" -> {
                                            // Example: picking a record with id r7 and name
                                            // Harbour Plaza sets buildingLandlordC to r7 and
                                            // buildingLandlordName to Harbour Plaza; a null
                                            // itemData sets both to null.
                                            mCurrentItem?.value?.commercialProperty?.buildingLandlordC =
                                                itemData?.id
                                            mCurrentItem?.value?.commercialProperty?.buildingLandlordName =
                                                itemData?.name
                                        }
                                        "Property_Agent__c" -> {
                                            mCurrentItem?.value?.commercialProperty?.propertyAgentC =
                                                itemData?.id
                                            mCurrentItem?.value?.commercialProperty?.propertyAgentName =
                                                itemData?.name
                                        }
                                        "Estate_Management_Company__c" -> {
                                            mCurrentItem?.value?.commercialProperty?.estateManagementCompanyC =
                                                itemData?.id
                                            mCurrentItem?.value?.commercialProperty?.estateManagementCompanyName =
                                                itemData?.name
                                        }
                                        else -> {
                                            return
                                        }
                                    }
                                    // A full-list refresh, since the changed row's position is not
                                    // tracked.
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        ).show(supportFragmentManager, "OpportunityBottomDialog")
                    }
                }
            }
        }

    }
}
