package com.priratec.contact

import androidx.lifecycle.Observer
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.CompanyData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.contact.bean.ItemContactBean
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Create-contact form whose lookup fields open search dialogs and write the chosen record's id and
 * name into the contact being built.
 */
class NewContactAddInfoActivity : TitleBaseListActivity<CreateLayoutRsp, CreateLayoutRsp.Sections, CreateLayoutAdapter, ActivityContactCreateInfoBinding, ContactsAddViewModel>() {

    private lateinit var contact: CreateContactReq.Contact

    // Item whose lookup dialog is currently open
    private var currentItem: ItemContactBean? = null

    private val viewModel: ContactsAddViewModel by viewModel()
    private val emptyViewModel: EmptyContactViewModel by viewModel()

    // Orders filter rows alphabetically by label
    private val filterRowComparator = object : Comparator<DefaultFilterRow> {
        override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
            // Both comparators assert non-null, so a row or entry without a label or value throws
            // while sorting.
            return o1.label!!.compareTo(o2.label!!)
        }
    }

    // Orders pick list entries alphabetically by value
    private val pickListComparator = object : Comparator<PickListData> {
        override fun compare(o1: PickListData, o2: PickListData): Int {
            return o1.valueC!!.compareTo(o2.valueC!!)
        }
    }

    override fun initViewEvent() {
        observeRequest()
    }

    private fun observeRequest(){
        // A successful response always opens the dialog, even when no rows came back.
        viewModel.relateCampanyList.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val list = ArrayList<FilterRow>()
                resp.data?.dataobj?.let { dataobj ->
                    toCompanyDataList(dataobj).map {
                        // Each row carries its CompanyData as payload, which the callback checks
                        // for before using it.
                        list.add(FilterRow(it.id, it.name, "", it))
                    }
                }
                SearchSourceDialog(list) { row ->
                    // Only one source reference is kept, the others are cleared
                    when (currentItem?.key?.field) {
                        "Source_Lead__c" -> {
                            // A selection without CompanyData, or a field key not listed here,
                            // changes nothing but still refreshes the list.
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.sourceLeadC = companyData.id
                                contact.sourceLeadName = companyData.name
                                contact.sourceContactC = null
                                contact.sourceCampaignC = null
                            }
                        }
                        "Source_Campaign__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.sourceCampaignC = companyData.id
                                contact.sourceCampaignName = companyData.name
                                contact.sourceLeadC = null
                                contact.sourceContactC = null
                            }
                        }
                        "Source_Contact__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.sourceContactC = companyData.id
                                contact.sourceContactName = companyData.name
                                contact.sourceLeadC = null
                                contact.sourceCampaignC = null
                            }
                        }
                    }
                    refreshAdapter()
                }.show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!resp.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        })

        // Separate from the observer above: related company and representative are filled
        // independently, so neither clears the other.
        viewModel.relateCompanyList.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val rows = resp.data?.dataobj?.let { dataobj ->
                    toCompanyDataList(dataobj).map {
                        FilterRow(it.id, it.name, "", it)
                    }
                }
                // A null response body reaches the dialog as a null list rather than an empty one.
                SearchCompanyDialog(rows?.toMutableList()) { row ->
                    when (currentItem?.key?.field) {
                        "Related_Company__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.relatedCompanyC = companyData.id
                                contact.showRelatedCompanyC = companyData.name
                            }
                        }
                        "Related_Representative__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.relatedRepresentativeC = companyData.id
                                contact.showRelatedRepresentativeC = companyData.name
                            }
                        }
                    }
                    refreshAdapter()
                }.show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!resp.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        })
    }

    private fun toCompanyDataList(list: Array<RelatedCompResp>): List<CompanyData> {
        return list.map { CompanyData(it.id, it.name) }
    }

    /**
     * Runs on the UI thread because dialog callbacks call it. nodeList is rebuilt from items of
     * type 1 before the sections are diffed, so those items are current when getSections is
     * called.
     */
    fun refreshAdapter() {
        this@NewContactAddInfoActivity.runOnUiThread {
            adapter.nodeList.clear()
            adapter.data.filter { it.itemType == 1 }.forEach { adapter.nodeList.add(it) }
            adapter.setDiffNewData(adapter.getSections())
            // A full notify follows the diff so every row redraws with the updated contact values.
            adapter.notifyDataSetChanged()
        }
    }

}
