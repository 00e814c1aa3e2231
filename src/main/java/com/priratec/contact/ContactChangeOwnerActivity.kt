/*
 * Lets the user pick a new owner of object type "User" for a record and save the change. Pressing
 * the IME search action or the search button calls searchOwner with the field text. A successful
 * search opens SearchOwnerDialog, and a pick there fills ownerName, requestData.ownerId and the
 * field. The title-bar Save action checks ownerName, adds the recordId taken from the intent and
 * calls saveChangeOwner. On success the response is posted on the LiveEventBus key
 * "contactChangeOwner" and the screen closes.
 */
package com.priratec.contact

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.common.base.LiveEventBus as LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ChangeOwnerReqData
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.databinding.ActivityContactChangeOwnerBinding
import com.priratec.contact.model.ChangeOwnerViewModel
import com.priratec.contact.view.SearchOwnerDialog
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contact/ContactChangeOwnerActivity")
class ContactChangeOwnerActivity :
    BaseActivity<ActivityContactChangeOwnerBinding>(){

    private val viewModel: ChangeOwnerViewModel by viewModel()
    /**
     * Read from the intent in initBeforeViews. If the extra is absent it stays null and is sent as
     * null with the request.
     */
    private var recordId: String? = null
    /**
     * Filled in across the screen: ownerId from a dialog pick, isSendNotification from the row
     * toggle and recordId at save time.
     */
    var requestData = ChangeOwnerReqData()
    /**
     * Set only by a dialog pick. saveChangeOwner refuses to save while it is null or empty, so
     * typed text alone does not count as a choice.
     */
    var ownerName: String? = null
    private var cacheKey = "contactChangeOwner"

    override fun getLayoutId(): Int = R.layout.activity_contact_change_owner

    override fun initViews() {}

    override fun initData() {
        // Loading is dismissed on either result, so a failed search does not leave the loading
        // indicator shown.
        viewModel.ownerSearchLiveData.observe(this){ resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                dismissLoading()
                val ownerList = resp.data?.dataobj?.toList()
                // A new dialog is shown on each successful search. The list is passed as is, even
                // when the response carries no data.
                SearchOwnerDialog(ownerList) { owner ->
                    ownerName = owner?.name
                    requestData.ownerId = owner?.id

                    viewDataBinding.ownerSearch.setText(owner?.name)
                }.show(supportFragmentManager, "showDialog")
            } else {
                dismissLoading()
                if (!resp.msg.isNullOrBlank()) {
                    resp.msg?.let { ToastUtil.showErrorUtil(this, it) }
                }
            }
        }
        viewModel.changeOwnerLiveData.observe(this){ resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(this, getString(R.string.contact_save_successfully))

                // Hand the updated owner to whoever listens on this key
                LiveDataBus.get().with(cacheKey, ChangeOwnerResp::class.java)?.postValue(resp.data?.dataobj)

                // The screen closes only on success. On failure it stays open with the entered
                // choice, so the user can retry.
                finish()
            } else {
                if (!resp.msg.isNullOrBlank()) {
                    resp.msg?.let { ToastUtil.showErrorUtil(this, it) }
                }
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.ownerLayout.setOnClickListener {
            // The whole row acts as the toggle: the switch is flipped in code and its new state is
            // copied into the request.
            val isChecked = !viewDataBinding.emailSwitch.isChecked
            viewDataBinding.emailSwitch.isChecked = isChecked
            requestData.isSendNotification = isChecked
        }
        viewDataBinding.ownerSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    showLoading()
                    // Same lookup as the search button: object name "User" with the current field
                    // text.
                    viewModel.searchOwner(LookupFieldSearchReqData("User", viewDataBinding.ownerSearch.text.toString()) )
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        })

        viewDataBinding.searchButton.setOnClickListener{
            showLoading()
            viewModel.searchOwner(LookupFieldSearchReqData("User", viewDataBinding.ownerSearch.text.toString()) )
        }
    }

    override fun initBeforeViews() {
        setTitleText(getString(R.string.contact_change_owner))
        setRightText(getString(R.string.title_right_save)){
            saveChangeOwner()
        }
        recordId = intent.getStringExtra(EXTRA_CHANGE_OWNER_ID)
    }

    private fun saveChangeOwner(){
        if (ownerName.isNullOrEmpty()){
            ToastUtil.showErrorUtil(this, buildErrorMessage("Change Owner"))
            return
        }
        showLoading()
        requestData.recordId = recordId
        viewModel.saveChangeOwner(requestData)
    }

    /**
     * For the title "Change Owner" this gives the save_failed string, then "[Change Owner] - ",
     * then the content_be_empty string, joined by single spaces.
     */
    private fun buildErrorMessage (title : String) = String.format("%s %s %s", getString(R.string.save_failed), "[$title] - ", getString(R.string.content_be_empty))

    companion object{
        const val EXTRA_CHANGE_OWNER_ID = "CHANGE_OWNER_ID"
    }
}
