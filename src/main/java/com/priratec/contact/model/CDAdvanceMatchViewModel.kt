/*
 * Runs two advanced-match queries for a contact through the repository, each in viewModelScope.
 * Their results go to separate StateLiveData fields, so the view can observe standard and
 * commercial matches independently.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.ContactAdvancedMatchResp
import com.priratec.contact.bean.ContactCommercialAdvancedMatchResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class CDAdvanceMatchViewModel(private val repo:ContactsRepo): ViewModel() {

    val advancedMatchState = StateLiveData<ContactAdvancedMatchResp>()
    val commercialMatchState = StateLiveData<ContactCommercialAdvancedMatchResp>()

    fun queryAdvancedMatch(req: ContactRelatedReqData) {
        viewModelScope.launch {
            repo.fetchContactAdvancedMatch(req, advancedMatchState)
        }
    }

    /**
     * Takes the same request type as queryAdvancedMatch but uses a different repository call and
     * result type.
     */
    fun queryCommercialAdvancedMatch(req: ContactRelatedReqData) {
        viewModelScope.launch {
            repo.queryCommercialAdvProspectMatchAsync(req, commercialMatchState)
        }
    }

}
