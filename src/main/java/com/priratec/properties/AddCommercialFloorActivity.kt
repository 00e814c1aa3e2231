/*
 * Adds one floor to a commercial tower, given the tower id and the tower's existing floor
 * structure from the intent. initBeforeViews derives the allowed floor range from the existing
 * floors, fills the floor field with the top value and wires submit. Stepper buttons, text
 * watchers and focus-loss normalizers keep the floor and gross-area fields in range and copy the
 * shown values into floorNumber and gross. On submit, validation runs before viewModel.addFloor,
 * and the floorResult observer in initData either posts an event and closes the screen or shows
 * the error message.
 */
package com.priratec.properties

import android.text.Editable
import android.text.TextWatcher
import app.common.base.LiveEventBus as LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.databinding.ActivityAddCommercialFloorsBinding
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil.toRoomFormat
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/properties/AddCommercialFloorActivity")
class AddCommercialFloorActivity : BaseActivity<ActivityAddCommercialFloorsBinding>() {
    
    /**
     * Resolved lazily through Koin; the same instance receives addFloor and exposes floorResult.
     */
    private val viewModel by viewModel<CommercialTowerStructureModel>()
    var towerId: String? = null
    var towerStructureData: CommercialTowerStructureRsp? = null
    /**
     * Bounds for the floor field, set once in initBeforeViews from the existing floors and then
     * read by the watcher and by normalizeFloors.
     */
    var maxFloors: BigDecimal? = null
    var minFloors: BigDecimal? = null
    
    /**
     * Last stepped or normalized area, sent as grossC; it stays null until a stepper is pressed or
     * the area field loses focus.
     */
    var gross: BigDecimal? = null
    /**
     * Area bounds; the area watcher writes the literals "1000" and "0", which only match these
     * defaults.
     */
    var maxGross: BigDecimal? = BigDecimal("1000")
    var minGross: BigDecimal? = BigDecimal("0")
    
    
    override fun isFullScreenLayout(): Boolean = true
    
    override fun getLayoutId(): Int = R.layout.activity_add_commercial_floors
    
    
    override fun initViews() {}
    
