/*
 * Starts lease-creation and lookup-field search requests on the repository, passing each one the
 * StateLiveData that the screen observes for its result. Nothing here waits on or reads those
 * results.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.CreateLeaseReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateLeaseViewModel(private val repository: PropertyRepo) : BaseViewModel() {
    val createLeaseResult = StateLiveData<String?>()
    /**
     * The launched job is not returned, so a caller cannot cancel it; it is cancelled only along
     * with viewModelScope.
     */
    fun createLease(req: CreateLeaseReq) {
        viewModelScope.launch {
            repository.saveLease(req, createLeaseResult)
        }
    }

    private val lookupFieldResults = StateLiveData<Array<LookupFieldResp>?>()
    fun getLookupFieldResults() = lookupFieldResults

    /**
     * Returns the Job so a caller can cancel a search that is still running.
     */
    fun lookupFieldSearch(
        lookupFieldSearchReqData: LookupFieldSearchReq,
    ): Job = launchOnMain {
        repository.queryLookupCompanyFieldsAsync(
            lookupFieldSearchReqData,
            lookupFieldResults
        )
    }

}
