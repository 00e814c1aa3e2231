package com.priratec.todo.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.todo.repo.TodoRepo
import com.priratec.common.bean.CommonRequest
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.bean.response.EU19ViewingRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.bean.response.ViewingRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.todo.bean.request.ScheduleTaskRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is the only remote data source here, and every remote call receives the field it
 * should fill.
 */
class AddTaskViewModel (private val repository: TodoRepo) : ViewModel() {
    /**
     * Each search method targets its own result field, so assignee, who and what lookups never
     * overwrite one another's results.
     */
    val assignAgentResults = StateLiveData<Array<AgentSearchResp>>()
    val whoSearchResults = StateLiveData<Array<AgentSearchResp>>()
    val whatSearchResults = StateLiveData<Array<AgentSearchResp>>()

    /**
     * Both the plain and the EU19 to-do save write here, so one observer sees either kind of save;
     * each viewing save has its own field below.
     */
    val saveToDoResult = StateLiveData<String>()
    val saveViewingResult = StateLiveData<String>()
    val saveEU19ViewingResult = StateLiveData<String>()

    val toDoDetails = StateLiveData<Array<TodoListRsp>>()
    val eu19ToDoDetails = StateLiveData<Array<EU19TodoListRsp>>()

    val propertyDetails = StateLiveData<Array<PropertyDetailRsp>>()
    val unitDetail = StateLiveData<PropertyUnitDetailRsp>()

    val deleteString = StateLiveData<String>()

    // 定义一个 LiveData 来存储处理后的数据
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    /**
     * Holds the latest array read by queryPickListFromDB, posted after the database read
     * completes.
     */
    val pickListLiveData = MutableLiveData<Array<PickListData>>()

    fun deleteToDo(req:CommonRequest){
        viewModelScope.launch {
            repository.deleteToDo(req,deleteString)
        }
    }

    fun loadPropertyDetail(request: ScheduleTaskRequest) {
        viewModelScope.launch {
            repository.queryPropertyDetail(request,propertyDetails)
        }
    }


    //根据归属人搜索匹配信息
    fun queryAssignSearch(searchContent: String) {
        // The assignee search always uses the type "User" and a fixed third argument, whereas the
        // who and what searches take their type from the caller.
        viewModelScope.launch(Dispatchers.IO) {
            repository.lookupFieldSearch(
                LookupFieldSearchReqData("User",searchContent,"ToDo_Assigned_Agents__c"),
                assignAgentResults
            )
        }
    }

    fun queryEU19ToDoDetail(request: ScheduleTaskRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryEU19ToDoDetail(request,eu19ToDoDetails)
        }
    }

    //根据关联对象搜索匹配信息
    fun queryRelatedToWhatSearch(type:String,searchContent: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.lookupFieldSearch(LookupFieldSearchReqData(type,searchContent),whatSearchResults)
        }
    }

    //根据联系人搜索匹配信息
    fun queryRelatedToWhoSearch(type:String,searchContent: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.lookupFieldSearch(LookupFieldSearchReqData(type,searchContent),whoSearchResults)
        }
    }

    fun queryMetaPickListFromDB(context: Context, field:Array<String>) {
        viewModelScope.launch {
            // Only the database read runs on IO. The following postValue runs in the launching
            // context, and if two queries post before delivery, observers receive only the later
            // array.
            val datas =  withContext(Dispatchers.IO){
                DatabaseUtil.getMetaPickListByFields(context, field)
            }
            metaPickListLiveData.postValue(datas)
        }
    }

    fun queryPickListFromDB(context: Context, field:Array<String>) {
        viewModelScope.launch {
            // As in the meta pick-list query, only the read leaves the main thread. Repeated calls
            // race, and the last post to be delivered wins.
            val datas =  withContext(Dispatchers.IO){
                DatabaseUtil.getPickListByFields(context, field)
            }
            pickListLiveData.postValue(datas)
        }
    }

    fun queryToDoDetail(request: ScheduleTaskRequest) {
        // The plain and EU19 detail queries fill separate fields, so the screen must observe the
        // one that matches the record type it loaded.
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryToDoDetail(request,toDoDetails)
        }
    }

    fun queryUnitDetail(req: ScheduleTaskRequest){
        viewModelScope.launch {
            repository.queryUnitDetail(req,unitDetail)
        }
    }

    /**
     * This writes to saveToDoResult, the same field as saveToDoConfig, so an observer cannot tell
     * from the field alone which save produced the value.
     */
    fun saveEU19ToDoConfig(request: EU19TodoListRsp){
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveEU19ToDoNormal(request, saveToDoResult)
        }
    }
    fun saveEU19Viewing(request: EU19ViewingRequest){
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveEU19Viewing(request, saveEU19ViewingResult)
        }
    }

    fun saveToDoConfig(request: TodoListRsp){
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveToDoNormal(request, saveToDoResult)
        }
    }

    /**
     * Non-EU19 viewings report through saveViewingResult, which is separate from
     * saveEU19ViewingResult.
     */
    fun saveViewing(request: ViewingRequest){
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveViewing(request, saveViewingResult)
        }
    }
}
