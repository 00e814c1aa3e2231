/*
 * Fetches a commercial tower's detail and deletes a tower record through PropertyRepo. Each call
 * is launched in viewModelScope, and the repository publishes into towerDetail or deleteResult for
 * the screen to observe.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialTowerDetailRsp
import kotlinx.coroutines.launch

class CommercialTowerDetailViewModel(private val repository: PropertyRepo) : BaseViewModel() {

    val towerDetail: StateLiveData<CommercialTowerDetailRsp> = StateLiveData()
    val deleteResult: StateLiveData<DeleteObjRelatedRecordResp> = StateLiveData()


    fun queryTowerDetail(request: PropertyDetailRequest) {
        viewModelScope.launch {
            repository.queryCommercialTowerDetail(request, towerDetail)
        }
    }

    /**
     * towerDetail is not cleared or reloaded here, so whoever observes deleteResult decides what
     * to show after a delete.
     */
    fun deleteTower(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch {
            repository.deleteTower(req, deleteResult)
        }
    }
}
