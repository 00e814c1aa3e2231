/*
 * Collects the shape of a tower's floor structure and turns it into an ordered list of floor rows
 * that is handed back to the caller. Tower detail from the view model seeds the total floor count.
 * Every numeric field has a text watcher that clamps the value and greys or enables its stepper
 * buttons, plus a focus-lost listener that clamps and reformats. rebuildGeneratedRows derives
 * generateList from the fields, specialFloors and hasSelectedList; it runs before the hidden-floor
 * dialog opens and again on confirm. Confirm posts a CommercialTowerStructureGenerateBean on
 * LiveEventBus and closes the screen.
 */
package com.priratec.properties

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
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
import com.priratec.common.widget.CommercialGenerateMultipleDialog
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.UnitRadioAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.ItemCommercialUnitBean
import com.priratec.properties.databinding.ActivityCommercialTowerStructureGenerateBinding
import com.priratec.properties.model.CommercialTowerDetailViewModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus
import app.tower.structure.CommercialTowerStructureGenerateBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Opened with the extras keyTowerId and unitOfMeasurementC. The result goes back through the
 * commercialTowerStructureGenerate event rather than as an activity result.
 */
@Route(path = "/properties/CommercialTowerStructureGenerateActivity")
class CommercialTowerStructureGenerateActivity :
    BaseActivity<ActivityCommercialTowerStructureGenerateBinding>() {

    /**
     * Supplies towerDetail, the only remote data this screen reads; initViews starts the query and
     * initData observes it.
     */
    private val viewModel: CommercialTowerDetailViewModel by viewModel()
    override fun getLayoutId(): Int =
        R.layout.activity_commercial_tower_structure_generate
    /**
     * Total floor count from the tower detail, used once to seed edFloors when the detail arrives.
     */
    var numberOfFloorsC: BigDecimal? = null
    /**
     * Kept so that the hidden-floor dialog's own callback can dismiss it after the selection has
     * been applied.
     */
    var upgDialog: CommercialGenerateMultipleDialog? = null
    /**
     * Rebuilt from scratch by rebuildGeneratedRows, in this order from top to bottom: Roof, extra
     * rows for hidden floors above ground, regular floors in descending number, special floors,
     * basement rows, then extra rows for hidden floors below ground. Row ids are floor numbers as
     * text: positive above ground, "0" for the roof and negative below ground. The hidden-floor
     * code reads them back with toInt.
     */
    var generateList: MutableList<DefaultFilterRow> = mutableListOf()
    /**
     * Hidden floors picked in CommercialGenerateMultipleDialog. rebuildGeneratedRows turns each
     * entry into one extra row, so clearing this list also drops those rows at the next rebuild.
     */
    var hasSelectedList: MutableList<DefaultFilterRow> = mutableListOf()
    /**
     * Texts of the ticked special-floor options (tvG, tvM, tvLb, tvP), in tap order. Each one
     * takes one of the total floors and becomes a row between the regular floors and the basement.
     * Unticking removes the same text, so each label appears at most once.
     */
    var specialFloors: MutableList<String> = mutableListOf()
    /**
     * Basement prefixes offered by showPrefixDialog. The first entry is the starting choice and
     * the text first shown in belowGroundPrefixSelectTv.
     */
    var prefixList: List<String> = listOf("B", "P", "UG", "LG")
    var selectPrefix: String = prefixList[0]
    /**
     * Read only when the basement prefix is UG or LG. setupPrefixAdapter resets it to the plain
     * prefix, and the radio list can change it to UG1 or LG1. With the plain value the first
     * basement is labelled without a number; with the 1 form the numbering starts at 1.
     */
    var topFloorPrefix: String = ""
    var towerId: String? = null
    var unitOfMeasurementC: String? = null
    /**
     * The towerId read here is what initViews sends in the detail query. This method also wires
     * the back and confirm buttons.
     */
    override fun initBeforeViews() {
        towerId = intent.getStringExtra("keyTowerId")
        unitOfMeasurementC = intent.getStringExtra("unitOfMeasurementC")
        viewDataBinding.title.text = getString(R.string.lb_tower_structure_generate)
        viewDataBinding.imgBack.setOnClickListener {
            this.finish()
        }

        // Shows the default prefix before any choice is made. rebuildGeneratedRows reads the
        // prefix back from this TextView, not from selectPrefix.
        viewDataBinding.belowGroundPrefixSelectTv.text = selectPrefix
        viewDataBinding.clRight.setOnClickListener {
            // Clearing focus first runs each field's focus-lost listener, which clamps and
            // reformats the text. Those listeners must run before the text is read and the rows
            // are rebuilt below. Reformatting keeps each value, so the hidden floors picked for
            // those values are put back afterwards.
            val keptSelection = hasSelectedList.toMutableList()
            viewDataBinding.edFloorsFirstNumber.clearFocus()
            viewDataBinding.etGrossNumber.clearFocus()
            viewDataBinding.edBelowGroundNumber.clearFocus()
            viewDataBinding.edFloors.clearFocus()
            // Each setText made by a focus listener fires that field's text watcher, and the
            // watcher calls clearSelectedList, which empties hasSelectedList. The copy taken above
            // is what survives that.
            hasSelectedList.clear()
            hasSelectedList.addAll(keptSelection)
            // Rows are rebuilt from the clamped values, so the posted generateList matches the
            // numbers posted beside it.
            rebuildGeneratedRows()
            // The raw field texts travel with the rows, so the receiver gets both the inputs and
            // the derived list.
            val grossNo: String = viewDataBinding.etGrossNumber.text.toString()
            val belowGroundQty: String = viewDataBinding.edBelowGroundNumber.text.toString()
            val floorsQty: String = viewDataBinding.edFloors.text.toString()
            val floorsFirstNo: String = viewDataBinding.edFloorsFirstNumber.text.toString()
            val belowGroundPrefix: String = viewDataBinding.belowGroundPrefixSelectTv.text.toString()
            // This local value shadows the property of the same name. It is empty when UG or LG
            // was never chosen.
            val topFloorPrefix: String = topFloorPrefix
            val hasRoof: Boolean = viewDataBinding.hasRoofSwitch.isChecked
            val bean: CommercialTowerStructureGenerateBean =
                CommercialTowerStructureGenerateBean(
                    grossNo,
                    belowGroundQty,
                    floorsQty,
                    floorsFirstNo,
                    belowGroundPrefix,
                    topFloorPrefix,
                    hasRoof,
                    generateList,
                    hasSelectedList,
                    specialFloors
                )
            // The caller receives the result only through this event channel, and the screen then
            // finishes.
            LiveEventBus.get().with("commercialTowerStructureGenerate")
                .postValue(bean)
            this.finish()
        }
    }

    /**
     * Drops every hidden-floor pick and empties the tag list. Because the list is already empty at
     * the visibility step, rvData always ends up hidden and hiddenFloorsHint shown. The watchers
     * of the three floor fields and both prefix pickers call this, because picks made against one
     * row layout would name different floors once the counts or labels change.
     */
    private fun clearSelectedList() {
        hasSelectedList.clear()
        // The tag adapter is set only in showHiddenDialog after picks come back, so the cast is
        // guarded by this null check.
        if (viewDataBinding.rvData.adapter != null) {
            (viewDataBinding.rvData.adapter as TagFlexCloseAdapter).setNewInstance(null)
        }
        viewDataBinding.rvData.visibility = if (hasSelectedList.isEmpty()) View.GONE else View.VISIBLE
        viewDataBinding.hiddenFloorsHint.visibility =
            if (hasSelectedList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Derives generateList from the current field values. The floor field holds the total, so
     * regular floors are what is left after basements and special floors. Example: 10 floors, 2
     * basements, one special floor and first number 1 give 7/F down to 1/F, then the special row,
     * then two basement rows. With the roof on and one hidden floor above ground, the list starts
     * Roof, 8/F.
     */
    private fun rebuildGeneratedRows() {
        generateList.clear()
        // An empty field counts as zero, so a cleared basement field builds no basement rows.
        val belowGroundQty = if (viewDataBinding.edBelowGroundNumber.text?.isNotEmpty() == true) {
            BigDecimal(viewDataBinding.edBelowGroundNumber.text.toString())
        } else {
            BigDecimal.ZERO
        }
        val floorsQty = if (viewDataBinding.edFloors.text?.isNotEmpty() == true) {
            BigDecimal(viewDataBinding.edFloors.text.toString())
        } else {
            BigDecimal.ZERO
        }
        // Regular floors above ground, numbered downwards from the top floor
        if (floorsQty > belowGroundQty.add(BigDecimal(specialFloors.size))) {
            val floorsSize = floorsQty.subtract(belowGroundQty).let { remaining ->
                remaining.subtract(BigDecimal(specialFloors.size)).toInt()
            }
            for (i in 1..floorsSize) {
                // When the first-number field holds a value, the numbering ends exactly at that
                // value.
                if (viewDataBinding.edFloorsFirstNumber.text?.isNotEmpty() == true) {
                    val topStartNo = viewDataBinding.edFloorsFirstNumber.text.toString()
                    // dt is the regular floor count. With 7 regular floors and first number 3, the
                    // ids run from 9 down to 3.
                    val dt = floorsQty.subtract(belowGroundQty)
                        .subtract(BigDecimal(specialFloors.size))
                    generateList.add(
                        DefaultFilterRow(
                            "${dt.add(BigDecimal(topStartNo)).toInt() - i}",
                            "${dt.add(BigDecimal(topStartNo)).toInt() - i}/F",
                            false
                        )
                    )
                } else {
                    // Without a first number, the numbering comes from the total minus the
                    // basements and does not count special floors. With 10 floors and 2 basements,
                    // i = 1 gives 8; with one special floor there are 7 rows, and the last one
                    // gives 2.
                    val dt = floorsQty.subtract(belowGroundQty).toInt() - i + 1
                    generateList.add(
                        DefaultFilterRow(
                            dt.toString(),
                            "${dt}/F",
                            false
                        )
                    )
                }
            }
        }
        // Special rows take the ids 1 to n by list position; only their labels come from
        // specialFloors.
        if (specialFloors.size > 0) {
            for (i in 1..specialFloors.size) {
                generateList.add(
                    DefaultFilterRow(
                        i.toString(),
                        specialFloors[i - 1],
                        false
                    )
                )
            }
        }
        // Basement rows get the ids -1 to -n, where -1 is the one nearest ground. A count of zero
        // gives an empty range and adds nothing.
        for (i in 1..belowGroundQty.toInt()) {
            // The prefix is read from the displayed text, which showPrefixDialog keeps equal to
            // selectPrefix.
            when (viewDataBinding.belowGroundPrefixSelectTv.text) {
                "B" -> {
                    generateList.add(
                        DefaultFilterRow(
                            "-$i",
                            "B$i",
                            false
                        )
                    )
                }

                "P" -> {
                    generateList.add(
                        DefaultFilterRow(
                            "-$i",
                            "P$i",
                            false
                        )
                    )
                }

                "UG" -> {
                    // With UG1 chosen, the labels are UG1, UG2 and so on. Otherwise the first
                    // basement is plain UG and the next ones are UG1, UG2, so the label number is
                    // one less than the id's absolute value.
                    if (topFloorPrefix == "UG1") {
                        generateList.add(
                            DefaultFilterRow(
                                "-$i",
                                "UG$i",
                                false
                            )
                        )
                    } else {
                        if (i == 1) {
                            generateList.add(
                                DefaultFilterRow(
                                    "-$i",
                                    "UG",
                                    false
                                )
                            )
                        } else {
                            generateList.add(
                                DefaultFilterRow(
                                    "-$i",
                                    "UG${i - 1}",
                                    false
                                )
                            )
                        }
                    }
                }

                "LG" -> {
                    // Same rule as UG: LG1 numbers from 1, while plain LG leaves the first
                    // basement unnumbered.
                    if (topFloorPrefix == "LG1") {
                        generateList.add(
                            DefaultFilterRow(
                                "-$i",
                                "LG$i",
                                false
                            )
                        )
                    } else {
                        if (i == 1) {
                            generateList.add(
                                DefaultFilterRow(
                                    "-$i",
                                    "LG",
                                    false
                                )
                            )
                        } else {
                            generateList.add(
                                DefaultFilterRow(
                                    "-$i",
                                    "LG${i - 1}",
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
        // Each hidden floor adds one more floor on top (above ground) or at the bottom (below ground)
        hasSelectedList.forEach {
            // The sign of the picked row's id decides the side: positive ids (regular or special
            // floors) add a row on top, zero and negative ids add a row at the bottom. Inside the
            // let blocks, it is the current first or last row, not the pick.
            if (it.id.toInt() > 0) {
                // The roof is added only after this loop, so the first row here is never Roof.
                // Each new top row is one higher than the current first row, and because it is
                // inserted at index 0 it is the first row for the next pick. Two picks therefore
                // turn a top of 7/F into 9/F, 8/F, 7/F.
                generateList.first().let {
                    generateList.add(
                        0,
                        DefaultFilterRow(
                            (it.id.toInt() + 1).toString(),
                            "${it.id.toInt() + 1}/F",
                            false
                        )
                    )
                }
            } else {
                // Each new bottom row is one below the current last row. With B, a last id of -2
                // gives id -3 labelled B3. With plain UG or LG the label uses the last id itself,
                // because that prefix's numbers trail the ids by one: a last id of -2 (UG1) gives
                // -3 labelled UG2.
                generateList.last().let {
                    when (viewDataBinding.belowGroundPrefixSelectTv.text) {
                        "B" -> {
                            generateList.add(
                                generateList.size,
                                DefaultFilterRow(
                                    "${it.id.toInt() - 1}",
                                    "B${abs(it.id.toInt() - 1)}",
                                    false
                                )
                            )
                        }

                        "P" -> {
                            generateList.add(
                                generateList.size,
                                DefaultFilterRow(
                                    "${it.id.toInt() - 1}",
                                    "P${abs(it.id.toInt() - 1)}",
                                    false
                                )
                            )
                        }

                        "UG" -> {
                            if (topFloorPrefix == "UG1") {
                                generateList.add(
                                    generateList.size,
                                    DefaultFilterRow(
                                        "${it.id.toInt() - 1}",
                                        "UG${abs(it.id.toInt() - 1)}",
                                        false
                                    )
                                )
                            } else {
                                generateList.add(
                                    generateList.size,
                                    DefaultFilterRow(
                                        "${it.id.toInt() - 1}",
                                        "UG${abs(it.id.toInt())}",
                                        false
                                    )
                                )
                            }
                        }

                        "LG" -> {
                            if (topFloorPrefix == "LG1") {
                                generateList.add(
                                    generateList.size,
                                    DefaultFilterRow(
                                        "${it.id.toInt() - 1}",
                                        "LG${abs(it.id.toInt() - 1)}",
                                        false
                                    )
                                )
                            } else {
                                generateList.add(
                                    generateList.size,
                                    DefaultFilterRow(
                                        "${it.id.toInt() - 1}",
                                        "LG${abs(it.id.toInt())}",
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Roof is added last and at index 0, so it stays above every added row. showHiddenDialog
        // relies on this when it inserts at index 1.
        if (viewDataBinding.hasRoofSwitch.isChecked) {
            generateList.add(0, DefaultFilterRow("0", "Roof", false))
        }
    }

    /**
     * Builds the two-option start list for UG or LG and resets topFloorPrefix to the plain prefix,
     * which the radio adapter receives as its current choice. Any value other than UG is treated
     * as LG; showPrefixDialog calls this only for those two.
     */
    private fun setupPrefixAdapter() {
        topFloorPrefix = if (selectPrefix == "UG") {
            "UG"
        } else {
            "LG"
        }
        val list = if (selectPrefix == "UG") {
            mutableListOf(
                DefaultFilterRow("UG", "UG", false),
                DefaultFilterRow("UG1", "UG1", false)
            )
        } else {
            mutableListOf(
                DefaultFilterRow("LG", "LG", false),
                DefaultFilterRow("LG1", "LG1", false)
            )
        }
        val adapter = UnitRadioAdapter(
            ItemCommercialUnitBean(), list, topFloorPrefix
        )
        viewDataBinding.rvBelowGroundPrefixStart.adapter = adapter
        viewDataBinding.rvBelowGroundPrefixStart.layoutManager = GridLayoutManager(this, 2)
        // Changing the start label renames every basement row, so the hidden picks are cleared
        // before the new value is stored.
        adapter.selectListener = { value ->
            clearSelectedList()
            topFloorPrefix = value
        }
    }

    /**
     * Offers prefixList in a bottom dialog with the current prefix marked; the chosen index maps
     * straight back into prefixList.
     */
    private fun showPrefixDialog() {
        val arr = prefixList.toTypedArray()
        val dialog = BottomSelectSignDialog(
            arr, selectPrefix
        ) { selectIndex ->
            clearSelectedList()
            selectPrefix = prefixList[selectIndex]
            viewDataBinding.belowGroundPrefixSelectTv.text = selectPrefix

            // Only UG and LG have a choice between a plain and a numbered first basement, so the
            // start options are shown and rebuilt just for them. B and P hide the options, and
            // topFloorPrefix is not read for them.
            if (selectPrefix == "UG" || selectPrefix == "LG") {
                viewDataBinding.belowGroundPrefixStartLable.visibility = View.VISIBLE
                viewDataBinding.rlBelowGroundPrefixStart.visibility = View.VISIBLE
                setupPrefixAdapter()
            } else {
                viewDataBinding.belowGroundPrefixStartLable.visibility = View.GONE
                viewDataBinding.rlBelowGroundPrefixStart.visibility = View.GONE
            }
        }
        dialog.show(supportFragmentManager, "belowGroundPrefixDialog")
    }

    /**
     * Rebuilds the rows from the current inputs first, so the dialog lists floors that match the
     * fields and the picks already made. The callback then adds a row for the first returned
     * entry, updates the visibility of the tag list and hint, and rebuilds the removable tags from
     * hasSelectedList.
     */
    private fun showHiddenDialog() {
        rebuildGeneratedRows()
        val dialog = CommercialGenerateMultipleDialog(
            generateList, hasSelectedList
        ) {
            // Only the first returned entry adds a row here; a null or empty result goes straight
            // to the visibility updates. The full set of extra rows is rebuilt from
            // hasSelectedList whenever rebuildGeneratedRows runs again.
            if ((it?.size ?: 0) > 0) {
                it?.first().let {
                    if (it?.id != null && it.id.toInt() > 0) {
                        // With the roof on, index 0 holds Roof, so the new floor goes in at index
                        // 1 and is numbered one above the row currently there: Roof, 7/F becomes
                        // Roof, 8/F, 7/F.
                        val topIndex = if (viewDataBinding.hasRoofSwitch.isChecked) 1 else 0
                        generateList[topIndex].let {
                            generateList.add(
                                topIndex,
                                DefaultFilterRow(
                                    (it.id.toInt() + 1).toString(),
                                    "${it.id.toInt() + 1}/F",
                                    false
                                )
                            )
                        }
                    } else {
                        // A below-ground pick appends a row one below the last row, labelled the
                        // same way as in the hidden-floor loop of rebuildGeneratedRows.
                        generateList.last().let {
                            when (viewDataBinding.belowGroundPrefixSelectTv.text) {
                                "B" -> {
                                    generateList.add(
                                        generateList.size,
                                        DefaultFilterRow(
                                            "${it.id.toInt() - 1}",
                                            "B${abs(it.id.toInt() - 1)}",
                                            false
                                        )
                                    )
                                }

                                "P" -> {
                                    generateList.add(
                                        generateList.size,
                                        DefaultFilterRow(
                                            "${it.id.toInt() - 1}",
                                            "P${abs(it.id.toInt() - 1)}",
                                            false
                                        )
                                    )
                                }

                                "UG" -> {
                                    if (topFloorPrefix == "UG1") {
                                        generateList.add(
                                            generateList.size,
                                            DefaultFilterRow(
                                                "${it.id.toInt() - 1}",
                                                "UG${abs(it.id.toInt() - 1)}",
                                                false
                                            )
                                        )
                                    } else {
                                        generateList.add(
                                            generateList.size,
                                            DefaultFilterRow(
                                                "${it.id.toInt() - 1}",
                                                "UG${abs(it.id.toInt())}",
                                                false
                                            )
                                        )
                                    }
                                }

                                "LG" -> {
                                    if (topFloorPrefix == "LG1") {
                                        generateList.add(
                                            generateList.size,
                                            DefaultFilterRow(
                                                "${it.id.toInt() - 1}",
                                                "LG${abs(it.id.toInt() - 1)}",
                                                false
                                            )
                                        )
                                    } else {
                                        generateList.add(
                                            generateList.size,
                                            DefaultFilterRow(
                                                "${it.id.toInt() - 1}",
                                                "LG${abs(it.id.toInt())}",
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Visibility follows hasSelectedList as the dialog left it, whatever list the callback
            // received.
            viewDataBinding.rvData.visibility = if (hasSelectedList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            viewDataBinding.hiddenFloorsHint.visibility = if (hasSelectedList.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (hasSelectedList.isNotEmpty()) {
                // Tags are built from labels, so removing a tag below has to find the pick by its
                // label text.
                val tagList = arrayListOf<String>()
                hasSelectedList.forEach { sl ->
                    sl.let {
                        tagList.add(it.label)
                    }
                }

                val adapter = TagFlexCloseAdapter(R.layout.tag_with_close, tagList as MutableList<Any>, null, "")
                val flexboxLayoutManager = MyFlexboxLayoutManager(this)
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.alignItems = AlignItems.STRETCH
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                viewDataBinding.rvData.layoutManager = flexboxLayoutManager
                viewDataBinding.rvData.adapter = adapter
                // Removing a tag drops the matching pick from hasSelectedList and the tag from the
                // list. generateList keeps its extra row until the next rebuild, which happens
                // when the dialog opens again or on confirm.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.imgRemove) {
                        var filterRow: DefaultFilterRow? = null
                        hasSelectedList.forEach { fl ->
                            fl.let {
                                // When two picks share a label, the last matching one is removed.
                                if (tagList[position] == it.label) {
                                    filterRow = it
                                }
                            }
                        }
                        filterRow?.let {
                            hasSelectedList.remove(it)
                        }
                        tagList.removeAt(position)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // The dialog is dismissed here, after the row and the tags have been updated.
            upgDialog?.dismiss()
        }

        upgDialog = dialog
        upgDialog?.show(supportFragmentManager, "hiddenDialog")
    }

    /**
     * Starts the tower detail request. The loading indicator stays up until initData sees a
     * success or an error message.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryTowerDetail(PropertyDetailRequest(towerId))
    }

    override fun initData() {
        // On success the basement count is reset to 0 and the total floors are filled in. Both
        // setText calls go through the text watchers, which clamp the values and clear any hidden
        // picks.
        viewModel.towerDetail.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                dismissLoading()
                numberOfFloorsC = it.data?.dataobj?.numberOfFloorsC
                viewDataBinding.edBelowGroundNumber.setText("0")
                // When numberOfFloorsC is null, edFloors keeps whatever text it had.
                if (numberOfFloorsC != null) {
                    viewDataBinding.edFloors.setText(numberOfFloorsC.toString())
                }
                // The gross unit label comes from the intent extra, not from the detail response.
                viewDataBinding.tvGrossUnitMeasurement.text = unitOfMeasurementC
            } else {
                if (!it.msg.isNullOrBlank()) {
                    dismissLoading()
                    ToastUtil.showErrorUtil(this@CommercialTowerStructureGenerateActivity, it.msg!!)
                }
            }
        }
    }

    /**
     * Each numeric field has a text watcher that clamps while typing and greys or enables its
     * stepper buttons, and a focus-lost listener that clamps and reformats. Its plus and minus
     * buttons write back through setText, so the watcher checks their result.
     */
    override fun initListeners() {
        // Total floors are kept between 1 and 1000. Typing 1200 makes the watcher set 1000; that
        // re-enters the watcher, which greys the add button and sets nothing more. Typing 0 sets 1
        // and greys the subtract button.
        viewDataBinding.edFloors.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field enables both buttons, and nothing is parsed until text is
                // present.
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val data = BigDecimal(viewDataBinding.edFloors.text.toString())
                    if (data >= BigDecimal("1000")) {
                        viewDataBinding.tvAdd.isEnabled = false
                        viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                        if (data > BigDecimal("1000")) {
                            viewDataBinding.edFloors.setText("1000")
                        }
                    } else if (data <= BigDecimal("1")) {
                        viewDataBinding.tvSubtract.isEnabled = false
                        viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                        if (data < BigDecimal("1")) {
                            viewDataBinding.edFloors.setText("1")
                        }
                    } else {
                        viewDataBinding.tvSubtract.isEnabled = true
                        viewDataBinding.tvAdd.isEnabled = true
                        viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }
                } else {
                    viewDataBinding.tvSubtract.isEnabled = true
                    viewDataBinding.tvAdd.isEnabled = true
                    viewDataBinding.tvAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    viewDataBinding.tvSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
                // Runs on every change, including the clamping setText calls, so any change to the
                // total drops the hidden picks.
                clearSelectedList()
            }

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
        })

        // On focus loss the value is clamped again, and any other value is passed through
        // TextUtil.toRoomFormat. Confirm depends on this running when it clears focus.
        viewDataBinding.edFloors.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(
                        viewDataBinding.edFloors.text.toString()
                    )
                ) {
                    val data =
                        BigDecimal(viewDataBinding.edFloors.text.toString())
                    // 1000 and above become 1000, and 0 or below becomes 1, matching the watcher's
                    // limits.
                    if (data >= BigDecimal("1000")) {
                        viewDataBinding.edFloors.setText("1000")
                    } else if (data <= BigDecimal("0")) {
                        viewDataBinding.edFloors.setText("1")
                    } else {
                        viewDataBinding.edFloors.setText(
                            TextUtil.toRoomFormat(
                                BigDecimal(
                                    viewDataBinding.edFloors.text.toString()
                                )
                            )
                        )
                    }
                }
            }
        }

        // Both steppers write 1 into an empty field. A stepped value passes through the watcher,
        // so it does not stay outside 1 to 1000.
        viewDataBinding.tvAdd.setOnClickListener {
            if (viewDataBinding.edFloors.text?.isNotEmpty() == true) {
                viewDataBinding.edFloors.setText(
                    BigDecimal(viewDataBinding.edFloors.text.toString()).add(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.edFloors.setText("1")
            }
        }

        viewDataBinding.tvSubtract.setOnClickListener {
            if (viewDataBinding.edFloors.text?.isNotEmpty() == true) {
                viewDataBinding.edFloors.setText(
                    BigDecimal(viewDataBinding.edFloors.text.toString()).subtract(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.edFloors.setText("1")
            }
        }

        // Tapping the whole llG row flips the checkbox. Ticking adds the option's visible text to
        // specialFloors and unticking removes it, so the rows built later use the label exactly as
        // shown.
        viewDataBinding.llG.setOnClickListener {
            viewDataBinding.cbG.isChecked = !viewDataBinding.cbG.isChecked
            if (viewDataBinding.cbG.isChecked) {
                specialFloors.add(viewDataBinding.tvG.text.toString())
            } else {
                specialFloors.remove(viewDataBinding.tvG.text.toString())
            }
        }

        viewDataBinding.llM.setOnClickListener {
            viewDataBinding.cbM.isChecked = !viewDataBinding.cbM.isChecked
            if (viewDataBinding.cbM.isChecked) {
                specialFloors.add(viewDataBinding.tvM.text.toString())
            } else {
                specialFloors.remove(viewDataBinding.tvM.text.toString())
            }
        }


        viewDataBinding.llLb.setOnClickListener {
            viewDataBinding.cbLb.isChecked = !viewDataBinding.cbLb.isChecked
            if (viewDataBinding.cbLb.isChecked) {
                specialFloors.add(viewDataBinding.tvLb.text.toString())
            } else {
                specialFloors.remove(viewDataBinding.tvLb.text.toString())
            }
        }

        viewDataBinding.llP.setOnClickListener {
            viewDataBinding.cbP.isChecked = !viewDataBinding.cbP.isChecked
            if (viewDataBinding.cbP.isChecked) {
                specialFloors.add(viewDataBinding.tvP.text.toString())
            } else {
                specialFloors.remove(viewDataBinding.tvP.text.toString())
            }
        }

        // The first floor number follows the same 1 to 1000 rules as the total. Changes to it also
        // clear the hidden picks, because every regular floor number shifts with it.
        viewDataBinding.edFloorsFirstNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val data = BigDecimal(viewDataBinding.edFloorsFirstNumber.text.toString())
                    if (data >= BigDecimal("1000")) {
                        viewDataBinding.tvFloorsFirstNumberAdd.isEnabled = false
                        viewDataBinding.tvFloorsFirstNumberAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                        if (data > BigDecimal("1000")) {
                            viewDataBinding.edFloorsFirstNumber.setText("1000")
                        }
                    } else if (data <= BigDecimal("1")) {
                        viewDataBinding.tvFloorsFirstNumberSubtract.isEnabled = false
                        viewDataBinding.tvFloorsFirstNumberSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                        if (data < BigDecimal("1")) {
                            viewDataBinding.edFloorsFirstNumber.setText("1")
                        }
                    } else {
                        viewDataBinding.tvFloorsFirstNumberSubtract.isEnabled = true
                        viewDataBinding.tvFloorsFirstNumberAdd.isEnabled = true
                        viewDataBinding.tvFloorsFirstNumberAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvFloorsFirstNumberSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }
                } else {
                    viewDataBinding.tvFloorsFirstNumberSubtract.isEnabled = true
                    viewDataBinding.tvFloorsFirstNumberAdd.isEnabled = true
                    viewDataBinding.tvFloorsFirstNumberAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    viewDataBinding.tvFloorsFirstNumberSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
                clearSelectedList()

            }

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
        })

        // Same focus-lost clamp as the total: 1000 and above become 1000, 0 or below becomes 1,
        // and other values are reformatted.
        viewDataBinding.edFloorsFirstNumber.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(
                        viewDataBinding.edFloorsFirstNumber.text.toString()
                    )
                ) {
                    val data =
                        BigDecimal(viewDataBinding.edFloorsFirstNumber.text.toString())
                    if (data >= BigDecimal("1000")) {
                        viewDataBinding.edFloorsFirstNumber.setText("1000")
                    } else if (data <= BigDecimal("0")) {
                        viewDataBinding.edFloorsFirstNumber.setText("1")
                    } else {
                        viewDataBinding.edFloorsFirstNumber.setText(
                            TextUtil.toRoomFormat(
                                BigDecimal(
                                    viewDataBinding.edFloorsFirstNumber.text.toString()
                                )
                            )
                        )
                    }
                }
            }
        }

        // Stepping writes 1 into an empty field, as it does for the total.
        viewDataBinding.tvFloorsFirstNumberAdd.setOnClickListener {
            if (viewDataBinding.edFloorsFirstNumber.text?.isNotEmpty() == true) {
                viewDataBinding.edFloorsFirstNumber.setText(
                    BigDecimal(viewDataBinding.edFloorsFirstNumber.text.toString()).add(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.edFloorsFirstNumber.setText("1")
            }
        }

        viewDataBinding.tvFloorsFirstNumberSubtract.setOnClickListener {
            if (viewDataBinding.edFloorsFirstNumber.text?.isNotEmpty() == true) {
                viewDataBinding.edFloorsFirstNumber.setText(
                    BigDecimal(viewDataBinding.edFloorsFirstNumber.text.toString()).subtract(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.edFloorsFirstNumber.setText("1")
            }
        }

        viewDataBinding.hiddenFloorsSelectImage.setOnClickListener {
            showHiddenDialog()
        }

        viewDataBinding.rlBelowGroundPrefix.setOnClickListener {
            showPrefixDialog()
        }

        // Basements are capped at the total minus one, so at least one floor stays above them.
        // With 10 floors, typing 12 sets 9 and greys the add button. With no total entered, only
        // the lower bound of 0 applies.
        viewDataBinding.edBelowGroundNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val data =
                        BigDecimal(viewDataBinding.edBelowGroundNumber.text.toString())
                    val floors = if (viewDataBinding.edFloors.text?.isNotEmpty() == true) {
                        BigDecimal(viewDataBinding.edFloors.text.toString())
                    } else {
                        null
                    }
                    if (floors != null && data >= floors.subtract(BigDecimal("1"))) {
                        viewDataBinding.tvBelowGroundAdd.isEnabled = false
                        viewDataBinding.tvBelowGroundAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                        if (data > floors.subtract(BigDecimal("1"))) {
                            viewDataBinding.edBelowGroundNumber.setText(
                                TextUtil.toRoomFormat(
                                    floors.subtract(
                                        BigDecimal("1")
                                    )
                                )
                            )
                        }
                    } else if (data <= BigDecimal("0")) {
                        viewDataBinding.tvBelowGroundSubtract.isEnabled = false
                        viewDataBinding.tvBelowGroundSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                        if (data < BigDecimal("0")) {
                            viewDataBinding.edBelowGroundNumber.setText("0")
                        }
                    } else {
                        viewDataBinding.tvBelowGroundSubtract.isEnabled = true
                        viewDataBinding.tvBelowGroundAdd.isEnabled = true
                        viewDataBinding.tvBelowGroundAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvBelowGroundSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }
                    // The prefix picker is shown once the count is above 0; basement labels are
                    // built from its text.
                    if (data > BigDecimal("0")) {
                        viewDataBinding.belowGroundPrefixLable.visibility = View.VISIBLE
                        viewDataBinding.rlBelowGroundPrefix.visibility = View.VISIBLE
                    }
                } else {
                    viewDataBinding.tvBelowGroundSubtract.isEnabled = true
                    viewDataBinding.tvBelowGroundAdd.isEnabled = true
                    viewDataBinding.tvBelowGroundAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    viewDataBinding.tvBelowGroundSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
                // Every change clears the hidden picks, because both the basement rows and the
                // regular floor count depend on this value.
                clearSelectedList()
            }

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
        })

        // On focus loss, a count equal to or above the total becomes the total minus one (with 10
        // floors, 10 becomes 9), and 0 or below becomes 0.
        viewDataBinding.edBelowGroundNumber.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(
                        viewDataBinding.edBelowGroundNumber.text.toString()
                    )
                ) {
                    val data =
                        BigDecimal(viewDataBinding.edBelowGroundNumber.text.toString())
                    val floors = if (viewDataBinding.edFloors.text?.isNotEmpty() == true) {
                        BigDecimal(viewDataBinding.edFloors.text.toString())
                    } else {
                        null
                    }
                    if (floors != null && data >= floors) {
                        viewDataBinding.edBelowGroundNumber.setText(floors.subtract(BigDecimal("1")).toString())
                    } else if (data <= BigDecimal("0")) {
                        viewDataBinding.edBelowGroundNumber.setText("0")
                    } else {
                        viewDataBinding.edBelowGroundNumber.setText(
                            TextUtil.toRoomFormat(
                                BigDecimal(
                                    viewDataBinding.edBelowGroundNumber.text.toString()
                                )
                            )
                        )
                    }
                }
            }
        }

        viewDataBinding.tvBelowGroundAdd.setOnClickListener {
            if (viewDataBinding.edBelowGroundNumber.text?.isNotEmpty() == true) {
                viewDataBinding.edBelowGroundNumber.setText(
                    BigDecimal(viewDataBinding.edBelowGroundNumber.text.toString()).add(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.edBelowGroundNumber.setText("1")
            }
        }

        viewDataBinding.tvBelowGroundSubtract.setOnClickListener {
            if (viewDataBinding.edBelowGroundNumber.text?.isNotEmpty() == true) {
                viewDataBinding.edBelowGroundNumber.setText(
                    BigDecimal(viewDataBinding.edBelowGroundNumber.text.toString()).subtract(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.edBelowGroundNumber.setText("1")
            }
        }

        viewDataBinding.etGrossNumber.setDecimalCount(2)
        // Gross area has its own range of 0 to 1000. Unlike the floor fields, it never clears
        // hidden picks, because rebuildGeneratedRows does not read it.
        viewDataBinding.etGrossNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    val data = BigDecimal(viewDataBinding.etGrossNumber.text.toString())
                    if (data >= BigDecimal("1000")) {
                        if (data > BigDecimal("1000")) {
                            viewDataBinding.etGrossNumber.setText("1000")
                        }
                        viewDataBinding.tvGrossAdd.isEnabled = false
                        viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_gray_r4)
                    } else if (data <= BigDecimal("0")) {
                        if (data < BigDecimal("0")) {
                            viewDataBinding.etGrossNumber.setText("0")
                        }
                        viewDataBinding.tvGrossSubtract.isEnabled = false
                        viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_gray_r4)
                    } else {
                        viewDataBinding.tvGrossSubtract.isEnabled = true
                        viewDataBinding.tvGrossAdd.isEnabled = true
                        viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                        viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                    }
                } else {
                    viewDataBinding.tvGrossSubtract.isEnabled = true
                    viewDataBinding.tvGrossAdd.isEnabled = true
                    viewDataBinding.tvGrossAdd.setBackgroundResource(R.drawable.card_white_solid_4r)
                    viewDataBinding.tvGrossSubtract.setBackgroundResource(R.drawable.card_white_solid_4r)
                }
            }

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
        })

        // On focus loss, 1000 and above become 1000 and values below 0 become 0. Everything else,
        // including 0, goes through TextUtil.toRoomFormat.
        viewDataBinding.etGrossNumber.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!StringUtil.isEmpty(
                        viewDataBinding.etGrossNumber.text.toString()
                    )
                ) {
                    val data =
                        BigDecimal(viewDataBinding.etGrossNumber.text.toString())
                    if (data >= BigDecimal("1000")) {
                        viewDataBinding.etGrossNumber.setText("1000")
                    } else if (data < BigDecimal("0")) {
                        viewDataBinding.etGrossNumber.setText("0")
                    } else {
                        viewDataBinding.etGrossNumber.setText(
                            TextUtil.toRoomFormat(
                                BigDecimal(
                                    viewDataBinding.etGrossNumber.text.toString()
                                )
                            )
                        )
                    }
                }
            }
        }

        // Stepping works as it does for the floor fields: 999.5 plus 1 gives 1000.5, which the
        // watcher resets to 1000.
        viewDataBinding.tvGrossAdd.setOnClickListener {
            if (viewDataBinding.etGrossNumber.text?.isNotEmpty() == true) {
                viewDataBinding.etGrossNumber.setText(
                    BigDecimal(viewDataBinding.etGrossNumber.text.toString()).add(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.etGrossNumber.setText("1")
            }
        }

        viewDataBinding.tvGrossSubtract.setOnClickListener {
            if (viewDataBinding.etGrossNumber.text?.isNotEmpty() == true) {
                viewDataBinding.etGrossNumber.setText(
                    BigDecimal(viewDataBinding.etGrossNumber.text.toString()).subtract(
                        BigDecimal(
                            "1"
                        )
                    ).toString()
                )
            } else {
                viewDataBinding.etGrossNumber.setText("1")
            }
        }
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }
}
