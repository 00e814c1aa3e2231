/*
 * Loads a property's approval history by launching the repository query in viewModelScope with the
 * StateLiveData that getApprovalHistoryResult exposes to observers.
 */
package com.priratec.properties.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.PropertyApprovalHistoryRsp
import kotlinx.coroutines.launch

class PropertyApprovalHistoryViewModel(private val repository: PropertyRepo) : ViewModel() {
    private val approvalHistoryResult = StateLiveData<Array<PropertyApprovalHistoryRsp>>()
    fun getApprovalHistoryResult() = approvalHistoryResult

    /**
     * Returns the Job so a caller can cancel the query early.
     */
    fun queryApprovalHistories(req: PropertyDetailRequest) =
        viewModelScope.launch {
            repository.queryPropertyApprovalHistories(req, approvalHistoryResult)
        }
}
