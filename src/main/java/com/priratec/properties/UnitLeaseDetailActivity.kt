/*
 * Screen behind the route "/properties/UnitLeaseDetailActivity". It shows one lease's fields and a
 * paged change-log list from BaseListActivity. initData reads the lease id from the intent and
 * requests the detail, and loadPage requests change logs in pages of 10. The observers registered
 * in loadData fill the header views and pass pages or failures to the list base class.
 */
package com.priratec.properties

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.UnitLeaseChangeLogAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.PropertyUnitLeaseDetailRequest
import com.priratec.properties.databinding.ActivityUnitLeaseBinding
import com.priratec.properties.model.PropertyUnitLeaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/properties/UnitLeaseDetailActivity")
class UnitLeaseDetailActivity : BaseListActivity<ChangeLogsResp,UnitLeaseChangeLogAdapter,ActivityUnitLeaseBinding>() {
    /**
     * Null when the intent has no "leaseId" extra, and it is passed unchanged into both requests.
     */
    var leaseId:String? = null
    private val viewModel: PropertyUnitLeaseViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.activity_unit_lease
    }

    override fun initData() {
        setTitleText(getString(R.string.lb_unit_lease_detail))
        leaseId = intent.getStringExtra("leaseId")
        showLoading()
        viewModel.queryUnitLeaseDetail(PropertyUnitLeaseDetailRequest(leaseId))
    }

    override fun initListeners() {
    }

    override fun createAdapter(): UnitLeaseChangeLogAdapter {
        return UnitLeaseChangeLogAdapter()
    }


    override fun loadData() {
        // Only the first record of dataobj is shown. A null or empty result leaves the views as
        // they are.
        viewModel.leaseDetails.observe(this,{it->
            dismissLoading()
            // A failure with a null or blank msg ends silently once loading is dismissed.
            if (it.dataState == DataState.STATE_SUCCESS) {
                val dataObjs = it.data?.dataobj
                if (dataObjs!=null && dataObjs.isNotEmpty()) {
                    val dataObj = dataObjs[0]
                    viewDataBinding.tvValueLeaseType.text = dataObj.Lease_Type__c?:"-"
                    viewDataBinding.tvValueClient.text = dataObj.Client__r?.Name?:"-"
                    // A missing date shows "-".
                    viewDataBinding.tvValueDateRange.text =String.format("%s-%s",dataObj.Lease_Start_Date__c ?: "-",dataObj.Lease_End_Date__c ?: "-")
                    // Comment__c gets no "-" fallback, so a null comment leaves the field empty.
                    viewDataBinding.tvValueComment.text = dataObj.Comment__c
                }
            }else if(!it.msg.isNullOrBlank()){
                ToastUtil.showErrorUtil(this,it.msg!!);
            }
        })
        // Success shows the page, not-connected reports an error failure, and any other state
        // shows the message if present and reports a plain failure.
        viewModel.changeLogs.observe(this,{
            if (it.dataState == DataState.STATE_SUCCESS) {
               // A successful response with null dataobj neither shows data nor reports failure.
               it.data?.dataobj?.let { res ->
                   showDataChangeLogs(this, res.asList())
               }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                handleNotConnected(this)
            } else {
                if(!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
                handleLoadFailure(this)
            }
        })
    }

    override fun loadPage(currentPage: Int) {
        // currentPage comes from the list base class, and each request asks for 10 entries.
        viewModel.queryListingsChangeLogs(PropertyDetailRequest(leaseId,currentPage,10))
    }

    /**
     * These helpers take the activity as a parameter, and the observers pass this.
     */
    fun handleNotConnected(activity: UnitLeaseDetailActivity) {
        activity.onLoadFailedWithError()
    }

    fun handleLoadFailure(activity: UnitLeaseDetailActivity) {
        activity.onLoadFailed()
    }
    fun showDataChangeLogs(activit: UnitLeaseDetailActivity, changeLogsRespList:List<ChangeLogsResp>?) {
        activit.showData(changeLogsRespList)
    }

}
