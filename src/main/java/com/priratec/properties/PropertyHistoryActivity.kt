/*
 * Search screen for properties that lists a user's earlier search terms as wrapping tags and hands
 * a chosen or typed term back over the event bus. History lives in SpUtils as one ';'-joined
 * string under searchKey plus the logged-in user's id. The intent's isCommercial flag, read in
 * initBeforeViews, switches both that key prefix and the bus channel between "PropertySearch" and
 * "PropertyCommercialSearch". Choosing a tag, pressing done or pressing back posts the term and
 * then finishes the activity.
 */
package com.priratec.properties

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
import com.priratec.properties.databinding.ActivityPropertyHistoryBinding
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState

@Route(path = "/properties/PropertyHistoryActivity")
class PropertyHistoryActivity : BaseActivity<ActivityPropertyHistoryBinding>() {

    companion object PropertyHistoryActivityCompanion {
        const val TAG = "PropertyHistoryActivityTAG"
    }

    /**
     * Set from the intent extra named TAG. When it is non-empty, it is shown as a tappable label
     * in place of the edit field.
     */
    var searchTag: String? = null

    var isCommercial: Boolean = false

    private var adapter: TagFlexAdapter? = null

    /**
     * Starts as the string resource and is replaced by a non-empty placeholder from the session's
     * search-field config.
     */
    var hint: String? = ""
    // Search history is stored per user as a ';'-separated list under this key prefix
    private var searchKey = "KEY-PROPERTY-SEARCH"

    /**
     * Appends the term only when it is not already present, rejoins the list with ';' and writes
     * it back. For example, stored "a;b" with "c" becomes "a;b;c", and with "a" it stays "a;b". If
     * the user id is null, Kotlin string concatenation makes the key end in "null".
     */
    private fun saveSearch(text:String){
        val temp = SpUtils.getString(searchKey+ SessionState.loginResp?.userInfo?.id)?.split(";")?.toMutableList()
        if(temp != null){
            if(!temp.contains(text)) temp.add(text)
            // reduce cannot fail here because split always returns at least one element.
            SpUtils.put(searchKey+ SessionState.loginResp?.userInfo?.id,temp.reduce { t, s -> "$t;$s" })
        }else{
            SpUtils.put(searchKey+ SessionState.loginResp?.userInfo?.id,text)
        }
        if(!isCommercial){
            // The term is posted even when empty, and this screen then closes.
            LiveDataBus.get().with("PropertySearch").value = text
        }else{
            LiveDataBus.get().with("PropertyCommercialSearch").value = text
        }
        finish()
    }

    private fun focusSearchField(){
        // The focusable int setter exists only from API 26. Older versions rely on
        // isFocusableInTouchMode alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewDataBinding.etSearch.focusable = View.FOCUSABLE
        }
        viewDataBinding.etSearch.isFocusableInTouchMode = true
        viewDataBinding.etSearch.requestFocus()
        showKeyboard()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_property_history

    override fun initData() {

    }
    override fun initViews() {
        // Empty pieces from split are dropped. Stored "" splits to [""], which leaves tagsTemp
        // empty.
        val tags = SpUtils.getString(searchKey+ SessionState.loginResp?.userInfo?.id)?.split(";")
        val tagsTemp = mutableListOf<String>()
        tags?.forEach {
            if(it.isNotEmpty()) {
                viewDataBinding.clHeader.visibility = View.VISIBLE
                tagsTemp.add(it)
            }else{
                viewDataBinding.clHeader.visibility = View.GONE
            }
        }
        // The header's final visibility depends only on whether any non-empty term survived.
        viewDataBinding.clHeader.visibility = if (tagsTemp.isNotEmpty()) View.VISIBLE else View.GONE
        adapter = TagFlexAdapter(R.layout.item_flex_tag)
        adapter!!.setNewInstance(tagsTemp)
        // Tags flow left to right and wrap onto new rows, aligned to the start.
        val flexboxLayoutManager = MyFlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        viewDataBinding.rvHistory.layoutManager = flexboxLayoutManager
        viewDataBinding.rvHistory.adapter = adapter
    }

    override fun initListeners() {
        viewDataBinding.ivSearch.setOnClickListener {
            finish()
        }
        // Tapping the label swaps it for the edit field and posts "" on the channel.
        viewDataBinding.tvSearchTag.setOnClickListener {
            viewDataBinding.etSearch.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.visibility = View.GONE
            focusSearchField()
            if(!isCommercial){
                LiveDataBus.get().with("PropertySearch").value = ""
            }else{
                LiveDataBus.get().with("PropertyCommercialSearch").value = ""
            }
        }
        // Back submits whatever is typed instead of discarding it.
        viewDataBinding.ivBack.setOnClickListener {
            saveSearch(viewDataBinding.etSearch.text.toString())
        }
        viewDataBinding.etSearch.setOnDoneAction {
            saveSearch(viewDataBinding.etSearch.text.toString())
        }
        viewDataBinding.tvEmpty.setOnClickListener {
            // Removes only the history under the current key, so the other prefix's history is
            // kept.
            SpUtils.remove(searchKey+ SessionState.loginResp?.userInfo?.id)
            adapter?.setNewInstance(mutableListOf())
            viewDataBinding.clHeader.visibility = View.GONE
        }
        // Attached only if initViews has already created the adapter. A tapped term is posted as
        // stored and is not saved again.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if(!isCommercial){
                LiveDataBus.get().with("PropertySearch").value = this.adapter!!.data[position]
            }else{
                LiveDataBus.get().with("PropertyCommercialSearch").value = this.adapter!!.data[position]
            }
            finish()
        }
    }
    override fun initBeforeViews() {
        hint = resources?.getString(R.string.hint_property_search)
        // Every matching entry with a non-empty placeholder overwrites hint, so the last match
        // wins.
        SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.forEach { qsFieldItem ->
            if(qsFieldItem.field == "Search_Field_As__c" && qsFieldItem.customCpnConfigC != null){
                if(!qsFieldItem.customCpnConfigC!!.placeholder.isNullOrEmpty()){
                    hint = qsFieldItem.customCpnConfigC!!.placeholder
                }
            }
        }
        viewDataBinding.etSearch.hint = hint
        searchTag = intent.getStringExtra(TAG)
        isCommercial = intent.getBooleanExtra("isCommercial",false)
        if (isCommercial){
            // Commercial searches keep a separate history from residential ones.
            searchKey = "KEY-COMMERCIAL-PROPERTY-SEARCH"
        }
        searchTag = intent.getStringExtra(TAG)
        if(!StringUtil.isEmpty(searchTag)){
            viewDataBinding.etSearch.visibility = View.GONE
            viewDataBinding.tvSearchTag.visibility = View.VISIBLE
            viewDataBinding.tvSearchTag.text = searchTag
        }else{
            // Focusing is queued on the field's UI thread 300 ms later instead of running during
            // setup.
            viewDataBinding.etSearch.postDelayed({
                focusSearchField()
            }, 300L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard that focusSearchField may have opened.
        hideKeyboard()
    }

}
