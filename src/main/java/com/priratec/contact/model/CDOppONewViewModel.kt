/*
 * Holds one query's result as observable state: the UI observes oppoNewLiveData and calls
 * queryOppoNew, which hands the request and that LiveData to ContactsRepo.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.CDOppoNewResp
import com.priratec.contact.bean.OppoNewDevReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class CDOppONewViewModel(private val repo: ContactsRepo) : ViewModel() {
    val oppoNewLiveData = StateLiveData<Array<CDOppoNewResp>>()
    fun queryOppoNew(req: OppoNewDevReqData) {
        // Launched in viewModelScope, so an unfinished request is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch {
            repo.queryContactOpportunityNewAsync(req, oppoNewLiveData)
        }
    }
}
