/*
 * Runs lead AI recommendation queries in viewModelScope. The repository is handed one
 * StateLiveData, created once with the ViewModel and returned to observers.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.lead.bean.LeadAIRecommendation
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class LeadListingViewModel(private val repository: ContactsRepo) : ViewModel() {

    private val listingLiveData: StateLiveData<Array<LeadAIRecommendation>> =
        StateLiveData<Array<LeadAIRecommendation>>()

    fun queryLeadAIRecommendation(req: LeadAIRecommendationReqData) {
        viewModelScope.launch {
            // Every query gets the same listingLiveData, so one observer can follow all requests.
            repository.queryLeadAIRecommendation(req, listingLiveData)
        }
    }

    fun getListingLiveData() = listingLiveData
}
