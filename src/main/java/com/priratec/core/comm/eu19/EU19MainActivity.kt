/*
 * Hosts the main screen as fragments inside fl_content, switched by bottom-bar taps and by the
 * "position" extra of later intents. initFragments builds one instance of each fragment and shows
 * the one matching position. After that, showFragment hides the current fragment and shows or adds
 * the target, and updateBottomBar resets every tab and highlights the chosen index. When a
 * Firebase token is stored, initViews fetches a middleware token and passes it, with user id and
 * device name, to LoginViewModel for saving, while initData toasts failures reported on
 * chatLiveData.
 */
package com.priratec.core.comm.eu19

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.comm.chat.ChatRoomFragment
import com.priratec.comm.login.viewmodel.LoginViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.SaveFirebaseTokenReqData
import com.priratec.common.utils.ToastUtil
import com.priratec.core.comm.NewContactParentFragment
import com.priratec.core.comm.R
import com.priratec.core.comm.databinding.NewMainActivityBinding
import com.priratec.core.comm.ui.setting.NewSettingFragment
import com.priratec.listing.NewListingParentFragment
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.MiddleWareRequestBody
import com.priratec.opportunities.NewOppoAndNewDevFragment
import com.priratec.todo.NewTodoMenuFragment
import com.priratec.util.ARouterUtils
import com.priratec.util.AppUtils
import com.priratec.util.LogUtils
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import app.api.ApiErrorModel
import app.api.ApiService
import app.api.ApiCallback
import app.api.ApiSchedulers
import app.common.base.SessionState
import app.koin.RetrofitManager
import coil.load
import coil.transform.CircleCropTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Type

/**
 * Registers the activity with ARouter under this path, the same kind of path used to open the menu
 * activity from the bottom bar.
 */
@Route(path = "/raptor/eu19/EU19MainActivity")
class EU19MainActivity : BaseActivity<NewMainActivityBinding>() {
    /**
     * All six fragments are created in initFragments; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listingFragment: NewListingParentFragment
    private lateinit var contactFragment: NewContactParentFragment
    private lateinit var opportunitiesFragment: NewOppoAndNewDevFragment
    private lateinit var settingFragment: NewSettingFragment
    private lateinit var todoFragment: NewTodoMenuFragment
    private lateinit var chatRoomFragment: ChatRoomFragment
    private lateinit var fragmentManager: FragmentManager
    /**
     * Only initFragments uses this field; showFragment opens its own local transaction for each
     * switch.
     */
    private lateinit var transaction: FragmentTransaction
    /**
     * Fragment now shown in fl_content, null until initFragments picks one; showFragment does
     * nothing while it is null.
     */
    private var currentFragment: Fragment? = null
    private var position = 0

    /**
     * Parses the response's toString text as BaseResp<String> and sets dataState: code 200 with
     * null data or an empty list gives STATE_EMPTY, other 200 data STATE_SUCCESS, any other code
     * STATE_FAILED (e.g. {"code":500}), and a parse exception STATE_ERROR on the empty default
     * object.
     */
    private fun parseBaseResp(any: Any): BaseResp<String> {
        var baseResp = BaseResp<String>()
        try {
            val gson = Gson()
            val type: Type = TypeToken.getParameterized(
                BaseResp::class.java, String::class.java
            ).type
            baseResp = gson.fromJson(any.toString(), type)
            if (baseResp.code == 200) {
                when {
                    baseResp.data == null -> baseResp.dataState = DataState.STATE_EMPTY
                    baseResp.data is List<*> -> if ((baseResp.data as List<*>).size == 0) baseResp.dataState =
                        DataState.STATE_EMPTY else baseResp.dataState = DataState.STATE_SUCCESS
                    else -> baseResp.dataState = DataState.STATE_SUCCESS
                }
            } else baseResp.dataState = DataState.STATE_FAILED
        } catch (e: Exception) {
            baseResp.dataState = DataState.STATE_ERROR
        }
        return baseResp
    }

    private val loginViewModel: LoginViewModel by viewModel()

    override fun isFullScreenLayout() = true

