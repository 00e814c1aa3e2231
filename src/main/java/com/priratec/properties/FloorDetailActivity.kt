/*
 * Shows one floor of a tower and lets the user act on its units. loadData reads the intent extras
 * and queries the tower structure. The structure observer in initData picks out the floor whose id
 * matches floorId and calls bindFloor, which fills the header and the list and sets up the click
 * listener. A unit or sub-unit click stores the selection in fields (selectedPosition, unitId,
 * floorUnitId, isSubUnit) and opens a popup menu. handleOption reads those fields to build Bundle
 * extras for an ARouter route, or to send a delete through the view model, whose observer closes
 * the screen on success.
 */
package com.priratec.properties

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.CommercialUnitAdapter
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.CommercialFloorUnitsR
import com.priratec.properties.bean.response.FloorUnitGroupMembersR
import com.priratec.properties.bean.response.Unit
import com.priratec.properties.databinding.ActivityFloorDetailBinding
import com.priratec.properties.model.CommercialPropertyUnitDetailViewModel
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.blankj.utilcode.util.SnackbarUtils
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

@Route(path = "/properties/FloorDetailActivity")
class FloorDetailActivity : BaseListActivity<CommercialFloorUnitsR, CommercialUnitAdapter, ActivityFloorDetailBinding>() {

    /**
     * Read from the "unitOfMeasurementC" extra; it is shown abbreviated in the header and passed
     * unchanged to the adapter.
     */
    var unitOfMeasurement: String? = null

    /**
     * Read from the "floorC" extra; it selects the floor in the structure response and is
     * forwarded to the create and edit screens.
     */
    var floorId: String? = null

    var propertyId: String? = null

    private val towerStructureModel: CommercialTowerStructureModel by viewModel()

    /**
     * Used as the query key for the tower structure and forwarded as "keyTowerId" on every
     * navigation that creates or edits a unit.
     */
    var towerId: String? = null

    var propertyType: String? = null

    private val unitDetailViewModel: CommercialPropertyUnitDetailViewModel by viewModel()

    /**
     * Set only when the response contains a floor with id floorId; if none matches, it keeps its
     * previous value, which may be null.
     */
    private var floor: CommercialFloor? = null

    /**
     * All units from the last successful response; sub-unit clicks search it for the unit linked
     * to the clicked sub unit.
     */
    private var units: List<Unit>? = null

    /**
     * The popup labels. The list is changed in place: "Add Sub Unit" is inserted at index 0 for
     * sublet units and removed otherwise. handleOption matches these exact strings, so a label
     * edited here must also be edited there.
     */
    var subUnitOptions = arrayListOf("Detail", "Edit", "Delete", "Create Listing")

    /**
     * Index into floor.floorUnitsR of the last clicked item; "Add Sub Unit" reads the parent's
     * gross and its sublet children through it.
     */
    private var selectedPosition = 0

    private var floorUnitId: String? = null

    /**
     * Decides whether Edit forwards "floorUnitC" and which isSubUnit flag the create screen
     * receives.
     */
    private var isSubUnit = false

    private var selectedUnit: FloorUnitGroupMembersR? = null

    /**
     * Id passed to Detail, Edit, Create Listing and Delete. After a unit click it is the clicked
     * item's id. After a sub-unit click it is the linked approved Unit's id, or null when no unit
     * is linked.
     */
    private var unitId: String? = null

    private var selectedSubUnit: FloorUnitGroupMembersR? = null

    override fun getLayoutId(): Int = R.layout.activity_floor_detail
    override fun isFullScreenLayout(): Boolean = true

    /**
     * Only stops the refresh indicator; the rows come from the tower structure query, not from
     * paging.
     */
    override fun loadPage(mCurrentPage: Int) {
        swipeRefreshLayout?.finishRefresh()
    }

    override fun createAdapter(): CommercialUnitAdapter = CommercialUnitAdapter()

