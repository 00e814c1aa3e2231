package com.priratec.todo

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityTodoViewingDetailBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/todo/TodoViewingDetailActivity")
class TodoViewingDetailActivity : BaseActivity<ActivityTodoViewingDetailBinding>() {
    /**
     * Taken from the "id" intent extra and sent as the first argument of every detail query; it
     * stays null if the extra is absent.
     */
    private var viewingId: String? = null
    /**
     * Latest loaded record; null until the first detail response and overwritten by each later
     * one, including with null when the response holds no record.
     */
    private var todoRsp: TodoListRsp? = null

    private val viewModel: AddTaskViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.activity_todo_viewing_detail
    }

    override fun initViews() {

    }

    override fun initBeforeViews() {
        // Read here so it is set before onResume builds the first detail request.
        viewingId = intent.getStringExtra("id")
        viewDataBinding.tvNameType.visibility = View.GONE
    }

    override fun initListeners() {
        viewDataBinding.tvWhoValue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                // Only "Contact" and "Lead" navigate; a null record, null who or any other type
                // leaves the click doing nothing. Contacts receive the id under "id" and leads
                // under "leadId".
                when (todoRsp?.who?.whoType__c) {
                    "Contact" -> {
                        bundle.putString("id", todoRsp?.whoId)
                        // The EU19 skin flag picks between the two detail screens for the same
                        // record type.
                        if (SessionState.isEu19Skin()) {
                            ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
                        } else {
                            ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                        }
                    }

                    "Lead" -> {
                        bundle.putString("leadId", todoRsp?.whoId)
                        if (SessionState.isEu19Skin()) {
                            ARouterUtils.navigation("/lead/eu19/EU19LeadDetailActivity", bundle)
                        } else {
                            ARouterUtils.navigation("/lead/NewLeadDetailActivity", bundle)
                        }
                    }
                }
            }
        })
        viewDataBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        viewDataBinding.ivRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The menu needs a loaded record, so taps before the first response are ignored.
                todoRsp?.let { showActionMenu(it) }
            }
        })
    }

    override fun isFullScreenLayout(): Boolean = true

    override fun initData() {
        viewModel.toDoDetails.observe(this, object : Observer<BaseResp<Array<TodoListRsp>>?> {
            override fun onChanged(it: BaseResp<Array<TodoListRsp>>?) {

                // Ends the loading started in onResume, before the body is read.
                dismissLoading()
                todoRsp = it!!.data?.dataobj?.getOrNull(0)
                todoRsp?.let { bindTodoDetails(it) }
            }
        })

        viewModel.deleteString.observe(this, object : Observer<BaseResp<String>?> {
            override fun onChanged(it: BaseResp<String>?) {
                dismissLoading()
                if (it!!.dataState == DataState.STATE_SUCCESS){
                    val eventString = LiveDataBus.get().with("todoRefresh", String::class.java)
                    eventString?.postValue("Viewing")
                    finish()
                }else if(it!=null){
                    it.msg?.let { it1 -> ToastUtil.showErrorUtil(this@TodoViewingDetailActivity, it1) }
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        showLoading()
        // Runs on every resume, so coming back from the edit screen reloads the record and rebinds
        // all views.
        viewModel.queryToDoDetail(ScheduleTaskRequest(viewingId,null,null,null,"Viewing"))

    }

    /**
     * Reused across menu openings; the click handler indexes it by position, so it must hold
     * exactly the items passed to setItems.
     */
    private val actionList: MutableList<String> = ArrayList()
    private fun showActionMenu(todoRsp: TodoListRsp) {
        actionList.clear()
        // Delete is only offered when the assigner is the owner or the logged-in user
        if (todoRsp.assigner__c != todoRsp.ownerId) {
            // Edit is always added. Example: assigner A, owner B, logged-in user A gives Edit and
            // Delete; logged-in user C gives Edit only.
            if (todoRsp.assigner__c != SessionState.loginResp?.userInfo?.id) {
                actionList.add("Edit")
            } else {
                actionList.add("Edit")
                actionList.add("Delete")
            }
        } else {
            actionList.add("Edit")
            actionList.add("Delete")
        }
        val popupMenu = PopupMenuBuilder(this@TodoViewingDetailActivity)
        // Each builder step is null-safe, so a null builder skips setup while show() is still
        // called on the PopupMenuBuilder.
        popupMenu.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(
                actionList,
                object :
                    PopupMenuBuilder.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Position maps back to the label, which handleAction matches by exact
                        // string.
                        handleAction(actionList[position], todoRsp)

                    }

                })?.create()
        popupMenu.show()
    }

    // 点击菜单后的事件处理
    private fun handleAction(action: String, todoRsp: TodoListRsp) {
        // The labels must match those added in showActionMenu; any other label does nothing.
        when (action) {
            "Edit" -> {
                val bundle = Bundle()
                // Opens the add screen in edit mode for this record's id.
                bundle.putString("id", todoRsp.id)
                bundle.putBoolean("isEdit", true)
                ARouterUtils.navigation("/todo/AddViewingActivity", bundle)
            }

            "Delete" -> {
                val msg =
                    getString(com.priratec.common.R.string.contact_delete_record)
                // Empty title and null button texts; confirming clears any snackbar, shows loading
                // and calls deleteToDo, whose result arrives in the deleteString observer.
                DialogUtils.showTipsDialog(
                    this@TodoViewingDetailActivity,
                    "",
                    msg,
                    null,
                    null,
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            SnackbarUtils.dismiss()
                            showLoading()
                            viewModel.deleteToDo(CommonRequest(todoRsp.id))
                        }
                    },
                    DialogCancelListener.instance
                )
            }

        }
    }

    /**
     * Holds no state, so one shared instance in the companion serves every delete dialog.
     */
    private class DialogCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }

        companion object {
            val instance = DialogCancelListener()
        }
    }

    private fun bindTodoDetails(todoRsp: TodoListRsp) {
        viewDataBinding.tvWhatAssigner.text = todoRsp.assigner__r?.name
        //标题
        viewDataBinding.tvComment.text = todoRsp.subject
        // A null overdue flag counts as not overdue.
        if (todoRsp.is_Overdue__c == true) {
            viewDataBinding.tvOverdue.visibility = View.VISIBLE
        } else {
            viewDataBinding.tvOverdue.visibility = View.GONE
        }
        //状态
        if (todoRsp.event_Status__c == "Canceled") {
            // Only "Canceled", "Open" and "Completed" get a 10dp rounded background and a text
            // color; any other status keeps the styling already on the views.
            val statusDrawable = DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(this, 10.0))
                .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_sale_price_bg))
                .build()
            viewDataBinding.clStatus.background = statusDrawable
            viewDataBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.priratec.common.R.color.new_listing_property_type_tag_text
                )
            )
        } else if (todoRsp.event_Status__c == "Open") {
            val statusDrawable = DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(this, 10.0))
                .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.todo_tag_bg))
                .build()
            viewDataBinding.clStatus.background = statusDrawable
            viewDataBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.new_login_privacy_policy
                )
            )
        } else if (todoRsp.event_Status__c == "Completed") {
            val statusDrawable = DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(this, 10.0))
                .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_type_rent_bg))
                .build()
            viewDataBinding.clStatus.background = statusDrawable
            viewDataBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.new_listing_type_rent_text
                )
            )
        }
        viewDataBinding.tvStatus.text = todoRsp.event_Status__c
        //级别
        viewDataBinding.tvPriorityValue.text = todoRsp.event_Priority__c
        //日期
        val s = todoRsp.startDateTime?.let {
            // Each end is formatted as yyyy-MM-dd HH:mm, or becomes "" when missing; with both
            // missing the label reads " ~ ".
            DateFormatUtil.getFormatedDate(
                it,
                "yyyy-MM-dd HH:mm"
            )
        } ?: ""
        val e = todoRsp.endDateTime?.let {
            DateFormatUtil.getFormatedDate(
                it,
                "yyyy-MM-dd HH:mm"
            )
        } ?: ""
        viewDataBinding.tvDate.text = String.format("%s ~ %s", s, e)
        viewDataBinding.tvOwnerValue.text = todoRsp.owner?.name
        viewDataBinding.tvWhoValue.text = todoRsp.who?.name

        // A blank who name removes the compound drawables, though the link stays clickable.
        if (StringUtil.isEmpty(todoRsp.who?.name)) {
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
        }

        // The underline is added on every bind, whether or not a name is present.
        viewDataBinding.tvWhoValue.paint.flags = viewDataBinding.tvWhoValue.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        //备注
        viewDataBinding.tvDescValue.text = todoRsp.description
        // Reads the field rather than the parameter; both are the same object because the observer
        // assigns the field before calling this method.
        viewDataBinding.tvViewtypeValue.text = this.todoRsp?.type__r?.name
        // Any type name other than "Scheduled", including null, gets the second-viewing card with
        // black text.
        if (this.todoRsp?.type__r?.name == "Scheduled") {
            viewDataBinding.tvViewtypeValue.background = getDrawable(R.drawable.card_todo_scheduled)
            viewDataBinding.tvViewtypeValue.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            viewDataBinding.tvViewtypeValue.background = getDrawable(R.drawable.card_todo_second_viewing)
            viewDataBinding.tvViewtypeValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.default_text_color_black
                )
            )
        }
        todoRsp.viewing_Items__r?.let { list ->
            if (list.isNotEmpty()) {
                // The first item alone decides the heading: "Listing__c" shows Residential,
                // anything else Commercial. A null or empty list leaves the heading unchanged.
                if (list.first().what?.attributes?.type == "Listing__c") {
                    viewDataBinding.tvListing.text = String.format(
                        "Listings (%s)",
                        "Residential"
                    )
                } else {
                    viewDataBinding.tvListing.text = String.format(
                        "Listings (%s)",
                        "Commercial"
                    )
                }
            }
        }
        //指定listing
        val adapter: BaseQuickAdapter<String, BaseViewHolder> = TagFlexAdapter(R.layout.item_flex_tag)
        // Chips scroll horizontally in a single row.
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val strings = ArrayList<String>()
        // Each item gives one chip: listing_Name__c when non-empty, otherwise fullname__c or "".
        // Blank chips are kept, so the chip count equals the item count.
        todoRsp.viewing_Items__r?.iterator()?.forEach { item ->
            if (!StringUtil.isEmpty(item.what?.listing_Name__c)) {
                strings.add(item.what?.listing_Name__c!!)
            } else {
                strings.add(item.what?.fullname__c ?: "")
            }
        }
        // A new adapter is built on every bind and replaces the previous one rather than updating
        // it.
        adapter.setNewInstance(strings)
        viewDataBinding.rvListing.adapter = adapter
        viewDataBinding.rvListing.layoutManager = linearLayoutManager
    }

}
