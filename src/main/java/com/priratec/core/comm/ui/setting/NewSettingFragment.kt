/*
 * A settings screen that fills its header (version, user name, role, team, avatar) from the login
 * response held in SessionState and wires the row actions. Syncing runs through the view model:
 * the click shows a loader and calls syncLocalData, and the pickListSyncLiveData observer closes
 * the loader, checks the result with dealData and then broadcasts "updateSetting". Logging out and
 * a successful QR organization change end the same way: the login response is cleared, the login
 * route opens and the host activity finishes. The touch switch and the stored credentials live in
 * SpUtils under fixed keys.
 */
package com.priratec.core.comm.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.lifecycle.Observer
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.SnackbarUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.comm.login.QRActivity
import com.priratec.comm.login.viewmodel.LoginViewModel
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.core.comm.R
import com.priratec.core.comm.databinding.FragmentNewSettingBinding
import com.priratec.util.ARouterUtils
import com.priratec.util.LogUtils
import com.priratec.util.SpUtils
import com.priratec.util.toNotEmptyValue
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.qr.QrConfigHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewSettingFragment : BaseFragment<FragmentNewSettingBinding>() {
    /**
     * Resolved lazily by Koin; both the sync click and the observer below go through this one
     * instance.
     */
    private val viewModel: LoginViewModel by viewModel()

    override fun getContentView(): Int {
        return R.layout.fragment_new_setting
    }

    override fun initData() {

    }

    override fun initListener() {
        // Setting isChecked in code also fires this listener, so restoring the switch in initView
        // writes the same stored value back if the listener is already attached.
        viewBinding.settingsTouch.setOnCheckedChangeListener(TouchCheckedListener)

        viewBinding.settingsLogout.setOnClickListener {
            // Confirming clears the session and leaves the screen; cancelling only dismisses any
            // snackbar.
            DialogUtils.showTipsDialog(requireContext(), "",
                String.format(getString(R.string.msg_logout)),
                null,
                null,
                object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        // initView reads this field, so after this it shows "-" for role and team
                        // and the default avatar.
                        SessionState.loginResp = null

                        if (activity != null) {
                            // The filter key is overwritten with an empty string, not removed.
                            SpUtils.put("KEY-LISTINGS-FILTER", "")
                        }


                        // Navigation is started before finish(), because requireActivity() throws
                        // once the fragment is no longer attached.
                        ARouterUtils.navigation("/login/LoginActivityNew")
                       requireActivity().finish()
                    }
                }, LogoutCancelListener
            )
        }

        viewBinding.ivScan.setOnClickListener {
            // forSupportFragment routes the scan result back to this fragment's onActivityResult,
            // where parseActivityResult matches it by REQUEST_CODE.
            val integrator = IntentIntegrator.forSupportFragment(this@NewSettingFragment)
            integrator.setOrientationLocked(false)
            integrator.setCaptureActivity(QRActivity::class.java)
            integrator.setRequestCode(IntentIntegrator.REQUEST_CODE)
            integrator.initiateScan()
        }

        viewBinding.settingsPrivacy.setOnClickListener(PrivacyClickListener)

        viewBinding.clUpdateData.setOnClickListener {
            showLoading()
            // The loader stays up until pickListSyncLiveData emits.
            viewModel.syncLocalData(requireContext())
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // dismissLoading runs before dealData, so the loader closes even on a failed sync.
        viewModel.pickListSyncLiveData.observe(viewLifecycleOwner, Observer { eventBusDTO ->
            dismissLoading()
            // A false result from dealData stops here, and no "updateSetting" event is posted.
            if (!dealData(eventBusDTO)) {
                return@Observer
            }
            LiveEventBus.get().with("updateSetting")
                .postValue(true)
        })
    }

    override fun initView() {
        viewBinding.tvSettinsVersion.text =
            "Version " + SessionState.versionName
        val loginResp = SessionState.loginResp
        // Both names are passed through toNotEmptyValue, and the whole string is passed through
        // toNotEmptyValue again below.
        val realName =
            String.format(
                "%s %s", loginResp?.userInfo?.firstName.toNotEmptyValue(),
                loginResp?.userInfo?.lastName.toNotEmptyValue()
            )
        viewBinding.tvUserName.text = realName.toNotEmptyValue()
        // isNullOrBlank covers a null response, user info, role or name, as well as a blank name.
        // All of these show "-"; otherwise the "%s" format yields the name unchanged.
        viewBinding.tvRolesText.text = if (loginResp?.userInfo?.userRole
                ?.name
                .isNullOrBlank()
        ) "-" else String.format(
            "%s", loginResp?.userInfo?.userRole
                ?.name
        )
        viewBinding.tvTeamText.text =
            if (loginResp?.userInfo?.account?.name
                    .isNullOrBlank()
            ) "-" else String.format(
                "%s", loginResp?.userInfo?.account
                    ?.name
            )
        //加载头像
        val photoURLC = loginResp?.userInfo?.PhotoURLC
        // Only a null photo takes the local branch. An empty value still goes through buildApiUrl
        // and relies on the error drawable.
        if (photoURLC != null) {
            // Coil shows the placeholder while loading and the error image on failure, both
            // circle-cropped. The local fallback below is loaded without the crop.
            viewBinding.ivPic.load(SessionState.buildApiUrl(photoURLC)) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            val localPicture: Int = R.mipmap.img_user_default
            viewBinding.ivPic.load(localPicture)
        }

        // Reads false when the key was never stored.
        viewBinding.settingsTouch.isChecked =
            SpUtils.getBoolean("KEY-TOUCH", false)

        val biometricManager = BiometricManager.from(requireContext())
        // Either strong or weak biometrics count. Only SUCCESS makes the row visible. The two
        // logged errors, and any other status such as nothing enrolled, leave visibility as the
        // layout set it.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                viewBinding.settingsBiometric.visibility = View.VISIBLE
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                LogUtils.e(
                    "MY_APP_TAG", "No biometric features available on this device."
                )
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                LogUtils.e(
                    "MY_APP_TAG", "Biometric features are currently unavailable."
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null when requestCode is not the integrator's, so unrelated results reach super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // A null content means the scan was cancelled, and nothing happens.
            if (result.contents != null) {
                // A true result clears the stored login name and password before the dialog
                // appears. A false result only shows the "current organization" warning.
                if (QrConfigHandler.handleScanResult(result, requireContext())) {
                    SpUtils.put("KEY-LOGININNAME", "")
                    SpUtils.put("KEY-PASSWORD", "")

                    DialogUtils.showTipsDialog(requireContext(), "",
                        String.format(getString(R.string.msg_org_updated_login_again)),
                        null,
                        null,
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                SnackbarUtils.dismiss()
                                SessionState.loginResp = null

                                ARouterUtils.navigation("/login/LoginActivityNew")
                                requireActivity().finish()
                            }
                        }, OrgUpdateCancelListener, true
                    )
                }else{
                    ToastUtil.showWarningUtil(requireContext(), getString(R.string.msg_org_current_one))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Arguments are an empty Bundle; nothing in this class reads them.
         */
        fun newInstance(): NewSettingFragment {
            val args = Bundle()
            val fragment = NewSettingFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Singleton objects hold no reference to the fragment or its views.
     */
    internal object TouchCheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            SpUtils.put("KEY-TOUCH", isChecked)
        }
    }

    internal object LogoutCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }

    internal object PrivacyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val bundle: Bundle = Bundle()
            // The page address goes under "url_intent_key" for the privacy route to load.
            bundle.putString(
                "url_intent_key",
                "https://www.listings-app.example/privacy-policy-and-data-processing-notice/"
            )
            ARouterUtils.navigation("/login/PrivacyActivity", bundle)
        }
    }

    /**
     * Cancelling only dismisses the snackbar. The credentials were already cleared in
     * onActivityResult, so they stay empty.
     */
    internal object OrgUpdateCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }
}
