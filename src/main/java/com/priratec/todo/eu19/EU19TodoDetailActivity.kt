package com.priratec.todo.eu19

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityNewTodoDetailBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/todo/eu19/EU19TodoDetailActivity")
class EU19TodoDetailActivity : BaseActivity<ActivityNewTodoDetailBinding>() {

    private var todoType : String? = null
    /**
     * Record id from the "id" extra, sent as recordId with every detail query.
     */
    private var todoId : String? = null
    private val viewModel: AddTaskViewModel by viewModel()
    /**
     * Last record received. It is null until the first response, and stays as before when a
     * response holds no records, in which case the views also keep their earlier content.
     */
    private var detail : EU19TodoListRsp? = null
    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_todo_detail
    }

    override fun initData() {
        // Both observers are registered once here, while the query repeats in each onResume. The
        // loading indicator shown there is dismissed here whether or not data came back.
        viewModel.eu19ToDoDetails.observe(this) {

            dismissLoading()

            // Only the first element of dataobj is used; an empty or missing list leaves detail
            // null and skips binding.
            detail = it.data?.dataobj?.firstOrNull()
            detail?.let { d ->
                bindDetail(d)
            }

        }

        viewModel.deleteString.observe(this) {
            dismissLoading()

            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("todoRefresh", String::class.java)?.postValue(todoType)
                finish()
            } else {
                it?.let { d ->
                    d.msg?.let { t ->
                        ToastUtil.showErrorUtil(this, t)
                    }
                }
            }

        }
    }

    override fun initListeners() {
        viewDataBinding.tvWhoValue.setOnClickListener { 
            val bundle = Bundle()
            // whoType__c picks the target screen and the key that carries whoId: "id" for contacts
            // and "leadId" for leads. Any other type, or no loaded detail, does nothing.
            when (detail?.who?.whoType__c) {
                "Contact" -> {
                    bundle.putString("id", detail?.whoId)
                    ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
                }
                "Lead" -> {
                    bundle.putString("leadId", detail?.whoId)
                    ARouterUtils.navigation("/lead/eu19/EU19LeadDetailActivity", bundle)
                }
                
            }
        }
        viewDataBinding.tvWhatValue.setOnClickListener { 
            val bundle = Bundle()
            // A non-blank singleDwellingId takes precedence over whatId; for example
            // singleDwellingId "" and whatId "a1" gives recordId "a1".
            val recordId = if (detail?.singleDwellingId.isNullOrBlank()) {
                detail?.whatId
            } else {
                detail?.singleDwellingId
            }
            bundle.putString("recordId", recordId)
            // The related record's screen is chosen by whatType__c; the Opportunity screen
            // additionally receives whatId as "oppoDetailId".
            when (detail?.what?.whatType__c) {
                "Listing__c" -> {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                }
                "Property__c" -> {
                }
                "Commercial_Listing__c" -> {
                    ARouterUtils.navigation( "/listing/CommercialListingDetailActivity", bundle)
                }
                "Opportunity" -> {
                    bundle.putString("oppoDetailId", detail?.whatId)
                    ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                }
                
            }

            // This second switch reads the `type` field with the same bundle and runs after the
            // first one regardless of its outcome.
            when (detail?.what?.type) {
                "Listing__c" -> {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                }
                "Property__c" -> {
                    bundle.putString("keyPropertyType", detail?.what?.estate_Type__c)
                }
                "Opportunity" -> {
                    bundle.putString("oppoDetailId", detail?.whatId)
                    ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                }
                
            }

        }
        viewDataBinding.ivBack.setOnClickListener {
            finish()
        }

        // The menu opens only once a detail has loaded.
        viewDataBinding.ivRight.setOnClickListener { 
            detail?.let { showActionMenu(it) }
        }

    }

    override fun initViews() {

    }

    override fun initBeforeViews() {
        todoType = intent.getStringExtra("todo_type")
        todoId = intent.getStringExtra("id")
    }

    /**
     * Querying on every resume means changes made in the edit screen opened from the menu show up
     * when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        viewModel.queryEU19ToDoDetail(ScheduleTaskRequest(recordId = todoId, type = todoType))
    }

    @SuppressLint("WrongConstant")
    private fun bindDetail(d : EU19TodoListRsp) {
        viewDataBinding.tvNameType.text = "${if (todoType == "Task") {
            "Task"
        } else {
            "Event"            
        }  } Name Type:${if (todoType == "Task") {
            d.task_Name_Type__c ?: "_"
        } else {
            d.event_Name_Type__c ?: "_"
        }}"

        viewDataBinding.tvWhatAssigner.text = d.assigner__r?.name

        viewDataBinding.tvComment.text = d.subject

        // A null is_Overdue__c counts as not overdue.
        if (d.is_Overdue__c == true) {
            viewDataBinding.tvOverdue.visibility = View.VISIBLE
        } else {
            viewDataBinding.tvOverdue.visibility = View.GONE
        }

        // Each of the three known statuses gets a 10dp rounded background and a matching text
        // colour. An unknown or null status leaves the previous styling in place.
        when (d.event_Status__c) {
            "Completed" -> {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0))
                    .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_type_rent_bg))
                    .build()
                viewDataBinding.clStatus.background = drawable

                viewDataBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.new_listing_type_rent_text))
            }
            "Open" -> {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0))
                    .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.todo_tag_bg))
                    .build()
                viewDataBinding.clStatus.background = drawable

                viewDataBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.new_login_privacy_policy))
            }
            "Canceled" -> {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0))
                    .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_sale_price_bg))
                    .build()
                viewDataBinding.clStatus.background = drawable

                viewDataBinding.tvStatus.setTextColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_property_type_tag_text))
            }
        }

        viewDataBinding.tvStatus.text = d.event_Status__c

        // Commercial listings show fullname__c; other types prefer name__c and fall back to name.
        if (detail?.what?.whatType__c == "Commercial_Listing__c") {
            viewDataBinding.tvWhatValue.text = d.what?.fullname__c
        } else {
            viewDataBinding.tvWhatValue.text = d.what?.name__c ?: d.what?.name
        }

        // When no name is shown, all four compound drawables of the row are removed.
        if (StringUtil.isEmpty(viewDataBinding.tvWhatValue.text.toString())) {
            viewDataBinding.tvWhatValue.setCompoundDrawables(null, null, null, null)
        }

        // The underline is set by OR-ing the paint flag. The assigner and Campaign checks below
        // clear it again with an AND of the inverted flag.
        viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        viewDataBinding.tvPriorityValue.text = d.event_Priority__c
        if (todoType != null) {
            if (todoType == "Task") {
                viewDataBinding.tvDate.text = String.format("%s ~ %s", d.start_DateTime__c?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") }
                    ?: "", d.end_DateTime__c?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") }
                    ?: "")
            } else if (todoType == "Event") {
                viewDataBinding.tvDate.text = String.format("%s ~ %s", d.startDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") }
                    ?: "", d.endDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") }
                    ?: "")
            }
        }


        viewDataBinding.tvOwnerValue.text = d.owner?.name
        viewDataBinding.tvWhoValue.text = d.who?.name

        if (StringUtil.isEmpty(d.who?.name)) {
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
        }
        viewDataBinding.tvWhoValue.paint.flags = viewDataBinding.tvWhoValue.paint.flags or Paint.UNDERLINE_TEXT_FLAG


        viewDataBinding.tvDescValue.text = d.description

        // When the assigner differs from the owner, the who row loses its drawables and the what
        // text is drawn in default black without underline. Only the styling changes; the click
        // listeners stay set.
        if (detail?.assigner__c != detail?.ownerId) {
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
            viewDataBinding.tvWhatValue.setTextColor(getColor(R.color.default_text_color_black))
            viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()

        }

        // Campaign relations get the same plain styling, checked once on whatType__c and once on
        // type.
        if (detail?.what?.whatType__c == "Campaign") {
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
            viewDataBinding.tvWhatValue.setTextColor(getColor(R.color.default_text_color_black))
            viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        if (detail?.what?.type == "Campaign") {
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
            viewDataBinding.tvWhatValue.setTextColor(getColor(R.color.default_text_color_black))
            viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

    }

    /**
     * Rebuilt on each opening of the menu, and read by the click callback to map the tapped index
     * back to an action label.
     */
    private val menuActions = ArrayList<String>()
    private fun showActionMenu(record : EU19TodoListRsp) {
        menuActions.clear()

        // When assigner and owner match, both actions are offered to any user. For example,
        // assigner "u1", owner "u2" and logged-in user "u1" gives Edit and Delete, while logged-in
        // user "u3" gives only Edit.
        if (record.assigner__c != record.ownerId) {
            
            // only the assigner may delete a record owned by someone else
            if (record.assigner__c != SessionState.loginResp?.userInfo?.id) {
                menuActions.add("Edit")
            } else {
                menuActions.add("Edit")
                menuActions.add("Delete")
            }

        } else {
            menuActions.add("Edit")
            menuActions.add("Delete")
        }

        val builder = PopupMenuBuilder(this)
        builder.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)?.setItems(menuActions, object : PopupMenuBuilder.OnItemClickListener {
            override fun onItemClick(index: Int) {
                when (menuActions[index]) {
                    "Delete" -> {
                        // Deletion runs only after confirmation, and its result arrives through
                        // the deleteString observer in initData. Both dialog callbacks dismiss any
                        // visible snackbar.
                        DialogUtils.showTipsDialog(this@EU19TodoDetailActivity, "", getString(com.priratec.common.R.string.contact_delete_record), null, null, object : OnConfirmListener {
                            override fun onConfirm() {
                                SnackbarUtils.dismiss()
                                showLoading()
                                viewModel.deleteToDo(CommonRequest(record.id))
                            }
                        }, object : OnCancelListener {
                            override fun onCancel() {
                                SnackbarUtils.dismiss()
                            }

                        })
                    }
                    "Edit" -> {
                        val bundle = Bundle()
                        bundle.putString("id", record?.id)
                        bundle.putString("todo_type", todoType)
                        bundle.putBoolean("isEdit", true)
                        ARouterUtils.navigation("/todo/eu19/EU19AddTaskActivity", bundle)
                    }
                }
            }

        })?.create()
        // The popup is shown through the builder after create has run on the configured dialog.
        builder.show()
    }

}
