/*
 * Hosts four child profile fragments (residential or commercial, buy or rent) in one container and
 * shows one at a time, chosen by a type name from buyList. initView builds fragmentMap by reusing
 * any fragment the child manager already holds under the same tag, otherwise creating a new one,
 * then calls updateBuyList, which on the first non-empty list shows the fragment for the first
 * name. After that, tapping the search layout opens a bottom dialog of the names, and a choice
 * updates the label and swaps fragments through swapFragments. currentFragment tracks what is
 * visible and must be set before any swap can happen.
 */
package com.priratec.lead

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.NewCommercialBuyAndRentProfileFragment
import com.priratec.contact.databinding.FragmentNewContactUnitBinding

/**
 * 买房条件
 */
class LDBuyProfileFragment : BaseFragment<FragmentNewContactUnitBinding>() {
    private var leadId: String? = null
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Begun once in initView and committed only inside the first non-empty updateBuyList call;
     * later switches begin their own transaction.
     */
    private lateinit var transaction: FragmentTransaction

    /**
     * 可切换的条件类型
     */
    var buyList: ArrayList<String>? = null

    /**
     * 当前显示的片段
     */
    private var currentFragment: Fragment? = null

    /**
     * 条件类型名称对应的片段
     */
    private var fragmentMap: HashMap<String, Fragment> = HashMap()

    /**
     * 初始数据加载标识
     */
    private var initialSelection = true

    override fun initListener() {
        viewBinding.searchLayout.setOnClickListener {
            // The picker opens only when there is at least one type name to choose from.
            if (buyList.isNullOrEmpty()) {
                return@setOnClickListener
            } else {
                showPopup()
            }
        }
    }

    private fun switchFragment(to: Fragment?) {
        swapFragments(currentFragment, to)
    }

    /**
     * 在两个Fragment之间切换：隐藏当前的，目标已添加则显示，否则添加
     */
    private fun swapFragments(from: Fragment?, to: Fragment?) {
        // Returns without changing currentFragment if nothing is shown yet or the chosen name has
        // no fragment in fragmentMap.
        if (from == null || to == null) {
            return
        }
        val transaction = mFragmentManager.beginTransaction()
        if (to.isAdded) {
            transaction.hide(from).show(to).commit()
        } else {
            // The tag is the map key for this fragment, found by identity, so findFragmentByTag in
            // initView can recover it when the view is rebuilt.
            transaction.hide(from)
                .add(R.id.fl_content, to, fragmentMap.entries.firstOrNull { it.value === to }?.key)
                .commit()
        }
        currentFragment = to
    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        // Missing leadId falls back to an empty string, which is passed on to every child
        // fragment.
        leadId = arguments?.getString("leadId", "")
        // 购房条件 Residential
        // Buy：TRUE，Rent：FALSE
        fragmentMap["Residential Buy"] = mFragmentManager.findFragmentByTag("Residential Buy")
            ?: NewLeadBuyProfileFragment.newInstance(true, leadId)
        fragmentMap["Residential Rent"] = mFragmentManager.findFragmentByTag("Residential Rent")
            ?: NewLeadBuyProfileFragment.newInstance(false, leadId)
        fragmentMap["Commercial Buy"] = mFragmentManager.findFragmentByTag("Commercial Buy")
            ?: NewCommercialBuyAndRentProfileFragment.newInstance(true,leadId,true)
        fragmentMap["Commercial Rent"] = mFragmentManager.findFragmentByTag("Commercial Rent")
            ?: NewCommercialBuyAndRentProfileFragment.newInstance(false,leadId,true)
        buyList = arguments?.getStringArrayList("buyList")
        updateBuyList(buyList)
    }

    override fun initData() {
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact_unit
    }

    private fun showPopup() {
        activity?.supportFragmentManager?.let {
            val popupMenu: BottomSelectSignDialog =
                BottomSelectSignDialog(buyList!!.toTypedArray(),viewBinding.filterText.text.toString()) { selectedItem ->
                    viewBinding.filterText.setText(buyList!![selectedItem])
                    switchFragment(fragmentMap[buyList!![selectedItem]])
                }
            popupMenu.show(it,"showBottomDialog")
        }
    }

    /**
     * Public so the host can push a new list; an empty or null list hides the selector and keeps
     * the current fragment untouched.
     */
    fun updateBuyList(buyList: ArrayList<String>?) {
        this.buyList = buyList
        if (buyList.isNullOrEmpty()) {
            viewBinding.searchLayout.visibility = View.GONE
            return
        } else {
            viewBinding.searchLayout.visibility = View.VISIBLE
            if (initialSelection) {
                viewBinding.filterText.text = buyList.first()
                currentFragment?.let { transaction.hide(it) }
                if (buyList.isNotEmpty()) {
                    initialSelection = false
                    viewBinding.filterText.text = buyList.first()
                    currentFragment = fragmentMap[buyList.first()]
                    transaction.hide(fragmentMap[buyList.first()]!!)
                    currentFragment?.let {
                        // Hides every other fragment already added so only the first type's
                        // fragment is visible, for example when reused fragments come back from
                        // the manager after recreation.
                        fragmentMap.values.filter { f -> f !== it && f.isAdded }
                            .forEach { f -> transaction.hide(f) }
                        transaction.show(it)
                        if (!it.isAdded) {
                            // Added with the type name as tag, matching the keys used by
                            // findFragmentByTag.
                            transaction.add(com.priratec.contact.R.id.fl_content, it, buyList.first())
                        }
                        transaction.commit()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Packs the id under "leadId" and the type names under "buyList", which initView reads
         * back from arguments.
         */
        fun newInstance(contactId: String?,buyList: ArrayList<String>):LDBuyProfileFragment{
            val profileFragment = LDBuyProfileFragment()
            val arg = Bundle()
            arg.putString("leadId", contactId)
            arg.putStringArrayList("buyList", buyList)
            profileFragment.arguments = arg
            return profileFragment
        }
    }
}
