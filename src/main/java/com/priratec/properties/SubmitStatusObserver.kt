/*
 * Handles the submit-status response for CreateHouseActivity by hiding loading first. When
 * checkResponse accepts the response and the status is Submitted, it disables the submit and draft
 * buttons and shows a submitted dialog that closes the page. Any other outcome re-enables both
 * buttons.
 */
package com.priratec.properties

import androidx.lifecycle.Observer
import common.ui.dialog.approval.ApprovalDialogHelper as ApprovalValidator
import com.priratec.net.bean.base.BaseResp
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.databinding.ActivityCreateHouseBinding

/**
 * 提交接口状态监听器
 */
class SubmitStatusObserver(private val activity: CreateHouseActivity) : Observer<BaseResp<HasSubmitRsp>> {
    override fun onChanged(resp: BaseResp<HasSubmitRsp>) {
        activity.dismissLoading()
        // A rejected response goes to the outer else branch, which re-enables both buttons.
        if (activity.checkResponse(resp)) {
            val data = resp.data?.dataobj
            // A null dataobj or any status other than Submitted counts as not submitted.
            if (data?.approvalStatusC == "Submitted") {
                // 已提交
                activity.viewDataBinding.let {  binding ->
                    (binding as ActivityCreateHouseBinding).tvSubmit.isEnabled = false
                    binding.tvDraft.isEnabled = false
                }
                // finish runs only from the dialog's callback, not right away.
                ApprovalValidator.showSubmittedDialog(activity, data) {
                    //关闭当前页面
                    activity.finish()
                }
            } else {
                //未提交，恢复按钮可用
                activity.viewDataBinding.let {
                    (it as ActivityCreateHouseBinding).tvSubmit.isEnabled = true
                    it.tvDraft.isEnabled = true
                }
            }
        } else {
            //请求失败，恢复按钮可用
            activity.viewDataBinding.let {
                (it as ActivityCreateHouseBinding).tvSubmit.isEnabled = true
                it.tvDraft.isEnabled = true
            }
        }

        // This is called after every branch, including the failure path.
        CreateHouseActivity.refreshActionState(activity)
    }
}
