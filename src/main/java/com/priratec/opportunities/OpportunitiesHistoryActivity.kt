/*
 * Lets the user pick one user record, either from a stored history of earlier picks or from a
 * server search, and posts that pick on a LiveEventBus channel before closing. The intent supplies
 * the channel name and an optional tag. History is kept in SpUtils under a key built from that
 * channel name and the logged-in user id. Setup reads the extras and builds the history key, then
 * renders history chips, then wires the listeners. Searching calls the view model, and the
 * belowUsers observer fills the list. Picking a search result adds it to history once per id,
 * while tapping a history chip only posts it.
 */
package com.priratec.opportunities

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.extensions.WidgetExtension
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.GetBelowUsersListAdapter
import com.priratec.opportunities.bean.GetBelowUsersReqData
import com.priratec.opportunities.bean.GetBelowUsersResp
import com.priratec.opportunities.databinding.ActivityOpportunitiesHistoryBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/HistoryActivity")
class OpportunitiesHistoryActivity : BaseActivity<ActivityOpportunitiesHistoryBinding>() {
    companion object {
        const val TYPE_RESALE = "resale"
        const val TYPE_COMMERCIAL = "Commercial"
        const val TYPE_NEW_DEVELOPMENT = "newDevelopment"
        /**
         * Intent extra names: LIVE_DATA_BUS_KEY carries the bus channel name and TAG carries a
         * preselected label.
         */
        const val LIVE_DATA_BUS_KEY = "LiveDataBusKey"
        const val TAG = "tag"
    }

    private val viewModel by viewModel<OpportunitiesViewModel>()

    private var adapter = GetBelowUsersListAdapter()

    var searchTag: String? = null
    /**
     * These defaults hold only until initBeforeViews replaces both from the intent.
     */
    private var liveDataKey: String? = "opportunitiesSearchUser"
    private var historyKey = "KEY_OPPORTUNITIES_SEARCH${SessionState.loginResp?.userInfo?.id}"

