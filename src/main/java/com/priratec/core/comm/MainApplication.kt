/*
 * Sets up process-wide services when the application process starts. onCreate runs fixed steps in
 * order: the Koin container with every listed module, the utility context, stored default
 * preferences, the router, the LoadSir state layouts, the API service, the video player, the web
 * view and map SDKs, the skin engine and, last, the Room database held in the public database
 * field. onTerminate destroys the router.
 */
package com.priratec.core.comm

import android.app.Application
import androidx.room.Room
import com.alibaba.android.arouter.core.AutoRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.google.gson.Gson
import com.kingja.loadsir.core.LoadSir
import com.priratec.comm.chat.di.chatModule
import app.di.loginModule
import app.di.splashModule
import app.di.commercial.commercialModule
import app.di.commercial.propertyModule
import app.api.ApiFactory
import com.priratec.common.db.PRDatabase
import com.priratec.common.di.appModule
import com.priratec.common.skin.AppSkinInflater
import com.priratec.common.utils.X5AppManager
import app.contact.detail.di.contactModule as contactDetailModule
import app.contact.detail.di.ContactsModule
import app.lead.di.leadListModule
import app.lead.di.leadModule
import app.listing.di.listingDiModule
import app.listing.di.listingModule
import com.priratec.net.bean.base.NetworkConfig
import opportunities.di.opportunitiesModule
import app.di.todo.todoModule
import com.priratec.util.BaiDuMapHelper
import com.priratec.util.CustomSDCardLoader
import com.priratec.util.SpUtils
import com.priratec.util.UtilLibContext
import i.v.g.layout.EmptyStateLayout
import i.v.g.layout.ErrorStateLayout
import i.v.g.layout.LoadingStateLayout
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import skin.support.SkinCompatManager

class MainApplication : Application() {

    private var name: String? = null
    /**
     * Every Koin module passed to startKoin; a definition that exists only in a module left out of
     * this list cannot be injected.
     */
    private val modules: ArrayList<Module> = arrayListOf(
        loginModule,
        splashModule,
        listingModule,
        ContactsModule.getModule(),
        opportunitiesModule,
        leadListModule,
        propertyModule,
        todoModule,
        appModule,
        listingDiModule,
        contactDetailModule,
        leadModule,
        commercialModule,
        chatModule
    )
    /**
     * Stays null until the last step of onCreate builds the database file "raptor_info".
     */
    var database: PRDatabase? = null

    private fun initLibrary() {
        // The route tables are registered as the arouter-register build plugin would have them.
        AutoRegister.registerAll()
        ARouter.init(this)
    }

    /**
     * Starts Koin and nothing else, even though the method is named for the network.
     */
    private fun initNetwork() {
        startKoin {
            // Koin 2.2.3 times the module loading at its INFO level with a Kotlin runtime class
            // that has since changed form; logging errors only leaves that timing out.
            androidLogger(Level.ERROR)
            // Lets module definitions get the application context through androidContext().
            androidContext(this@MainApplication)
            modules(modules)
        }
    }

    /**
     * Registers the error, loading and empty layouts with LoadSir, and makes the loading layout
     * the default callback.
     */
    private fun initAnalytics() {
        LoadSir.beginBuilder()
            .addCallback(ErrorStateLayout())
            .addCallback(LoadingStateLayout())
            .addCallback(EmptyStateLayout())
            .setDefaultCallback(LoadingStateLayout::class.java)
            .commit()
    }

    /**
     * Seeds the two base URLs and the serialized NetworkConfig only when both stored URLs are
     * empty. If BASE_URL is empty but BASE_SALESFORCE_URL is set, nothing is written.
     */
    private fun initDefaults() {
        // The version name is rewritten on every start, not only on the first one.
        SpUtils.put("VERSION_NAME", "2.11.0")

        val url = SpUtils.getString("BASE_URL", "")
        if (url!!.isEmpty()) {
            val salesForceUrl = SpUtils.getString("BASE_SALESFORCE_URL", "")
            if (salesForceUrl!!.isEmpty()) {
                SpUtils.put("BASE_URL", "https://us2.api.example")
                SpUtils.put("BASE_SALESFORCE_URL", "https://portal.site.example")
                val gson = Gson()
                SpUtils.put(
                    "KEY-NETWORK",
                    gson.toJson(NetworkConfig("https://portal.site.example", "https://us2.api.example", getString(R.string.app_platform_name)))
                )
            }
        }

        // The stored token is cleared on every process start, so a saved token does not carry into
        // the new process.
        SpUtils.put("SP_KEY_USER_INFO_TOKEN", "")
    }


    /**
     * initNetwork runs first, so the Koin container exists before any later step.
     */
    override fun onCreate() {
        super.onCreate()

        initNetwork()
        UtilLibContext.init(this)
        initDefaults()
        initLibrary()
        initAnalytics()


        // Requests the API service once at startup; the returned value is not kept here.
        ApiFactory.getInstance().getService()

        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder().setPlayerFactory(IjkPlayerFactory.create())
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build()
        )

        X5AppManager.initX5app(this)
        BaiDuMapHelper.instance!!.init(this)
        SDKInitializer.initialize(this)
        // The coordinate type is set right after the map SDK is initialized, so map calls use
        // GCJ02 coordinates.
        SDKInitializer.setCoordType(CoordType.GCJ02)

        // The app's own inflater is added before the support-library ones. Skinning of the status
        // bar colour and window background is off, CustomSDCardLoader is added as a load strategy,
        // and loadSkin is called with no skin name.
        SkinCompatManager.init(this)
            .addInflater(AppSkinInflater())
            .addInflater(skin.support.app.SkinAppCompatViewInflater())
            .addInflater(skin.support.design.app.SkinMaterialViewInflater())
            .addInflater(skin.support.constraint.app.SkinConstraintViewInflater())
            .addInflater(skin.support.app.SkinCardViewInflater())
            .setSkinStatusBarColorEnable(false)
            .setSkinWindowBackgroundEnable(false)
            .addStrategy(CustomSDCardLoader())
            .loadSkin()

        // addMigrations() with no arguments registers no migrations.
        database = Room.databaseBuilder(this, PRDatabase::class.java, "raptor_info")
            .addMigrations().build()
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on devices the router is
     * not destroyed here.
     */
    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

}
