/*
 * Runs the repository's listing query on the IO dispatcher within viewModelScope, handing it the
 * request and listingLiveData.
 */
package com.priratec.common.business.listing.model

import androidx.lifecycle.viewModelScope
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This returns before the query finishes, so it yields nothing itself.
 */
fun BaseListingViewModel.queryListingsAsync(queryListingReqData: QueryListingsReqData) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            repo.queryListingsAsync(queryListingReqData, listingLiveData)
        }
    }
}
