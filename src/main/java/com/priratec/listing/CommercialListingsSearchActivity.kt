/*
 * Search screen for commercial listings that keeps a per-user search history in SpUtils as one
 * ";"-joined string. initViews turns that string into tags in a wrapping flexbox list, and
 * initListeners wires the back, clear, submit and tag-tap actions. Each search result is published
 * on the "CommercialListingSearch" LiveDataBus channel. A submitted query or a tapped tag is
 * published and then closes the screen. Tapping the preset tag publishes "" and reopens the input
 * instead.
 */
package com.priratec.listing

import android.os.Build
import android.view.View
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension
import com.priratec.listing.databinding.ActivityListingsSearchBinding
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil

@Route(path = "/listing/CommercialListingsSearchActivity")
class CommercialListingsSearchActivity : BaseActivity<ActivityListingsSearchBinding>() {
    var hint: String? = ""
    /**
     * Preset search term from the intent; when it is non-empty, the screen opens showing it as a
     * tag rather than as the input.
     */
    var historyTag: String? = null
    /**
     * Starts as "" but is overwritten with null when the extra is absent, and
     * updateListingTypeLabel then leaves the label unchanged.
     */
    var listingType: String? = ""

    private var tagAdapter: TagFlexAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_listings_search
    }

    override fun initViews() {
        // The key is the prefix plus the user id, so a missing session gives the suffix "null"
        // through string concatenation.
        val listingsHistory =
            SpUtils.getString("KEY-COMMERCIAL-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id)
        // When nothing is stored, dataList is null and listLayout keeps the visibility set by the
        // layout.
        val dataList = listingsHistory?.split(";")
        val showList = ArrayList<String>()
        // An empty entry hides the list only while no tag has been found yet.
        dataList?.forEach { item ->
            if (item.isNotEmpty()) {
                viewDataBinding.listLayout.visibility = View.VISIBLE
                showList += item
            } else if (showList.isEmpty()) {
                viewDataBinding.listLayout.visibility = View.GONE
            }
        }

        // initListeners attaches the item click listener through a safe call, so it only takes
        // effect if this has already run.
        tagAdapter = TagFlexAdapter(R.layout.item_flex_tag)
        tagAdapter?.setNewInstance(showList)

        val flexLayoutManager = MyFlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        viewDataBinding.listingsHistGroup.layoutManager = flexLayoutManager
        viewDataBinding.listingsHistGroup.adapter = tagAdapter
    }

    override fun initListeners() {

        viewDataBinding.searchBackIcon.setOnClickListener {
            finish()
        }

        // Turns the tag back into an empty, focused input and publishes "" so observers drop the
        // previous term.
        viewDataBinding.tvTag.setOnClickListener {
            viewDataBinding.listingsSearch.visibility = View.VISIBLE
            viewDataBinding.tvTag.visibility = View.GONE
            viewDataBinding.listingsSearch.setText("")
            focusSearchInput()

            LiveDataBus.get().with("CommercialListingSearch").value = ""
        }

        // The filter icon and the keyboard done action both submit the typed text, and
        // saveSearchHistory also closes the screen.
        viewDataBinding.searchFilterIcon.setOnClickListener {
            saveSearchHistory(viewDataBinding.listingsSearch.text.toString())
        }
        with(WidgetExtension) {
            viewDataBinding.listingsSearch.setOnDoneAction {
                saveSearchHistory(viewDataBinding.listingsSearch.text.toString())
            }
        }
        // Removes this user's whole stored history string and hides the history section.
        viewDataBinding.searchClearIcon.setOnClickListener {
            SpUtils.remove("KEY-COMMERCIAL-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id)
            viewDataBinding.listingsHistGroup.adapter
            viewDataBinding.listLayout.visibility = View.GONE
        }

        tagAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A tapped tag is published as the search term, and the screen closes without
                // changing the stored history.
                LiveDataBus.get().with("CommercialListingSearch").value =
                    tagAdapter!!.data[position].toString()
                finish()
            }
        })

    }

    override fun initBeforeViews() {
        hint = resources?.getString(R.string.hint_listings_search)
        viewDataBinding.listingsSearch.hint = hint

        historyTag = intent.getStringExtra(LISTINGS_HISTORY_TAG_KEY)
        listingType = intent.getStringExtra(LISTING_TYPE_KEY)
        if (!StringUtil.isEmpty(historyTag)) {
            viewDataBinding.listingsSearch.visibility = View.GONE
            viewDataBinding.tvTag.visibility = View.VISIBLE
            viewDataBinding.tvTag.text = historyTag
            viewDataBinding.listingsSearch.setText(historyTag)
        } else {
            // With no preset tag, the input is focused and the keyboard is shown after a 300 ms
            // post.
            viewDataBinding.listingsSearch.postDelayed({
                focusSearchInput()
            }, 300)
        }
        updateListingTypeLabel()
    }

    override fun initData() {
    }

    private fun saveSearchHistory(query: String) {
        val historyKey = "KEY-COMMERCIAL-LISTINGS-SEARCH" + SessionState.loginResp?.userInfo?.id
        // split always returns at least one element, so the reduce below never sees an empty list.
        val historyList = SpUtils.getString(historyKey)?.split(";")?.toMutableList()

        var newHistory = ""
        if (historyList != null) {
            // Each term is stored only once. For example, stored "a;b" with query "c" becomes
            // "a;b;c", while query "a" leaves "a;b". An empty query becomes an empty trailing
            // entry, which initViews skips.
            if (!historyList.contains(query)) {
                historyList.add(query)
            }
            newHistory = historyList.reduce { acc, s -> "$acc;$s" }
            SpUtils.put(historyKey, newHistory)
        } else {
            // On the first save nothing is stored yet, so the query alone becomes the history.
            SpUtils.put(historyKey, query)
        }

        LiveDataBus.get().with("CommercialListingSearch").value = query
        finish()
    }

    private fun updateListingTypeLabel() {
        // A null type returns early, and any value other than the three cases leaves the label as
        // it is.
        when(listingType ?: return)
        {
            "Rental" -> viewDataBinding.tvListingType.text = "R"
            "Purchase"-> viewDataBinding.tvListingType.text = "S"
            ""-> viewDataBinding.tvListingType.text = "A"
        }
    }

    private fun focusSearchInput() {
        // The Int overload of setFocusable exists only from API 26, so older versions get only the
        // touch-mode flag below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewDataBinding.listingsSearch.setFocusable(View.FOCUSABLE)
        }
        viewDataBinding.listingsSearch.isFocusableInTouchMode = true
        viewDataBinding.listingsSearch.requestFocus()
        showKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    companion object {
        const val LISTINGS_HISTORY_TAG_KEY = "ListingsHistoryActivityTAG"
        const val LISTING_TYPE_KEY = "listingType"
    }
}
