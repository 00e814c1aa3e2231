/*
 * Hosts a residential and a commercial child page in fl_content and lets the user switch between
 * them from a bottom selection dialog opened by tapping the search layout. initView builds both
 * pages and shows the residential one. showPopup passes the chosen index to switchFragment, which
 * maps it to a page. swapFragment then hides the current page and adds or shows the new one in a
 * fresh transaction, while currentFragment records which page is on screen.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.databinding.FragmentNewContactUnitBinding

class CDAdvanceMatchFragment : BaseFragment<FragmentNewContactUnitBinding>() {

    companion object Factory {
        /**
         * 创建一个新的 fragment 实例
         *
         * @param param1 contactId
         * @return 返回创建的 fragment 实例
         */
        fun newInstance(param1: String?): CDAdvanceMatchFragment {
            val args = Bundle()
            args.putString("contactId", param1)
            val fragment = CDAdvanceMatchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var contactId: String? = null
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction

    lateinit var residentialFragment: CDResidentialAdvanceMatchFragment
    lateinit var commercialFragment: CDCommercialAdvanceMatchFragment

    private var currentFragment: Fragment? = null

    /**
     * The order matters: index 0 is commercial and 1 is residential, matching the positions
     * switchFragment expects, since the dialog's index both reads this array and picks the page.
     */
    private var filterOptions = emptyArray<String>()

    override fun getContentView(): Int = R.layout.fragment_new_contact_unit

    override fun initListener() {
        with(viewBinding) {
            searchLayout.setOnClickListener {
                showPopup()
            }
        }
    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        // 获取传递过来的联系人ID
        contactId = arguments?.getString("contactId", "")

        filterOptions = arrayOf(getString(R.string.radio_commercial), getString(R.string.radio_residential))
        viewBinding.filterText.text = getString(R.string.radio_residential)
        // 初始化住宅和商业页面
        residentialFragment = CDResidentialAdvanceMatchFragment.newInstance(contactId)
        commercialFragment = CDCommercialAdvanceMatchFragment.newInstance(contactId)

        // currentFragment is still null here, so this hide does nothing; the residential page is
        // then hidden and shown in the same transaction, leaving it visible once committed.
        currentFragment?.let { transaction.hide(it) }
        currentFragment = residentialFragment
        transaction.hide(residentialFragment)

        //默认显示住宅页面
        currentFragment?.let {
            transaction.show(it)
            transaction.add(R.id.fl_content, it)
            transaction.commit()
        }
    }

    override fun initData() {
    }

    private fun switchFragment(position: Int) {
        when (position) {
            0 -> {
                swapFragment(currentFragment, commercialFragment)
            }
            1 -> {
                swapFragment(currentFragment, residentialFragment)
            }
        }
    }

    /**
     * Returns early if either side is null. Picking the page already on screen hides and shows it
     * in one transaction, so it stays visible. currentFragment is set right away, even though
     * commit runs asynchronously.
     */
    private fun swapFragment(from: Fragment?, to: Fragment?) {
        from ?: return
        to ?: return

        val transaction: FragmentTransaction = mFragmentManager.beginTransaction()
        if (!to.isAdded) {
            // 先隐藏from页面, 再添加显示to页面
            transaction.hide(from).add(R.id.fl_content, to).commit()
        } else {
            // 先隐藏from页面, 再显示to页面
            transaction.hide(from).show(to).commit()
        }
        currentFragment = to
    }

    private fun showPopup() {
        this.activity?.supportFragmentManager?.let {
            val bottomDialog = BottomSelectSignDialog(filterOptions, viewBinding.filterText.text.toString()) {
                viewBinding.filterText.text = filterOptions[it]
                switchFragment(it)
            }
            bottomDialog.show(it, "showBottomDialog")
        }
    }
}
