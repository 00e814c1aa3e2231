/*
 * Sends each tower-structure request from the screen to PropertyRepo inside viewModelScope, along
 * with a StateLiveData holder. Results therefore reach the UI through six holders rather than as
 * return values. Several calls post into the same holder, so whoever observes a shared holder has
 * to match each value to the request that caused it. Work in progress is cancelled when the
 * ViewModel is cleared, and nothing here orders concurrent calls.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.AddFloorUnitGroupReq
import com.priratec.properties.bean.request.FloorUnitReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.TowerStructureGenerateRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.bean.response.TowerStructureRsp
import com.priratec.properties.bean.response.UnitGroup
import com.priratec.properties.bean.response.UpdateFloorRsp
import kotlinx.coroutines.launch

class TowerStructureModel(private val repo: PropertyRepo) : BaseViewModel() {
    private val towerStructureQueryData = StateLiveData<TowerStructureRsp>()
    /**
     * addFloor, editFloorAlias, editUnitAlias, updateUnitGroupAlias and addFloorUnit all report
     * into this one holder.
     */
    private val floorUpdateData = StateLiveData<UpdateFloorRsp>()
    /**
     * All three delete calls report here, and their result is only a String.
     */
    private val operationResultData = StateLiveData<String>()
    private val unitGroupData = StateLiveData<UnitGroup>()
    private val towerDetailData = StateLiveData<Array<TowerDetailRsp>>()
    /**
     * Has the same type as towerStructureQueryData but is a separate holder, so initialising a
     * structure and querying one reach different observers.
     */
    private val towerStructureInitData = StateLiveData<TowerStructureRsp>()

    // 对外暴露
    val towerStructureResult get() = towerStructureQueryData
    val floorUpdateResult get() = floorUpdateData
    val operationResult get() = operationResultData
    val unitGroupResult get() = unitGroupData
    val towerDetailResult get() = towerDetailData
    val towerStructureInitResult get() = towerStructureInitData

    // 初始化塔楼结构
    fun initTowerStructure(request: TowerStructureGenerateRequest) {
        viewModelScope.launch {
            repo.initTowerStructure(request, towerStructureInitResult)
        }
    }

    // 查询塔楼基础详情
    fun queryTowerDetail(request: PropertyDetailRequest) {
        viewModelScope.launch {
            repo.queryTowerDetail(request, towerDetailResult)
        }
    }

    // 查询塔楼结构
    fun queryTowerStructure(request: TowerStructureRequest) {
        viewModelScope.launch {
            repo.queryTowerStructure(request, towerStructureResult)
        }
    }

    // 添加楼层
    fun addFloor(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.addFloor(request, floorUpdateResult)
        }
    }

    // 更新楼层别名
    fun editFloorAlias(request: UpdateFloorReq) {
        viewModelScope.launch {
            // The floor, unit and unit-group alias edits all take an UpdateFloorReq, but each
            // calls a different repo method.
            repo.updateFloor(request, floorUpdateResult)
        }
    }

    // 更新单元别名
    fun editUnitAlias(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.updateFloorUnit(request, floorUpdateResult)
        }
    }

    // 更新单元组别名
    fun updateUnitGroupAlias(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.updateFloorUnitGroup(request, floorUpdateResult)
        }
    }

    // 添加楼层单元
    fun addFloorUnit(request: FloorUnitReq) {
        viewModelScope.launch {
            repo.addFloorUnit(request, floorUpdateResult)
        }
    }

    // 添加楼层单元组
    fun addFloorUnitGroup(request: AddFloorUnitGroupReq) {
        viewModelScope.launch {
            // This is the only add call that reports to unitGroupData, because its result type is
            // UnitGroup rather than UpdateFloorRsp.
            repo.addFloorUnitGroup(request, unitGroupResult)
        }
    }

    // 删除楼层
    fun deleteFloor(request: UpdateFloorReq) {
        viewModelScope.launch {
            // Floor, unit and unit-group deletions all share operationResult.
            repo.deleteFloor(request, operationResult)
        }
    }

    // 删除楼层单元
    fun deleteUnit(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.deleteFloorUnit(request, operationResult)
        }
    }

    // 删除楼层单元组
    fun deleteUnitGroup(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.deleteUnitGroup(request, operationResult)
        }
    }
}
