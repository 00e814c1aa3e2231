package com.priratec.properties.model

import app.property.repo.EmptyPropertyRepo
import com.blankj.utilcode.util.Utils
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.CheckUnitRsp
import com.priratec.properties.PostLandlordReq
import com.priratec.properties.bean.ItemUnitBean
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

    // The single-dwelling form's unit check (AddPropertyForSingleActivity).
    private val checkUnit = StateLiveData<CheckUnitRsp>()
    fun getMycheckunitdataResp() = checkUnit

    /**
     * The form's unit: the record [id] (under [buildingId]) or a new single dwelling, its row key
     * the landlord field of the form; it carries the rent contract [recordType] (the standard one
     * when none is given) and keeps its rent contract page.
     */
    fun getMycheckunitdata(buildingId: String?, id: String?, recordType: String?) {
        val landlord = GetGsonDataUtil.getOppoFilterData("form-property-add-property-single.json", Utils.getApp())
            .firstOrNull { it.field == "Landlord__c" }
        val unit = SaveUnitReq(id = id, buildingId = buildingId, estateTypeC = if (id == null) "Single Dwelling" else null)
        checkUnit.value = BaseResp<CheckUnitRsp>().apply {
            dataState = DataState.STATE_SUCCESS
            data = BaseResp.Data<CheckUnitRsp>().apply {
                dataobj = CheckUnitRsp(ItemUnitBean(landlord, unit).apply {
                    rentContractC = recordType ?: "Standard"
                    rentContractRentalConfig = true
                })
            }
        }
    }

    /** Sets the party picked as the unit's landlord, and answers with the unit again. */
    fun getPostlandlord(req: PostLandlordReq) {
        checkUnit.value?.data?.dataobj?.itemUnit?.value?.run {
            landlordC = req.record.value?.value
            landlordCName = req.record.value?.label
        }
        checkUnit.value = checkUnit.value
    }
}
