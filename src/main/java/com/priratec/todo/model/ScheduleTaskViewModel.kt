/*
 * Backs the schedule-task list screen: one call loads the user's to-do configs into myToDoConfigs,
 * and the other deletes records and reports through deleteString; both run in viewModelScope on
 * its default dispatcher.
 */
package com.priratec.todo.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.todo.repo.TodoRepo
import com.priratec.net.http.net.StateLiveData
import com.priratec.todo.bean.request.DeleteScheduleTaskRequest
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.bean.response.ScheduleTaskRsp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScheduleTaskViewModel(private val repo: TodoRepo):ViewModel() {

    val myToDoConfigs = StateLiveData<List<ScheduleTaskRsp>>()
    val deleteString = StateLiveData<String>()

    fun deleteObjRecords(req: DeleteScheduleTaskRequest){
        viewModelScope.launch {
            repo.deleteObjRecords(req, deleteString)
        }
    }

    /**
     * Returns the launched Job so the caller can cancel or wait for a reload.
     */
    fun queryMyToDoConfig(req: ScheduleTaskRequest):Job {
        return viewModelScope.launch {
            repo.queryMyToDoConfig(req, myToDoConfigs)
        }
    }
}
