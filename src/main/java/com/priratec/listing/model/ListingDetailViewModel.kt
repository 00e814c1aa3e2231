/*
 * Runs listing detail, comment, follow, shortlist and submitted-record requests for screens,
 * handing each request and one StateLiveData field to ListingRepo inside a viewModelScope launch.
 * Callers get no return value and must observe that field instead. All work is cancelled with
 * viewModelScope. Most calls switch to Dispatchers.IO, while the two detail queries stay on the
 * scope's dispatcher and return their Job.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.repo.ListingRepo
import com.priratec.listing.bean.CommercialListingDetailResp
import com.priratec.listing.bean.ListingDetailResp
import com.priratec.listing.bean.OppoAddShortlistResp
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.ListingCommentReq
import com.priratec.listing.bean.request.ModifyListingFollowReqData
import com.priratec.listing.bean.request.ModifyListingUnFollowReqData
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.bean.response.HasSubmitRecord
import com.priratec.listing.bean.response.ListingCommentResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListingDetailViewModel(
    private val repo: ListingRepo
) : ViewModel() {
    /**
     * Each field is handed only to the repo call that fills it, and removeShortlistResult shares
     * addShortlistResult's response type.
     */
    val hasSubmitRecord = StateLiveData<HasSubmitRecord>()
    val listingDetail = StateLiveData<ListingDetailResp>()
    val commercialListingDetail = StateLiveData<CommercialListingDetailResp>()
    val listingComment = StateLiveData<ListingCommentResp>()
    val followResult = StateLiveData<String>()
    val unfollowResult = StateLiveData<String>()
    val addShortlistResult = StateLiveData<Array<OppoAddShortlistResp>>()
    val removeShortlistResult = StateLiveData<Array<OppoAddShortlistResp>>()

    /**
     * Takes the same request type as removeShortlist; launch returns at once while the repo call
     * runs on Dispatchers.IO.
     */
    fun addToShortlist(shortlistReq: OppoRemoveShortlistReq) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.addToShortlist(shortlistReq, addShortlistResult)
            }
        }
    }

    fun modifyFollow(req: ModifyListingFollowReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.modifyListingsFollow(req, followResult)
            }
        }
    }

    fun modifyUnFollow(req: ModifyListingUnFollowReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.modifyListingUnFollowAsync(req, unfollowResult)
            }
        }
    }

    fun queryComment(req: ListingCommentReq) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryListingCommentAsync(req, listingComment)
            }
        }
    }

    /**
     * Without withContext this runs on viewModelScope's main dispatcher, and the returned Job lets
     * a caller cancel or join the query.
     */
    fun queryCommercialListingDetail(req: QueryListingDetailReq): Job {
        return viewModelScope.launch {
            repo.queryCommercialListingDetail(req, commercialListingDetail)
        }
    }

    fun queryHasSubmittedRecord(recordRequest: DraftRecordRequest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryHasSubmittedRecord(recordRequest, hasSubmitRecord)
            }
        }
    }

    /**
     * Same shape as queryCommercialListingDetail, but it fills listingDetail.
     */
    fun queryListingDetail(req: QueryListingDetailReq): Job {
        return viewModelScope.launch {
            repo.queryListingDetail(req, listingDetail)
        }
    }

    // The detail screens' names for the results and calls above
    fun listingDetailResult() = listingDetail
    /**
     * Kotlin lets a function share a property's name; both return the same instance, so observers
     * see identical updates.
     */
    fun followResult() = followResult
    fun unfollowResult() = unfollowResult
    fun addToShortlistResult() = addShortlistResult
    fun removeFromShortlistResult() = removeShortlistResult
    fun submitRecordResult() = hasSubmitRecord
    fun checkSubmitRecord(recordRequest: DraftRecordRequest) = queryHasSubmittedRecord(recordRequest)
    fun followListing(req: ModifyListingFollowReqData) = modifyFollow(req)
    fun unfollowListing(req: ModifyListingUnFollowReqData) = modifyUnFollow(req)
    /**
     * Delegates to removeShortlist, which is declared below these aliases.
     */
    fun removeFromShortlist(shortlistReq: OppoRemoveShortlistReq) = removeShortlist(shortlistReq)

    fun removeShortlist(shortlistReq: OppoRemoveShortlistReq) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.removeShortlist(shortlistReq, removeShortlistResult)
            }
        }
    }
}
