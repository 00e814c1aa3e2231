/*
 * Edits the gross area of one commercial floor, received as a serialized extra, and then either
 * saves it through the view model or hands it back over the event bus. initBeforeViews sums the
 * units' gross areas into allUnitArea and fills the field. The add and subtract buttons step
 * grossArea by one, the text watcher enables or disables them against minArea and maxArea, and
 * losing focus runs clampGrossArea to store the bounded value. On confirm, the code checks that
 * the field is not empty and not below the unit sum, then sends an update request or posts the
 * changed floor.
 */
package com.priratec.properties

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.UpdateCommercialFloorReq
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.databinding.ActivityEditCommercialFloorsAreaBinding
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil.toRoomFormat
import app.common.base.LiveEventBus as LiveDataBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

@Route(path = "/properties/EditCommercialFloorAreaActivity")
class EditCommercialFloorAreaActivity : BaseActivity<ActivityEditCommercialFloorsAreaBinding>() {

    var floor: CommercialFloor? = null
    var isGenerate = false
    var grossArea: BigDecimal? = null//楼层面积
    /**
     * The watcher resets out-of-range text to the literals "1000" and "0" rather than reading
     * maxArea and minArea, so the two agree only while these fields keep these values.
     */
    var maxArea: BigDecimal? = BigDecimal("1000") // 可用面积最大值
    var minArea: BigDecimal? = BigDecimal("0") // 可用面积最小值
    /**
     * Sum of grossC over floorUnitsR, with units whose grossC is null skipped; for example, units
     * of 300 and 250.5 give 550.5, and confirm then rejects any gross area below 550.5.
     */
    var allUnitArea: BigDecimal = BigDecimal("0") // 单元面积总和
    private val towerStructureModel by viewModel<CommercialTowerStructureModel>()


