/*
 * Fetches a contact's change log through the repository in viewModelScope; the result, an array of
 * entries, arrives on changeLogState for the view to observe.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.ChangeLogResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class CDChangeLogViewModel(private val repo:ContactsRepo): ViewModel() {

    val changeLogState = StateLiveData<Array<ChangeLogResp>>()

    fun getLogs(req: ContactRelatedReqData) {
        viewModelScope.launch {
            repo.queryChangeLogAsync(req, changeLogState)
        }
    }

}
