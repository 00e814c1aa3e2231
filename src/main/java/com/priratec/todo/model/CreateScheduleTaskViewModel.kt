package com.priratec.todo.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.todo.repo.TodoRepo
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.bean.response.ScheduleTaskRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateScheduleTaskViewModel(private val repo: TodoRepo) : ViewModel() {

    val pickListData = MutableLiveData<Array<PickListData>>()
    val agentSearchResult = StateLiveData<Array<AgentSearchResp>>()
    val saveResult = StateLiveData<String>()
    val configDetail = StateLiveData<Array<ScheduleTaskRsp>>()

    fun queryAssignSearch(searchContent:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Searches User records with searchContent for the lookup field named here, and passes
            // agentSearchResult to the repo as the holder for this search.
            repo.lookupFieldSearch(
                LookupFieldSearchReqData(
                    "User", searchContent, "ToDo_Assigned_Agents__c"
                ), agentSearchResult
            )
        }
    }

    fun queryScheduleTaskType(context: Context, value: String) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListByFields(context, arrayOf(value))
            // Setting value directly is valid only because this coroutine runs on viewModelScope's
            // default main dispatcher; switching it to Dispatchers.IO would need postValue
            // instead.
            pickListData.value = datas
        }
    }

    fun queryToDoConfigDetail(request: ScheduleTaskRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.queryToDoConfigDetail(request, configDetail)
        }
    }

    fun saveToDoConfig(request: ScheduleTaskRsp) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveToDoConfig(request, saveResult)
        }
    }
}
