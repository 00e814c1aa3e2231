/*
 * Shows the result screen after a listing is saved, filling the title, icon and tip text from the
 * intent extras that launched it. initBeforeViews reads "recordId", "approval" and "isEdit", then
 * picks one of two layouts. "Submitted" shows a success message worded by the session role and a
 * visible back button. "Draft" shows the draft title and hides that button.
 */
package com.priratec.listing

import android.view.View
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.SystemUtil
import com.priratec.listing.databinding.ActivityCreateListingSuccessBinding

@Route(path = "/listing/CreateListingSuccessActivity")
class CreateListingSuccessActivity :
    BaseActivity<ActivityCreateListingSuccessBinding>() {
    var recordId: String? = null
    var approval: String? = null
    var isEdit: Boolean? = null
    override fun isBackButtonVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_listing_success
    }

    override fun initViews() {}
    /**
     * Tapping the back-to-detail button only closes this screen, and the click is routed through
     * SystemUtil's debounce wrapper.
     */
    override fun initListeners() {
        SystemUtil.setDebounceClickListener(viewDataBinding.tvBackListingDetail,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
    }

    override fun initBeforeViews() {
        showBackButton()
        recordId = intent.getStringExtra("recordId")
        approval = intent.getStringExtra("approval")
        isEdit = intent.getBooleanExtra("isEdit", false)
        // actionTag is "edited" only when the isEdit extra is true; a missing extra defaults to
        // false, which gives "created".
        var actionTag = if (isEdit == true) "edited" else "created"
        // Calling equals on the nullable approval returns false for null, so an absent extra or
        // any other value matches neither branch and leaves the layout's default icon, texts and
        // visibility untouched.
        if (approval.equals("Submitted")) {
            setTitleText(getString(R.string.save_listing_successful))
            viewDataBinding.successIcon.setImageDrawable(getDrawable(R.mipmap.ic_successfully))
            // Only the exact role name "Agent" gets the sentence about waiting for approval;
            // "agent leader" and every other role get the plain sentence.
            when (SessionState.rolesParm.roleName()) {
                "Agent" ->  viewDataBinding.tvSuccessTips.text = "You have successfully $actionTag the listing, Please wait for the administrator's approval."
                "agent leader" ->  viewDataBinding.tvSuccessTips.text = "You have successfully $actionTag the listing."
                else ->{
                    viewDataBinding.tvSuccessTips.text = "You have successfully $actionTag the listing."
                }
            }
            viewDataBinding.tvBackListingDetail.visibility = View.VISIBLE
        } else if (approval.equals("Draft")) {
            setTitleText(getString(R.string.save_listing_draft))
            viewDataBinding.successIcon.setImageDrawable(getDrawable(R.mipmap.ic_padding))
            viewDataBinding.tvSuccessTips.text =
                getString(R.string.create_listing_success_approval)
            viewDataBinding.tvBackListingDetail.visibility = View.GONE
        }
    }

    override fun initData() {}
}
