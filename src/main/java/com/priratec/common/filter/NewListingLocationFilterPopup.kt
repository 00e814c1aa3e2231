/*
 * A location filter popup that hosts a tree selector of locations inside an inflated overlay with
 * scrim, reset and confirm controls. At construction it copies the session location tree into
 * treeList and builds a TreeSelectPage, but the page is given data only when applyTreeData runs.
 * show and hide play a reveal animation on the dialog, report visibility, and restyle up to five
 * trigger views that bindViews must supply first. filterData reads the selected ids at any time.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.SessionState
import app.listing.filter.FilterPopup
import com.priratec.common.R
import com.priratec.common.databinding.SliceLocationFilterBinding
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.TreeData
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.skin.CustomSkinCompatTextView
import com.priratec.common.utils.anime.AnimationUtil
import skin.support.widget.SkinCompatLinearLayout

class NewListingLocationFilterPopup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, R.style.Theme_PropertyRaptor),
    FilterPopup {
    lateinit var binding: SliceLocationFilterBinding

    /**
     * Built once per instance by calling copy() on each root of SessionState.locationTree, so
     * later changes to the session list are not seen here.
     */
    var treeList: List<TreeData<LocationData>> = mutableListOf<TreeData<LocationData>>().apply {
        SessionState.locationTree.forEach {
            add(it.copy())
        }
    }

    private var roomView: SkinCompatLinearLayout? = null
    private var tvView: CustomSkinCompatTextView? = null
    private var ivView: AppCompatImageView? = null
    private var ivBottomView: CustomSkinCompatImageView? = null
    private var tvBottomView: CustomSkinCompatTextView? = null

    var view: TreeSelectPage<LocationData> = TreeSelectPage<LocationData>(context).apply {
        // Becomes true only when every link of the settings chain is non-null and selectAnyLevelC
        // is true; any null yields false.
        isCheckParent = SessionState.systemInfo?.systemInfoResp?.companyR?.locationSettingC?.selectAnyLevelC == true
    }

    override var onConfirmListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Ids of the selected nodes with null ids dropped; selections with ids 3, null and 7 give [3,
     * 7].
     */
    val filterData get() = view.getSelectData().mapNotNull { it.id }.toTypedArray()

    init {
        initView(attrs)
    }


    private fun initView(attrs: AttributeSet?) {
        inflateBinding()
        binding.filterContent.addView(view)
    }

    private fun inflateBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = SliceLocationFilterBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply {
            // Tapping outside hides first, then reports a dismissal rather than a confirm.
            filterScrim.setOnClickListener {
                hide()
                onDismissListener()
            }
            // Only notifies; clearing the tree selection is done separately by resetSelection.
            resetButton.setOnClickListener {
                onResetListener()
            }
            confirmButton.setOnClickListener {
                // Runs before hide, so the listener can still read filterData while the popup is
                // shown.
                onConfirmListener()
                hide()
            }
        }
    }

    fun showUnableTip() = com.priratec.common.utils.ToastUtil.showWarningUtil(context, resources.getString(R.string.filter_un_enable_tips))

    /**
     * Depends solely on the visibility of contactFilterDialog.
     */
    override fun isShowing(): Boolean = binding.contactFilterDialog.visibility == View.VISIBLE

    /**
     * Stored as nullable fields; until this is called, show and hide skip the restyling.
     */
    fun bindViews(
        roomView: SkinCompatLinearLayout,
        tvView: CustomSkinCompatTextView,
        ivView: AppCompatImageView,
        tvBottomView: CustomSkinCompatTextView,
        ivBottomView: CustomSkinCompatImageView,
    ) {
        this.roomView = roomView
        this.tvView = tvView
        this.ivView = ivView
        this.ivBottomView = ivBottomView
        this.tvBottomView = tvBottomView
    }

    fun resetSelection() {
        view.reset()
    }

    override fun hide() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        // Reports isShowing() as read right after the toggle, not the requested state.
        onVisibilityChangedListener?.invoke(isShowing())
        // Returns the trigger views to their default white card and black text and icon.
        roomView?.setBackgroundResource(R.drawable.card_white_r16)
        ivView?.setColorFilter(context.getColor(R.color.default_text_color_black))
        tvView?.setSkinTextColorColor(R.color.default_text_color_black)
        tvBottomView?.setSkinTextColorColor(R.color.default_text_color_black)
        ivBottomView?.setSkinTintColor(R.color.default_text_color_black)
    }


    fun applyTreeData() {
        // Replaces the page's data with the current treeList contents.
        view.setData(treeList.toTypedArray())
    }

    fun setShown(toShow: Boolean) {
        if (toShow) {
            show()
        } else {
            hide()
        }
    }

    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())
        // Highlights the trigger views while open: main-colour card, white icon, accent text and
        // tint.
        roomView?.setBackgroundResource(R.drawable.card_main_color_r16)
        ivView?.setColorFilter(context.getColor(R.color.white))
        tvView?.setSkinTextColorColor(R.color.new_login_login_btn)
        tvBottomView?.setSkinTextColorColor(R.color.new_login_login_btn)
        ivBottomView?.setSkinTintColor(R.color.new_login_login_btn)

    }

}