    override fun loadData() {
        viewDataBinding.backButton.setOnClickListener { finish() }
        unitOfMeasurement = intent.getStringExtra("unitOfMeasurementC")
        floorId = intent.getStringExtra("floorC")
        // isEmptyValue is applied only when the extra is present; without it the field stays null.
        if (intent.hasExtra("keyPropertyId")) propertyId =
            StringUtil.isEmptyValue(intent.getStringExtra("keyPropertyId"))
        if (intent.hasExtra("keyTowerId")) towerId =
            StringUtil.isEmptyValue(intent.getStringExtra("keyTowerId"))
        propertyType = intent.getStringExtra("keyPropertyType")
        // Pull-to-refresh is disabled, so the structure is loaded once per screen creation.
        viewDataBinding.swipeRefreshLayoutMain.isEnabled = false
        showLoading()
        // The result arrives in the towerStructure observer, which dismisses the loading shown
        // just above.
        towerStructureModel.queryTowerStructure(TowerStructureRequest(towerId = towerId))
    }

    override fun initData() {
        // On success with an empty errorCode, the screen shows a toast, broadcasts the delete and
        // closes. "record_delete_003" asks for confirmation with the server message,
        // "record_delete_002" shows that message as an error, and any other code only dismisses
        // the loading.
        unitDetailViewModel.deleteResult.observe(this) { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    if (resp.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(
                            this,
                            getString(R.string.delete_successfully)
                        )
                        // Posts on the "isDeleteCommercialUnit" channel so screens observing it
                        // can react; this screen finishes right after.
                        LiveEventBus.get().with("isDeleteCommercialUnit", String::class.java)?.postValue("")
                        finish()
                    } else {
                        if(resp.data?.dataobj?.errorCode == "record_delete_003"){
                            DialogUtils.showTipsDialog(
                                this,
                                "", resp.data?.dataobj?.msg ?: "",
                                null,null,
                                {
                                    SnackbarUtils.dismiss()
                                    showLoading()
                                    // The confirmed retry passes true as the second argument,
                                    // unlike the first request sent from the Delete option.
                                    unitDetailViewModel.deleteCommercialUnit(
                                        DeleteObjRelatedRecordData(unitId, true)
                                    )
                                }, { SnackbarUtils.dismiss() }
                            )
                        } else if(resp.data?.dataobj?.errorCode == "record_delete_002"){
                            ToastUtil.showErrorUtil(this, resp.data?.dataobj?.msg?:"error")
                        }
                    }
                }

                else -> {
                    if (!resp.msg.isNullOrBlank()) ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        }

        // Any post on this channel closes the screen, whatever the payload.
        LiveEventBus.get().with("isSaveCommercialUnit", String::class.java)?.observe(this) { finish() }

        towerStructureModel.towerStructure.observe(this) { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Each floor's units are sorted by noC. A floor unit gets isCreateUnit = true
                    // when some Approved unit has floorUnitC equal to its id. For example, floor
                    // unit "F1" with a unit {floorUnitC "F1", Approved} is marked, but with a
                    // Pending unit it is left unchanged.
                    resp.data?.dataobj?.let { data ->
                        data.floors?.forEach { floor ->
                            floor.floorUnitsR = floor.floorUnitsR?.sortedBy { it.noC }
                            // Floor units that already have an approved unit can be opened
                            floor.floorUnitsR?.forEach { floorUnits ->
                                data.units?.filter { it.approvalStatusC == "Approved" }
                                    ?.forEach { unit ->
                                        if (floorUnits.id == unit.floorUnitC) {
                                            floorUnits.isCreateUnit = true
                                        }
                                    }
                            }
                        }
                        // The first floor whose id equals floorId wins; later duplicates are
                        // ignored.
                        data.floors?.filter { it.id == floorId }?.firstOrNull()?.let { floor = it }
                        // A response without a units list leaves units null.
                        units = data.units?.toList()
                        // Every successful response rebinds the header, the adapter settings and
                        // the list.
                        bindFloor()
                    }
                }

                // A missing connection shows nothing beyond dismissing the loading.
                DataState.STATE_NOT_CONNECT -> {}
                else -> {
                    if (!resp.msg.isNullOrBlank()) ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        }
    }

