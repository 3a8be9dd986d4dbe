/*
 * Robolectric tests of the screens behind the mine tab: personal info with nickname and avatar;
 * settings with logout, social unbinding, account cancellation and language; the about page's
 * update check; and the policy pages. Tests that need an account sign in on AppRun's server, then
 * call logIn, which leaves the app as a successful login would, before opening a screen through
 * the mine tab. Activity results, dialogs, started intents and web views are checked through
 * Robolectric shadows, and server replies are awaited with waitFor.
 */
package com.wu.lan.ui.fragment.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import app.prefs.AppSettings
import app.util2.SpStore
import bus.LiveDataBus
import com.wu.lan.R
import com.wu.lan.ui.activity.MainActivity
import com.wu.lan.ui.activity.WelcomeActivity
import com.wu.lan.ui.fragment.AppRun
import com.wu.lan.ui.fragment.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Personal info, settings, about and the policy pages, from the mine tab on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PersonalScreensTest : AppRun() {

    /** Logged in as the login page leaves it: the token stored and LOGIN_SUCCESS posted. */
    private fun logIn(token: String) {
        // The stored token and the posted LOGIN_SUCCESS are together what a real login leaves
        // behind, and idle delivers the post to its observers.
        SpStore.put("SP_TOKEN", token)
        LiveDataBus.get().with<Any>("LOGIN_SUCCESS").postValue(true)
        idle()
    }

    /**
     * Opens a mine-tab entry by its visible text.
     */
    private fun openFromMine(text: Int) = clickText(mineTab().requireView(), string(text))

    /**
     * Taps confirm in the latest dialog, failing on !! if the dialog has none.
     */
    private fun confirmDialog() = click(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.confirm)!!)

    @Test
    fun nicknameAndAvatarFromTheGalleryOrTheCameraAreCroppedUploadedAndSaved() {
        logIn(serverToken("user@mail.example", "secret1"))
        // secondContainer on the mine tab opens the personal info page.
        click(mineTab().mDatabind.secondContainer)
        var info = screen<PersonalInfoFragment>()
        info.mDatabind.inputEdit.setText("Anna")
        // moreView is the toolbar's save action; saving returns to the main page with a success
        // toast.
        click(info.mDatabind.toolbar.toolbar.moreView)
        waitFor("saved") { toast() == string(R.string.update_successful) && nav().currentDestination?.id == R.id.mainFragment }
        // The mine tab then picks up the new nickname.
        waitFor("mine tab refreshed") { mineTab().mDatabind.actionText.text.toString() == "Anna" }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The two media permissions are given by name next to CAMERA, so both the gallery path and
        // the camera path can run.
        app.grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        // A 20 × 20 PNG in the cache directory serves as the picked picture.
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (source in listOf(R.string.album, R.string.camera)) {
            // Each round reopens the info page from the mine tab, since the previous round ended
            // back on main.
            click(mineTab().mDatabind.secondContainer)
            info = screen()
            // nicknameLayout opens the dialog for choosing where the avatar comes from.
            click(info.mDatabind.nicknameLayout)
            clickText(ShadowDialog.getLatestDialog().window!!.decorView, string(source))
            val shadow = shadowOf(activity)
            // nextStartedActivityForResult takes the request off the shadow's queue, so each call
            // sees the next request.
            val asked = shadow.nextStartedActivityForResult.intent
            if (source == R.string.album) {
                assertEquals(Intent.ACTION_PICK, asked.action)
                // The gallery answers with the file's URI.
                shadow.receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            } else {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.action)
                // The camera answers with no intent at all.
                shadow.receiveResult(asked, Activity.RESULT_OK, null)
            }
            idle()
            // Either source is followed by a crop request.
            val crop = shadow.nextStartedActivityForResult.intent
            assertEquals("com.android.camera.action.CROP", crop.action)
            // The gallery's crop answers with a URI, and the camera's with a bitmap in the data
            // extra.
            val cropped = if (source == R.string.album) Intent().setData(Uri.fromFile(picture))
            else Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))
            shadow.receiveResult(crop, Activity.RESULT_OK, cropped)
            // The upload ends with a stored avatar URL that contains /files/.
            waitFor("avatar uploaded") { SpStore.getString("SP_USER_AVATAR")!!.contains("/files/") }
            // Cleared so the next round's wait cannot pass on this round's URL.
            SpStore.put("SP_USER_AVATAR", "")
            // Back to main, ready for the next round.
            nav().navigateUp()
            idle()
        }
    }

    @Test
    fun logOutAfterConfirmClearsTheToken() {
        logIn(serverToken("user@mail.example", "secret1"))
        openFromMine(R.string.tab2_settings)
        // Logout asks for confirmation; afterwards the token is empty, LOGIN_SUCCESS is false and
        // the app stays on main.
        clickText(screen<SetFragment>().requireView(), string(R.string.set_logout))
        confirmDialog()
        assertEquals("", SpStore.getString("SP_TOKEN"))
        assertEquals(false, LiveDataBus.get().with<Any>("LOGIN_SUCCESS").value)
        assertEquals(R.id.mainFragment, nav().currentDestination?.id)
    }

    @Test
    fun unbindWeChatAfterConfirm() {
        // weChatAccount gives the token of an account with a social binding, and that binding is
        // what shows the unbind row.
        logIn(weChatAccount("13800000003", "wechat-user-3"))
        openFromMine(R.string.tab2_settings)
        val set = screen<SetFragment>()
        // footerText, the unbind row, appears once the settings page has learned of the binding.
        waitFor("unbind row") { set.mDatabind.footerText.visibility == View.VISIBLE }
        click(set.mDatabind.footerText)
        clickText(screen<UnbindWeChatFragment>().requireView(), string(R.string.set_unbind_wechat))
        confirmDialog()
        waitFor("back on settings, row hidden") {
            nav().currentDestination?.id == R.id.setFragment && set.mDatabind.footerText.visibility == View.GONE
        }
        // Afterwards the server's social list for the account is empty.
        assertEquals("[]", serverGet("app/social/list").getJSONArray("data").toString())
    }

    @Test
    fun accountCancellationAfterConfirmGoesToLogin() {
        logIn(serverToken("user@mail.example", "secret1"))
        openFromMine(R.string.tab2_settings)
        clickText(screen<SetFragment>().requireView(), string(R.string.set_cancel_account))
        // button starts the cancellation, and the dialog confirms it.
        click(screen<AccountCancellationFragment>().mDatabind.button)
        confirmDialog()
        waitFor("login page") { nav().currentDestination?.id == R.id.loginFragment }
        // The cancelled account can no longer sign in, and the server answers with code 400.
        assertEquals(400, serverLogin("user@mail.example", "secret1").getIntValue("code"))
    }

    @Test
    fun chosenLanguageIsSavedAndTheAppReloadsInIt() {
        openFromMine(R.string.tab2_settings)
        clickText(screen<SetFragment>().requireView(), string(R.string.set_language))
        val language = screen<SetLanguageFragment>()
        // Chooses Chinese, then saves with moreView.
        clickText(language.requireView(), string(R.string.chinese))
        click(language.mDatabind.toolbar.toolbar.moreView)
        // The choice is stored in AppSettings, and auto is the default passed in for the lookup.
        assertEquals("zh", AppSettings.getInstance().getLanguage("auto"))
        assertEquals(R.id.mainFragment, nav().currentDestination?.id)
        // Saving finishes this activity and starts MainActivity again in the new language.
        assertTrue(activity.isFinishing)
        val reload = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reload.component!!.className)
        // The activity's resources already resolve strings in Chinese.
        assertEquals("设置", activity.getString(R.string.setting))
        // Building the relaunched activity from the same intent checks that it starts and stays
        // open.
        val reloaded = Robolectric.buildActivity(MainActivity::class.java, reload).setup().get()
        idle()
        assertEquals(false, reloaded.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndTheUpdateEntryOpensTheMarketOrSaysLatest() {
        openFromMine(R.string.tab2_about_us)
        val about = screen<AboutUsFragment>()
        assertEquals("v1.0.8", about.mDatabind.versionName.text.toString())
        // With no app store known for the device, the update entry only says that this is the
        // latest version.
        click(about.mDatabind.updateItem)
        assertEquals(string(R.string.latest_version), toast())

        // Once the manufacturer is set and that manufacturer's store package is installed, the
        // same entry opens a market details link for this app inside that store.
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.xiaomi.market" })
        click(about.mDatabind.updateItem)
        val market = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.xiaomi.market", market.`package`)
        assertEquals("market://details?id=" + activity.packageName, market.dataString)
    }

    @Test
    fun policyPagesLoadTheEnglishPages() {
        // Each policy page loads its English file into the page's web view.
        openFromMine(R.string.tab2_privacy_policy)
        assertEquals("https://api.hearingaid.vendor-cn.example/page/html/aid_privacy_en.html",
            shadowOf(screen<PrivacyPolicyFragment>().mDatabind.webView).lastLoadedUrl)
        nav().navigateUp()
        idle()
        openFromMine(R.string.tab2_user_agreement)
        assertEquals("http://api.service.example/page/html/aid_agreement_en.html",
            shadowOf(screen<UserAgreementFragment>().mDatabind.webView).lastLoadedUrl)

        // the first start's consent dialog opens them too
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Location is enabled first; tapping the dialog's first agreement link then loads the
        // privacy page into the dialog's own web view.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreement1)!!)
        assertEquals("http://api.vendor.example/page/html/aid_privacy_en.html",
            shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "zh")
    fun policyPagesLoadTheChinesePages() {
        // Under zh the same pages load without the English suffix.
        openFromMine(R.string.tab2_privacy_policy)
        assertEquals("https://api.hearingaid.vendor-cn.example/page/html/aid_privacy.html",
            shadowOf(screen<PrivacyPolicyFragment>().mDatabind.webView).lastLoadedUrl)
        nav().navigateUp()
        idle()
        openFromMine(R.string.tab2_user_agreement)
        assertEquals("http://api.service.example/page/html/aid_agreement.html",
            shadowOf(screen<UserAgreementFragment>().mDatabind.webView).lastLoadedUrl)
    }

    @Test
    fun aTokenTheServerRefusesSendsTheUserToLogin() {
        logIn("expired-token")
        // the mine tab asks for the profile when it shows, or at once if the pager has built it already
        if (nav().currentDestination?.id == R.id.mainFragment) mineTab()
        waitFor("login page") { nav().currentDestination?.id == R.id.loginFragment }
        // The page shown is a LoginFragment, not just a destination with the right id.
        assertTrue(screen<androidx.fragment.app.Fragment>() is LoginFragment)
    }
}
