/*
 * Shows a property's plan files as two lists: floor-plan images in a four-column grid and PDFs in
 * a second list, each with its own empty-state view. Files arrive only through the LiveEventBus
 * key "propertyPlansPath" as an array, which is split by categoryC into the two lists. The lists
 * are refilled in place and then initData refreshes both adapters and the empty views, so the
 * adapters must already be bound to these same lists by initView.
 */
package com.priratec.common.business.listing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.priratec.common.R
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.business.listing.adapter.PropertyFilesAdapter
import com.priratec.common.business.listing.adapter.PropertyPlansAdapter
import com.priratec.common.databinding.FragmentPropertyPlansBinding
import app.common.base.LiveEventBus

/**
 * @Desc 房屋计划
 */
class PropertyPlansFragment : BaseFragment<FragmentPropertyPlansBinding>() {
    companion object {
        fun newInstance(): PropertyPlansFragment = PropertyPlansFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    /**
     * These two list objects are given to the adapters in initView and are only cleared and
     * refilled afterwards, never reassigned, so a notifyDataSetChanged call is enough for the
     * adapters to see new contents.
     */
    private var imageData: MutableList<CommercialFileBean> = mutableListOf()
    private var pdfData: MutableList<CommercialFileBean> = mutableListOf()
    private val pdfAdapter: PropertyFilesAdapter = PropertyFilesAdapter()
    private val plansAdapter: PropertyPlansAdapter = PropertyPlansAdapter()

    override fun getContentView() = R.layout.fragment_property_plans

    override fun initView() {

        plansAdapter.also {
            it.setNewInstance(imageData)
            // Floor-plan thumbnails are laid out four per row.
            viewBinding.rvFloorPlan.layoutManager = GridLayoutManager(context, 4)
            viewBinding.rvFloorPlan.adapter = it
        }
        pdfAdapter.also {
            it.setNewInstance(pdfData)
            viewBinding.rvFloorPlanPdf.adapter = it
        }
    }

    override fun initData() {

        // INVISIBLE hides the empty-state view but keeps its layout space, and the adapter is
        // notified in both branches so the grid always matches imageData.
        if (imageData.isEmpty()) {
            viewBinding.planNoDataView.visibility = View.VISIBLE
            plansAdapter.notifyDataSetChanged()
        } else {
            viewBinding.planNoDataView.visibility = View.INVISIBLE
            plansAdapter.notifyDataSetChanged()
        }
        if (pdfData.isEmpty()) {
            viewBinding.pdfNoDataView.visibility = View.VISIBLE
            pdfAdapter.notifyDataSetChanged()
        } else {
            viewBinding.pdfNoDataView.visibility = View.INVISIBLE
            pdfAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        LiveEventBus.get().with("propertyPlansPath", Array<CommercialFileBean>::class.java)
            ?.observe(this, object : Observer<Array<CommercialFileBean>> {
                override fun onChanged(t: Array<CommercialFileBean>) {
                    // An empty array is ignored, so the previously shown files stay on screen.
                    if (t.isNotEmpty()) {
                        imageData.clear()
                        pdfData.clear()
                        t.forEach {
                            // The match is exact and case-sensitive, and a file whose categoryC is
                            // neither "floor-plan" nor "pdf" is dropped. For example, an array
                            // with one "floor-plan", one "pdf" and one "photo" item shows one
                            // image and one PDF.
                            if (it.categoryC == "floor-plan") {
                                imageData.add(it)
                            } else if (it.categoryC == "pdf") {
                                pdfData.add(it)
                            }
                        }
                        // Re-runs the adapter refresh and empty-view toggling for the new
                        // contents.
                        initData()
                    }
                }
            })
    }
}
