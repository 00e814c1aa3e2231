/*
 * Screen for adding a unit to one floor. It reads the floor id, unit count and physical floor
 * label from the launching intent, checks that the typed unit alias is not empty, and asks
 * TowerStructureModel to add the unit. The result arrives through floorUpdateResult, which is
 * observed in initData. On success it posts true on the add_floor_unit event bus channel and
 * closes the screen; on failure it shows the returned message, if there is one.
 */
package com.priratec.properties

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.FloorUnitReq
import com.priratec.properties.databinding.ActivityAddFloorUnitBinding
import com.priratec.properties.model.TowerStructureModel
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/properties/AddFloorUnitActivity")
class AddFloorUnitActivity : BaseActivity<ActivityAddFloorUnitBinding>() {

    private var floorId: String? = null
    private var unitCount: Int? = null
    private var physicalFloor: String? = null

    private val towerStructureModel: TowerStructureModel by viewModel()

    /**
     * Builds a save-failed message that names the empty field. For example, the title "Alias"
     * gives the save_failed text, then "[Alias] - ", then the content_be_empty text, all joined by
     * single spaces.
     */
    private fun buildErrorMessage(title: String): String {
        return String.format(
            "%s %s %s",
            getString(R.string.save_failed),
            "[$title] - ",
            getString(R.string.content_be_empty)
        )
    }

    override fun getLayoutId(): Int =
        R.layout.activity_add_floor_unit

    override fun initData() {
        this.towerStructureModel.floorUpdateResult
            .observe(this) {
                // Loading is dismissed first in both branches. A null or blank error message
                // leaves only this step, with no toast.
                dismissLoading()
                if (it.dataState === DataState.STATE_SUCCESS) {
                    LiveDataBus.get().with("add_floor_unit").value = true
                    finish()
                } else {
                    val msg = it.msg
                    if (!msg.isNullOrBlank()) ToastUtil.showErrorUtil(this, msg)
                }
            }
    }

    override fun initBeforeViews() {
        floorId = intent.getStringExtra("id")
        // A missing noC extra defaults to 1.
        unitCount = intent.getIntExtra("noC", 1)
        physicalFloor = intent.getStringExtra("physicalFloor")
        viewDataBinding.tvFloor.text = "${getString(R.string.lb_physical_floor)}  ${physicalFloor}"
        viewDataBinding.title.text = getString(R.string.bottom_button_text_addunit)

        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.clRight.setOnClickListener {
            val input = viewDataBinding.etInput.text.toString()
            
            if (StringUtil.isEmpty(input)) {
                ToastUtil.showErrorUtil(
                    this,
                    buildErrorMessage(getString(R.string.lb_unit_alias))
                )
                return@setOnClickListener
            }
            
            // Loading is shown only after validation passes, so the observer's dismissLoading
            // always matches a showLoading call.
            showLoading()
            towerStructureModel.addFloorUnit(FloorUnitReq(floorId, input, unitCount))
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }
}
