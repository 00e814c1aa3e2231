/*
 * Hosts the app's main screen: a bottom tab bar that switches between fragments kept in one
 * container. On launch, initFragments creates every tab fragment but attaches only the one for the
 * current position. Later switches go through replaceFragment, which hides the old fragment and
 * adds or shows the new one, and through updateBottomBar, which restyles the tabs. The shared
 * currentFragment field links these calls. initViews also registers the device's stored Firebase
 * token with a backend, using a middleware token fetched first.
 */
package com.priratec.core.comm

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.api.ApiErrorModel
import app.api.ApiService
import app.api.ApiCallback
import app.api.ApiSchedulers
import app.common.base.SessionState
import app.koin.RetrofitManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.comm.chat.ChatRoomFragment
import com.priratec.comm.login.viewmodel.LoginViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.SaveFirebaseTokenReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.databinding.NewMainActivityBinding
import com.priratec.core.comm.ui.setting.NewSettingFragment
import com.priratec.listing.NewListingParentFragment
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.MiddleWareRequestBody
import com.priratec.opportunities.NewOppoAndNewDevFragment
import com.priratec.properties.NewPropertyParentFragment
import com.priratec.todo.NewTodoMenuFragment
import com.priratec.util.AppUtils
import com.priratec.util.ARouterUtils
import com.priratec.util.LogUtils
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers this activity under this ARouter path, so other screens can open it by route string
 * instead of by class.
 */
@Route(path = "/raptor/NewMainActivity")
class NewMainActivity: BaseActivity<NewMainActivityBinding>() {
    /**
     * Each tab fragment lives for the whole activity once created, so switching tabs keeps its
     * state instead of rebuilding it.
     */
    private lateinit var listingFragment: NewListingParentFragment
    private lateinit var contactFragment: NewContactParentFragment
    private lateinit var opportunitiesFragment: NewOppoAndNewDevFragment
    private lateinit var propertyFragment: NewPropertyParentFragment
    private lateinit var settingFragment: NewSettingFragment
    private lateinit var todoFragment: NewTodoMenuFragment
    private lateinit var chatRoomFragment: ChatRoomFragment
    private lateinit var fragmentManager: FragmentManager
    /**
     * Used only by initFragments; replaceFragment begins its own local transaction for each
     * switch.
     */
    private lateinit var transaction: FragmentTransaction
    /**
     * The fragment now shown in fl_content; replaceFragment hides it on the next switch and does
     * nothing while it is null.
     */
    private var currentFragment: Fragment? = null
    private var position:Int = 0


    override fun getLayoutId(): Int {
        return R.layout.new_main_activity
    }

    override fun isFullScreenLayout():Boolean{
        return true
    }

