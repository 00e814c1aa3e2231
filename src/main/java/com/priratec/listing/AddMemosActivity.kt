/*
 * Screen for writing a new listing memo or editing one that is passed in. initBeforeViews reads
 * the intent: a "listingMemo" extra means edit mode and stores the memo; otherwise it keeps a
 * "momeId" record id and shows the type picker. initViews then fills the fields from the stored
 * memo. The Save button checks the input, builds a request and hands it to AddMemoViewModel.
 * initData's observer of memoResultState ends the loading state and then either reports success,
 * signals the "addMemos" event and finishes, or shows the server's message.
 */
package com.priratec.listing

import android.view.View
import app.common.base.LiveEventBus as LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.listing.bean.SaveMemoReqData
import com.priratec.listing.bean.response.ListingsMemosRecordResp
import com.priratec.listing.databinding.ActivityAddMemosBinding
import com.priratec.listing.model.AddMemoViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/listing/AddMemosActivity")
class AddMemosActivity : BaseActivity<ActivityAddMemosBinding>() {
    private var momeId: String? = null
    private var memo: ListingsMemosRecordResp? = null
    private var selectedType: String? = null
    private var typeOptions: Array<String> = emptyArray()
    private val viewModel: AddMemoViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_memos
    }

    override fun initViews() {
        // 加载初始数据
        memo?.let {
            viewDataBinding.tvTitleType.text = it.titleC
            // In edit mode this is the only place selectedType is set, because the type picker is
            // hidden.
            selectedType = StringUtil.isEmptyValue(it.titleC)
            viewDataBinding.etMemo.setText(StringUtil.isEmptyValue(it.bodyC))
            if (it.bodyC != null) {
                // Puts the cursor after the last character, for example after position 9 for a
                // body of "Call back".
                viewDataBinding.etMemo.setSelection(it.bodyC!!.length)
            }
        }
    }

    override fun initListeners() {
        // 类型选择
        viewDataBinding.tvTitleType.setOnClickListener {
            showTypeDialog()
        }
    }

    override fun initData() {
        viewModel.memoResultState.observe(this) { saveResponse ->
            // 1. 关闭Loading
            dismissLoading()

            // 2. 根据状态处理结果
            if (saveResponse.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(this, getString(R.string.contact_save_successfully))
                // Posts true on the "addMemos" key before finishing, for any listener of that key.
                LiveDataBus.get().with("addMemos").value = true
                finish()
            }  else {
                // 只有当Msg存在时才显示错误提示
                saveResponse.msg?.takeIf { it.isNotBlank() }?.let { error ->
                    ToastUtil.showErrorUtil(this, error)
                }
            }
        }
    }

    /**
     * 初始化标题、输入框和类型列表
     */
    override fun initBeforeViews() {
        val intent = intent
        if (intent.hasExtra("listingMemo")) {
            setTitleText(getString(R.string.title_edit_memo))
            viewDataBinding.tvTitleType.visibility = View.GONE
            viewDataBinding.etMemo.requestFocus()
            viewDataBinding.etMemo.isFocusableInTouchMode = true
            // memo is set only here. initViews reads it, so the fields are prefilled only if this
            // runs first.
            memo = intent.getSerializableExtra("listingMemo") as ListingsMemosRecordResp
        } else {
            setTitleText(getString(R.string.title_add_memo))
            viewDataBinding.layoutRoot.requestFocus()
            viewDataBinding.layoutRoot.isFocusableInTouchMode = true
            viewDataBinding.tvTitleType.visibility = View.VISIBLE
            // The request's recordId is this value, so it is null when editing and only the memo's
            // id is sent.
            momeId = intent.getStringExtra("momeId")
        }
        showBackButton()
        // 保存
        setRightText(getString(R.string.lb_save)) { v ->
            if (validateInput()) {
                showLoading()
                val request = SaveMemoReqData(
                    recordId = momeId,
                    detailId = memo?.id,      // 编辑时才有 id，新增时为 null
                    titleC = selectedType,
                    bodyC = viewDataBinding.etMemo.text.toString()
                )

                // 调用 viewModel 保存
                viewModel.saveMemo(request)
            }
        }
        // showTypeDialog reads typeOptions, which stays empty until this line runs.
        typeOptions = resources.getStringArray(R.array.add_memos_typ)

    }

    // 校验输入
    private fun validateInput(): Boolean {
        return when {
            // In add mode selectedType stays null until a type is picked in showTypeDialog, so
            // pressing save first shows the please-choose warning.
            selectedType == null -> {
                ToastUtil.showWarningUtil(this, getString(R.string.please_choose))
                false
            }

            viewDataBinding.etMemo.text.isNullOrEmpty() -> {
                ToastUtil.showWarningUtil(this, getString(R.string.warn_require_act_des))
                false
            }

            else -> true
        }
    }


    /**
     * 带选项样式的弹层弹出-选择备忘类型
     */
    private fun showTypeDialog() { //选中类型进行回显
        BottomSelectSignDialog(typeOptions, viewDataBinding.tvTitleType.text.toString(),
            { which ->
                viewDataBinding.tvTitleType.setText(
                    StringUtil.isEmptyValue(
                        typeOptions[which]
                    )
                )
                // The picked label is mapped to the stored type. The two matching strings keep
                // their own value, and any other option becomes the landlord-reached string.
                selectedType = when (typeOptions[which]) {
                    getString(R.string.lb_general_notes) -> {
                        getString(R.string.lb_general_notes)
                    }
                    getString(R.string.lb_listing_still_available) -> {
                        getString(R.string.lb_listing_still_available)
                    }
                    else -> {
                        getString(R.string.lb_landlord_reached)
                    }
                }
            }).show(
            supportFragmentManager,
            "Dialog"
        )
    }

}
