package com.priratec.todo

import android.view.View
import androidx.lifecycle.Observer
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.CompanyData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.common.widget.SearchCampaignTypeDialog
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.databinding.ActivityAddTaskBinding
import com.priratec.todo.model.AddTaskViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddTaskActivity : BaseActivity<ActivityAddTaskBinding, AddTaskViewModel>() {

    override val viewModel: AddTaskViewModel by viewModel()

    private var todoListRsp: TodoListRsp = TodoListRsp()
    private var whatTypes: Array<String> = emptyArray()
    private var selectedWhatType: String = ""
    private var eventTypeList: List<PickListData>? = null
    private var eventTypeId: String? = null

    override fun initLayoutResId(): Int = R.layout.activity_add_task

    override fun initClickViews(): IntArray =
        intArrayOf(
            R.id.im_back, R.id.ll_type,
        )

    override fun initView() {
        viewDataBinding.tvEventTypeValue.setOnClickListener {
            // Does nothing until eventTypeList has been set. The current label is passed so the
            // dialog can mark the existing choice.
            if (eventTypeList != null) {
                PickListSingleSelectDialog(eventTypeList!!, viewDataBinding.tvEventTypeValue.text.toString()) { data: PickListData? ->
                    viewDataBinding.tvEventTypeValue.text = data?.valueC
                    // A null selection clears both the label and eventTypeId.
                    eventTypeId = data?.id
                }.show(supportFragmentManager, "showSelectDialog")
            }
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewModel.ownerSearchListData.observe(this, OwnerSearchObserver())
        viewModel.whoSearchListData.observe(this, WhoSearchObserver())
        viewModel.whatSearchListData.observe(this, WhatSearchObserver())
    }

    // Turns the search response into company rows for the lookup dialogs
    private fun agentItemsOf(items: Array<AgentSearchResp>): List<CompanyData> =
        items.map { CompanyData(it) }

    /**
     * Each response builds a fresh row list and a fresh dialog. A second response before the first
     * dialog closes shows another one with the same tag.
     */
    inner class OwnerSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {
        inner class OwnerRowSelectCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyOwnerRow(row: FilterRow?) {
                todoListRsp.ownerId = row?.id
                viewDataBinding.titleEditText.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyOwnerRow(row)
        }

        override fun onChanged(value: BaseResp<Array<AgentSearchResp>>) {
            // Runs before the state check, so the loader is hidden on both success and failure.
            dismissLoading()
            if (value.dataState == DataState.STATE_SUCCESS) {
                val propertyList = mutableListOf<FilterRow>()
                // A missing data or dataobj leaves the list empty, and the dialog still opens with
                // no rows.
                value.data?.dataobj?.let {
                    agentItemsOf(it).map { result ->
                        propertyList.add(FilterRow(result.id, result.name, "", result))
                    }
                }
                // On success the dialog is shown even for an empty result. The callback writes
                // ownerId and the title field together.
                SearchSourceDialog(propertyList, OwnerRowSelectCallback(propertyList))
                    .show(supportFragmentManager, "showLookUpDialog")
            } else {
                // Blank or missing messages are skipped, so a failure with no message gives no
                // feedback beyond hiding the loader.
                if (!value.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, (value.msg!!))
                }
            }
        }
    }

    inner class WhoSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {
        /**
         * rows is kept but unused by applyWhoRow. Selection comes only from the row passed in.
         */
        inner class WhoRowSelectCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyWhoRow(row: FilterRow?) {
                todoListRsp.whoId = row?.id
                viewDataBinding.editText2.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyWhoRow(row)
        }

        override fun onChanged(value: BaseResp<Array<AgentSearchResp>>) {
            dismissLoading()
            if (value.dataState == DataState.STATE_SUCCESS) {
                val propertyList = mutableListOf<FilterRow>()
                value.data?.dataobj?.let {
                    agentItemsOf(it).map { result ->
                        propertyList.add(FilterRow(result.id, result.name, "", result))
                    }
                }
                // The chosen row fills whoId and editText2. The same-tag pattern as the owner
                // lookup shares the "showLookUpDialog" tag.
                SearchSourceDialog(propertyList, WhoRowSelectCallback(propertyList))
                    .show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!value.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, (value.msg!!))
                }
            }
        }
    }

    inner class WhatSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {
        inner class ListingTypeRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyListingTypeRow(row: FilterRow?) {
                todoListRsp.whatId = row?.id
                // Casts row.data to CompanyData without a null check, so a null row throws here.
                // This differs from the other callbacks, which only pass a null id and null text
                // on.
                viewDataBinding.editText1.setText((row?.data as CompanyData).title)
            }

            override fun invoke(row: FilterRow?) = applyListingTypeRow(row)
        }
        inner class OpportunityRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyOpportunityRow(row: FilterRow?) {
                todoListRsp.whatId = row?.id
                viewDataBinding.editText1.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyOpportunityRow(row)
        }
        inner class PropertyRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyPropertyRow(row: FilterRow?) {
                todoListRsp.whatId = row?.id
                viewDataBinding.editText1.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyPropertyRow(row)
        }
        inner class CampaignRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyCampaignRow(row: FilterRow?) {
                todoListRsp.whatId = row?.id
                viewDataBinding.editText1.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyCampaignRow(row)
        }
        inner class CommercialListingRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyCommercialListingRow(row: FilterRow?) {
                todoListRsp.whatId = row?.id
                // Same cast as the listing callback: a null row throws instead of clearing the
                // field.
                viewDataBinding.editText1.setText((row?.data as CompanyData).title)
            }

            override fun invoke(row: FilterRow?) = applyCommercialListingRow(row)
        }

        override fun onChanged(value: BaseResp<Array<AgentSearchResp>>) {
            dismissLoading()
            if (value.dataState == DataState.STATE_SUCCESS) {
                val propertyList = mutableListOf<FilterRow>()
                value.data?.dataobj?.let {
                    agentItemsOf(it).map { result ->
                        propertyList.add(FilterRow(result.id, result.name, "", result))
                    }
                }
                // Picks the lookup dialog from the type last chosen in the bottom sheet. If
                // selectedWhatType matches none of the five strings, for example while it is still
                // empty, no dialog opens, but dismissLoading has already run.
                when (selectedWhatType) {
                    getString(R.string.task_type_listing) -> SearchListingTypeDialog(propertyList, ListingTypeRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog1")
                    getString(R.string.task_type_opportunity) -> SearchSourceDialog(propertyList, OpportunityRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog2")
                    getString(R.string.task_type_property) -> SearchSourceDialog(propertyList, PropertyRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog3")
                    getString(R.string.task_type_campaign) -> SearchCampaignTypeDialog(propertyList, CampaignRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog4")
                    getString(R.string.task_type_commercial_listing) -> SearchListingTypeDialog(propertyList, CommercialListingRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog5")
                }
            } else {
                if (!value.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, (value.msg!!))
                }
            }
        }
    }

    /**
     * super.onClick runs first. Only the ids listed in initClickViews reach the branches below.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            when (it.id) {
                R.id.im_back -> {
                    finished()
                }

                R.id.ll_type -> {
                    val listener =
                        object : (Int) -> Unit {
                            override fun invoke(curPosition: Int) {
                                // curPosition must be a valid index into whatTypes. whatTypes
                                // starts empty, so with no entries any call here throws.
                                viewDataBinding.tvWhatTypeValue.text = whatTypes[curPosition]
                                // Also drives which dialog WhatSearchObserver opens, since it
                                // matches on this exact string.
                                selectedWhatType = whatTypes[curPosition]
                                // Clears the chosen record and its id so that a whatId picked
                                // under the old type is never kept after the type changes.
                                viewDataBinding.editText1.setText("")
                                // Resets to an empty string, not null, unlike the row callbacks,
                                // which set null when no row is given.
                                todoListRsp.whatId = ""
                            }
                        }
                    BottomSelectSignDialog(whatTypes, selectedWhatType, listener).show(
                        supportFragmentManager,
                        "showBottomDialog"
                    )
                }
            }
        }
    }
}
