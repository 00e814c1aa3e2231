/*
 * Passes owner searches and owner-change saves to ContactsRepo, together with the StateLiveData
 * field meant for each result, which the UI observes. Both calls run in viewModelScope, so they
 * stop when the ViewModel is cleared.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.contact.repo.ContactsRepo

import com.priratec.contact.bean.ChangeOwnerReqData
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeOwnerViewModel(private val repo: ContactsRepo) : ViewModel() {
    val ownerSearchLiveData = StateLiveData<Array<OwnerSearchResp>>()
    val changeOwnerLiveData = StateLiveData<ChangeOwnerResp>()

    fun saveChangeOwner(changeOwnerReqData: ChangeOwnerReqData){
        viewModelScope.launch {
            // Only the save moves to the IO dispatcher. searchOwner stays on viewModelScope's main
            // dispatcher.
            withContext(Dispatchers.IO){
                repo.saveChangeOwner(changeOwnerReqData,changeOwnerLiveData)
            }
        }
    }

    fun searchOwner(lookupFieldSearchReqData: LookupFieldSearchReqData) =
        viewModelScope.launch { repo.queryLookupFieldsAsync(lookupFieldSearchReqData, ownerSearchLiveData) }
}
