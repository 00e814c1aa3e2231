/*
 * Two independent save paths: EU19ListingData and CreateListingRequest each go to ListingEmptyRepo
 * with their own StateLiveData, so observers of one field never see the other's result.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.model.EU19ListingData
import app.listing.repo.ListingEmptyRepo
import com.priratec.listing.bean.request.CreateListingRequest
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

/**空模版创建Listing*/
class EmptyCreateListingViewModel(private val repo: ListingEmptyRepo) : ViewModel() {
    val listingState = StateLiveData<String>()
    val EU19State = StateLiveData<String>()
    /**
     * Each call launches a fresh coroutine; repeated calls are not merged or cancelled.
     */
    fun saveEU19ListingData(resp: EU19ListingData){
        viewModelScope.launch{
            repo.saveEU19ListingData(resp, EU19State)
        }
    }
    fun saveListingData(resp: CreateListingRequest){
        viewModelScope.launch{
            repo.saveListingData(resp, listingState)
        }
    }

}
