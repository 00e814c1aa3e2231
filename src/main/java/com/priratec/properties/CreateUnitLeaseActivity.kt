/*
 * Runs a screen that creates or edits a unit lease. On launch it reads the unit id and commercial
 * flag from the intent; if an existing lease is passed in, it fills the fields from it and
 * switches to edit mode. The user picks a lease type from a radio list, start and end dates from
 * pickers that bound each other, and a client from a lookup search whose results open in a bottom
 * sheet. Saving validates the input, fills the shared request and passes it to the view model. The
 * observers in initData hide the loading indicator and either show an error or, on success, post
 * "createLease" on the event bus and close the screen.
 */
package com.priratec.properties

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.LiveEventBus
import app.ui.dialog.DatePickerFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.LookupFieldSearchFilter
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.common.widget.RadioAdapter
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.CreateLeaseReq
import com.priratec.properties.bean.response.UnitLeaseRsp
import com.priratec.properties.databinding.ActivityCreateUnitLeaseBinding
import com.priratec.properties.model.CreateLeaseViewModel
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/properties/CreateUnitLeaseActivity")
class CreateUnitLeaseActivity : BaseActivity<ActivityCreateUnitLeaseBinding>() {

    /**
     * Copied into commercialUnitC or unitC at save time, depending on isCommercial.
     */
    var unitId: String? = null
    /**
     * Set from the edit data or from a lookup selection and cleared by ivCreate; validateInput
     * rejects a save while it is empty.
     */
    var clientId: String? = null
    /**
     * Null when creating; when editing, holds the existing lease's Id and is copied into the
     * request Id.
     */
    var leaseId: String? = null

    var isCommercial = false

    /**
     * Rows passed to RadioAdapter, each with the same label and value, so the checked value can be
     * stored directly in leaseType.
     */
    val leaseTypes: MutableList<DefaultFilterRow> = mutableListOf(
        DefaultFilterRow("Normal", "Normal", false),
        DefaultFilterRow("Sublease", "Sublease", false)
    )
    /**
     * Starts as "Normal" and is overwritten by the edit data and by the radio callback; it is read
     * only when Save is tapped.
     */
    var leaseType: String = "Normal"

    /**
     * One request object is reused for every save, and each tap overwrites its fields.
     */
    var leaseReq = CreateLeaseReq()

    private val viewModel: CreateLeaseViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_create_unit_lease

    override fun initBeforeViews() {
        // Edit mode depends only on whether the "leaseData" extra is present; the let block
        // returns Unit, so the create title is set only when that extra is missing.
        unitId = intent.getStringExtra("unitId")
        isCommercial = intent.getBooleanExtra("isCommercial", false)

        intent.takeIf { it.hasExtra("leaseData") }?.let {
            setTitleText(getString(R.string.lb_edit_unit_lease))
            val data = it.getSerializableExtra("leaseData") as UnitLeaseRsp
            leaseId = data.Id
            leaseType = data.Lease_Type__c ?: "Normal"
            clientId = data.Client__r?.Id
            // Dates are copied as stored strings; the pickers later parse this text as yyyy-MM-dd
            // to bound each other.
            viewDataBinding.tvStartDate.setText(data.Lease_Start_Date__c)
            viewDataBinding.tvEndDate.setText(data.Lease_End_Date__c)
            viewDataBinding.rtComment.setText(data.Comment__c)
            viewDataBinding.addcontSearchEt.setText(data.Client__r?.Name)
            // A prefilled client puts the search field in the same locked state as a lookup
            // selection: the field is disabled and the clear icon is shown.
            viewDataBinding.ivCreate.visibility = View.VISIBLE
            viewDataBinding.addcontSearchEt.isEnabled = false
        } ?: setTitleText(getString(R.string.lb_create_unit_lease))

        // 初始化Lease Type RecyclerView
        val leaseTypeAdapter = RadioAdapter(
            leaseTypes, "", leaseType, false,
            object : RadioAdapter.RadioListener {
                // The field argument is ignored; only the checked value matters.
                override fun onRadioChecked(filed: String, checkValue: String) {
                    leaseType = checkValue
                }
            })
        viewDataBinding.leaseTypeRv.adapter = leaseTypeAdapter
        viewDataBinding.leaseTypeRv.layoutManager = LinearLayoutManager(this)

        // 保存按钮
        setRightText(getString(R.string.lb_save)) {
            
            // validateInput shows its own toast, so a failed check returns before the loading
            // indicator appears.
            if (!validateInput()) return@setRightText
            
            // Dismissed by the createLeaseResult observer when the view model replies.
            showLoading()
            leaseReq.apply {
                leaseTypeC = leaseType
                leaseStartDateC = viewDataBinding.tvStartDate.text.toString()
                leaseEndDatC = viewDataBinding.tvEndDate.text.toString()
                commentC = viewDataBinding.rtComment.text.toString()
                if (isCommercial) {
                    commercialUnitC = unitId
                } else {
                    unitC = unitId
                }
                clientC = clientId
                // leaseId stays null when creating, so the request Id distinguishes a new lease
                // from an update.
                leaseReq.Id = leaseId
            }
            viewModel.createLease(leaseReq)
        }
    }

