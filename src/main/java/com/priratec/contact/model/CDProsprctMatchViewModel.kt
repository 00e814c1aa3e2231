/*
 * Runs two independent repository queries for one ContactRelatedReqData, each writing into its own
 * StateLiveData that the UI observes. The two share no state, so either may be called alone or
 * both in any order.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CDProsprctMatchViewModel(private val repo: ContactsRepo) : ViewModel() {
    /**
     * Filled by queryProspectMatch; separate from the commercial results below.
     */
    val listingsLiveData = StateLiveData<Array<ListingsResp>>()

    //房源关联
    val commercialListingLiveData = StateLiveData<Array<CommercialListingsResp>>()

    fun queryProspectMatch(req: ContactRelatedReqData) {
        // Runs on viewModelScope's default Main dispatcher, unlike queryCommercialListingsAsync.
        viewModelScope.launch {
            repo.queryProspectMatchAsync(req,listingsLiveData)
        }
    }

    fun queryCommercialListingsAsync(queryListingReqData: ContactRelatedReqData) {
        viewModelScope.launch{
            // Switches the repository call onto the IO dispatcher; the launch still ends with the
            // ViewModel's scope.
            withContext(Dispatchers.IO){
                repo.queryCommercialProspectMatchAsync(queryListingReqData,commercialListingLiveData)
            }
        }
    }
}
