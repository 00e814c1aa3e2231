/*
 * Holds the state for saving an EU19 contact and a flag that says whether the duplicate screen
 * shows only the differences. The save call itself runs in viewModelScope.
 */
package com.priratec.contact.model.eu19

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.EmptyContactRepo
import com.priratec.contact.bean.SaveContactResp
import com.priratec.contact.bean.eu19.EU19ContactInsertReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class EU19EmptyContactViewModel(private val repo: EmptyContactRepo) : ViewModel() {

    /**
     * This class never sets this value itself. It is passed to the repository with each save
     * request.
     */
    val saveResult = StateLiveData<SaveContactResp>()

    /** Whether the duplicate screen shows only the differences. */
    var diffSwitch = false
        private set

    fun setDiffSwitch(enabled: Boolean) {
        diffSwitch = enabled
    }

    fun saveEU19ContactAsync(request: EU19ContactInsertReqData) {

        // viewModelScope is cancelled when the ViewModel is cleared, so a save still running at
        // that point stops with it.
        viewModelScope.launch {

            repo.saveEU19ContactAsync(
                request,
                saveResult
            )
        }
    }
}