    /**
     * Resets every tab to its unselected icon, tint, hidden label and empty background, then
     * highlights only the tab for position. Positions 5, 6 and 7 match no branch, so every tab is
     * left unselected.
     */
    private fun updateBottomBar(position: Int) {
        viewDataBinding.bottomBarView.tvContact.text = "Clients"
        viewDataBinding.bottomBarView.tvListing.visibility = View.GONE
        viewDataBinding.bottomBarView.ivListing.setImageDrawable(getDrawable(R.mipmap.tb_listing_default))
        viewDataBinding.bottomBarView.ivListing.setSkinTintColor(R.color.login_hint_color)
        viewDataBinding.bottomBarView.tvOppo.visibility = View.GONE
        viewDataBinding.bottomBarView.ivOppo.setImageDrawable(getDrawable(R.mipmap.tb_opp_default))
        viewDataBinding.bottomBarView.ivOppo.setSkinTintColor(R.color.login_hint_color)
        viewDataBinding.bottomBarView.tvContact.visibility = View.GONE
        viewDataBinding.bottomBarView.ivContact.setImageDrawable(getDrawable(R.mipmap.tb_contacts_default))
        viewDataBinding.bottomBarView.ivContact.setSkinTintColor(R.color.login_hint_color)

        viewDataBinding.bottomBarView.tvUser.visibility = View.GONE
        var imageView = viewDataBinding.bottomBarView.ivUser
        // With no logged-in user, the URL is built from an empty path; the placeholder shows while
        // loading and the error image on failure.
        var imgAvatar = SessionState.loginResp?.userInfo?.PhotoURLC ?: ""
        imgAvatar = SessionState.buildApiUrl(imgAvatar)
        // The avatar is requested again on every call, so each tab switch reloads it through Coil.
        val imageLoader = Coil.imageLoader(imageView.context)
        val imgRequest = ImageRequest.Builder(imageView.context).data(imgAvatar).target(imageView).placeholder(R.mipmap.img_user_default)
            .error(R.mipmap.img_user_default).transformations(CircleCropTransformation()).build()
        imageLoader.enqueue(imgRequest)

        viewDataBinding.bottomBarView.llListing.background = null
        viewDataBinding.bottomBarView.llOppo.background = null
        viewDataBinding.bottomBarView.llContact.background = null
        viewDataBinding.bottomBarView.llUser.background = null

        when(position) {
            0 -> {
                viewDataBinding.bottomBarView.tvListing.visibility = View.VISIBLE
                viewDataBinding.bottomBarView.ivListing.setImageDrawable(getDrawable(R.mipmap.tb_listing_select))
                viewDataBinding.bottomBarView.ivListing.setSkinTintColor(R.color.new_login_login_btn)
            }
            1 -> {
                viewDataBinding.bottomBarView.tvOppo.visibility = View.VISIBLE
                viewDataBinding.bottomBarView.ivOppo.setImageDrawable(getDrawable(R.mipmap.tb_opp_select))
                viewDataBinding.bottomBarView.ivOppo.setSkinTintColor(R.color.new_login_login_btn)
            }
            3 -> {
                viewDataBinding.bottomBarView.tvContact.visibility = View.VISIBLE
                viewDataBinding.bottomBarView.ivContact.setImageDrawable(getDrawable(R.mipmap.tb_contacts_select))
                viewDataBinding.bottomBarView.ivContact.setSkinTintColor(R.color.new_login_login_btn)
            }
            // The user tab uses the avatar as its icon, so selecting it only shows the label and
            // does not swap the image.
            4 -> {
                viewDataBinding.bottomBarView.tvUser.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Creates all seven fragments up front, because the tab listeners and onNewIntent use the
     * lateinit fields without null checks.
     */
    private fun initFragments() {
        fragmentManager = supportFragmentManager
        transaction = fragmentManager.beginTransaction()
        // Removes fragments the manager already holds, such as ones restored after the activity is
        // recreated, so that only the instances created below end up in the container.
        fragmentManager.fragments.forEach { transaction.remove(it) }


        listingFragment = NewListingParentFragment.newInstance()
        contactFragment = NewContactParentFragment.newInstance()
        opportunitiesFragment = NewOppoAndNewDevFragment.createInstance()
        propertyFragment = NewPropertyParentFragment.newInstance()
        settingFragment = NewSettingFragment.newInstance()
        todoFragment = NewTodoMenuFragment.create()
        chatRoomFragment = ChatRoomFragment.newInstance()

        currentFragment?.let {
            transaction.hide(it)
        }

        // Picks the fragment for position, 0 (listing) by default. For an index with no branch,
        // such as 2, currentFragment stays null and nothing is added or committed.
        when (position) {
            0 -> {
                currentFragment = listingFragment
                transaction.hide(currentFragment!!)
            }
            1 -> {
                currentFragment = opportunitiesFragment
                transaction.hide(currentFragment!!)
            }
            3 -> {
                currentFragment = contactFragment
                transaction.hide(currentFragment!!)
            }
            5 -> {
                currentFragment = propertyFragment
                transaction.hide(currentFragment!!)
            }
            4 -> {
                currentFragment = settingFragment
                transaction.hide(currentFragment!!)
            }
            6 -> {
                currentFragment = todoFragment
                transaction.hide(currentFragment!!)
            }
            7 -> {
                currentFragment = chatRoomFragment
                transaction.hide(currentFragment!!)
            }
        }

        // Fragment operations run in the order they were added, so the show placed after the hide
        // leaves the chosen fragment visible once it is added.
        currentFragment?.let {
            transaction.show(it)
            transaction.add(R.id.fl_content, it)
            transaction.commit()
        }
        updateBottomBar(position)
    }

    /**
     * Adds the target on its first visit and only shows it afterwards. For example, the first tap
     * on Clients hides listing and adds contacts; tapping Listing again hides contacts and shows
     * the already-added listing fragment.
     */
    private fun replaceFragment(from: Fragment?, to: Fragment?) {
        if (from == null  || to == null) {
            return
        }
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (!to.isAdded) {
            transaction.hide(from).add(R.id.fl_content, to).commit()
        } else {
            transaction.hide(from).show(to).commit()
        }
        // Updated after the commit is scheduled, so the next switch hides this fragment.
        currentFragment = to
    }

    override fun initViews() {
        LogUtils.e(SpUtils.getString("KEY_FIREBASE_TOKEN"))
        // The token sync runs only when a Firebase token was stored earlier; otherwise no request
        // is made.
        if (!StringUtil.isEmpty(SpUtils.getString("KEY_FIREBASE_TOKEN"))) {
            LogUtils.e("sdsf")
            val rspBody = MiddleWareRequestBody("getMiddlewareToken", "")
            // First asks the middleware endpoint, on the Salesforce base URL, for an access token.
            // The transformer applies the shared thread scheduling before the callback runs.
            RetrofitManager.useSalesforceUrl().createService(ApiService::class.java).getMiddlewareToken(rspBody)?.compose(ApiSchedulers.transformer.applySchedulers())
                ?.subscribe(object : ApiCallback<Any>(this) {
                    override fun onSuccess(data: Any) {
                        val response: BaseResp<String> = this@NewMainActivity.parseBaseResp(data)
                        // Only a successful response that carries a token goes on to save it.
                        if (response.dataState == DataState.STATE_SUCCESS && response.data?.dataobj != null) {
                            // The middleware token authorises the save call; the stored Firebase
                            // token goes in the request body.
                            val token: String =response.data?.dataobj.toString()
                            val loginResp: LoginResp? = SessionState.loginResp
                            // An empty id is sent when no login response is cached in
                            // SessionState.
                            val userId: String = loginResp?.userInfo?.id ?: ""
                            val firebaseToken = SpUtils.getString("KEY_FIREBASE_TOKEN","")!!

                            // Brand and model are joined with no separator, for example "Brand" +
                            // "Model1" gives "BrandModel1".
                            val deviceBrand = AppUtils.getDeviceBrand() + AppUtils.getSystemModel()

                            val saveFirebaseTokenReqData = SaveFirebaseTokenReqData(
                                userId = userId,
                                token = firebaseToken,
                                device = deviceBrand
                            )

                            getLoginViewModel().saveFirebaseToken(token, saveFirebaseTokenReqData)
                        }
                    }

                    override fun onError(statusCode: Int, apiErrorModel: ApiErrorModel) {
                    }

                    override fun onFail(msg: String) {
                    }
                })
        }
    }

    /**
     * Converts the callback payload through toString and then through Gson into BaseResp<String>.
     * Code 200 with non-null, non-list data gives success; null data gives empty; any other code
     * gives failed. If parsing throws, the result is a fresh BaseResp marked error, so callers
     * always get an object to check.
     */
    private fun parseBaseResp(invoke: Any?): BaseResp<String> {
        var dataResponse = BaseResp<String>()
        try {
            val gson = Gson()
            val toJson = invoke.toString()
            val type = TypeToken.getParameterized(
                BaseResp::class.java, String::class.java
            ).type
            dataResponse = gson.fromJson(toJson, type)
            if (dataResponse.code == 200) {
                if (dataResponse.data != null && dataResponse.data !is List<*>) {
                    dataResponse.dataState = DataState.STATE_SUCCESS
                } else if (dataResponse.data == null || (dataResponse.data as List<*>).size == 0) {
                    dataResponse.dataState = DataState.STATE_EMPTY
                } else {
                    dataResponse.dataState = DataState.STATE_SUCCESS
                }
            } else {
                dataResponse.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            dataResponse.dataState = DataState.STATE_ERROR
        }
        return dataResponse
    }

    override fun initData() {
        getLoginViewModel().chatLiveData.observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                }

                else -> {
                    it.msg?.let { msg ->
                        msg.isBlank()
                    }
                }
            }

        }
    }

    /**
     * Each tab tap shows its fragment and then restyles the bar with the same index the position
     * table uses.
     */
    override fun initListeners() {
        viewDataBinding.bottomBarView.llListing.setOnClickListener {
            replaceFragment(currentFragment, listingFragment)
            updateBottomBar(0)
        }
        viewDataBinding.bottomBarView.llContact.setOnClickListener {
            replaceFragment(currentFragment, contactFragment)
            updateBottomBar(3)
        }
        // Menu opens a separate activity by route rather than a fragment, so currentFragment and
        // the bar stay unchanged.
        viewDataBinding.bottomBarView.llMenu.setOnClickListener {
            ARouterUtils.navigation("/raptor/NewMenuActivity")
        }
        viewDataBinding.bottomBarView.llOppo.setOnClickListener {
            replaceFragment(currentFragment, opportunitiesFragment)
            updateBottomBar(1)
        }
        viewDataBinding.bottomBarView.llUser.setOnClickListener {
            replaceFragment(currentFragment, settingFragment)
            updateBottomBar(4)
        }
    }

    override fun initBeforeViews() {
        initFragments()
    }

    private val loginViewModel by viewModel<LoginViewModel>()


    // Back key sends the app to the background instead of closing this activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Lets callers reopen this existing activity at a chosen tab through the "position" extra. A
     * missing extra means 0 (listing), and a null intent keeps the previous position.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            position = intent.getIntExtra("position",0)
        }
        // The fragment fields must already be set by initFragments. Positions 5, 6 and 7 open
        // fragments that have no bar tab, so updateBottomBar leaves every tab unselected.
        when (position) {
            0 -> {
                replaceFragment(currentFragment, listingFragment)
            }
            1 -> {
                replaceFragment(currentFragment, opportunitiesFragment)
            }
            3 -> {
                replaceFragment(currentFragment, contactFragment)
            }
            5 -> {
                replaceFragment(currentFragment, propertyFragment)
            }
            4 -> {
                replaceFragment(currentFragment, settingFragment)
            }
            6 -> {
                replaceFragment(currentFragment, todoFragment)
            }
            7 -> {
                replaceFragment(currentFragment, chatRoomFragment)
            }
        }
        updateBottomBar(position)
    }

    @JvmName("loginViewModelOf")
    private fun getLoginViewModel(): LoginViewModel {
        return loginViewModel
    }
}
