/*
 * ViewModel that saves a memo through ListingRepo inside viewModelScope; the repository reports
 * the outcome into memoResultState, so callers observe that field instead of a return value.
 */
package com.priratec.listing.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.repo.ListingRepo
import com.priratec.listing.bean.SaveMemoReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class AddMemoViewModel(
    private val repo: ListingRepo
) : ViewModel() {
    val memoResultState = StateLiveData<String>()
    fun saveMemo(req: SaveMemoReqData){
        viewModelScope.launch {
            repo.saveMemo(req, memoResultState)
        }
    }
}
