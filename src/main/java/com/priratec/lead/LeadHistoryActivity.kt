/*
 * Shows a lead search screen. Past queries are read from per-user preferences as a
 * semicolon-separated string and shown as wrapping tags. Tapping a tag or submitting a query posts
 * the value on the "LeadSearch" event channel and closes the screen. The hint can be replaced by a
 * placeholder from system configuration. When a tag comes in as an extra, the input field is
 * swapped for that tag.
 */
package com.priratec.lead

import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension
import com.priratec.lead.databinding.ActivityLeadHistoryBinding
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState

@Route(path = "/lead/LeadHistoryActivity")
class LeadHistoryActivity : BaseActivity<ActivityLeadHistoryBinding>() {
    companion object {
        /**
         * Doubles as the intent extra key that carries an existing search tag into this screen.
         */
        const val TAG = "LeadHistoryActivityTAG"
    }
    var searchTag: String? = null
    private var tagAdapter: TagFlexAdapter? = null
    var searchHint: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_lead_history
    }

    override fun initViews() {
        val id = SessionState.loginResp?.userInfo?.id
        // The key ends with the user id, so each user has a separate history, and a null id makes
        // the key end in "null".
        val saveContent = SpUtils.getString("KEY-LEAD-SEARCH${id}")

        val content = saveContent?.split(";")
        val dataList = mutableListOf<String>()
        // Empty segments are skipped; the history layout is shown when any non-empty segment exists
        // and hidden otherwise.
        content?.forEach {
            if (it.isNotEmpty()) {
                dataList.add(it)
            }
        }
        // When nothing is stored, the history layout keeps the visibility set in its layout.
        if (content != null) {
            viewDataBinding.leadLayout.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        }
        tagAdapter = TagFlexAdapter(R.layout.item_flex_tag)
        tagAdapter!!.setNewInstance(dataList)
        val layoutManager = MyFlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewDataBinding.leadHistGroup.layoutManager = layoutManager
        viewDataBinding.leadHistGroup.adapter = tagAdapter
    }

    override fun initListeners() {
        viewDataBinding.searchCloseButton.setOnClickListener { finish() }
        viewDataBinding.tvSearchTag.setOnClickListener {
            viewDataBinding.leadSearch.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.visibility = View.GONE
            focusSearchInput()
            // Tapping the tag clears the current search for listeners and reopens the input field.
            LiveDataBus.get().with("LeadSearch").value = ""
        }
        viewDataBinding.searchButton.setOnClickListener {
            val s = viewDataBinding.leadSearch.text.toString()
            saveSearchText(s)
        }
        with(WidgetExtension) {
            viewDataBinding.leadSearch.setOnDoneAction {
                saveSearchText(viewDataBinding.leadSearch.text.toString())
            }
        }
        viewDataBinding.cleanButton.setOnClickListener {
            val id = SessionState.loginResp?.userInfo?.id
            SpUtils.remove("KEY-LEAD-SEARCH${id}")
            // This block is empty, so the tags already shown stay on screen and only the container
            // is hidden.
            viewDataBinding.leadHistGroup.adapter?.apply {

            }
            viewDataBinding.leadLayout.visibility = View.GONE
        }
        // The listener is attached only if the adapter already exists, and the tapped tag text
        // becomes the search value.
        tagAdapter?.setOnItemClickListener { adapter, view, position ->
            LiveDataBus.get().with("LeadSearch").value = tagAdapter!!.data[position]
            finish()
        }
    }

    override fun initBeforeViews() {
        searchHint = resources?.getString(R.string.hint_leads_search)
        val systemInfo = SessionState.systemInfo
        systemInfo?.apply {
            searchFieldsMappingC?.apply {
                searchLead?.apply {
                    forEach {
                        val leadInfo = it.CustomCpnConfigC
                        // Only the mapping entry for "Search_Field_As__c" with a non-empty
                        // placeholder overrides the default hint, and the last such entry wins.
                        if (it.field == "Search_Field_As__c" && leadInfo != null) {
                            if (leadInfo.placeholder.isNullOrEmpty()
                                    .not()
                            ) searchHint = leadInfo.placeholder
                        }
                    }
                }
            }
        }
        viewDataBinding.leadSearch.hint = searchHint
        searchTag = intent.getStringExtra(TAG)
        if (!StringUtil.isEmpty(searchTag)) {
            viewDataBinding.apply {
                leadSearch.visibility = View.GONE
                tvSearchTag.visibility = View.VISIBLE
                tvSearchTag.text = searchTag
            }
        } else {
            // The focus is delayed by 300 ms, giving the window time to settle before the keyboard
            // is requested.
            viewDataBinding.leadSearch.postDelayed({
                focusSearchInput()
            }, 300L)
        }
    }

    private fun focusSearchInput() {
        // The integer form of setFocusable exists only from API 26, and older devices rely on the
        // touch-mode flag below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewDataBinding.leadSearch.setFocusable(View.FOCUSABLE)
        }
        viewDataBinding.leadSearch.isFocusableInTouchMode = true
        viewDataBinding.leadSearch.requestFocus()
        showKeyboard()
    }

    private fun saveSearchText(s: String) {
        var saveContent = s
        val id = SessionState.loginResp?.userInfo?.id
        val hisContent = SpUtils.getString("KEY-LEAD-SEARCH${id}")
        // split always returns at least one element, so the reduce below never runs on an empty
        // list.
        val content = hisContent?.split(";")?.toMutableList()
        if (content != null) {
            // For example, stored "a;b" with query "c" becomes "a;b;c", while query "b" leaves
            // "a;b" unchanged. An empty query adds an empty segment, which is skipped on read.
            if (!content.contains(saveContent)) {
                content.add(saveContent)
            }
            saveContent = content.reduce { acc, item ->
                "$acc;$item"
            }
            val id = SessionState.loginResp?.userInfo?.id
            SpUtils.put("KEY-LEAD-SEARCH${id}", saveContent)
        } else {
            val id = SessionState.loginResp?.userInfo?.id
            SpUtils.put("KEY-LEAD-SEARCH${id}", saveContent)
        }
        // The raw query is posted even when it was already in the history, and then the screen
        // closes.
        LiveDataBus.get().with("LeadSearch").value = s
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden on destroy, so it does not linger after the screen closes.
        hideKeyboard()
    }
    override fun initData() {

    }

}
