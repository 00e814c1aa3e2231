/*
 * Keeps the tower detail screen's state in observable LiveData: tower detail arrays, a picklist
 * record and the result of deleting a tower. The repository gets the target StateLiveData and
 * writes into it, so callers read results from these fields, not from return values.
 */
package com.priratec.properties.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.TowerDetailRsp
import kotlinx.coroutines.launch

class TowerDetailViewModel(private val repository: PropertyRepo) : BaseViewModel() {
    val towerDetails = StateLiveData<Array<TowerDetailRsp>>()

    val pickList = MutableLiveData<PickListData>()

    val deleteResult = StateLiveData<DeleteObjRelatedRecordResp>()

    fun deleteTower(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch {
            repository.deleteTower(req, deleteResult)
        }
    }

    fun queryBuildingTypeFromDB(context: Context, buildingType: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, buildingType, "Picklist")
            // viewModelScope runs on the main dispatcher, so setValue can be used here rather than
            // postValue.
            pickList.value = data

        }
    }


    fun queryTowerDetail(request: PropertyDetailRequest) {
        viewModelScope.launch {
            repository.queryTowerDetail(request, towerDetails)
        }
    }


}
