package com.priratec.todo

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityNewTodoDetailBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import com.blankj.utilcode.util.SnackbarUtils
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/todo/NewTodoDetailActivity")
class NewTodoDetailActivity : BaseActivity<ActivityNewTodoDetailBinding>() {
    /**
     * The single view model behind both observers in initData and every request sent from onResume
     * and dispatchAction; getTodoViewModel only returns it.
     */
    private val viewModel by viewModel<AddTaskViewModel>()
    private var todoType: String? = null
    /**
     * Comes from the "id" extra and is sent as recordId in the detail query.
     */
    private var todoId: String? = null
    /**
     * Reused by every menu opening and cleared each time; the position of a menu click indexes
     * into it, so its order must match the items shown.
     */
    private val actions = arrayListOf<String>()
    /**
     * Null until a detail response arrives, and set back to null if a response has no entries,
     * while the views keep their old text.
     */
    private var record: TodoListRsp? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_new_todo_detail
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initViews() {

    }

    override fun initData() {
        // Receives the answer to each query sent from onResume and closes the loading shown there;
        // only the first element of dataobj is used.
        getTodoViewModel().toDoDetails.observe(this, Observer {
            dismissLoading()
            record = it.data?.dataobj?.firstOrNull()
            record?.let { it1 -> bindDetailViews(it1) }
        })
        getTodoViewModel().deleteString.observe(this, Observer {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("todoRefresh", String::class.java)?.postValue(todoType)
                finish()
            } else {
                // If the failure carries no msg, no toast is shown and the screen stays open.
                if (it != null) {
                    it.msg?.let { it1 -> ToastUtil.showErrorUtil(this, it1) }
                }
            }
        })
    }



    override fun initListeners() {
        // whoType__c "Lead" sends whoId under "leadId", and "Contact" sends it under "id"; any
        // other type, or no loaded record, does nothing.
        viewDataBinding.tvWhoValue.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                when(record?.who?.whoType__c){
                    "Lead"->{
                        bundle.putString("leadId",record?.whoId)
                        ARouterUtils.navigation("/lead/NewLeadDetailActivity", bundle)
                    }
                    "Contact"->{
                        bundle.putString("id",record?.whoId)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                }
            }
        })
        viewDataBinding.tvWhatValue.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                // recordId prefers singleDwellingId; if it is null, empty or blank, for example
                // "", whatId is sent instead.
                if(record?.singleDwellingId.isNullOrBlank()){
                    bundle.putString("recordId", record?.whatId)
                }else{
                    bundle.putString("recordId", record?.singleDwellingId)
                }
                // For Opportunity the detail id comes from whatId under "oppoDetailId", whatever
                // recordId holds.
                when(record?.what?.whatType__c){
                    "Listing__c"->{
                        ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                    }
                    "Property__c"->{
                        bundle.putString("keyPropertyType", record?.what?.estate_Type__c)
                        ARouterUtils.navigation("/properties/PropertyDetailActivity", bundle)
                    }
                    "Opportunity"->{
                        bundle.putString("oppoDetailId", record?.whatId)
                        ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                    }
                    "Commercial_Listing__c"->{
                        ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                    }
                }
                // Runs after the whatType__c block and independently of it, on the same bundle, so
                // keys put there are still set.
                when(record?.what?.type){
                    "Opportunity"->{
                        bundle.putString("oppoDetailId", record?.whatId)
                        ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                    }
                    "Property__c"->{
                        bundle.putString("keyPropertyType", record?.what?.estate_Type__c)
                        ARouterUtils.navigation("/properties/PropertyDetailActivity", bundle)
                    }
                    "Listing__c"->{
                        ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                    }
                }
            }
        })
        viewDataBinding.ivBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
        viewDataBinding.ivRight.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Opens the menu only after a record has loaded.
                record?.let {
                    buildActionMenu(it)
                }
            }
        })
    }

    override fun initBeforeViews() {
        todoType = intent.getStringExtra("todo_type")
        todoId = intent.getStringExtra("id")
        viewDataBinding.tvNameType.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the edit screen opened by
        // dispatchAction, so the record is fetched again; the observer dismisses the loading.
        showLoading()
        getTodoViewModel().queryToDoDetail(ScheduleTaskRequest(recordId = todoId, type = todoType))
    }

    private fun getTodoViewModel() = viewModel

    private fun buildActionMenu(record: TodoListRsp) {
        actions.clear()
        // Delete is offered only to the owner or to the current user as assigner
        if (record.assigner__c != record.ownerId) {
            // Example: assigner "A", owner "B", current user "A" gives Edit and Delete, and
            // current user "C" gives Edit only; when assigner equals owner, including both null,
            // both items are offered.
            if (record.assigner__c == SessionState.loginResp?.userInfo?.id) {
                actions.add("Edit")
                actions.add("Delete")
            } else {
                actions.add("Edit")
            }
        } else {
            actions.add("Edit")
            actions.add("Delete")
        }

        val menuBuilder = PopupMenuBuilder(this)
        menuBuilder.builder()
            ?.setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.setItems(actions, object : PopupMenuBuilder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // position is an index into actions, which this call fills just before the
                    // menu is shown.
                    dispatchAction(actions[position], record)
                }
            })
            ?.create()
        menuBuilder.show()
    }

    private fun dispatchAction(action: String, item: TodoListRsp) {
        // Delete only asks for confirmation here; the request goes out on confirm, and its result
        // arrives in the deleteString observer.
        if (action == "Delete") {
            DialogUtils.showTipsDialog(
                this, "", getString(com.priratec.common.R.string.contact_delete_record), null, null,
                object : OnConfirmListener {
                    override fun onConfirm() {
                        // Both the confirm and the cancel path close any snackbar that is showing.
                        SnackbarUtils.dismiss()
                        showLoading()
                        getTodoViewModel().deleteToDo(
                            CommonRequest(
                                item.id
                            )
                        )
                    }

                }, object : OnCancelListener {
                    override fun onCancel() {
                        SnackbarUtils.dismiss()
                    }
                }
            )
        } else if (action == "Edit") {
            // Opens AddTaskActivity in edit mode for this id and type; this screen stays open and
            // fetches the record again on resume.
            val bundle = Bundle()
            bundle.putString("id", item.id)
            bundle.putString("todo_type", todoType)
            bundle.putBoolean("isEdit", true)
            ARouterUtils.navigation("/todo/AddTaskActivity", bundle)
        }
    }

    /**
     * Fills every field from one record and then adjusts the link styling of the who and what
     * labels.
     */
    private fun bindDetailViews(data: TodoListRsp) {
        viewDataBinding.tvWhatAssigner.text = data.assigner__r?.name
        viewDataBinding.tvComment.text = data.subject
        // A null is_Overdue__c is treated like false and hides the tag.
        if(data.is_Overdue__c == true){
            viewDataBinding.tvOverdue.visibility = View.VISIBLE
        }else{
            viewDataBinding.tvOverdue.visibility = View.GONE
        }
        // Only "Open", "Completed" and "Canceled" restyle the tag; any other status keeps the
        // previous background and color, but its text is still set below.
        when(data.event_Status__c){
            "Open" -> {
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0).toFloat())
                    .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.todo_tag_bg))
                    .build()
                viewDataBinding.clStatus.background = backgroundDrawable
                viewDataBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.new_login_privacy_policy
                    )
                )
            }
            "Completed" -> {
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0).toFloat())
                    .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_type_rent_bg))
                    .build()
                viewDataBinding.clStatus.background = backgroundDrawable
                viewDataBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.new_listing_type_rent_text
                    )
                )
            }
            "Canceled" -> {
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(this, 10.0).toFloat())
                    .setSolidColor(ContextCompat.getColor(this, com.priratec.common.R.color.new_listing_sale_price_bg))
                    .build()
                viewDataBinding.clStatus.background = backgroundDrawable
                viewDataBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.priratec.common.R.color.new_listing_property_type_tag_text
                    )
                )
            }
        }
        viewDataBinding.tvStatus.text = data.event_Status__c
        // Commercial listings show fullname__c; other types show name__c, or name when name__c is
        // null.
        if (record?.what?.whatType__c == "Commercial_Listing__c") {
            viewDataBinding.tvWhatValue.text = data.what?.fullname__c
        } else {
            if (data.what?.name__c != null) {
                viewDataBinding.tvWhatValue.text = data.what?.name__c
            } else {
                viewDataBinding.tvWhatValue.text = data.what?.name
            }
        }
        // A null text becomes "" through toString, so an empty label also loses its drawables.
        if(StringUtil.isEmpty(viewDataBinding.tvWhatValue.text.toString())){
            viewDataBinding.tvWhatValue.setCompoundDrawables(null, null, null, null)
        }
        // The underline is always added here and may be cleared further down.
        viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        viewDataBinding.tvPriorityValue.text = data.event_Priority__c
        // Events read startDateTime and endDateTime, and Tasks read start_DateTime__c and
        // end_DateTime__c; any other type leaves tvDate untouched. A missing end gives "<start> ~
        // " with an empty right side.
        when (todoType) {
            "Event" -> {
                // The event type row is made visible only when isEu20Skin is true; otherwise cl3
                // keeps the visibility set in the layout.
                if (SessionState.isEu20Skin()) {
                    viewDataBinding.cl3.visibility = View.VISIBLE
                    viewDataBinding.tvEventTypeValue.text = data.type__r?.name
                }
                val s1 = data.startDateTime?.let {
                    DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm")
                } ?: ""
                val s2 = data.endDateTime?.let {
                    DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm")
                } ?: ""
                viewDataBinding.tvDate.text = "%s ~ %s".format(s1, s2)
            }
            "Task" -> {
                val s1 = data.start_DateTime__c?.let {
                    DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm")
                } ?: ""
                val s2 = data.end_DateTime__c?.let {
                    DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm")
                } ?: ""
                viewDataBinding.tvDate.text = "%s ~ %s".format(s1, s2)
            }
        }
        viewDataBinding.tvOwnerValue.text = data.owner?.name
        viewDataBinding.tvWhoValue.text = data.who?.name

        // A who label with no name loses its drawables but keeps the underline.
        if(StringUtil.isEmpty(data.who?.name)){
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
        }
        viewDataBinding.tvWhoValue.paint.flags = viewDataBinding.tvWhoValue.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        viewDataBinding.tvDescValue.text = data.description
        // Records that cannot be opened are shown as plain text without link styling
        if(record?.assigner__c != record?.ownerId){
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
            // Clearing the underline flag drops the underline set above.
            viewDataBinding.tvWhatValue.setTextColor(getColor(R.color.default_text_color_black))
            viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        // Campaign is matched both on whatType__c and on type, and either match gives the same
        // plain styling.
        if(record?.what?.whatType__c == "Campaign"){
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
            viewDataBinding.tvWhatValue.setTextColor(getColor(R.color.default_text_color_black))
            viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if(record?.what?.type == "Campaign"){
            viewDataBinding.tvWhoValue.setCompoundDrawables(null, null, null, null)
            viewDataBinding.tvWhatValue.setTextColor(getColor(R.color.default_text_color_black))
            viewDataBinding.tvWhatValue.paint.flags = viewDataBinding.tvWhatValue.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
