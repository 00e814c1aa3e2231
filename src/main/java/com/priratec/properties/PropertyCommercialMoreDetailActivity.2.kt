/*
 * Shows one "more detail" field of a commercial property, chosen by the MoreDetailData passed in
 * the launching intent. The field type picks the layout: facilities, highlights and amenities go
 * into the recycler view, and any other type is shown as text in the title view. Each branch
 * observes LiveData from the Koin-injected view model with this activity as lifecycle owner, so
 * updates stop when the activity is destroyed.
 */
package com.priratec.properties

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.business.property.adapter.FacilitiesAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DataUnit
import com.priratec.properties.databinding.ActivityPropertyCommercialMoreDetailBinding
import com.priratec.properties.model.CommercialPropertyMoreDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyCommercialMoreDetailActivity :
    com.priratec.common.base.BaseActivity<ActivityPropertyCommercialMoreDetailBinding>() {
    private val viewModel: CommercialPropertyMoreDetailViewModel by viewModel()
    /**
     * Assigned only inside the facilities observer, and only when the selected list is non-empty;
     * once it is set, the isInitialized check skips the facilities query.
     */
    private lateinit var facilitiesAdapter: FacilitiesAdapter
    override fun getContentView(): Int {
        return R.layout.activity_property_commercial_more_detail
    }

    override fun initViewEvent() {
        // If there are no extras or no parcel under EXTRAS, the whole block is skipped and the
        // views keep their layout defaults.
        intent.extras?.getParcelable<com.priratec.common.bean.MoreDetailData>(EXTRAS)?.run {
            setTitle(titleRes)
            // Runs for every type and sets the title text to the pick list's valueC; the branches
            // below decide whether that text stays visible.
            viewModel.getPickList(type, level, shareDisplay).observe(this@PropertyCommercialMoreDetailActivity, {
                viewDataBinding.txtTitle.text = it.valueC
            })

            when (type) {
                BusinessConfig.PickListFieldName.PROPERTY_FACILITY -> {
                    //更新UI
                    viewDataBinding.rvFacilities.isVisible = true
                    viewDataBinding.txtTitle.isVisible = false
                    if (!::facilitiesAdapter.isInitialized) {
                        // Queried with level 0 rather than the detail's own level, unlike the
                        // highlights and amenities branch.
                        viewModel.facilitiesDatas(0, shareDisplay)?.observe(this@PropertyCommercialMoreDetailActivity, { datas ->
                            val list = ArrayList<PickListData>()
                            //筛选出content中以";"分隔的已选中设施
                            val selected = datas.filter {
                                // content holds selected ids joined by ";", and matching is by
                                // whole id: for "3;12", only items with id "3" or "12" count, not
                                // "1".
                                content.split(";").contains(it.id)
                            }.toTypedArray()
                            val facilities = filterSelectedFacilities(datas, selected, list)
                            // The adapter and layout manager are bound only if list is non-empty
                            // after filterSelectedFacilities, so with nothing selected the
                            // recycler stays empty.
                            if (list.isNotEmpty()) {
                                facilitiesAdapter = FacilitiesAdapter(
                                    R.layout.adapter_item_facilities,
                                    DataUnit.toTreeData(facilities.toMutableList()).toMutableList()
                                )
                                viewDataBinding.rvFacilities.layoutManager =
                                    LinearLayoutManager(this@PropertyCommercialMoreDetailActivity)
                                viewDataBinding.rvFacilities.adapter = facilitiesAdapter
                            }
                        })
                    }
                }
                // Both types share one path; when collectPickListsOf returns null, nothing is
                // changed and the views keep their current visibility.
                BusinessConfig.PickListFieldName.PROPERTY_HIGHLIGHTS,
                BusinessConfig.PickListFieldName.PROPERTY_AMENITIES ->
                    viewModel.facilitiesDatas(level, shareDisplay)
                        ?.observe(
                            this@PropertyCommercialMoreDetailActivity, { picklist ->
                                collectPickListsOf(
                                    picklist,
                                    content
                                )?.run {
                                    viewDataBinding.txtTitle.isVisible =
                                        false
                                    viewDataBinding.rvFacilities.isVisible =
                                        true
                                    viewDataBinding.rvFacilities.layoutManager =
                                        LinearLayoutManager(this@PropertyCommercialMoreDetailActivity)
                                    viewDataBinding.rvFacilities.adapter =
                                        Adapter(
                                            this@PropertyCommercialMoreDetailActivity,
                                            this.toList(),
                                            setOf("")
                                        )
                                }
                            })
                else -> {
                    //更新UI
                    viewDataBinding.txtTitle.isVisible = true
                    viewDataBinding.rvFacilities.isVisible = false
                    // Each emission writes the pick list's valueC back into the detail's content
                    // field.
                    viewModel.getPickList(type, level, shareDisplay)
                        .observe(this@PropertyCommercialMoreDetailActivity, {
                            content = it.valueC
                        })
                }
            }
        }
    }

}
