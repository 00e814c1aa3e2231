/*
 * Loads a property's change logs by launching the repository query in viewModelScope with the
 * StateLiveData that getChangeLogsResult exposes to observers.
 */
package com.priratec.properties.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import kotlinx.coroutines.launch

class PropertyChangeLogsViewModel(private val repository: PropertyRepo) : ViewModel() {
    private val changeLogsResult = StateLiveData<Array<ChangeLogsResp>?>()
    fun getChangeLogsResult() = changeLogsResult

    /**
     * Returns the launched Job; each call starts another query that writes to the same live data.
     */
    fun queryListingsChangeLogs(
        req: PropertyDetailRequest,
    ) = viewModelScope.launch {
        repository.queryPropertyChangeLogs(req, changeLogsResult)
    }
}
