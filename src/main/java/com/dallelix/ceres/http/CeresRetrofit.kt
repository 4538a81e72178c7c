package com.dallelix.ceres.http

import android.util.Log
import bc.a_2
import com.dallelix.ceres.http.header.RequestHeader
import com.dallelix.ceres.http.interceptor.CommonHeaderInterceptor
import com.dallelix.ceres.http.service.AccountService
import com.dallelix.ceres.http.service.CeresService
import com.dallelix.ceres.http.service.UtopiaService
import com.dallelix.ceres.http.utils.OKHttpManager
import ec.u_2
import ob.a0_2

class CeresRetrofit(private val requestHeader: RequestHeader) {

    /**
     * Every service shares this client, so the common-header interceptor applies to all of their
     * requests.
     */
    private var authClient: a0_2 = OKHttpManager
        .sharedBuilder()
        .a(CommonHeaderInterceptor(requestHeader))
        .b()

    /**
     * Each service type gets its own instance, all bound to authClient and one base address.
     */
    private fun <T> createService(c: Class<T>): T {
        return u_2.b_2()
            .f(authClient)
            .b("https://api.digital-art.example")
            .a(fc.a_2.f())
            .d()
            .b(c)
    }

    private fun logging(): a_2 {
        val log = a_2(object :
            a_2.b_2 {
            override fun log(message: String) {
                Log.e("ceres", "httpLog = $message")
            }

        })
        log.c(a_2.a_3.BODY)
        return log
    }


    /**
     * Services are created on first access and reused afterwards.
     */
    val service: CeresService by lazy {
        createService(CeresService::class.java)
    }

    val accountService: AccountService by lazy {
        createService(AccountService::class.java)
    }

    val utopiaService: UtopiaService by lazy {
        createService(UtopiaService::class.java)
    }
}
