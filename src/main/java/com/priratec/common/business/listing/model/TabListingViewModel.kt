/*
 * Runs two listing queries through the repository on the IO dispatcher inside the view model's
 * scope; neither returns a value, and each hands the repository its own StateLiveData, which
 * observers watch for results.
 */
package com.priratec.common.business.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.CommonRepo
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.request.TabListingReqData
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabListingViewModel(private val repo: CommonRepo) : ViewModel() {
    /**
     * Passed to the repository by queryTabListingsAsync.
     */
    val listingLiveData = StateLiveData<Array<ListingsResp>>()

    /**
     * Passed to the repository by queryCommercialTabListingsAsync.
     */
    val commercialListingLiveData = StateLiveData<Array<CommercialListingsResp>>()

    fun queryCommercialTabListingsAsync(queryListingReqData: TabListingReqData) {
        // Work launched in viewModelScope is cancelled when this view model is cleared.
        viewModelScope.launch {
            // Runs the repository call off the main thread.
            withContext(Dispatchers.IO) {
                repo.queryCommercialTabListingsAsync(queryListingReqData, commercialListingLiveData)
            }
        }
    }

    fun queryTabListingsAsync(queryListingReqData: TabListingReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryTabListingsAsync(queryListingReqData, listingLiveData)
            }
        }
    }
}
