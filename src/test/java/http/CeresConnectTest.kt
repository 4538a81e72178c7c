package http

import app.common.Md5Utils
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.enum_.VerificationCodeType
import com.dallelix.ceres.http.params.RegisterParams
import com.dallelix.ceres.http.response.CeresResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import support.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class CeresConnectTest {

    @get:Rule val api = ApiServerRule()

    private fun <T> call(block: suspend () -> Response<CeresResponse<T>>) = runBlocking { connect(block = block) }

    @Test
    fun registersWithTheSmsCodeLogsInAndReadsTheProfile() {
        val phone = "13800000001"
        val service = CeresRetrofitHolder.ceresRetrofit.utopiaService
        call { service.requestVerifyCode(phone, VerificationCodeType.REGISTRY.type, "ticket", "rand") } as CeresResult.Success
        val code = api.server.smsCode(phone)!!

        val wrong = call { service.register(RegisterParams(phone, Md5Utils.md5("pass123")!!, "x$code", "")) } as CeresResult.Error
        assertEquals(1001, wrong.businessErrorCode)
        assertEquals("验证码错误或已过期", wrong.errorMessage)
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())

        call { service.register(RegisterParams(phone, Md5Utils.md5("pass123")!!, code, "")) } as CeresResult.Success
        api.login(phone, "pass123")
        val mine = call { CeresRetrofitHolder.instance.utopiaService.queryMine() } as CeresResult.Success
        assertEquals(phone, mine.data?.username)
    }

    @Test
    fun aProtectedCallWithoutTokenIsTheAppsTokenError() {
        val result = call { CeresRetrofitHolder.getApi().utopiaService.queryMine() } as CeresResult.Error
        assertEquals(401, result.businessErrorCode)
        assertEquals("token 失效，请重新登录", result.errorMessage)
    }
}
