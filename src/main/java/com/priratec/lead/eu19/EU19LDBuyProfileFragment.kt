/*
 * Shows one of four profile sub-fragments (Residential or Commercial, Buy or Rent) in fl_content,
 * chosen by a label from buyList. initView creates or restores all four under their labels and
 * passes the argument list to updateBuyList. On the first non-empty list, updateBuyList commits
 * the transaction opened in initView to show the first label's fragment. Later picks come from a
 * bottom dialog opened by tapping the search layout, and these switch fragments through
 * swapFragment. currentFragment is the state all these paths share.
 */
package com.priratec.lead.eu19

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.databinding.FragmentNewContactUnitBinding
import com.priratec.contact.eu19.EU19BuyProfileFragment
import com.priratec.contact.eu19.EU19CommercialBuyAndRentProfileFragment
import com.priratec.lead.R

class EU19LDBuyProfileFragment : BaseFragment<FragmentNewContactUnitBinding>() {

    private var leadId : String? = null
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Opened in initView and committed only in updateBuyList's first-selection branch.
     * isFirstSelect keeps that branch from running twice, because a transaction can be committed
     * only once.
     */
    private lateinit var transaction: FragmentTransaction
    var buyList: ArrayList<String>? = null // 外部传递的数据
    /**
     * Maps each profile label to its sub-fragment, and the labels double as fragment tags.
     */
    private var fragmentMap: HashMap<String, Fragment> = hashMapOf()
    /**
     * The fragment now shown; swapFragment needs it to be non-null before it can switch.
     */
    private var currentFragment: Fragment? = null
    private var isFirstSelect = true

    private fun switchTo(to: Fragment?) {
        swapFragment(currentFragment, to)
    }

    /**
     * Does nothing unless both fragments are non-null, so a pick made before any fragment is
     * current leaves the view unchanged.
     */
    private fun swapFragment(old: Fragment?, new: Fragment?) {
        if ((old != null) && (new != null)) {
            val transaction = mFragmentManager.beginTransaction()
            // A fragment that is not yet added is added with its label as its tag, so
            // findFragmentByTag in initView finds it again after recreation.
            if (new.isAdded.not()) {
                transaction.hide(old).add(R.id.fl_content, new, tagOf(new)).commit()
            } else {
                transaction.hide(old).show(new).commit()
            }
            currentFragment = new
        }
    }

    /**
     * Reverse lookup by identity: returns the label whose entry holds this very fragment, or null
     * if there is none.
     */
    private fun tagOf(fragment: Fragment): String? =
        fragmentMap.entries.firstOrNull { it.value === fragment }?.key


    private fun showPopup() {
        activity?.supportFragmentManager?.let { fm ->
            val list = buyList!!.toTypedArray()
            val sign = viewBinding.filterText.text.toString()

            val dialog = BottomSelectSignDialog(
                list, sign
            ) {
                // The callback receives the picked index. For a buyList of ["Residential Buy",
                // "Commercial Rent"], index 1 sets the text to "Commercial Rent" and switches to
                // that label's fragment.
                viewBinding.filterText.text = buyList!![it]
                switchTo(fragmentMap[buyList!![it]])
            }
            dialog.show(fm, "showBottomDialog")
        }

    }

    // 外部可调用的方法，用于更新数据
    fun updateBuyList(newBuyList: ArrayList<String>?) {
        buyList = newBuyList
        // A null or empty list hides the search layout, and initListener's guard also blocks the
        // popup in that case.
        if (newBuyList.isNullOrEmpty()) {
            // buyList 为空，隐藏搜索框
            viewBinding.searchLayout.visibility = View.GONE
        } else {
            // buyList 不为空，显示搜索框
            viewBinding.searchLayout.visibility = View.VISIBLE

            // 初始化显示第一个选项的 Fragment（如果第一次更新且有数据）
            if (isFirstSelect) {
                viewBinding.filterText.text = buyList!!.first()
                currentFragment?.let {
                    transaction.hide(it)
                }
                if (buyList?.isNotEmpty() == true) {
                    isFirstSelect = false
                    viewBinding.filterText.text = buyList!!.first()
                    currentFragment = fragmentMap[buyList!!.first()]
                    // Hides every other added fragment, such as ones restored by the child
                    // manager, so only the chosen one stays visible.
                    fragmentMap.values.filter { it.isAdded && it !== currentFragment }.forEach { transaction.hide(it) }
                    // Operations run in order, so the show that follows in this same transaction
                    // overrides this hide.
                    transaction.hide(fragmentMap[buyList!!.first()]!!)
                    // 初始化第一个 Fragment 的显示
                    currentFragment?.let {
                        transaction.show(it)
                        // The first fragment is added only once and is tagged with its label.
                        if (it.isAdded.not()) {
                            transaction.add(com.priratec.contact.R.id.fl_content, it, buyList!!.first())
                        }
                        transaction.commit()
                    }
                }

            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact_unit
    }

    override fun initListener() {
        viewBinding.searchLayout.setOnClickListener {
            if (buyList.isNullOrEmpty()){
                return@setOnClickListener
            }
            showPopup()
        }

    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()

        // 预创建所有 Fragment
        leadId = arguments?.getString("leadId", "")
        // A fragment restored under the same tag is reused before a new one is created, so
        // recreation does not stack duplicates. The first flag is true for the Buy labels and
        // false for the Rent labels.
        fragmentMap.put("Residential Buy", mFragmentManager.findFragmentByTag("Residential Buy") ?: EU19BuyProfileFragment.newInstance(true, leadId, true))
        fragmentMap.put("Residential Rent", mFragmentManager.findFragmentByTag("Residential Rent") ?: EU19BuyProfileFragment.newInstance(false, leadId, true))
        fragmentMap.put(
            "Commercial Buy",
            mFragmentManager.findFragmentByTag("Commercial Buy") ?: EU19CommercialBuyAndRentProfileFragment.newInstance(true, leadId, true)
        )
        fragmentMap.put(
            "Commercial Rent",
            mFragmentManager.findFragmentByTag("Commercial Rent") ?: EU19CommercialBuyAndRentProfileFragment.newInstance(false, leadId, true)
        )

        // 从参数中获取 buyList
        buyList = arguments?.getStringArrayList("buyList")
        // Runs the first selection right away when the arguments carry a non-empty list.
        updateBuyList(buyList)
    }

    override fun initData() {}

    companion object {
        /**
         * Stores the id under "leadId" and the list under "buyList", the keys that initView reads
         * back.
         */
        fun newInstance(contactId:String?,buyList: ArrayList<String>): EU19LDBuyProfileFragment {

            val args = Bundle().apply {
                putString("leadId" , contactId)
                putStringArrayList("buyList", buyList)
            }
            return EU19LDBuyProfileFragment().apply {
                arguments = args
            }
        }
    }
}
