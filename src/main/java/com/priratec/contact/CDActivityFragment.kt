/*
 * The contact id travels in the fragment's arguments from newInstance, and loadPage reads it to
 * query the view model. initViewEvent turns each activitiesState into page data, a no-network page
 * or an error page. Saving on the add-activity screen and any delete result both call onRefresh,
 * so the list is loaded again.
 */
package com.priratec.contact

import android.os.Bundle
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.CDActivityAdapter
import com.priratec.contact.bean.CDARRecords
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.model.CDActivityViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The contact detail's activities tab: the contact's activities, a page at a time, read again when
 * one is saved ("AddActivity"). A row's menu edits the activity on the add-activity screen or
 * deletes it.
 */
class CDActivityFragment : BaseListFragment<CDARRecords, CDActivityAdapter, FragmentBaseListBinding>() {

    companion object Factory {
        /**
         * A null contactId is stored as is; loadPage then sends no query.
         */
        fun newInstance(contactId: String?): CDActivityFragment {
            val fragment = CDActivityFragment()
            fragment.arguments = Bundle().apply { putString("contactId", contactId) }
            return fragment
        }
    }

    private val viewModel: CDActivityViewModel by viewModel()

    override fun registerAdapter(): CDActivityAdapter = CDActivityAdapter()

    override fun initViewEvent() {
        viewModel.activitiesState.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { page ->
                    mAdapter?.setHasAccess(page.editAccess == true)
                    setPageData(page.records.toMutableList())
                }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                // A missing or blank message shows no toast; the error page is shown either way.
                it.msg?.takeIf { msg -> msg.isNotBlank() }?.let { msg -> context?.let { c -> ToastUtil.showErrorUtil(c, msg) } }
                loadPageError()
            }
        }
        LiveEventBus.get().with("AddActivity").observe(this) { onRefresh() }
        // Any delete result, success or not, reloads the list.
        viewModel.deleteState.observe(this) { onRefresh() }
    }

    override fun initListener() {
        // Each child click opens the menu for the record at that position.
        mAdapter?.setOnItemChildClickListener { _, _, position -> showRecordMenu(mAdapter!!.data[position]) }
    }

    private fun showRecordMenu(record: CDARRecords) {
        val items = listOf(getString(R.string.pop_edit), getString(R.string.pop_delete))
        val menu = PopupMenuBuilder(requireContext())
        menu.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)?.setItems(items) { position ->
            if (position == 0) ARouterUtils.navigation("/contact/AddActivityActivity", Bundle().apply {
                putString("activityId", arguments?.getString("contactId"))
                putString("comeInType", "Contact")
                putString(AddActivityActivity.extraTagKey, Gson().toJson(record))
            }) else record.id?.let { viewModel.delete(it) }
        }?.create()
        menu.show()
    }

    override fun loadPage(mCurrentPage: Int) {
        // The page size is fixed at 10; mCurrentPage is passed through as given.
        arguments?.getString("contactId")?.let { viewModel.queryActivities(ContactRelatedReqData(mCurrentPage, 10, it)) }
    }
}
