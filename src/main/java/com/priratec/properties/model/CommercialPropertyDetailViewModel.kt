/*
 * Offers a query and a delete for a commercial property's related towers. Each call starts a
 * coroutine in viewModelScope and hands the repo a StateLiveData that the repo fills. Observers
 * therefore read results from towerLiveData or deleteLiveData, not from return values.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialPropertyTowerRsp
import kotlinx.coroutines.launch

class CommercialPropertyDetailViewModel(private val repo: PropertyRepo) : BaseViewModel() {

    val towerLiveData = StateLiveData<Array<CommercialPropertyTowerRsp>>()
    fun queryCommercialPropertyRelatedTower(req: PropertyDetailRequest) {
        viewModelScope.launch {
            repo.queryCommercialPropertyRelatedTower(req, towerLiveData)
        }
    }

    val deleteLiveData = StateLiveData<DeleteObjRelatedRecordResp>()
    fun deleteCommercialTower(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch {
            // viewModelScope cancels this call if the view model is cleared before it finishes.
            repo.deleteTower(req, deleteLiveData)
        }
    }
}
