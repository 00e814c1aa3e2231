/*
 * Pairs a memo-list holder with a delete-result holder, each filled by a repository call that its
 * method launches in the view model's scope. Unlike the other listing view models here, it extends
 * BaseViewModel and its methods return Unit. Callers therefore cannot cancel or join the coroutine
 * and must observe the holders.
 */
package com.priratec.listing.model

import androidx.lifecycle.viewModelScope

import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.listing.bean.request.DeleteMemoReqData
import com.priratec.listing.bean.request.QueryListingMemosReqData
import com.priratec.listing.bean.response.DeleteMemoRep
import com.priratec.listing.bean.response.ListingsMemosResp
import com.priratec.net.http.net.StateLiveData

import app.listing.repo.ListingRepo

import kotlinx.coroutines.launch

class ListingMemosViewModel(private val repository: ListingRepo) : BaseViewModel() {

    private val memos: StateLiveData<ListingsMemosResp> = StateLiveData<ListingsMemosResp>()

    /**
     * Kept apart from memos so a delete result does not replace the loaded list. Nothing here
     * reloads memos after a delete.
     */
    private val deleteMemoResult: StateLiveData<DeleteMemoRep> = StateLiveData<DeleteMemoRep>()

    fun deleteObjRecords(req: DeleteMemoReqData) {
        viewModelScope.launch {
            repository.deleteObjRecords(req, getDeleteMemoResult())
        }
    }

    fun getDeleteMemoResult(): StateLiveData<DeleteMemoRep> = deleteMemoResult

    fun getMemos(): StateLiveData<ListingsMemosResp> = memos

    fun queryMemos(req: QueryListingMemosReqData) {
        viewModelScope.launch {
            repository.queryListingsMemosAsync(req, getMemos())
        }
    }
}
