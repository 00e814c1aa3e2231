/*
 * Collects a tower's floor count, floors below ground, units per floor, numbering type and hidden
 * floors, then posts the first four to the "towerStructureGenerate" bus key and closes. On start
 * it requests the tower's details using the id from the intent, and the observer fills the fields
 * with the tower's counts or with defaults. Each numeric field has two listeners: a text watcher
 * that enables or greys its minus and plus buttons, and a focus-loss listener that clamps the
 * typed value. The buttons only rewrite the text, so the watchers run again. Hidden-floor labels
 * are rebuilt from the current counts each time the picker opens.
 */
package com.priratec.properties

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexCloseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.MetaPickListMultipleDialog
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.databinding.ActivityTowerStructureGenerateBinding
import com.priratec.properties.model.TowerStructureModel
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.tower.structure.TowerStructureGenerateBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * ARouter path for opening this screen; callers pass the tower id under the "keyTowerId" extra.
 */
@Route(path = "/properties/TowerStructureGenerateActivity")
class TowerStructureGenerateActivity : BaseActivity<ActivityTowerStructureGenerateBinding>() {

    /**
     * Koin-provided model; queryTowerDetail is called in initViews and its towerDetailResult is
     * observed in initData.
     */
    private val viewModel: TowerStructureModel by viewModel()

    /**
     * Read from the intent in initBeforeViews and sent in the detail request in initViews.
     */
    var towerId: String? = null
    /**
     * Starts as the first type option, is replaced by the type dialog's choice, must be non-empty
     * to post, and is handed to the tag adapter.
     */
    var towerType: String? = null

    /**
     * Kept as strings so they can be passed straight to setText and wrapped in BigDecimal for
     * comparisons; minFloors is the fallback when the floors field is empty or below 1 on focus
     * loss.
     */
    var maxFloors = "200"
    var minFloors = "1"
    /**
     * Same pairing for units per floor: the watcher greys plus at 99 and minus at 1, and focus
     * loss clamps into 1..99.
     */
    var maxUnits = "99"
    var minUnits = "1"
    /**
     * The type dialog returns an index into this list, so the order decides which label is stored;
     * index 0 is the default.
     */
    var typeOptions = listOf("Number","Letter","Number + Letter")
    /**
     * Cleared and refilled every time the hidden-floors picker opens, so it always matches the
     * current floor counts.
     */
    var hiddenFloorOptions = mutableListOf<DefaultFilterRow>()
    /**
     * The same list instance goes to the picker dialog and is read in its callback; it survives
     * between openings, and removing a tag deletes rows from it.
     */
    var selectedHiddenFloors = mutableListOf<DefaultFilterRow>()

