/*
 * ViewModel for advanced listing matching: queryAdvancedData sends a match request through
 * ListingRepo into advancedMatchState, queryMetaPicklistFromDB loads picklist metadata for the
 * given field names from the local database into metaPickListLiveData, and setTypeSearch records
 * the filter-or-search mode. The three paths share no state and need no call order.
 */
package com.priratec.listing.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.repo.ListingRepo
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.request.ListingProspectMatchAIReqData
import com.priratec.listing.bean.response.ListingsAdvancedMatchResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ListingAdvancedViewModel(private val repo: ListingRepo) : ViewModel() {
    /**自动匹配的筛选数据*/
    val advancedMatchState = StateLiveData<ListingsAdvancedMatchResp>()
    //界面数据源
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    //filter or search
    public val typeSearch: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Returns the launched Job so callers can cancel an in-flight match query; results arrive only
     * through advancedMatchState.
     */
    fun queryAdvancedData(req: ListingProspectMatchAIReqData): Job {
        return viewModelScope.launch{
            repo.queryListingsAdvancedMatch(req, advancedMatchState)
        }
    }
    fun queryMetaPicklistFromDB(context: Context,fields : Array<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs in viewModelScope on the IO dispatcher; postValue lets the result reach
            // observers from any thread.
            var dbData = DatabaseUtil.getMetaPickListByFields(context, fields)
            metaPickListLiveData.postValue(dbData)
        }
    }
    /**
     * postValue applies the value later on the main thread, so reading typeSearch.value right
     * after this call may still give the previous value, and rapid calls may coalesce to the last
     * one.
     */
    fun setTypeSearch(typeSearch:Boolean){
        this.typeSearch.postValue(typeSearch)
    }
}
