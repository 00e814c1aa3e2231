/*
 * Shows a building-age range filter as a popup the user types numbers into, and turns the two text
 * fields into a PropertyBuildingAgeFilterResp. The layout is inflated in init before anything else
 * runs. show and hide play the reveal animation and restyle the outside views passed to
 * setStyledViews; until that call, the restyling is skipped. The confirm button checks that min is
 * not above max, then calls onConfirmListener, which can read filterData. The scrim and the reset
 * button only hand control to the listeners, apart from the scrim also hiding the popup.
 */
package com.priratec.common.filter

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPopup
import com.blankj.utilcode.util.ToastUtils
import com.priratec.common.R
import com.priratec.common.bean.PropertyBuildingAgeFilterResp
import com.priratec.common.databinding.ScreenPropertyBuildingAgeFilterBinding
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.skin.CustomSkinCompatTextView
import com.priratec.common.utils.anime.AnimationUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal
import skin.support.widget.SkinCompatLinearLayout

/**
 * 写字楼房龄区间筛选页面（直接键入的数字）
 *
 */
class PropertyBuildingAgeFilterPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, R.style.Theme_PropertyRaptor), FilterPopup {

    /**
     * Assigned in inflateBinding during init, so every member may read it once construction has
     * finished.
     */
    private lateinit var binding: ScreenPropertyBuildingAgeFilterBinding

