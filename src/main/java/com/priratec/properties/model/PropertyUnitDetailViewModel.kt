/*
 * Backs a property-unit detail view. Each public method launches a coroutine in viewModelScope and
 * hands its request, with one of the four StateLiveData fields, to PropertyRepo, so results reach
 * observers through that field rather than a return value. The methods share no other state and
 * can be called in any order, and launched work is cancelled when the view model is cleared.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import app.property.repo.PropertyRepo
import kotlinx.coroutines.launch

class PropertyUnitDetailViewModel(private val repository: PropertyRepo) : BaseViewModel() {
    val towerUnits = StateLiveData<Array<PropertyUnitRsp>>()
    val houses = StateLiveData<Array<PropertyUnitRsp>>()
    val unitDetail = StateLiveData<PropertyUnitDetailRsp>()
    /**
     * Passed to the repository only by deleteTower.
     */
    val deleteResult = StateLiveData<DeleteObjRelatedRecordResp>()

    fun deleteTower(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch { repository.deleteTower(req, deleteResult) }
    }

    fun queryPropertyRelatedHouse(request: PropertyDetailRequest) {
        viewModelScope.launch { repository.queryPropertyRelatedHouse(request, houses) }
    }

    fun queryTowerRelatedUnit(request: PropertyDetailRequest) {
        viewModelScope.launch { repository.queryTowerRelatedUnit(request, towerUnits) }
    }
    fun queryUnitDetail(req: PropertyDetailRequest) {
        viewModelScope.launch {
            repository.queryUnitDetail(req, unitDetail)
        }
    }
}
