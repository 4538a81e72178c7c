/*
 * Calls queryMine through connect with no access token. It checks that the result is a
 * CeresResult.Error with business code 401 and the token-expired message. call wraps any Retrofit
 * call that returns a CeresResponse in runBlocking, so the suspend connect can run inside a plain
 * test.
 */
package http

import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.response.CeresResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import support.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class CeresConnectTest {

    @get:Rule val api = ApiServerRule()

    private fun <T> call(block: suspend () -> Response<CeresResponse<T>>) = runBlocking { connect(block = block) }

    @Test
    fun aProtectedCallWithoutTokenIsTheAppsTokenError() {
        val result = call { CeresRetrofitHolder.getApi().utopiaService.queryMine() } as CeresResult.Error
        assertEquals(401, result.businessErrorCode)
        assertEquals("token 失效，请重新登录", result.errorMessage)
    }
}
