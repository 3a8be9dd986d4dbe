package wechat

import bus.LiveDataBus
import java.util.UUID

/**
 * Stand-in for the WeChat sign-in service (the WeChat app on the phone and WeChat's server), which
 * is not rebuilt. authorize() is the user agreeing in WeChat: a one-time code for the WeChat
 * account signed in there goes back to the app on KEY_WECHAT_LOGIN_CODE, as the app's WeChat entry
 * screen would post it. exchange() is WeChat's server answering the account server: the account
 * (openId) a code stands for, once.
 */
object WeChatSignIn {

    /** The WeChat account signed in on this phone. */
    @JvmStatic
    var openId: String = "wechat-user"

    private val codes = HashMap<String, String>()

    @JvmStatic
    fun authorize() {
        val code = UUID.randomUUID().toString().replace("-", "")
        synchronized(codes) { codes[code] = openId }
        LiveDataBus.get().with<String>("KEY_WECHAT_LOGIN_CODE").postValue(code)
    }

    @JvmStatic
    fun exchange(code: String): String? = synchronized(codes) { codes.remove(code) }
}
