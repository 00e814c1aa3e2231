/*
 * Builds a data-bound base screen: onCreate inflates a shared frame with a status-bar spacer, a
 * title bar and a container, puts the subclass layout from getLayoutId into that container, and
 * then runs the hooks initBeforeViews, initViews, initData and initListeners in that order. The
 * title and right-action helpers, the loading dialog and the keyboard helpers all use state that
 * onCreate creates, so they must not be called before it. Open boolean hooks let subclasses switch
 * off the status bar, the transitions and the back button. Touch dispatch goes through a
 * slide-back helper.
 */
package com.priratec.common.base.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.noober.background.BackgroundLibrary
import com.priratec.common.R
import com.priratec.common.databinding.ActivityBaseBinding
import com.priratec.common.utils.AppManager
import com.priratec.common.utils.LoadingDialog
import com.priratec.common.utils.StatusBarUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.status.StatusBarUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ActivityControl
import com.priratec.util.PermissionUtils
import com.priratec.util.getStatusBarHeight
import app.common.base.SlideBackHelper
import app.common.base.dispatchTouch

open abstract class BaseActivity<SV : ViewDataBinding> : AppCompatActivity(){

    /**
     * Set to this activity in onCreate, so it stays null until then.
     */
    var hostContext: Context? = null
    /**
     * Created in onCreate; showLoading or dismissLoading called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingDialog
    /**
     * Holds the shared frame (spacer, title bar, back button, right icon and text, container) that
     * every title setter below writes to.
     */
    private lateinit var mBaseBinding : ActivityBaseBinding
    lateinit var viewDataBinding: SV
    private var statusBarView: View?= null
    /**
     * Created lazily by hideSoftInput or getInputMethodManager and then reused.
     */
    private var inputMethodManager: InputMethodManager?=null
    var touchHelper: SlideBackHelper?=null

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android 8.0 throws when a translucent or floating activity asks for a fixed orientation,
        // so on that API level the request is dropped. This also covers the portrait request made
        // in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) if (isWindowTranslucentOrFloating) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    @SuppressLint("WrongConstant")
    private fun unlockScreenOrientation() {
        try {
            // Reflection on a framework field: it resets the orientation already stored in the
            // activity info to unspecified. If the field cannot be reached, the stack trace is
            // printed and the orientation is left as it was.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field[this] as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTitleText(title:String?){
        // The title bar is hidden in onCreate, so each title setter makes it visible again.
        mBaseBinding.baseRlTitle.visibility = View.VISIBLE
        mBaseBinding.baseTvTitle.text = title
    }

    fun setTitleWithSize(title:String?,size:Float){
        mBaseBinding.baseRlTitle.visibility = View.VISIBLE
        mBaseBinding.baseTvTitle.text = title
        mBaseBinding.baseTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,size)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setBackIcon(layId:Int,clickListener: View.OnClickListener?){
        // The drawable replaces the default icon. A null listener keeps whatever click handling
        // the button already has, including the exitActivity listener set in onCreate.
        mBaseBinding.baseIbBack.setImageDrawable(getDrawable(layId))
        clickListener?.run {
            SystemUtil.setDebounceClickListener(mBaseBinding.baseIbBack,this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setRightIcon(layId:Int?,clickListener: View.OnClickListener?){
        // A null id hides the icon, and the listener is ignored.
        if(layId==null){
            mBaseBinding.baseIvRight.visibility = View.GONE
        }else {
            mBaseBinding.baseIvRight.visibility = View.VISIBLE
            mBaseBinding.baseIvRight.setImageDrawable(getDrawable(layId))
            clickListener?.run {
                SystemUtil.setDebounceClickListener(mBaseBinding.baseIvRight,this)
            }
        }
    }

    fun setRightText(text:String?,clickListener: View.OnClickListener?){
        // A null text hides the right label and ignores the listener. An empty string still shows
        // an empty, clickable label.
        if(text==null){
            mBaseBinding.baseTvRight.visibility = View.GONE
        }
        else{
            mBaseBinding.baseTvRight.visibility = View.VISIBLE
            mBaseBinding.baseTvRight.text = text
            clickListener?.run {
                SystemUtil.setDebounceClickListener(mBaseBinding.baseTvRight,this)
            }
        }
    }

    fun setRightTextWithSize(text:String?,size:Float,clickListener: View.OnClickListener?){
        if(text==null){
            mBaseBinding.baseTvRight.visibility = View.GONE
        }
        else{
            mBaseBinding.baseTvRight.visibility = View.VISIBLE
            mBaseBinding.baseTvRight.text = text
            // The size is read in sp, so it scales with the user's font setting.
            mBaseBinding.baseTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,size)
            clickListener?.run {
                SystemUtil.setDebounceClickListener(mBaseBinding.baseTvRight,this)
            }
        }
    }

    abstract fun getLayoutId():Int

    abstract fun initViews()

    abstract fun initData()

    abstract fun initListeners()

    /**
     * Empty by default; subclasses override it to reload their content.
     */
    open fun onReload(){

    }
    fun setStatusBarDarkIcon(activity: Activity, color: Int) {
        //设置状态栏文字颜色及图标为深色
        StatusBarUtils.setStatusBarDarkIconAC(activity, color)
    }

    fun setStatusBar(view: View?) {
        // Sets the view's height to the status-bar height. The new params are ConstraintLayout
        // ones, so the view is expected to sit inside a ConstraintLayout.
        if (view == null) {
            return
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(this)
        )
        view.layoutParams = layoutParams
    }

    open fun hideSoftInput(view: View) {
        if (inputMethodManager == null) inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.run {
            hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun showLoading(){
        mLoadingDialog.showDialog(this,false)
    }

    @SuppressLint("WrongConstant")
    open fun requestPermissionWithRationale(onRationaleListener: PermissionUtils.OnRationaleListener, permissions: Array<String>){
        // Below API 23, permissions are granted at install time, so the rationale listener is told
        // at once that they are granted.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.permission(*permissions).rationale(onRationaleListener).request()
        } else {
            onRationaleListener.onGranted()
        }
    }

    fun checkResponse(it: BaseResp<*>):Boolean{
        // Only STATE_SUCCESS counts as success. For example, a failed response whose msg is "  "
        // is blank and shows the generic "error" toast.
        if(it.dataState== DataState.STATE_SUCCESS){
            return true
        }
        if(!it.msg.isNullOrBlank()){
            ToastUtil.showErrorUtil(this,it.msg!!)
        }
        else{
            ToastUtil.showErrorUtil(this,"error")
        }
        return false
    }

    open fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The dispatchTouch extension receives the possibly null helper and a lambda that runs the
        // normal dispatch.
        return touchHelper.dispatchTouch(ev) {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun getInputMethodManager(): InputMethodManager?{
        if(inputMethodManager==null){
            inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        return inputMethodManager
    }

    fun hideKeyboard() {
        val manager = getInputMethodManager()
        // Needs an active manager and a focused view with a window token; otherwise it does
        // nothing.
        if (manager != null && manager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                manager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        }
    }

    open fun isAnimationEnabled(): Boolean {
        return true
    }

    open fun isTranslucentStatusBarEnabled(): Boolean {
        return true
    }

    open fun isFullScreenLayout():Boolean{
        return false
    }

    open fun isBackButtonVisible():Boolean{
        return true
    }

    private val isKeyboardShowing: Boolean
        private get() {
            val contentView = window.decorView
            val contentViewHeight = contentView.height
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            return contentViewHeight * 2 / 3 > rect.bottom + getNavigationBarHeight(this)
        }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getNavigationBarHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        val display = activity.windowManager
        display.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        display.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    private val isWindowTranslucentOrFloating: Boolean
        private get() {
            var result = false
            try {
                // Reads the framework's internal Window attributes and calls a hidden ActivityInfo
                // check through reflection. Any failure prints the stack trace and leaves the
                // result false.
                val styleableClass = Class.forName("com.android.internal.R\$styleable")
                val windowStyleable = styleableClass.getField("Window")[null] as IntArray
                val obtainStyledAttributes = this.obtainStyledAttributes(windowStyleable)
                try {
                    val method = ActivityInfo::class.java.getMethod(
                        "isTranslucentOrFloating",
                        TypedArray::class.java
                    )
                    method.isAccessible = true
                    result = method.invoke(null, obtainStyledAttributes) as Boolean
                    method.isAccessible = false
                } finally {
                    // Recycled in finally, so the typed array is released even when the reflective
                    // call throws.
                    obtainStyledAttributes.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    fun setStatusBarDarkMode(darkmode: Boolean) {
        StatusBarUtil.setStatusBarDarkMode(this, darkmode)
    }

    fun setStatusBarTranslucent() {
        // A translucent status bar always gets dark icons as well.
        StatusBarUtil.translucentStatusBar(this, true)
        setStatusBarDarkMode(true)
    }

    open fun exitActivity(){
        finish()
    }


    override fun finish() {
        // Plays the exit animation, the reverse of the slide used on entry, only when
        // isAnimationEnabled is true.
        super.finish()
        if(isAnimationEnabled()){
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1f) {
            resources
        }
    }

    fun showKeyboard(){
        val manager = getInputMethodManager()
        if (manager != null && manager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                manager.showSoftInput(
                    currentFocus,
                    0
                )
            }
        }
    }

    fun showBackButton(){
        mBaseBinding.baseIbBack.visibility = View.VISIBLE
        mBaseBinding.baseIbBack.setImageResource(R.mipmap.ic_close_black)
    }

    fun <T: View> findView(id: Int): T{
        return findViewById<T>(id)
    }


    /**
     * Status bar, orientation and enter transition are set before super.onCreate. The binding,
     * content and hooks follow it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if(isTranslucentStatusBarEnabled()){
            setStatusBarTranslucent()
        }
        touchHelper = SlideBackHelper(this)
        BackgroundLibrary.inject(this)
        // On API 26 the setRequestedOrientation override ignores this for translucent windows, and
        // the unlock step below then clears any stored orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if(isAnimationEnabled()){
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) if (isWindowTranslucentOrFloating) {
            unlockScreenOrientation()
        }
        super.onCreate(savedInstanceState)
        ActivityControl.addActivity(this)
        hostContext = this
        mLoadingDialog = LoadingDialog(this, false,false)
        // Inflated without a parent; it becomes the window content below, after the subclass
        // layout is added to its container.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base , null, false)
        statusBarView = mBaseBinding.baseViewTop
        // Full-screen layouts keep the spacer's height from the XML. Others size it to the status
        // bar so content starts below it.
        if(!isFullScreenLayout()){
            statusBarView!!.layoutParams.height = getStatusBarHeight(this@BaseActivity)
        }
        // The subclass layout is inflated without a parent, so it gets MATCH_PARENT RelativeLayout
        // params before being added to the container.
        viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(),getLayoutId(),null,false)
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewDataBinding.root.layoutParams = lp
        val layout: RelativeLayout = mBaseBinding.root.findViewById(R.id.container)
        layout.addView(viewDataBinding.root)
        val window: Window = getWindow()
        window.setContentView(mBaseBinding.root)
        AppManager.addActivity(this)
        // Hidden until a title setter runs, so subclasses show it by calling setTitleText from a
        // hook.
        mBaseBinding.baseRlTitle.visibility = View.GONE
        viewDataBinding.setLifecycleOwner(this)
        if(isBackButtonVisible()){
            mBaseBinding.baseIbBack.visibility = View.VISIBLE
        }
        else{
            // INVISIBLE rather than GONE, so the button's space in the title bar is kept.
            mBaseBinding.baseIbBack.visibility = View.INVISIBLE
        }
        initBeforeViews()
        initViews()
        initData()
        initListeners()
        // Registered after initListeners, so it replaces any plain setOnClickListener a hook put
        // on the back button.
        mBaseBinding.baseIbBack.setOnClickListener {
            exitActivity()
        }
    }

    abstract fun initBeforeViews()

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog before unbinding, so a dialog left open does not outlive the
        // activity.
        dismissLoading()
        viewDataBinding.unbind()
        AppManager.removeActivity(this)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Only touches that no view consumed reach here; a press on empty space hides the keyboard
        // of the focused view.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (this.currentFocus != null) {
                if (this.currentFocus!!.windowToken != null) {
                    manager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun getDelegate(): AppCompatDelegate {
        // Every delegate request returns the skin-aware delegate, so AppCompat inflation goes
        // through it.
        return SkinAppCompatDelegateImpl.get(this, this)
    }
}
