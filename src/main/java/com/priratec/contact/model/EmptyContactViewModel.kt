/*
 * Saves a new contact and fetches screen form data through the repository. Each request is
 * launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.EmptyContactRepo
import com.priratec.common.bean.OppoFilterData
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.SaveContactResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class EmptyContactViewModel(private val repository: EmptyContactRepo) : ViewModel() {

    private val saveLiveData = StateLiveData<SaveContactResp>()

    /** The lines of the form of a screen of [type], as the server sends them. */
    fun getScreenDataByType(type: String) = StateLiveData<Array<OppoFilterData>>().also {
        // Each call returns a new StateLiveData, so callers must observe the instance they get
        // back, and separate calls never share a holder.
        viewModelScope.launch { repository.getScreenDataByType(type, it) }
    }

    fun getSaveLiveData(): StateLiveData<SaveContactResp> = saveLiveData

    /**
     * 保存联系人
     */
    fun saveContact(request: ContactInsertReqData) {
        viewModelScope.launch {
            // Every save reports into the same saveLiveData, which getSaveLiveData exposes.
            repository.saveContactAsync(request, saveLiveData)
        }
    }

}
