/*
 * Holds one Retrofit instance, built on an OkHttp client with fixed timeouts, default headers and
 * a 401 handler, and creates service implementations from it. initRetrofit or resetRetrofit must
 * run before createService, which throws while retrofit is null. Both rebuild the client and
 * Retrofit from the current baseUrl, so a changed baseUrl takes effect only after one of them
 * runs. Responses are parsed by a lenient Gson, and calls can be adapted to RxJava3 types.
 */
package app.network

import bus.LiveDataBus
import app.util.Logger
import app.util2.SpStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /** Java callers reach the client as RetrofitClient.instance. */
    @JvmField
    val instance: RetrofitClient = this

    /**
     * Null until an init method assigns it; each call replaces it, and services created earlier
     * stay bound to the old instance.
     */
    @JvmField
    var retrofit: Retrofit? = null

    /**
     * The server the services are built for (initRetrofit and resetRetrofit read it); the default
     * is a placeholder, so a caller sets the server's address here before the first request.
     */
    @JvmField
    var baseUrl: String = "http://server.example/"

    /**
     * Returns the object itself so that creating a service can follow in the same expression.
     */
    fun initRetrofit(): RetrofitClient {
        val client = createHttpClient()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.second)
            .addConverterFactory(GsonConverterFactory.create(client.first))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        return this
    }

    fun resetRetrofit(): RetrofitClient {
        val client = createHttpClient()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.second)
            .addConverterFactory(GsonConverterFactory.create(client.first))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        return this
    }


    /**
     * A new map on every call, so changing it affects no client already built.
     */
    fun defaultHeaders(): MutableMap<String, String> {
        val map = HashMap<String, String>().apply {
            put("Content-Type", "application/json; charset=utf-8")
        }
        return map
    }

    fun createHttpClient(): Pair<Gson, OkHttpClient> {
        val mapper = GsonBuilder().setLenient().create()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // Interceptors run in the order added: the 401 check is outermost and sees the final
        // response, then the default headers are added, and logging is set to NONE.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(UnauthorizedInterceptor())
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .pingInterval(50, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(defaultHeaders()))
            .addInterceptor(loggingInterceptor)
            .build()

        return Pair(mapper, okHttpClient)
    }

    fun <T> createService(serviceClass: Class<T>): T {
        val current = retrofit
        if (current == null) {
            throw UninitializedPropertyAccessException("Retrofit\u5fc5\u987b\u521d\u59cb\u5316")
        }
        return current.create(serviceClass)
    }


    // A 401 response closes the dialog and clears the stored token.
    class UnauthorizedInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            Logger.log("RetrofitClient  response.code:" + response.code)
            // Only the status code is checked; the response is returned unchanged, so the caller
            // still receives the 401, and the token is set to an empty string.
            if (response.code == 401) {
                LiveDataBus.get()
                    .getChannel("KEY_CLOSE_DIALOG")
                    .postValue("")
                SpStore.instance.put("SP_TOKEN", "")
            }
            return response
        }
    }
}