    override fun initViews() {
        // The middleware request is made only when a Firebase token is already stored, since that
        // stored token is what the follow-up call saves.
        if (!StringUtil.isEmpty(SpUtils.getString("KEY_FIREBASE_TOKEN"))) {
            LogUtils.e("sdsf")
            val requestBody =
                MiddleWareRequestBody("getMiddlewareToken", "")
            RetrofitManager.useSalesforceUrl().createService(
                ApiService::class.java
            ).getMiddlewareToken(requestBody)?.compose(ApiSchedulers.transformer.applySchedulers())
            ?.subscribe(object : ApiCallback<Any>(this@EU19MainActivity) {

                override fun onSuccess(data: Any) {
                    val baseResp = parseBaseResp(data)
                    // Only a successful response that carries a token goes on to save it.
                    if (baseResp.dataState == DataState.STATE_SUCCESS && baseResp.data?.dataobj != null) {
                        val token = (baseResp.data?.dataobj as String?).toString()

                        val loginResp = SessionState.loginResp
                        // User id falls back to an empty string when no login is held; the device
                        // name is brand and model joined with no separator, so brand X and model Y
                        // give XY.
                        val saveFirebaseTokenReqData = SaveFirebaseTokenReqData(
                            loginResp?.userInfo?.id ?: "",
                            SpUtils.getString("KEY_FIREBASE_TOKEN", "")!!,
                            "${AppUtils.getDeviceBrand()}${AppUtils.getSystemModel()}"
                        )
                        loginViewModel.saveFirebaseToken("$token", saveFirebaseTokenReqData)
                    }
                }

                override fun onFail(msg: String) {
                }

                override fun onError(statusCode: Int, apiErrorModel: ApiErrorModel) {
                }
            })
        }
    }

    override fun initBeforeViews() {
        initFragments()
    }

    override fun initListeners() {
        // Each tab passes its index to updateBottomBar; the values match the cases there and in
        // onNewIntent, so a new tab needs the same index in all three places.
        viewDataBinding.bottomBarView.llListing.setOnClickListener {
            showFragment(currentFragment, listingFragment)
            updateBottomBar(0)
        }
        viewDataBinding.bottomBarView.llContact.setOnClickListener {
            showFragment(currentFragment, contactFragment)
            updateBottomBar(3)
        }
        // Menu opens a separate activity instead of switching fragments, so currentFragment and
        // the bar stay unchanged.
        viewDataBinding.bottomBarView.llMenu.setOnClickListener {
            ARouterUtils.navigation("/raptor/eu19/EU19MenuActivity")
        }
        viewDataBinding.bottomBarView.llOppo.setOnClickListener {
            showFragment(currentFragment, opportunitiesFragment)
            updateBottomBar(1)
        }
        viewDataBinding.bottomBarView.llUser.setOnClickListener {
            showFragment(currentFragment, settingFragment)
            updateBottomBar(4)
        }
    }

    override fun initData() {
        // Only failures carrying a non-blank message show a toast.
        loginViewModel.chatLiveData.observe(this, Observer {
            if (it.dataState != DataState.STATE_SUCCESS && !it.msg.isNullOrBlank()) ToastUtil.showErrorUtil(
                this, it.msg!!
            )
        })
    }

    override fun getLayoutId() = R.layout.new_main_activity

    /**
     * A fragment is added to fl_content on its first display and only shown afterwards, so it is
     * added once and keeps its state while hidden. Passing the current fragment as both arguments
     * hides and shows it in one transaction, leaving it visible.
     */
    private fun showFragment(from: Fragment?, to: Fragment?) {
        if (from != null && to != null) {
            val transaction = fragmentManager.beginTransaction()
            if (!to.isAdded) {
                transaction.hide(from).add(R.id.fl_content, to).commit()
            } else {
                transaction.hide(from).show(to).commit()
            }
            currentFragment = to
        }
    }

