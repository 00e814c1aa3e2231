/*
 * Lets a user ask for a password reset for a username, prefilled from the "user_name" intent
 * extra. The send button checks the field, shows loading and calls the view model's
 * forgetPassword. The observer registered in initData dismisses loading and then either reports
 * success, posts on the "forgetPassword" bus channel and closes, or shows the error message.
 */
package com.priratec.comm.login.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.comm.login.R
import com.priratec.comm.login.databinding.ActivityForgetPasswordBinding
import com.priratec.comm.login.viewmodel.LoginViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import app.common.base.LiveEventBus as LiveDataBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/ForgetPasswordActivity")
class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>() {
    private val viewModel: LoginViewModel by viewModel()
    private var userName: String? = ""
    override fun getLayoutId() = R.layout.activity_forget_password

    override fun initViews() {
        userName = intent.getStringExtra("user_name")
        viewDataBinding.forgetEmail.setText(userName)
    }

    override fun initData() {
        viewModel.resetPasswordLiveData.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(this, getString(R.string.password_reset_tips))
                // Posts true on the "forgetPassword" channel before finish(), so any observer of
                // that channel learns that the reset request succeeded.
                LiveDataBus.get().with("forgetPassword").value = true
                finish()
            } else {
                // When the message is null or blank, no error is shown, but the loading indicator
                // is still dismissed above.
                it.msg?.let { str ->
                    if (str.isNotBlank()) {
                        ToastUtil.showErrorUtil(this, str)
                    }

                }
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.forgetSend.setOnClickListener {
            // Only an empty field is rejected; a whitespace-only name such as " " passes and is
            // sent unchanged.
            if (checkUserName(viewDataBinding.forgetEmail.text.toString())) {
                showLoading()
                viewModel.forgetPassword(viewDataBinding.forgetEmail.text.toString())
            }
        }


        // The clear button's visibility is only recomputed when rlEmail gains or loses focus, so
        // typing into an empty field does not show it.
        viewDataBinding.rlEmail.setOnFocusChangeListener { _, hasFocus ->
            viewDataBinding.usernameClear.visibility =
                if (hasFocus && viewDataBinding.forgetEmail.text.toString().isNotEmpty()) View.VISIBLE else View.GONE

            if (hasFocus) {
                viewDataBinding.rlEmail.background =
                    ContextCompat.getDrawable(this, R.drawable.button_border_blue)
            } else {
                viewDataBinding.rlEmail.background =
                    ContextCompat.getDrawable(this, R.drawable.card_white_solid_r6)
            }
        }

        viewDataBinding.usernameClear.setOnClickListener {
            viewDataBinding.forgetEmail.setText("")
        }
    }

    override fun initBeforeViews() {
        setTitleText("")
    }


    private fun checkUserName(name: String): Boolean {
        if (name.isEmpty()) {
            ToastUtil.showErrorUtil(this, getString(R.string.warn_empty_user))
            return false
        }
        return true
    }
}
