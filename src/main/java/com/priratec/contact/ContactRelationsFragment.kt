/*
 * Shows a paged list of relations for one contact or lead and lets the user open a related contact
 * or lead, add a relation, or delete one after a confirmation dialog. The fragment reads its id
 * and entry type from its arguments, passes them to the adapter, and asks the view model for pages
 * of ten. Results come back through observed live data, which fills the list or shows a no-network
 * or error page. A successful delete or an "AddRelation" bus event makes the list reload.
 */
package com.priratec.contact

import android.os.Bundle
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.ContactRelationsAdapter
import com.priratec.contact.bean.ContactRelatedRelationsReqData
import com.priratec.contact.bean.ContactRelationResp
import com.priratec.contact.databinding.FragmentContactRelationsBinding
import com.priratec.contact.model.ContactsViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactRelationsFragment :
    BaseListFragment<ContactRelationResp, ContactRelationsAdapter, FragmentContactRelationsBinding>(),
    ContactRelationsAdapter.RelationActionListener{
    private val viewModel: ContactsViewModel by viewModel()

    var contactId: String? = null
    var comeInType: String? = null

    companion object {
        /**
         * Both values are stored under the keys that initViewEvent reads back. A null passed here
         * comes back as an empty string, because getString with a default returns the default when
         * the stored value is null.
         */
        fun newInstance(contactId: String?, comeInType:String?): ContactRelationsFragment {
            val bundle = Bundle()
            bundle.putString("contactId", contactId)
            bundle.putString("comeInType", comeInType)
            val fragment = ContactRelationsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun registerAdapter(): ContactRelationsAdapter {
        return ContactRelationsAdapter(this)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_contact_relations
    }

    override fun initViewEvent() {
        // Pull-to-refresh is turned off, so the list reloads only through the onRefresh calls in
        // this fragment.
        swipeRefreshLayout.isEnabled = false
        contactId = arguments?.getString("contactId", "")
        comeInType = arguments?.getString("comeInType", "")
        // The adapter gets the id and entry type here, before any page is requested.
        mAdapter?.setRecordInfo(contactId!!,comeInType!!)
        // On success a non-null dataobj is copied into a mutable list for setPageData.
        // STATE_NOT_CONNECT shows the no-network page. Any other state shows the error page, with
        // a toast first when msg has text.
        viewModel.relationsLiveData.observe(this){
            if (it.dataState == DataState.STATE_SUCCESS){
                it.data?.dataobj?.let { dataObj -> setPageData(dataObj.toMutableList()) }
            }else{
                if (it.dataState == DataState.STATE_NOT_CONNECT){
                    loadPageNoNetWork()
                }else{
                    if (it.msg.isNullOrBlank().not()){
                        context?.let {ctx -> ToastUtil.showErrorUtil(ctx, it.msg!!) }
                    }

                    loadPageError()
                }

            }
        }
        viewModel.deleteLiveData.observe(this){
            // This dismisses the loading dialog that deleteRelation shows, whatever the result.
            dismissLoading()
            if (it.dataState != DataState.STATE_SUCCESS){
                if (it.msg.isNullOrBlank().not()){
                    // On failure the refresh is finished as failed and a toast is shown only when
                    // msg is non-blank. A blank message leaves both untouched.
                    swipeRefreshLayout.finishRefresh(false)
                    context?.let { ctx -> ToastUtil.showErrorUtil(ctx, it.msg!!) }
                }
            }else{
                context?.let { ctx -> ToastUtil.showSuccessUtil(ctx, getString(R.string.delete_successfully)) }
                // A success toast always appears, but the list reloads only when dataobj is
                // non-null.
                if (it.data?.dataobj != null){
                    onRefresh()
                }

            }
        }
        // The add screen is not awaited for a result. Any event on "AddRelation" reloads the list
        // from the start.
        LiveEventBus.get().with("AddRelation").observe(this){
            onRefresh()
        }
    }


    override fun loadPage(mCurrentPage: Int) {
        contactId?.let { id->
            val reqData = ContactRelatedRelationsReqData(mCurrentPage, 10, id)
            viewModel.queryRelatedList(reqData)
        }
    }

    override fun initListener() {
        SystemUtil.setDebounceClickListener(viewBinding.ivAdd) {
            // Only the exact value "Contact" sends the id under the contact key. Any other value,
            // including an empty string, sends it under the lead key to the same route.
            if (comeInType == "Contact"){
                val bundle = Bundle()
                bundle.putString("AddRelationShipActivityTAGCONTACT", contactId)
                ARouterUtils.navigation("/contact/AddRelationsActivity", bundle)
            }else{
                val bundle = Bundle()
                bundle.putString("AddRelationShipActivityTAGLEAD", contactId)
                ARouterUtils.navigation("/contact/AddRelationsActivity", bundle)
            }

        }
    }



    override fun openContact(relatedID: String?) {
        val bundle = Bundle().apply {
            putString("id", relatedID)
        }
        when {
            // The skin check picks which detail screen opens. The id always goes under "id" for
            // contacts and under "leadId" for leads.
            SessionState.isEu19Skin() -> {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
            }

            else -> {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }
    }

    override fun openLead(relatedID: String?) {
        val bundle = Bundle().apply {
            putString("leadId", relatedID)
        }

        when {
            SessionState.isEu19Skin() -> {
                ARouterUtils.navigation("/lead/eu19/EU19LeadDetailActivity", bundle)
            }

            else -> {
                ARouterUtils.navigation("/lead/NewLeadDetailActivity", bundle)
            }
        }
    }

    override fun deleteRelation(relatedID: String?) {
       // A null id does nothing. On confirm, the loading dialog shows and the delete starts, and
       // its result reaches the deleteLiveData observer above.
       relatedID?.let { relationID ->
           //删除二次提醒
           DialogUtils.showTipsDialog(
               requireContext(),
               "",
               getString(R.string.msg_delete_contact_related),
               confirmListener = object : OnConfirmListener {
                   override fun onConfirm() {
                       SnackbarUtils.dismiss()
                       showLoading()
                       viewModel.delete(relationID)
                   }
               },
               cancelListener = { SnackbarUtils.dismiss() }
           )
       }
    }

}
