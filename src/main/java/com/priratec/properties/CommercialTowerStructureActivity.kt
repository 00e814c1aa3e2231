/*
 * Shows and edits a commercial tower's floor-and-unit grid: a floor column, a unit grid scrolled
 * in step with it, a side drawer of unit groups and a bottom action bar that changes with the
 * current selection. Data arrives two ways. ResponseObserver takes the server structure from the
 * view model, while GenerateObserver builds an unsaved draft from a generate bean received on the
 * event bus. Both write the shared floors, unitGroups and towerStructure fields, then post to a
 * main-looper Handler that refreshes the adapters and panels. isGenerateMode separates a draft,
 * saved through clSave, from server data. Most write results and bus events just call initViews
 * again to re-query the tower. Selection state lives as flags on the floor and unit objects
 * themselves.
 */
package com.priratec.properties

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
import app.common.base.LiveEventBus as LiveDataBus
import app.tower.structure.CommercialTowerStructureGenerateBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomEditDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.CommercialTowerStructure2Adapter
import com.priratec.properties.adapter.CommercialTowerStructureAdapter
import com.priratec.properties.adapter.CommercialUnitGroupAdapter
import com.priratec.properties.adapter.TowerStructureBottomAdapter
import com.priratec.properties.bean.TowerStructureBottomBean
import com.priratec.properties.bean.request.CommercialTowerStructureGenerateRequest
import com.priratec.properties.bean.request.DeleteCommercialUnitGroupReq
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.request.UpdateCommercialFloorReq
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.CommercialFloorUnitsR
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.bean.response.CommercialUnitGroup
import com.priratec.properties.bean.response.FloorUnitData
import com.priratec.properties.bean.response.UpdateFloorRsp
import com.priratec.properties.databinding.ActivityTowerCommercialStructureBinding
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.math.BigDecimal
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.SnackbarUtils
import java.util.Comparator
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Route(path = "/properties/CommercialTowerStructureActivity")
class CommercialTowerStructureActivity :
    BaseActivity<ActivityTowerCommercialStructureBinding>() {
    /**
     * Read from the intent in initBeforeViews. Every query, generate request and child screen
     * receives this id.
     */
    var towerId: String? = null
    var propertyId: String? = null
    var propertyType: String? = null
    var towerStructure: CommercialTowerStructureRsp? = null
    /**
     * Sorted copy of the current floors, highest physical floor first. The floor list, unit grid
     * and several button actions all index into this list, and both build paths also store it back
     * into towerStructure.floors.
     */
    var floors: List<CommercialFloor>? = null
    /**
     * Overwritten once per floor while units are sorted, so after a build it holds only the last
     * floor's units.
     */
    var floorUnits: List<CommercialFloorUnitsR>? = null
    var unitGroups: List<CommercialUnitGroup>? = null
    var isEditMode = false
    /**
     * Set true by generateHandler and false by ResponseAction when data is present. While true,
     * taps on the unit grid do not open floor detail, and the edit-area screen is told it is
     * editing a draft.
     */
    var isGenerateMode = false  // 生成塔楼结构
    /**
     * Rebuilt from scratch by updateBottomButtons. The bottom click handler looks up status by
     * position in this list, so it has to match what bottomAdapter shows.
     */
    var bottomItems = mutableListOf<TowerStructureBottomBean>()
    private val viewModel: CommercialTowerStructureModel by viewModel()
    val bottomAdapter = TowerStructureBottomAdapter()
    val unitGroupAdapter = CommercialUnitGroupAdapter()
    val floorAdapter = CommercialTowerStructureAdapter()
    val unitAdapter = CommercialTowerStructure2Adapter()
    // 生成楼层后刷新列表，进入生成模式
    val generateHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // The message carries nothing. The handler reads the floors and unitGroups fields that
        // GenerateResultAction set just before sending it.
        override fun handleMessage(msg: Message) {
            dismissLoading()
            // toMutableList gives each adapter a new list that holds the same floor objects. Flag
            // changes made later on floors therefore show up after notifyDataSetChanged, without
            // another setList.
            unitGroupAdapter.run { setList(unitGroups?.toMutableList()) }
            floorAdapter.run { setList(floors?.toMutableList()) }

            // The smallest positive floor gross area, or null if none is above zero. For example,
            // floors with gross 0, 120 and 80 give 80; floors at zero or below are filtered out
            // before the minimum is taken.
            val minGrossC = floors
                ?.filter { it.grossC?.let { g -> g > BigDecimal.ZERO } == true }
                ?.sortedBy { it.grossC }
                ?.firstOrNull()
                ?.grossC?.takeIf { it.compareTo(BigDecimal.ZERO) > 0 }

            // Unlike in responseHandler, columnCount is not recomputed here, so the grid keeps
            // whatever value it already had.
            unitAdapter.run {
                minGross = minGrossC
                setList(floors?.toMutableList())
            }

            // No selection plus isGenerate true leaves bottomItems empty, so the bar is hidden and
            // addGenerate is shown.
            updateBottomButtons(false, false, true)
            isGenerateMode = true

            // clInfo opens the unit-group drawer and clSave saves the draft. A draft shows only
            // the save panel.
            viewDataBinding.clInfo.visibility = View.GONE
            viewDataBinding.clSave.visibility = View.VISIBLE
        }
    }
    // 塔楼结构数据返回后刷新列表
    val responseHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs after ResponseAction. If that call had no dataobj, the adapters are refilled from
        // the previous floors and unitGroups.
        override fun handleMessage(msg: Message) {
            dismissLoading()
            unitGroupAdapter.run { setList(unitGroups?.toMutableList()) }
            floorAdapter.run { setList(floors?.toMutableList()) }

            val minGrossC = floors
                ?.filter { it.grossC?.let { g -> g > BigDecimal.ZERO } == true }
                ?.sortedBy { it.grossC }
                ?.firstOrNull()
                ?.grossC?.takeIf { it.compareTo(BigDecimal.ZERO) > 0 }

            unitAdapter.run {
                minGross = minGrossC
                // Widest floor by unit count sets the grid width. For example, floors with 3, 5
                // and 2 units give 5, and no floors give 0.
                columnCount = (
                    floors
                        ?.map { it.floorUnitsR?.size ?: 0 }
                        ?.sortedByDescending { it }
                        ?.firstOrNull() ?: 0
                )
                setList(floors?.toMutableList())
            }

            // An empty tower counts as generate mode, which empties the bar and shows addGenerate.
            // A tower with floors shows addFloor and mergeUnit.
            updateBottomButtons(false, false, (floors?.size ?: 0) == 0)

            if ((floors?.size ?: 0) == 0) {
                viewDataBinding.clInfo.visibility = View.GONE
                viewDataBinding.clSave.visibility = View.VISIBLE
            } else {
                viewDataBinding.clInfo.visibility = View.VISIBLE
                viewDataBinding.clSave.visibility = View.GONE
            }

            // The group count badge shows the count, and is hidden when there are no groups.
            if (unitGroups?.size ?: 0 > 0) {
                viewDataBinding.tvUnitGroupNum.run {
                    text = unitGroups?.size.toString()
                    visibility = View.VISIBLE
                }
            } else {
                viewDataBinding.tvUnitGroupNum.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tower_commercial_structure
    }

    /**
     * Called again by almost every observer below as the way to reload. It uses towerId, so
     * towerId must already be read from the intent.
     */
    override fun initViews() {
        viewModel.queryTowerStructure(TowerStructureRequest(towerId = towerId))
    }

    override fun initData() {
        viewModel.towerStructure.observe(this, ResponseObserver())

        // On success the loading indicator is left up. The reload that follows reaches
        // ResponseObserver, whose handler dismisses it.
        viewModel.generateResult.observe(this, object :
            Observer<BaseResp<Array<Any>>> {
            override fun onChanged(resp: BaseResp<Array<Any>>) {
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        ToastUtil.showSuccessUtil(this@CommercialTowerStructureActivity, getString(R.string.save_success))

                        viewModel.queryTowerStructure(
                            TowerStructureRequest(
                                towerId = towerId
                            ))
                    }

                    // An empty result only stops loading; it neither reloads nor shows a message.
                    DataState.STATE_EMPTY -> {
                        dismissLoading()
                    }

                    else -> {
                        dismissLoading()

                        resp.msg?.takeIf { it.isNotBlank() }
                            ?.let { ToastUtil.showErrorUtil(this@CommercialTowerStructureActivity, it) }
                    }
                }
            }
        })

        // Loading is dismissed before the state check, so it goes away on success and on failure.
        // Success reloads the whole structure rather than patching one floor.
        viewModel.floorResult.observe(this,object :
            Observer<BaseResp<UpdateFloorRsp>> {
            override fun onChanged(resp: BaseResp<UpdateFloorRsp>) {
                dismissLoading()
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        initViews()
                    }

                    else -> {
                        resp.msg?.takeIf { it.isNotBlank() }
                            ?.let { ToastUtil.showErrorUtil(this@CommercialTowerStructureActivity, it) }
                    }
                }
            }
        })

        // Here an empty result counts as success and also triggers a reload.
        viewModel.operationResult.observe(this,object :Observer<BaseResp<Any>> {
            override fun onChanged(resp: BaseResp<Any>) {
                dismissLoading()
                when (resp.dataState) {
                    DataState.STATE_SUCCESS, DataState.STATE_EMPTY -> {
                        initViews()
                    }

                    else -> {
                        resp.msg?.takeIf { it.isNotBlank() }
                            ?.let { ToastUtil.showErrorUtil(this@CommercialTowerStructureActivity, it) }
                    }
                }
            }
        })

        // The payloads of this and the next two events are ignored. Each one only shows loading
        // and re-queries the tower.
        LiveDataBus.get()
            .with("isSaveCommercialUnit", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(isSave: String) {
                    showLoading()
                    initViews()
                }
            })

        LiveDataBus.get()
            .with("add_commercial_floor_unit")
            .observe(this, object : Observer<Any> {
                override fun onChanged(event: Any) {
                    showLoading()
                    initViews()
                }
            })

        LiveDataBus.get()
            .with("isDeleteCommercialUnit", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(event: String) {
                    showLoading()
                    initViews()
                }
            })

        LiveDataBus.get()
            .with("commercialTowerStructureGenerate")
            .observe(this, GenerateObserver())

        // Matches floors by physicalFloorC and copies grossC onto every match, with no server
        // call. For example, an event with physicalFloorC 3 and gross 150 updates every floor
        // numbered 3. The grid's minGross is not recomputed.
        LiveDataBus.get()
            .with("towerStructureIsEditArea", CommercialFloor::class.java)
            .observe(this,object : Observer<CommercialFloor> {
                override fun onChanged(event: CommercialFloor) {
                    floors?.forEach {
                        if (it.physicalFloorC == event.physicalFloorC) {
                            it.grossC = event.grossC
                        }
                    }
                    floorAdapter.notifyDataSetChanged()
                    unitAdapter.notifyDataSetChanged()
                }
            })

    }

    override fun initListeners() {
        // Toggles alias selection. Selecting disables and unchecks every floor and unit, leaving
        // only the tapped floor's alias enabled and checked. Deselecting re-enables and clears
        // everything. The tapped floor's isFloorCheck always ends false, so only editFloorAlias is
        // offered.
        floorAdapter.listener = (object : CommercialTowerStructureAdapter.OnFloorClickListener {
            override fun onAliasClick(item: CommercialFloor, position: Int) {
                item.isAliasCheck = !item.isAliasCheck

                floors?.forEach {
                    if (!item.isAliasCheck) {
                        it.isFloorEnable = true
                        it.isAliasEnable = true
                        it.isFloorCheck = false
                        it.isAliasCheck = false
                        it.floorUnitsR?.forEach { unitR ->
                            unitR.isUnitCheck = false
                            unitR.isenable = true
                            unitR.isGroupCheck = false
                        }
                    } else {
                        it.isFloorCheck = false
                        it.isAliasCheck = false
                        it.isFloorEnable = false
                        it.isAliasEnable = false

                        // This floor's isAliasCheck was cleared a moment earlier in this same
                        // iteration. Restoring it here keeps the branch test on item.isAliasCheck
                        // stable for the floors that come after.
                        if (it == item) {
                            it.isAliasEnable = true
                            it.isAliasCheck = true
                        }

                        it.floorUnitsR?.forEach { unitR ->
                            unitR.isUnitCheck = false
                            unitR.isenable = false
                            unitR.isGroupCheck = false
                        }
                    }

                }

                unitGroups?.forEach {
                    it.isGroupCheck = false
                }

                // An empty id marks a draft floor that exists only locally, so the call is made in
                // generate mode.
                updateBottomButtons(item.isFloorCheck, item.isAliasCheck , StringUtil.isEmpty(item.id))
                floorAdapter.run {
                    notifyDataSetChanged()
                }

                unitAdapter.run {
                    notifyDataSetChanged()
                }

                unitGroupAdapter.run {
                    notifyDataSetChanged()
                }

            }

            // Mirrors onAliasClick for the floor cell. When selecting, only the tapped floor stays
            // enabled and checked, and its alias flag ends false. The bar then offers editArea,
            // addUnit and deleteFloor for a saved floor, but only editArea for a draft floor with
            // an empty id.
            override fun onFloorClick(item: CommercialFloor, position: Int) {

                item.isFloorCheck = !item.isFloorCheck

                floors?.forEach {
                    if (!item.isFloorCheck) {
                        it.isFloorEnable = true
                        it.isAliasEnable = true
                        it.isFloorCheck = false
                        it.isAliasCheck = false
                        it.floorUnitsR?.forEach { unitR ->
                            unitR.isUnitCheck = false
                            unitR.isenable = true
                            unitR.isGroupCheck = false
                        }
                    } else {
                        it.isFloorCheck = false
                        it.isAliasCheck = false
                        it.isFloorEnable = false
                        it.isAliasEnable = false

                        if (it == item) {
                            it.isFloorEnable = true
                            it.isFloorCheck = true
                        }

                        it.floorUnitsR?.forEach { unitR ->
                            unitR.isUnitCheck = false
                            unitR.isenable = false
                            unitR.isGroupCheck = false
                        }
                    }

                    }

                // Clears drawer group selection so it cannot stay checked alongside a floor
                // selection.
                unitGroups?.forEach {
                     it.isGroupCheck = false
                }

                updateBottomButtons(item.isFloorCheck, item.isAliasCheck, StringUtil.isEmpty(item.id))

                floorAdapter.run {
                        notifyDataSetChanged()
                    }

                unitAdapter.run {
                    notifyDataSetChanged()
                }

                unitGroupAdapter.run {
                    notifyDataSetChanged()
                }
            }
        })

        unitGroupAdapter.listener = (object : CommercialUnitGroupAdapter.OnGroupClickListener {

            // Opens the unit editor for the group, using the group's first unit for name and id
            // and the group's own id as floorUnitId. Every member in floorUnitGroupMembersR must
            // have an id, because the !! throws on a null one.
            override fun onGroupClick(item: CommercialUnitGroup) {

                val floorUnitData : FloorUnitData = FloorUnitData(
                    name = StringUtil.isEmptyValue(item.unitR?.firstOrNull()?.name),
                    id = StringUtil.isEmptyValue(item.unitR?.firstOrNull()?.id),
                    floorUnitId = StringUtil.isEmptyValue(item.id),
                    floorC = item.floorC
                )
                
                val unitGroupMembers = ArrayList<String>()
                item.floorUnitGroupMembersR?.forEach {
                    unitGroupMembers.add(it.id!!)
                }

                navigateCreateUnit(floorUnitData, unitGroupMembers)
            }

            // Opens detail for the group's first unit only. A group without units passes a null
            // id.
            override fun onUnitDetailClick(item: CommercialUnitGroup) {
                val bundle = Bundle().apply {
                    putString("id", item.unitR?.firstOrNull()?.id)
                    putString("property_type", "Unit")
                }
                ARouterUtils.navigation("/properties/PropertyCommercialUnitDetailActivity", bundle)
            }

            // Deletes by the id of the group's first unit. A null unitR throws before the dialog
            // opens.
            override fun onDeleteClick(item: CommercialUnitGroup) {
                showDeleteConfirm(status = "unitGroupDelete", id = item.unitR!![0].id)
            }

            override fun onListingClick(item: CommercialUnitGroup) {
                 
                val bundle = Bundle().apply {
                    putString("unitId", item.unitR?.firstOrNull()?.id)
                    putBoolean("editListing", false)
                    putBoolean("isFromUnitSuccess", true) // 标记是从 Unit 成功页面来的
                }
                ARouterUtils.navigation("/listing/CreateCommercialListingActivity", bundle)
            }
        })

        unitAdapter.listener = (object : CommercialTowerStructure2Adapter.ItemClickListener {
            // position indexes both unitAdapter.data and floors. This holds because both handlers
            // fill unitAdapter from floors in the same order. Draft grids ignore the tap.
            override fun onPositionClick(position: Int) {

                if (!isGenerateMode) {
                    val bundle = Bundle()

                    val data = unitAdapter.data[position]
                    bundle.putSerializable("floorUnitData",data as Serializable)
                    bundle.putString("unitOfMeasurementC", towerStructure?.tower?.unitOfMeasurementC)
                    bundle.putString("floorC", floors!![position].id)
                    bundle.putString("keyTowerId", towerId)
                    bundle.putString("keyPropertyType", propertyType)
                    ARouterUtils.navigation("/properties/FloorDetailActivity",bundle)
                }

            }

        })

        // Same navigation as onPositionClick, for taps on the whole row rather than a position
        // inside it.
        unitAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                if (!isGenerateMode) {
                    val bundle = Bundle()
                    bundle.putSerializable("floorUnitData",
                        unitAdapter.data[position] as Serializable?
                    )
                    bundle.putString("unitOfMeasurementC", towerStructure?.tower?.unitOfMeasurementC)
                    bundle.putString("floorC", floors!![position].id)
                    bundle.putString("keyTowerId", towerId)
                    bundle.putString("keyPropertyType", propertyType)
                    ARouterUtils.navigation("/properties/FloorDetailActivity",bundle)
                }
            }
        })

        // Opens the generate screen with the tower id and its unit of measurement.
        viewDataBinding.addGenerate.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val bundle = Bundle()
                bundle.putString("keyTowerId", towerId)
                bundle.putString("unitOfMeasurementC", towerStructure?.tower?.unitOfMeasurementC)
                ARouterUtils.navigation("/properties/CommercialTowerStructureGenerateActivity",bundle)

            }

        })

        // Sends the whole draft floors list to be saved. An empty list only shows a warning. The
        // result arrives at the generateResult observer, which reloads on success.
        viewDataBinding.clSave.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {

                if ((floors?.size?:0)==0){
                    ToastUtil.showWarningUtil(
                        this@CommercialTowerStructureActivity,
                        getString(R.string.generate_tips)
                    )
                    return
                }

                showLoading()
                viewModel.initCommercialTowerStructure(
                    CommercialTowerStructureGenerateRequest(towerId,floors)
)
            }

        })

    }

    /**
     * Reads the tower and property identifiers from the intent and wires the static views: back,
     * drawer opener, bottom bar and the three lists.
     */
    override fun initBeforeViews() {
        setStatusBar(viewDataBinding.viewStatusBar)

        towerId = intent.getStringExtra("keyTowerId")
        propertyId = intent.getStringExtra("keyPropertyId")
        propertyType = intent.getStringExtra("keyPropertyType")

        viewDataBinding.title.run {
            text = getString(R.string.tower_structure)
        }

        viewDataBinding.imgBack.setOnClickListener {
            finish()
        }

        viewDataBinding.clInfo.setOnClickListener {
            viewDataBinding.drawerLayout.openDrawer(GravityCompat.END)
        }

        //底部按钮

        viewDataBinding.rvBottom.adapter = bottomAdapter
        bottomAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                  // Each status string here must match one produced by updateBottomButtons; an
                  // unmatched status does nothing.
                  when(bottomItems[position].status){

                     "addFloor" ->{
                          //添加楼层
                         val bundle = Bundle().apply {
                             putSerializable("towerStructureData", towerStructure)
                             putString("keyTowerId",towerId)
                         }
                         ARouterUtils.navigation("/properties/AddCommercialFloorActivity",bundle)
                     }

                      "addUnit" ->{
                         val currentFloor = floors?.firstOrNull { it.isFloorCheck }
                         var totalArea = BigDecimal.ZERO // 初始化为 BigDecimal 类型的零
                         if (currentFloor?.floorUnitsR?.isNotEmpty() == true) {
                             currentFloor?.floorUnitsR!![0].unitR?.forEach {
                                 if (it.grossC != null) {
                                     totalArea.add(it.grossC)
                                 }
                             }
                         }

                          // keyIsCreateUnit true with isSubUnit false asks for a new top-level
                          // unit on the checked floor. floorC is null if no floor is checked.
                          val bundle = Bundle().apply {
                              putString("keyTowerId", towerId)
                              putBoolean("keyIsCreateUnit", true)
                              putString("floorC", currentFloor?.id)
                              putBoolean("isSubUnit", false)
                              putString("keyPropertyType", propertyType)
                          }
                          ARouterUtils.navigation("/properties/CreateCommercialUnitActivity",bundle)
                     }

                      "deleteFloor" ->{
                          // 删除楼层
                          val currentFloor = floors?.firstOrNull { it.isFloorCheck }

                          // Passes the checked floor's id. Deleting always goes through the
                          // server, even for a draft floor.
                          showDeleteConfirm(id = currentFloor?.id, floor = currentFloor, status = "deleteFloor" )
                      }

                      "editFloorAlias" ->{
                          //编辑别名
                          val currentFloor = floors?.firstOrNull { it.isAliasCheck }

                          // The floor object is passed so that a draft floor, which has no id, can
                          // take the new alias locally.
                          showEditDialog( "editFloorAlias", currentFloor?.aliasC ?:"" , currentFloor?.id ,currentFloor)
                      }

                      "editArea" ->{
                          //编辑楼面面积

                          val currentFloor = towerStructure?.floors?.first { it.isFloorCheck == true }

                          // The checked floor is looked up in towerStructure.floors, which both
                          // build paths set to the same list as floors. first throws if no floor
                          // is checked.
                          val bundle = Bundle().apply {
                              putSerializable("CommercialFloor", currentFloor)
                              putBoolean("isGenerate", isGenerateMode)
                          }
                          ARouterUtils.navigation("/properties/EditCommercialFloorAreaActivity",bundle)
                      }

                      "mergeUnit" ->{
                          // 合并单元
                          val bundle = Bundle().apply {
                              putSerializable("towerStructureData", towerStructure)
                              putString("keyTowerId", towerId)
                              putString("keyPropertyType", propertyType)
                              
                          }
                          ARouterUtils.navigation("/properties/CommercialMergeUnitActivity",bundle)
                      }

                      "deleteUnit" -> {
                          // Scans every unit on every floor. If several are checked, the last one
                          // wins.
                          var currentUnit : CommercialFloorUnitsR? = null
                          floors?.forEach { floor ->
                              floor.floorUnitsR?.forEach { unitR ->
                                  if (unitR.isUnitCheck) {
                                      currentUnit = unitR
                                  }
                              }
                          }

                          showDeleteConfirm("deleteUnit", id = currentUnit?.id, unit = currentUnit)
                      }

                  }
            }
        })

        // 锁定 DrawerLayout 的手势
        viewDataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 初始化 RecyclerView
        viewDataBinding.rvUnitGroup.layoutManager = LinearLayoutManager(this)
        // Three lists share one screen: groups in the drawer, the floor column, and the unit grid
        // beside it.
        viewDataBinding.rvUnitGroup.adapter = unitGroupAdapter

        viewDataBinding.recyclerViewMain.adapter = floorAdapter
        viewDataBinding.recyclerViewMain.layoutManager = LinearLayoutManager(this)

        viewDataBinding.rvUnit.adapter = unitAdapter
        viewDataBinding.rvUnit.layoutManager = LinearLayoutManager(this)

        // Keeps the floor column and the unit grid vertically aligned, since row positions map
        // one-to-one.
        bindLeftRightScroll(viewDataBinding.recyclerViewMain, viewDataBinding.rvUnit)

    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    // 楼层列表与单元列表同步滚动
    private fun bindLeftRightScroll(rvFloors: RecyclerView, rvUnits: RecyclerView) {
        rvFloors.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Deltas are forwarded only while this list is being dragged or settling. scrollBy
                // on the other list does not change that list's scroll state, so the guard stops
                // the two listeners from echoing each other.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rvUnits.scrollBy(dx, dy)
                }
            }
        })
        rvUnits.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rvFloors.scrollBy(dx, dy)
                }
            }
        })
    }

    // 跳转 CreateCommercialUnitActivity 编辑单元组
    private fun navigateCreateUnit(floorUnitData: FloorUnitData, floorUnitGroupMembersR: ArrayList<String>) {
        // Opens an existing group for editing: keyIsCreateUnit is false and isGroup is true, and
        // the member ids are passed along.
        val bundle = Bundle().apply {
            putString("keyTowerId", towerId)
            putString("keyUnitId", floorUnitData.id)
            putBoolean("isSubUnit", false)
            putBoolean("isGroup", true)
            putBoolean("keyIsCreateUnit", false)
            putString("floorC", floorUnitData.floorC)
            putStringArrayList("unitGroupMembers", floorUnitGroupMembersR)
            putString("keyPropertyType", propertyType)
        }
        ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
    }

    /**
     * Builds a draft structure with no units from the generate form. For example, 10 floors, 2
     * below ground, 2 aliases, prefix "B", roof on and gross "100" give Roof (9), 8/F..3/F (8..3),
     * the two aliases (2, 1), then B1 (-1) and B2 (-2). That is 11 floors, each with gross 100.
     * Number fields must be empty or numeric, because BigDecimal throws on other text.
     */
    private fun buildTowerStructure(bean: CommercialTowerStructureGenerateBean): CommercialTowerStructureRsp {
        val grossC: BigDecimal? = bean.etGrossNumber?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
        // 创建塔楼结构响应对象
        val response = CommercialTowerStructureRsp()

        // 地下楼层数数量
        val numBelowGround: BigDecimal = bean.edBelowGroundNumber?.takeIf { it.isNotEmpty() }?.let {
            BigDecimal(it)
        } ?: BigDecimal.ZERO

        // 楼层总数
        val numFloors: BigDecimal = bean.edFloors?.takeIf { it.isNotEmpty() }?.let {
            BigDecimal(it)
        } ?: BigDecimal.ZERO

        // 创建楼层列表
        val floorList: MutableList<CommercialFloor> = mutableListOf()
        // Counts floors placed above ground so far. Numbered floors and aliases share it, so
        // physical numbers keep going down across both.
        var iIndex = 0

        // 总楼层数多于地下楼层与自定义楼层之和时，先生成普通楼层
        if (numFloors > numBelowGround.add(BigDecimal(bean.groupAliasArray.size))) {
            // 计算普通楼层数量
            val normalFloors =
                numFloors.subtract(numBelowGround).subtract(BigDecimal(bean.groupAliasArray.size))
                    .toInt()

            // 遍历普通楼层
            for (floorIndex in 1..normalFloors) {
                // 楼层号 (计算出来的实际楼号)
                val floorName = if (!bean.edFloorsFirstNumber.isNullOrEmpty()) {
                    // 使用用户指定的起始楼层号
                    val actualFloor =
                        numFloors.subtract(numBelowGround).add(BigDecimal(bean.edFloorsFirstNumber!!))
                            .toInt() - floorIndex
                    "$actualFloor/F"
                } else {
                    // 默认从1开始计数
                    val actualFloor =
                        numFloors.subtract(numBelowGround).toInt() - floorIndex + 1
                    "$actualFloor/F"
                }
                // 构建楼层对象：楼层号、楼层序号、楼层面积
                val floor = CommercialFloor(
                    floorName, null, null, null, null, null,
                    numFloors.subtract(numBelowGround).subtract(BigDecimal(iIndex)),
                    null, grossC
                )
                // With no start number, names count down from numFloors minus below-ground. A
                // start number of 1 gives the same names, and 0 shifts each name down by one.
                floorList.add(floor)
                iIndex++
            }
        }

        // 处理用户自定义名称的楼层
        for (floorAlias in bean.groupAliasArray) {
            val floor = CommercialFloor(
                floorAlias, null, null, null, null, null,
                numFloors.subtract(numBelowGround).subtract(BigDecimal(iIndex)),
                null, grossC
            )
            // Aliases are always added, even when their count leaves no room for numbered floors.
            floorList.add(floor)
            iIndex++
        }

        // 处理地下楼层
        for (undergroundIndex in 1..numBelowGround.toInt()) {
            // An unrecognised prefix adds no below-ground floors at all, even though the loop
            // runs.
            when (bean.belowGroundPrefixSelectTv) {
                "B" -> {
                    // 标准地下楼层命名：B1, B2, B3...
                    val undergroundFloor = CommercialFloor(
                        "B$undergroundIndex", null, null, null, null, null,
                        BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                        null, grossC
                    )
                    floorList.add(undergroundFloor)
                }

                "P" -> {
                    // 停车楼层命名：P1, P2, P3...
                    val parkingFloor = CommercialFloor(
                        "P$undergroundIndex", null, null, null, null, null,
                        BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                        null, grossC
                    )
                    floorList.add(parkingFloor)
                }

                "LG" -> {
                    // LG 楼层命名
                    when (bean.selectBelowGroundPrefixStar) {
                        "LG1" -> {
                            val lowerGroundFloor = CommercialFloor(
                                "LG$undergroundIndex", null, null, null, null, null,
                                BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                                null, grossC
                            )
                            floorList.add(lowerGroundFloor)
                        }

                        else -> {
                            // 简单的LG命名
                            if (undergroundIndex == 1) {
                                // Without the "LG1" choice, the first level is plain "LG" and the
                                // rest are numbered one lower: LG, LG1, LG2 for three levels.
                                // Physical numbers still go -1, -2, -3.
                                val simpleLgFloor = CommercialFloor(
                                    "LG", null, null, null, null, null,
                                    BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                                    null, grossC
                                )
                                floorList.add(simpleLgFloor)
                            } else {
                                val numberedLgFloor = CommercialFloor(
                                    "LG${undergroundIndex - 1}", null, null, null, null, null,
                                    BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                                    null, grossC
                                )
                                floorList.add(numberedLgFloor)
                            }
                        }
                    }
                }

                "UG" -> {
                    // UG 楼层命名
                    when (bean.selectBelowGroundPrefixStar) {
                        "UG1" -> {
                            val underGroundFloor = CommercialFloor(
                                "UG$undergroundIndex", null, null, null, null, null,
                                BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                                null, grossC
                            )
                            floorList.add(underGroundFloor)
                        }

                        else -> {
                            // 简单的UG命名
                            if (undergroundIndex == 1) {
                                // Same scheme as the plain LG case: UG, UG1, UG2 for three levels.
                                val simpleUgFloor = CommercialFloor(
                                    "UG", null, null, null, null, null,
                                    BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                                    null, grossC
                                )
                                floorList.add(simpleUgFloor)
                            } else {
                                val numberedUgFloor = CommercialFloor(
                                    "UG${undergroundIndex - 1}", null, null, null, null, null,
                                    BigDecimal.ZERO.subtract(BigDecimal(undergroundIndex)),
                                    null, grossC
                                )
                                floorList.add(numberedUgFloor)
                            }
                        }
                    }
                }
            }
        }

        // 检查是否设置了天台（Roof）楼层
        if (bean.hasRoofSwitch == true) {
            // 在楼层列表开头添加天台楼层
            val roofFloor = CommercialFloor(
                "Roof", null, null, null, null, null,
                numFloors.subtract(numBelowGround).add(BigDecimal(1)),
                null, grossC
            )
            // The roof sits one above the top numbered floor and goes first in the list.
            floorList.add(0, roofFloor)
        }

        // 移除隐藏项
        bean.hiddenAllArray.removeAll(bean.hiddenArray)

        // 设置别名

        for (i in 0..bean.hiddenAllArray.size-1){
            // Labels are assigned by position, starting at the roof. hiddenAllArray has already
            // had hiddenArray removed in place, which changes the bean. It must not hold more rows
            // than floorList, and every entry must be a DefaultFilterRow.
            val hiddenItem = bean.hiddenAllArray[i] as DefaultFilterRow
            floorList[i].aliasC = hiddenItem.label
        }
        response.floors = floorList

        return response
    }

    /**
     * Button sets: a floor on a saved tower gives editArea, addUnit and deleteFloor; a floor in
     * generate mode gives editArea; an alias adds editFloorAlias; nothing selected on a saved
     * tower gives addFloor and mergeUnit. Nothing selected in generate mode gives no buttons,
     * which shows addGenerate instead.
     */
    private fun updateBottomButtons(
        showFloorButton: Boolean,
        showAliasButton: Boolean,
        isGenerate: Boolean = false
    ) {
        bottomItems.clear()

        // 楼层按钮
        if (showFloorButton) {
            if (!isGenerate) {
                bottomItems.add(
                    TowerStructureBottomBean(
                        resourceId = R.mipmap.ic_loft,
                        text = getString(com.priratec.properties.R.string.bottom_button_text_edit_area),
                        status = "editArea"
                    )
                )

                bottomItems.add(
                    TowerStructureBottomBean(
                        resourceId = R.mipmap.unit,
                        text = getString(R.string.bottom_button_text_addunit),
                        status = "addUnit"
                    )
                )
                bottomItems.add(
                    TowerStructureBottomBean(
                        resourceId = R.mipmap.ic_clean,
                        text = getString(R.string.bottom_button_text_delete),
                        status = "deleteFloor"
                    )
                )
            } else {
                bottomItems.add(
                    TowerStructureBottomBean(
                        resourceId = R.mipmap.ic_loft,
                        text = getString(com.priratec.properties.R.string.bottom_button_text_edit_area),
                        status = "editArea"
                    )
                )
            }

        }

        // 别名按钮
        if (showAliasButton) {
            bottomItems.add(
                TowerStructureBottomBean(
                    resourceId = R.mipmap.ic_alias,
                    text = getString(com.priratec.properties.R.string.bottom_button_text_edit_alias),
                    status = "editFloorAlias"
                )
            )
        }

        if (!showFloorButton && !showAliasButton && !isGenerate) {
            bottomItems.add(
                TowerStructureBottomBean(
                    resourceId = R.mipmap.ic_loft,
                    text = getString(com.priratec.properties.R.string.bottom_button_text_add_floors),
                    status = "addFloor"
                )
            )

            bottomItems.add(
                TowerStructureBottomBean(
                    resourceId = R.mipmap.ic_merge,
                    text = getString(R.string.bottom_button_text_merge_unit),
                    status = "mergeUnit"
                )
            )
        }

        if (bottomItems.size > 0) {
            viewDataBinding.addGenerate.visibility = View.GONE
            viewDataBinding.rvBottom.visibility = View.VISIBLE
            bottomAdapter.setList(bottomItems)
            // One column per button, so all buttons share a single row.
            viewDataBinding.rvBottom.layoutManager = GridLayoutManager(this, bottomItems.size)
            bottomAdapter.run { notifyDataSetChanged() }
        } else {
            viewDataBinding.addGenerate.visibility = View.VISIBLE
            viewDataBinding.rvBottom.visibility = View.GONE
        }

    }

    /**
     * Blank input is ignored. A floor with no id is a draft, so it is renamed in memory and both
     * grids are redrawn. Otherwise the new alias is sent to the server.
     */
    private fun showEditDialog(
        type: String,
        currentValue: String,
        id:String?,
        floor: CommercialFloor? = null
    ) {
        val editDialog = BottomEditDialog(
            type,
            currentValue,
            object : BottomEditDialog.OnConfirmListener {
                override fun onConfirm(type: String, content: String) {
                    if (StringUtil.isEmpty(content)) {
                        return
                    }
                    when (type) {
                        "editFloorAlias" -> {
                            if (StringUtil.isEmpty(id)) {
                                floor?.aliasC = content
                                floorAdapter.run { notifyDataSetChanged() }
                                unitAdapter.run { notifyDataSetChanged() }
                            } else {
                                showLoading()

                                viewModel.editFloorAlias(
                                    UpdateCommercialFloorReq(
                                            UpdateFloorReq(
                                                id = id,
                                                aliasC = content)
                                        )
                                    )
                            }

                        }
                    }
                }

            },
            title = getString(R.string.bottom_button_text_edit_alias),
        )
        editDialog.show(supportFragmentManager, "editFloorAlias")
    }

    /**
     * status picks the action once the user confirms. id may be null, and only the deleteUnit
     * branch treats a missing id as a local draft unit.
     */
    private fun showDeleteConfirm(status :String,id: String?,  floor: CommercialFloor? = null, unit :CommercialFloorUnitsR? = null) {
        DialogUtils.showTipsDialog(this, "", getString(R.string.contact_delete_record), confirmListener = object : OnConfirmListener {

        override fun onConfirm() {
            // Any message still showing is dismissed before any delete branch runs, including the local-only one.
            SnackbarUtils.dismiss()
            when (status) {
                "deleteFloor" -> {
                    showLoading()
                    viewModel.deleteFloor(
                        UpdateFloorReq(
                            id = id
                        )
                    )
                }

                "deleteUnit" -> {
                    // Draft unit with no id: every floor is cleared and re-enabled, and the chosen
                    // unit is dropped by replacing its floor's list with a copy. The loop walks
                    // the old list, so removing from the copy does not disturb it.
                    if (StringUtil.isEmpty(id)) {
                        floors?.forEach { floor ->
                            floor.isFloorCheck = false
                            floor.isAliasCheck = false
                            floor.isAliasEnable = true
                            floor.isFloorEnable = true
                            floor.floorUnitsR?.let { unitRList ->
                                for (unitR in unitRList) {
                                    if (unitR == unit) {
                                        floor.floorUnitsR = floor.floorUnitsR?.toMutableList()?.apply {
                                            remove(unitR)
                                        }
                                    }else {
                                        unitR.isUnitCheck = false
                                        unitR.isenable = true
                                    }
                                }
                            }
                        }
                        floorAdapter.run { notifyDataSetChanged() }
                        unitAdapter.run { notifyDataSetChanged() }

                        // Returns the bar to the empty generate state, since only draft units
                        // reach this branch.
                        updateBottomButtons(false, false, true)
                    } else {
                        showLoading()
                        viewModel.deleteUnit(
                            DeleteCommercialUnitGroupReq(
                                    recordsId = id,
                                    isDeleteRelatedRecords = false
                                    )
                        )
                    }
                }

                "unitGroupDelete" ->{
                    showLoading()
                    viewModel.deleteUnitGroup(
                        DeleteCommercialUnitGroupReq(
                            recordsId = id,
                            isDeleteRelatedRecords = false
                        )
                    )
                }
             }
        }

        }, cancelListener = CancelListener.instance)
    }

    /**
     * Receives the generate form from the event bus. A payload that is not a
     * CommercialTowerStructureGenerateBean throws ClassCastException.
     */
    inner class GenerateObserver : Observer<Any> {
        override fun onChanged(generateBean: Any) {
            generateBean as CommercialTowerStructureGenerateBean
            showLoading()
            GenerateResultAction(generateBean).invoke()
        }

        /**
         * Builds the structure from the generate bean on the main thread, then notifies the handler.
         */
        inner class GenerateResultAction(private val generateBean: Any) : () -> Unit {
            override fun invoke() {
                val message = Message()
                // Runs on the main thread, so the fields assigned below are written there and
                // read only after the handler message arrives.
                val rsp = buildTowerStructure(generateBean as CommercialTowerStructureGenerateBean)
                unitGroups = rsp.unitGroups
                // Highest physical floor first, so the roof leads and the deepest basement comes
                // last.
                floors = rsp.floors?.sortedWith(PhysicalFloorDescComparator())
                rsp.floors = floors
                floors?.forEach { floor ->
                    floorUnits = floor.floorUnitsR?.sortedWith(FloorUnitNoComparator())
                    floor.floorUnitsR = floorUnits
                    floorUnits?.forEach { floorUnit ->
                        rsp.units = rsp.units?.filter { unit -> unit.approvalStatusC == "Approved" }
                        rsp.units?.forEach { unit ->
                            if (floorUnit.id == unit.floorUnitC) {
                                floorUnit.isCreateUnit = true
                            }
                        }
                    }
                }
                towerStructure = rsp
                generateHandler.sendMessage(message)
            }
        }
    }

    inner class ResponseObserver :
        Observer<BaseResp<CommercialTowerStructureRsp>> {
        /**
         * Loading is dismissed for every state. Success shows it again at once, and
         * responseHandler clears it once the lists are refreshed.
         */
        override fun onChanged(value: BaseResp<CommercialTowerStructureRsp>) {
            dismissLoading()
            when (value.dataState) {
                DataState.STATE_SUCCESS -> {
                    showLoading()
                    ResponseAction(value).invoke()
                    return
                }
                // Loading updates are ignored, and any other state falls through to show its
                // message if it is not blank.
                DataState.STATE_LOADING -> return
                else -> {}
            }
            if (!value.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this@CommercialTowerStructureActivity, value.msg!!)
            }
        }

        /**
         * Sorts floors and their units on the main thread, marks units that already exist,
         * then notifies the handler.
         */
        inner class ResponseAction(private val it: BaseResp<CommercialTowerStructureRsp>) : () -> Unit {
            override fun invoke() {
                val message = Message()
                val dataobj = it.data?.dataobj
                // With no dataobj the previous towerStructure and isGenerateMode stay as they were,
                // yet the handler is still notified.
                if (dataobj != null) {
                    isGenerateMode = false
                    unitGroups = dataobj.unitGroups
                    // Same descending physical-floor order as the generate path.
                    floors = dataobj.floors?.sortedWith(FloorPhysicalDescComparator())
                    dataobj.floors = floors
                    floors?.forEach { floor ->
                        floorUnits = floor.floorUnitsR?.sortedWith(UnitNoComparator())
                        floor.floorUnitsR = floorUnits
                        floorUnits?.forEach { floorUnit ->
                            dataobj.units = dataobj.units?.filter { unit -> unit.approvalStatusC == "Approved" }
                            dataobj.units?.forEach { unit ->
                                if (floorUnit.id == unit.floorUnitC) {
                                    floorUnit.isCreateUnit = true
                                }
                            }
                        }
                    }
                    towerStructure = dataobj
                }
                responseHandler.sendMessage(message)
            }
        }
    }

    /**
     * Forwards scroll deltas to target only while the source list is not idle, the same rule
     * bindLeftRightScroll applies.
     */
    class LeftRightScrollListener1(private val target: RecyclerView) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                target.scrollBy(dx, dy)
            }
        }
    }

    class LeftRightScrollListener2(private val target: RecyclerView) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                target.scrollBy(dx, dy)
            }
        }
    }

    /**
     * Each invoke resolves CommercialTowerStructureModel through Koin's getViewModel, using the
     * given qualifier, state, owner and parameters.
     */
    class ModelLazy(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?
    ) : () -> CommercialTowerStructureModel {
        override fun invoke(): CommercialTowerStructureModel =
            activity.getViewModel(
                qualifier,
                state,
                owner,
                CommercialTowerStructureModel::class,
                parameters
            )
    }

    class ActivityStoreLazy(private val activity: ComponentActivity) : () -> ViewModelOwner {
        /**
         * The activity serves as both the ViewModel store owner and the saved-state owner.
         */
        override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
    }

    class FloorPhysicalDescComparator<T> : Comparator<T> {
        /**
         * Descending by physicalFloorC. Because the arguments are swapped, compareValues puts null
         * floors last; for example 9, 8, -1, -2, null.
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o2 as CommercialFloor).physicalFloorC, (o1 as CommercialFloor).physicalFloorC)
    }

    class GrossAreaComparator<T> : Comparator<T> {
        /**
         * Ascending by grossC as a float. A floor with null grossC throws.
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloor).grossC!!.toFloat(), (o2 as CommercialFloor).grossC!!.toFloat())
    }

    class AreaComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloor).grossC!!.toFloat(), (o2 as CommercialFloor).grossC!!.toFloat())
    }

    class PhysicalFloorDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o2 as CommercialFloor).physicalFloorC, (o1 as CommercialFloor).physicalFloorC)
    }

    class UnitNoComparator<T> : Comparator<T> {
        /**
         * Ascending by noC using its natural order; compareValues puts a null noC first.
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloorUnitsR).noC, (o2 as CommercialFloorUnitsR).noC)
    }

    class FloorUnitNoComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloorUnitsR).noC, (o2 as CommercialFloorUnitsR).noC)
    }

    /**
     * Shared dialog cancel handler that only dismisses any showing snackbar. Reuse goes through
     * the single instance.
     */
    class CancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }

        companion object {
            val instance = CancelListener()
        }
    }

    class IntValueComparator<T> : Comparator<T> {
        /**
         * Compares after truncating to Int, so 2.7 and 2.1 compare as equal.
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as Number).toInt(), (o2 as Number).toInt())
    }
}
