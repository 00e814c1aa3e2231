/*
 * Holds the latest-version result for the splash screen. queryOrgConfigAsync starts a request, and
 * the repo writes its outcome into the StateLiveData that observers get from getLatestVersion.
 */
package com.priratec.comm.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.repo.SplashRepo
import com.priratec.net.bean.request.config.SavillsOrgReqData
import com.priratec.net.bean.responsed.config.LatestVersion
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class SplashViewModel(private val repo: SplashRepo) : ViewModel() {

    private val latestVersion = StateLiveData<LatestVersion>()
    fun getLatestVersion(): StateLiveData<LatestVersion> {
        return latestVersion
    }

    fun queryOrgConfigAsync() {
        viewModelScope.launch {
            // Sends a default-built request object, and the coroutine is cancelled if the
            // ViewModel is cleared first.
            repo.querySavillsOrgConfigAsync(SavillsOrgReqData(), latestVersion)
        }
    }
}
