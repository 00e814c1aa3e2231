/*
 * Launches the EU19 commercial-listing query in the background, passing the same
 * commercialListingLiveData field that the other commercial query also gets.
 */
package com.priratec.common.business.listing.model

import androidx.lifecycle.viewModelScope
import app.filter.CommercialListingsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This returns at once, while the query runs in a coroutine tied to viewModelScope.
 */
fun BaseListingViewModel.queryEU19CommercialListingAsync(queryListingReqData: CommercialListingsRequest) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            repo.queryEU19CommercialListingAsync(queryListingReqData, commercialListingLiveData)
        }
    }
}
