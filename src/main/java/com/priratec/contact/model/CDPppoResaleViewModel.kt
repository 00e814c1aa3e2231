/*
 * Holds one query's result as observable state: the UI observes resaleLiveData and calls
 * queryOppoResale, which hands the request and that LiveData to ContactsRepo.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.CDOppoResaleResp
import com.priratec.contact.bean.OppoReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class CDPppoResaleViewModel(private val repo: ContactsRepo) : ViewModel() {
    val resaleLiveData = StateLiveData<Array<CDOppoResaleResp>>()
    fun queryOppoResale(req: OppoReqData) {
        // Tied to viewModelScope, so a pending request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repo.queryContactOpportunityResaleAsync(req, resaleLiveData)
        }
    }
}
