package com.priratec.properties.model

import app.property.repo.EmptyPropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.request.SaveTowerReson
import com.priratec.properties.bean.request.SaveUnitReq

class PhaseHouseEmptyViewModel(private val repository: EmptyPropertyRepo) : BaseViewModel() {
    /**
     * Phase, tower and unit saves each have their own holder, so one save's result never
     * overwrites another's, though all share the SaveTowerReson type.
     */
    private val phaseResult = StateLiveData<SaveTowerReson>()
    fun getPhaseResult() = phaseResult
    fun savePropertyData(request: SavePhaseReq) {
        // The launched Job is dropped, so these saves cannot be cancelled from here.
        launchOnMain {
            repository.savePropertyData(request, phaseResult)
        }
    }


    private val towerResult = StateLiveData<SaveTowerReson>()
    fun getTowerResult() = towerResult
    fun saveTowerData(request: SaveTowerReq) {
        launchOnMain {
            repository.saveTowerData(request, towerResult)
        }
    }


    private val unitResult = StateLiveData<SaveTowerReson>()
    fun getUnitResult() = unitResult
    fun saveUnitData(request: SaveUnitReq) {
        launchOnMain {
            repository.saveUnitData(request, unitResult)
        }
    }


}
