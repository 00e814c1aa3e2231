/*
 * Hosts up to four buy/rent profile pages keyed by the labels "Residential Buy", "Residential
 * Rent", "Commercial Buy" and "Commercial Rent", and shows the one picked from a bottom dialog.
 * initView builds the map, choosing the EU19 page classes when the EU19 skin is active, then hands
 * the argument list to updateBuyList, which the host may call again later. The first non-empty
 * list shows its first label's page; afterwards showPopup and swapFragment switch pages by hiding
 * the current one and adding or showing the chosen one. Labels in buyList are looked up in
 * fragmentMap by exact text.
 */
package com.priratec.contact

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.databinding.FragmentNewContactUnitBinding
import com.priratec.contact.eu19.EU19BuyProfileFragment
import com.priratec.contact.eu19.EU19CommercialBuyAndRentProfileFragment

class CDBuyProfileFragment : BaseFragment<FragmentNewContactUnitBinding>() {

    companion object Factory {
        /**
         * 创建一个新的 fragment 实例
         *
         * @param param1    联系人ID
         * @param param2    可选的页面列表
         * @return 返回创建的 fragment 实例
         */
        fun newInstance(param1: String?, param2: ArrayList<String>): CDBuyProfileFragment {
            val args = Bundle()
            args.putString("contactId", param1)
            args.putStringArrayList("buyList", param2)
            val fragment = CDBuyProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var contactId: String? = null
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction

    var buyList: ArrayList<String>? = null

    private var currentFragment: Fragment? = null
    private var fragmentMap = HashMap<String, Fragment>()
    /**
     * One-shot flag, cleared once a first page is shown, so the transaction begun in initView is
     * committed at most once and later list updates leave the visible page alone.
     */
    private var autoSelect = true

    override fun getContentView(): Int = R.layout.fragment_new_contact_unit

    override fun initListener() {
        with(viewBinding) {
            searchLayout.setOnClickListener {
                // With no labels there is nothing to choose, and updateBuyList has already hidden
                // this layout.
                if (buyList.isNullOrEmpty()) return@setOnClickListener
                showPopup()
            }
        }
    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        // 获取传递过来的联系人ID
        contactId = arguments?.getString("contactId", "")

        // 初始化买房人群租房人群页面
        if (SessionState.isEu19Skin()) {
            // Looking up by tag first reuses a page the child manager already holds, for example
            // after recreation, instead of adding a second copy; pages are added with their map
            // key as tag.
            fragmentMap["Residential Buy"] = mFragmentManager.findFragmentByTag("Residential Buy") ?: EU19BuyProfileFragment.newInstance(true, contactId, false)
            fragmentMap["Residential Rent"] = mFragmentManager.findFragmentByTag("Residential Rent") ?: EU19BuyProfileFragment.newInstance(false, contactId, false)
            fragmentMap["Commercial Buy"] = mFragmentManager.findFragmentByTag("Commercial Buy") ?: EU19CommercialBuyAndRentProfileFragment.newInstance(true, contactId, false)
            fragmentMap["Commercial Rent"] = mFragmentManager.findFragmentByTag("Commercial Rent") ?: EU19CommercialBuyAndRentProfileFragment.newInstance(false, contactId,false)
        } else {
            fragmentMap["Residential Buy"] = mFragmentManager.findFragmentByTag("Residential Buy") ?: NewBuyProfileFragment.newInstance(true, contactId)
            fragmentMap["Residential Rent"] = mFragmentManager.findFragmentByTag("Residential Rent") ?: NewBuyProfileFragment.newInstance(false, contactId)
            fragmentMap["Commercial Buy"] = mFragmentManager.findFragmentByTag("Commercial Buy") ?: NewCommercialBuyAndRentProfileFragment.newInstance(true, contactId, false)
            fragmentMap["Commercial Rent"] = mFragmentManager.findFragmentByTag("Commercial Rent") ?: NewCommercialBuyAndRentProfileFragment.newInstance(false, contactId, false)
        }

        buyList = arguments?.getStringArrayList("buyList")
        updateBuyList(buyList)
    }

    override fun initData() {
    }

    private fun switchFragment(fragment: Fragment?) {
        fragment ?: return

        swapFragment(currentFragment, fragment)
    }

    private fun swapFragment(from: Fragment?, to: Fragment?) {
        from ?: return
        to ?: return

        val transaction: FragmentTransaction = mFragmentManager.beginTransaction()
        // A page not yet added gets its map key, found by identity in fragmentMap, as tag, so
        // findFragmentByTag in initView can find it again; an added page is just shown.
        if (!to.isAdded) {
            // 先隐藏from页面, 再添加显示to页面
            transaction.hide(from).add(R.id.fl_content, to, fragmentMap.entries.firstOrNull { it.value === to }?.key).commit()
        } else {
            // 先隐藏from页面, 再显示to页面
            transaction.hide(from).show(to).commit()
        }
        currentFragment = to
    }

    private fun showPopup() {
        this.activity?.supportFragmentManager?.let {
            val bottomDialog = BottomSelectSignDialog(
                buyList!!.toTypedArray(),
                viewBinding.filterText.text.toString()
            ) {
                // The dialog index points into buyList, so the shown label and the picked page
                // come from the same entry; a label with no map entry yields null and
                // switchFragment leaves the page unchanged.
                viewBinding.filterText.text = buyList!![it]
                switchFragment(fragmentMap[buyList!![it]])
            }
            bottomDialog.show(it, "showBottomDialog")
        }
    }

    fun updateBuyList(newBuyList: ArrayList<String>?) {
        buyList = newBuyList
        // An empty or null list only hides the selector; whatever page is showing stays.
        if (buyList.isNullOrEmpty()) {
            viewBinding.searchLayout.visibility = View.GONE
        } else {
            viewBinding.searchLayout.visibility = View.VISIBLE
            if (autoSelect) {
                viewBinding.filterText.text = buyList?.first()
                currentFragment?.let { transaction.hide(it) }
                buyList?.let {
                    if (it.isNotEmpty()) {
                        autoSelect = false
                        viewBinding.filterText.text = it.first()
                        currentFragment = fragmentMap[it.first()]
                        transaction.hide(fragmentMap[it.first()]!!)

                        //默认第1个页面模板
                        currentFragment?.let {
                            // Hides every other page already attached, then shows the first page,
                            // adding it with its label as tag only if the child manager does not
                            // hold it yet.
                            fragmentMap.values.filter { f -> f !== it && f.isAdded }.forEach { f -> transaction.hide(f) }
                            transaction.show(it)
                            if (!it.isAdded) transaction.add(R.id.fl_content, it, buyList?.first())
                            transaction.commit()
                        }
                    }
                }
            }
        }
    }
}
