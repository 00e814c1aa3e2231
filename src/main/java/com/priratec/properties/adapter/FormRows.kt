package com.priratec.properties.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.DatePickerFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.db.entities.Location
import com.priratec.common.widget.LocationLevelDialog
import com.priratec.properties.R
import com.priratec.util.StringUtil

/**
 * Draws a form's date row: the date set, which a tap removes (through the row's clear listener,
 * made from the shown view and the select box), or else the select box, which opens the app's
 * date picker and hands on the date picked as yyyy-MM-dd.
 */
internal fun BaseViewHolder.bindDateRow(date: String?, clear: (AppCompatTextView, AppCompatTextView) -> View.OnClickListener, pick: (String) -> Unit) {
    setVisible(R.id.viewSelectDate, true)
    setText(R.id.tvDate, date).setGone(R.id.tvDate, date.isNullOrEmpty()).setGone(R.id.tvSelectDate, !date.isNullOrEmpty())
    val shown = getView<AppCompatTextView>(R.id.tvDate)
    val select = getView<AppCompatTextView>(R.id.tvSelectDate)
    shown.setOnClickListener(clear(shown, select))
    select.setOnClickListener {
        DatePickerFactory(it.context, { _, year, month, day -> pick("%04d-%02d-%02d".format(year, month + 1, day)) }).createDialog().show()
    }
}

/**
 * Draws a form's row of picked tags (places, transportation), each with its remove icon that the
 * row's remove listener handles, or the hint while none is picked; a tap on the row's icon picks.
 */
internal fun BaseViewHolder.bindTagRow(hint: String?, tags: BaseQuickAdapter<*, *>, remove: OnItemChildClickListener, pick: () -> Unit) {
    setVisible(R.id.viewRVForAdd, true)
    setText(R.id.tvSelectGroupTips, hint).setGone(R.id.tvSelectGroupTips, tags.data.isNotEmpty())
    tags.setOnItemChildClickListener(remove)
    getView<RecyclerView>(R.id.rvData).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = tags
    }
    getView<View>(R.id.llImg).setOnClickListener { pick() }
}

/** Opens the location picker over the form on the places given, those picked checked; the places picked come back as their ids joined by ";". */
internal fun pickLocations(context: Context, places: List<Location>, picked: List<String?>, done: (String) -> Unit) =
    LocationLevelDialog(places.toMutableList(), places.filter { it.id in picked }.toMutableList(), places.size) { chosen, _ ->
        done(StringUtil.listToStringWithSymbol(chosen.map { it.id }, ";"))
    }.show((context as FragmentActivity).supportFragmentManager, "showLocationDialog")
