/*
 * Wraps each opportunity operation on OpportunitiesRepo in a coroutine on viewModelScope. Every
 * call passes the repo the matching StateLiveData, so the repo delivers the result there and the
 * screen observes that field instead of receiving a return value. The launched work is cancelled
 * when the view model is cleared. The methods share no state apart from these fields and need no
 * call order.
 */
package com.priratec.opportunities.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.common.bean.SendEmailReqData
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OppSaveResp
import com.priratec.opportunities.bean.OppoReqByIDReqData
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.opportunities.bean.SaveViewSheetReqData
import com.priratec.opportunities.bean.ViewingReq
import com.priratec.opportunities.bean.ViewingResp
import com.priratec.util.StringUtil

import app.opportunities.repo.OpportunitiesRepo

import kotlinx.coroutines.launch

class OppoViewSheetHistoryViewModel(private val repo: OpportunitiesRepo) : ViewModel() {


    /**
     * Filled by queryViewSheet with the listings looked up from the ids in a semicolon-separated
     * string.
     */
    val listings = StateLiveData<Array<ListingsResp>>()
    val savedViewSheetHistory = StateLiveData<SaveViewSheetReqData>()
    val emailResult = StateLiveData<String>()
    /**
     * Saves go to two fields: saveViewSheet reports here, while saveOpportunity reports to
     * opportunitySaveResult and calls a different repo method, so observers can tell which save
     * finished.
     */
    val viewSheetSaveResult = StateLiveData<OppSaveResp>()
    val viewSheetHistory = StateLiveData<Array<OppoViewSheetHistResp>>()
    val opportunityDetail = StateLiveData<Array<OpportunityDetailResp>>()
    val opportunitySaveResult = StateLiveData<OppSaveResp>()
    val viewingResult = StateLiveData<ViewingResp>()

    /**
     * query listing by ids. (that is for viewsheet listing)
     * */
    fun queryViewSheet(listingId: String) {
        // Splitting "a;;b" gives ["a","","b"], and any entry StringUtil.isEmpty flags is dropped,
        // so only real ids are sent.
        val viewSheetIdList = listingId.split(";").filter { !StringUtil.isEmpty(it) }
        viewModelScope.launch {
            // The map is built loosely typed and then cast to the type the repo expects; because
            // of erasure the cast does no runtime check of the value type.
            val map = HashMap<String, Any>()
            map["recordIds"] = viewSheetIdList.toTypedArray()
            repo.queryListsByIdAsync(map as HashMap<String, Array<String>>, listings)
        }
    }

    /**
     * send email
     * @param sendEmail
     * @param type
     *
     * */
    fun sendEmail(sendEmail: SendEmailReqData, type: String) {
        viewModelScope.launch {
            // The type string is forwarded unchanged to the repo.
            repo.saveEmailAsync(sendEmail, emailResult, type)
        }
    }

    /**
     * save view sheet history
     * */
    fun saveOppoViewSheetHistory(saveViewSheetReq: SaveViewSheetReqData) {
        viewModelScope.launch {
            repo.saveOppoViewSheetHistory(saveViewSheetReq, savedViewSheetHistory);
        }
    }

    /**
     * Oppo view sheet history list
     * */
    fun queryViewSheetHistory(reqData: OppoReqByIDReqData) {
        viewModelScope.launch {
            repo.queryViewSheetHistory(reqData, viewSheetHistory)
        }
    }

    /**
     * Opportunity detail
     * */
    fun queryOpportunityDetail(context: Context, oppoId: NewDevOppDetailReq) =
        viewModelScope.launch {
            // Because of its expression body this function returns the launched Job, which the
            // caller can cancel or join.
            repo.queryOpportunityDetail(oppoId, opportunityDetail)
        }

    /**
     * save opp
     * */
    fun saveOpportunity(saveOppoReqData: SaveOppoReqData) {
        viewModelScope.launch {
            repo.saveOpportunity(saveOppoReqData, opportunitySaveResult)
        }
    }


    fun saveViewSheet(saveOppoReq: SaveOppoReqData) {
        viewModelScope.launch {
            repo.saveOppoAsync(saveOppoReq, viewSheetSaveResult)
        }
    }


    /**
     * save viewing  activity
     * */
    fun saveOppViewingActivity(req: ViewingReq) {
        viewModelScope.launch {
            repo.saveOppViewingActivityAsync(req,viewingResult)
        }
    }
}
