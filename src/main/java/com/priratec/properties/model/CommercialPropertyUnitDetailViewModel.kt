/*
 * Loads a commercial unit's detail and its tower structure, and deletes a record, through
 * PropertyRepo. Each call starts a coroutine in viewModelScope and hands the repository a
 * StateLiveData to fill. Observers read results from the three public fields, and the calls do not
 * depend on each other.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.bean.response.PropertyCommercialUnitDetailRsp
import kotlinx.coroutines.launch

class CommercialPropertyUnitDetailViewModel(private val repository: PropertyRepo) :
    BaseViewModel() {

    /**
     * Repeat queryUnitDetail calls launch separate coroutines, so an earlier, slower response can
     * arrive after a later one.
     */
    val unitDetail: StateLiveData<PropertyCommercialUnitDetailRsp> = StateLiveData()
    val deleteResult: StateLiveData<DeleteObjRelatedRecordResp> = StateLiveData()
    val towerStructure: StateLiveData<CommercialTowerStructureRsp> = StateLiveData()


    fun queryUnitDetail(req: PropertyDetailRequest) {
        // viewModelScope cancels this coroutine when the view model is cleared.
        viewModelScope.launch {
            repository.queryCommercialUnitDetail(req, unitDetail)
        }
    }

    /**
     * The outcome is reported only through deleteResult; unitDetail is not reloaded here.
     */
    fun deleteCommercialUnit(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch {
            repository.deleteTower(req, deleteResult)
        }
    }

    fun queryTowerStructure(request: TowerStructureRequest) {
        viewModelScope.launch {
            repository.queryCommercialTowerStructure(request, towerStructure)
        }
    }
}
