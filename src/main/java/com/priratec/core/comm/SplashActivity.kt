package com.priratec.core.comm

import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.comm.login.viewmodel.SplashViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.core.comm.databinding.ActivitySplashBinding
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: asks the server for the organisation's app config and latest version, keeps it in
 * SessionState for the sign-in screen's update check, then opens sign-in, or the main screen when a
 * session is already held.
 */
@Route(path = "/raptor/SplashActivity")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val splashViewModel: SplashViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initBeforeViews() {
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initData() {
        splashViewModel.getLatestVersion().observe(this) {
            // A failed check does not hold the user here; the version is only kept when it came.
            if (it.dataState == DataState.STATE_SUCCESS) {
                SessionState.latestVersion = it.data?.dataobj
            }
            if (SessionState.loginResp == null) {
                ARouterUtils.navigation("/login/LoginActivityNew")
            } else if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/raptor/eu19/EU19MainActivity")
            } else {
                ARouterUtils.navigation("/raptor/NewMainActivity")
            }
            finish()
        }
        splashViewModel.queryOrgConfigAsync()
    }
}