    /**
     * The parameter shadows the position field. Every call first resets all four tabs to the
     * unselected look and reloads the avatar, then highlights the matching index; indices with no
     * case, such as 6 or 7, leave every tab unselected.
     */
    private fun updateBottomBar(position: Int) {
        with(viewDataBinding.bottomBarView) {
            tvListing.text = getString(R.string.lb_listing)
            tvContact.text = "Clients"
            tvListing.visibility = View.GONE
            ivListing.setImageDrawable(getDrawable(R.mipmap.tb_listing_default))
            ivListing.setSkinTintColor(R.color.login_hint_color)

            tvOppo.visibility = View.GONE
            ivOppo.setImageDrawable(getDrawable(R.mipmap.tb_opp_default))
            ivOppo.setSkinTintColor(R.color.login_hint_color)

            tvContact.visibility = View.GONE
            ivContact.setImageDrawable(getDrawable(R.mipmap.tb_contacts_default))
            ivContact.setSkinTintColor(R.color.login_hint_color)

            tvUser.visibility = View.GONE
            // Loads the logged-in user's photo into the user tab, cropped to a circle, with the
            // default image shown while loading and on failure.
            ivUser.load(
                SessionState.buildApiUrl(
                    SessionState.loginResp?.userInfo?.PhotoURLC ?: ""
                )
            ) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            llListing.setBackground(null)
            llOppo.setBackground(null)
            llContact.setBackground(null)
            llUser.setBackground(null)


            when (position) {
                0 -> {
                    tvListing.visibility = View.VISIBLE
                    ivListing.setImageDrawable(getDrawable(R.mipmap.tb_listing_select))
                    ivListing.setSkinTintColor(R.color.new_login_login_btn)
                }
                1 -> {
                    tvOppo.visibility = View.VISIBLE
                    ivOppo.setImageDrawable(getDrawable(R.mipmap.tb_opp_select))
                    ivOppo.setSkinTintColor(R.color.new_login_login_btn)
                }
                3 -> {
                    tvContact.visibility = View.VISIBLE
                    ivContact.setImageDrawable(getDrawable(R.mipmap.tb_contacts_select))
                    ivContact.setSkinTintColor(R.color.new_login_login_btn)
                }
                // The settings tab only reveals its label; its icon stays the avatar loaded above.
                4 -> {
                    tvUser.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Removes every fragment the manager already holds, such as ones restored after recreation, in
     * the same transaction that adds the fresh instances, so old copies do not stack in
     * fl_content.
     */
    private fun initFragments() {
        fragmentManager = supportFragmentManager
        transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach { transaction.remove(it) }
        listingFragment = NewListingParentFragment.newInstance()
        contactFragment = NewContactParentFragment.newInstance()
        opportunitiesFragment = NewOppoAndNewDevFragment.createInstance()
        settingFragment = NewSettingFragment.newInstance()
        todoFragment = NewTodoMenuFragment.create()
        chatRoomFragment = ChatRoomFragment.newInstance()
        // 隐藏之前的fragment
        currentFragment?.let { transaction.hide(it) }
        // The chosen fragment is hidden here and shown again below in the same transaction, so it
        // ends up visible; with position 0 at startup the listing fragment is added.
        when (position) {
            0 -> {
                currentFragment = listingFragment
                transaction.hide(listingFragment)
            }
            1 -> {
                currentFragment = opportunitiesFragment
                transaction.hide(opportunitiesFragment)
            }
            3 -> {
                currentFragment = contactFragment
                transaction.hide(contactFragment)
            }
            4 -> {
                currentFragment = settingFragment
                transaction.hide(settingFragment)
            }
            6 -> {
                currentFragment = todoFragment
                transaction.hide(todoFragment)
            }
            7 -> {
                currentFragment = chatRoomFragment
                transaction.hide(chatRoomFragment)
            }
        }
        // If position matches no case, currentFragment stays null and nothing is committed,
        // including the removals queued above.
        currentFragment?.let {
            transaction.show(it)
            transaction.add(R.id.fl_content, it)
            transaction.commit()
        }
        updateBottomBar(position)
    }

    /**
     * Back sends the whole task to the background instead of finishing, and returning true stops
     * the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(true)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra resets position to 0, while a null intent keeps the previous value.
        intent?.let { position = it.getIntExtra("position", 0) }
        when (position) {
            0 -> showFragment(currentFragment, listingFragment)
            1 -> showFragment(currentFragment, opportunitiesFragment)
            3 -> showFragment(currentFragment, contactFragment)
            4 -> showFragment(currentFragment, settingFragment)
            6 -> showFragment(currentFragment, todoFragment)
            7 -> showFragment(currentFragment, chatRoomFragment)
        }
        updateBottomBar(position)
    }
}
