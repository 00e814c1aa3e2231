/*
 * Keeps the data binding in viewBinding from onCreateView onward, so subclasses can use it from
 * the init hooks on. One loading dialog is built on first use, reused by every later showLoading,
 * and dismissed when the view is destroyed. dealData reduces a response to success or failure, and
 * on failure it shows the server's message as a toast.
 */
package com.priratec.common.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.priratec.common.utils.LoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

/**
 * Base of the app's fragments: inflates and binds getContentView(), then runs initView, initData
 * and initListener in that order once the view exists. showLoading/dismissLoading show the shared
 * loading dialog.
 */
abstract class BaseFragment<SV : ViewDataBinding> : Fragment() {

    lateinit var viewBinding: SV

    private var mLoadingDialog: LoadingDialog? = null

    abstract fun getContentView(): Int

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    fun getMContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        // Tying the binding to viewLifecycleOwner stops layout LiveData updates once the view is
        // destroyed, even while the fragment lives on.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    open fun showLoading() {
        // With no attached context, showLoading does nothing.
        val context = context ?: return
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context, false, false)
        }
        mLoadingDialog?.showDialog(context, false)
    }

    open fun dismissLoading() {
        mLoadingDialog?.dismissDialog()
    }

    /** Hides the soft keyboard from the view that has the focus, if any. */
    fun hideInput() {
        val focused = activity?.currentFocus ?: return
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun dealData(it: BaseResp<*>): Boolean {
        if (it.dataState == DataState.STATE_SUCCESS) {
            return true
        }
        // A null or blank msg shows "error" instead.
        ToastUtil.showErrorUtil(requireContext(), if (!it.msg.isNullOrBlank()) it.msg!! else "error")
        return false
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it covers.
        dismissLoading()
        super.onDestroyView()
    }
}