    override fun isFullScreenLayout(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_edit_commercial_floors_area

    override fun initViews() {

    }

    override fun initData() {
        // floorResult only answers editFloorAlias, which is sent only when isGenerate is false. On
        // success it notifies listeners on "add_commercial_floor_unit" and closes; a failure with
        // a blank message just hides the loading indicator.
        towerStructureModel.floorResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("add_commercial_floor_unit").value = true
                finish()
            } else if (!it.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this, it.msg!!)
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.tvGrossAdd.setOnClickListener {
            // Clearing focus fires clampGrossArea through the focus listener, so typed text is
            // bounded and stored in grossArea before the step of one is applied to it.
            viewDataBinding.edGross.clearFocus()
            // A null area is set to one here.
            if (grossArea == null) {
                grossArea = BigDecimal.ONE
                viewDataBinding.edGross.setText(grossArea?.toRoomFormat())
            } else {
                grossArea = grossArea?.add(BigDecimal("1"))
                viewDataBinding.edGross.setText(grossArea?.toRoomFormat())
            }
        }
        viewDataBinding.tvGrossSubtract.setOnClickListener {
            viewDataBinding.edGross.clearFocus()
            if (grossArea == null) {
                grossArea = BigDecimal.ONE
                viewDataBinding.edGross.setText(grossArea?.toRoomFormat())
            } else {
                // Stepping can go below zero, and the watcher then corrects it: for example, 0.5
                // becomes -0.5, the watcher sees -0.5 < 0 and resets grossArea and the text to 0.
                grossArea = grossArea?.subtract(BigDecimal("1"))
                viewDataBinding.edGross.setText(grossArea?.toRoomFormat())
            }
        }
        viewDataBinding.edGross.setOnClickListener {
            viewDataBinding.edGross.requestFocus()
        }
        viewDataBinding.edGross.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    clampGrossArea()
                }
            }
        viewDataBinding.edGross.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // grossArea is set here only when out-of-range text is reset; in-range typed text
            // reaches grossArea only through clampGrossArea. For example, typing "1200" disables
            // add, resets the text to "1000", and the nested pass for "1000" only disables add, so
            // the recursion stops.
            override fun afterTextChanged(inputText: Editable?) {
                // BigDecimal throws on text it cannot parse, so text such as a lone "." or "-"
                // typed into the field is skipped here.
                "$inputText".toBigDecimalOrNull() ?: return
                if (!StringUtil.isEmpty("$inputText")) {
                    // At exactly minArea the subtract button is only disabled. Text below minArea
                    // is also replaced by "0", and the nested call for "0" stops at the disable
                    // step.
                    if (BigDecimal("$inputText") <= minArea) {
                        viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                        viewDataBinding.tvGrossSubtract.isEnabled = false
                        if (BigDecimal("$inputText") < minArea) {
                            grossArea = BigDecimal("0")
                            viewDataBinding.edGross.setText("0")
                        }
                    } else {
                        viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvGrossSubtract.isEnabled = true
                    }
                    if (BigDecimal("$inputText") >= maxArea) {
                        viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                        viewDataBinding.tvGrossAdd.isEnabled = false
                        if (BigDecimal("$inputText") > maxArea) {
                            grossArea = BigDecimal("1000")
                            viewDataBinding.edGross.setText("1000")
                        }
                    } else {
                        viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvGrossAdd.isEnabled = true
                    }
                }
            }

        })

    }

    override fun initBeforeViews() {

        // The extra must be present and must be a CommercialFloor, because this cast and the
        // floor!! below fail otherwise.
        floor = intent.getSerializableExtra("CommercialFloor") as CommercialFloor
        isGenerate = intent.getBooleanExtra("isGenerate", false)

        floor!!.floorUnitsR?.forEach {
            it.grossC?.let {
                allUnitArea = allUnitArea.add(it)
            }
        }
        // A null grossC leaves the field empty and grossArea null, so the first add or subtract
        // press then starts from one.
        grossArea = floor?.grossC
        viewDataBinding.edGross.setText(grossArea?.toRoomFormat())
        viewDataBinding.title.text = getString(R.string.bottom_button_text_edit_area)
        viewDataBinding.imgBack.setOnClickListener {
            finish()
        }
        viewDataBinding.clRight.setOnClickListener {
            // Clearing focus runs clampGrossArea first, so grossArea holds the latest typed and
            // bounded value before the checks below.
            viewDataBinding.edGross.clearFocus()
            if (!validateGross()) return@setOnClickListener
            // For example, 500 against a unit sum of 550.5 shows the error and stops; a null
            // grossArea skips this check.
            grossArea?.let { if (it < allUnitArea) {
                ToastUtil.showErrorUtil(this, "floor area Cannot be less than sum of unit areas")
                return@setOnClickListener
            } }
            if (!isGenerate) {

                // Without a non-empty id, no request is sent, no loading is shown and the screen
                // stays open with no message.
                if (floor != null && !StringUtil.isEmpty(floor!!.id)) {
                    showLoading()
                    towerStructureModel.editFloorAlias(
                        UpdateCommercialFloorReq(
                            UpdateFloorReq(
                                id = floor!!.id!!,
                                grossC = grossArea
                            )
                        )
                    )
                }
            } else {
                // A generated floor is changed only in memory: the same floor object is posted
                // back with the new grossC, and the screen closes without a request.
                floor?.grossC = grossArea
                LiveDataBus.get().with("towerStructureIsEditArea", CommercialFloor::class.java)
                    .postValue(floor)
                finish()
            }

        }

    }

    /**
     * Runs when the field loses focus. "1500" becomes maxArea's formatted text, "-3" becomes
     * minArea's, and ".5" also becomes minArea's even though it parses; the text now shown is then
     * parsed into grossArea and formatted again. Each setText here also runs the text watcher.
     */
    private fun clampGrossArea() {
        val currentText = viewDataBinding.edGross.text.toString()
        if (!StringUtil.isEmpty(currentText)) {
            // Text starting with ".", or no number at all (a lone "-"), is replaced with minArea
            // instead of being parsed.
            if (currentText.startsWith(".") || currentText.toBigDecimalOrNull() == null) {
                viewDataBinding.edGross.setText(minArea?.toRoomFormat())
            } else {
                when {
                    BigDecimal(currentText) < minArea -> {
                        viewDataBinding.edGross.setText(minArea?.toRoomFormat())
                    }
                    BigDecimal(currentText) > maxArea -> {
                        viewDataBinding.edGross.setText(maxArea?.toRoomFormat())
                    }
                }
            }
            val newValue = viewDataBinding.edGross.text.toString()
            grossArea = BigDecimal(newValue)
            viewDataBinding.edGross.setText(grossArea?.toRoomFormat())
        }
    }

    /**
     * Only emptiness is checked here; range is left to clampGrossArea and the watcher, and the
     * unit-sum check is done by the confirm handler.
     */
    private fun validateGross(): Boolean {
        if (StringUtil.isEmpty(viewDataBinding.edGross.text.toString())) {
            val errorMsg = getString(R.string.mandatory_tips, getString(R.string.lb_gross))
            ToastUtil.showErrorUtil(this, errorMsg)
            return false
        }
        return true
    }


}