    override fun initData() {

        // Each successful lookup opens a new bottom sheet with that search's results; a failure
        // shows a toast only when the message is not blank.
        viewModel.getLookupFieldResults().observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.apply {
                    OpportunityBottomDialog(
                        this@CreateUnitLeaseActivity, toList(), null, object :
                            OpportunityBottomDialog.ItemSelectListener {
                            // A selection stores the id, then locks the field and shows the clear
                            // icon, so the client cannot be retyped until ivCreate is tapped.
                            override fun onItemSelected(itemData: LookupFieldResp?) {
                                clientId = itemData?.id
                                viewDataBinding.addcontSearchEt.setText(itemData?.name)
                                viewDataBinding.addcontSearchEt.isEnabled = false
                                viewDataBinding.ivCreate.visibility = View.VISIBLE
                            }
                        }).show(supportFragmentManager, "OpportunityBottomDialog")
                }
            } else {
                it.msg?.takeIf { msg -> msg.isNotBlank() }?.run {
                    ToastUtil.showErrorUtil(this@CreateUnitLeaseActivity, it.msg!!)
                }
            }
        }


        viewModel.createLeaseResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(
                    this@CreateUnitLeaseActivity,
                    getString(R.string.save_success)
                )
                // Posts true so any screen observing "createLease" can react, then closes this
                // screen.
                LiveEventBus.get().with("createLease").postValue(true)
                finish()
            } else {
                it.msg?.takeIf { msg -> msg.isNotBlank() }?.run {
                    ToastUtil.showErrorUtil(this@CreateUnitLeaseActivity, it.msg!!)
                }
            }
        }

    }

    override fun initViews() {
    }

    /**
     * 构建错误消息
     */
    private fun buildErrorMessage(fieldName: String): String {
        // The middle argument already ends in a space, so for a field named Lease Type the result
        // is the save_failed text, " [Lease Type] - ", two spaces, then the content_be_empty text.
        return String.format(
            "%s %s %s",
            getString(R.string.save_failed),
            "[$fieldName] - ",
            getString(R.string.content_be_empty)
        )
    }

    /**
     * 验证输入
     */
    private fun validateInput(): Boolean {
        // Lease Type 必填验证
        if (StringUtil.isEmpty(leaseType)) {
            // Checks run in the order type, dates, client; the first failure shows one toast and
            // stops the save.
            val fieldName = getString(R.string.lb_lease_type)
            ToastUtil.showErrorUtil(this@CreateUnitLeaseActivity, buildErrorMessage(fieldName))
            return false
        }
        // 租期日期必填验证
        viewDataBinding.tvStartDate.text.let { startDate ->
            viewDataBinding.tvEndDate.text.let { endDate ->
                if (startDate.isEmpty() || endDate.isEmpty()) {
                    // Only emptiness is checked here; end-before-start is prevented only by the
                    // picker bounds, and only when the other date parses.
                    val fieldName = getString(R.string.lb_lease_date_range)
                    ToastUtil.showErrorUtil(this@CreateUnitLeaseActivity, buildErrorMessage(fieldName))
                    return false
                }
            }
        }
        // 锁定客户必填验证
        if (StringUtil.isEmpty(clientId)) {
            val fieldName = getString(R.string.lb_oppo_client_req)
            ToastUtil.showErrorUtil(this@CreateUnitLeaseActivity, buildErrorMessage(fieldName))
            return false
        }
        return true
    }


    override fun initListeners() {

        // The start picker opens at the current start text and cannot go past the end date.
        viewDataBinding.tvStartDate.setOnClickListener {
            DatePickerFactory(
                this@CreateUnitLeaseActivity,
                DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    viewDataBinding.tvStartDate.setText(
                        year.toString() + "-" + TextUtil.addPrecedingZero(month + 1) + "-" + TextUtil.addPrecedingZero(
                            day
                        )
                    )
                })
                .createDialogFromString(viewDataBinding.tvStartDate.text.toString())
                .apply {
                    applyMaxDate(this, viewDataBinding.tvEndDate.text.toString())
                }.show()

        }

        viewDataBinding.tvEndDate.setOnClickListener {
            DatePickerFactory(
                this@CreateUnitLeaseActivity,
                DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    viewDataBinding.tvEndDate.setText(
                        year.toString() + "-" + TextUtil.addPrecedingZero(month + 1) + "-" + TextUtil.addPrecedingZero(
                            day
                        )
                    )
                })
                .createDialogFromString(viewDataBinding.tvEndDate.text.toString())
                .apply {
                    // The end picker cannot go before the chosen start date.
                    applyMinDate(this, viewDataBinding.tvStartDate.text.toString())
                }
                .show()
        }

        viewDataBinding.addcontSearchBtn.setOnClickListener {
            showLoading()
            // The button and the keyboard done action send the same lookup request, built from the
            // current text of the search field.
            viewModel.lookupFieldSearch(
                LookupFieldSearchReq(
                    "Contact",
                    viewDataBinding.addcontSearchEt.text.toString(),
                    "Lease_Type__c",
                    LookupFieldSearchFilter("Client")
                )
            )
        }

        viewDataBinding.addcontSearchEt.setOnDoneAction {
            showLoading()
            viewModel.lookupFieldSearch(
                LookupFieldSearchReq(
                    "Contact",
                    viewDataBinding.addcontSearchEt.text.toString(),
                    "Lease_Type__c",
                    LookupFieldSearchFilter("Client")
                )
            )
        }

        viewDataBinding.ivCreate.setOnClickListener {
            // Clearing the client unlocks the field; saving then fails validation until a new
            // client is selected.
            clientId = null
            viewDataBinding.addcontSearchEt.isEnabled = true
            viewDataBinding.addcontSearchEt.setText("")
            viewDataBinding.ivCreate.visibility = View.GONE
        }

    }

    /**
     * Parses with yyyy-MM-dd in the default locale, so the bound is local midnight of that day.
     * Empty or malformed text throws and is only logged, which leaves the picker without a
     * maximum.
     */
    private fun applyMaxDate(datePicker: DatePickerDialog, maxDateString: String): DatePickerDialog {
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(maxDateString)?.let {
                datePicker.datePicker.maxDate = it.time
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return datePicker
    }

    /**
     * Mirrors applyMaxDate for the lower bound; an unparseable start date leaves the end picker
     * without a minimum.
     */
    private fun applyMinDate(datePicker: DatePickerDialog, minDateString: String): DatePickerDialog {
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(minDateString)?.let {
                datePicker.datePicker.minDate = it.time
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return datePicker
    }
}
