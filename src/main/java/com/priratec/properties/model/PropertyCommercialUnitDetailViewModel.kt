/*
 * Holds three observable result holders for a commercial unit detail screen: unit lists, delete
 * results and tower structure. Each public method starts a coroutine in viewModelScope and passes
 * the repository a request together with the holder to fill, so callers observe the holder rather
 * than getting a return value. Listing units runs one of three repository queries, chosen by two
 * flags, and all three write to the same unitsLiveData.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope

import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.CommercialPropertyUnitRsp
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.CommercialUnitGroupGetUnitRequest
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.response.CommercialTowerStructureRsp

import app.property.repo.PropertyRepo

import kotlinx.coroutines.launch

class PropertyCommercialUnitDetailViewModel(private val repo: PropertyRepo) : BaseViewModel() {
    val unitsLiveData = StateLiveData<Array<CommercialPropertyUnitRsp>>()
    val deleteResultLiveData = StateLiveData<DeleteObjRelatedRecordResp>()
    val towerStructureLiveData = StateLiveData<CommercialTowerStructureRsp>()

    fun deleteCommercialUnit(req: DeleteObjRelatedRecordData) {
        // Deleting a unit goes through repo.deleteTower, and the outcome is published to
        // deleteResultLiveData.
        viewModelScope.launch { repo.deleteTower(req, deleteResultLiveData) }
    }

    fun queryCommercialTowerRelatedUnit(
        request: PropertyDetailRequest,
        isSubUnit: Boolean,
        isGroup: Boolean
    ) {
        viewModelScope.launch {
            // isSubUnit takes precedence, so with isSubUnit=true and isGroup=true the sub-unit
            // query runs and isGroup is ignored.
            if (!isSubUnit) {
                if (!isGroup) {
                    repo.queryCommercialTowerRelatedUnit(request, unitsLiveData)
                } else {
                    // The group query needs its own request type, built from the incoming
                    // request's recordId and paging fields. Any other fields of the incoming
                    // request are not carried over.
                    val groupRequest = CommercialUnitGroupGetUnitRequest(
                        request.recordId,
                        request.pageNum,
                        request.pageSize
                    )
                    repo.queryCommercialUnitGroupRelatedUnits(groupRequest, unitsLiveData)
                }
            } else {
                repo.queryCommercialUnitRelatedSubUnit(request, unitsLiveData)
            }
        }
    }

    fun queryTowerStructure(request: TowerStructureRequest) {
        viewModelScope.launch {
            repo.queryCommercialTowerStructure(request, towerStructureLiveData)
        }
    }
}
