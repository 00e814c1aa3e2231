/*
 * Shows a tower's floors and units in two vertical lists, recyclerViewMain and rvUnit, with unit
 * groups in an end-side drawer; both lists get copies of the floors list that hold the same Floor
 * objects, and they scroll together. Selection lives as flags on the Floor and FloorUnitsR
 * objects. Each click handler rewrites those flags across all floors, rebuilds the bottom row
 * through buildBottomButtons and notifies the adapters. A bottom button's status string picks the
 * action: an in-memory edit of unsaved items, a routed screen or a view model call. Result
 * observers and bus events re-run initViews to query the whole structure again.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomEditDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.TowerStructure2Adapter
import com.priratec.properties.adapter.TowerStructureAdapter
import com.priratec.properties.adapter.TowerStructureBottomAdapter
import com.priratec.properties.adapter.UnitGroupAdapter
import app.tower.structure.TowerStructureGenerateBean
import com.priratec.properties.bean.TowerStructureBottomBean
import com.priratec.properties.bean.request.TowerStructureGenerateRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.Floor
import com.priratec.properties.bean.response.FloorUnitData
import com.priratec.properties.bean.response.FloorUnitsR
import com.priratec.properties.bean.response.TowerStructureRsp
import com.priratec.properties.bean.response.UnitGroup
import com.priratec.properties.bean.response.UpdateFloorRsp
import com.priratec.properties.databinding.ActivityTowerStructureBinding
import com.priratec.properties.model.TowerStructureModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Registers the screen under this ARouter path. Callers pass the tower and property ids as the
 * "keyTowerId" and "keyPropertyId" extras, which initBeforeViews reads.
 */
@Route(path = "/properties/TowerStructureActivity")
class TowerStructureActivity : BaseActivity<ActivityTowerStructureBinding>() {


    /**
     * Read from the "keyTowerId" extra in initBeforeViews. It is sent with the structure query and
     * the init requests and forwarded to the add-floor and generate screens. It stays null when
     * the extra is absent.
     */
    var towerId: String? = null
    /**
     * Read from the "keyPropertyId" extra and passed on to CreateUnitActivity by the two unit
     * navigation helpers.
     */
    var propertyId: String? = null

    /**
     * Resolved through Koin. Its LiveData results are observed in initData, and every server
     * action on this screen goes through it.
     */
    private val viewModel: TowerStructureModel by viewModel()

    /**
     * The structure handed whole to AddFloorActivity and UnitMergeActivity. unitDetail and
     * editDetail search it for the unit record that matches a checked FloorUnitsR, and the
     * towerStructureGenerate handler assigns it from createTowerStructure.
     */
    var towerStructure: TowerStructureRsp? = null
    /**
     * Backs both floor lists and holds every floor and unit selection flag. The adapters get
     * copies of this list that hold the same Floor objects, so flipping a flag here and calling
     * notifyDataSetChanged repaints them. Replacing the list needs setList again.
     * emptyCheckHandler reads null or empty as generate mode.
     */
    var floors: MutableList<Floor>? = null
    var floorUnits: MutableList<FloorUnitsR>? = null

    /**
     * Groups listed in the drawer. A group's members are matched to units by comparing each
     * member's floorUnitC with FloorUnitsR.id.
     */
    var unitGroups: MutableList<UnitGroup>? = null
    /**
     * Mirrors the check state of the group clicked last.
     */
    var groupChecked = false
    /**
     * Rebuilt from scratch by buildBottomButtons. The bottom click handler reads
     * bottomButtons[position].status, so this list and the adapter's contents must be replaced
     * together, as buildBottomButtons does.
     */
    var bottomButtons = mutableListOf<TowerStructureBottomBean>()
    val bottomAdapter = TowerStructureBottomAdapter()

    val unitGroupAdapter = UnitGroupAdapter()

    /**
     * Both floor adapters share one TowerStructureListener set in initListeners, so a click in
     * either list runs the same selection logic. For merge mode, selectMode is switched on both at
     * once.
     */
    val towerStructureAdapter: TowerStructureAdapter = TowerStructureAdapter()
    val unitAdapter: TowerStructure2Adapter = TowerStructure2Adapter()