    override fun getLayoutId(): Int {
        return R.layout.activity_tower_structure_generate
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initBeforeViews() {
        towerId = intent.getStringExtra("keyTowerId")
        viewDataBinding.title.text = getString(R.string.lb_tower_structure_generate)

        viewDataBinding.backImage.setOnClickListener {
            finish()
        }

        // clearFocus fires the focused field's focus-loss listener, which clamps its text before
        // the values are read below.
        viewDataBinding.rightLayout.setOnClickListener { 
            currentFocus?.clearFocus()
            // The type is mandatory; when it is empty a toast names the field and the screen stays
            // open.
            if (StringUtil.isEmpty(towerType)) {
                ToastUtil.showErrorUtil(
                    this, getString(
                        R.string.mandatory_tips,
                        getString(R.string.lb_type)
                    )
                )
                return@setOnClickListener
            }

            // Values are sent as the raw field text, in the order floors, below-ground floors,
            // units per floor, type.
            val data = TowerStructureGenerateBean(viewDataBinding.edFloors.text.toString(),
                    viewDataBinding.edLowGroundFloors.text.toString(),
                    viewDataBinding.edUnitPerFloors.text.toString(),
                    towerType)
                
            // Delivered to whatever observes the "towerStructureGenerate" key, after which the
            // screen closes.
            LiveDataBus.get().with("towerStructureGenerate").postValue(data)
            finish()
        }
        // Showing and storing the default type lets confirm succeed without opening the type
        // dialog.
        viewDataBinding.addcontSelectTv.text = typeOptions[0]
        towerType = typeOptions[0]
    }

    /**
     * Wires a watcher and a focus-loss clamp for each of the three numeric fields, the six step
     * buttons, the type picker and the hidden-floors picker.
     */
    override fun initListeners() {
        viewDataBinding.edLowGroundFloors.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Below-ground floors may range from 0 to floors minus 1. With 12 floors: a value of 5
            // enables both buttons, 11 greys plus, and 0 greys minus.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val value = BigDecimal(viewDataBinding.edLowGroundFloors.text.toString())
                    if (value.compareTo(
                            BigDecimal(
                                viewDataBinding.edFloors.text.toString()
                            ).subtract(BigDecimal.ONE)
                        ) < 0
                    ) {
                        // Both buttons are enabled first, and the two checks below then grey
                        // whichever limit has been reached.
                        viewDataBinding.tvGroundFloorsSubtract.isEnabled = true
                        viewDataBinding.tvGroundFloorsAdd.isEnabled = true
                        viewDataBinding.tvGroundFloorsAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvGroundFloorsSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }

                    if (value.compareTo(
                            BigDecimal(
                                viewDataBinding.edFloors.text.toString()
                            ).subtract(BigDecimal.ONE)
                        ) >= 0
                    ) {
                        viewDataBinding.tvGroundFloorsAdd.isEnabled = false
                        viewDataBinding.tvGroundFloorsAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                    }
                    if (value.compareTo(BigDecimal.ZERO) <= 0) {
                        viewDataBinding.tvGroundFloorsSubtract.isEnabled = false
                        viewDataBinding.tvGroundFloorsSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                    }
                } else {
                    // Empty text re-enables both buttons; the step handlers then return early
                    // because there is nothing to step.
                    viewDataBinding.tvGroundFloorsSubtract.isEnabled = true
                    viewDataBinding.tvGroundFloorsAdd.isEnabled = true
                    viewDataBinding.tvGroundFloorsAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    viewDataBinding.tvGroundFloorsSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
            }
        })

        // On focus loss the value is clamped into 0..floors-1. With 12 floors, typing 15 becomes
        // "11", typing -2 becomes "0", and an empty field becomes "0".
        viewDataBinding.edLowGroundFloors.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(viewDataBinding.edLowGroundFloors.text.toString())) {
                    val value = BigDecimal(viewDataBinding.edLowGroundFloors.text.toString())
                    if (value.compareTo(
                            BigDecimal(
                                viewDataBinding.edFloors.text.toString()
                            ).subtract(BigDecimal.ONE)
                        ) >= 0
                    ) {
                        viewDataBinding.edLowGroundFloors.setText(
                            BigDecimal(
                                viewDataBinding.edFloors.text.toString()
                            ).subtract(BigDecimal.ONE).toString()
                        )
                    } else if (value.compareTo(BigDecimal.ZERO) <= 0) {
                        viewDataBinding.edLowGroundFloors.setText("0")
                    }
                } else {
                    viewDataBinding.edLowGroundFloors.setText("0")
                }
            }
        }

        viewDataBinding.edFloors.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Floors may range from 1 to maxFloors (200). A value of 150 enables both buttons, 200
            // greys plus, and 1 greys minus.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val value = BigDecimal(s.toString())
                    if (value.compareTo(BigDecimal(maxFloors)) < 0 && value.compareTo(
                            BigDecimal.ONE
                        ) > 0
                    ) {
                        viewDataBinding.tvSubtract.isEnabled = true
                        viewDataBinding.tvAdd.isEnabled = true
                        viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }

                    if (value.compareTo(BigDecimal(maxFloors)) >= 0) {
                        viewDataBinding.tvAdd.isEnabled = false
                        viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                    }
                    if (value.compareTo(BigDecimal.ONE) <= 0) {
                        viewDataBinding.tvSubtract.isEnabled = false
                        viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                    }
                    // Keep the low ground floors below the total floor count
                    if (!StringUtil.isEmpty(viewDataBinding.edLowGroundFloors.text.toString())) {
                        // If floors drops to 5 while below-ground is 7, below-ground becomes "4".
                        if (BigDecimal(viewDataBinding.edLowGroundFloors.text.toString()).compareTo(
                                BigDecimal(s.toString())) >= 0) {
                            viewDataBinding.edLowGroundFloors.setText(
                                BigDecimal(s.toString()).subtract(BigDecimal.ONE).toString())
                        }else {
                            // Rewriting the unchanged text makes the below-ground watcher run
                            // again, so its buttons reflect the new floor count.
                            viewDataBinding.edLowGroundFloors.setText(viewDataBinding.edLowGroundFloors.text.toString())
                        }
                    }

                } else {
                    viewDataBinding.tvSubtract.isEnabled = true
                    viewDataBinding.tvAdd.isEnabled = true
                    viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
            }
        })

        // On focus loss, floors above 200 become "200" and floors below 1 or an empty field become
        // "1". Both checks use the value parsed before either rewrite, so at most one of them
        // applies.
        viewDataBinding.edFloors.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(viewDataBinding.edFloors.text.toString())) {
                    val value = BigDecimal(viewDataBinding.edFloors.text.toString())
                    if (value.compareTo(BigDecimal(maxFloors)) > 0) {
                        viewDataBinding.edFloors.setText(maxFloors)
                    }

                    if (value.compareTo(BigDecimal.ONE) < 0) {
                        viewDataBinding.edFloors.setText(minFloors)
                    }
                } else {
                    viewDataBinding.edFloors.setText(minFloors)
                }
            }
        }

        viewDataBinding.edUnitPerFloors.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Units per floor follow the same pattern with 1..maxUnits (99): 99 greys plus and 1
            // greys minus.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val value = BigDecimal(s.toString())
                    if (value.compareTo(BigDecimal(maxUnits)) < 0 && value.compareTo(BigDecimal.ONE) > 0) {
                        viewDataBinding.tvUnitSubtract.isEnabled = true
                        viewDataBinding.tvUnitSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)

                        viewDataBinding.tvUnitAdd.isEnabled = true
                        viewDataBinding.tvUnitAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }

                    if (value.compareTo(BigDecimal(maxUnits)) >= 0) {
                        viewDataBinding.tvUnitAdd.isEnabled = false
                        viewDataBinding.tvUnitAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                    }
                    if (value.compareTo(BigDecimal.ONE) <= 0) {
                        viewDataBinding.tvUnitSubtract.isEnabled = false
                        viewDataBinding.tvUnitSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                    }
                } else {
                    viewDataBinding.tvUnitSubtract.isEnabled = true
                    viewDataBinding.tvUnitSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)

                    viewDataBinding.tvUnitAdd.isEnabled = true
                    viewDataBinding.tvUnitAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
            }
        })

        // Typing 150 becomes "99", typing 0 becomes "1", and an empty field becomes "1".
        viewDataBinding.edUnitPerFloors.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(viewDataBinding.edUnitPerFloors.text.toString())) {
                    val value = BigDecimal(viewDataBinding.edUnitPerFloors.text.toString())
                    if (value.compareTo(BigDecimal(maxUnits)) > 0) {
                        viewDataBinding.edUnitPerFloors.setText(maxUnits)
                    } else if (value.compareTo(BigDecimal.ONE) < 0) {
                        viewDataBinding.edUnitPerFloors.setText(minUnits)
                    }
                } else {
                    viewDataBinding.edUnitPerFloors.setText(minUnits)
                }
            }
        }

        // The step buttons check no bounds themselves; setText runs the field's watcher, which
        // greys a button once its limit is reached.
        viewDataBinding.tvSubtract.setOnClickListener {
            if (StringUtil.isEmpty(viewDataBinding.edFloors.text.toString())) return@setOnClickListener
            viewDataBinding.edFloors.setText(
                BigDecimal(viewDataBinding.edFloors.text.toString()).subtract(
                    BigDecimal.ONE
                ).toString()
            )
        }

        viewDataBinding.tvGroundFloorsSubtract.setOnClickListener {
            if (StringUtil.isEmpty(viewDataBinding.edLowGroundFloors.text.toString())) return@setOnClickListener
            viewDataBinding.edLowGroundFloors.setText(
                BigDecimal(viewDataBinding.edLowGroundFloors.text.toString()).subtract(
                    BigDecimal.ONE
                ).toString()
            )
        }

        viewDataBinding.tvUnitSubtract.setOnClickListener {
            if (StringUtil.isEmpty(viewDataBinding.edUnitPerFloors.text.toString())) return@setOnClickListener
            viewDataBinding.edUnitPerFloors.setText(
                BigDecimal(viewDataBinding.edUnitPerFloors.text.toString()).subtract(
                    BigDecimal.ONE
                ).toString()
            )
        }

        viewDataBinding.tvAdd.setOnClickListener {
            if (StringUtil.isEmpty(viewDataBinding.edFloors.text.toString())) return@setOnClickListener
            viewDataBinding.edFloors.setText(
                BigDecimal(viewDataBinding.edFloors.text.toString()).add(
                    BigDecimal.ONE
                ).toString()
            )
        }

        viewDataBinding.tvGroundFloorsAdd.setOnClickListener {
            if (StringUtil.isEmpty(viewDataBinding.edLowGroundFloors.text.toString())) return@setOnClickListener
            viewDataBinding.edLowGroundFloors.setText(
                BigDecimal(viewDataBinding.edLowGroundFloors.text.toString()).add(
                    BigDecimal.ONE
                ).toString()
            )
        }

        viewDataBinding.tvUnitAdd.setOnClickListener {
            if (StringUtil.isEmpty(viewDataBinding.edUnitPerFloors.text.toString())) return@setOnClickListener
            viewDataBinding.edUnitPerFloors.setText(
                BigDecimal(viewDataBinding.edUnitPerFloors.text.toString()).add(
                    BigDecimal.ONE
                ).toString()
            )
        }

        // The current label is passed as the preselection; the callback's index picks both the
        // shown label and the stored towerType.
        viewDataBinding.typeSingle.setOnClickListener {
            BottomSelectSignDialog(typeOptions.toTypedArray(), viewDataBinding.addcontSelectTv.text.toString(), ) {
                viewDataBinding.addcontSelectTv.text = typeOptions[it]
                towerType = typeOptions[it]
            }.show(supportFragmentManager, "typeDialog")
        }
        viewDataBinding.hiddenFloorsMultiple.setOnClickListener {
            hiddenFloorOptions.clear()
            // Both counts are parsed from the field text. With 5 floors and 2 below ground the
            // options are 3/F, 2/F, 1/F, B1, B2, and each label doubles as its value.
            val floors = BigDecimal(viewDataBinding.edFloors.text.toString())
            val groundFloors = BigDecimal(viewDataBinding.edLowGroundFloors.text.toString())
            // Upper floors from the top down, then basements B1..Bn
            for (i in 1..floors.subtract(groundFloors).toInt()) {
                hiddenFloorOptions.add(
                    DefaultFilterRow(
                        "${floors.subtract(groundFloors).toInt() - i + 1}/F",
                        "${floors.subtract(groundFloors).toInt() - i + 1}/F"
                        ,false)
                )
            }
            for (i in 1..groundFloors.toInt()) {
                hiddenFloorOptions.add(
                    DefaultFilterRow(
                        "B$i",
                        "B$i",
                        false)
                )
            }
            // The callback runs after the user confirms in the dialog: it switches between the tag
            // list and the hint, then rebuilds the tags from selectedHiddenFloors.
            val dialog = MetaPickListMultipleDialog(hiddenFloorOptions,
                selectedHiddenFloors) {
                viewDataBinding.rvData.isVisible = !selectedHiddenFloors.isEmpty()
                viewDataBinding.hiddenFloorsHint.isVisible = selectedHiddenFloors.isEmpty()

                if (selectedHiddenFloors.isNotEmpty()) {
                    // A new adapter and layout manager are created on every callback, built from
                    // the selected rows' labels.
                    val tagAdapter = TagFlexCloseAdapter(R.layout.tag_with_close,
                        selectedHiddenFloors.map { it.label }.toMutableList(),
                        null,
                        towerType)

                    // Tags flow left to right, wrap onto new lines, start at the left edge and
                    // stretch to the row height.
                    val flexboxLayoutManager = MyFlexboxLayoutManager(this)
                    flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                    flexboxLayoutManager.flexDirection = FlexDirection.ROW
                    flexboxLayoutManager.alignItems = AlignItems.STRETCH
                    flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                    viewDataBinding.rvData.layoutManager = flexboxLayoutManager
                    viewDataBinding.rvData.adapter = tagAdapter

                    // Removing a tag looks up the label in the adapter and removes the rows with
                    // that label from selectedHiddenFloors, then drops the tag from the adapter.
                    tagAdapter.setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.imgRemove) {
                            val item = adapter.data[position]
                            selectedHiddenFloors.removeAll { it.label == item }
                            tagAdapter.data.removeAt(position)
                            // Rebinding every tag keeps the remaining positions aligned with the
                            // adapter's data for later removals.
                            tagAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager, "hiddenDialog")
        }
    }

    /**
     * Shows the loading indicator and starts the detail request; initData's observer dismisses it
     * on either outcome.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryTowerDetail(PropertyDetailRequest(towerId))
    }

    override fun initData() {
        viewModel.towerDetailResult.observe(this) {
            // On success only the first row of dataobj is used; a missing row falls through to the
            // defaults of 4 units and 12 floors.
            if (it.dataState == DataState.STATE_SUCCESS) {
                dismissLoading()
                val result = it?.data?.dataobj?.getOrNull(0)
                // A "House" tower always gets 4 units and 12 floors, whatever counts the tower
                // holds.
                if (result?.Tower_Type__c == "House") {
                    viewDataBinding.edUnitPerFloors.setText("4")
                    viewDataBinding.edFloors.setText("12")
                } else {
                    viewDataBinding.edUnitPerFloors.setText(result?.Number_of_Units__c ?: "4")
                    viewDataBinding.edFloors.setText(result?.Number_of_Floors__c ?: "12")
                }
                // Set last because setting floors above may rewrite below-ground; resetting it to
                // "0" here also runs its watcher against the new floor count.
                viewDataBinding.edLowGroundFloors.setText("0")
            } else {
                // On failure loading stops, and a toast appears only when the response carries a
                // non-blank message.
                dismissLoading()
                if (!it.msg.isNullOrBlank()) ToastUtil.showErrorUtil(this, it.msg!!)
            }
        }
    }
}
