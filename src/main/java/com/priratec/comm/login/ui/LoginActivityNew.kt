/*
 * Runs the sign-in screen: it reads the saved user name and password from SpUtils, and offers a
 * fingerprint sign-in that replays them, or a typed sign-in through LoginViewModel. Observers in
 * initData chain the results: a successful login stores the response and calls syncMetaData, the
 * system-info result calls syncLocalData, and the pick-list result dismisses loading and opens the
 * main screen. The flags biometricEnabled and byFingerprint are shared between the text watchers,
 * the click handlers, the biometric callback and the login observer. The companion aliasMap is
 * filled by registerLauncherAliases in initBeforeViews. It must be filled before applySkin or
 * handleVersionUpdate run, because both check skin names against its keys. A QR scan can change
 * the organisation, which wipes the saved credentials and reloads the skin.
 */
package com.priratec.comm.login.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.integration.android.IntentIntegrator
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.comm.login.QRActivity
import com.priratec.comm.login.R
import com.priratec.comm.login.databinding.ActivityLoginBinding
import com.priratec.comm.login.view.PrivacyPopupView
import com.priratec.comm.login.viewmodel.LoginViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.extensions.WidgetExtension
import com.priratec.common.widget.UpdateDialog
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.responsed.config.LatestVersion
import com.priratec.net.bean.sys.SystemInfo
import com.priratec.util.ARouterUtils
import com.priratec.util.AutoStartUtils
import com.priratec.util.LogUtils
import com.priratec.util.PermissionUtils
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.qr.QrConfigHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.system.exitProcess

/**
 * The route path under which ARouterUtils can open this screen.
 */
@Route(path = "/login/LoginActivityNew")
class LoginActivityNew : BaseActivity<ActivityLoginBinding>(),PrivacyPopupView.PrivacyListener {

    /**
     * Created in initBeforeViews before the popup is shown, so onAgree and onDecline can always
     * dismiss it.
     */
    private lateinit var privacyPopupView: PrivacyPopupView
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Set only in handleVersionUpdate, from the server's forceUpdateC flag, to choose between the
     * forced and the normal update dialog.
     */
    private var forceUpdate: Boolean = false
    /**
     * True only when a user name and a password are saved and KEY-TOUCH is true. It is cleared
     * when a different name is submitted by button, on the forgetPassword event and after a QR
     * organisation change. The username watcher reads it to decide whether the fingerprint icon
     * may reappear.
     */
    private var biometricEnabled: Boolean = false
    /**
     * Set just before a fingerprint login so the login observer does not overwrite the saved
     * credentials with the text fields. It is reset after every login result, success or failure.
     */
    private var byFingerprint: Boolean = false

    companion object {
        const val LOGIN_WARN_TAG = "LOGINWARN"
        const val MAX_TAP_RECORDS = 5
        var tapTimes = LongArray(MAX_TAP_RECORDS)
        const val TIMEOUT_MS: Long = 3000 // 3 seconds timeout
        /**
         * Maps a skin company name to the launcher splash component for that skin. It lives in the
         * companion, so it is shared by all instances. Its keys decide whether a skin may be
         * applied or downloaded.
         */
        var aliasMap: HashMap<String, ComponentName> = HashMap()
    }

    /**
     * Stores the string "true", which initBeforeViews compares against to skip the popup on later
     * launches.
     */
    override fun onAgree() {
        SpUtils.put("PRIVACY", "true")
        privacyPopupView.dismiss()

    }

