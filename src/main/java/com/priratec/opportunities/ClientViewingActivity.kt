/*
 * Collects a start date, an end date and a description for a client viewing record, then submits
 * them through a view model and closes once the save succeeds. Intent extras fill the request's
 * opportunity, listing and client ids in initViews. The text watcher writes the description into
 * that same request as the user types. isInputValid copies both dates into it only when neither is
 * empty, right before the confirm button starts the save. The two pickers bound each other: the
 * start picker's max is the shown end date, and the end picker's min is the shown start date.
 */
package com.priratec.opportunities

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.ViewingReq
import com.priratec.opportunities.bean.ViewingResp
import com.priratec.opportunities.databinding.ActivityClientViewingBinding
import com.priratec.opportunities.model.OppoViewSheetHistoryViewModel
import com.priratec.util.LogUtils
import com.priratec.util.TextUtil
import com.priratec.util.UIUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.ui.dialog.DatePickerFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 客户带看创建页面.
 */
@Route(path = "/opportunities/ClientViewingActivity")
class ClientViewingActivity : BaseActivity<ActivityClientViewingBinding>() {

    /**
     * Resolved lazily through Koin; the observer in initData and the confirm click use this one
     * instance, so the save result reaches the observer.
     */
    private val viewModel: OppoViewSheetHistoryViewModel by viewModel()

    //  带看创建请求参数
    private var oppoDetailId: String? = null
    private var listingId: String? = null
    private var clientId: String? = null
    private var currentDate: Date? = null
    /**
     * One request object, mutated in place by initViews, the text watcher and isInputValid, then
     * sent as-is on confirm.
     */
    private var viewingReq = ViewingReq()

    private fun getViewSheetViewModel(): OppoViewSheetHistoryViewModel = viewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_client_viewing
    }


    override fun initViews() {
        // Absent extras give null ids, which are still written into the request. The client id
        // comes from the extra key "clientC".
        oppoDetailId = intent.getStringExtra("oppoDetailId")
        listingId = intent.getStringExtra("listingId")
        clientId = intent.getStringExtra("clientC")

        this.viewingReq.oppId = oppoDetailId
        this.viewingReq.activity.whatId = listingId
        this.viewingReq.activity.whoId = clientId
    }

    override fun initData() {
        getViewSheetViewModel()
                .viewingResult
                .observe(this, Observer { baseResp: BaseResp<ViewingResp> ->
                    dismissLoading()
                    // On success an empty string is posted on the "refreshByViewing" channel so
                    // subscribers can reload, then the screen closes; loading was already
                    // dismissed for both outcomes.
                    if (baseResp.dataState == DataState.STATE_SUCCESS){
                        LiveDataBus.get().with("refreshByViewing", String::class.java)?.postValue("")
                        finish()
                    } else {
                        ToastUtil.showErrorUtil(this, baseResp.msg!!)
                    }
                })
    }

    override fun initListeners() {
        viewDataBinding.clStartDate.setOnClickListener {
            // DatePickerDialog months are zero-based, hence month + 1 when building the yyyy-MM-dd
            // text that applyMaxDate, applyMinDate and the request all rely on.
            DatePickerFactory(this,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        viewDataBinding.tvStartDate.text = year.toString() + "-" + TextUtil.addPrecedingZero(month + 1) + "-" + TextUtil.addPrecedingZero(dayOfMonth)
                    })
                    .createDialogFromString(viewDataBinding.tvStartDate.text.toString())
                 .applyMaxDate(viewDataBinding.tvEndDate.text.toString())
                .show()
        }

        // The minimum comes from the start text at the moment of opening, so a later start change
        // does not affect an already open end picker.
        viewDataBinding.clEndDate.setOnClickListener {
            DatePickerFactory(this,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        viewDataBinding.tvEndDate.text = year.toString() + "-" + TextUtil.addPrecedingZero(month + 1) + "-" + TextUtil.addPrecedingZero(dayOfMonth)
                    })
                    .createDialogFromString(viewDataBinding.tvEndDate.text.toString())
                    .applyMinDate(viewDataBinding.tvStartDate.text.toString())
                    .show()
        }

        viewDataBinding.etInputArea.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Once the text exceeds 3000 characters, neither the description nor the counter
                // updates, so both keep the last value of at most 3000 characters.
                if (s.toString().length > 3000) return
                viewingReq.activity.description = s.toString()
                viewDataBinding.tvInputAreaCount.text = s.toString().length.toString() + "/3000"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun initBeforeViews() {
        setTitleText(getString(R.string.oppo_title_client_viewing))
        val dg: Drawable? = DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(hostContext, 2.0))
                .setSolidColor(Color.parseColor("#ffffffff"))
                .setStrokeColor(Color.parseColor("#ffd6dcdf"))
                .setStrokeWidth(1F)
                .build()
        viewDataBinding.clStartDate.background = dg
        viewDataBinding.clEndDate.background = dg
        viewDataBinding.clDescription.background = dg

        // Validation runs before showLoading, so a failed check shows only its toast and no
        // loading indicator; after a valid check, loading stays up until the viewingResult
        // observer dismisses it.
        setRightText(getString(R.string.lb_confirm),
                View.OnClickListener { view ->
                    if (!isInputValid()) return@OnClickListener
                    showLoading()
                    val oppViewHistoryViewModel = getViewSheetViewModel()
                    oppViewHistoryViewModel.saveOppViewingActivity(viewingReq)
                })
    }

    private fun isInputValid():Boolean {
        var reqparam:String = ""
        // Checked in order, so when both dates are empty only the start date is reported.
        when {
            viewDataBinding.tvStartDate.text.toString().isEmpty() -> {
                reqparam = getString(R.string.select_start_date)
                ToastUtil.showErrorUtil(this,formatEmptyFieldMessage(reqparam))
                return false
            }
            viewDataBinding.tvEndDate.text.toString().isEmpty() -> {
                reqparam = getString(R.string.select_end_date)
                ToastUtil.showErrorUtil(this,formatEmptyFieldMessage(reqparam))
                return false
            }
        }

        // The dates enter the request only here, so picking dates alone never changes it; the
        // start text goes to startDateTimeC and the end text to activityDate.
        viewingReq.activity.startDateTimeC =  viewDataBinding.tvStartDate.text.toString()
        viewingReq.activity.activityDate = viewDataBinding.tvEndDate.text.toString()
        return true

    }


    /**
     * Joins the three parts with single spaces; for a field title T the middle part is "[T] - ",
     * so the result is the save-failed text, then "[T] - ", a second space, and the
     * cannot-be-empty text.
     */
    private fun formatEmptyFieldMessage(title: String) = String.format("%s %s %s",getString(R.string.save_failed),"["+title+"]"+" - ",getString(R.string.content_be_empty))

    /**
     * Parses yyyy-MM-dd in the default locale; empty or malformed text makes parse throw, which is
     * logged and leaves the maximum unchanged. Returns the dialog for chaining.
     */
    private fun DatePickerDialog.applyMaxDate(dateText: String) = apply {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val endDate = formatter.parse(dateText)
            endDate?.let {
                this.datePicker.maxDate = it.time
            }
        } catch (e: Exception) { LogUtils.e(e) }
    }

    /**
     * Same parsing and failure handling as applyMaxDate, but sets the picker's minimum; an empty
     * start date leaves the end picker unbounded below.
     */
    private fun DatePickerDialog.applyMinDate(dateText: String) = apply {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val startDate = formatter.parse(dateText)
            startDate?.let {
                this.datePicker.minDate = it.time
            }
        } catch (e: Exception) { LogUtils.e(e) }
    }
}
