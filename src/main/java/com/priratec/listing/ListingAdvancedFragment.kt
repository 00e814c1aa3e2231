/*
 * Shows a paged list of match results for one listing, showing either all records or owned records
 * only. Pages are requested through the view model using the listing id from the arguments and the
 * current owner filter. Results, picklist metadata and filter changes arrive as LiveData observed
 * in initViewEvent. Picking a filter in the bottom dialog pushes it into the view model, and the
 * typeSearch observer then updates the label and refreshes. Tapping a row opens a contact or lead
 * detail page depending on its object type and read access.
 */
package com.priratec.listing

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil.setDebounceItemClickListener
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.listing.adapter.AdvancedMatchAdapter
import com.priratec.listing.bean.request.ListingProspectMatchAIReqData
import com.priratec.listing.bean.response.AdvancedMatch
import com.priratec.listing.databinding.FragmentListingAdvancedBinding
import com.priratec.listing.model.ListingAdvancedViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 机会匹配页面
 */
class ListingAdvancedFragment :
	BaseListFragment<AdvancedMatch, AdvancedMatchAdapter, FragmentListingAdvancedBinding>() {

	private val viewModel: ListingAdvancedViewModel by lazy(LazyThreadSafetyMode.NONE) {
		getViewModel<ListingAdvancedViewModel>()
	}
	private var subjectId: String? = null
	/**
	 * Stays null, and is sent as null in page requests, until typeSearch emits or a menu item is
	 * picked.
	 */
	private var ownerFilter: Boolean? = null

	private var menuItems = arrayOf<String>()

	override fun getLayoutEmptyRes(): Int {
		return R.layout.layout_contact_empty
	}

	override fun initListener() {
		menuItems = resources.getStringArray(R.array.list_match_menu)
		viewBinding.llSearch.setOnClickListener {
			showPopup()
		}
		// Readable rows whose object type contains "contact" in any case open contact details. Any
		// other readable row opens as a lead. Rows without read access do nothing.
		mAdapter?.setDebounceItemClickListener { adapter, view, position ->
			if ((mAdapter!!.data[position].matchData?.sObjectType?.lowercase()?.contains("contact") == true) &&
				mAdapter!!.data[position].matchData?.recordAccess?.hasReadAccess == true
			) {
				val bundle = Bundle()
				bundle.putString("id", mAdapter!!.data[position].matchData?.id)
				ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
			} else if (mAdapter!!.data[position].matchData?.recordAccess?.hasReadAccess == true) {
				val bundle = Bundle()
				bundle.putString(
					"leadId", mAdapter!!.data[position].matchData?.id
				)
				ARouterUtils.navigation("/lead/NewLeadDetailActivity", bundle)
			}
		}
	}

	override fun registerAdapter(): AdvancedMatchAdapter {
		return AdvancedMatchAdapter()
	}

	override fun getContentView(): Int {
		return R.layout.fragment_listing_advanced
	}

	override fun initViewEvent() {
		viewBinding.swipeRefreshLayoutMain.isEnabled = false
		arguments?.getString("subjectId")?.let {
			subjectId = it
		}

		context?.let {
			viewModel.queryMetaPicklistFromDB(
				it, arrayOf("Contact,Contact_Roles__c")
			)
		}

		viewModel.advancedMatchState.observe(viewLifecycleOwner) { state ->
			if (state.dataState == DataState.STATE_SUCCESS) {
				// A success with null data leaves the list unchanged.
				state.data?.dataobj?.data?.let {
					setPageData(it.toMutableList())
				}
			} else if (state.dataState == DataState.STATE_NOT_CONNECT) {
				loadPageNoNetWork()
			} else {
				// A non-blank message is toasted before the error page shows; a blank or null
				// message skips the toast.
				state.msg?.let {
					context?.let { it1 ->
						if (it.isNotBlank()) {
							ToastUtil.showErrorUtil(it1, it)
						}
					}
				}
				loadPageError()
			}
		}
		viewModel.metaPickListLiveData.observe(viewLifecycleOwner) { data ->
			mAdapter?.setMetaPickList(data.asList())
		}
		// Every emission calls onRefresh, so a filter change reloads the list.
		viewModel.typeSearch.observe(viewLifecycleOwner) { it ->
			ownerFilter = it
			if (it) {
				viewBinding.filterText.text = resources.getText(R.string.listing_tab_owner)
			} else {
				viewBinding.filterText.text = resources.getText(R.string.listing_tab_all)
			}
			onRefresh()
		}
	}

	companion object {
		fun newInstance(id: String): ListingAdvancedFragment {
			val fragment = ListingAdvancedFragment()
			val bundle = Bundle()
			bundle.putString("subjectId", id)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun loadPage(mCurrentPage: Int) {
		// Pages hold 10 items, and mCurrentPage is passed unchanged as pageNum.
		viewModel.queryAdvancedData(
			ListingProspectMatchAIReqData(
				listingId = subjectId,
				pageSize = 10,
				pageNum = mCurrentPage,
				ownedOnly = ownerFilter
			)
		)
	}

	fun showPopup() {
		activity?.let {
			// The dialog gets the current label text. A pick sets ownerFilter true only when that
			// item's text equals the owner tab string; any other item sets it false.
			BottomSelectSignDialog(
				menuItems, viewBinding.filterText.text.toString()
			) { index ->
				ownerFilter = menuItems[index] == resources.getString(R.string.listing_tab_owner)
				viewModel.setTypeSearch(ownerFilter!!)
			}.show(it.supportFragmentManager, "showBottomDialog")
		}
	}
}
