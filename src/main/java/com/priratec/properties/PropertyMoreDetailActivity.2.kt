package com.priratec.properties

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ControlData
import com.priratec.common.bean.CustomerFieldsC
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.MoreDetailData
import com.priratec.net.bean.sys.CPNConfig
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.net.bean.sys.IOConfig
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.util.DateUtil
import java.util.Locale

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(),
    PropertyMoreDetailAdapter.ItemClickListener, PropertyMoreDetailAdapter.ItemChangeListener {

    private lateinit var moreDetailList: MutableList<MoreDetailData>
    private lateinit var displayList: MutableList<MoreDetailData>
    private lateinit var adapter3: PropertyMoreDetailAdapter

    private val facilityNames = mutableListOf<String>()
    private val fieldValues = mutableListOf<String>()

    private fun initMoreDetailData(
        customLabelData: Array<CustomLabel>,
        responseCustomFields: Array<CustomerFieldsC>?
    ) {
        customLabelData.forEach { label ->
            val m = MoreDetailData()
            m.title = label.label
            m.customType = label.type
            when (label.type?.lowercase(Locale.getDefault())) {
                "file" -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 2
                    m.imgFile = arrayOf()
                }

                "image" -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 3
                    m.imgFile = arrayOf()
                }

                "inter-price" -> {
                    val con = ControlData(label.field, label.enabled == true)
                    label.cpnConfig?.let { cpnConfig: CPNConfig ->
                        cpnConfig.ioConfig?.let { ioConfig: IOConfig ->
                            ioConfig.fieldPrice?.let { fieldPrice ->
                                con.key2 = fieldPrice
                                ioConfig.fieldCurrency?.let { fieldCurrency ->
                                    con.key3 = fieldCurrency
                                }
                            }
                        }
                    }
                    m.contorl.add(con)
                    m.listingType = 1
                    m.content = ""
                }

                "multi-select" -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 1
                    m.tags = ArrayList()
                }

                else -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 1
                    m.content = ""
                }
            }
            // Only labels whose own control is enabled reach the list; a disabled label is dropped
            // before any response value is matched, so its field is never shown or looked up.
            if (m.contorl.first().enable) {
                moreDetailList.add(m)
            }
        }

        // Every response field is checked against every kept label, so the cost is labels times
        // fields; a field whose key matches several labels fills each of them.
        moreDetailList.forEach { detail ->
            responseCustomFields?.forEach { field ->
                if (field.field__c == detail.contorl[0].key) {
                    // The text-area value is copied onto the control for any matching field,
                    // whatever its type, before the type-specific branch runs.
                    detail.contorl[0].content = field.value_TextArea__c
                    when (field.type__c?.lowercase(Locale.getDefault())) {
                        "textarea" -> {
                            when (detail.customType?.lowercase(Locale.getDefault())) {
                                "select", "radio" -> {
                                    field.value_TextArea__c?.let {
                                        if (field.field__c != null) {
                                            // Select and radio values, and text-area values of
                                            // other custom types, are gathered so their display
                                            // names can be looked up in one batch after the loop.
                                            facilityNames.add(it)
                                        }
                                    }
                                }

                                "multi-select" -> {
                                    field.value_TextArea__c?.let {
                                        if (field.field__c != null) {
                                            // Multi-select values are kept apart from
                                            // facilityNames because they go to a separate
                                            // multi-pick-list query.
                                            fieldValues.add(it)
                                        }
                                    }
                                }

                                "image" -> {
                                    // Change the image Json String to an Array of Images
                                    field.value_TextArea__c?.let {
                                        // Parsing throws on malformed JSON, and an empty array
                                        // leaves imgFile as the empty array set when the label was
                                        // built.
                                        Gson().fromJson(
                                            it,
                                            Array<ImageInfoResp>::class.java
                                        ).let { im ->
                                            if (im.isNotEmpty()) {
                                                detail.imgFile = im
                                            }
                                        }
                                    }
                                }

                                "file" -> {
                                    // Convert Files to an array
                                    field.value_TextArea__c?.let {
                                        Gson().fromJson(
                                            it,
                                            Array<ImageInfoResp>::class.java
                                        ).let { im ->
                                            if (im.isNotEmpty()) {
                                                detail.imgFile = im
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    field.value_TextArea__c?.let {
                                        facilityNames.add(it)
                                    }
                                }
                            }
                        }

                        "text" -> {
                            detail.content = field.value_Text__c
                        }

                        "number" -> {
                            detail.content = field.value_Number__c
                        }

                        "date" -> {
                            detail.content = field.value_Date__c
                        }

                        "datetime" -> {
                            // An empty datetime string is kept as it is rather than passed to
                            // stampToDate; a null value fails this check and is still passed on.
                            detail.content = if (field.value_DateTime__c?.isEmpty() == true) {
                                field.value_DateTime__c
                            } else {
                                DateUtil.stampToDate(
                                    field.value_DateTime__c,
                                    DateUtil.dateFormatYMDHMS
                                )
                            }
                        }

                        "checkbox" -> {
                            // A null checkbox value shows as "No", the same as false.
                            detail.content = if (field.value_Checkbox__c == true) {
                                "Yes"
                            } else {
                                "No"
                            }
                        }
                    }
                }
                // Price and currency fields are appended to the inter-price item's content
                if (field.field__c == detail.contorl[0].key2 || field.field__c == detail.contorl[0].key3) {
                    if (detail.customType?.lowercase(Locale.getDefault()) == "inter-price") {
                        when (field.type__c?.lowercase(Locale.getDefault())) {
                            "text" -> {
                                var vl = "${field.value_Text__c}"
                                // String templates turn a null value into the text "null", so both
                                // that and an empty value are shown as "-".
                                if (vl.isEmpty() || vl == "null") vl = "-"
                                detail.content = "${detail.content} $vl"
                            }

                            "number" -> {
                                var vl = "${field.value_Number__c}"
                                if (vl.isEmpty() || vl == "null") vl = "-"
                                detail.content = "${detail.content} $vl"
                            }
                        }
                    }
                }
            }
            // The whole list is refreshed once per item here, so the redraw count grows with the
            // number of labels.
            displayList.add(detail)
            adapter3.notifyDataSetChanged()
        }

        // Each lookup only runs when at least one value was gathered, so an empty batch never
        // queries the database.
        if (facilityNames.size > 0) {
            moreDetailViewModel.queryCustomerPickListFromDB(this, facilityNames.toTypedArray())
        }
        if (fieldValues.size > 0) {
            moreDetailViewModel.queryCustomerMulPickListFromDB(this, fieldValues.toTypedArray())
        }

        viewDataBinding.clCustomFields.visibility = View.VISIBLE
        viewDataBinding.rvCustomFields.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomFields.adapter = adapter3
        // The adapter receives displayList only after it is filled, and it is attached to the
        // RecyclerView just before this.
        adapter3.data = displayList
    }

}
