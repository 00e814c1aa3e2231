package com.priratec.todo.eu19

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityTodoViewingDetailBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/todo/eu19/EU19TodoViewingDetailActivity")
class EU19TodoViewingDetailActivity :
    BaseActivity<ActivityTodoViewingDetailBinding>() {
    /**
     * Taken from the "id" intent extra and sent unchecked in every detail query, so it may be
     * null.
     */
    private var viewingId: String? = null
    private val viewModel: AddTaskViewModel by viewModel()
    /**
     * Null until the first detail response arrives, and set back to null by a response with no
     * records; replaced on every reload.
     */
    private var todoDetail: EU19TodoListRsp? = null
    /**
     * Rebuilt on each showActionSheet call and indexed by the clicked menu position, so its order
     * must match the items given to the menu.
     */
    private val actions: MutableList<String> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.activity_todo_viewing_detail
    }

    override fun initBeforeViews() {
        viewingId = intent.getStringExtra("id")
    }

    override fun initViews() {

    }

    override fun initData() {
        viewModel.eu19ToDoDetails.observe(this, {
            dismissLoading()
            todoDetail = it.data?.dataobj?.getOrNull(0)
            todoDetail?.let {
                bindDetailViews(it)
            }
        })

        // Receives the result of the delete request sent from the confirm dialog in handleAction.
        viewModel.deleteString.observe(this, {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get().with("todoRefresh", String::class.java)?.postValue("Viewing")
                finish()
            } else {
                it?.msg?.let { msg ->
                    ToastUtil.showErrorUtil(this, msg)
                }
            }
        })
    }

    /**
     * Reloads on every resume rather than once, so edits made in the screen opened from the menu
     * show on return.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        viewModel.queryEU19ToDoDetail(ScheduleTaskRequest(viewingId, type = "Viewing"))
    }

    override fun initListeners() {
        // Navigation follows whoType__c: a Lead passes whoId as "leadId", a Contact passes it as
        // "id"; any other type, or no detail yet, does nothing.
        viewDataBinding.tvWhoValue.setOnClickListener {
            val bundle = Bundle()
            when (todoDetail?.who?.whoType__c) {
                "Lead" -> {
                    bundle.putString("leadId", todoDetail?.whoId)
                    ARouterUtils.navigation("/lead/eu19/EU19LeadDetailActivity", bundle)
                }
                "Contact" -> {
                    bundle.putString("id", todoDetail?.whoId)
                    ARouterUtils.navigation(
                        "/contact/eu19/EU19ContactDetailsActivity",
                        bundle
                    )
                }
            }
        }
        viewDataBinding.ivBack.setOnClickListener { finish() }
        // Taps before a detail has loaded are ignored, because the menu needs the record to choose
        // its actions.
        viewDataBinding.ivRight.setOnClickListener {
            todoDetail?.let {
                showActionSheet(it)
            }
        }
    }

    private fun showActionSheet(rsp: EU19TodoListRsp) {
        actions.clear()
        // Edit is always offered, and Delete is dropped only when the assigner differs from both
        // the owner and the logged-in user. Example: assigner A, owner B, user C gives Edit only;
        // user A gives Edit and Delete; assigner equal to owner gives both.
        if (rsp.assigner__c != rsp.ownerId) {
            if (rsp.assigner__c != SessionState.loginResp?.userInfo?.id) {//他人分配的todo
                actions.add("Edit")
            } else {
                actions.add("Edit")
                actions.add("Delete")
            }
        } else {
            actions.add("Edit")
            actions.add("Delete")
        }

        val popupMenuBuilder: PopupMenuBuilder = PopupMenuBuilder(this)
        popupMenuBuilder.builder()
            ?.setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.setItems(
                actions,
                object : PopupMenuBuilder.OnItemClickListener {
                    // which is a position in actions, which holds the labels this menu was built
                    // from.
                    override fun onItemClick(which: Int) {
                        handleAction(actions[which], rsp)
                    }
                }
            )
            ?.create()
        popupMenuBuilder.show()
    }

    private fun handleAction(action: String, b: EU19TodoListRsp) {
        when (action) {
            "Edit" -> {
                val bundle = Bundle()
                bundle.putString("id", b.id)
                bundle.putBoolean("isEdit", true)
                ARouterUtils.navigation(
                    "/todo/eu19/EU19AddViewingActivity",
                    bundle
                )
            }
            "Delete" -> {
                DialogUtils.showTipsDialog(
                    this,
                    "",
                    getString(com.priratec.common.R.string.contact_delete_record),
                    confirmListener = object : OnConfirmListener {
                        override fun onConfirm() {
                            SnackbarUtils.dismiss()
                            showLoading()
                            viewModel.deleteToDo(CommonRequest(b.id))
                        }
                    },
                    cancelListener = CancelListener
                )
            }
        }
    }

    private fun bindDetailViews(rsp: EU19TodoListRsp) {
        // cl3 is made visible here, so it shows only once a record has been bound.
        viewDataBinding.cl3.visibility = View.VISIBLE
        val defaultStartDate = rsp?.startDateTime
        val defaultEndDate = rsp?.endDateTime
        viewDataBinding.tvSubtypeValue.text = rsp?.sub_Type__r?.name ?: ""
        viewDataBinding.tvWhatAssigner.text = rsp?.assigner__r?.name
        viewDataBinding.tvComment.text = rsp?.subject
        if (rsp?.is_Overdue__c == true) {
            viewDataBinding.tvOverdue.visibility = View.VISIBLE
        } else {
            viewDataBinding.tvOverdue.visibility = View.GONE
        }
        // Only these three status values restyle the badge; any other value keeps the previous
        // background and text colour but still updates the text below.
        when (rsp?.event_Status__c) {
            "Completed" -> {
                val rentDrawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0))
                    .setSolidColor(
                        ContextCompat.getColor(
                            this,
                            com.priratec.common.R.color.new_listing_type_rent_bg
                        )
                    )
                    .build()
                viewDataBinding.clStatus.background = rentDrawable
                viewDataBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.new_listing_type_rent_text
                    )
                )
            }
            "Open" -> {
                val rentDrawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0))
                    .setSolidColor(
                        ContextCompat.getColor(
                            this,
                            com.priratec.common.R.color.todo_tag_bg
                        )
                    )
                    .build()
                viewDataBinding.clStatus.background = rentDrawable
                viewDataBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.new_login_privacy_policy
                    )
                )
            }
            "Canceled" -> {
                val rentDrawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0))
                    .setSolidColor(
                        ContextCompat.getColor(
                            this,
                            com.priratec.common.R.color.new_listing_sale_price_bg
                        )
                    )
                    .build()
                viewDataBinding.clStatus.background = rentDrawable
                viewDataBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.priratec.common.R.color.new_listing_property_type_tag_text
                    )
                )
            }
        }
        viewDataBinding.tvStatus.text = rsp?.event_Status__c
        viewDataBinding.tvPriorityValue.text = rsp?.event_Priority__c
        var startDate = defaultStartDate?.let {
            DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm")
        } ?: ""
        var endDate = defaultEndDate?.let {
            DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm")
        } ?: ""
        viewDataBinding.tvDate.text = String.format("%s ~ %s", startDate, endDate)
        viewDataBinding.tvOwnerValue.text = rsp?.owner?.name
        viewDataBinding.tvWhoValue.text = rsp?.who?.name
        // With no who name the trailing drawable is removed. The underline below is still added,
        // and a tap still navigates if whoType__c matches.
        if (StringUtil.isEmpty(rsp?.who?.name)) {
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
        }
        viewDataBinding.tvWhoValue.paint.apply {
            flags = flags or Paint.UNDERLINE_TEXT_FLAG
        }
        viewDataBinding.tvDescValue.text = rsp?.description
        viewDataBinding.tvViewtypeValue.text =todoDetail?.type__r?.name
        val type = todoDetail?.type__r?.name ?: ""
        // Only the exact value "Scheduled" gets the scheduled card with white text. Any other
        // value, including a missing type, gets the second-viewing card with black text.
        if (type == "Scheduled") {
            viewDataBinding.tvViewtypeValue.background =
                getDrawable(R.drawable.card_todo_scheduled)
            viewDataBinding.tvViewtypeValue.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
        } else {
            viewDataBinding.tvViewtypeValue.background =
                getDrawable(R.drawable.card_todo_second_viewing)
            viewDataBinding.tvViewtypeValue.setTextColor(
                ContextCompat.getColor(this, R.color.default_text_color_black)
            )
        }

        // The heading uses only the first item: "Listing__c" gives Residential and any other type,
        // even null, gives Commercial. With no items, tvListing keeps its existing text.
        if (!rsp?.viewing_Items__r.isNullOrEmpty()) {
            val item = rsp?.viewing_Items__r!!.first()
            var residential=item.what?.attributes?.type
            if (residential=="Listing__c"){
                viewDataBinding.tvListing.text = String.format("Listings (%s)", "Residential")
            }else{
                viewDataBinding.tvListing.text = String.format("Listings (%s)", "Commercial")
            }
        }
        // A new adapter is made on each bind, so a reload replaces the chips instead of adding to
        // them.
        val adapter = TagFlexAdapter(R.layout.item_flex_tag)
        var list = mutableListOf<String>()
        // One chip per viewing item, in order. Example: an item with an empty listing_Name__c and
        // fullname__c "X" gives chip "X"; if both are missing, the chip is an empty string.
        rsp?.viewing_Items__r?.forEach {
            if (!(StringUtil.isEmpty(it.what?.listing_Name__c))) {
                list.add(it.what?.listing_Name__c!!)
            } else {
                list.add(it.what?.fullname__c ?: "")
            }

        }
        adapter.setNewInstance(list)
        viewDataBinding.rvListing.adapter = adapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvListing.layoutManager = layoutManager
    }

    /**
     * Used as the cancel handler for the delete dialog; it only dismisses any snackbar and sends
     * no request.
     */
    object CancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }
}
