/*
 * Robolectric tests of the login, registration, password-reset and social sign-in screens, each
 * starting from the mine tab and talking to the server that AppRun provides. Tests fill in the
 * screens' data-bound fields, tap through AppRun's click helpers, and wait on toasts or on the
 * navigation destination, since replies arrive from other threads. Codes the app sends are read
 * back from the server with sentCode. A signed-in state is checked through the stored token and
 * the LOGIN_SUCCESS value on LiveDataBus.
 */
package com.wu.lan.ui.fragment.login

import android.text.InputType
import app.util2.SpStore
import bus.LiveDataBus
import com.wu.lan.R
import com.wu.lan.ui.fragment.AppRun
import com.wu.lan.ui.fragment.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import wechat.WeChatSignIn

/** Login, register, password reset and social login, from the mine tab on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest : AppRun() {

    /**
     * Taps the login entry on the mine tab; the reified screen call returns the page now showing
     * as a LoginFragment.
     */
    private fun openLogin(): LoginFragment {
        clickText(mineTab().requireView(), string(R.string.tab2_login))
        return screen()
    }

    /** Taps the send-code button and waits for its resend countdown, which starts once the code is sent. */
    private fun codeSent(button: android.widget.TextView) {
        // The label is kept so the wait can tell when the countdown replaces it.
        val label = button.text.toString()
        click(button)
        waitFor("code sent") { button.text.toString() != label }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the agreement row is measured with real text widths
    fun emailLoginInEnglishChecksTheFormStoresTheTokenAndShowsTheProfile() {
        serverAccount("user@mail.example", "secret1")
        val b = openLogin().mDatabind
        assertEquals(string(R.string.enter_email_address), b.loginAccount.hint.toString())
        // Only the class bits are compared, so an email variation of the text class still passes.
        assertEquals(InputType.TYPE_CLASS_TEXT, b.loginAccount.inputType and InputType.TYPE_MASK_CLASS) // a text keyboard
        // In English the login method is stored as email.
        assertEquals("email_method", SpStore.getString("SP_LOGIN_METHOD"))
        assertEquals(listOf(1, 1), listOf(b.agreement1.lineCount, b.agreement2.lineCount)) // the links wrap whole, not a letter a line

        b.loginAccount.setText("user@mail.example")
        b.loginPassword.setText("secret1")
        // Each bad submit fixes the previous problem, so the toasts show the checks one at a time:
        // agreement, then account, then password, then the server's refusal.
        click(b.loginButton)
        assertEquals(string(R.string.read_and_agree_tip), toast())
        b.agreement1Check.isChecked = true
        b.loginAccount.setText("u@m")
        click(b.loginButton)
        assertEquals(string(R.string.enter_login_account), toast())
        b.loginAccount.setText("user@mail.example")
        b.loginPassword.setText("se c r")
        click(b.loginButton)
        assertEquals(string(R.string.enter_login_password), toast())
        b.loginPassword.setText("wrong12")
        click(b.loginButton)
        // The server's message is shown as it arrives, so the wait is on the toast text.
        waitFor("refusal") { toast() == "wrong account or password" }

        b.loginPassword.setText("secret1")
        click(b.loginButton)
        waitFor("main page") { nav().currentDestination?.id == R.id.mainFragment }
        assertTrue(token()!!.isNotEmpty())
        // A successful login posts true on LOGIN_SUCCESS.
        assertEquals(true, LiveDataBus.get().with<Any>("LOGIN_SUCCESS").value)
        val mine = screen<MainFragment>().childFragmentManager.fragments.filterIsInstance<com.wu.lan.ui.fragment.main.Tab2Fragment>().first()
        // The mine tab shows the account once its profile request returns.
        waitFor("profile") { mine.mDatabind.statusText.text.toString() == "user@mail.example" }
    }

    @Test
    @Config(qualifiers = "zh")
    fun phoneRegisterInChineseWithTheSentCode() {
        val login = openLogin().mDatabind
        // In Chinese the account field takes phone numbers, so its input type is exactly the
        // number class.
        assertEquals(InputType.TYPE_CLASS_NUMBER, login.loginAccount.inputType)
        click(login.smsLogin)
        val b = screen<RegisterFragment>().mDatabind
        b.accountInput.setText("12345")
        // A five-digit number is refused before any code is sent.
        click(b.sendCodeButton)
        assertEquals(string(R.string.enter_correct_phone_number), toast())
        b.accountInput.setText("13800000001")
        codeSent(b.sendCodeButton)
        // The code is read from the server, as the user would read it from the text message.
        b.codeInput.setText(server.sentCode("13800000001"))
        b.passwordInput.setText("secret1")
        b.confirmPasswordInput.setText("secret2")
        // Mismatched passwords are refused before anything reaches the server.
        click(b.submitButton)
        assertEquals(string(R.string.passwords_twice_inconsistent), toast())
        b.confirmPasswordInput.setText("secret1")
        click(b.submitButton)
        // Registering returns to the login page, where the new account then signs in.
        waitFor("back on login") { nav().currentDestination?.id == R.id.loginFragment }
        val l = screen<LoginFragment>().mDatabind
        l.agreement1Check.isChecked = true
        l.loginAccount.setText("13800000001")
        l.loginPassword.setText("secret1")
        click(l.loginButton)
        waitFor("logged in") { nav().currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun resetThePasswordWithTheSentCode() {
        serverAccount("user@mail.example", "secret1")
        clickText(openLogin().requireView(), string(R.string.login_forget))
        val b = screen<ForgetLoginPwFragment>().mDatabind
        b.accountInput.setText("nobody@mail.example")
        // On this page backButton requests the code and sendButton submits the reset.
        click(b.backButton)
        // The server refuses an unknown account when the code is requested.
        waitFor("refusal") { toast() == "account not registered" }
        b.accountInput.setText("user@mail.example")
        codeSent(b.backButton)
        b.codeInput.setText(server.sentCode("user@mail.example"))
        b.passwordInput.setText("newpass1")
        b.confirmPasswordInput.setText("newpass1")
        click(b.sendButton)
        waitFor("back on login") { nav().currentDestination?.id == R.id.loginFragment }
        val l = screen<LoginFragment>().mDatabind
        l.agreement1Check.isChecked = true
        l.loginAccount.setText("user@mail.example")
        l.loginPassword.setText("newpass1")
        click(l.loginButton)
        waitFor("logged in") { nav().currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun socialLoginBindsAMobileFirstThenGivesATokenAtOnce() {
        // The openId is what the sign-in reports to the app, and the first time round it has no
        // bound mobile.
        WeChatSignIn.openId = "wechat-user-1"
        click(openLogin().mDatabind.quickLogin)
        waitFor("bind mobile") { nav().currentDestination?.id == R.id.bindMobileFragment }
        val b = screen<BindMobileFragment>().mDatabind
        b.mobileInput.setText("13800000002")
        codeSent(b.submitButton)
        b.smsCodeInput.setText(server.sentCode("13800000002"))
        // Here titleLabel submits the binding.
        click(b.titleLabel)
        waitFor("main page") { nav().currentDestination?.id == R.id.mainFragment }
        assertTrue(token()!!.isNotEmpty())

        SpStore.put("SP_TOKEN", "")
        // The same openId is now bound, so login completes without the bind page.
        click(openLogin().mDatabind.quickLogin)
        waitFor("main page again") { nav().currentDestination?.id == R.id.mainFragment && !token().isNullOrEmpty() }
        assertFalse(nav().currentDestination?.id == R.id.bindMobileFragment)
    }
}
