package com.priratec.common.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.priratec.common.utils.LoadingDialog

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
        viewBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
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
        val context = context ?: return
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context, false, false)
        }
        mLoadingDialog?.showDialog(context, false)
    }

    open fun dismissLoading() {
        mLoadingDialog?.dismissDialog()
    }

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
    }
}
