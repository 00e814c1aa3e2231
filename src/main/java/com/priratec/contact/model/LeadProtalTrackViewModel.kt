/*
 * Requests aggregated lead tracking data through the repository inside viewModelScope, which
 * cancels pending requests when the ViewModel is cleared. The repository receives trackingLiveData
 * to report the result.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.lead.bean.TrackingAggregateResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class LeadProtalTrackViewModel(private val repository: ContactsRepo) : ViewModel() {

    private val trackingLiveData: StateLiveData<Array<TrackingAggregateResp>> =
        StateLiveData<Array<TrackingAggregateResp>>()

    fun getTrackingLiveData(): StateLiveData<Array<TrackingAggregateResp>> = trackingLiveData

    fun queryLeadTrackingAggregate(req: LeadTrackingAggregateReq) {
        viewModelScope.launch {
            // Each call launches its own coroutine with the same trackingLiveData, so calls that
            // overlap are not run one after another.
            repository.queryLeadTrackingAggregate(req, trackingLiveData)
        }
    }

}
