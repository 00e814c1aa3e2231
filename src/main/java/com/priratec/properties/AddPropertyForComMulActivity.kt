package com.priratec.properties

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import common.ui.dialog.approval.ApprovalDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPropertyForComMulActivity : BaseActivity<ActivityCreatePhaseBinding>() {

    private val viewModel: PhaseHouseViewModel by viewModel()

    private val emptyViewModel: PhaseHouseEmptyViewModel by viewModel()

    private val phaseAdapter: PhaseAdapter by lazy {
        PhaseAdapter(viewModel.obtainPhaseHouses())
    }

    // Item whose lookup value is being chosen
    private var pendingItem: ItemPhaseBean? = null

    /**
     * Generic T is never used; the observed type is fixed to an array of lookup fields. The
     * loading indicator is dismissed before any null check, so it closes even when no data
     * arrives.
     */
    inner class LookupFieldsObserver<T> : Observer<BaseResp<Array<LookupFieldResp>>> {

        override fun onChanged(t: BaseResp<Array<LookupFieldResp>>) {
            dismissLoading()
            // Query results
            t.data?.dataobj?.let {
                val dto = it.asList()
                // Skips showing the dialog when no host context is available, so a late response
                // after teardown does nothing.
                val context = hostContext ?: return
                OpportunityBottomDialog(context, dto, null, LookupSelectionListener(dto))
                    .show(supportFragmentManager, "OpportunityBottomDialog")
            }
        }

        // Selection monitors
        inner class LookupSelectionListener(private val list: List<LookupFieldResp>) : OpportunityBottomDialog.ItemSelectListener {

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(itemData: LookupFieldResp?) {
                // Only the estate management company field is handled; a selection for any other
                // field, or with no pending item, changes nothing.
                when(pendingItem?.key?.field) {
                    "Estate_Management_Company__c" -> {
                        // Both id and display name are copied; a null selection clears both to
                        // null.
                        pendingItem?.value?.estateManagementCompanyC = itemData?.id
                        pendingItem?.value?.estateManagementCName = itemData?.name
                        phaseAdapter.notifyDataSetChanged()
                    }
                }
            }

        }

    }

    inner class SubmitStatusObserver<T> : Observer<BaseResp<HasSubmitRsp>> {

        /**
         * Buttons stay disabled on a failed check so the form cannot be resent after an error
         * response.
         */
        override fun onChanged(t: BaseResp<HasSubmitRsp>) {
            dismissLoading()
            // Response results
            if (checkResponse(t)) {
                val dataobj = t.data?.dataobj
                // Only an approval status of exactly "Submitted" locks the form and shows the
                // dialog, which closes this screen when dismissed.
                if (dataobj != null && dataobj.approvalStatusC == "Submitted") {
                    viewDataBinding.tvSubmit.run {
                        isEnabled = false
                    }
                    viewDataBinding.tvDraft.run {
                        isEnabled = false
                    }
                    // Submitted
                    ApprovalDialogHelper.showSubmittedDialog(this@AddPropertyForComMulActivity, dataobj) {
                        finish()
                    }
                }
                else {
                    viewDataBinding.tvSubmit.run {
                        isEnabled = true
                    }
                    viewDataBinding.tvDraft.run {
                        isEnabled = true
                    }
                }
            }
            else {
                viewDataBinding.tvSubmit.run {
                    isEnabled = false
                }
                viewDataBinding.tvDraft.run {
                    isEnabled = false
                }
            }
            // Runs on every response, including failures and the submitted case, after the button
            // states are set.
            populateForm()
        }

    }

}
