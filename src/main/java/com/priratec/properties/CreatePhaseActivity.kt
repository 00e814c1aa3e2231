package com.priratec.properties

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.validation.ui.dialog.SubmitStatusDialog
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePhaseActivity : BaseActivity() {

    val phaseHouseViewModel: PhaseHouseViewModel by viewModel()

    val phaseHouseEmptyViewModel: PhaseHouseEmptyViewModel by viewModel()

    // form item whose lookup field is currently being edited
    private var selectedItem: ItemPhaseBean? = null

    private lateinit var adapter: RecyclerView.Adapter<*>

    override fun initLiveData() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        phaseHouseViewModel.hasSubmitLiveData()?.observe(
            this,
            SubmitStatusObserver(this as CreatePhaseActivity)
        )
        phaseHouseViewModel.lookFieldLiveData?.observe(
            this,
            LookupFieldsObserver(this)
        )
    }

    //刷新表单
    private fun refreshForm() {

    }

    //保存数据观察者
    private class SubmitStatusObserver<T>(private val activity: CreatePhaseActivity) : Observer<BaseResp<HasSubmitRsp>> {
        /**
         * An inner class of the observer, so finishing reaches the activity through the observer
         * that created it.
         */
        private inner class FinishActivityAction(private val observer: SubmitStatusObserver<T>) :
            () -> Unit {
            override fun invoke() {
                finishActivity()
            }

            private fun finishActivity() {
                observer.activity.finish()
            }
        }

        override fun onChanged(resp: BaseResp<HasSubmitRsp>) {
            activity.dismissLoading()
            if (activity.checkResponse(resp)) {
                val dataobj = resp.data?.dataobj
                // Only an approval status of exactly "Submitted" locks the form and shows the
                // dialog. Any other status, or a null dataobj, re-enables both buttons.
                if (dataobj?.approvalStatusC == "Submitted") {
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvSubmit.isEnabled = false
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvDraft.isEnabled = false
                    SubmitStatusDialog.show(
                        activity,
                        dataobj,
                        FinishActivityAction(this)
                    )
                } else {
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvSubmit.isEnabled = true
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvDraft.isEnabled = true
                }
            } else {
                (activity.viewDataBinding as ActivityCreatePhaseBinding).tvSubmit.isEnabled = false
                (activity.viewDataBinding as ActivityCreatePhaseBinding).tvDraft.isEnabled = false
            }
            // Runs on every response, whether it succeeded or failed.
            activity.refreshForm()
        }

    }

    private class LookupFieldsObserver<T>(private val activity: CreatePhaseActivity) : Observer<BaseResp<Array<LookupFieldResp>>> {

        class LookupSelectCallback(private val list: List<LookupFieldResp>, private val observer: LookupFieldsObserver<*>): OpportunityBottomDialog.ItemSelectListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(itemData: LookupFieldResp?) {
                // The chosen lookup is written into whichever form item was selected before the
                // dialog opened. If selectedItem is null or its field matches no branch, the
                // selection is dropped.
                when (observer.activity.selectedItem?.key?.field) {
                    //estate_management_company
                    "Estate_Management_Company__c" -> {
                        // Keeps the id and the display name together. A null itemData clears both.
                        observer.activity.selectedItem?.value?.estateManagementCompanyC =
                            itemData?.id
                        observer.activity.selectedItem?.value?.estateManagementCName =
                            itemData?.name
                        // Redraws every row, because the position of the edited item is not
                        // tracked here.
                        observer.activity.adapter.notifyDataSetChanged()
                    }

                }
            }
        }

        override fun onChanged(resp: BaseResp<Array<LookupFieldResp>>) {
            activity.dismissLoading()
            // A missing data or dataobj produces no dialog. An empty array still opens one with no
            // entries.
            val list: List<LookupFieldResp>? = resp.data?.dataobj?.toList()
            if (list != null) {
                // With no hostContext, the dialog is skipped, but the loading indicator has
                // already been dismissed.
                activity.hostContext?.let { context ->
                    OpportunityBottomDialog(context, list, null, LookupSelectCallback(list, this))
                        .show(activity.supportFragmentManager, "OpportunityBottomDialog")
                }
            }
        }

    }

}
