package com.priratec.listing.adapter

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.view.selectImage.ImageCreateListingSelectFloorLayout
import com.priratec.common.view.selectImage.ImageCreateListingSelectLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priratec.common.base.ui.adapter.TagFlexCloseAdapter
import app.common.base.LiveEventBus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.R
import com.priratec.listing.bean.response.AgentSearchResp
import com.priratec.listing.bean.response.CareOfR
import app.listing.filter.CompanyData
import com.priratec.common.db.FilterRow
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.ARouterUtils
import java.util.Calendar

/**
 * Rows of the create-listing forms, one a field of the form: its label (a star when required) and
 * an input (a note also its length). A text field's input gets the watcher [watcherFor] gives for
 * it, which writes it into the listing; a "select" field's input opens its choices (checkBoxList) and hands the one picked
 * to [onPick], and shows it (a "select-multiple" field's several picks as chips, whose remove icon runs the
 * listener [removerFor] gives); a "lookup" field hands what is typed to [onPick] to search; a "date" field shows its date, picked from a calendar (handed to
 * [onPick] too), with a clear icon that runs the listener [clearFor] gives for it; an "image" or
 * "floor-plan" field shows its [pictures]. [shown] gives the value a row starts with.
 */
class ListingFormAdapter(
    fields: List<OppoFilterData>,
    private val shown: (OppoFilterData) -> String?,
    private val watcherFor: (OppoFilterData, BaseViewHolder) -> TextWatcher?,
    private val onPick: (OppoFilterData, String) -> Unit,
    private val clearFor: (OppoFilterData, BaseViewHolder) -> View.OnClickListener? = { _, _ -> null },
    private val removerFor: (OppoFilterData, MutableList<Any?>) -> OnItemChildClickListener? = { _, _ -> null }
) : BaseAdapter<OppoFilterData>(R.layout.item_listing_form_field, fields) {

    /** The pictures of each picture row: first the fileUrls [shown] gives, then those uploaded (with their file as id). */
    val pictures = mutableMapOf<String, MutableList<ImageInfoResp>>()

    /** The fileUrls of the row's pictures, ";"-joined as a listing keeps its photos; null while the row was never shown. */
    fun urls(field: String) = pictures[field]?.joinToString(";") { it.url.orEmpty() }

    /** The row's pictures as the listing's files of that category (its floor plans). */
    fun files(field: String) = pictures[field]?.map { CommercialFileBean(name = it.name, categoryC = field, urlC = it.url) }

    override fun convert(holder: BaseViewHolder, item: OppoFilterData) {
        holder.setText(R.id.tv_title, item.label)
        holder.setGone(R.id.tv_must_icon, !item.isMeasure)
        holder.setGone(R.id.tv_count, item.type != "note")
        val input = holder.getView<AppCompatEditText>(R.id.et_value)
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.tag = null
        holder.setGone(R.id.et_value, item.type in listOf("date", "image", "floor-plan"))
        holder.setGone(R.id.isl_photos, item.type != "image")
        holder.setGone(R.id.isl_plans, item.type != "floor-plan")
        holder.setGone(R.id.ll_date, item.type != "date")
        holder.setGone(R.id.rv_chips, item.type != "select-multiple")
        if (item.type == "image" || item.type == "floor-plan") return bindPictures(holder, item)
        if (item.type == "date") {
            val date = holder.getView<AppCompatTextView>(R.id.tv_date)
            date.text = shown(item).orEmpty()
            holder.setGone(R.id.tv_date, date.text.isEmpty())
            holder.setGone(R.id.tv_date_hint, date.text.isNotEmpty())
            holder.setGone(R.id.iv_clear, date.text.isEmpty())
            date.setOnClickListener { pickDate(holder, item) }
            holder.getView<View>(R.id.tv_date_hint).setOnClickListener { pickDate(holder, item) }
            holder.getView<View>(R.id.iv_clear).setOnClickListener(clearFor(item, holder))
            return
        }
        input.setText(if (item.type == "select-multiple") "" else shown(item).orEmpty())
        input.hint = item.hint ?: item.label
        // A "select-multiple" field shows each value picked as a chip, which its remove icon takes off.
        if (item.type == "select-multiple") {
            @Suppress("UNCHECKED_CAST")
            holder.getView<RecyclerView>(R.id.rv_chips).adapter = TagFlexCloseAdapter(R.layout.item_listing_form_chip,
                shown(item)?.split(";")?.filter { it.isNotEmpty() }.orEmpty().toMutableList<Any>(), null)
                .apply { setOnItemChildClickListener(removerFor(item, data as MutableList<Any?>)) }
        }
        if (item.type == "select" || item.type == "select-multiple") {
            input.isFocusable = false
            input.setOnClickListener { pick(input, item, holder) }
        } else {
            input.isFocusableInTouchMode = true
            input.setOnClickListener(null)
            // A price or percent row takes a decimal number, which its watcher parses.
            input.inputType = if (item.type == "price" || item.type == "percent") InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else if (item.type == "lookup") InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // A look-up row searches for what is typed when the keyboard's search key is pressed.
            input.imeOptions = if (item.type == "lookup") EditorInfo.IME_ACTION_SEARCH else EditorInfo.IME_ACTION_UNSPECIFIED
            input.setOnEditorActionListener { v, _, _ -> (item.type == "lookup").also { if (it) onPick(item, v.text.toString()) } }
            watcherFor(item, holder)?.let { input.addTextChangedListener(it); input.tag = it }
        }
    }

    /**
     * A photo row (3 a row) or floor-plan row (5 a row): its add tile uploads the pictures picked
     * (PhotoUploader), a tile's delete icon takes its picture off.
     */
    private fun bindPictures(holder: BaseViewHolder, item: OppoFilterData) {
        val shown = pictures.getOrPut(item.field) { shown(item)?.split(";")?.filter { it.isNotEmpty() }?.map { ImageInfoResp(url = it, id = it) }.orEmpty().toMutableList() }
        val max = item.multipleLimit ?: 9
        val add = { count: Int -> upload(count) { path, file -> shown += ImageInfoResp(file.fileUrl, file.fileName, id = path); notifyItemChanged(holder.bindingAdapterPosition) } }
        if (item.type == "image") holder.getView<ImageCreateListingSelectLayout>(R.id.isl_photos).apply {
            setMaxSelectCount(max)
            setImages(shown, max)
            setIAddListener(object : ImageCreateListingSelectLayout.OnAddListener {
                override fun onAddRequested(maxCount: Int) = add(maxCount)
                override fun onItemDeleted(pos: Int) { shown.removeAt(pos) }
            })
        } else holder.getView<ImageCreateListingSelectFloorLayout>(R.id.isl_plans).apply {
            setMaxSelectCount(max)
            setImages(shown, max)
            setIAddListener(object : ImageCreateListingSelectFloorLayout.OnAddListener {
                override fun onAddRequested(maxCount: Int) = add(maxCount)
                override fun onItemDeleted(pos: Int) { shown.removeAt(pos) }
            })
        }
    }

    /** Up to [max] pictures picked are uploaded; each one's file and answer go to [uploaded]. */
    private fun upload(max: Int, uploaded: (String, UploadFileRsp) -> Unit) {
        val screen = context as BaseActivity<*>
        PhotoPicker.getInstance().openPicker(screen, max, object : ImageListCallback {
            override fun onImagesSelected(images: MutableList<String>?) {
                PhotoUploader.getInstance().setContext(screen).setPaths(images).setListener(object : PhotoUploader.UploadListener {
                    override fun onStart() = screen.showLoading()
                    override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                        screen.dismissLoading()
                        resultInfo?.forEachIndexed { i, file -> uploaded(images?.getOrNull(i) ?: file.fileUrl.orEmpty(), file) }
                    }
                    override fun onError(msg: String?) {
                        screen.dismissLoading()
                        msg?.let { ToastUtil.showErrorUtil(screen, it) }
                    }
                    override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {}
                }).upload()
            }
        })
    }

    private fun pickDate(holder: BaseViewHolder, item: OppoFilterData) {
        val today = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            val date = "%04d-%02d-%02d".format(year, month + 1, day)
            onPick(item, date)
            holder.setText(R.id.tv_date, date).setGone(R.id.tv_date, false)
                .setGone(R.id.tv_date_hint, true).setGone(R.id.iv_clear, false)
        }, today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]).show()
    }

    private fun pick(input: View, item: OppoFilterData, holder: BaseViewHolder) {
        val choices = item.checkBoxList.orEmpty().map { it.toString() }.toTypedArray()
        if (item.type == "select-multiple") {
            val picked = shown(item)?.split(";").orEmpty().toMutableSet()
            AlertDialog.Builder(context).setTitle(item.label)
                .setMultiChoiceItems(choices, choices.map { it in picked }.toBooleanArray()) { _, which, on -> if (on) picked += choices[which] else picked -= choices[which] }
                .setPositiveButton(R.string.lb_confirm) { _, _ ->
                    onPick(item, choices.filter { it in picked }.joinToString(";"))
                    notifyItemChanged(holder.bindingAdapterPosition)
                }.show()
            return
        }
        AlertDialog.Builder(context).setTitle(item.label).setItems(choices) { _, which ->
            onPick(item, choices[which])
            (input as AppCompatEditText).setText(choices[which])
        }.show()
    }
}

