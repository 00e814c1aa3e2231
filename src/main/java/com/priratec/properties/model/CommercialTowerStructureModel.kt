/*
 * Forwards commercial tower structure requests to PropertyRepo: querying the structure, editing
 * floor aliases, adding and deleting floors, deleting unit groups or units, and generating an
 * initial structure. Each method starts a coroutine and passes the repo one of four StateLiveData
 * fields, which the repo fills and observers watch. Several methods share a result field, so an
 * observer cannot tell from the field alone which call produced a given value.
 */
package com.priratec.properties.model

import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.CommercialTowerStructureGenerateRequest
import com.priratec.properties.bean.request.DeleteCommercialUnitGroupReq
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.request.UpdateCommercialFloorReq
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.bean.response.UpdateFloorRsp
import kotlinx.coroutines.launch

/**
 * 商用楼栋结构模型
 */
class CommercialTowerStructureModel(private val repo: PropertyRepo) : BaseViewModel() {

    /**
     * Written only by queryTowerStructure.
     */
    val towerStructure = StateLiveData<CommercialTowerStructureRsp>()
    /**
     * Shared by editFloorAlias and addFloor, so both results arrive on this one field.
     */
    val floorResult = StateLiveData<UpdateFloorRsp>()
    /**
     * Shared by deleteFloor, deleteUnitGroup and deleteUnit. It is typed Any, so observers get no
     * typed payload.
     */
    val operationResult = StateLiveData<Any>()
    /**
     * Written only by initCommercialTowerStructure.
     */
    val generateResult = StateLiveData<Array<Any>>()

    /**
     * 获取商用楼栋结构
     * @param request 楼栋结构查询请求
     */
    fun queryTowerStructure(request: TowerStructureRequest) {
        // viewModelScope ties each request to this view model's lifetime, so clearing the view
        // model cancels the coroutine.
        viewModelScope.launch {
            repo.queryCommercialTowerStructure(
                request,
                towerStructure
            )
        }
    }

    /**
     * 编辑楼层别名
     * @param request 楼层别名修改请求
     */
    fun editFloorAlias(request: UpdateCommercialFloorReq) {
        viewModelScope.launch {
            repo.updateCommercialFloor(request, floorResult)
        }
    }

    /**
     * 添加楼层
     * @param request 楼层添加请求
     */
    fun addFloor(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.addCommercialFloor(request, floorResult)
        }
    }

    /**
     * 删除楼层
     * @param request 楼层删除请求
     */
    fun deleteFloor(request: UpdateFloorReq) {
        viewModelScope.launch {
            repo.deleteCommercialFloor(request, operationResult)
        }
    }

    /**
     * 删除单元组
     * @param request 单元组删除请求
     */
    fun deleteUnitGroup(request: DeleteCommercialUnitGroupReq) {
        viewModelScope.launch {
            repo.deleteCommercialUnitGroup(request, operationResult)
        }
    }

    /**
     * 删除单元
     * @param request 单元删除请求
     */
    fun deleteUnit(request: DeleteCommercialUnitGroupReq) {
        viewModelScope.launch {
            repo.deleteCommercialUnitGroup(request, operationResult)
        }
    }

    /**
     * 初始化商用楼栋结构
     * @param request 生成商用楼栋结构的请求
     */
    fun initCommercialTowerStructure(request: CommercialTowerStructureGenerateRequest) {
        viewModelScope.launch {
            repo.initCommercialTowerStructure(request, generateResult)
        }
    }
}
