/*
 * Rebuilds each request, adding every entry of the header map before passing it down the chain; a
 * null or empty map leaves the request unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(@JvmField val headers: Map<String, String>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        headers?.let {
            if (it.isNotEmpty()) {
                for (key in it.keys) {
                    // addHeader appends, so a header already on the request is kept beside this
                    // one.
                    requestBuilder.addHeader(key, it[key]!!).build()
                }
            }
        }
        return chain.proceed(requestBuilder.build())
    }
}
