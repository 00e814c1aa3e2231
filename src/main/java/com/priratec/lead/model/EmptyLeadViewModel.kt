/*
 * Saves an empty-house lead. saveLead starts a coroutine and hands the request and saveLeadResult
 * to the repository, which publishes the outcome there for observers.
 */
package com.priratec.lead.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.repo.EmptyLeadRepo
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.SaveLeadResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * 空房子的ViewModel
 * */
class EmptyLeadViewModel(private val repo: EmptyLeadRepo) : ViewModel() {

    /**
     * 保存空房子请求结果
     * */
    val saveLeadResult: StateLiveData<SaveLeadResp> = StateLiveData()

    /**
     * 保存空房子请求
     * */
    fun saveLead(request: LeadInsertReqData) {
        // viewModelScope ties the save to this ViewModel, so a pending save is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            repo.saveLeadAsync(request, saveLeadResult)
        }
    }

}