    /**
     * Nothing is stored, so the popup appears again the next time this screen opens.
     */
    override fun onDecline() {
        privacyPopupView.dismiss()

        finish()


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun isAnimationEnabled(): Boolean {
        return false
    }


    /**
     * Sets up the screen before its views are used. It restores the last user name, decides on
     * fingerprint sign-in, and shows the privacy popup if needed. It then fills aliasMap, asks for
     * storage, notification and media permissions, and offers the auto-start dialog.
     */
    @SuppressLint("NonConstantResourceId")
    override fun initBeforeViews() {
        // Underlines the privacy link text by setting the underline flag on its paint.
        val props: TextPaint = viewDataBinding.loginPrivacy.getPaint()
        props.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        privacyPopupView = PrivacyPopupView(this, this)

        // 检查是否有保存的用户名
        if (!SpUtils.getString("KEY-LOGININNAME")
                .isNullOrBlank()
        ) {
            viewDataBinding.loginUsername.setText(SpUtils.getString("KEY-LOGININNAME"))
        }
        // Fingerprint sign-in needs both saved credentials and the KEY-TOUCH opt-in. Without a
        // saved password, a successful scan would have nothing to log in with.
        biometricEnabled = !StringUtil.isEmpty(SpUtils.getString("KEY-LOGININNAME", "")) &&
                !StringUtil.isEmpty(SpUtils.getString("KEY-PASSWORD", "")) &&
                SpUtils.getBoolean("KEY-TOUCH", false)
        if (biometricEnabled) {
            val biometricManager = BiometricManager.from(this)
            // Only the three listed results are handled. Any other result, such as no fingerprints
            // enrolled, matches no branch, so the icon is not made visible and no prompt appears.
            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    viewDataBinding.ivTouchId.visibility = View.VISIBLE
                    // The prompt opens straight away when the screen starts, without a tap.
                    showBiometricPrompt()

                }

                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                    LogUtils.e("MY_APP_TAG", "No biometric features available on this device.")

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                    LogUtils.e("MY_APP_TAG", "Biometric features are currently unavailable.")
            }


        }

        // dismissOnTouchOutside(false) makes the user pick agree or decline. Any stored value
        // other than "true", including none, shows the popup.
        if (SpUtils.getString("PRIVACY") != "true") {
            com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(privacyPopupView).show()
        }

        // Fills aliasMap here so that later skin events and the version check find the skin names
        // as keys.
        registerLauncherAliases()

