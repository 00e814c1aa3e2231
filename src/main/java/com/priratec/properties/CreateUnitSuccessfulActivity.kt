/*
 * Shows the screen that follows a saved unit record, with a tip that depends on the session role,
 * and offers two ways out. initViews reads the unit, tower and property ids from the intent
 * extras, and navigateToCreateListing passes those same three ids to the listing creation route
 * and then finishes. The back image and the close text both open a confirmation dialog rather than
 * closing the screen directly.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.DialogUtils
import com.priratec.properties.databinding.ActivityCreateUnitSuccessBinding
import com.priratec.util.ARouterUtils
import app.common.base.SessionState
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener

@Route(path="/properties/CreateUnitSuccessfulActivity")
class CreateUnitSuccessfulActivity : BaseActivity<ActivityCreateUnitSuccessBinding>() {

    /**
     * Null when the launching intent has no "keyUnitId" extra; the value is passed on unchanged,
     * so the listing screen then receives a null "unitId".
     */
    private var unitId: String? = null
    private var towerId: String? = null
    private var propertyId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_create_unit_success

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        unitId = intent.getStringExtra("keyUnitId")
        towerId = intent.getStringExtra("keyTowerId")
        propertyId = intent.getStringExtra("keyPropertyId")

        var tip = "The unit record has been created."
        // Only the exact role name "Agent" gets the awaiting-approval text; any other role name
        // keeps the default text above.
        if (SessionState.rolesParm.roleName() == "Agent")
            tip = "The unit record has been submitted and is currently awaiting approval."
        viewDataBinding.tvTips.text = tip
    }

    override fun initListeners() {
        viewDataBinding.tvCreateListing.setOnClickListener {
            navigateToCreateListing()
        }
        viewDataBinding.imgBack.setOnClickListener {
            showCloseConfirmDialog()
        }
        viewDataBinding.tvClose.setOnClickListener {
            showCloseConfirmDialog()
        }
    }

    override fun initData() {
    }

    override fun initBeforeViews() {
    }

    private fun navigateToCreateListing() {
        ARouterUtils.navigation(
            "/listing/CreateListingActivity",
            Bundle().apply {
                putString("unitId", unitId)
                putString("towerId", towerId)
                putString("propertyId", propertyId)
            })
        // Finishing after the navigation call takes this screen off the back stack, so backing out
        // of the listing screen does not return here.
        finish()
    }

    /**
     * Both the back image and the close text lead here. On confirm, SnackbarUtils.dismiss() runs and then the
     * screen finishes. Cancel is handled by CancelDialogListener.
     */
    private fun showCloseConfirmDialog() {
        DialogUtils.showTipsDialog(
            this, "Confirm",
            "If you don't create the listing now, you will need to wait for the approval of the unit record. Do you confirm to close?",
            confirmListener = object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    finish()
                }
            },
            cancelListener = CancelDialogListener
        )
    }

}
