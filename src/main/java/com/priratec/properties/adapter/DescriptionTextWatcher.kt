/*
 * Watches a description text box. Each change refreshes a length counter against a 3000-character
 * cap, and each finished edit copies the text into the row bean the watcher was built with. The
 * bean is held as Any, but only the five typed public constructors can create an instance, so
 * afterTextChanged's type checks cover every bean it can hold. For each bean type, the plain
 * description and a Gson JSON of Internationalization are written together. A row whose key field
 * matches none of the listed names is left untouched.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.ItemTowerBean
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.bean.response.ItemCommercialTowerBean

/**
 * Keeps the description counter label in step with the text and writes each edit back into the
 * bean's commercial property, only when the bean's key field is "Description__c".
 * Tracks description length and mirrors the text into the multilingual JSON.
 * One class serves the commercial office, commercial tower, phase, tower and unit rows; the
 * bean's type picks where the text is written.
 */
//简介输入监听
class DescriptionTextWatcher private constructor(
    private val countView: TextView,
    private val bean: Any
) : TextWatcher {
    /**
     * Parameter names differ between these constructors, but all five pass the view as the counter
     * and the bean unchanged to the private constructor.
     */
    constructor(countView: TextView, bean: ItemCommercialOfficeBean) : this(countView, bean as Any)
    constructor(view: TextView, bean: ItemCommercialTowerBean) : this(view, bean as Any)
    constructor(counterView: TextView, itemBean: ItemPhaseBean) : this(counterView, itemBean as Any)
    constructor(countView: TextView, bean: ItemTowerBean) : this(countView, bean as Any)
    constructor(counterView: TextView, unitBean: ItemUnitBean) : this(counterView, unitBean as Any)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The counter shows the current length over this cap; for example, 12 typed characters
        // give "12/3000". Text of 3001 characters returns before writing, so the label keeps the
        // value it last showed.
        val totalCnt = 3000
        if (s.toString().length > totalCnt) {  // 超过totalCnt个字符时不再更新计数
            return
        }
        countView.text = "${s.toString().length}/$totalCnt"
    }

    override fun afterTextChanged(s: Editable) {
        // The branch is picked by the runtime type of bean; the safe calls in every branch mean a
        // null value or nested property skips the write.
        when (bean) {
            is ItemCommercialOfficeBean -> when (bean.key?.field) {
                "Description__c" -> {
                    bean.value?.commercialProperty?.run {
                        this.descriptionC = s.toString()
                    }
                    bean.value?.commercialProperty?.run {
                        // The thTH, viVN, zhHans and zhHant entries are carried over from
                        // multilingualDescriptionC, so an edit here changes only the
                        // first-language entry; a null multilingual object leaves all four as
                        // null.
                        this._multilingualDescriptionC = Gson().toJson(
                            Internationalization(
                                s.toString(),
                                thTH = bean.value?.commercialProperty?.multilingualDescriptionC?.thTH,
                                viVN = bean.value?.commercialProperty?.multilingualDescriptionC?.viVN,
                                zhHans = bean.value?.commercialProperty?.multilingualDescriptionC?.zhHans,
                                zhHant = bean.value?.commercialProperty?.multilingualDescriptionC?.zhHant
                            )
                        )
                    }
                }
            }
            is ItemCommercialTowerBean -> when (bean.key?.field) {
                "Description__c" -> {
                    // This branch makes the same two-field write as the office branch, but
                    // directly on commercialTower; if value or commercialTower is null, both
                    // assignments are skipped.
                    bean.value?.commercialTower?.descriptionC = s.toString()
                    // Stores the multilingual description as JSON, with the typed text as the first language
                    bean.value?.commercialTower?._multilingualDescriptionC =
                        Gson().toJson(
                            Internationalization(
                                s.toString(),
                                bean.value?.commercialTower?.multilingualDescriptionC?.thTH,
                                bean.value?.commercialTower?.multilingualDescriptionC?.viVN,
                                bean.value?.commercialTower?.multilingualDescriptionC?.zhHans,
                                bean.value?.commercialTower?.multilingualDescriptionC?.zhHant
                            )
                        )
                }
            }
            is ItemPhaseBean -> {
                val itemBean = bean
                when (itemBean.key?.field) {
                    "Description__c" -> {
                        // Phase beans hold the description on value itself rather than on a nested
                        // property object.
                        itemBean.value?.descriptionC = s.toString()
                        itemBean.value?._multilingualDescriptionC = Gson().toJson(
                            Internationalization(s.toString(), itemBean.value?.multilingualDescriptionC?.thTH,
                                itemBean.value?.multilingualDescriptionC?.viVN,
                                itemBean.value?.multilingualDescriptionC?.zhHans,
                                itemBean.value?.multilingualDescriptionC?.zhHant))
                    }
                }
            }
            is ItemTowerBean -> when (bean.key?.field) {
                "Description__c" -> {
                    // Tower beans also keep the description on value. The apply block runs only
                    // when value is non-null, and inside it bean.value is read again for the
                    // other-language entries.
                    bean.value?.descriptionC =  s.toString()

                    bean.value?.apply {
                        this._multilingualDescriptionC =
                            Gson().toJson(
                                Internationalization(
                                    s.toString(),
                                    bean.value?.multilingualDescriptionC?.thTH,
                                    bean.value?.multilingualDescriptionC?.viVN,
                                    bean.value?.multilingualDescriptionC?.zhHans,
                                    bean.value?.multilingualDescriptionC?.zhHant
                                )
                            )
                    }
                }
            }
            is ItemUnitBean -> {
                val unitBean = bean
                val editable = s
                when (unitBean.key?.field) {
                    "Description__c" -> {
                        unitBean.value?.descriptionC = editable.toString()
                        // The unit bean's multilingual field is set through a setter call rather
                        // than by property assignment, with the same JSON layout as the other
                        // branches.
                        unitBean.value?.set_multilingualDescriptionC(
                            Gson().toJson(
                                Internationalization(
                                    editable.toString(),
                                    unitBean.value?.multilingualDescriptionC?.thTH,
                                    unitBean.value?.multilingualDescriptionC?.viVN,
                                    unitBean.value?.multilingualDescriptionC?.zhHans,
                                    unitBean.value?.multilingualDescriptionC?.zhHant
                                )
                            )
                        )
                    }
                    "Fireplace_Description__c" -> {
                        // Only unit rows route the fireplace description through this watcher. It
                        // gets no multilingual JSON, and a unit row with any other key is ignored.
                        unitBean.value?.fireplaceDescriptionC = editable.toString()
                    }
                }
            }
        }
    }
}