    // 同步楼层列表与单位列表的滚动
    private fun bindLeftRightScroll(rvFloors: RecyclerView, rvUnits: RecyclerView) {
        // Each listener forwards its own list's scroll deltas to the other list. scrollBy does not
        // change the receiving list's scroll state, so that list stays idle and its listener does
        // not send the delta back, which would otherwise bounce it between the two lists.
        rvFloors.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a drag or fling of this list counts. onScrolled calls that RecyclerView
                    // fires after a layout, or for the other list's scrollBy, arrive while this
                    // list is idle and are ignored.
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        rvUnits.scrollBy(dx, dy)
                    }
                }
            }
        )
        rvUnits.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        rvFloors.scrollBy(dx, dy)
                    }
                }
            }
        )
    }

    // 将序号转换为字母编号
    private fun toColumnLabel(number: Int): String {
        // Turns a 1-based column number into spreadsheet-style letters by offsetting from
        // character 64, the one before 'A'. Worked values: 1 gives "A", 26 "Z", 27 "AA", 52 "AZ",
        // 53 "BA" and 702 "ZZ".
        val letterStringBuffer = StringBuffer()
        // Values outside 27..702 are offset straight from 64, so 0 and negative or large values
        // give a character that is not a letter.
        if (number in 27..702) {
            // The first letter counts completed blocks of 26. For 28, (28 - 1) / 26 = 1 and 64 + 1
            // gives 'A'. For 53, 52 / 26 = 2 gives 'B'.
            val first = 64 + (number - 1) / 26
            // The second letter is the position inside the block, 1 to 26. For 28, 27 % 26 = 1,
            // plus 1 and 64 gives 'B', so the label is "AB". For 52, 51 % 26 = 25 gives 'Z', so
            // the label is "AZ".
            val second = 64 + (number - 1) % 26 + 1
            letterStringBuffer.append((if (second == 0) first + 1 else first).toChar())
            letterStringBuffer.append(second.toChar())
        } else {
            // A single letter for 1..26, for example 3 gives 64 + 3, which is 'C'.
            letterStringBuffer.append((64 + number).toChar())
        }
        return letterStringBuffer.toString()
    }

    /**
     * Builds a structure in memory from the generate form's text values. Nothing built here has a
     * server id, which is why the click handlers treat an empty id as an unsaved item. Each value
     * is parsed with toBigDecimal, so a non-numeric string throws NumberFormatException, and toInt
     * drops any fraction. Floors come out in order: B1, B2 and so on first, then 1/F, 2/F and so
     * on.
     */
    fun createTowerStructure(
        firstFloor: String,
        basement: String,
        basementUnit: String,
        unitChoice: String?
    ): TowerStructureRsp {
        // firstFloor is the total floor count, so the above-ground count is that total minus the
        // basements. For example, 10 and 2 give B1 and B2 plus 1/F to 8/F, ten floors in all. If
        // the difference is zero or negative, the range 1..num is empty and only basements are
        // built.
        var num = (firstFloor.toBigDecimal()) - basement.toBigDecimal()
        var basementNum = basement.toBigDecimal()
        // The same units-per-floor count is used for basement and above-ground floors alike.
        var basementUnitNum = basementUnit.toBigDecimal()
        var towerStructureRsp = TowerStructureRsp()
        var floor_list = mutableListOf<Floor>()
        // Basement numbers run 1..basement, so a basement value of 0 builds no basement floors.
        for (base in 1..basementNum.toInt()) {
            var floorC = "B$base"
            // Basements get negative physical floors: B1 is -1 and B3 is -3.
            var floorPhysical = BigDecimal.ZERO - base.toBigDecimal()
            var floor = Floor(floorC, physicalFloorC = floorPhysical)
            var unit_list = mutableListOf<FloorUnitsR>()
            for (base_ in 1..basementUnitNum.toInt()) {
                // All three choices give a basement unit the same code: "B", then the basement
                // number, then the unit number padded to two digits. Basement 2, unit 3 gives
                // "B203". Any other unitChoice, null included, leaves the floor with no units.
                when (unitChoice) {
                    "Letter" -> {
                        // DecimalFormat("00") pads to at least two digits: 3 becomes "03", 12
                        // stays "12" and 105 stays "105".
                        var units_c = "B" + base + DecimalFormat("00").format(base_)
                        // noC is the unit's 1-based position on its floor.
                        var unit = FloorUnitsR(units_c, noC = base_)
                        unit_list.add(unit)
                    }
                    "Number" -> {
                        var units_c = "B" + base + DecimalFormat("00").format(base_)
                        var unit = FloorUnitsR(units_c, noC = base_)
                        unit_list.add(unit)
                    }
                    "Number + Letter" -> {
                        var units_c = "B" + base + DecimalFormat("00").format(base_)
                        var unit = FloorUnitsR(units_c, noC = base_)
                        unit_list.add(unit)
                    }
                }
            }
            floor.floorUnitsR = unit_list
            floor_list.add(floor)
        }
        // Above-ground floors are labeled "1/F", "2/F" and so on, with a positive physical floor
        // equal to their number.
        for (base in 1..num.toInt()) {
            var floorC = "$base/F"
            var floorPhysical = base.toBigDecimal()
            var unit_list1 = mutableListOf<FloorUnitsR>()
            // The list given here is replaced by unit_list below, so the floor ends up with the
            // generated units.
            var floor = Floor(floorC, physicalFloorC = floorPhysical, floorUnitsR = unit_list1)

            var unit_list = mutableListOf<FloorUnitsR>()
            for (base_ in 1..basementUnitNum.toInt()) {
                when (unitChoice) {
                    "Letter" -> {
                        // "Letter" labels ignore the floor, so every floor gets the same codes:
                        // unit 1 is "A" and unit 28 is "AB" on 1/F and 9/F alike.
                        var units_c = toColumnLabel(base_)
                        var unit = FloorUnitsR(units_c, noC = base_)
                        unit_list.add(unit)
                    }
                    "Number" -> {
                        // "Number" joins the floor number with the padded unit number: floor 3,
                        // unit 2 gives "302"; floor 12, unit 5 gives "1205".
                        var units_c = "$base" + DecimalFormat("00").format(base_)
                        var unit = FloorUnitsR(units_c, noC = base_)
                        unit_list.add(unit)
                    }
                    "Number + Letter" -> {
                        // "Number + Letter" joins the floor number with a letter label: floor 3,
                        // unit 28 gives "3AB".
                        var units_c = "$base" + toColumnLabel(base_)
                        var unit = FloorUnitsR(units_c, noC = base_)
                        unit_list.add(unit)
                    }
                }
            }
            floor.floorUnitsR = unit_list
            floor_list.add(floor)
        }
        // Only floors is filled. The returned structure's other fields keep the TowerStructureRsp
        // constructor defaults.
        towerStructureRsp.floors = floor_list
        return towerStructureRsp
    }

    /**
     * Opens CreateUnitActivity without keyIsCreateUnit, while navigateToEditUnit sets it to false.
     * Both helpers pass the same ids and send the FloorUnitData as a Serializable extra.
     */
    private fun navigateToCreateUnit(floorUnitData: FloorUnitData) {
        val bundle = Bundle()
        bundle.putString("keyPropertyId", StringUtil.isEmptyValue(propertyId))
        bundle.putString("keyTowerId", StringUtil.isEmptyValue(towerId))
        bundle.putSerializable("keyFloorUnit", floorUnitData)
        ARouterUtils.navigation("/properties/CreateUnitActivity", bundle)
    }

    private fun navigateToEditUnit(floorUnitData: FloorUnitData) {
        val bundle = Bundle()
        bundle.putSerializable("keyFloorUnit", floorUnitData)
        bundle.putString("keyPropertyId", StringUtil.isEmptyValue(propertyId))
        bundle.putString("keyTowerId", StringUtil.isEmptyValue(towerId))
        bundle.putBoolean("keyIsCreateUnit", false)
        ARouterUtils.navigation("/properties/CreateUnitActivity", bundle)
    }

    /**
     * Rebuilds the bottom row from the selection flags. The blocks add buttons in this order:
     * floor actions (addLoft when allowed, then addUnit and deleteFloor) for a checked saved
     * floor; editFloorAlias for an alias-checked floor; unit actions for a checked unit; merge and
     * cancel in merge mode; and addFloor plus mergeUnit when nothing is selected outside generate
     * mode. The callers here set at most one of the selection flags per call.
     */
    private fun buildBottomButtons(
        floorCheck: Boolean,
        aliasCheck: Boolean,
        unitCheck: Boolean,
        isCreateUnit: Boolean,
        isMerge: Boolean,
        isGroup: Boolean = false,
        isGenerate: Boolean = false
    ) {
        // Cleared first, so each call replaces the previous row instead of appending to it.
        bottomButtons.clear()
        // In generate mode a checked floor adds no floor actions.
        if (floorCheck && !isGenerate) {
            // addLoft is offered unless the checked floor is the first entry of floors, compared
            // by id. It also needs the floor's physicalFloorC text, after subZeroAndDot, to
            // contain no '.'.
            if (floors?.filter { it.isFloorCheck }?.firstOrNull()?.id != floors?.get(0)?.id) {
                if (!TextUtil.run {
                        floors?.filter { it.isFloorCheck }?.firstOrNull()?.physicalFloorC.toString()
                    .subZeroAndDot() }.contains(".")
                ) {
                    bottomButtons.add(
                        TowerStructureBottomBean(
                            R.mipmap.ic_loft,
                            getString(R.string.bottom_button_text_addloft),
                            "addLoft"
                        )
                    )
                }
            }
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.unit,
                    getString(R.string.bottom_button_text_addunit),
                    "addUnit"
                )
            )
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.ic_clean,
                    getString(R.string.bottom_button_text_delete),
                    "deleteFloor"
                )
            )
        }

        if (aliasCheck) {
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.ic_alias,
                    getString(R.string.bottom_button_text_edit_alias),
                    "editFloorAlias"
                )
            )
        }

        // For a checked unit, isCreateUnit chooses between two sets. With it, the row gets the
        // record actions: detail, edit, alias and delete. Without it, the row gets createUnit plus
        // alias and delete, and generate mode leaves out createUnit.
        if (unitCheck) {
            if (isCreateUnit) {
                bottomButtons.add(
                    TowerStructureBottomBean(
                        R.mipmap.unit,
                        getString(R.string.bottom_button_text_unit_detail),
                        "unitDetail"
                    )
                )
                bottomButtons.add(
                    TowerStructureBottomBean(
                        R.mipmap.edit,
                        getString(R.string.bottom_button_text_edit_detail),
                        "editDetail"
                    )
                )
                bottomButtons.add(
                    TowerStructureBottomBean(
                        R.mipmap.ic_alias,
                        getString(R.string.bottom_button_text_edit_alias),
                        "editUnitAlias"
                    )
                )
                bottomButtons.add(
                    TowerStructureBottomBean(
                        R.mipmap.ic_clean,
                        getString(R.string.bottom_button_text_delete),
                        "deleteUnit"
                    )
                )
            } else {
                //添加单位按钮
                if (!isGenerate) {
                    bottomButtons.add(
                        TowerStructureBottomBean(
                            R.mipmap.unit,
                            getString(R.string.bottom_button_text_createunit),
                            "createUnit"
                        )
                    )
                }
                bottomButtons.add(
                    TowerStructureBottomBean(
                        R.mipmap.ic_alias,
                        getString(R.string.bottom_button_text_edit_alias),
                        "editUnitAlias"
                    )
                )
                bottomButtons.add(
                    TowerStructureBottomBean(
                        R.mipmap.ic_clean,
                        getString(R.string.bottom_button_text_delete),
                        "deleteUnit"
                    )
                )
            }
        }

        if (isMerge) {
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.ic_merge,
                    getString(R.string.bottom_button_text_merge),
                    "merge"
                )
            )
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.ic_tower_str_delete,
                    getString(R.string.lb_cancel),
                    "cancel"
                )
            )
        }

        // The default row, shown when nothing is selected outside generate mode. emptyCheckHandler
        // with data, cancel and both group-click branches reach it.
        if (!floorCheck && !unitCheck && !aliasCheck && !isMerge && !isGenerate) {
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.ic_loft,
                    getString(R.string.bottom_button_text_add_floors),
                    "addFloor"
                )
            )
            bottomButtons.add(
                TowerStructureBottomBean(
                    R.mipmap.ic_merge,
                    getString(R.string.bottom_button_text_merge_unit),
                    "mergeUnit"
                )
            )
        }

        // **根据 bottomButtons 数量设置 spanCount**
        if (bottomButtons.size > 0) {
            // When there are any buttons, the addGenerate entry is hidden. An empty row, as in
            // generate mode with nothing selected, shows addGenerate instead.
            viewDataBinding.addGenerate.visibility = View.GONE
            viewDataBinding.rvBottom.visibility = View.VISIBLE
            bottomAdapter.setList(bottomButtons)
            // One grid span per button keeps all buttons in one row of equal widths; two buttons
            // give two spans. A new layout manager is set on every call because the count changes.
            viewDataBinding.rvBottom.layoutManager = GridLayoutManager(this, bottomButtons.size)
            bottomAdapter.notifyDataSetChanged()
        } else {
            viewDataBinding.addGenerate.visibility = View.VISIBLE
            viewDataBinding.rvBottom.visibility = View.GONE
        }
    }

    /**
     * Repaints both floor lists and the group list from the current fields and forces generate
     * mode. With every flag false and isGenerate true, buildBottomButtons adds nothing, so
     * addGenerate shows and clSave replaces clInfo. The handler runs on the main looper, so
     * handleMessage touches views on the UI thread whichever thread sends the message.
     */
    val refreshHandler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dismissLoading()
            // Each adapter gets its own copy of the list, while the Floor objects inside stay
            // shared with floors.
            unitGroupAdapter.setList(unitGroups?.toMutableList())
            towerStructureAdapter.setList(floors?.toMutableList())
            unitAdapter.setList(floors?.toMutableList())
            buildBottomButtons(false, false, false, false, false, isGenerate = true)
            viewDataBinding.clInfo.visibility = View.GONE
            viewDataBinding.clSave.visibility = View.VISIBLE
        }
    }

    /**
     * Does the same repaint as refreshHandler, but generate mode depends on the data. With no
     * floors it matches refreshHandler. With floors, the default addFloor and mergeUnit row
     * appears, and clInfo, which opens the group drawer, replaces clSave.
     */
    val emptyCheckHandler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dismissLoading()
            unitGroupAdapter.setList(unitGroups?.toMutableList())
            towerStructureAdapter.setList(floors?.toMutableList())
            unitAdapter.setList(floors?.toMutableList())
            buildBottomButtons(
                false,
                false,
                false,
                false,
                false,
                isGenerate = floors.isNullOrEmpty()
            )
            if (floors.isNullOrEmpty()) {
                viewDataBinding.clInfo.visibility = View.GONE
                viewDataBinding.clSave.visibility = View.VISIBLE
            } else {
                viewDataBinding.clInfo.visibility = View.VISIBLE
                viewDataBinding.clSave.visibility = View.GONE
            }
            // The group count badge is shown here when there are groups and hidden when there
            // are none.
            if (unitGroups.orEmpty().isNotEmpty()) {
                viewDataBinding.tvUnitGroupNum.text = "${unitGroups?.size}"
                viewDataBinding.tvUnitGroupNum.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvUnitGroupNum.visibility = View.GONE
            }
        }
    }

    // 统一处理编辑对话框
    private fun showEditAliasDialog(
        type: String,
        content: String,
        id: String?,
        floor: Floor? = null,
        unit: FloorUnitsR? = null
    ) {
        // Shows a bottom edit dialog prefilled with content, and on confirm the type picks the
        // target. An empty id marks an item that exists only in memory: the alias is set on the
        // passed floor or unit and both lists repaint. A saved item is sent to the view model with
        // loading shown, and nothing is changed locally. Unit group aliases always go to the view
        // model.
        BottomEditDialog(type, content, object : BottomEditDialog.OnConfirmListener {
            override fun onConfirm(type: String, content: String) {
                when (type) {
                    "editFloorAlias" -> {
                        if (StringUtil.isEmpty(id)) {
                            floor?.aliasC = content
                            towerStructureAdapter.notifyDataSetChanged()
                            unitAdapter.notifyDataSetChanged()
                        } else {
                            showLoading()
                            viewModel.editFloorAlias(UpdateFloorReq(id, content))
                        }
                    }

                    "editUnitAlias" -> {
                        if (StringUtil.isEmpty(id)) {
                            unit?.aliasC = content
                            towerStructureAdapter.notifyDataSetChanged()
                            unitAdapter.notifyDataSetChanged()
                        } else {
                            showLoading()
                            viewModel.editUnitAlias(UpdateFloorReq(id, content))
                        }
                    }

                    "unitGroupAlias" -> {
                        showLoading()
                        viewModel.updateUnitGroupAlias(UpdateFloorReq(id, content))
                    }
                }
            }

        }, title = getString(R.string.bottom_button_text_edit_alias))
            .show(supportFragmentManager, "editFloorAlias")
    }

    // 统一处理删除对话框
    private fun showDeleteDialog(
        type: String,
        id: String?,
        floor: Floor? = null,
        unit: FloorUnitsR? = null
    ) {
        // Asks for confirmation before deleting. Floors and groups are always deleted through the
        // view model by id. A unit is removed in memory when its id is empty, and through the view
        // model otherwise.
        DialogUtils.showTipsDialog(
            this@TowerStructureActivity,
            "", getString(R.string.contact_delete_record), null, null,
            object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    when (type) {
                        "deleteFloor" -> {
                            showLoading()
                            viewModel.deleteFloor(UpdateFloorReq(id))
                        }

                        "deleteUnit" -> {
                            // Local delete for an unsaved unit. It walks every floor, clears floor
                            // selection, removes the unit from whichever floor holds it, and
                            // unchecks and re-enables every other unit, leaving nothing selected.
                            if (StringUtil.isEmpty(id)) {
                                if (floors.orEmpty().isNotEmpty()) {
                                    for (floor1 in floors.orEmpty()) {
                                        floor1.isFloorCheck = false
                                        floor1.isAliasCheck = false
                                        floor1.isAliasEnable = true
                                        floor1.isFloorEnable = true
                                        if (floor1.floorUnitsR.orEmpty().isNotEmpty()) {
                                            for (unit1 in floor1.floorUnitsR.orEmpty()) {
                                                if (unit1 == unit) {
                                                    // The removal goes into a copy that then replaces
                                                    // floorUnitsR, so the surrounding loop keeps
                                                    // iterating the old, unchanged list.
                                                    val units =
                                                        floor1.floorUnitsR?.toMutableList()
                                                    units?.remove(unit1)
                                                    floor1.floorUnitsR = units
                                                } else {
                                                    unit1.isUnitCheck = false
                                                    unit1.isenable = true
                                                }
                                            }
                                        }
                                    }
                                }
                                towerStructureAdapter.notifyDataSetChanged()
                                unitAdapter.notifyDataSetChanged()
                                // Nothing is selected after the delete and the structure is
                                // unsaved, so generate mode leaves the row empty and addGenerate
                                // shows.
                                buildBottomButtons(
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    isGenerate = true
                                )
                            } else {
                                showLoading()
                                viewModel.deleteUnit(UpdateFloorReq(id))
                            }
                        }

                        "unitGroupDelete" -> {
                            showLoading()
                            viewModel.deleteUnitGroup(UpdateFloorReq(id))
                        }
                    }
                }
            },
            { }
        )
    }

    override fun getLayoutId() = R.layout.activity_tower_structure

    override fun isFullScreenLayout(): Boolean {
        return true // **启用全屏布局**
    }

    /**
     * Queries the whole structure for towerId. The success observers and the bus events below call
     * it again to reload the screen.
     */
    override fun initViews() {
        viewModel.queryTowerStructure(TowerStructureRequest(towerId))
    }

    override fun initData() {
        viewModel.towerStructureResult.observe(this@TowerStructureActivity, TowerStructureObserver(this@TowerStructureActivity))

        // Loading is hidden before the state check, so it ends on both success and failure.
        // Success reloads through initViews, and a failure with a blank message shows nothing.
        viewModel.floorUpdateResult.observe(this@TowerStructureActivity,
            object : Observer<BaseResp<UpdateFloorRsp>> {
                override fun onChanged(value: BaseResp<UpdateFloorRsp>) {
                    dismissLoading()
                    if (value.dataState == DataState.STATE_SUCCESS) {
                        initViews()
                    } else {
                        val msg = value.msg
                        if (msg.isNullOrBlank()) return
                        ToastUtil.showErrorUtil(this@TowerStructureActivity, msg)
                    }
                }
            })

        viewModel.operationResult.observe(this@TowerStructureActivity,
            object : Observer<BaseResp<String>> {
                override fun onChanged(value: BaseResp<String>) {
                    dismissLoading()
                    // STATE_EMPTY counts as success here, so an operation that returns no body
                    // still reloads the structure.
                    if (value.dataState == DataState.STATE_SUCCESS || value.dataState == DataState.STATE_EMPTY) {
                        initViews()
                    } else {
                        val msg = value.msg
                        if (msg.isNullOrBlank()) return
                        ToastUtil.showErrorUtil(this@TowerStructureActivity, msg)
                    }
                }
            })

        // Handled the same way as floorUpdateResult: success reloads, and a blank error message is
        // ignored.
        viewModel.towerStructureInitResult.observe(this@TowerStructureActivity,
            object : Observer<BaseResp<TowerStructureRsp>> {
                override fun onChanged(value: BaseResp<TowerStructureRsp>) {
                    dismissLoading()
                    if (value.dataState == DataState.STATE_SUCCESS) {
                        initViews()
                    } else {
                        val msg = value.msg
                        if (msg.isNullOrBlank()) return
                        ToastUtil.showErrorUtil(this@TowerStructureActivity, msg)
                    }
                }
            })

        // The payload of these three events is ignored. Each one shows loading and queries the
        // structure again.
        LiveEventBus.get().with("mergeUnit")
            .observe(this@TowerStructureActivity, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    showLoading()
                    initViews()
                }
            })
        LiveEventBus.get().with("isSaveUnit")
            .observe(this@TowerStructureActivity, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    showLoading()
                    initViews()
                }
            })
        LiveEventBus.get().with("add_floor_unit")
            .observe(this@TowerStructureActivity, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    showLoading()
                    initViews()
                }
            })
        // 生成塔结构
        LiveEventBus.get().with("towerStructureGenerate")
            .observe(this@TowerStructureActivity, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    // The generate form sends its four values as text. All four must be present,
                    // or nothing is built and the screen falls back to empty generate mode.
                    val form = value as? TowerStructureGenerateBean
                    // A value that is not a TowerStructureGenerateBean leaves all four fields
                    // null, so it takes the else branch.
                    val layers: String? = form?.Floors
                    val basement: String? = form?.LowGroundFloors
                    val units: String? = form?.UnitPerFloors
                    val unitsType: String? = form?.type
                    if (!StringUtil.isEmpty(layers)
                        && !StringUtil.isEmpty(basement) && !StringUtil.isEmpty(units)
                        && !StringUtil.isEmpty(unitsType)
                    ) {
                        // createTowerStructure parses these texts, so a non-numeric value throws
                        // inside this observer.
                        towerStructure =
                            createTowerStructure(layers!!, basement!!, units!!, unitsType)
                        // floors gets a new list holding the same Floor objects as
                        // towerStructure.floors, so flags set through either one are seen by both.
                        floors = towerStructure?.floors?.toMutableList()
                        // Each floor's units field is set to its floorUnitsR before the floors are
                        // sent. clSave does the same step before it resends.
                        for (floor in towerStructure?.floors.orEmpty()) {
                            floor.units = floor.floorUnitsR
                        }
                        // The generated floors are sent right away. This branch does not repaint
                        // the lists.
                        showLoading()
                        viewModel.initTowerStructure(
                            TowerStructureGenerateRequest(towerId, towerStructure?.floors?.toMutableList())
                        )
                    } else {
                        // Clearing floors first means refreshHandler hands null lists to both
                        // floor adapters, then shows the generate mode row.
                        floors = null
                        refreshHandler.sendEmptyMessage(0)
                    }
                }
            })
    }

    override fun initListeners() {
        // One listener instance serves both lists, so the floor and unit lists follow the same
        // selection rules.
        val structureOptionClick: TowerStructureAdapter.TowerStructureListener =
            object : TowerStructureAdapter.TowerStructureListener {
                // Toggles the unit and rebuilds all selection around it. Checking it makes it the
                // only checked and enabled unit and disables every floor and alias control.
                // Unchecking it resets every floor and unit to enabled and unchecked. Group
                // highlights are cleared either way.
                override fun onUnitClick(item: FloorUnitsR, position: Int) {
                    //单位未选中状态，点击后为选中状态
                    item.isUnitCheck = !item.isUnitCheck
                    if (!item.isUnitCheck) {
                        //点击前已选中状态
                        for (floor in floors.orEmpty()) {
                            floor.isFloorCheck = false
                            floor.isAliasCheck = false
                            floor.isFloorEnable = true
                            floor.isAliasEnable = true
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                unit.isUnitCheck = false
                                unit.isenable = true
                                unit.isGroupCheck = false
                            }
                        }
                    } else {
                        //点击前未选中状态
                        for (floor in floors.orEmpty()) {
                            floor.isFloorCheck = false
                            floor.isAliasCheck = false
                            floor.isFloorEnable = false
                            floor.isAliasEnable = false
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                unit.isGroupCheck = false
                                if (unit == item) {
                                    unit.isUnitCheck = true
                                    unit.isenable = true
                                } else {
                                    unit.isUnitCheck = false
                                    unit.isenable = false
                                }
                            }
                        }
                    }
                    for (unitGroup in unitGroups.orEmpty()) {
                        unitGroup.isGroupCheck = false
                    }
                    // The buttons follow the unit. A unit with isCreateUnit gets unitDetail,
                    // editDetail, editUnitAlias and deleteUnit. A saved unit without it gets
                    // createUnit, editUnitAlias and deleteUnit, and an unsaved one (empty id) gets
                    // only the last two. Unchecking gives the default row for a saved unit and an
                    // empty row for an unsaved one.
                    buildBottomButtons(
                        floorCheck = false,
                        aliasCheck = false,
                        unitCheck = item.isUnitCheck,
                        isCreateUnit = item.isCreateUnit,
                        isMerge = false,
                        isGenerate = StringUtil.isEmpty(item.id)
                    )
                    towerStructureAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                    unitGroupAdapter.notifyDataSetChanged()
                }

                // Follows the same pattern for a floor. Checking it leaves only this floor's floor
                // control checked and enabled, and disables every alias control and unit.
                // Unchecking re-enables everything. The loop clears isAliasCheck on every floor,
                // so the aliasCheck passed below is false for any floor in floors.
                override fun onFloorClick(item: Floor, position: Int) {
                    item.isFloorCheck = !item.isFloorCheck
                    for (floor in floors.orEmpty()) {
                        if (!item.isFloorCheck) {
                            floor.isFloorEnable = true
                            floor.isAliasEnable = true
                            floor.isFloorCheck = false
                            floor.isAliasCheck = false
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                unit.isUnitCheck = false
                                unit.isenable = true
                                unit.isGroupCheck = false
                            }
                        } else {
                            floor.isFloorCheck = false
                            floor.isAliasCheck = false
                            floor.isFloorEnable = false
                            floor.isAliasEnable = false
                            // Equality picks the clicked floor out of the list; all other floors
                            // stay disabled.
                            if (floor == item) {
                                floor.isFloorEnable = true
                                floor.isFloorCheck = true
                            }
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                unit.isUnitCheck = false
                                unit.isenable = false
                                unit.isGroupCheck = false
                            }
                        }
                    }
                    for (unitGroup in unitGroups.orEmpty()) {
                        unitGroup.isGroupCheck = false
                    }
                    // A checked saved floor gets addLoft when allowed, then addUnit and
                    // deleteFloor. A checked unsaved floor gets an empty row and addGenerate.
                    buildBottomButtons(
                        floorCheck = item.isFloorCheck,
                        aliasCheck = item.isAliasCheck,
                        unitCheck = false,
                        isCreateUnit = false,
                        isMerge = false,
                        isGenerate = StringUtil.isEmpty(item.id)
                    )
                    towerStructureAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                    unitGroupAdapter.notifyDataSetChanged()
                }

                // Toggles only this unit and leaves the others as they are, so several units can
                // be checked at once. merge later counts the checked units that have ids.
                override fun onUnitSelect(unit: FloorUnitsR, position: Int) {
                    unit.isUnitCheck = !unit.isUnitCheck
                    towerStructureAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                }

                // Mirrors onFloorClick for the alias control. Checking leaves only this floor's
                // alias control checked and enabled, so the row shows editFloorAlias, even for an
                // unsaved floor. floorCheck passed below is false after the loop.
                override fun onAliasClick(floor: Floor, position: Int) {
                    floor.isAliasCheck = !floor.isAliasCheck
                    for (floor_ in floors.orEmpty()) {
                        if (!floor.isAliasCheck) {
                            floor_.isFloorEnable = true
                            floor_.isAliasEnable = true
                            floor_.isFloorCheck = false
                            floor_.isAliasCheck = false
                            for (unit in floor_.floorUnitsR.orEmpty()) {
                                unit.isUnitCheck = false
                                unit.isenable = true
                                unit.isGroupCheck = false
                            }
                        } else {
                            floor_.isFloorCheck = false
                            floor_.isAliasCheck = false
                            floor_.isFloorEnable = false
                            floor_.isAliasEnable = false
                            if (floor_ == floor) {
                                floor_.isAliasCheck = true
                                floor_.isAliasEnable = true
                            }
                            for (unit in floor_.floorUnitsR.orEmpty()) {
                                unit.isUnitCheck = false
                                unit.isenable = false
                                unit.isGroupCheck = false
                            }
                        }
                    }
                    for (unitGroup in unitGroups.orEmpty()) {
                        unitGroup.isGroupCheck = false
                    }
                    buildBottomButtons(
                        floorCheck = floor.isFloorCheck,
                        aliasCheck = floor.isAliasCheck,
                        unitCheck = false,
                        isCreateUnit = false,
                        isMerge = false,
                        isGenerate = StringUtil.isEmpty(floor.id)
                    )
                    towerStructureAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                    unitGroupAdapter.notifyDataSetChanged()
                }
            }

        towerStructureAdapter.listener = structureOptionClick
        unitAdapter.listener = structureOptionClick
        unitGroupAdapter.listener = object : UnitGroupAdapter.UnitGroupListener {
            override fun onCreateUnit(unit: UnitGroup) {
                // The title joins the group's floor alias and its own alias with a space, so "F1"
                // and "U2" give "F1 U2". A null alias appears as "null" through the string
                // template. The second field is null and the third is the group id.
                val data = FloorUnitData(
                    "${unit.floorR?.aliasC} ${unit.aliasC}",
                    null,
                    StringUtil.isEmptyValue(unit.id)
                )
                navigateToCreateUnit(data)
            }

            // Group deletes always go through the view model by group id.
            override fun onDelete(unit: UnitGroup) {
                showDeleteDialog("unitGroupDelete", unit.id)
            }

            override fun onEditAlias(unit: UnitGroup) {
                showEditAliasDialog("unitGroupAlias", unit.aliasC.orEmpty(), unit.id)
            }

            override fun onEditUnit(unit: UnitGroup) {
                // Editing a group's unit uses the first entry of unitR for the name and id,
                // together with the group id.
                val data = FloorUnitData(
                    StringUtil.isEmptyValue(unit.unitR?.firstOrNull()?.name),
                    StringUtil.isEmptyValue(unit.unitR?.firstOrNull()?.id),
                    StringUtil.isEmptyValue(unit.id)
                )
                navigateToEditUnit(data)
            }

            override fun onUnitDetail(unit: UnitGroup) {
                val bundle = Bundle()
                // The detail screen gets the id of the first unit in unitR, or null when the group
                // has none.
                bundle.putString("id", unit.unitR?.firstOrNull()?.id)
                bundle.putString("property_type", "Unit")
                ARouterUtils.navigation("/properties/PropertyUnitDetailActivity", bundle)
            }
        }

        // Toggles the clicked group and leaves merge select mode on both adapters. When checked,
        // it highlights its member units with isGroupCheck and clears unit and floor selection.
        // Other groups keep their own check state. unitGroups is indexed with !!, so it must be
        // non-null whenever the adapter shows rows.
        unitGroupAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                unitGroups!![position].isGroupCheck =
                    !unitGroups!![position].isGroupCheck
                groupChecked = unitGroups!![position].isGroupCheck
                unitGroupAdapter.notifyDataSetChanged()
                towerStructureAdapter.selectMode = false
                unitAdapter.selectMode = false
                if (unitGroups!![position].isGroupCheck) {
                    // No selection flag is set, so the row shows the default addFloor and
                    // mergeUnit buttons.
                    buildBottomButtons(
                        floorCheck = false,
                        aliasCheck = false,
                        unitCheck = false,
                        isCreateUnit = false,
                        isMerge = false,
                        isGroup = true,
                        isGenerate = false
                    )
                    for (floor in floors.orEmpty()) {
                        floor.isAliasCheck = false
                        floor.isFloorCheck = false
                        floor.isFloorEnable = true
                        floor.isAliasEnable = true
                        for (unit in floor.floorUnitsR.orEmpty()) {
                            // A unit belongs to the group when its id is among the members'
                            // floorUnitC values. A null floorUnitC becomes "", and a unit with a
                            // null id matches nothing.
                            if (unitGroups!![position].floorUnitGroupMembersR?.map { it.floorUnitC.orEmpty() }
                                    ?.contains(unit.id) == true) {
                                unit.isGroupCheck = true
                                unit.isUnitCheck = false
                                unit.isenable = true
                            } else {
                                unit.isUnitCheck = false
                                unit.isenable = true
                                unit.isGroupCheck = false
                            }
                        }
                    }
                    towerStructureAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                } else {
                    // Unchecking a group restores the default row and clears the group highlight.
                    // Unit check flags are left as they were.
                    buildBottomButtons(
                        floorCheck = false,
                        aliasCheck = false,
                        unitCheck = false,
                        isCreateUnit = false,
                        isMerge = false
                    )
                    for (floor in floors.orEmpty()) {
                        floor.isAliasCheck = false
                        floor.isFloorCheck = false
                        floor.isFloorEnable = true
                        floor.isAliasEnable = true
                        for (unit in floor.floorUnitsR.orEmpty()) {
                            unit.isGroupCheck = false
                            unit.isenable = true
                        }
                    }
                    towerStructureAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                }
            }
        })

        // Opens the generate form for this tower.
        viewDataBinding.addGenerate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 创建Bundle并传递参数
                val bundle = Bundle()
                bundle.putString("keyTowerId", towerId) // 添加参数
                ARouterUtils.navigation(
                    "/properties/TowerStructureGenerateActivity",
                    bundle
                ) // 使用ARouter跳转并传递参数
            }
        })


        // Sends the current in-memory floors to initTowerStructure, including any local alias
        // edits or unit deletions. With no floors it only shows the generate hint.
        viewDataBinding.clSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!floors.isNullOrEmpty()) {
                    showLoading()
                    // Copies floorUnitsR into units on each floor before sending, as the generate
                    // handler does.
                    for (floor in floors.orEmpty()) {
                        floor.units = floor.floorUnitsR
                    }

                    viewModel.initTowerStructure(TowerStructureGenerateRequest(towerId, floors))
                } else {
                    ToastUtil.showWarningUtil(this@TowerStructureActivity, getString(R.string.generate_tips))
                }
            }
        })
    }

    /**
     * Reads the ids and wires the views that do not depend on data. initViews sends towerId, so
     * the extras must be read here first.
     */
    override fun initBeforeViews() {
        setStatusBar(viewDataBinding.tvEighth)
        towerId = intent.getStringExtra("keyTowerId")
        propertyId = intent.getStringExtra("keyPropertyId")
        viewDataBinding.title.text = getString(R.string.tower_structure)
        viewDataBinding.imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        viewDataBinding.clInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opening the drawer in code still works while it is locked closed below, so the
                // drawer opens through clInfo and not through a swipe.
                viewDataBinding.drawerLayout.openDrawer(GravityCompat.END)
            }
        })

        viewDataBinding.rvBottom.adapter = bottomAdapter
        // Dispatches on the status string of the tapped button. Positions match because
        // bottomButtons and the adapter's list are replaced together.
        bottomAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val fun_str = bottomButtons[position].status
                when (fun_str) {
                    "addLoft" -> {
                        // addLoft and addFloor open the same screen with the whole structure; they
                        // differ only in the addFloorType text.
                        val bundle = Bundle()
                        bundle.putSerializable("towerStructureData", towerStructure)
                        bundle.putString("keyTowerId", towerId)
                        bundle.putString(
                            "addFloorType",
                            getString(R.string.bottom_button_text_addloft)
                        )
                        ARouterUtils.navigation(
                            "/properties/AddFloorActivity",
                            bundle
                        )
                    }

                    "addFloor" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("towerStructureData", towerStructure)
                        bundle.putString("keyTowerId", towerId)
                        bundle.putString(
                            "addFloorType",
                            getString(R.string.bottom_button_text_add_floors)
                        )
                        ARouterUtils.navigation(
                            "/properties/AddFloorActivity",
                            bundle
                        )
                    }

                    "addUnit" -> {
                        // addUnit targets the first checked floor. noC is its current unit count,
                        // or 0 when it has none, and physicalFloor is that number as text, or
                        // "null" when it is absent.
                        val floor = floors?.filter { it.isFloorCheck }?.firstOrNull()
                        ARouterUtils.navigation(
                            "/properties/AddFloorUnitActivity",
                            Bundle().apply {
                                putString("id", floor?.id)
                                putInt("noC", floor?.floorUnitsR?.size ?: 0)
                                putString("physicalFloor", floor?.physicalFloorC.toString())
                            }
                        )
                    }

                    "unitDetail" -> {
                        // Takes the id of the last checked unit in list order. It then opens the
                        // detail screen for each unit record in towerStructure.units whose
                        // floorUnitR id equals that id.
                        var id: String? = null
                        for (floor in floors.orEmpty()) {
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                if (unit.isUnitCheck) {
                                    id = unit.id
                                }
                            }
                        }
                        for (unit in towerStructure?.units.orEmpty()) {
                            if (unit.floorUnitR?.id == id) {
                                val bundle = Bundle()
                                bundle.putString("id", unit.id)
                                bundle.putString(
                                    "property_type",
                                    "Unit"
                                )
                                ARouterUtils.navigation(
                                    "/properties/PropertyUnitDetailActivity",
                                    bundle
                                )
                            }
                        }
                    }

                    "editDetail" -> {
                        // Does the same lookup as unitDetail, then opens the edit screen with the
                        // record's name, id and floorUnitC.
                        var id: String? = null
                        for (floor in floors.orEmpty()) {
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                if (unit.isUnitCheck) {
                                    id = unit.id
                                }
                            }
                        }
                        for (unit in towerStructure?.units.orEmpty()) {
                            if (unit.floorUnitR?.id == id) {
                                val data = FloorUnitData(
                                    unit.name,
                                    unit.id,
                                    unit.floorUnitC
                                )
                                navigateToEditUnit(data)
                            }
                        }
                    }

                    "editFloorAlias" -> {
                        // Picks the first floor whose alias control is checked. Its id decides
                        // between the local edit and the server edit in showEditAliasDialog.
                        val floor = floors?.filter { it.isAliasCheck }?.firstOrNull()
                        showEditAliasDialog(
                            "editFloorAlias",
                            floor?.aliasC.orEmpty(),
                            floor?.id,
                            floor = floor
                        )
                    }

                    "editUnitAlias" -> {
                        // The last checked unit supplies the alias text and the target. A missing
                        // alias becomes "".
                        var aliasC = ""
                        var unit: FloorUnitsR? = null
                        for (floor in floors.orEmpty()) {
                            for (it in floor.floorUnitsR.orEmpty()) {
                                if (it.isUnitCheck) {
                                    aliasC = it.aliasC ?: ""
                                    unit = it
                                }
                            }
                        }
                        showEditAliasDialog(
                            "editUnitAlias",
                            aliasC,
                            unit?.id,
                            unit = unit
                        )
                    }

                    "deleteFloor" -> {
                        // Passes the first checked floor and its id to the delete dialog.
                        val floor = floors?.filter { it.isFloorCheck }?.firstOrNull()
                        showDeleteDialog("deleteFloor", floor?.id, floor = floor)
                    }

                    "deleteUnit" -> {
                        // Passes the last checked unit and its id. An empty id makes
                        // showDeleteDialog delete the unit in memory.
                        var unit: FloorUnitsR? = null
                        for (floor in floors.orEmpty()) {
                            for (it in floor.floorUnitsR.orEmpty()) {
                                if (it.isUnitCheck) {
                                    unit = it
                                }
                            }
                        }
                        showDeleteDialog("deleteUnit", unit?.id, unit = unit)
                    }

                    "createUnit" -> {
                        // Collects the checked unit's alias, its floor's alias and its id. The
                        // title puts the floor alias first, then the unit alias, so "F1" and "U2"
                        // give "F1 U2". A missing alias shows as "null".
                        var propertyAlaisC: String? = null
                        var aliasC: String? = null
                        var id: String? = null
                        for (floor in floors.orEmpty()) {
                            for (it in floor.floorUnitsR.orEmpty()) {
                                if (it.isUnitCheck) {
                                    propertyAlaisC = it.aliasC
                                    aliasC = floor.aliasC
                                    id = it.id
                                }
                            }
                        }
                        val data = FloorUnitData(
                            "${aliasC} ${propertyAlaisC}",
                            null,
                            id
                        )
                        navigateToCreateUnit(data)
                    }

                    "mergeUnit" -> {
                        // Enters merge select mode. Floor controls are disabled, only units with
                        // isCreateUnit stay enabled, group highlights are cleared and the row
                        // becomes merge and cancel. Unit checks that are already set stay in
                        // place.
                        towerStructureAdapter.selectMode = true
                        unitAdapter.selectMode = true

                        for (floor in floors.orEmpty()) {
                            floor.isFloorEnable = false
                            floor.isAliasEnable = false
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                unit.isGroupCheck = false
                                unit.isenable = unit.isCreateUnit
                            }
                        }
                        for (unitGroup in unitGroups.orEmpty()) {
                            unitGroup.isGroupCheck = false
                        }
                        towerStructureAdapter.notifyDataSetChanged()
                        unitAdapter.notifyDataSetChanged()
                        unitGroupAdapter.notifyDataSetChanged()
                        buildBottomButtons(
                            floorCheck = false,
                            aliasCheck = false,
                            unitCheck = false,
                            isCreateUnit = false,
                            isMerge = true,
                            isGenerate = false
                        )
                    }

                    "merge" -> {
                        // Counts checked units that have an id in towerStructure.floors. Two or
                        // more open the merge screen with the whole structure. One checked unit,
                        // or two where one is unsaved, shows the error tip instead.
                        var unitCountChecked = 0
                        val unitId: MutableList<String> = mutableListOf()
                        for (floor in towerStructure?.floors.orEmpty()) {
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                if (unit.isUnitCheck && !StringUtil.isEmpty(unit.id)) {
                                    unitCountChecked += 1
                                    unitId.add(unit.id!!)
                                }
                            }
                        }
                        if (unitCountChecked >= 2) {
                            val bundle = Bundle()
                            bundle.putSerializable("towerStructureData", towerStructure)
                            ARouterUtils.navigation(
                                "/properties/UnitMergeActivity",
                                bundle
                            )
                        } else {
                            ToastUtil.showErrorUtil(
                                this@TowerStructureActivity,
                                getString(R.string.merge_unit_select_two_tips)
                            )
                        }
                    }

                    "cancel" -> {
                        // Leaves merge select mode, re-enables every floor and unit, unchecks all
                        // units and restores the default row.
                        towerStructureAdapter.selectMode = false
                        unitAdapter.selectMode = false

                        for (floor in floors.orEmpty()) {
                            floor.isFloorEnable = true
                            floor.isAliasEnable = true
                            for (unit in floor.floorUnitsR.orEmpty()) {
                                unit.isenable = true
                                unit.isUnitCheck = false
                            }
                        }
                        towerStructureAdapter.notifyDataSetChanged()
                        unitAdapter.notifyDataSetChanged()
                        buildBottomButtons(
                            floorCheck = false,
                            aliasCheck = false,
                            unitCheck = false,
                            isCreateUnit = false,
                            isMerge = false
                        )
                    }
                }
            }
        })

        // Locked closed so that a swipe does not open the drawer; clInfo opens it in code.
        viewDataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        viewDataBinding.rvUnitGroup.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvUnitGroup.adapter = unitGroupAdapter

        // Both lists use a vertical LinearLayoutManager and get the same Floor objects.
        // bindLeftRightScroll keeps them aligned while either one is scrolled.
        viewDataBinding.recyclerViewMain.adapter = towerStructureAdapter
        viewDataBinding.recyclerViewMain.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvUnit.adapter = unitAdapter
        viewDataBinding.rvUnit.layoutManager = LinearLayoutManager(this)
        bindLeftRightScroll(viewDataBinding.recyclerViewMain, viewDataBinding.rvUnit)
    }
}