    override fun initData() {
        // Loading is dismissed on every result; success posts true under
        // "add_commercial_floor_unit" before finishing, and a failure toasts only a non-blank
        // message.
        viewModel.floorResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("add_commercial_floor_unit").value = true
                finish()
            } else {
                it.msg?.let { msg ->
                    if (msg.isNotBlank()) {
                        ToastUtil.showErrorUtil(this, msg)
                    }
                }
            }
        }
    }
    
    //获取新增楼层号
    var floorNumber: BigDecimal? = null
    
    override fun initListeners() {
        //减1
        viewDataBinding.tvSubtract.setOnClickListener {
            viewDataBinding.edFloors.clearFocus()
            // Floor 0 is skipped going down, so 1 becomes -1; setText then lets the floor watcher
            // re-check the bounds and button states.
            floorNumber = floorNumber?.subtract(BigDecimal("1"))
            if (floorNumber?.toRoomFormat() == "0") {
                floorNumber = BigDecimal("-1")
            }
            viewDataBinding.edFloors.setText(floorNumber.toString())
            
            
        }
        //加1
        viewDataBinding.tvAdd.setOnClickListener {
            viewDataBinding.edFloors.clearFocus()
            floorNumber = floorNumber?.add(BigDecimal("1"))
            // Going up also skips 0, so -1 becomes 1 rather than 0.
            if (floorNumber?.toRoomFormat() == "0") {
                floorNumber = BigDecimal("1")
            }
            viewDataBinding.edFloors.setText(floorNumber.toString())
            
        }
        
        viewDataBinding.tvGrossAdd.setOnClickListener {
            viewDataBinding.edGross.clearFocus()
            // With no area yet, both area steppers start from 1 instead of stepping from an empty
            // value.
            if (gross != null) {
                gross = gross?.add(BigDecimal("1"))
                viewDataBinding.edGross.setText(gross?.toRoomFormat())
            } else {
                gross = BigDecimal.ONE
                viewDataBinding.edGross.setText(gross?.toRoomFormat())
            }
            
            
        }
        viewDataBinding.tvGrossSubtract.setOnClickListener {
            viewDataBinding.edGross.clearFocus()
            if (gross != null) {
                // max(minGross) stops the step at the lower bound, e.g. 0.5 - 1 = -0.5 becomes 0.
                gross = gross?.subtract(BigDecimal("1"))?.max(minGross)
                viewDataBinding.edGross.setText(gross?.toRoomFormat())
            } else {
                gross = BigDecimal.ONE
                viewDataBinding.edGross.setText(gross?.toRoomFormat())
            }
            
        }
        
        viewDataBinding.edFloors.setOnClickListener {
            viewDataBinding.edFloors.requestFocus()
        }
        viewDataBinding.edGross.setOnClickListener {
            viewDataBinding.edGross.requestFocus()
            
        }
        
        // Leaving the field normalizes its text and refreshes floorNumber; the steppers and submit
        // clear focus, so this runs before they read the value when the field was focused.
        viewDataBinding.edFloors.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                normalizeFloors()
            }
        }
        
        viewDataBinding.edGross.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                normalizeGross()
            }
        }
        
        viewDataBinding.edFloors.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only parseable, non-empty text is handled, so partial input such as "-" is left
            // alone. A value at or past a bound greys out and disables that stepper. Text above
            // maxFloors is rewritten at once, but text below minFloors is rewritten only when the
            // field is unfocused, so the user can still type a negative floor. Each rewrite runs
            // this watcher again with the bound itself, e.g. maxFloors 11 and typed 15 becomes 11,
            // which then disables add.
            override fun afterTextChanged(s: Editable?) {
                if (!StringUtil.isEmpty(s.toString())) {
                    if (s.toString().toBigDecimalOrNull() != null) {
                        if (BigDecimal(s.toString()).compareTo(minFloors) <= 0) {
                            viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)  // 修改背景资源
                            viewDataBinding.tvSubtract.isEnabled = false
                            if (!viewDataBinding.edFloors.hasFocus() && BigDecimal(s.toString()).compareTo(minFloors) < 0) {
                                viewDataBinding.edFloors.setText(minFloors?.toRoomFormat() ?: "")
                            }
                        } else {
                            viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)  // 修改背景资源
                            viewDataBinding.tvSubtract.isEnabled = true
                        }
                        
                        if (BigDecimal(s.toString()).compareTo(maxFloors) >= 0) {
                            viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_gray_r4)  // 修改背景资源
                            viewDataBinding.tvAdd.isEnabled = false
                            if (BigDecimal(s.toString()).compareTo(maxFloors) > 0) {
                                viewDataBinding.edFloors.setText(maxFloors?.toRoomFormat() ?: "")
                            }
                        } else {
                            viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_solid_4r)  // 修改背景资源
                            viewDataBinding.tvAdd.isEnabled = true
                        }
                    }
                }
            }
        })
        viewDataBinding.edGross.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same scheme as the floor watcher, except that both clamps apply even while the
                // field has focus, e.g. typing 1500 is replaced at once by 1000.
                if (!StringUtil.isEmpty(s.toString()) && s.toString().toBigDecimalOrNull() != null) {
                    if (BigDecimal(s.toString()).compareTo(minGross) <= 0) {
                        viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)  // 修改背景资源
                        viewDataBinding.tvGrossSubtract.isEnabled = false
                        if (BigDecimal(s.toString()).compareTo(minGross) < 0) {
                            viewDataBinding.edGross.setText("0")
                        }
                    } else {
                        viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)  // 修改背景资源
                        viewDataBinding.tvGrossSubtract.isEnabled = true
                    }
                    
                    if (BigDecimal(s.toString()).compareTo(maxGross) >= 0) {
                        viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_gray_r4)  // 修改背景资源
                        viewDataBinding.tvGrossAdd.isEnabled = false
                        if (BigDecimal(s.toString()).compareTo(maxGross) > 0) {
                            viewDataBinding.edGross.setText("1000")
                        }
                    } else {
                        viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_solid_4r)  // 修改背景资源
                        viewDataBinding.tvGrossAdd.isEnabled = true
                    }
                }
            }
            
        })
    }
    
    // 新增页面的初始化处理
    override fun initBeforeViews() {
        // The cast needs the towerStructureData extra to be present, because a null cannot be cast
        // to the non-null type.
        towerId = intent.getStringExtra("keyTowerId")
        towerStructureData =
            intent.getSerializableExtra("towerStructureData") as CommercialTowerStructureRsp
        // The new floor may go at most one above the current top, e.g. existing floors 1 to 10
        // give maxFloors 11.
        maxFloors = towerStructureData?.floors
            ?.sortedByDescending { it.physicalFloorC }
            ?.firstOrNull()?.physicalFloorC?.add(BigDecimal.ONE)
        LogUtils.e(towerStructureData?.floors?.sortedByDescending { it.physicalFloorC }
            ?.lastOrNull()?.physicalFloorC.toString())
        // The lowest existing floor sets the lower bound: if it is 1, the bound is -1 because
        // floor 0 is skipped, otherwise it is one below, e.g. -2 gives -3.
        if (towerStructureData?.floors?.sortedByDescending { it.physicalFloorC }
            ?.lastOrNull()?.physicalFloorC?.toRoomFormat() == "1"
        ) {
            minFloors = BigDecimal("-1")
        } else {
            minFloors = towerStructureData?.floors?.sortedByDescending { it.physicalFloorC }
                ?.lastOrNull()?.physicalFloorC?.subtract(BigDecimal.ONE)
        }
        // The add stepper starts disabled because the field is pre-filled with maxFloors.
        viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_gray_r4)  // 修改背景资源
        viewDataBinding.tvAdd.isEnabled = false
        
        //获取楼层最高层号
        viewDataBinding.edFloors.setText(maxFloors?.toRoomFormat() ?: "")
        // Kept equal to the pre-filled field text until the steppers or normalizeFloors change it.
        floorNumber = towerStructureData?.floors
            ?.sortedByDescending { it.physicalFloorC }
            ?.firstOrNull()?.physicalFloorC?.add(BigDecimal.ONE)
        viewDataBinding.title.text = getString(R.string.bottom_button_text_add_floors)
        
        viewDataBinding.back.setOnClickListener {
            finish()
        }
        
        // Clearing both fields' focus first triggers the normalizers, so the range checks are
        // applied and floorNumber and gross match the fields before validation reads them.
        viewDataBinding.submit.setOnClickListener {
            viewDataBinding.edFloors.clearFocus()
            viewDataBinding.edGross.clearFocus()
            if (!isInputValid()) return@setOnClickListener
            
            showLoading()
            viewModel.addFloor(
                request = UpdateFloorReq(
                    towerC = towerId,
                    physicalFloorC = viewDataBinding.edFloors.text.toString().toBigDecimal(),
                    aliasC = viewDataBinding.etInput.text.toString(),
                    grossC = gross
                )
            )
        }
    }
    
    // 失去焦点时校正面积输入
    private fun normalizeGross() {
        // Empty input, input starting with ".", or text that is no number (a lone "-") falls back to
        // minGross. Anything else is parsed and clamped.
        val grossStr = viewDataBinding.edGross.text.toString()
        if (StringUtil.isEmpty(grossStr) || grossStr.startsWith(".") || grossStr.toBigDecimalOrNull() == null) {
            // 输入为空或以小数点开头，恢复为默认值
            viewDataBinding.edGross.setText(minGross?.toRoomFormat())
        } else {
            // Two decimals, truncated rather than rounded, e.g. 12.349 becomes 12.34, and 1200.5
            // is then clamped to 1000.
            gross =
                viewDataBinding.edGross.text.toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN)
            if (gross!! < minGross) {
                viewDataBinding.edGross.setText(minGross?.toRoomFormat())
            } else if (gross!! > maxGross) {
                viewDataBinding.edGross.setText(maxGross?.toRoomFormat())
            } else {
                viewDataBinding.edGross.setText(gross?.toRoomFormat())
                
            }
        }
        // gross is re-read from the field so it matches whatever was finally shown, including the
        // minGross fallback.
        gross = viewDataBinding.edGross.text.toString().toBigDecimal()
    }
    
    // 失去焦点时的正常化处理
    private fun normalizeFloors() {
        // Read once here, while the final re-read below picks up any text written by this method.
        val floorStr = viewDataBinding.edFloors.text.toString()
        
        // Empty or unparseable input, a lone "-", or any form of zero (e.g. "0.0") resets to
        // minFloors, because floor 0 is not allowed.
        if (StringUtil.isEmpty(floorStr) || floorStr == "-" || (floorStr.toBigDecimalOrNull()
                ?.toRoomFormat() ?: "0") == "0"
        ) {
            viewDataBinding.edFloors.setText(minFloors?.toRoomFormat())
        } else {
            
            // A leading "." is sent to minFloors like invalid input; in-range values are left
            // exactly as typed.
            if (!floorStr.startsWith(".")) {
                if (floorStr.toBigDecimal() < minFloors) {
                    viewDataBinding.edFloors.setText(minFloors?.toRoomFormat())
                } else if (floorStr.toBigDecimal() > maxFloors) {
                    viewDataBinding.edFloors.setText(maxFloors?.toRoomFormat().toString())
                }
            } else {
                viewDataBinding.edFloors.setText(minFloors?.toRoomFormat())
            }
        }
        // floorNumber is synced to the field after any correction, which the duplicate check in
        // isInputValid relies on.
        floorNumber = viewDataBinding.edFloors.text.toString().toBigDecimal()
    }
    
    // 输入验证
    private fun isInputValid(): Boolean {
        // Checks run in order and stop at the first failure, each showing one error toast; an
        // empty alias fails first.
        if (StringUtil.isEmpty(viewDataBinding.etInput.text.toString())) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.mandatory_tips, getString(R.string.lb_floor_alias))
            )
            return false
        }
        
        // The new floor number must not equal any existing physicalFloorC in the tower structure
        // passed in.
        if (towerStructureData?.floors?.map { it.physicalFloorC }!!.contains(floorNumber)) {
            ToastUtil.showErrorUtil(this, getString(R.string.floor_duplicate_tips))
            return false
        }
        
        // The alias must not exactly match an existing floor's aliasC string.
        if (towerStructureData?.floors?.map { it.aliasC }!!
                .contains(viewDataBinding.etInput.text.toString())) {
            ToastUtil.showErrorUtil(this, getString(R.string.floor_alias_duplicate_tips))
            return false
        }
        
        // The area field must not be empty, though gross itself can still be null if the field
        // never lost focus and no stepper was used.
        if (StringUtil.isEmpty(viewDataBinding.edGross.text.toString())) {
            ToastUtil.showErrorUtil(
                this,
                getString(R.string.mandatory_tips, getString(R.string.lb_gross))
            )
            return false
        }
        
        return true
    }
    
}
