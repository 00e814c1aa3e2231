/*
 * Shows a filter panel with a reveal animation. The panel lists pick-list entries and keeps one
 * chosen entry by its id. Callers load entries through updateTitleList, which keeps only the title
 * field's rows. Tapping a row stores its id in defaultTitle and highlights it, and getFilterData
 * later turns that id back into a row. The scrim, reset and confirm buttons call the listener
 * properties set by the host. Show and hide also restyle up to five header views passed to
 * bindViews, so call bindViews first if those views should change.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priratec.common.R
import com.priratec.common.databinding.ScreenPropertyTitleFilterBinding
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.adapter.PropertyTitleSelectPickAdapter
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.skin.CustomSkinCompatTextView
import com.priratec.common.utils.anime.AnimationUtil
import com.priratec.util.StringUtil
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.listing.filter.FilterPopup
import skin.support.widget.SkinCompatLinearLayout

class PropertyTitleFilterPopup : ConstraintLayout, FilterPopup {
    private lateinit var binding: ScreenPropertyTitleFilterBinding
    private var roomLayout: SkinCompatLinearLayout? = null
    private var titleView: CustomSkinCompatTextView? = null
    private var arrowIcon: AppCompatImageView? = null
    private var bottomIcon: CustomSkinCompatImageView? = null
    private var bottomTextView: CustomSkinCompatTextView? = null
    /**
     * Holds the id of the selected row, not its label. A list tap sets it, clearSelection empties
     * it, and getFilterData matches it against PickListData.id.
     */
    var defaultTitle: String? = null
    /**
     * The adapter is built on this same list instance. It is only changed in place, and each
     * change is followed by notifyDataSetChanged.
     */
    val titleList: MutableList<PickListData> = mutableListOf()
    val propertyFilterAdapter: PropertyTitleSelectPickAdapter = PropertyTitleSelectPickAdapter(titleList)

    override var onConfirmListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Delegates to the two-argument constructor, so views built in code also get the
     * Theme_PropertyRaptor default style.
     */
    constructor(context: Context) : this(context, null)

    /**
     * The theme style resource is passed as the default style resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, R.style.Theme_PropertyRaptor) {
        setupViews(attrs)
    }

    /**
     * Unlike the two-argument form, this passes no default style resource, only the given style
     * attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setupViews(attrs)
    }

    /**
     * The attrs argument is not read. Setup only inflates the layout and wires up the list.
     */
    private fun setupViews(attrs: AttributeSet?) {
        initBinding()

        binding.rvPropertyTitle.layoutManager = LinearLayoutManager(context)
        propertyFilterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // position indexes titleList, so tapping the second row stores titleList[1].id.
                // The whole list is then rebound so the old highlight clears.
                defaultTitle = titleList[position].id
                propertyFilterAdapter.selectTitle(defaultTitle)
                propertyFilterAdapter.notifyDataSetChanged()
            }
        })
        binding.rvPropertyTitle.adapter = propertyFilterAdapter
    }

    private fun initBinding() {
        binding = ScreenPropertyTitleFilterBinding.inflate(LayoutInflater.from(context), this, true)

        binding.filterScrim.setOnClickListener {
            hide()
            // The panel is hidden before the dismiss listener runs. Confirm does the reverse: its
            // listener runs first, and the panel hides afterwards.
            onDismissListener.invoke()
        }

        binding.resetButton.setOnClickListener {
            onResetListener.invoke()
        }

        binding.confirmButton.setOnClickListener {
            onConfirmListener.invoke()
            hide()
        }
    }

    override fun isShowing(): Boolean {
        // Reads the visibility of the inner dialog view rather than this layout, because show and
        // hide animate only that view.
        return binding.contactFilterDialog.visibility == VISIBLE
    }

    /**
     * These references stay null until this is called. Until then, show and hide animate the panel
     * but leave the header views as they are.
     */
    fun bindViews(
        roomView: SkinCompatLinearLayout,
        tvView: CustomSkinCompatTextView,
        ivView: AppCompatImageView,
        tvBottomView: CustomSkinCompatTextView,
        ivBottomView: CustomSkinCompatImageView,
    ) {
        this.roomLayout = roomView
        this.titleView = tvView
        this.arrowIcon = ivView
        this.bottomIcon = ivBottomView
        this.bottomTextView = tvBottomView
    }

    /**
     * Returns the last row whose id equals defaultTitle. It returns null when no id is stored or
     * no row matches, for example after updateTitleList dropped the selected id.
     */
    fun getFilterData(): PickListData? {
        var ret: PickListData? = null
        for (data in titleList) {
            if (StringUtil.isEmpty(defaultTitle))
                continue
            if (data.id == defaultTitle) {
                ret = data
            }
        }
        return ret
    }

    override fun hide() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        // The listener gets whatever isShowing reports right after the animation is started.
        onVisibilityChangedListener?.invoke(isShowing())
        roomLayout?.setBackgroundResource(R.drawable.card_white_r16)
        arrowIcon?.setColorFilter(context.getColor(R.color.default_text_color_black))
        titleView?.setSkinTextColorColor(R.color.default_text_color_black)
        bottomTextView?.setSkinTextColorColor(R.color.default_text_color_black)
        bottomIcon?.setSkinTintColor(R.color.default_text_color_black)
    }

    /**
     * Does not fire onResetListener. It only empties the stored id and the adapter highlight.
     */
    fun clearSelection() {
        defaultTitle = ""
        propertyFilterAdapter.selectTitle("")
        propertyFilterAdapter.notifyDataSetChanged()
    }

    fun setShown(toShow: Boolean) {
        if (toShow) {
            show()
        } else {
            hide()
        }
    }

    fun updateTitleList(arr: Array<PickListData>) {
        titleList.clear()
        for (data in arr) {
            // Only rows tagged with this filter field are kept. For input rows tagged other,
            // title, title, the list ends with two entries. defaultTitle is left unchanged even if
            // its row is gone.
            if (data.filterFieldasC == "Property__cTitle__c")
                titleList.add(data)
        }
        propertyFilterAdapter.notifyDataSetChanged()
    }

    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())
        roomLayout?.setBackgroundResource(R.drawable.card_main_color_r16)
        arrowIcon?.setColorFilter(context.getColor(R.color.white))
        titleView?.setSkinTextColorColor(R.color.new_login_login_btn)
        bottomTextView?.setSkinTextColorColor(R.color.new_login_login_btn)
        bottomIcon?.setSkinTintColor(R.color.new_login_login_btn)
    }
}
