/*
 * Binds field-by-field comparison rows for a contact being checked against an existing one. Each
 * row shows the form data, the field or label, the existing value and the result. Enabled rows are
 * clickable and show their checkbox. When show is false, disabled rows collapse to zero height, so
 * only selectable rows appear. profile is fixed at construction and chooses field over label. show
 * can be toggled later through setShow.
 */
package com.priratec.contact.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.ContactAddData

class ContactDuplicateSelectAdapter(
    data: MutableList<ContactAddData>?,
    isShow: Boolean,
    isProfile: Boolean = false
): BaseAdapter<ContactAddData>(R.layout.rv_item_contact_duplicate_select, data) {

    init {
        addChildClickViewIds(R.id.rv_card)
    }

    private val profile = isProfile
    private var show = isShow

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ContactAddData) {
        val rvCard = holder.getView<ConstraintLayout>(R.id.rv_card)
        val tvFieldData = holder.getView<AppCompatTextView>(R.id.rv_form_data)
        val tvField = holder.getView<AppCompatTextView>(R.id.rv_field)
        val tvExcist = holder.getView<AppCompatTextView>(R.id.rv_existing_contact)
        val tvResult = holder.getView<AppCompatTextView>(R.id.rv_contact_result)
        val cbCheck = holder.getView<AppCompatCheckBox>(R.id.cb_check)

        // Disabled items lose both the card click and the checkbox, so only enabled rows can be
        // toggled.
        if (item.enable) {
            rvCard.isClickable = true
            cbCheck.visibility = View.VISIBLE
        } else {
            rvCard.isClickable = false
            cbCheck.visibility = View.GONE
        }
        // Every branch assigns a height, so a row collapsed earlier gets WRAP_CONTENT back when it
        // is recycled for a visible item. For example, show=false with enable=false gives height
        // 0, and any other mix wraps its content.
        if (show) {
            rvCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            if (!item.enable) {
                rvCard.layoutParams.height = 0
            } else {
                rvCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // The checkbox mirrors item.isCheck on every bind; the click handler must update isCheck
        // for the change to survive recycling.
        cbCheck.isChecked = item.isCheck
        tvFieldData.text = context.getString(R.string.contact_form_data) + " " + item.formData
        // In profile mode the row shows item.field, otherwise item.label, both after the same
        // "field" prefix.
        tvField.text =
            if (profile) context.getString(R.string.contact_field) + " " + item.field
            else context.getString(R.string.contact_field) + " " + item.label
        tvExcist.text = context.getString(R.string.contact_existing_contact) + " " + (item.existingContact
            ?: "-")
        tvResult.text = context.getString(R.string.contact_result) + " " + (item.result ?: "-")
    }

    fun getProfile(): Boolean {
        return profile
    }

    fun getShow(): Boolean {
        return show
    }

    /**
     * Row heights change only after the list is rebound, so callers should refresh once they call
     * this.
     */
    fun setShow(show: Boolean) {
        this.show = show
    }
}
