/*
 * Queries and deletes listing acts through ListingRepo, each inside viewModelScope; the repository
 * writes results into listingActsState or deleteState, which the UI observes, so both coroutines
 * are cancelled when the ViewModel is cleared.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.repo.ListingRepo
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.listing.bean.request.QueryListingActReqData
import com.priratec.listing.bean.response.ListingsActResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**ListingAct的查询与删除*/
class ListingActViewModel(private val repo: ListingRepo) : ViewModel() {
    val listingActsState = StateLiveData<ListingsActResp>()
    val deleteState = StateLiveData<DeleteObjRelatedRecordResp>()
    fun deleteListingAct(id: String){
        viewModelScope.launch{
            // The id is wrapped in DeleteObjRelatedRecordData with false as its second argument;
            // no Job is returned, so a delete cannot be cancelled by the caller.
            repo.deleteListingActObjectAsync(DeleteObjRelatedRecordData(id, false), deleteState)
        }

    }
    /**
     * Returns the launched Job so the caller can cancel or join an in-flight query; data still
     * arrives only via listingActsState.
     */
    fun queryListingsActAsync(req: QueryListingActReqData): Job {
        return viewModelScope.launch{
            repo.queryListingsAct(req, listingActsState)
        }
    }
}
