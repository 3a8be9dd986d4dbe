/*
 * Posts openId as the WeChat login code, instead of asking WeChat.
 */
package wechat

import bus.LiveDataBus

/**
 * Stand-in for the WeChat sign-in service (the WeChat app on the phone and WeChat's server), which
 * is not rebuilt. authorize() is the user agreeing in WeChat: the code of the WeChat account signed
 * in there goes back to the app on KEY_WECHAT_LOGIN_CODE, as the app's WeChat entry screen would
 * post it. The stand-in account server (server.AccountServer) takes that code as the social account.
 */
object WeChatSignIn {

    /** The WeChat account signed in on this phone; its code is what authorize() gives. */
    @JvmStatic
    var openId: String = "wechat-user"

    @JvmStatic
    fun authorize() {
        LiveDataBus.get().with<String>("KEY_WECHAT_LOGIN_CODE").postValue(openId)
    }
}
