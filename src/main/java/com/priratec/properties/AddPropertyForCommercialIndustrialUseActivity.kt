/*
 * Runs a form screen that builds the commercial property request held by
 * CreateCommercialOfficeViewModel, either from scratch or, when keyIsCreateProperty is false,
 * starting from the record fetched through getMyDraft. initViews binds the view model and takes
 * the list adapter; initData shows the loading indicator, calls getSaveCommercialIndustrialC3 and
 * subscribes to the view model's LiveData; initListeners wires the three look-up boxes, the remark
 * box and the cancel, draft and submit buttons. Tapping a look-up box stores a row in mCurrentItem
 * before asking the view model for options, and LookupListObserver later opens a bottom dialog and
 * writes the pick under that row's field. SubmitStatusObserver disables both buttons and hands
 * finish to the submitted dialog once approval reads "Submitted", and re-enables them otherwise.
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

class AddPropertyForCommercialIndustrialUseActivity :
    BaseActivity<ActivityCreatePhaseBinding>() {
    /**
     * Koin's viewModel delegate scopes this instance to the activity, so it survives configuration
     * changes; its request object is what the draft observer and every look-up row write into.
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
        // The !! throws unless the list already has an adapter at this point; refreshList and the
        // pick handler rely on mAdapter, so it must be set before any LiveData delivery.
        mAdapter = viewDataBinding.rvDetail.adapter!!
        viewDataBinding.title.text = intent.getStringExtra("keyEstateType")
        // Skipped when commercialProperty is null, and overwritten if a draft arrives, because the
        // draft observer replaces the whole commercialProperty object.
        viewModel.request.commercialProperty?.estateTypeC = intent.getStringExtra("keyEstateType")
        // Opened to edit (the detail's menu): the form starts from the property keyPropertyId and saves onto it.
        if (!intent.getBooleanExtra("keyIsCreateProperty", true)) {
            // keyIsCreateProperty defaults to true, so an intent without that extra counts as a
            // new property and fetches no draft.
            viewModel.getMyDraft(GetDraftReq("Commercial_Property__c", intent.getStringExtra("keyPropertyId")))
        }
    }

    override fun initData() {
        showLoading()
        viewModel.getSaveCommercialIndustrialC3()

        // One observer per lookup list. Each delivery opens a new bottom dialog, and the pick is
        // written into mCurrentItem, the look-up row last tapped, not into the list that fired.
        viewModel.buildingLandlordList.observe(this, LookupListObserver<Unit>())
        viewModel.buildingPropertyAgentList.observe(this, LookupListObserver<Unit>())
        viewModel.estateManagementCompaniesList.observe(this, LookupListObserver<Unit>())

        viewModel.hasSubmitLiveData.observe(this, SubmitStatusObserver<Unit>())
        viewModel.draftRecord.observe(this) {
            if (checkResponse(it)) {
                // A draft response without a record sets commercialProperty to null, after which
                // every ?. write on this screen does nothing.
                viewModel.request.commercialProperty = it.data?.dataobj?.myDraftRecord?.commercialProperty
                viewDataBinding.etRemark.setText(viewModel.request.commercialProperty?.descriptionC)
                refreshList()
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.etBuildingLandlord.setOnClickListener {
            // Assigned before the view model call so the landlord list, once delivered, is written
            // under this field; the three boxes share mCurrentItem, so the last tap wins.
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
            // Every edit pushes the remark's full current text into mKeyData.
            viewModel.mKeyData.value = it
        }
        viewDataBinding.tvCancel.setOnClickListener {
            viewModel.cancel()
        }
        viewDataBinding.tvDraft.setOnClickListener {
            // false saves as a draft and the submit button passes true; both outcomes return
            // through hasSubmitLiveData.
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
                // Only the exact status "Submitted" locks the form; any other status, null
                // included, re-enables both buttons.
                if (dataobj?.approvalStatusC == "Submitted") {
                    viewDataBinding.tvSubmit.isEnabled = false
                    viewDataBinding.tvDraft.isEnabled = false
                    ApprovalDialogHelper.showSubmittedDialog(this@AddPropertyForCommercialIndustrialUseActivity, dataobj) {
                        // finish is handed to the dialog helper as a callback, so the screen
                        // closes only when the helper invokes it.
                        finish()
                    }

                } else {
                    viewDataBinding.tvSubmit.isEnabled = true
                    viewDataBinding.tvDraft.isEnabled = true
                }
            } else {
                // A response rejected by checkResponse re-enables both buttons, so the user can
                // retry from this screen.
                viewDataBinding.tvSubmit.isEnabled = true
                viewDataBinding.tvDraft.isEnabled = true
            }
            // Runs on every delivery, accepted or rejected, so the rows match the request as it
            // now stands.
            refreshList()
        }
    }


    inner class LookupListObserver<T> : Observer<BaseResp<Array<LookupFieldResp>>> {
        override fun onChanged(it: BaseResp<Array<LookupFieldResp>>) {
            // Hides the indicator even when no dialog follows.
            dismissLoading()
            // A null dataobj or hostContext opens no dialog; a non-null array always yields a
            // list, possibly empty.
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
                                    // mCurrentItem is the look-up row tapped in initListeners.
                                    // Each field key writes both the id and the display name so
                                    // they stay paired.
                                    when (mCurrentItem?.key?.field) {
                                        "Building_Landlord__c" -> {
                                            // Example: tapping the landlord box, then picking a
                                            // record with id r1 and name Tower A, sets
                                            // buildingLandlordC to r1 and buildingLandlordName to
                                            // Tower A; a null itemData writes null into both.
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
                                    // Redraws every row, as no position of the changed row is
                                    // kept.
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
