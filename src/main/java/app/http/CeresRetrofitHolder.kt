/*
 * Holds one shared CeresRetrofit in a lateinit field, so any accessor used before the first
 * assignment throws UninitializedPropertyAccessException. createCeresRetrofit reads the token,
 * device id and version at the moment it runs, preferring the in-memory access token over the
 * stored one. refreshCeresRetrofit rebuilds the client to pick up changed values.
 */
package app.http

import android.util.Log
import app.common.AppInfo
import app.util.AppContextHolder
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.CeresRetrofit
import com.dallelix.ceres.http.header.RequestHeader

internal object CeresRetrofitHolder {

  lateinit var ceresRetrofit: CeresRetrofit

  // The forms in which callers reach the client and its services
  val instance get() = this
  val utopiaService get() = ceresRetrofit.utopiaService
  val service get() = ceresRetrofit.service
  fun getApi() = ceresRetrofit
  fun get() = ceresRetrofit
  fun client() = ceresRetrofit

  fun createCeresRetrofit(): CeresRetrofit {
    Log.e("devlog", "create ceres retrofit.")

    return CeresRetrofit(
      requestHeader = RequestHeader(
          token = "Bearer ${AppContextHolder.accessToken ?: DataProvider.userInfo.authToken}",
          deviceId = DataProvider.systemInfo.deviceId ?: "",
          versionName = AppInfo.versionName,
        )
    )
  }

  fun refreshCeresRetrofit() {
    ceresRetrofit = createCeresRetrofit()
  }
}