    /**
     * Known area names map to short forms and any other value passes through unchanged, so an
     * empty unitOfMeasurement renders as "()" in the header.
     */
    private fun convertUnitAbbreviation(unit: String): String {
        return when (unit) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> unit
        }
    }

    private fun bindFloor() {
        viewDataBinding.tvAlias.text = floor?.aliasC
        // The gross text is formatted only when grossC is non-null; otherwise the view receives
        // null.
        viewDataBinding.tvGross.text = floor?.grossC?.let { TextUtil.toRoomFormat(it) }
        viewDataBinding.tvGrossMeasurement.text = "(${convertUnitAbbreviation(unitOfMeasurement ?: "")})"

        mAdapter?.unitGroupName = floor?.aliasC
        mAdapter?.unitOfMeasurement = unitOfMeasurement
        // A new listener object is assigned on each bind, replacing the previous one.
        mAdapter?.clickListener = object : CommercialUnitAdapter.UnitClickListener {
            override fun onSubUnitClick(subUnit: FloorUnitGroupMembersR?, position: Int) {
                selectedPosition = position
                isSubUnit = true
                selectedSubUnit = subUnit
                // Forwarded as "floorUnitC" by "Add Sub Unit" and by Edit when isSubUnit is true.
                floorUnitId = subUnit?.floorUnitC
                unitId = null
                // A sub unit is linked through Unit.floorUnitC equal to the sub unit's own id, not
                // to its floorUnitC.
                val unit = units?.filter { it.floorUnitC == subUnit?.id }
                if (!unit.isNullOrEmpty()) {
                    // A sub unit whose linked unit is not approved opens no menu. A sub unit with
                    // no linked unit still opens it, with unitId left null.
                    if (unit.first().approvalStatusC != "Approved") return
                    unitId = unit.first().id
                }

                // The sub-unit menu never offers "Add Sub Unit", even if an earlier unit click
                // added it.
                subUnitOptions.remove("Add Sub Unit")
                val popupMenu = PopupMenuBuilder(this@FloorDetailActivity)
                popupMenu.builder()
                    ?.setCancelable(true)
                    ?.setCanceledOnTouchOutside(true)
                    ?.setItems(subUnitOptions, object : PopupMenuBuilder.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The label is looked up by index in the same list passed to setItems;
                            // the list is only changed before show, so the index matches the shown
                            // item.
                            handleOption(subUnitOptions[position])
                        }
                    })
                    ?.create()
                popupMenu.show()
            }

            override fun onUnitClick(unit: FloorUnitGroupMembersR?, position: Int) {
                // Clicks on floor units without an approved unit do nothing. position indexes
                // floor.floorUnitsR, whose copy is what showData receives, so both lists must keep
                // the same order.
                if (!floor?.floorUnitsR!![position].isCreateUnit) return
                unitId = unit?.id
                selectedPosition = position
                selectedUnit = unit
                floorUnitId = unit?.floorUnitC
                isSubUnit = false
                // Sublet floor units get "Add Sub Unit" once at the top; the contains check
                // prevents duplicates on repeated clicks.
                if (floor?.floorUnitsR!![position].isSubletC) {
                    if (!subUnitOptions.contains("Add Sub Unit")) {
                        subUnitOptions.add(
                            0,
                            "Add Sub Unit"
                        )
                    }
                } else {
                    subUnitOptions.remove("Add Sub Unit")
                }
                val popupMenu = PopupMenuBuilder(this@FloorDetailActivity)
                popupMenu.builder()
                    ?.setCancelable(true)
                    ?.setCanceledOnTouchOutside(true)
                    ?.setItems(subUnitOptions, object : PopupMenuBuilder.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            handleOption(subUnitOptions[position])
                        }
                    })
                    ?.create()
                popupMenu.show()
            }
        }
        showData(floor?.floorUnitsR?.toList())
    }

    private fun handleOption(type: String) {
        when (type) {
            "Add Sub Unit" -> {
                // Adds up the gross of existing sublet children and skips any with null grossC. If
                // the total reaches the parent's gross, no sub unit can be added. For example, a
                // parent of 100 with children 60 and 40 gives 100 and is blocked, while children
                // 60 alone give 60 and are allowed.
                var sum = BigDecimal.ZERO
                floor?.floorUnitsR!![selectedPosition].subletFloorUnitsR?.forEach {
                    it.grossC?.let { gross -> sum = sum.add(gross) }
                }
                // BigDecimal comparison ignores scale, so 100 and 100.00 count as equal and block.
                if(sum >= floor?.floorUnitsR!![selectedPosition].grossC) {
                    ToastUtil.showWarningUtil(
                        this@FloorDetailActivity,
                        "There's no available space to add more sub unit."
                    )
                    return
                }
                val bundle = Bundle()
                bundle.putString("keyTowerId", towerId)
                bundle.putBoolean("keyIsCreateUnit", true)
                bundle.putString("floorC", floorId)
                bundle.putString("floorUnitC", floorUnitId)
                bundle.putString("keyPropertyType", propertyType)
                bundle.putBoolean("isSubUnit", true)
                // Opens the create screen in create mode for a sub unit on this floor, carrying
                // the parent's floorUnitC.
                ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
            }

            "Detail" -> {
                val bundle = Bundle()
                bundle.putString("id", unitId)
                // The detail screen receives the unit id and a fixed "Unit" type.
                bundle.putString("property_type", "Unit")
                ARouterUtils.navigation("/properties/PropertyCommercialUnitDetailActivity", bundle)
            }

            "Edit" -> {
                val bundle = Bundle()
                bundle.putString("keyTowerId", towerId)
                bundle.putString("keyUnitId", unitId)
                bundle.putBoolean("keyIsCreateUnit", false)
                // In edit mode the create screen gets the unit id; "floorUnitC" is added only for
                // sub units.
                bundle.putBoolean("isSubUnit", isSubUnit)
                bundle.putString("floorC", floorId)
                if (isSubUnit) {
                    bundle.putString("floorUnitC", floorUnitId)
                }
                bundle.putString("keyPropertyType", propertyType)
                ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
            }

            "Create Listing" -> {
                val bundle = Bundle()
                bundle.putString("unitId", unitId)
                // Opens the listing screen in create mode, flagged as coming from a unit.
                bundle.putBoolean("editListing", false)
                bundle.putBoolean("isFromUnitSuccess", true)
                ARouterUtils.navigation("/listing/CreateCommercialListingActivity", bundle)
            }

            "Delete" -> {
                // Asks for confirmation first. The request sent on confirm uses the one-argument
                // form, and the delete observer may then ask again and resend with true.
                val text = getString(R.string.contact_delete_record)
                DialogUtils.showTipsDialog(
                    this, "", text,
                    null,null,
                    {
                        SnackbarUtils.dismiss()
                        showLoading()
                        unitDetailViewModel.deleteCommercialUnit(
                            DeleteObjRelatedRecordData(unitId)
                        )
                    }, { SnackbarUtils.dismiss() }
                )
            }
        }
    }

    override fun initListeners() {
        // Creates a top-level unit on this floor; no "floorUnitC" is sent and isSubUnit is false.
        viewDataBinding.addUnitLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("keyTowerId", towerId)
            bundle.putBoolean("keyIsCreateUnit", true)
            bundle.putString("floorC", floorId)
            bundle.putBoolean("isSubUnit", false)
            bundle.putString("keyPropertyType", propertyType)
            ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
        }
    }
}
