package com.priratec.contact

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.ClearDateFieldClickListener
import com.priratec.contact.adapter.DescriptionCounterWatcher
import com.priratec.contact.adapter.RelatedFieldClearWatcher
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ItemContactBean
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.lead.adapter.FormRowAdapter
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** What the cover form's layout calls back (the screen hands itself). */
interface IHandler

/** A line of the cover form: a field of the form over the contact being covered. */
typealias FormLinesItem = ItemContactBean

/** The lines of the cover form, each over the one [request] that the form fills and saves. */
class LineItems(
    val lines: ArrayList<FormLinesItem> = arrayListOf(),
    val request: ContactInsertReqData = ContactInsertReqData(CIRDContact())
)

/**
 * The rows of the cover form: a text field writes the contact's value of that field; the record
 * type shows the label of its row and comes with the lead, as the add-contact form's comes with it.
 */
class LTOFormAdapterNew(lines: ArrayList<FormLinesItem>, recordTypes: List<DefaultFilterRow>) :
    FormRowAdapter<FormLinesItem, CIRDContact>(CIRDContact::class.java, false, { it.key }, { it.value?.contact }) {
    init {
        data = lines
        rows["RecordTypeId"] = recordTypes
    }

    override fun isEnabled(field: String) = field != "RecordTypeId"

    override fun nameOf(record: CIRDContact?, field: String): String? = null

    override fun pick(item: FormLinesItem, type: String, value: String?) {}

    override fun search(item: FormLinesItem, text: String) {}

    override fun lookupCleared(item: FormLinesItem) = RelatedFieldClearWatcher(item)

    override fun dateCleared(item: FormLinesItem, clear: AppCompatTextView, date: AppCompatTextView) = ClearDateFieldClickListener(clear, date, item)

    override fun described(item: FormLinesItem, counter: TextView) = DescriptionCounterWatcher(counter, item)
}

/**
 * The check and the save of the cover form, for the screen that implements it: the form is the
 * screen's [ContactsAddViewModel], the lead its "id" extra. The covered contact is saved naming the
 * lead (Original_Lead__c), first with the duplicate check: matches open the duplicate list, a save
 * opens the success screen.
 */
interface CheckApi {

    /** True when every required line of the form has a value. */
    fun staticEntryValidate(): Boolean = coverForm().getCheckList().isEmpty()

    /** Sends the form; the cover form has no image line, so no image is sent before the contact. */
    fun startUploadImage(images: ArrayList<String>?) {
        val activity = this as BaseActivity<*>
        val request = coverForm().linesData.value?.request ?: return activity.dismissLoading()
        request.contact?.originalLeadC = activity.intent.getStringExtra("id")
        request.custom = CIRDCustom("validateSave")
        val saver = activity.getViewModel<EmptyContactViewModel>()
        saver.getSaveLiveData().removeObservers(activity)
        saver.getSaveLiveData().observe(activity) { resp ->
            activity.dismissLoading()
            val saved = resp.data?.dataobj
            if (resp.dataState != DataState.STATE_SUCCESS || saved == null) {
                ToastUtil.showErrorUtil(activity, resp.msg)
                return@observe
            }
            val bundle = Bundle()
            listOf("comeInType", "oppoName", "keyPropertyType", "listingId").forEach { bundle.putString(it, activity.intent.getStringExtra(it)) }
            if (saved.status == "duplicate") {
                bundle.putString("CONTACT_DATA", Gson().toJson(saved.contacts))
                bundle.putString("CONTACT_CIRD_DATA", Gson().toJson(request.contact))
                bundle.putString("DUPLICATE_TYPE", "contactCovert")
                bundle.putString("LeadId", request.contact?.originalLeadC)
                ARouterUtils.navigation("/contact/ContactDuplicateActivity", bundle)
            } else {
                bundle.putString("id", saved.id)
                bundle.putString("duplicateType", "contactCovert")
                ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                activity.finish()
            }
        }
        saver.saveContact(request)
    }

    private fun coverForm() = (this as BaseActivity<*>).getViewModel<ContactsAddViewModel>()
}

fun logE(msg: String) = Log.e("NewCoverLead", msg)

/** The title, then each row on a line of its own. */
fun appendStrRow(title: String, rows: List<String>) = (listOf(title) + rows).joinToString("\n")

/** Tells that the screen's data could not be loaded, with a retry. */
fun showErrorLayout(activity: Activity, binding: ViewDataBinding, retry: () -> Unit) {
    AlertDialog.Builder(binding.root.context).setMessage(activity.getString(R.string.cover_load_failed))
        .setPositiveButton(R.string.cover_retry) { _, _ -> retry() }.show()
}