        // The version check only runs after these permissions are granted. If permission is denied
        // forever, nothing happens and no update check is made from this screen.
        requestPermissionWithRationale(
            object : PermissionUtils.OnRationaleListener {
                override fun onGranted() {
                    this@LoginActivityNew.showLoading()
                    // The loading indicator shows for 500 ms before the check. If
                    // SessionState.latestVersion is null, no dialog or download follows.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        this@LoginActivityNew.dismissLoading()
                        SessionState.latestVersion?.let { handleVersionUpdate(it) }
                    }

                }

                override fun deniedForever() {

                }
            },
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        )

        // Runs right after the permission request is made, whatever its outcome.
        showAutoStartDialog()
    }

    override fun initViews() {


    }

    @SuppressLint("NonConstantResourceId")
    override fun initListeners() {
        viewDataBinding.ivTouchId.setOnClickListener {
            showBiometricPrompt()
        }
        // Validates the fields, then starts the login. The result arrives in the loginLiveData
        // observer in initData.
        viewDataBinding.clLogin.setOnClickListener {

            hideKeyboard()

            val userName = viewDataBinding.loginUsername.text.toString()
            val password = viewDataBinding.loginPassword.text.toString()

            if (validateCredentials(userName, password)) {
                showLoading()
                // Submitting a name that differs from the saved one turns fingerprint sign-in off,
                // because the saved password belongs to the saved name.
                if (viewDataBinding.loginUsername.text.toString() != SpUtils.getString("KEY-LOGININNAME")) {
                    SpUtils.put("KEY-TOUCH", false)
                    viewDataBinding.ivTouchId.visibility = View.GONE
                    biometricEnabled = false
                }

                // The stored token is blanked before every login call, so no earlier session token
                // remains stored while the new login runs.
                SpUtils.put(
                    "SP_KEY_USER_INFO_TOKEN",
                    ""
                )

                loginViewModel.login(
                    viewDataBinding.loginUsername.text.toString(),
                    viewDataBinding.loginPassword.text.toString()
                )

            }


        }

        // The keyboard Done action logs in like the button, but it skips the name-change check.
        // The fingerprint flag and icon therefore stay as they are.
        with(WidgetExtension) { viewDataBinding.loginPassword.setOnDoneAction {
            val userName = viewDataBinding.loginUsername.text.toString()
            val password = viewDataBinding.loginPassword.text.toString()

            if (validateCredentials(userName, password)) {
                showLoading()
                SpUtils.put(
                    "SP_KEY_USER_INFO_TOKEN",
                    ""
                )

                loginViewModel.login(
                    viewDataBinding.loginUsername.text.toString(),
                    viewDataBinding.loginPassword.text.toString()
                )

            }
        } }
        // Opens the privacy page, passing its address under "url_intent_key" for PrivacyActivity
        // to load.
        SystemUtil.setDebounceClickListener(viewDataBinding.loginPrivacy, {
            val bundle = Bundle()
            bundle.putString(
                "url_intent_key",
                "https://www.vendor.example/privacy-policy-and-data-processing-notice/"
            )
            ARouterUtils.navigation("/login/PrivacyActivity", bundle)

        })
        // Passes the name typed so far, which may be empty, to the forgot-password screen.
        SystemUtil.setDebounceClickListener(viewDataBinding.loginForgetPassword, {
            val bundle = Bundle()
            bundle.putString("user_name", viewDataBinding.loginUsername.text.toString())
            ARouterUtils.navigation("/login/ForgetPasswordActivity", bundle)

        })
        viewDataBinding.ivLoginReveal.setOnClickListener {

            // Only the reveal method counts as shown. Any other state, including the initial one,
            // switches to revealed, and the next tap hides the text again with the closed-eye
            // icon.
            viewDataBinding.loginPassword.transformationMethod = if (viewDataBinding.loginPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                viewDataBinding.ivLoginReveal.setImageResource(R.mipmap.ic_close_eye)
                PasswordTransformationMethod.getInstance()
            } else {
                viewDataBinding.ivLoginReveal.setImageResource(R.mipmap.ic_open_pw)
                HideReturnsTransformationMethod.getInstance()
            }

        }
        // Scanning needs camera and storage permission. startQrScan runs only from onGranted, and
        // a permanent denial leaves the tap with no effect.
        SystemUtil.setDebounceClickListener(viewDataBinding.loginQrScan, {
            requestPermissionWithRationale(
                object : PermissionUtils.OnRationaleListener {
                    override fun onGranted() {
                        startQrScan()
                    }

                    override fun deniedForever() {
                    }
                },
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
            )



        })
        // The clear button shows whenever the password field has text.
        viewDataBinding.loginPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                if (charSequence.isNotEmpty()) {
                    viewDataBinding.passwordClear.visibility = View.VISIBLE
                } else {
                    viewDataBinding.passwordClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        viewDataBinding.loginUsername.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Each edit hides the fingerprint icon first. It returns only when the feature is
                // enabled and the text equals the saved name exactly. For example, with "user1"
                // saved, typing "user" hides the icon and "user1" shows it again.
                viewDataBinding.ivTouchId.visibility = View.GONE
                if (charSequence.isNotEmpty()) {
                    viewDataBinding.usernameClear.visibility = View.VISIBLE
                    if (biometricEnabled && charSequence.toString() == SpUtils.getString("KEY-LOGININNAME")) {
                        viewDataBinding.ivTouchId.visibility = View.VISIBLE
                    }
                } else {
                    viewDataBinding.usernameClear.visibility = View.GONE

                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // The clear button shows only while the field has focus and text. The outline switches to
        // the blue border on focus and back to the white card on blur.
        viewDataBinding.loginUsername.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewDataBinding.loginUsername.text.toString().isNotEmpty()) {
                    viewDataBinding.usernameClear.visibility = View.VISIBLE
                } else {
                    viewDataBinding.usernameClear.visibility = View.GONE
                }
            } else {
                viewDataBinding.usernameClear.visibility = View.GONE
            }
            if (hasFocus) {
                viewDataBinding.rlUsername.background = ContextCompat.getDrawable(
                    this@LoginActivityNew,
                    R.drawable.button_border_blue
                )

            } else {
                viewDataBinding.rlUsername.background = ContextCompat.getDrawable(
                    this@LoginActivityNew,
                    R.drawable.card_white_solid_r6
                )
            }
        }
        // Same rules as the username field, but the background is set on the password field itself
        // rather than on a wrapping layout.
        viewDataBinding.loginPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewDataBinding.loginPassword.text.toString().isNotEmpty()) {
                    viewDataBinding.passwordClear.visibility = View.VISIBLE
                } else {
                    viewDataBinding.passwordClear.visibility = View.GONE
                }
            } else {
                viewDataBinding.passwordClear.visibility = View.GONE
            }
            if (hasFocus) {
                viewDataBinding.loginPassword.background = ContextCompat.getDrawable(
                    this@LoginActivityNew,
                    R.drawable.button_border_blue
                )

            } else {
                viewDataBinding.loginPassword.background = ContextCompat.getDrawable(
                    this@LoginActivityNew,
                    R.drawable.card_white_solid_r6
                )
            }
        }
        // Setting empty text fires the watchers above, which hide the clear buttons again.
        viewDataBinding.passwordClear.setOnClickListener { viewDataBinding.loginPassword.setText("") }
        viewDataBinding.usernameClear.setOnClickListener { viewDataBinding.loginUsername.setText("") }
    }

    override fun initData() {
        // Handles each login result, whether it came from the button, the Done key or the
        // fingerprint prompt.
        loginViewModel.loginLiveData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A password sign-in keeps what signed in, for the fingerprint sign-in to use.
                if (!byFingerprint && viewDataBinding.loginPassword.text.toString().isNotEmpty()) {
                    SpUtils.put("KEY-LOGININNAME", viewDataBinding.loginUsername.text.toString())
                    SpUtils.put("KEY-PASSWORD", viewDataBinding.loginPassword.text.toString())
                }
                // Loading stays visible after success. It is dismissed only by the pick-list
                // observer or by a failed login.
                SessionState.loginResp = it.data?.dataobj
                loginViewModel.syncMetaData(this@LoginActivityNew)
            } else {
                // On failure, loading is dismissed and a toast is shown only when the server sent
                // a non-blank message.
                dismissLoading()
                val msg = it.msg
                if (!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@LoginActivityNew, msg)
                }
            }
            // Cleared after every result, so a later typed login saves credentials again.
            byFingerprint = false

        }
        loginViewModel.systemInfoLiveData.observe(this) {
            // If the response or its dataobj is null, systemInfo is stored as null. syncLocalData
            // is still called either way.
            val info = it?.data?.dataobj?.let { it1 -> SystemInfo(it1) }
            SessionState.systemInfo = info
            loginViewModel.syncLocalData(this@LoginActivityNew)
        }
        // Last step of the sign-in chain. checkResponse from the base class decides whether to go
        // on. If it fails, the user stays here with loading dismissed.
        loginViewModel.pickListSyncLiveData.observe(this) {

            dismissLoading()
            if (checkResponse(it)) {
                val bundle = Bundle()
                bundle.putInt("position", 0)
                // The skin decides which main screen opens. Both routes receive position 0.
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/raptor/eu19/EU19MainActivity", bundle)

                } else {
                    ARouterUtils.navigation("/raptor/NewMainActivity", bundle)

                }
                // Finishing removes the sign-in screen, so Back from the main screen does not
                // return to it.
                finish()
            }

        }
        // After a password reset, the saved password may no longer be valid, so fingerprint
        // sign-in is turned off and its icon hidden.
        LiveDataBus.getInstance().with("forgetPassword").observe(this) {
            SpUtils.put("KEY-TOUCH", false)
            viewDataBinding.ivTouchId.visibility = View.GONE
            biometricEnabled = false
        }
        // The updateSkin event reapplies the skin, for example after a skin download finishes.
        LiveDataBus.getInstance().with("updateSkin", Boolean::class.java).observe(this) {
            applySkin()
        }
    }

    /**
     * Loads the skin named by "skinCompanyName" if that name is an aliasMap key and its file is
     * present. Otherwise it falls back to the default theme dialog. Both dialog paths end in
     * switchLauncherAlias, which ends the process.
     */
    private fun applySkin() {
        if (!aliasMap.keys.contains(
                SpUtils.getString(
                    "skinCompanyName"
                )
            )
        ) {
            showDeleteRecordDialog()
            return
        }
        // The file name is the skin name plus ".skin". For example, "eu19_001" gives
        // "eu19_001.skin" in the skins directory.
        val skinFileName =
            SpUtils.getString(
                "skinCompanyName"
            ) + ".skin"
        if (!isSkinDownloaded(this, skinFileName)) {
            showDeleteRecordDialog()
            return
        }

        // 加载皮肤
        skin.support.SkinCompatManager.getInstance().loadSkin(
            skinFileName,
            object : skin.support.SkinCompatManager.SkinLoaderListener {
                // Once the skin has loaded, the dialog's confirm action switches the launcher
                // entry to this skin's alias.
                override fun onSuccess() {
                    LogUtils.e("Success")
                    DialogUtils.showTipsDialog(
                        this@LoginActivityNew, "",
                        getString(R.string.contact_delete_record),
                        null, null,
                        { switchLauncherAlias(SpUtils.getString("skinCompanyName", "")) }, {}
                    )
                }

                // A failed load is only logged. No fallback to the default theme happens here.
                override fun onFailed(errMsg: String?) {
                    if (errMsg != null) {
                        LogUtils.e(errMsg)
                    }
                }

                override fun onStart() {
                    LogUtils.e("start")
                }
            },


            Int.MAX_VALUE
        )
    }

    /**
     * Restores the default theme first. Confirming the dialog switches to the "default" launcher
     * alias and ends the process. Cancelling leaves the current alias as it is.
     */
    private fun showDeleteRecordDialog() {
        skin.support.SkinCompatManager.getInstance().restoreDefaultTheme()
        DialogUtils.showTipsDialog(
            this, "",
            getString(R.string.contact_delete_record),
            null, null,
            DeleteRecordConfirmListener(), DeleteRecordCancelListener

        )
    }

    /**
     * Creates the skins folder if it is missing and returns its absolute path.
     */
    private fun getSkinsDirectory(context: Context): String {
        val directoryPath = getStorageDirectory(context, "skins")
        val directory = File(directoryPath)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory.absolutePath
    }

    /**
     * Uses app-specific external storage when it is mounted and the folder exists or can be made.
     * Otherwise it uses the internal cache directory, so a path is always returned.
     */
    private fun getStorageDirectory(context: Context, subDir: String): String {
        val storageDir: File = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalDir = context.getExternalFilesDir(subDir)
            if (externalDir != null && (externalDir.exists() || externalDir.mkdirs())) {
                externalDir
            } else {
                context.cacheDir
            }
        } else {
            context.cacheDir
        }
        return storageDir.absolutePath
    }

    /**
     * Checks for the file only. It does not check its size or content.
     */
    private fun isSkinDownloaded(context: Context, fileName: String): Boolean {
        val skinsDirPath = getSkinsDirectory(context)
        val skinFile = File(skinsDirPath, fileName)
        return skinFile.exists()
    }

    /**
     * Compares dot-separated numeric parts from left to right and returns at the first part that
     * differs. For example, "1.2.10" against "1.2.9" returns true, because 10 > 9. Equal versions,
     * fewer than three parts on either side, or any non-numeric part return false.
     */
    private fun isVersionNewer(newVersion: String, currentVersion: String): Boolean {
        val currentParts = currentVersion.split(".")
        val newParts = newVersion.split(".")
        if (currentParts.size < 3 || newParts.size < 3) {
            return false
        }
        for (i in newParts.indices) {
            try {
                if (newParts[i].toInt() > currentParts[i].toInt()) {
                    return true
                } else if (newParts[i].toInt() < currentParts[i].toInt()) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    /**
     * An app update takes priority. The theme version is checked only when no app update applies.
     */
    private fun handleVersionUpdate(latestVersionInfo: LatestVersion) {
        LogUtils.e(SpUtils.getString("themeVersionC") ?: "")
        if (!latestVersionInfo.versionNoC.isNullOrEmpty() && isVersionNewer(
                latestVersionInfo.versionNoC!!,
                SessionState.versionName
            ) && !latestVersionInfo.updateURLC.isNullOrEmpty()
        ) {

            // A null forceUpdateC counts as false.
            forceUpdate = latestVersionInfo.forceUpdateC == true
            if (forceUpdate) {
                showForcedUpdateDialog(latestVersionInfo)
            } else {
                showUpdateDialog(latestVersionInfo)

            }


        } else if (!latestVersionInfo.themeVersionC.isNullOrEmpty() && isVersionNewer(
                latestVersionInfo.themeVersionC!!,
                SpUtils.getString("themeVersionC") ?: ""
            )
        ) {

            // The download runs only for a skin name listed in aliasMap.
            if (!aliasMap.keys.contains(
                    SpUtils.getString(
                        "skinCompanyName"
                    )
                )
            ) {
                return
            }
            // The download address is built from the skin name and ends in ".skin".
            // SkinDownloadActivity receives the address, the file name and the skinUpdate flag.
            val skinUrl =
                "https://us2.vendor.example/hornet/src?p=/hornet/prp/mobile/theme/" + SpUtils.getString(
                    "skinCompanyName"
                ) + ".skin&d=y"

            val bundle = Bundle()
            bundle.putString("downloadUrl", skinUrl)
            bundle.putString(
                "fileName",
                SpUtils.getString(
                    "skinCompanyName"
                ) + ".skin"
            )
            bundle.putBoolean("skinUpdate", true)
            ARouterUtils.navigation("/login/SkinDownloadActivity", bundle)
        }
    }

    /**
     * The dialog appears only when the session's update URL contains "play.google.com". For any
     * other URL, this method shows nothing.
     */
    private fun showForcedUpdateDialog(latestVersionInfo: LatestVersion) {

        if (latestVersionInfo.updateURLC != null && SessionState.latestVersion?.updateURLC!!.contains(
                "play.google.com"
            )
        ) {
            val updateDialog =
                UpdateDialog(object : UpdateDialog.TipsListener {
                    override fun onConfirm() {
                        openMarketPage()
                    }

                    override fun onCancel() {

                    }

                }, false)
            // Prevent the user from closing the dialog without updating
            updateDialog.setCancelable(false)
            updateDialog.setTexts(
                getString(R.string.title_app_update),
                latestVersionInfo.descriptionC ?: "",
                SessionState.versionName,
                latestVersionInfo.versionNoC
            )
            updateDialog.show(supportFragmentManager, "updateDialog")
        }
    }

    /**
     * Same store-URL check as the forced dialog, but the UpdateDialog is built without the extra
     * false argument.
     */
    private fun showUpdateDialog(latestVersionInfo: LatestVersion) {

        if (latestVersionInfo.updateURLC != null && SessionState.latestVersion?.updateURLC!!.contains(
                "play.google.com"
            )
        ) {
            val updateDialog =
                UpdateDialog(object : UpdateDialog.TipsListener {
                    override fun onConfirm() {
                        openMarketPage()
                    }

                    override fun onCancel() {

                    }

                })
            updateDialog.setCancelable(false)
            updateDialog.setTexts(
                getString(R.string.title_app_update),
                latestVersionInfo.descriptionC ?: "",
                SessionState.versionName,
                latestVersionInfo.versionNoC
            )
            updateDialog.show(supportFragmentManager, "updateDialog")
        }
    }

    /**
     * Maps each skin name to a splash activity component inside this package, giving 11 entries.
     * "default" maps to DefaultSplashActivity, and "ap6_001" maps to EVSplashActivity. Running
     * this again overwrites the same keys.
     */
    private fun registerLauncherAliases() {
        val company1 = ComponentName(this, packageName + ".DefaultSplashActivity")
        val company2 = ComponentName(this, packageName + ".EVSplashActivity")
        val company3 = ComponentName(this, packageName + ".EU18SplashActivity")
        val company4 = ComponentName(this, packageName + ".EU17SplashActivity")
        val company5 = ComponentName(this, packageName + ".EU15SplashActivity")
        val company6 = ComponentName(this, packageName + ".EU14SplashActivity")
        val company7 = ComponentName(this, packageName + ".AP19SplashActivity")
        val company8 = ComponentName(this, packageName + ".AP2SplashActivity")
        val company9 = ComponentName(this, packageName + ".AP18SplashActivity")
        val company10 = ComponentName(this, packageName + ".EU19SplashActivity")
        val company11 = ComponentName(this, packageName + ".EU20SplashActivity")



        aliasMap["ap6_001"] = company2
        aliasMap["eu18_001"] = company3
        aliasMap["eu17_001"] = company4
        aliasMap["eu15_001"] = company5
        aliasMap["eu14_001"] = company6
        aliasMap["ap19_001"] = company7
        aliasMap["eu19_001"] = company10
        aliasMap["ap2_001"] = company8
        aliasMap["ap18_001"] = company9
        aliasMap["eu20_001"] = company11
        aliasMap["default"] = company1


    }

    /**
     * First tries a market: link with updateURLC appended after "id=". If no app can open it, the
     * update URL itself is opened as a link.
     */
    private fun openMarketPage() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${SessionState.latestVersion?.updateURLC}")
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Handle if no application can handle this intent
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    SessionState.latestVersion?.updateURLC
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Callbacks run on the main thread. Cancel and the negative button are only logged, and other
     * errors are shown as a toast. A finger that does not match only logs, and the prompt stays
     * open.
     */
    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(this)

        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                        LogUtils.e("Authentication error: cancel")
                    } else if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        LogUtils.e("Authentication error: click negative button")

                    } else {
                        ToastUtil.showErrorUtil(this@LoginActivityNew, errString.toString())
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // Replays the saved name and password. A missing value is sent as an empty
                    // string, and byFingerprint makes the observer skip saving them again.
                    this@LoginActivityNew.showLoading()
                    byFingerprint = true

                    SpUtils.put(
                        "SP_KEY_USER_INFO_TOKEN",
                        ""
                    )

                    loginViewModel.login(
                        SpUtils.getString("KEY-LOGININNAME")
                            .orEmpty(),
                        SpUtils.getString("KEY-PASSWORD")
                            .orEmpty()
                    )
                }
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    LogUtils.e("Authentication failed")
                }
            })

        // Device credentials are not allowed, so the negative button text is required for the
        // builder to succeed.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login for my app")
            .setSubtitle("Log in using your biometric credential")
            .setDeviceCredentialAllowed(false)
            .setNegativeButtonText("Cancel")
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * The name is checked before the password, so only one warning shows at a time. A value of
     * only spaces passes both checks.
     */
    private fun validateCredentials(userName: String, password: String): Boolean {
        if (userName.isEmpty()) {
            ToastUtil.showWarningUtil(this, getString(R.string.warn_empty_user))
            return false
        }
        if (password.isEmpty()) {
            ToastUtil.showWarningUtil(this, getString(R.string.warn_empty_pass))
            return false
        }

        return true
    }

    @SuppressLint("VisibleForTests", "RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {

            } else {

                // A QR code that changed the organisation wipes the saved credentials, the fields
                // and fingerprint sign-in. The saved account belongs to the old organisation.
                if (QrConfigHandler.handleScanResult(result, this)) {
                    ToastUtil.showSuccessUtil(this, getString(R.string.msg_org_updated))
                    SpUtils.put("KEY-LOGININNAME", "")
                    SpUtils.put("KEY-PASSWORD", "")
                    viewDataBinding.loginUsername.setText("")
                    viewDataBinding.loginPassword.setText("")
                    SpUtils.put("KEY-TOUCH", false)
                    viewDataBinding.ivTouchId.visibility = View.GONE
                    biometricEnabled = false
                    // The current theme version is saved on both branches before applySkin.
                    // Afterwards, handleVersionUpdate sees no newer theme unless the server
                    // reports a higher one.
                    SpUtils.put("themeVersionC", SessionState.latestVersion?.themeVersionC ?: "")
                    applySkin()
                } else {
                    SpUtils.put("themeVersionC", SessionState.latestVersion?.themeVersionC ?: "")
                    applySkin()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }


    }

    /**
     * Shown only for manufacturers listed in AutoStartUtils.hashMap. The flag is set only when the
     * user goes to settings, so cancelling shows the dialog again on the next visit.
     */
    private fun showAutoStartDialog() {
        val manufacturer = Build.MANUFACTURER
        if (AutoStartUtils.hashMap.keys.contains(
                manufacturer
            ) && !SpUtils.getBoolean("IS_SHOW_SETTING_AGAIN", false)
        ) {
            DialogUtils.showTipsDialog(
                this,
                manufacturer,
                "Nimbus needs to be enabled in \"auto start application\" for a better experience",
                "Cancel",
                "Go to settings",
                { SpUtils.put("IS_SHOW_SETTING_AGAIN", true);AutoStartUtils.startToAutoStartSetting(this) },
                null,
                false

            )
        }

    }

    /**
     * Opens the scanner with QRActivity as the capture screen and without orientation lock. The
     * result comes back through onActivityResult with this request code.
     */
    fun startQrScan() {
        val integrator = IntentIntegrator(this)
        integrator.setOrientationLocked(false)
        integrator.captureActivity = QRActivity::class.java
        integrator.setRequestCode(49374)
        integrator.initiateScan()

    }

    /**
     * DONT_KILL_APP changes the component's state without the system stopping the app. A null
     * component is skipped.
     */
    private fun setAliasEnabled(enable: Boolean, componentName: ComponentName?) {
        val state =
            if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        if (componentName != null) {
            packageManager.setComponentEnabledSetting(
                componentName, state, PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Enables the alias whose key matches and disables every other one. If no key matches, all of
     * them are disabled. The process then ends at once, so code after this call never runs.
     */
    private fun switchLauncherAlias(aliasName: String?) {
        for ((key, value) in aliasMap) {


            if (key == aliasName) {
                setAliasEnabled(true, value)
            } else {
                setAliasEnabled(false, value)
            }

        }
        exitProcess(0)
    }

    /**
     * Inner class so it can call switchLauncherAlias on this activity.
     */
    private inner class DeleteRecordConfirmListener : OnConfirmListener {
        override fun onConfirm() {
            switchLauncherAlias("default")
        }
    }

    /**
     * A singleton object, because cancelling needs no state and does nothing.
     */
    private object DeleteRecordCancelListener : OnCancelListener {
        override fun onCancel() {
        }
    }


}
