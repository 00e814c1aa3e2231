/*
 * Runs to-do queries, deletion and a pick-list lookup inside viewModelScope and exposes the
 * outcomes through LiveData fields that views observe. Each query hands its request and the
 * matching state holder to the repository, and no return value is used. The standard and EU19
 * query pairs each share one holder, so an observer cannot tell whether calendar or my-to-do
 * records arrived.
 */
package com.priratec.common.business.todu.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.CommonRepo
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoListViewModel constructor(private val repo: CommonRepo) : ViewModel() {
    val todoListRsp = StateLiveData<Array<TodoListRsp>>()
    val eu19todoListRsp = StateLiveData<Array<EU19TodoListRsp>>()
    /**
     * Handed to the repository on each delete.
     */
    val deleteString = StateLiveData<String>()
    /**
     * Nullable, because whatever the pick-list lookup returns, null included, is posted unchanged.
     */
    val pickListLivedata = MutableLiveData<Array<PickListData>?>()


    fun deleteToDo(req: CommonRequest) {
        viewModelScope.launch {
            repo.deleteToDo(req, deleteString)
        }
    }

    fun queryCalendarViewRecords(queryListingReqData: TodoListRequest) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher and is cancelled with viewModelScope.
            withContext(Dispatchers.IO) {
                repo.queryCalendarViewRecords(queryListingReqData, todoListRsp)
            }
        }
    }

    fun queryEU19CalendarViewRecords(queryListingReqData: TodoListRequest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryEU19CalendarViewRecords(queryListingReqData, eu19todoListRsp)
            }
        }
    }

    fun queryEU19MyToDo(queryListingReqData: TodoListRequest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryEU19MyToDo(queryListingReqData, eu19todoListRsp)
            }
        }
    }

    fun queryMyToDo(queryListingReqData: TodoListRequest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryMyToDo(queryListingReqData, todoListRsp)
            }
        }
    }

    fun queryViewTypeFormDB(context: Context) {
        viewModelScope.launch {
            // Only the single field key shown is requested.
            val data = DatabaseUtil.getPickListByFields(context, arrayOf("TaskType__cContact"))
            pickListLivedata.postValue(data)
        }
    }
}
