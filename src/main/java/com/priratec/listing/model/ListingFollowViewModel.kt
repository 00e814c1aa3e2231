/*
 * Holds an array holder for listing follows. queryListingsFollow launches a coroutine in the view
 * model's scope that passes the request and that holder to the repository, then returns the Job.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.listing.bean.request.ListingFollowReqData
import com.priratec.listing.bean.response.ListingsFollowResp
import com.priratec.net.http.net.StateLiveData

import app.listing.repo.ListingRepo

import kotlinx.coroutines.launch

class ListingFollowViewModel(private val repository: ListingRepo) : ViewModel() {

    private val follows: StateLiveData<Array<ListingsFollowResp>> = StateLiveData<Array<ListingsFollowResp>>()

    fun getFollows(): StateLiveData<Array<ListingsFollowResp>> = follows

    /**
     * Each call starts a new launch, and earlier launches are not cancelled here.
     */
    fun queryListingsFollow(req: ListingFollowReqData) = viewModelScope.launch {
        repository.queryListingsFollowAsync(req, getFollows())
    }
}
