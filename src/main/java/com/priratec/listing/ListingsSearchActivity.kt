/*
 * Search screen for listings: an input box with a type label in front and a wrapping panel of past
 * search strings. The history is one semicolon-joined string in SpUtils under
 * "KEY-LISTINGS-SEARCH" plus the logged-in user id. initBeforeViews sets the hint and reads the
 * extras, initViews loads the history into a TagFlexAdapter, and initListeners wires the actions.
 * Submitting text or tapping a history tag posts the text on the LiveDataBus channel
 * "ListingSearch" and closes the screen.
 */
package com.priratec.listing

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
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.listing.databinding.ActivityListingsSearchBinding
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState

/**
 * ARouter route path by which other modules open this screen.
 */
@Route(path = "/listing/ListingsSearchActivity")
class ListingsSearchActivity : BaseActivity<ActivityListingsSearchBinding>() {

    /**
     * Read from the intent; when non-empty, the screen opens with this text shown as a tag instead
     * of the editable box.
     */
    var historyTag: String? = null
    var listingType: String? = ""
    private var tagAdapter: TagFlexAdapter? = null
    /**
     * Starts as the string resource and may be replaced by a placeholder from system config.
     */
    var hint: String? = ""

    companion object {
        const val HISTORY_TAG_EXTRA = "ListingsHistoryActivityTAG"
        const val LISTING_TYPE_EXTRA = "listingType"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_listings_search
    }

    override fun initData() {

    }

    override fun initViews() {
        // When no user is logged in, the id is null and the key becomes "KEY-LISTINGS-SEARCHnull",
        // so that history is shared by every logged-out session.
        val saveStr = SpUtils.getString("KEY-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id)
        val tagList = ArrayList<String>()
        // Each non-empty entry shows the history panel; an empty one hides it only while no entry
        // has been found yet. "a;;b" and "a;" end visible, and an empty stored string hides it.
        saveStr?.split(";")?.forEach {
            if (it.isNotEmpty()) {
                viewDataBinding.listLayout.visibility = View.VISIBLE
                tagList.add(it)
            } else if (tagList.isEmpty()) {
                viewDataBinding.listLayout.visibility = View.GONE
            }
        }

        tagAdapter = TagFlexAdapter(R.layout.item_flex_tag)
        tagAdapter?.setNewInstance(tagList)
        // Rows wrap and start at the left edge, so tags flow line by line like words.
        val layoutManager = MyFlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewDataBinding.listingsHistGroup.layoutManager = layoutManager
        viewDataBinding.listingsHistGroup.adapter = tagAdapter
    }

    override fun initListeners() {
        viewDataBinding.searchBackIcon.setOnClickListener { finish() }
        // Tapping the tag returns to an empty editable box and posts "" on the channel. The screen
        // stays open.
        viewDataBinding.tvTag.setOnClickListener {
            viewDataBinding.listingsSearch.visibility = View.VISIBLE
            viewDataBinding.tvTag.visibility = View.GONE
            viewDataBinding.listingsSearch.setText("")
            requestSearchFocus()
            LiveDataBus.get().with("ListingSearch").value = ""
        }
        // The filter icon and the keyboard's done action both submit the box's current text.
        viewDataBinding.searchFilterIcon.setOnClickListener { saveSearch(viewDataBinding.listingsSearch.text.toString()) }
        viewDataBinding.listingsSearch.setOnDoneAction {
            saveSearch(viewDataBinding.listingsSearch.text.toString())
        }
        // Removes the stored history for this user and hides the panel.
        viewDataBinding.searchClearIcon.setOnClickListener {
            SpUtils.remove("KEY-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id)
            viewDataBinding.listingsHistGroup.adapter
            viewDataBinding.listLayout.visibility = View.GONE
        }
        // Only attached if initViews has already created tagAdapter. A tapped tag is posted and
        // the screen closes without saving it again.
        tagAdapter?.setOnItemClickListener { adapter, view, position ->
            LiveDataBus.get().with("ListingSearch").value = tagAdapter!!.data[position].toString()
            finish()
        }
    }

    override fun initBeforeViews() {
        hint = resources?.getString(R.string.hint_listings_search)
        val systemInfo = SessionState.systemInfo
        // Only entries whose field is "Search_Field_As__c" and have a non-empty placeholder count.
        // If several match, the last one wins.
        systemInfo?.searchFieldsMappingC?.searchListing?.forEach {
            if (it.field == "Search_Field_As__c") {
                if (it.customCpnConfigC != null) {
                    if (!it.customCpnConfigC!!.placeholder.isNullOrEmpty())
                        hint = it.customCpnConfigC!!.placeholder
                }
            }
        }
        viewDataBinding.listingsSearch.hint = hint
        historyTag = intent.getStringExtra(HISTORY_TAG_EXTRA)
        listingType = intent.getStringExtra(LISTING_TYPE_EXTRA)
        // The box also gets the tag text, so submitting from here sends that text.
        if (!StringUtil.isEmpty(historyTag)) {
            viewDataBinding.listingsSearch.visibility = View.GONE
            viewDataBinding.tvTag.visibility = View.VISIBLE
            viewDataBinding.tvTag.text = historyTag
            viewDataBinding.listingsSearch.setText(historyTag)
        } else {
            // Queued on the view with a 300 ms delay instead of being called at once.
            viewDataBinding.listingsSearch.postDelayed({ requestSearchFocus() }, 300)
        }

        setListingTypeLabel()
    }

    //设置输入框前置LABEL标签
    private fun setListingTypeLabel() {
        // getStringExtra gives null when the extra is missing, and null matches no branch, so the
        // label keeps its layout text. "Rental" gives R, "Purchase" gives S, "" gives A.
        when (listingType) {
            "Rental" -> {
                viewDataBinding.tvListingType.text = "R"
            }
            "Purchase" -> {
                viewDataBinding.tvListingType.text = "S"
            }
            "" -> {
                viewDataBinding.tvListingType.text = "A"
            }
        }
    }

    private fun requestSearchFocus() {
        // The focusable setter needs API 26 or later. Focusable-in-touch-mode is set on all
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewDataBinding.listingsSearch.focusable = View.FOCUSABLE
        }
        viewDataBinding.listingsSearch.isFocusableInTouchMode = true
        viewDataBinding.listingsSearch.requestFocus()
        showKeyboard()
    }

    //已有搜索加到缓存中，重复的不加
    private fun saveSearch(str: String) {
        val saveStr = SpUtils.getString("KEY-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id)
        if (saveStr != null) {
            // Stored "a;b" plus "c" gives "a;b;c", while "b" leaves "a;b". Stored "" plus "c"
            // gives ";c", which initViews reads as the single entry "c".
            val searchList = saveStr.split(";").toMutableList()
            if (!searchList.contains(str)) searchList.add(str)
            val re = searchList.reduce { acc, s -> "$acc;$s" }
            SpUtils.put("KEY-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id, re)
        } else SpUtils.put("KEY-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id, str)
        // The text is posted even when it was already in the history.
        LiveDataBus.get().with("ListingSearch").value = str
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }
}
