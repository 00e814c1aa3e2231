/*
 * Holds one change-log holder that both query methods pass to repository calls. The calls run in
 * coroutines in the view model's scope, so callers read results from getChangeLogs rather than
 * from the returned Job.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.listing.bean.request.ListingChangeLogsReqData
import com.priratec.net.http.net.StateLiveData

import app.listing.repo.ListingRepo

import kotlinx.coroutines.launch

class ListingChangeLogsViewModel(private val repository: ListingRepo) : ViewModel() {

    /**
     * Shared by the commercial and plain queries. Nothing here orders two overlapping launches, so
     * observers may see the result of either.
     */
    private val changeLogs: StateLiveData<Array<ChangeLogsResp>> = StateLiveData<Array<ChangeLogsResp>>()

    fun getChangeLogs(): StateLiveData<Array<ChangeLogsResp>> = changeLogs

    fun queryCommercialListingsChangeLogs(req: ListingChangeLogsReqData) = viewModelScope.launch {
        repository.queryCommercialListingsChangeLogsAsync(req, getChangeLogs())
    }

    fun queryListingsChangeLogs(req: ListingChangeLogsReqData) = viewModelScope.launch {
        repository.queryListingsChangeLogs(req, getChangeLogs())
    }
}
