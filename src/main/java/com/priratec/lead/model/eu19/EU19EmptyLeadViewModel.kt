/*
 * Holds the result of saving an empty EU19 lead and starts the save in the ViewModel's scope. The
 * repository gets the StateLiveData and reports into it, so screens observe saveResult instead of
 * a return value.
 */
package com.priratec.lead.model.eu19

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.repo.EmptyLeadRepo
import com.priratec.lead.bean.SaveLeadResp
import com.priratec.lead.bean.eu19.EU19LeadInsertReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * empty lead 空询单的创建ViewModel
 */
class EU19EmptyLeadViewModel(private val repo: EmptyLeadRepo) : ViewModel() {

    //保存的结果
    val saveResult = StateLiveData<SaveLeadResp>()

    /**
     * 保存EU19询单
     */
    fun saveEU19Lead(request: EU19LeadInsertReqData) {
        viewModelScope.launch{
            repo.saveEU19LeadAsync(request, saveResult)
        }
    }
}
