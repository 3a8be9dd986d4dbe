/*
 * A suspend GET to app/version: the map's entries become query parameters and the response body
 * becomes an AppVersionData.
 */
package api

import com.wu.lan.been.AppVersionData
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The app-update calls of the server.
 */
interface AppApi {
    @GET("app/version")
    suspend fun queryAppVersion(@QueryMap map: Map<String, String>): AppVersionData
}
