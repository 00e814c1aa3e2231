/*
 * Runs a search screen for message templates whose history is kept per user in SpUtils as one
 * semicolon-joined string, keyed by the login user id. Saved entries become wrapping tag chips;
 * tapping a chip or submitting typed text posts the query on the "messageTemplateSearch" bus and
 * closes the screen. When launched with a TAG extra, the tag is shown in place of the input. The
 * adapter is built in initViews and must exist before initListeners runs, or the chip click
 * listener is never attached.
 */
package com.priratec.comm.chat

import android.os.Build
import android.view.View
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.comm.chat.databinding.ActivityChatTemplateSearchBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil

@Route(path = "/chat/TemplateMessageSearchActivity")
class TemplateMessageSearchActivity : BaseActivity<ActivityChatTemplateSearchBinding>() {

    companion object {
        /**
         * Intent extra key; the string read under it becomes templateTag.
         */
        const val TAG = "TemplaterSearchActivityTAG"
    }

    var searchHint: String? = ""
    private var tagAdapter: TagFlexAdapter? = null
    var templateTag: String? = null

    override fun getLayoutId(): Int = R.layout.activity_chat_template_search

    override fun initViews() {

        var searchArray: MutableList<String> = mutableListOf()

        // If the user id is null, Kotlin string concatenation yields a key ending in "null", so
        // history is still read and written under one shared key.
        var arraystr = SpUtils.getString("KEY-TEMPLATE-SEARCH"+SessionState.loginResp?.userInfo?.id);
        val split = arraystr?.split(";");
        if (split != null) {


            // Visibility is reassigned for each item; an empty item hides the layout only while
            // no non-empty item has been added.
            for(item in split){
                if (item.isNotEmpty()){
                    viewDataBinding.contactLayout.visibility = View.VISIBLE;
                    searchArray.add(item);
                }else{
                    viewDataBinding.contactLayout.visibility = if (searchArray.isEmpty()) View.GONE else View.VISIBLE;
                }
            }

        }

        // Empty entries are already dropped here, e.g. stored "a;;b" shows two chips.
        tagAdapter = TagFlexAdapter(R.layout.item_flex_tag)
        tagAdapter!!.setNewInstance(searchArray)
        // Wrap rows left to right so chips of different widths flow onto new lines.
        val flexboxLayoutManager = MyFlexboxLayoutManager(this)
        flexboxLayoutManager.apply {
            flexWrap = FlexWrap.WRAP//这里设置自动换行
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        viewDataBinding.contactHistGroup.layoutManager = flexboxLayoutManager
        viewDataBinding.contactHistGroup.adapter = tagAdapter

    }

    override fun initBeforeViews(){
        searchHint = resources?.getString(R.string.hint_contacts_search)
        viewDataBinding.contactSearch.hint = searchHint
        templateTag = intent.getStringExtra(TAG)

        // With a tag present, the text input stays hidden until the tag chip is tapped.
        if(!StringUtil.isEmpty(templateTag)) {
            viewDataBinding.contactSearch.visibility = View.GONE
            viewDataBinding.tvSearchTag.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.text=templateTag;
        }else {
            // Focus is deferred 300 ms, giving the layout time to attach before the keyboard is
            // requested.
            viewDataBinding.contactSearch.postDelayed({ focusSearchInput() }, 300)
        }
    }

    override fun initData() {
    }

    override fun initListeners() {

        viewDataBinding.contactSearchClose.setOnClickListener {
            finish()
        }

        viewDataBinding.tvSearchTag.setOnClickListener{
            viewDataBinding.contactSearch.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.visibility = View.GONE
            focusSearchInput()
            // Posting an empty query tells listeners the tag filter was dropped.
            LiveDataBus.get().with("messageTemplateSearch").value="";
        }

        viewDataBinding.historySearchButton.setOnClickListener {
            val query = viewDataBinding.contactSearch.text.toString()
            submitSearch(query)
        }
        viewDataBinding.contactSearch.setOnDoneAction {
            val query = viewDataBinding.contactSearch.text.toString()
            submitSearch(query)
        }


        // Only the stored string and the history section's visibility change; chips stay in the
        // adapter.
        viewDataBinding.historyClear.setOnClickListener {
            SpUtils.remove("KEY-TEMPLATE-SEARCH"+SessionState.loginResp?.userInfo?.id);
            val adapter = viewDataBinding.contactHistGroup.adapter;
            viewDataBinding.contactLayout.visibility = View.GONE;
        }

        // Selecting a saved chip posts its text without re-saving it, so history order is kept.
        tagAdapter?.setOnItemClickListener { adapter, view, position ->
            LiveDataBus.get().with("messageTemplateSearch").value=tagAdapter!!.data[position];
            finish()
        }
    }

    /**
     * Appends the query to history once, then posts it and closes. E.g. stored "a;b" with query
     * "c" becomes "a;b;c", while query "a" leaves "a;b". split always returns at least one
     * element, so reduce never sees an empty list.
     */
    private fun submitSearch(query: String) {
        val list =
            SpUtils.getString("KEY-TEMPLATE-SEARCH"+SessionState.loginResp?.userInfo?.id)?.split(";")?.toMutableList();
        if(list!=null){

            if(!list.contains(query)){
                list.add(query);
            }
            SpUtils.put("KEY-TEMPLATE-SEARCH"+SessionState.loginResp?.userInfo?.id,list.reduce { acc, s -> acc+";"+s });
        }else{
            // No stored string yet, so the query alone becomes the history.
            SpUtils.put("KEY-TEMPLATE-SEARCH"+SessionState.loginResp?.userInfo?.id,query);
        }
        LiveDataBus.get().with("messageTemplateSearch").value=query;
        finish()
    }

    private fun focusSearchInput() {
        viewDataBinding.contactSearch.apply {
            //设置为可获取焦点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The int focusable setter needs API 26; older versions rely on
                // isFocusableInTouchMode alone.
                focusable = View.FOCUSABLE
            }
            isFocusableInTouchMode = true
            //获取焦点
            requestFocus()
        }
        showKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard opened by focusSearchInput so it does not outlive the screen.
        hideKeyboard()
    }
}
