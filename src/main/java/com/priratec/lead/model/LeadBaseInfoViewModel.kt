/*
 * Loads the base information of one lead by id. queryLeadDetails wraps the id in a request object,
 * and the repository posts the response to leadDetails, which the screen observes.
 */
package com.priratec.lead.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.repo.LeadRepository
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class LeadBaseInfoViewModel(private val repo: LeadRepository): ViewModel() {
    /**
     * DM详情
     * */
    val leadDetails: StateLiveData<LeadDetailsResp> = StateLiveData()

    /**
     * 获取DM的基础信息
     * */
    fun queryLeadDetails(id: String) {
        // Launched in viewModelScope, so a pending query is cancelled along with the ViewModel.
        viewModelScope.launch {
            repo.queryLeadDetailsAsync(ContactDetailReqData(id), leadDetails)
        }
    }
}
