/*
 * Lets the user combine several units of one tower into a unit group with an alias and a floor,
 * then opens the unit creation screen with those choices. initBeforeViews reads the tower, tower
 * id and property type from the intent and wires the title, back and submit actions. initListeners
 * builds the tag list, the unit selection dialog and the floor picker from that tower, so it
 * relies on initBeforeViews having stored it first. Two index-aligned lists hold the current
 * selection, and an event bus message closes the screen once the group is saved.
 */
package com.priratec.properties

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexCloseAdapter
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.databinding.ActivityCommercialMergeUnitBinding
import com.priratec.properties.view.CommercialSelectUnitDialog
import com.priratec.util.ARouterUtils
import app.common.base.LiveEventBus

@Route(path = "/properties/CommercialMergeUnitActivity")
class CommercialMergeUnitActivity :
    BaseActivity<ActivityCommercialMergeUnitBinding>() {
    /**
     * Read from the intent; its floors feed both the unit selection dialog and the floor picker.
     */
    var towerStructure: CommercialTowerStructureRsp? = null
    var towerId: String? = null
    /**
     * Stays null until a floor is picked, and validate refuses to submit while it is null.
     */
    var floorId: String? = null
    var propertyType: String? = null
    var tagAdapter: TagFlexCloseAdapter? = null
    var unitDialog: CommercialSelectUnitDialog? = null
    /**
     * Kept aligned with selectedUnitIds: the dialog callback refills both together and tag removal
     * drops the same index from both, so entry i of one matches entry i of the other.
     */
    var selectedFilters: MutableList<FilterRow> = mutableListOf()
    var selectedUnitIds: MutableList<String> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_commercial_merge_unit

    fun useCustomTitleBar(): Boolean = true

    override fun initViews() {

    }

    override fun initData() {
        // Any value posted on this key closes the screen; the value itself is ignored, and
        // observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get()
            .with("isSaveCommercialUnit", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(t: String?) {
                    finish()
                }

            })
    }

    override fun initListeners() {
        // The cast hands the adapter the same list object, so changes to selectedUnitIds followed
        // by notifyDataSetChanged redraw the tags.
        tagAdapter = TagFlexCloseAdapter(
            R.layout.tag_with_close,
            selectedUnitIds as MutableList<Any>,
            null
        )
        val layoutManager = MyFlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewDataBinding.rvData.layoutManager = layoutManager
        viewDataBinding.rvData.adapter = tagAdapter

        // Only floors holding at least one unit reach the dialog; if the tower or its floors are
        // null, no dialog is built and tapping imageLayout does nothing.
        towerStructure?.floors?.filter { (it.floorUnitsR?.size ?: 0) > 0 }?.let {
            unitDialog = CommercialSelectUnitDialog(it.toTypedArray()) { filters, units ->
                selectedFilters.clear()
                selectedUnitIds.clear()
                filters?.let { selectedFilters.addAll(it) }
                units?.let { selectedUnitIds.addAll(it) }
                // The hint shows only when nothing is selected, for example after the last tag is
                // removed, and the tag list shows only otherwise.
                viewDataBinding.tvSelectGroupTips.visibility =
                    if (selectedFilters.size > 0) View.GONE else View.VISIBLE
                viewDataBinding.rvData.visibility =
                    if (selectedFilters.size > 0) View.VISIBLE else View.GONE
                tagAdapter?.notifyDataSetChanged()
            }
            // Units are handed to the dialog only when the list is non-empty.
            towerStructure?.units?.takeIf { it.isNotEmpty() }?.let {
                unitDialog?.units = it.toMutableList()
            }
        }
        viewDataBinding.imageLayout.setOnClickListener {
            unitDialog?.show(supportFragmentManager, "unitDialog")
        }
        tagAdapter?.run {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.imgRemove -> {
                        // Reads the entry before removeAt so the dialog unticks the same unit the
                        // tag showed.
                        unitDialog?.removeSelection(selectedFilters[position])
                        selectedFilters.removeAt(position)
                        selectedUnitIds.removeAt(position)
                        viewDataBinding.tvSelectGroupTips.visibility =
                            if (selectedFilters.size > 0) View.GONE else View.VISIBLE
                        viewDataBinding.rvData.visibility =
                            if (selectedFilters.size > 0) View.VISIBLE else View.GONE
                        tagAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // Floors without an alias are skipped; the picker callback repeats this filter so an index
        // in this list names the same floor.
        val arrayList = towerStructure?.floors?.filter { it.aliasC != null }
            ?.map { it.aliasC!! }?.let {
                ArrayList(it)
            }
        viewDataBinding.floorLayout.setOnClickListener {
            arrayList?.toTypedArray()?.let { signs ->
                BottomSelectSignDialog(
                    signs,
                    viewDataBinding.floorHint.text.toString()
                ) { index ->
                    viewDataBinding.floorHint.text = arrayList[index]
                    // Map the chosen alias back to the floor at the same position
                    val filter = towerStructure?.floors?.filter { it.aliasC != null }
                    // With floors A alias G, B no alias and C alias 1, the picker shows G and 1;
                    // picking index 1 gives C's id.
                    floorId = filter!![index].id
                }.show(supportFragmentManager, "showBottomDialog")
            }
        }
    }

    override fun initBeforeViews() {
        towerId = intent.getStringExtra("keyTowerId")
        propertyType = intent.getStringExtra("keyPropertyType")
        towerStructure =
            intent.getSerializableExtra("towerStructureData") as CommercialTowerStructureRsp
        viewDataBinding.title.text =
            getString(R.string.bottom_button_text_merge_unit)
        viewDataBinding.backButton.setOnClickListener {
            finish()
        }
        // Submits only after validate passes; the group members are the ids of the selected filter
        // rows, sent together with the alias, floor and tower.
        viewDataBinding.rightLayout.setOnClickListener {
            if (!validate()) return@setOnClickListener
            val members = selectedFilters.map { it.id }
            val bundle = Bundle()
            bundle.putStringArrayList("unitGroupMembers", ArrayList(members))
            bundle.putString("keyTowerId", towerId)
            bundle.putBoolean("keyIsCreateUnit", true)
            bundle.putString(
                "unitGroupAlias",
                viewDataBinding.etInput.text.toString()
            )
            bundle.putBoolean("isSubUnit", false)
            bundle.putBoolean("isGroup", true)
            bundle.putString("floorC", floorId)
            bundle.putString("keyPropertyType", propertyType)
            ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and stops, so an empty selection
     * reports that units are required, while a single unit passes that check and fails only the
     * final two-unit rule.
     */
    private fun validate(): Boolean {
        if (selectedUnitIds.isEmpty()) {
            ToastUtil.showErrorUtil(this, "Units is required")
            return false
        }
        if (viewDataBinding.etInput.text.isNullOrEmpty()) {
            ToastUtil.showErrorUtil(this, "Unit Group Alias is required")
            return false
        }
        if (floorId == null) {
            ToastUtil.showErrorUtil(this, "Unit Group Floor is required")
            return false
        }
        if (selectedUnitIds.size < 2) {
            ToastUtil.showErrorUtil(this, "Please select at least two units")
            return false
        }
        return true
    }
}
