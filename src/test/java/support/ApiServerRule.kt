package support

import android.os.Looper
import apiserver.ApiServer
import app.common.Md5Utils
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.LoginParams
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in API server for one test on a free port of 127.0.0.1, points the app's base URL setting at it,
 * starts the test as after a fresh install (logged out, no privacy consent) and stops the server after.
 */
class ApiServerRule : ExternalResource() {

    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer().start()
        System.setProperty("ceres.api.baseUrl", server.baseUrl)
        DataProvider.userInfo.clearAll()
        DataProvider.systemInfo.isAgree = false
        AppContextHolder.accessToken = null
        CeresRetrofitHolder.refreshCeresRetrofit()
    }

    override fun after() {
        server.stop()
    }

    /** Logs in through the app's own login call and keeps the tokens as RegisterViewModel.login does. */
    fun login(phone: String, password: String) {
        val result = runBlocking {
            connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.login(LoginParams(phone, Md5Utils.md5(password)!!)) }
        }
        val data = (result as CeresResult.Success).data!!
        DataProvider.userInfo.authToken = data.refreshToken
        DataProvider.userInfo.mobile = phone
        AppContextHolder.accessToken = data.accessToken
        CeresRetrofitHolder.refreshCeresRetrofit()
    }

    /** Builds and starts a screen with the server's answers held, and lets them go once it has started. */
    fun <T> started(start: () -> T): T {
        server.hold()
        try { return start() } finally { server.release() }
    }

    /** Runs the main looper until [done] holds (answers come back from OkHttp's threads), for 15 s at most. */
    fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }
}
