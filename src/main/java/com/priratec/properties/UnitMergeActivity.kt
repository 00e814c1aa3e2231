/*
 * Lets the user merge the units already checked in a tower structure into a named group on a
 * chosen floor. initBeforeViews reads the structure passed through the intent, builds floor picker
 * rows and collects the ids of checked units. The confirm button validates the alias and floor,
 * shows loading, then asks TowerStructureModel to add the group. initData observes the result: on
 * success it posts true under the "mergeUnit" key and closes; otherwise it shows any non-blank
 * message. floorId is set only by the picker callback and is read when the request is built.
 */
package com.priratec.properties

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.AddFloorUnitGroupReq
import com.priratec.properties.bean.response.TowerStructureRsp
import com.priratec.properties.databinding.ActivityMergeUnitBinding
import com.priratec.properties.model.TowerStructureModel
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 合并房屋单位
 */
@Route(path = "/properties/UnitMergeActivity")
class UnitMergeActivity : BaseActivity<ActivityMergeUnitBinding>() {
    /**
     * Filled once from the intent extra in initBeforeViews.
     */
    var towerStructure: TowerStructureRsp? = null
    /**
     * Holds the ids of units whose isUnitCheck is true, across all floors in floor order, and is
     * sent as an array in the request.
     */
    var selectedUnitIds: MutableList<String> = mutableListOf()
    /**
     * Holds the floor picker options; a floor lacking an id or aliasC is left out, so it cannot be
     * chosen.
     */
    val floorFilterRows: MutableList<DefaultFilterRow> = mutableListOf()
    /**
     * Stays empty until the picker returns a row; validateInput checks the shown floor label
     * rather than this field.
     */
    var floorId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_merge_unit
    }

    override fun initListeners() {
        viewDataBinding.ivSelectFloor.setOnClickListener {
            showFloorPicker()
        }
    }

    override fun initViews() {

    }

    private val towerStructureModel by viewModel<TowerStructureModel>()
    override fun initData() {
        // The observer is bound to this activity's lifecycle, and the loading shown by the confirm
        // click is dismissed on either outcome.
        towerStructureModel.unitGroupResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // 发送合并完成事件
                LiveEventBus.get().with("mergeUnit").postValue(true)
                finish()
            } else {
                val errorText = it.msg
                // A null or blank message shows no toast, so the failure shows only as the loading
                // dialog closing.
                if (errorText?.isNotBlank() == true) {
                    ToastUtil.showErrorUtil(this, errorText)
                }
            }
        }
    }

    override fun initBeforeViews() {
        // The extra under "towerStructureData" is cast to TowerStructureRsp; the safe calls below
        // cover null floors and null unit lists.
        towerStructure = intent.getSerializableExtra("towerStructureData") as (TowerStructureRsp)
        // 收集楼层选项和选中的单位Id
        towerStructure?.floors?.forEach {
            // For example, a floor with id "f1" and aliasC "3F" becomes an unchecked row labelled
            // "3F", while a floor with an empty alias is skipped. The checked units of a skipped
            // floor are still collected below.
            if (!StringUtil.isEmpty(it.id) && !StringUtil.isEmpty(it.aliasC)) {
                floorFilterRows.add(DefaultFilterRow(it.id!!, it.aliasC!!, false))
            }
            it.floorUnitsR?.forEach { floorUnit ->
                if (floorUnit.isUnitCheck && !StringUtil.isEmpty(floorUnit.id)) {
                    selectedUnitIds.add(floorUnit.id!!)
                }
            }
        }
        viewDataBinding.title.text = getString(R.string.bottom_button_text_merge_unit)
        viewDataBinding.imgBack.setOnClickListener {
            finish()
        }
        // clRight acts as the confirm button.
        viewDataBinding.clRight.setOnClickListener {
            // 检查输入
            if (!validateInput()) {
                return@setOnClickListener
            }
            // 发起请求
            showLoading()
            // 获取别名和楼层Id，选中的单位集合
            val alias = viewDataBinding.etGroupAlias.text.toString()
            // selectedUnitIds is copied into an array at this moment, together with the alias as
            // typed and the picked floorId.
            towerStructureModel.addFloorUnitGroup(AddFloorUnitGroupReq(alias, floorId, selectedUnitIds.toTypedArray()))
        }
    }

    /**
     * 显示楼层选择
     */
    private fun showFloorPicker() {
        // The callback stores the chosen row's id for the request and shows its label, which
        // validateInput later checks.
        MetaPickListSingleSelectDialog(floorFilterRows, floorId) {
            floorId = it?.id!!
            viewDataBinding.selectFloorValue.text = it.label
        }.show(supportFragmentManager, "selectFloor")

    }

    /**
     * 检查输入
     */
    private fun validateInput(): Boolean {
        // The alias is checked first, so when both fields are empty only the alias message
        // appears.
        if (StringUtil.isEmpty(viewDataBinding.etGroupAlias.text.toString())) {
            val errorText = getString(R.string.mandatory_tips, getString(R.string.lb_unit_group_alias))
            ToastUtil.showErrorUtil(this, errorText)
            return false
        } else if (StringUtil.isEmpty(viewDataBinding.selectFloorValue.text.toString())) {
            val errorText = getString(R.string.mandatory_tips, getString(R.string.listing_more_detail_floor))
            ToastUtil.showErrorUtil(this, errorText)
            return false
        }
        return true
    }


    override fun isFullScreenLayout(): Boolean {
        return true
    }
}
