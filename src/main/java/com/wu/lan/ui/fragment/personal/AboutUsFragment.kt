package com.wu.lan.ui.fragment.personal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.binding.FragmentAboutUsBinding
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.util.Logger
import app.util.ToastUtil
import com.wu.lan.R
import dialogs.AppUpdateHelper
import kotlin.jvm.JvmStatic

class AboutUsFragment : BaseBindingFragment<FragmentAboutUsBinding>(R.layout.fragment_about_us),
    AppUpdateHelper.OnConfirmListener {

    override fun onClick() {}


    /**
     * 厂家枚举
     */
     enum class ManufacturerType {
        /**
         * OTHER covers every device whose manufacturer and brand match none of the checks in
         * deviceManufacturer.
         */
        XIAOMI, HUAWEI, OPPO, VIVO, HONOR, OTHER
    }

    /**
     * 获取厂家类型
     */
    private val deviceManufacturer: ManufacturerType
        get() {
            val manufacturer = Build.MANUFACTURER.toString()
            val brand = Build.BRAND
            val board = Build.BOARD
            Logger.logTag(
                "AboutUsFragment ",
                "  MANUFACTURER:$manufacturer BRAND: $brand BOARD: $board"
            )
            // All matches ignore case, and the first match wins. The brand test for HONOR runs
            // after the XIAOMI and HUAWEI tests, so a device whose manufacturer matches HUAWEI is
            // classed HUAWEI even when its brand matches HONOR.
            return if (manufacturer.equals("xiaomi", true) || brand.equals("redmi", true)) {
                ManufacturerType.XIAOMI
            } else if (manufacturer.equals("huawei", true)) {
                ManufacturerType.HUAWEI
            } else if (brand.equals("honor", true)) {
                ManufacturerType.HONOR
            } else if (manufacturer.equals("oppo", true)) {
                ManufacturerType.OPPO
            } else if (manufacturer.equals("vivo", true)) {
                ManufacturerType.VIVO
            }else {
                ManufacturerType.OTHER
            }
        }

    /**
     * 是否安装了三方应用市场
     */
    private fun isPackageInstalled(
        context: Context,
        packageName: String
    ): Boolean {
        Logger.logTag("AboutUsFragment ", "isPackageInstalled  packageName:   $packageName")

        return try {
            // getPackageInfo with flags 0 is used only as a presence test. Its result is
            // discarded, and an absent package shows up as NameNotFoundException, which is mapped
            // to false.
            context.packageManager.getPackageInfo(
                packageName,
                0
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 打开应用市场更新
     */
    private fun openAppMarket(context: Context) {
        // Each read of deviceManufacturer reruns the getter, so the classification and its log
        // line happen three times in this method.
        deviceManufacturer
        Logger.logTag("AboutUsFragment ", "openAppMarket:   $deviceManufacturer")
        when (deviceManufacturer) {
            ManufacturerType.XIAOMI -> {
                openMarket(
                    context,
                    "com.xiaomi.market",
                    "http://app.xiaomi.com/detail/YOUR_APP_ID"
                )
            }

            ManufacturerType.HUAWEI -> {
                openMarket(
                    context,
                    "com.huawei.appmarket",
                    "https://appgallery.huawei.com/app/YOUR_APP_ID"
                )
            }

            ManufacturerType.OPPO -> {
                openMarket(
                    context,
                    "com.heytap.market",
                    "https://heytap.com/detail/"
                )
            }

            ManufacturerType.VIVO -> {
                openMarket(
                    context,
                    "com.bbk.appstore",
                    "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_APP_ID"
                )
            }

            ManufacturerType.HONOR -> {
                openMarket(
                    context,
                    "com.hihonor.appmarket",
                    "https://appgallery.huawei.com/#/app/"
                )
            }

            else -> {
               // Unrecognised makers get no store intent at all; openDefaultMarket only shows a
               // toast with the latest-version string.
               openDefaultMarket(context)
            }
        }
    }

    /**
     * 打开市场
     */
    private fun openMarket(
        context: Context,
        packageName: String,
        fallbackUrl: String
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            Logger.logTag(
                "AboutUsFragment ",
                "openMarket  isPackageInstalled:   ${isPackageInstalled(context, packageName)}"
            )
            if (isPackageInstalled(
                    context,
                    packageName
                )
            ) {
                intent.setPackage(packageName)
                intent.data = Uri.parse("market://details?id=" + context.packageName)
            } else {
                intent.data = Uri.parse(fallbackUrl)
            }
            Logger.logTag("AboutUsFragment ", "openMarket  intent:   ${intent.data}")

            // If no activity can handle the intent, the ActivityNotFoundException is caught and
            // dropped, so the tap has no visible effect.
            context.startActivity(intent)
        } catch (e1: ActivityNotFoundException) {
        }
    }

    override fun initView() {
        mDatabind.toolbar.toolbar.initCloseTitleBar(resources.getString(R.string.about_us)) {
            findNavControllerForFragment().navigateUp()
        }
        mDatabind.versionName.text = "v1.0.8"

        mDatabind.updateItem.setOnClickListener {
            // requireContext throws if the fragment is no longer attached when the click arrives.
            openAppMarket(requireContext())
        }
    }

    /**
     * 打开默认市场
     */
    private fun openDefaultMarket(context: Context){
        ToastUtil.show(
            getString(R.string.latest_version)
        )
    }

    override fun createObserver() {}

    override fun lazyLoadData() {}

    companion object {
        @JvmStatic
        fun newInstance(): AboutUsFragment {
            return AboutUsFragment()
        }
    }
}
