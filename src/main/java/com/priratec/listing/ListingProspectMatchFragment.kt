/*
 * Shows a paged list of prospect matches for one subject and lets the user switch between two
 * filter modes. The subject id comes in through the arguments set by newInstance, and each page
 * request combines it with the page number, a page size of 10 and the current filter flag. The
 * view model's live data reports results, lost connection or errors back to the list base class. A
 * change to the filter flag updates the label and calls onRefresh, and tapping a row opens contact
 * or lead details depending on the record's type and read access.
 */
package com.priratec.listing

import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.listing.adapter.ProspectMatchAdapter
import com.priratec.listing.bean.request.ListingProspectMatchReqData
import com.priratec.listing.bean.response.ProspectMatchRespData
import com.priratec.listing.databinding.FragmentListingProspectMatchBinding
import com.priratec.listing.model.ListingProspectMatchViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListingProspectMatchFragment :
    BaseListFragment<ProspectMatchRespData, ProspectMatchAdapter, FragmentListingProspectMatchBinding>() {

    private val viewModel by viewModel<ListingProspectMatchViewModel>()

    /**
     * Read from the arguments in initViewEvent; if the key is missing it stays null and is sent as
     * null in every request.
     */
    private var subjectId: String? = null

    /**
     * Null until the view model's typeSearch emits or the user picks a menu option; true means the
     * chosen option's text equals listing_tab_owner.
     */
    private var typeSearch: Boolean? = null

    /**
     * Loaded in initListener from a string array resource; the dialog's selected position indexes
     * into this array.
     */
    private var menuOptions: Array<String> = arrayOf()

    companion object{
        // Stores the id under the subjectId key, which initViewEvent reads back.
        fun newInstance(id: String) = ListingProspectMatchFragment().apply {
            arguments = Bundle().apply {
                putString("subjectId",id)
            }
        }
    }

    override fun registerAdapter(): ProspectMatchAdapter = ProspectMatchAdapter()

    override fun getContentView(): Int {
        return R.layout.fragment_listing_prospect_match
    }

    override fun getLayoutEmptyRes():Int{
        return R.layout.layout_contact_empty
    }

    override fun initListener() {

        menuOptions = resources.getStringArray(R.array.list_match_menu)

        viewBinding.llSearch.setOnClickListener {

            showPopup()
        }
        mAdapter?.let {
            SystemUtil.setDebounceItemClickListener(it, OnItemClickListener { _, _, position ->

                // Readable contact records open the contact details, other readable records open the lead details
                when{

                    (mAdapter!!.data[position].sObjectType?.lowercase()?.contains("contact") == true
                            && mAdapter!!.data[position].recordAccess?.hasReadAccess == true)->{
                        val bundle = Bundle().apply {
                            putString("id",mAdapter!!.data[position].id)
                        }
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity",bundle)
                    }
                    // Reached only when the record is not a readable contact; records without read
                    // access match no branch, so tapping them does nothing.
                    mAdapter!!.data[position].recordAccess?.hasReadAccess == true -> {

                        val bundle = Bundle().apply {
                            putString("leadId",mAdapter!!.data[position].id)
                        }

                        ARouterUtils.navigation("/lead/NewLeadDetailActivity",bundle)
                    }
                }
            })
        }
    }

    override fun initViewEvent() {

        viewBinding.swipeRefreshLayoutMain.isEnabled = false

        arguments?.getString("subjectId")?.let {

            subjectId = it
        }

        context?.let { ctx->
            viewModel.requestMetaPickList(ctx,arrayOf("Contact,Contact_Roles__c"))
        }

        // On success, the page items go to setPageData, and null data or a null dataobj skips that
        // call. A lost connection shows the no-network page, and any other state shows a toast for
        // a non-blank message and then the error page.
        viewModel.prospectMatchLiveData.observe(this, Observer {

            if (it.dataState == DataState.STATE_SUCCESS){
                it.data?.dataobj?.let { data_list->
                    setPageData(data_list.toMutableList())
                }
            }else if (it.dataState == DataState.STATE_NOT_CONNECT){
                loadPageNoNetWork()
            }else{
                if (!it.msg.isNullOrBlank()){
                    context?.let { ctx->
                        ToastUtil.showErrorUtil(ctx,it.msg!!)
                    }
                }
                loadPageError()
            }
        })

        viewModel.metaPickListLiveData.observe(this, Observer {

            mAdapter?.setMetaPickList(it.toList())
        })

        // Unlike the two observers above, this one is bound to the view lifecycle. Each emission
        // stores the flag, sets the label to the owner or all text, and calls onRefresh.
        viewModel.typeSearch.observe(viewLifecycleOwner, Observer {

            typeSearch = it

            if(it){

                viewBinding.filterText.text = resources.getText(R.string.listing_tab_owner)
            }else{
                viewBinding.filterText.text = resources.getText(R.string.listing_tab_all)
            }
            onRefresh()
        })
    }

    override fun loadPage(mCurrentPage: Int) {

        // Example: page 2 with the owner filter sends subjectId, page size 10, page 2 and true.
        val reqData = ListingProspectMatchReqData(subjectId,10,mCurrentPage,typeSearch)

        viewModel.loadProspectMatch(reqData)
    }

    fun showPopup(){

        // The current label text is passed to the dialog along with the options, and nothing is
        // shown when the fragment has no activity.
        activity?.supportFragmentManager?.let {fM->

            BottomSelectSignDialog(menuOptions,viewBinding.filterText.text.toString(),{position->

                typeSearch = menuOptions[position] == resources.getString(R.string.listing_tab_owner)

                // The flag is set here before the view model is told, and the typeSearch observer
                // then updates the label and refreshes.
                viewModel.changeTypeSearch(typeSearch!!)

            }).show(fM, "showBottomDialog")
        }
    }
}