    /**
     * Visibility is read from the inner dialog container, not from this view, because the reveal
     * animation toggles that container.
     */
    override fun isShowing(): Boolean = binding.contactFilterDialog.visibility == View.VISIBLE
    override var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Default no-op lambdas let callers set only the listeners they need.
     */
    override var onConfirmListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}

    init {
        inflateBinding()
        // Each field accepts at most 15 characters.
        binding.etCustomerMinAge.filters = arrayOf(InputFilter.LengthFilter(15))
        binding.etCustomerMaxAge.filters = arrayOf(InputFilter.LengthFilter(15))

    }

    /**
     * These start null and are set only by setStyledViews; show and hide use null-safe calls, so
     * styling is skipped until then.
     */
    private var roomContainer: SkinCompatLinearLayout? = null
    private var titleText: CustomSkinCompatTextView? = null
    private var iconView: AppCompatImageView? = null

    private var bottomIconView: CustomSkinCompatImageView? = null
    private var bottomTitleText: CustomSkinCompatTextView? = null

    /**
     * Stores the outside tab views that show and hide recolour between their selected and
     * unselected looks.
     */
    fun setStyledViews(
        roomView: SkinCompatLinearLayout,
        tvView: CustomSkinCompatTextView,
        ivView: AppCompatImageView,
        tvBottomView: CustomSkinCompatTextView,
        ivBottomView: CustomSkinCompatImageView
    ) {
        this.roomContainer = roomView
        this.titleText = tvView
        this.iconView = ivView

        this.bottomIconView = ivBottomView
        this.bottomTitleText = tvBottomView
    }


    /**方法：显示房龄筛选*/
    override fun show() {
        // isShowing() reads the container's visibility, so the listener receives whatever state
        // toggleRevealAnimation has set by the time it returns.
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())

        //选中
        roomContainer?.setBackgroundResource(R.drawable.card_main_color_r16)
        // Selected look: white icon on the main-colour card, with titles in the button colour.
        iconView?.setColorFilter(context.getColor(R.color.white))
        titleText?.setSkinTextColorColor(R.color.new_login_login_btn)

        bottomTitleText?.setSkinTextColorColor(R.color.new_login_login_btn)
        bottomIconView?.setSkinTintColor(R.color.new_login_login_btn)
    }

    /**方法：隐藏房龄筛选*/
    override fun hide() {
        // Mirrors show: the listener gets the new visibility, then the outside views return to the
        // unselected black style.
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        onVisibilityChangedListener?.invoke(isShowing())
        //未选中
        roomContainer?.setBackgroundResource(R.drawable.card_white_r16)
        iconView?.setColorFilter(context.getColor(R.color.default_text_color_black))
        titleText?.setSkinTextColorColor(R.color.default_text_color_black)

        bottomTitleText?.setSkinTextColorColor(R.color.default_text_color_black)
        bottomIconView?.setSkinTintColor(R.color.default_text_color_black)
    }

    /**方法：更改显示房龄筛选*/
    fun setIsShowing(toShow: Boolean) {
        // Lets callers drive visibility from a boolean; each call fully restyles, even if the
        // state did not change.
        if (toShow) {
            show()
        } else {
            hide()
        }
    }

    /**
     * 方法：获取房龄筛选数据
     */
    val filterData: PropertyBuildingAgeFilterResp?
        get() {
            //都不为空
            if (!binding.etCustomerMinAge.text.isNullOrEmpty() && (!binding.etCustomerMaxAge.text.isNullOrEmpty()) && binding.etCustomerMaxAge.text.toString() != "0") {

                // Both fields are non-empty and max is not the literal "0", so a closed range is
                // built. "0" is compared as text only, so "00" or "0.0" still counts as a real
                // bound here.
                val ageMinAndAgeMax = PropertyBuildingAgeFilterResp()
                ageMinAndAgeMax.title = binding.etCustomerMinAge.text.toString() + "-" + binding.etCustomerMaxAge.text.toString()
                val minAge = BigDecimal(binding.etCustomerMinAge.text.toString())
                val maxAge = BigDecimal(binding.etCustomerMaxAge.text.toString())
                // Order is always [min, max].
                ageMinAndAgeMax.value = arrayOf(minAge, maxAge)
                return ageMinAndAgeMax
            }
            //最小值为空
            if (binding.etCustomerMinAge.text.isNullOrEmpty() && binding.etCustomerMaxAge.text.toString() != "0") {
                //最大值也为空
                if (binding.etCustomerMaxAge.text.isNullOrEmpty() && binding.etCustomerMinAge.text.toString() != "0") {
                    return null
                }
                val agedMin = PropertyBuildingAgeFilterResp()
                // Example: min empty, max "10" gives title " infinite-10" and value [null, 10];
                // the null slot marks no lower bound.
                agedMin.title = " infinite-" + binding.etCustomerMaxAge.text.toString()

                val maxAge = BigDecimal(binding.etCustomerMaxAge.text.toString())
                // The cast changes only the static type; the first element stays null at runtime.
                agedMin.value = arrayOf(null, maxAge) as Array<BigDecimal>
                return agedMin
            }
            //最小值为空且最大值为0
            if (binding.etCustomerMinAge.text.isNullOrEmpty()) {
                return null
            }
            // Reached only with a non-empty min. Max is empty or "0". Example: min
            // "5", max empty gives "5- infinite" and [5, null]. Min "5" with max "0" also ends
            // here, so the max is dropped.
            val agedMax = PropertyBuildingAgeFilterResp()
            // The title text puts the open upper end after the dash.
            agedMax.title = binding.etCustomerMinAge.text.toString() + "-" + " infinite"
            val minAge = BigDecimal(binding.etCustomerMinAge.text.toString())
            agedMax.value = arrayOf(minAge, null) as Array<BigDecimal>
            return agedMax
        }

    /**
     * 方法：清空输入框
     */
    fun clearInputs() {
        // Empties both fields, so a later filterData read returns null.
        binding.etCustomerMinAge.setText(null)
        binding.etCustomerMaxAge.setText(null)
    }

    /**
     * 方法：房龄筛选页面初始化
     */
    private fun inflateBinding() {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = ScreenPropertyBuildingAgeFilterBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Tapping the scrim closes the popup and reports a dismiss without calling
        // onConfirmListener.
        binding.filterScrim.setOnClickListener {
            hide()
            onDismissListener()
        }
        // The inputs are not cleared here; clearInputs is a separate call.
        binding.resetButton.setOnClickListener {
            onResetListener()
        }
        // Clearing focus first makes the focus listeners below reformat a value still being edited
        // before it is read.
        binding.confirmButton.setOnClickListener {
            binding.etCustomerMinAge.clearFocus()
            binding.etCustomerMaxAge.clearFocus()
            // The order check runs only when both fields have text; a one-sided range is confirmed
            // directly.
            if (binding.etCustomerMinAge.text.toString().isNotEmpty() && binding.etCustomerMaxAge.text.toString().isNotEmpty()) {
                val minAge = binding.etCustomerMinAge.text.toString().toDouble()
                val maxAge = binding.etCustomerMaxAge.text.toString().toDouble()
                // Example: min "10", max "5" shows the warning toast, and the popup stays open
                // without confirming.
                if (minAge > maxAge) {
                    ToastUtils.make().show(R.string.warn_price)
                    return@setOnClickListener
                }
                // The listener runs before hide, while the fields still hold the confirmed values.
                onConfirmListener()
                hide()
            } else {
                onConfirmListener()
                hide()
            }


        }
        // On losing focus, a non-empty entry is parsed as BigDecimal and replaced with the text
        // that TextUtil.toRoomFormat returns.
        binding.etCustomerMinAge.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val text: String = binding.etCustomerMinAge.getText().toString()
                if (!StringUtil.isEmpty(text)) {
                    val `val`: BigDecimal = BigDecimal(text)
                    val str: String = TextUtil.toRoomFormat(`val`)
                    binding.etCustomerMinAge.setText(str)
                }
            }
        }
        // Same reformatting for the max field, so both bounds end up in the same format.
        binding.etCustomerMaxAge.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val text: String = binding.etCustomerMaxAge.getText().toString()
                if (!StringUtil.isEmpty(text)) {
                    val `val`: BigDecimal = BigDecimal(text)
                    val str: String = TextUtil.toRoomFormat(`val`)
                    binding.etCustomerMaxAge.setText(str)
                }
            }
        }
    }

}
