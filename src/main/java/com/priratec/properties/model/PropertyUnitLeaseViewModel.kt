/*
 * Holds lease and change-log data for a property unit. Each method launches a coroutine in
 * viewModelScope that passes its request and the matching StateLiveData field to PropertyRepo, and
 * returns the Job so a caller can cancel or await it.
 */
package com.priratec.properties.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.PropertyUnitLeaseDetailRequest
import com.priratec.properties.bean.request.PropertyUnitLeaseRequest
import com.priratec.properties.bean.response.UnitLeaseRsp
import app.property.repo.PropertyRepo
import kotlinx.coroutines.launch

class PropertyUnitLeaseViewModel(
    private val repository: PropertyRepo
) : ViewModel() {
    val leases = StateLiveData<Array<UnitLeaseRsp>>()
    /**
     * Has the same element type as leases but is passed only by queryUnitLeaseDetail, so list and
     * detail results are observed through separate holders.
     */
    val leaseDetails = StateLiveData<Array<UnitLeaseRsp>>()
    val changeLogs = StateLiveData<Array<ChangeLogsResp>>()

    fun queryListingsChangeLogs(req: PropertyDetailRequest) = viewModelScope.launch {
        repository.queryPropertyChangeLogs(req, changeLogs)
    }

    fun queryUnitLease(req: PropertyUnitLeaseRequest) = viewModelScope.launch {
        repository.queryUnitLease(req, leases)
    }

    fun queryUnitLeaseDetail(req: PropertyUnitLeaseDetailRequest) = viewModelScope.launch {
        repository.queryUnitLeaseDetail(req, leaseDetails)
    }
}