/**
 * A create-listing screen's form: the title (create, or edit with "editListing") with its back
 * button, and the fields of the bundled [form].
 */
fun BaseActivity<*>.listingFormFields(form: String): List<OppoFilterData> {
    setTitleText(getString(if (intent.getBooleanExtra("editListing", false)) R.string.lb_edit_listing else R.string.lb_create_listing))
    showBackButton()
    return Gson().fromJson(GetGsonDataUtil.getJson(form, this), Array<OppoFilterData>::class.java).toList()
}

/**
 * A create-listing screen's look-ups: the contacts [found] for a look-up row are listed to pick
 * from ("showLookUpDialog"), and the one picked is handed to [picked].
 */
fun BaseActivity<*>.observeLookUp(found: StateLiveData<Array<AgentSearchResp>>, picked: (CareOfR) -> Unit) {
    found.observe(this) {
        val rows = it.data?.dataobj.orEmpty().filter { c -> c.id != null && c.name != null }
            .map { c -> FilterRow(c.id!!, c.name!!, "", CompanyData(c.id, c.name, "-", c.phone ?: "-", c.contactRolesC ?: "-")) }
        if (it.dataState == DataState.STATE_SUCCESS || it.dataState == DataState.STATE_EMPTY) {
            SearchSourceDialog(rows.toMutableList()) { row -> row?.let { picked(CareOfR(name = row.displayedValue, id = row.id)) } }
                .show(supportFragmentManager, "showLookUpDialog")
        } else if (!it.msg.isNullOrBlank()) ToastUtil.showErrorUtil(this, it.msg!!)
    }
}

/**
 * A create-listing screen's save: once the server has the listing, the listeners of [event]
 * ("createListing", or "createCommercialListing" for a commercial one) hear of it and the success
 * screen opens with the [approval] asked for; else the error shows.
 */
fun BaseActivity<*>.observeListingSave(state: StateLiveData<String>, approval: () -> String?, isEdit: () -> Boolean, event: String) {
    state.observe(this) {
        if (it.dataState == DataState.STATE_LOADING) return@observe
        dismissLoading()
        if (it.dataState == DataState.STATE_SUCCESS) {
            LiveEventBus.get().with(event).value = it.data?.dataobj
            ARouterUtils.navigation("/listing/CreateListingSuccessActivity", Bundle().apply {
                putString("recordId", it.data?.dataobj)
                putString("approval", approval())
                putBoolean("isEdit", isEdit())
            })
            finish()
        } else {
            ToastUtil.showErrorUtil(this, it.msg ?: getString(R.string.save_failed))
        }
    }
}
