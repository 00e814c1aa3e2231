/*
 * Exposes one offers holder that both the commercial and plain query methods pass to repository
 * calls. The calls run in coroutines in the view model's scope, and each method returns its
 * launch's Job.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.listing.bean.request.QueryListingOffersReq
import com.priratec.listing.bean.response.OffersResp
import com.priratec.net.http.net.StateLiveData

import app.listing.repo.ListingRepo

import kotlinx.coroutines.launch

class ListingOffersViewModel(private val repository: ListingRepo) : ViewModel() {

    /**
     * Shared by both queries. Nothing here orders overlapping launches or clears an earlier result
     * before a new query.
     */
    private val offers: StateLiveData<Array<OffersResp>> = StateLiveData<Array<OffersResp>>()

    fun getOffers(): StateLiveData<Array<OffersResp>> = offers

    fun queryCommercialListingOffer(req: QueryListingOffersReq) = viewModelScope.launch {
        repository.queryCommercialListingOffer(req, getOffers())
    }

    fun queryListingsOffers(req: QueryListingOffersReq) = viewModelScope.launch {
        repository.queryListingOffersAsync(req, getOffers())
    }
}
