package com.priratec.contact

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.priratec.common.utils.LoadingDialog

/**
 * The base of the cover-lead screen: the screen hands its binding ([getViewBinding]), which is
 * shown, and then its hooks run in the order initView, initData, initListener. [fetchCount] counts
 * the screen's reload tries.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: VB

    var fetchCount = 0

    private val loadingDialog by lazy { LoadingDialog(this, false, false) }

    abstract fun getViewBinding(): VB

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    /** Loads the screen's data again after it failed. */
    abstract fun fetchDataOnErrorReload()

    /** Draws the screen again from its data. */
    abstract fun refreshUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    fun showLoading() = loadingDialog.showDialog(this, false)

    fun dismissLoading() = loadingDialog.dismissDialog()
}