    var searchHint: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_opportunities_history
    }

    override fun initBeforeViews() {
        searchHint = resources?.getString(R.string.hint_opportunities_search)
        viewDataBinding.etSearch.hint = searchHint
        // getStringExtra gives null when the extra is absent, and the template below then renders
        // it as the text null at the start of the key.
        liveDataKey = intent.getStringExtra(LIVE_DATA_BUS_KEY)
        // The channel name is part of the key, so each channel keeps its own history for each
        // logged-in user. Anything that reads historyKey must run after this line.
        historyKey = "${liveDataKey}KEY_OPPORTUNITIES_SEARCH${SessionState.loginResp?.userInfo?.id}"
        searchTag = intent.getStringExtra(TAG)
        // With a tag, its label replaces the text field. Without one, focus and the keyboard are
        // requested 300 ms later rather than during setup.
        if (!StringUtil.isEmpty(searchTag)) {
            viewDataBinding.etSearch.visibility = View.GONE
            viewDataBinding.tvSearchTag.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.text = searchTag
        } else {
            viewDataBinding.etSearch.postDelayed(Runnable {
                focusSearchInput()
            }, 300)
        }

        viewDataBinding.rvDataList.adapter = adapter
        viewDataBinding.rvDataList.layoutManager = LinearLayoutManager(viewDataBinding.rvDataList.context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initViews() {
        // History is stored as JSON entries joined by ';'
        val his = SpUtils.getString(historyKey)?.split(";")
        if (his != null) {
            // Visibility is reassigned for every entry, so the last entry decides it. Each
            // non-empty entry is parsed back with Gson and added as a chip.
            his.forEach { h ->
                if (h.isNotEmpty()) {
                    val d = Gson().fromJson(h, GetBelowUsersResp::class.java)
                    viewDataBinding.clHistoryList.visibility = View.VISIBLE
                    viewDataBinding.flHistoryGroup.addView(createTagView(d))
                } else {
                    viewDataBinding.clHistoryList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds one chip for a history entry. Tapping it posts the stored record as the result and
     * leaves the history unchanged.
     */
    private fun createTagView(b: GetBelowUsersResp): AppCompatTextView {
        val view = LayoutInflater.from(this).inflate(R.layout.item_flex_tag, viewDataBinding.flHistoryGroup,
            false) as AppCompatTextView
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.TagTypeBGColor))
        view.text = b.name
        view.setOnClickListener {
            postResultAndFinish(b)
        }
        return view
    }

    override fun initListeners() {
        viewDataBinding.imgSearchClose.setOnClickListener {
            finish()
        }
        // Tapping the tag brings the text field back and posts null on the same channel that
        // carries results.
        viewDataBinding.tvSearchTag.setOnClickListener {
            viewDataBinding.etSearch.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.visibility = View.GONE
            focusSearchInput()
            LiveDataBus.get().with(liveDataKey ?: "", GetBelowUsersResp::class.java)
                ?.postValue(null)
        }
        viewDataBinding.imgSearchBtn.setOnClickListener {
            // Only empty text is skipped, so text made of spaces still triggers a search.
            if (viewDataBinding.etSearch.text.toString().isNotEmpty()) {
                search(viewDataBinding.etSearch.text.toString())
            }
        }
        with(WidgetExtension) {
            viewDataBinding.etSearch.setOnDoneAction {
                if (viewDataBinding.etSearch.text.toString().isNotEmpty()) {
                    search(viewDataBinding.etSearch.text.toString())
                }
            }
        }
        // The stored key and the chips are cleared together so they stay in step.
        viewDataBinding.tvHistoryClean.setOnClickListener {
            SpUtils.remove(historyKey)
            viewDataBinding.flHistoryGroup.removeAllViews()
            viewDataBinding.clHistoryList.visibility = View.GONE
        }

        // Every result hides the history. Success with no rows and failure with a message both
        // show the empty view. A failure without a message leaves the list and the empty view
        // hidden, as search set them.
        viewModel.belowUsers.observe(this) {
            dismissLoading()
            viewDataBinding.clHistoryList.visibility = View.GONE
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    val list = it.data?.dataobj?.asList()
                    if (list.isNullOrEmpty()) {
                        showEmptyState()
                    } else {
                        viewDataBinding.scRecycleView.visibility = View.VISIBLE
                        adapter.setList(list)
                    }
                }
                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        showEmptyState()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        // Tapping a search result saves it to history, which also posts it and finishes the
        // activity.
        adapter.setOnItemClickListener { adapter, _, position ->
            val d: GetBelowUsersResp = adapter.data[position] as GetBelowUsersResp
            saveHistory(d)
        }
    }

    override fun initData() {
    }

    private fun showEmptyState() {
        viewDataBinding.include.root.visibility = View.VISIBLE
        viewDataBinding.scRecycleView.visibility = View.GONE
    }

    private fun postResultAndFinish(data: GetBelowUsersResp) {
        // A null channel name falls back to the empty string here.
        LiveDataBus.get().with(liveDataKey ?: "", GetBelowUsersResp::class.java)
            ?.postValue(data)
        finish()
    }

    /**
     * Appends the JSON of itemData unless an entry with the same id already exists
     * (TextUtils.equals counts two nulls as equal), then rejoins the entries with ';'. Example:
     * stored "A;B" plus a new C becomes [A,B,C] and is stored as "A;B;C". If C has B's id, the
     * same string is stored again. split always returns at least one element, so reduce has
     * something to fold. With nothing stored, the JSON alone is saved.
     */
    private fun saveHistory(itemData: GetBelowUsersResp) {
        val newHistory = Gson().toJson(itemData)
        val his = SpUtils.getString(historyKey)?.split(";")?.toMutableList()
        if (his != null) {
            var b = false
            his.forEach { h ->
                val d = Gson().fromJson(h, GetBelowUsersResp::class.java)
                if (TextUtils.equals(d.id, itemData.id)) {
                    b = true
                }
            }

            if (!b) {
                his.add(newHistory)
            }
            SpUtils.put(historyKey, his.reduce { acc, s -> "$acc;$s" })
        } else {
            SpUtils.put(historyKey, newHistory)
        }
        postResultAndFinish(itemData)
    }

    /**
     * Hides both the empty view and the list until the observer decides which one to show. It
     * requests page 1 with room for 999 rows.
     */
    private fun search(text: String) {
        viewDataBinding.include.root.visibility = View.GONE
        viewDataBinding.scRecycleView.visibility = View.GONE

        showLoading()
        viewModel.getBelowUsers(GetBelowUsersReqData().apply {
            pageNum = 1
            pageSize = 999
            searchWord = text
        })
    }

    private fun focusSearchInput() {
        // isFocusable is set only on API 26 and up, while focus in touch mode is enabled on every
        // version before focus and the keyboard are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewDataBinding.etSearch.isFocusable = true
        }
        viewDataBinding.etSearch.isFocusableInTouchMode = true
        viewDataBinding.etSearch.requestFocus()
        showKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard that focusSearchInput may have shown.
        hideKeyboard()
    }
}
