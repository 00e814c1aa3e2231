/*
 * Shows a user's past contact searches as wrapping flexbox tags and lets them run a new search,
 * pick a past one, or clear the history. The history is one semicolon-joined string in SpUtils,
 * keyed by the logged-in user's id. initViews reads and splits it, submitSearch appends to it, and
 * the clean button removes it. A submitted or tapped term is posted on the "ContactSearch"
 * LiveEventBus channel, and the activity then finishes. initBeforeViews sets the input hint and
 * decides whether a passed-in tag or the text field is shown first.
 */
package com.priratec.contact

import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.contact.databinding.ActivityContactsHistoryBinding
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil

/**
 * 搜索联系人历史
 */
@Route(path = "/contact/ContactsHistoryActivity")
class ContactsHistoryActivity : BaseActivity<ActivityContactsHistoryBinding>() {

    /**
     * Filled from the TAG extra; when non-empty, the tag view replaces the input until the tag is
     * tapped.
     */
    var searchTag: String? = null
    private var adapter: TagFlexAdapter? = null

    /**
     * Starts as "", then takes the string resource, and is replaced by a configured placeholder if
     * one is found.
     */
    var hint: String? = ""
    override fun getLayoutId(): Int = R.layout.activity_contacts_history

    override fun initViews() {
        // For example, a stored "a;;b" splits into ["a","","b"], and histories becomes ["a","b"].
        // If nothing is stored, strs is null, the block below is skipped, and contactLayout keeps
        // its layout visibility.
        val strs = SpUtils.getString("KEY-CON-SEARCH${SessionState.loginResp?.userInfo?.id}")
            ?.split(";")
        val histories: ArrayList<String> = arrayListOf<String>()
        strs?.let {
            // Empty pieces are skipped; the history block is shown when any non-empty piece exists
            // and hidden otherwise.
            it.forEach { s ->
                if (s.isNotEmpty()) {
                    histories.add(s)
                }
            }
            viewDataBinding.contactLayout.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
        }
        // Tags keep their stored order, so older searches come first because submitSearch appends
        // new terms at the end.
        adapter = TagFlexAdapter(layoutResId = R.layout.item_flex_tag).apply {
            setNewInstance(histories)
        }

        val layoutManager = MyFlexboxLayoutManager(this)
        //换行
        layoutManager.flexWrap = FlexWrap.WRAP
        //主轴为水平方向
        layoutManager.flexDirection = FlexDirection.ROW
        //交叉轴的方向，拉伸
        layoutManager.alignItems = AlignItems.STRETCH
        // 在主轴上的对齐方式，左对齐
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewDataBinding.contactHistGroup.layoutManager = layoutManager
        viewDataBinding.contactHistGroup.adapter = adapter

    }

    override fun initListeners() {
        viewDataBinding.contactSearchClose.setOnClickListener {
            finish()
        }

        viewDataBinding.tvSearchTag.setOnClickListener {
            viewDataBinding.contactSearch.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.visibility = View.GONE
            focusSearchInput()

            // Tapping the tag swaps it for the editable input and posts an empty string on the
            // channel, but the activity stays open.
            LiveEventBus.get().with("ContactSearch").value = ""
        }


        viewDataBinding.contactHistSearchBtn.setOnClickListener {
            submitSearch(viewDataBinding.contactSearch.text.toString())
        }

        viewDataBinding.contactSearch.setOnDoneAction {
            submitSearch(viewDataBinding.contactSearch.text.toString())
        }

        viewDataBinding.contactHistClean.setOnClickListener {
            // The next read of this key finds nothing, so the history block stays hidden until a
            // new search is saved.
            SpUtils.remove("KEY-CON-SEARCH${SessionState.loginResp?.userInfo?.id}")
            viewDataBinding.contactHistGroup.adapter
            viewDataBinding.contactLayout.visibility = View.GONE
        }

        // Picking a past term posts it as-is and closes without rewriting the stored history.
        adapter?.setOnItemClickListener { adapter, view, position ->
            LiveEventBus.get().with("ContactSearch").value =
                this@ContactsHistoryActivity.adapter!!.data[position]
            finish()
        }
    }

    override fun initBeforeViews() {
        hint = resources?.getString(R.string.hint_contacts_search)
        SessionState.systemInfo?.let { systemInfo ->
            systemInfo.searchFieldsMappingC?.let { mapping ->
                mapping.searchContact?.let {
                    for (item in it) {
                        // Only an entry with this field and a non-empty placeholder overrides the
                        // hint. If several entries match, the last one wins.
                        if (item.field == "Search_Field_As__c") {
                            item.CustomCpnConfigC?.let { config ->
                                if (!config.placeholder.isNullOrEmpty()) {
                                    hint = item.CustomCpnConfigC!!.placeholder
                                }
                            }
                        }
                    }
                }
            }
        }

        viewDataBinding.contactSearch.hint = hint
        searchTag = intent.getStringExtra(TAG)
        if (!StringUtil.isEmpty(searchTag)) {
            viewDataBinding.contactSearch.visibility = View.GONE
            viewDataBinding.tvSearchTag.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.text = searchTag
        } else {
            // With no tag, the focus and keyboard request is posted to run 300 ms later.
            viewDataBinding.contactSearch.postDelayed({
                focusSearchInput()
            }, 300)
        }

    }

    /**
     * 执行搜索，顺便设置历史
     */
    private fun submitSearch(text: String) {
        var strs =
            SpUtils.getString("KEY-CON-SEARCH${SessionState.loginResp?.userInfo?.id}")
                ?.split(";")?.toMutableList()
        // With no stored history, the term is saved on its own. Otherwise it is appended only if
        // absent and then rejoined. For example, "a;b" plus "c" gives "a;b;c", while "a;b" plus
        // "a" stays "a;b".
        if (strs == null) {
            SpUtils.put(
                "KEY-CON-SEARCH${SessionState.loginResp?.userInfo?.id}",
                "${text}"
            )
        } else {
            //存在
            if (!strs.contains(text))
                strs!!.add(text)
            val newStr: String = strs!!.reduce { acc, s ->
                "$acc;$s"
            }
            SpUtils.put("KEY-CON-SEARCH${SessionState.loginResp?.userInfo?.id}", newStr)
        }

        LiveEventBus.get().with("ContactSearch").value = "${text}"
        finish()
    }

    private fun focusSearchInput() {
        // The integer focusable setter exists only from API 26, so older devices rely on the
        // touch-mode flag alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewDataBinding.contactSearch.focusable = View.FOCUSABLE
        }
        viewDataBinding.contactSearch.isFocusableInTouchMode = true
        viewDataBinding.contactSearch.requestFocus()
        showKeyboard()
    }

    override fun initData() {
    }



    companion object {
        /**
         * Intent extra key that carries the initial search tag.
         */
        const val TAG = "ContactsHistoryActivityTAG"

    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any keyboard that focusSearchInput may have opened.
        hideKeyboard()
    }
}
