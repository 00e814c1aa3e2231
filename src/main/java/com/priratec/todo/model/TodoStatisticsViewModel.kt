package com.priratec.todo.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.todo.repo.TodoRepo
import com.priratec.net.http.net.StateLiveData
import com.priratec.todo.bean.response.TaskStatisticalRsp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TodoStatisticsViewModel(private val repo: TodoRepo) : ViewModel() {

    val statisticsList = StateLiveData<List<TaskStatisticalRsp>>()

    /**
     * Returns the Job so the caller can track or cancel the load; data arrives through
     * statisticsList.
     */
    fun queryToDoAggregateData(): Job {
        return viewModelScope.launch {
            repo.queryToDoAggregateData(statisticsList)
        }
    }
}
