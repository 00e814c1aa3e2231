/*
 * Keeps separate holders for commercial and plain listing distribution. Each query launches a
 * coroutine in the view model's scope that passes its request and its matching holder to a
 * repository call. Because the holders differ, the two queries can run side by side without
 * writing to the same target. The returned Job lets a caller cancel or join a launch, and all
 * launches end when the view model is cleared.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.listing.bean.request.ListingDistributionReqData
import com.priratec.listing.bean.response.ListingsDistributionResp
import com.priratec.net.http.net.StateLiveData

import app.listing.repo.ListingRepo

import kotlinx.coroutines.launch

class ListingDistributionViewModel(private val repository: ListingRepo) : ViewModel() {

    private val distribution: StateLiveData<ListingsDistributionResp> = StateLiveData<ListingsDistributionResp>()

    private val commercialDistribution: StateLiveData<ListingsDistributionResp> = StateLiveData<ListingsDistributionResp>()

    fun getCommercialDistribution(): StateLiveData<ListingsDistributionResp> = commercialDistribution

    fun getDistribution(): StateLiveData<ListingsDistributionResp> = distribution

    fun queryCommercialListingsDistributionAsync(req: ListingDistributionReqData) = viewModelScope.launch {
        repository.queryCommercialListingsDistribution(req, getCommercialDistribution())
    }

    fun queryDistributionData(req: ListingDistributionReqData) = viewModelScope.launch {
        repository.queryListingsDistributionAsync(req, getDistribution())
    }
}
