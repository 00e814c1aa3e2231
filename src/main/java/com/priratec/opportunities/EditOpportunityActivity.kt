/*
 * Lets the user rename an opportunity. initBeforeViews sets the title and the save button, then
 * reads the id and current name from the intent extras. Those extras must be read before
 * initViews, because initViews and focusNameInput both use opportunityName. Save validates the
 * input and sends an OppSaveReq through the view model. initData observes saveResult: on success
 * it posts to the "addOpportunities" bus, returns the saved name with result code 1002 and
 * finishes; otherwise it shows the response message.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.databinding.ActivityEditOpportunitiesBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 编辑商机名称
 */
@Route(path = "/opportunities/EditOpportunityActivity")
class EditOpportunityActivity : BaseActivity<ActivityEditOpportunitiesBinding>() {

    /**
     * This is the "oppoDetailId" extra, passed unchanged into OppSaveReq. It is null when the
     * extra is missing.
     */
    private var opportunityDetailId: String? = null
    private var opportunityName: String? = null

    /** ViewModel 延迟创建 */
    private val viewModel: OpportunitiesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The view model is resolved through Koin and scoped to this activity, which acts as both
        // store owner and state owner. LazyThreadSafetyMode.NONE does no locking, so the first
        // access must be on the main thread.
        getViewModel(null, null, { ViewModelOwner.from(this, this) }, OpportunitiesViewModel::class, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_opportunities
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // 设置名称
        viewDataBinding.etOpportunityName.setText(opportunityName)

        // Focus and keyboard are requested 300 ms later on the view's handler, not straight away
        // in initViews.
        viewDataBinding.etOpportunityName.postDelayed({
            focusNameInput()
        }, 300)
    }

    override fun initData() {

        viewModel.saveResult.observe(this) {
            // This closes the loading indicator that saveOpportunity showed, for both success and
            // failure.
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                val messageModelDel = LiveEventBus.get().with("addOpportunities", String::class.java)
                // Other screens are notified with an empty string as the payload.
                messageModelDel?.postValue("")

                val resultIntent = Intent()
                // The returned name comes from the server response, not from the input field. It
                // may be null.
                val oppoName = it.data?.dataobj?.name

                resultIntent.putExtra("oppoName", oppoName)
                // The result code is 1002, not RESULT_OK, so callers must check for 1002.
                setResult(1002, resultIntent)
                finish()

            } else {
                ToastUtil.showErrorUtil(this, it.msg!!)
            }
        }
    }

    override fun initListeners() {
    }

    override fun initBeforeViews() {
        setTitleText(getString(R.string.oppo_edit_name))
        setRightText(getString(R.string.title_right_save), View.OnClickListener {
            saveOpportunity()
        })

        // 读取入参
        opportunityDetailId = intent.getStringExtra("oppoDetailId")
        opportunityName = intent.getStringExtra("oppoName")
    }

    private fun saveOpportunity() {
        // When validation fails, no loading indicator is shown and no request is sent.
        if (!validateName()) {
            return
        }

        showLoading()
        // The text is sent untrimmed. For example, " Deal " keeps its spaces.
        val input = viewDataBinding.etOpportunityName.text.toString()
        viewModel.save(OppSaveReq(opportunityDetailId, input))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard that focusNameInput opened.
        hideKeyboard()
    }

    /**
     * 聚焦名称输入框（光标放末尾）
     */
    private fun focusNameInput() {

        // setFocusable(int) only exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 让输入框可获取焦点
            viewDataBinding.etOpportunityName.setFocusable(View.FOCUSABLE)
        }

        // 设置焦点时光标位于末尾
        if (!StringUtil.isEmpty(opportunityName)) {
            // The cursor goes after the original name. For example, "Deal" puts the selection at
            // 4, matching the text set in initViews.
            viewDataBinding.etOpportunityName.setSelection(opportunityName!!.length)
        }
        // 请求聚焦
        viewDataBinding.etOpportunityName.isFocusableInTouchMode = true
        viewDataBinding.etOpportunityName.requestFocus()
        // 弹出软键盘
        showKeyboard()
    }

    /**
     * 校验名称
     */
    private fun validateName(): Boolean {
        val name = viewDataBinding.etOpportunityName.text
        // Input that is empty or only whitespace fails.
        if (name.isNullOrBlank()) {
            // The message is save_failed, then the field title in brackets, then
            // failed_no_content.
            ToastUtil.showErrorUtil(this, getString(R.string.save_failed) + "[" + viewDataBinding.tvOpportunityNameTitle.text + "]" + getString(R.string.failed_no_content))
            return false
        }
        return true
    }
}
