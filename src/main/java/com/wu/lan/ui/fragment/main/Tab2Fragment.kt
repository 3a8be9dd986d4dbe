/*
 * Drives the account and device tab. It shows either a login prompt or the saved user's name,
 * phone and avatar, switches between an empty-device panel and a device panel, and routes menu
 * taps to navigation or a factory reset. When a token is stored, setLoginView asks LoginViewModel
 * for user info and the device list, and the observers set up in createObserver write the results
 * to SpStore and the views. Bus events for login, connection, device deletion and avatar updates
 * re-run the same refresh paths. Both the device-list observer and hasConnectionRecord toggle
 * thirdContainer and firstContainer, so whichever runs last decides which panel is visible.
 */
package com.wu.lan.ui.fragment.main

import app.binding.Tab2Binding
import app.bluetooth.ProtocolSender
import app.bluetooth2.ProtocolWriter
import bus.LiveDataBus
import app.hearing.HearingAidManager
import app.util.Logger
import app.login.LoginViewModel
import app.prefs.AppSettings
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.navigateThrottled
import app.util.ToastUtil
import app.util2.SpStore
import bluetooth.CommandManager
import com.bumptech.glide.Glide
import com.ble.fitble.data.BleDevice
import com.wu.lan.R
import com.wu.lan.been.MineDeviceData
import com.wu.lan.been.UserInfoData
import com.wu.lan.network.constant.ResponseCode
import dialogs.DialogHelper
import android.view.View
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class Tab2Fragment : BaseBindingFragment<Tab2Binding>(R.layout.fragment_tab2) {
    private val TAG = "Tab2Fragment"
    /**
     * Created on first access and reused afterwards, so the view model is only fetched once the
     * fragment actually needs it.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<LoginViewModel>()
    }
    /**
     * Without a connection the user gets a toast and no dialog appears. After confirmation the
     * reset command is chosen from the last connected device's deviceType; if there is no device
     * record, nothing is sent and no toast is shown.
     */
    private fun restoreFactory() {
        if (!isConnected()){
            ToastUtil.show(getString(R.string.please_connect_device_first))
            return
        }
        // If comDialog is null, the safe call skips the dialog entirely and no reset is sent.
        comDialog?.showConfirmDialog(
            getString(R.string.permissions_title), getString(R.string.restore_factory_content),
            getString(R.string.confirm), getString(R.string.cancel),
            0,
            object : DialogHelper.ClickCallback {
                override fun onClickListener(result: Int, extData: String?) {
                    // Only result 1 counts as confirmation; any other value leaves the device
                    // untouched.
                    if (result == 1) {
                        val deviceData = getLastConnectDevice()
                        deviceData?.let {
                            // Each device brand has its own factory reset command
                            when (it.deviceType) {
                                "LD" -> {
                                    HearingAidManager.getInstance().restoreHearingAidSetting(true)
                                }

                                "MX" -> {
                                    ProtocolSender.getInstance().restoreFactory()
                                }

                                "TY" -> {
                                    // This reset command also takes the channel stored in
                                    // AppSettings.
                                    ProtocolWriter.getInstance()
                                        .restoreFactory(AppSettings.getInstance().getDeviceChannel())
                                }

                                "YX" -> {
                                    CommandManager.getInstance().reset()
                                }

                                else -> {
                                }
                            }
                            // Shown for every non-null device record right after the when block
                            // has run.
                            ToastUtil.show(getString(R.string.operation_successful))
                        }


                    }
                }
            })
    }
    override fun createObserver() {
        // Code 0 means success. An empty list shows thirdContainer and hides firstContainer, and a
        // non-empty list does the reverse. Any other code is passed with its message to
        // mResponseCode.
        viewModel.deviceList.observe(this) {
            if (it.code == ResponseCode.CODE_0.num) {
                if (it.data.isEmpty()) {
                    mDatabind.thirdContainer.visibility = View.VISIBLE
                    mDatabind.firstContainer.visibility = View.GONE
                } else {
                    mDatabind.thirdContainer.visibility = View.GONE
                    mDatabind.firstContainer.visibility = View.VISIBLE
                }

            } else {
                mResponseCode(it.code,it.msg)
            }
        }
        viewModel.userInfoData.observe(this) {
            // Dismissed before the code check so the loading dialog closes on success and on error
            // alike.
            dismissLoadingDialog()
            if (it.code == ResponseCode.CODE_0.num) {
                // The three fields are saved before setUserInfo reads them back from SpStore.
                // Appending "" makes each value a non-null String, so a null field is stored as
                // the text null.
                SpStore.instance.put("SP_USER_MOBILE", it.data.username + "")
                SpStore.instance.put("SP_USER_NAME", it.data.nickname + "")
                SpStore.instance.put("SP_USER_AVATAR", it.data.avatar + "")
                setUserInfo()
            } else {
                mResponseCode(it.code,it.msg)
            }
        }
    }
    /**
     * Login state depends only on whether SP_TOKEN is stored; the value is kept in imageUrl but is
     * only tested for emptiness. The logged-in branch shows the cached profile at once, then
     * refreshes it through two requests whose replies arrive in createObserver.
     */
    private fun setLoginView(){
        val imageUrl = SpStore.instance.getString2("SP_TOKEN")
        if (imageUrl.isNullOrEmpty()) {
            mDatabind.avatarView.setImageResource(R.mipmap.default_avatar)
            mDatabind.detailText.visibility = View.VISIBLE
            mDatabind.secondContainer.visibility = View.GONE
        } else {
            mDatabind.detailText.visibility = View.GONE
            mDatabind.secondContainer.visibility = View.VISIBLE
            setUserInfo()
            // Both requests share this same empty parameter map.
            val mapParam = HashMap<String, String>()
            viewModel.userInfo(mapParam)
            viewModel.deviceList(mapParam)
        }
    }
    /**
     * Reads cached values, so it can fill the views before any network reply. An empty or missing
     * avatar URL skips the Glide load and leaves the image the view already shows.
     */
    private fun setUserInfo() {
        val url = SpStore.instance.getString2("SP_USER_AVATAR")
        mDatabind.actionText.text = SpStore.instance.getString2("SP_USER_NAME")
        mDatabind.statusText.text = SpStore.instance.getString2("SP_USER_MOBILE")
        if (!url.isNullOrEmpty()) {
            Glide.with(this)
                .load(url.toString())
                .into(mDatabind.avatarView)

        }

    }

    /**
     * A record counts only if a last device exists and has a mac. A record with a null mac shows
     * thirdContainer, just as having no record does.
     */
    fun hasConnectionRecord(){
        val lastConnectDevice = getLastConnectDevice()
        Logger.logTag(TAG, "hasConnectionRecord ---lastConnectDevice:" + lastConnectDevice)
        if (lastConnectDevice == null || lastConnectDevice.mac==null) {
            mDatabind.thirdContainer.visibility = View.VISIBLE
            mDatabind.firstContainer.visibility = View.GONE
        } else {
            mDatabind.thirdContainer.visibility = View.GONE
            mDatabind.firstContainer.visibility = View.VISIBLE
        }
    }
    override fun initView() {
        // The callback is bound first so taps in the layout reach MenuClickListener. The two
        // direct calls below set the initial state, and the bus observers repeat them on later
        // events.
        mDatabind.callback = MenuClickListener()
        LiveDataBus.get().with("LOGIN_SUCCESS", Boolean::class.java).observe(
            this
        ) {
            setLoginView()
        }
        setLoginView()
        hasConnectionRecord()
        LiveDataBus.get().with("KEY_CONNECT_DEVICE_STATUS", BleDevice::class.java).observe(
            this
        ) { bleDevice ->
            Logger.logTag(TAG, "onConnectionChanged   bleDevice:" + bleDevice)
            // The event payload is only logged; the state is re-read through getLastConnectDevice.
            hasConnectionRecord()
        }
        LiveDataBus.get().with("KEY_DELETE_DEVICE_STATUS", String::class.java).observe(
            this
        ) { bleDevice ->
            Logger.logTag(TAG, "KEY_DELETE_DEVICE_STATUS   bleDevice:" + bleDevice)
            // Same refresh as for connection changes; the deleted device's string is only logged.
            hasConnectionRecord()
        }
        LiveDataBus.get().with("KEY_UPDATE_AVATAR_SUCCESS", UserInfoData::class.java).observe(
            this
        ) {
            // The payload is not used; only user info is re-requested, and the new avatar arrives
            // through the userInfoData observer.
            val mapParam = HashMap<String, String>()
            viewModel.userInfo(mapParam)
        }
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        // Visibility changes are only logged here, and only when the fragment becomes visible.
        if (isVisible) {
            Logger.logTag(TAG, "onFragmentVisibleChange :" + isVisible)
        }
    }

    override fun lazyLoadData() {

    }

    // 跳转页点击事件
    inner class MenuClickListener {
        /**
         * Indexes come from the layout binding: 4 login, 1 personal info, 2 device list, 5 search,
         * 8 about, 11 settings, 9 privacy policy, 10 user agreement, 7 factory reset. Unlisted
         * indexes do nothing.
         */
        fun onMenuClick(index: Int) {
            when (index) {
                4->{
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.to_loginFragment)
                }
                1-> {
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.to_personalInfoFragment)
                }
                7 -> {
                    restoreFactory()
                }
                2 -> {
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.mineDeviceListFragment)
                }
                5-> {
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.searchDeviceFragment)
                }
                8->{
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.to_aboutUsFragment)
                }
                11->{
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.to_setFragment)
                }
                9->{
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.to_privacyPolicyFragment)
                }
                10->{
                    findNavControllerForFragment(this@Tab2Fragment).navigateThrottled(R.id.to_userAgreementFragment)
                }

                else -> {

                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Tab2Fragment {
            // Plain factory with no argument bundle; it is the same as calling the constructor.
            return Tab2Fragment()
        }
    }
}
