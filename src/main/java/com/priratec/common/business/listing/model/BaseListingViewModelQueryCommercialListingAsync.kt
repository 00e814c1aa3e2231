/*
 * Launches the repository's commercial-listing query off the main thread, passing along the
 * request and commercialListingLiveData.
 */
package com.priratec.common.business.listing.model

import androidx.lifecycle.viewModelScope
import com.priratec.common.business.listing.bean.request.QueryCommercialListingsReqData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BaseListingViewModel.queryCommercialListingAsync(queryListingReqData: QueryCommercialListingsReqData) {
    viewModelScope.launch {
        // The IO dispatcher keeps the call off the main thread, and viewModelScope cancels it once
        // the view model is cleared.
        withContext(Dispatchers.IO) {
            repo.queryCommercialListingAsync(queryListingReqData, commercialListingLiveData)
        }
    }
}
