/*
 * Collects a new floor for a tower: its physical floor number, an alias and a list of unit
 * aliases, then sends them through TowerStructureModel.addFloor and, on success, posts true on the
 * "add_floor_unit" bus channel and closes. The intent's addFloorType picks one of two modes. In
 * add-floors mode the number field is locked and the two buttons only switch it between one above
 * the top floor and one below the bottom floor. Otherwise the number starts half a floor above the
 * checked floor, moves in steps of 0.5 and is clamped and snapped to a .5 value when the field
 * loses focus. The units list is edited in place by the adapter callbacks and read on submit, and
 * currentFloor feeds the duplicate check.
 */
package com.priratec.properties

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import app.common.base.LiveEventBus as LiveDataBus
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.AddFloorUnitAdapter
import com.priratec.properties.bean.request.FloorUnitReq
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.TowerStructureRsp
import com.priratec.properties.databinding.ActivityAddFloorsBinding
import com.priratec.properties.model.TowerStructureModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

@Route(path = "/properties/AddFloorActivity")
class AddFloorActivity : BaseActivity<ActivityAddFloorsBinding>() {
    /**
     * Read from the intent; its floors set maxFloor, minFloor and currentFloor and are searched
     * for duplicate numbers and aliases.
     */
    var towerStructure: TowerStructureRsp? = null
    var towerId: String? = null
    /**
     * Compared with the bottom_button_text_add_floors string to choose the mode, and shown as the
     * screen title.
     */
    var addFloorType: String? = null
    /**
     * In add-floors mode this is the top floor plus one; in the other mode it is the top floor
     * itself.
     */
    var maxFloor: BigDecimal? = null
    var minFloor: BigDecimal? = null
    /**
     * Set only from the checked floor at start, by the 0.5 steps and by normalizeFloor;
     * validateInput checks this value, while the request parses the field text.
     */
    var currentFloor: BigDecimal? = null
    var unitAdapter = AddFloorUnitAdapter()
    /**
     * Alias text per adapter row, indexed by row position; blank entries are kept here and dropped
     * on submit.
     */
    var units = mutableListOf<String>()
    /**
     * Running counter for FloorUnitReq.noC, reset to 1 on each submit.
     */
    var unitIndex = 1
    private val towerModel by viewModel<TowerStructureModel>()
    override fun getLayoutId(): Int {
        return R.layout.activity_add_floors
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initViews() {
        //初始化添加的Unit Adapter
        units.add("")
        // Starting with one empty row gives the adapter a row 0, which the child click handler
        // never removes.
        unitAdapter.setNewInstance(units)
        viewDataBinding.rvUnit.run {
            adapter = unitAdapter
            layoutManager = LinearLayoutManager(this@AddFloorActivity)
        }


    }

    override fun initData() {
        // Loading shown on submit is dismissed here for both outcomes; a failure with a blank
        // message closes the spinner silently.
        towerModel.floorUpdateResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("add_floor_unit").value = true
                finish()
            } else {
                if (it.msg?.isNotBlank() == true) ToastUtil.showErrorUtil(this, it.msg!!)
            }
        }
    }

    override fun initListeners() {
        unitAdapter.listener = object : AddFloorUnitAdapter.UnitAliasListener {
            override fun onAliasChanged(text: String, pos: Int) {
                // The adapter reports edits by row position, so pos must still match an index in
                // units.
                units[pos] = text
            }

        }
        // A child click on row 0 appends an empty row, while one on any other row deletes that
        // row; the whole list is then redrawn.
        unitAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position == 0) units.add("") else units.removeAt(position)
            adapter.notifyDataSetChanged()
        }
        viewDataBinding.tvSubtract.setOnClickListener {
            viewDataBinding.edFloors.clearFocus()
            // In add-floors mode the field only takes minFloor; the button states are set here
            // directly, not by stepping.
            if (addFloorType == getString(R.string.bottom_button_text_add_floors)) {
                viewDataBinding.edFloors.setText(minFloor.toString())
                viewDataBinding.tvAdd.isEnabled = true
                viewDataBinding.tvSubtract.isEnabled = false
                viewDataBinding.tvSubtract.setBackgroundResource(R
                    .drawable.card_white_gray_r4)
                viewDataBinding.tvAdd.setBackgroundResource(R
                    .drawable.card_white_solid_4r)
            } else {
                // Clearing focus first runs normalizeFloor, so the step starts from a snapped
                // value; for example 3.5 becomes 3.0.
                currentFloor = currentFloor?.minus(BigDecimal("0.5"))
                viewDataBinding.edFloors.setText(currentFloor.toString())
            }
        }
        viewDataBinding.tvAdd.setOnClickListener {
            viewDataBinding.edFloors.clearFocus()
            if (addFloorType == getString(R.string.bottom_button_text_add_floors)) {
                viewDataBinding.edFloors.setText(maxFloor.toString())
                viewDataBinding.tvAdd.isEnabled = false
                viewDataBinding.tvSubtract.isEnabled = true
                viewDataBinding.tvAdd.setBackgroundResource(R
                    .drawable.card_white_gray_r4)
                viewDataBinding.tvSubtract.setBackgroundResource(R
                    .drawable.card_white_solid_4r)
            } else {
                currentFloor = currentFloor?.plus(BigDecimal("0.5"))
                viewDataBinding.edFloors.setText(currentFloor.toString())
            }

        }
        viewDataBinding.edFloors.setOnClickListener {
            viewDataBinding.edFloors.requestFocus()
        }
        // Normalizing only on focus loss lets the user type partial values such as "3." without
        // them being rewritten.
        viewDataBinding.edFloors.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                normalizeFloor()
            }
        }
        viewDataBinding.edFloors.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text that is not a number leaves both buttons as they were.
                if (s.toString().toBigDecimalOrNull() == null) return
                if (!StringUtil.isEmpty(s.toString())) {
                    // Subtract is disabled at or below 1.5, the lowest value normalizeFloor keeps.
                    if (BigDecimal(s.toString()) <= BigDecimal("1.5")) {
                        viewDataBinding.tvSubtract.setBackgroundResource(R
                            .drawable.card_white_gray_r4)
                        viewDataBinding.tvSubtract.isEnabled = false
                    } else {
                        viewDataBinding.tvSubtract.setBackgroundResource(R
                            .drawable.card_white_solid_4r)
                        viewDataBinding.tvSubtract.isEnabled = true
                    }
                }

                // an empty field cannot be parsed as a number
                if (StringUtil.isEmpty(s.toString())) return

                // This comparison throws on a null maxFloor.
                if (BigDecimal(s.toString()) >= maxFloor?.minus(BigDecimal("0.5"))) {
                    viewDataBinding.tvAdd.setBackgroundResource(R
                        .drawable.card_white_gray_r4)
                    viewDataBinding.tvAdd.isEnabled = false
                } else {
                    viewDataBinding.tvAdd.setBackgroundResource(R
                        .drawable.card_white_solid_4r)
                    viewDataBinding.tvAdd.isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     *规范输入浮点数
     */
    private fun normalizeFloor() {
        // Examples with maxFloor 10: "" or ".5" becomes 1.5, "1.2" becomes 1.5, "12" becomes 9.5
        // via toRoomFormat, "4.9" becomes 4.5, and "4" stays as typed.
        var str = viewDataBinding.edFloors.text.toString()
        if (StringUtil.isEmpty(str)) {
            viewDataBinding.edFloors.setText("1.5")
        } else {
            if (str.startsWith(".") || str.toBigDecimalOrNull() == null) {
                //不满足条件
                viewDataBinding.edFloors.setText("1.5")
            } else {
                if (BigDecimal(str) < BigDecimal("1.5")) {
                    viewDataBinding.edFloors.setText("1.5")
                } else {
                    // compareTo returns 1 only when the input is strictly above maxFloor minus
                    // 0.5.
                    if (BigDecimal(str).compareTo(
                            maxFloor?.minus(BigDecimal("0.5"))
                        ) == 1
                    ) {
                        viewDataBinding.edFloors.setText(
                            maxFloor?.minus(BigDecimal("0.5"))?.let { TextUtil.toRoomFormat(it) }.toString()
                        )
                    } else {
                        //需要进行处理
                        if (str.contains(".")) {
                            //获取正数部分和小数部分
                            val split = str.split(".")
                            // The fractional part is dropped and 0.5 added, so any decimal snaps
                            // down to its .5 value.
                            val first = split[0]
                            val newVal = BigDecimal(first).plus(BigDecimal("0.5"))
                            viewDataBinding.edFloors.setText(TextUtil.toRoomFormat(newVal))
                        }
                    }
                }
            }

        }
        str = viewDataBinding.edFloors.text.toString()
        // Re-reads the field after any rewrite above, so currentFloor matches what is shown.
        currentFloor = BigDecimal(str)
    }

    override fun initBeforeViews() {
        //getIntent
        towerId = intent.getStringExtra("keyTowerId")
        // The non-null cast requires the towerStructureData extra to be present.
        towerStructure = intent.getSerializableExtra("towerStructureData") as
                TowerStructureRsp
        addFloorType = intent.getStringExtra("addFloorType")
        val isAddFloors = addFloorType == getString(R.string.bottom_button_text_add_floors)

        if (isAddFloors) {
            //如果是添加楼层  进
            viewDataBinding.edFloors.isEnabled = false
            // Sorting descending puts the highest physicalFloorC first and the lowest last.
            val sortedTowerStruc = towerStructure?.floors?.sortedByDescending { it.physicalFloorC }
            //maxFloor 为第一层
            maxFloor = sortedTowerStruc?.firstOrNull()?.physicalFloorC?.plus(BigDecimal.ONE)
            //最后一层的physicalFloor为1 则minimumFloor为-1 否则为 lastFloor--
            minFloor = if (sortedTowerStruc?.lastOrNull()
                    ?.physicalFloorC == BigDecimal.ONE
            ) BigDecimal("-1") else
                sortedTowerStruc?.lastOrNull()?.physicalFloorC
                    ?.minus(BigDecimal.ONE)
            // The field starts at maxFloor, so add starts disabled and subtract starts enabled.
            viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
            viewDataBinding.tvAdd.isEnabled = false
            viewDataBinding.edFloors.setText(maxFloor.toString())
        } else {
            val sortedTowerStruc = towerStructure?.floors?.sortedByDescending { it.physicalFloorC }
            //最大层
            maxFloor = sortedTowerStruc?.firstOrNull()?.physicalFloorC
            //当前层
            val checkFloor = towerStructure?.floors?.filter { it.isFloorCheck == true }?.firstOrNull()
            // With floor 3 checked this gives 3.5; the !! below requires a checked floor with a
            // physicalFloorC.
            currentFloor = checkFloor?.physicalFloorC?.plus(BigDecimal("0.5"))
            // With floors up to 4 the limit is 3.5, so checking floor 3 starts with add disabled.
            if (currentFloor!! >= maxFloor?.minus(BigDecimal("0.5"))) {
                viewDataBinding.tvAdd.setBackgroundResource(R
                    .drawable.card_white_gray_r4)
                viewDataBinding.tvAdd.isEnabled = false
            }

            viewDataBinding.edFloors.setText(currentFloor.toString())
        }

        viewDataBinding.title.text = addFloorType
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.clRight.setOnClickListener {
            // Clearing focus runs normalizeFloor before validation, so currentFloor and the field
            // agree.
            viewDataBinding.edFloors.clearFocus()
            if (!validateInput()) return@setOnClickListener
            val unitRsp = mutableListOf<FloorUnitReq>()
            // Blank alias rows are dropped. orderAt numbers the rest from unitIndex, starting at 1
            // on each submit.
            unitIndex = 1
            units.filterNot { StringUtil.isEmpty(it) }.run {
                // With units ["A", "", "B"] this builds (A, 1) and (B, 2).
                unitRsp.addAll(map { FloorUnitReq(aliasC = it, noC = unitIndex++) })
            }
            showLoading()
            // The floor number is parsed again from the field text, which normalizeFloor has just
            // rewritten.
            towerModel.addFloor(
                UpdateFloorReq(
                    towerC = towerId, Units = unitRsp.toTypedArray(),
                    aliasC = viewDataBinding.etInput.text.toString(),
                    physicalFloorC = BigDecimal(
                        viewDataBinding.edFloors.text.toString()
                    )
                )
            )
        }
    }

    /*
   .页面数据必须满足如下内容，否则不能提交
   .楼层别名不能重复
   .用作标识楼层的浮点数不能重复*/
    private fun validateInput(): Boolean {
        // Checks run in order: a non-blank alias, then a number not already used by a floor, then
        // an alias not already used; the first failure shows its toast. The !! calls require
        // towerStructure.floors to be non-null.
        if (StringUtil.isEmpty(viewDataBinding.etInput.text.toString())) {
            ToastUtil.showErrorUtil(
                this, this.getString(
                    R.string.mandatory_tips,
                    this.getString(R.string.lb_floor_alias)
                )
            )
            return false
        } else if (towerStructure?.floors?.map { it.physicalFloorC }!!
                .contains(currentFloor)
        ) {
            // Reached when currentFloor equals the physicalFloorC of an existing floor.
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.floor_duplicate_tips)
            )
            return false
        } else if (towerStructure?.floors?.map { it.aliasC }!!
                .contains(viewDataBinding.etInput.text.toString())
        ) {
            // Reached when the typed alias equals an existing floor's aliasC exactly.
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.floor_alias_duplicate_tips)
            )
            return false
        } else {
            return true
        }
    }
}
